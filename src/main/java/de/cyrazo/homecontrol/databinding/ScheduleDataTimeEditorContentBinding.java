/*
 * Declares the typed binding for the schedule_data_time_editor_content layout. It holds the
 * layout's views as final fields, together with the ScheduleDataTimeEditorViewModel they show.
 * Static factories either inflate the layout or attach to a view that is already inflated.
 * Subclasses supply setViewModel and the binding logic, and callers reach the views through the
 * public fields once inflate or bind returns.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataTimeEditorViewModel;

public abstract class ScheduleDataTimeEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat booleanValue;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button fixedTime;

  @NonNull
  public final TextView floatLabel;

  @NonNull
  public final SeekBar floatValue;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final EditText offset;

  @NonNull
  public final Spinner offsetUnit;

  @NonNull
  public final Spinner timeExecution;

  @NonNull
  public final Spinner timeType;

  @NonNull
  public final FrameLayout widgetContainer;

  /**
   * Changed only through the abstract setViewModel; getViewModel returns it as it is, and it may
   * be null.
   */
  @Bindable
  protected ScheduleDataTimeEditorViewModel mViewModel;

  /**
   * Subclass constructors pass the views found in the inflated layout. _localFieldCount tells the
   * base class how many observables the subclass can register for change tracking.
   */
  protected ScheduleDataTimeEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat booleanValue, TextView errorText, Button fixedTime,
      TextView floatLabel, SeekBar floatValue, LinearLayout linear1, EditText offset,
      Spinner offsetUnit, Spinner timeExecution, Spinner timeType, FrameLayout widgetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booleanValue = booleanValue;
    this.errorText = errorText;
    this.fixedTime = fixedTime;
    this.floatLabel = floatLabel;
    this.floatValue = floatValue;
    this.linear1 = linear1;
    this.offset = offset;
    this.offsetUnit = offsetUnit;
    this.timeExecution = timeExecution;
    this.timeType = timeType;
    this.widgetContainer = widgetContainer;
  }

  public abstract void setViewModel(@Nullable ScheduleDataTimeEditorViewModel viewModel);

  @Nullable
  public ScheduleDataTimeEditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ScheduleDataTimeEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleDataTimeEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleDataTimeEditorContentBinding>inflateInternal(inflater, R.layout.schedule_data_time_editor_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ScheduleDataTimeEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleDataTimeEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleDataTimeEditorContentBinding>inflateInternal(inflater, R.layout.schedule_data_time_editor_content, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated schedule_data_time_editor_content layout; the
   * result is cast to this type.
   */
  public static ScheduleDataTimeEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDataTimeEditorContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScheduleDataTimeEditorContentBinding)bind(component, view, R.layout.schedule_data_time_editor_content);
  }
}
