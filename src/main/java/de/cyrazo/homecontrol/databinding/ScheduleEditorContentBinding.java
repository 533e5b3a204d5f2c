/*
 * Declares the typed binding for the schedule_editor_content layout. The layout holds a schedule's
 * name field, the list of schedule data, containers for days and start and end dates, an
 * add-widget button and two switches, along with the ScheduleEditorViewModel they present. Callers
 * get an instance from inflate, which creates the layout, or from bind, which wraps an existing
 * one. They then pass in a view model through the abstract setViewModel and reach the views
 * through the public fields.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel;

public abstract class ScheduleEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView scheduleData;

  @NonNull
  public final Button scheduleEditorBtnAddWidget;

  @NonNull
  public final LinearLayout scheduleEditorDays;

  @NonNull
  public final LinearLayout scheduleEditorEndDate;

  @NonNull
  public final DeletableEditText scheduleEditorName;

  @NonNull
  public final LinearLayout scheduleEditorStartDate;

  @NonNull
  public final SwitchCompat scheduleEditorSwitchEndless;

  @NonNull
  public final SwitchCompat scheduleEditorSwitchRevealInAssistant;

  /**
   * Holds the value the subclass last received through setViewModel; getViewModel returns it, and
   * it may be null.
   */
  @Bindable
  protected ScheduleEditorViewModel mViewModel;

  /**
   * The view arguments come from the inflated layout and are stored unchanged; _localFieldCount
   * sizes the base class's observable tracking.
   */
  protected ScheduleEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView scheduleData, Button scheduleEditorBtnAddWidget,
      LinearLayout scheduleEditorDays, LinearLayout scheduleEditorEndDate,
      DeletableEditText scheduleEditorName, LinearLayout scheduleEditorStartDate,
      SwitchCompat scheduleEditorSwitchEndless,
      SwitchCompat scheduleEditorSwitchRevealInAssistant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleData = scheduleData;
    this.scheduleEditorBtnAddWidget = scheduleEditorBtnAddWidget;
    this.scheduleEditorDays = scheduleEditorDays;
    this.scheduleEditorEndDate = scheduleEditorEndDate;
    this.scheduleEditorName = scheduleEditorName;
    this.scheduleEditorStartDate = scheduleEditorStartDate;
    this.scheduleEditorSwitchEndless = scheduleEditorSwitchEndless;
    this.scheduleEditorSwitchRevealInAssistant = scheduleEditorSwitchRevealInAssistant;
  }

  public abstract void setViewModel(@Nullable ScheduleEditorViewModel viewModel);

  @Nullable
  public ScheduleEditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; if attachToRoot is true, the new view is added
   * to root.
   */
  @NonNull
  public static ScheduleEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleEditorContentBinding>inflateInternal(inflater, R.layout.schedule_editor_content, root, attachToRoot, component);
  }

  /**
   * Creates the layout with no parent, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ScheduleEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleEditorContentBinding>inflateInternal(inflater, R.layout.schedule_editor_content, null, false, component);
  }

  /**
   * Uses the default component; view must be the root of a schedule_editor_content layout for the
   * cast to this type to hold.
   */
  public static ScheduleEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleEditorContentBinding)bind(component, view, R.layout.schedule_editor_content);
  }
}
