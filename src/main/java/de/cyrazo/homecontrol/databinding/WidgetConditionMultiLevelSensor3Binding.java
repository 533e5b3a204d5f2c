/*
 * Gives typed access to the views of the widget_condition_multi_level_sensor_3 layout and holds
 * the WidgetViewModel bound to it. Turning model values into view state is left to the subclass
 * through the abstract setViewModel. Callers get an instance in one of two ways: they inflate the
 * layout with one of the static inflate methods, or they wrap an already inflated view with bind.
 * Both routes pass the layout id to ViewDataBinding.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetConditionMultiLevelSensor3Binding extends ViewDataBinding {
  @NonNull
  public final TextView sensorLabel;

  @NonNull
  public final Button sensorOp;

  @NonNull
  public final SwitchCompat sensorSwitch;

  @NonNull
  public final TextView sensorUnits;

  /**
   * Only the subclass's setViewModel assigns this field, and getViewModel returns it as is. It may
   * be null, in which case the subclass binds default values.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount reserves the base class's slots for observable registrations. The four views
   * are stored as given, so they must be the ones found in the root layout.
   */
  protected WidgetConditionMultiLevelSensor3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sensorLabel, Button sensorOp, SwitchCompat sensorSwitch,
      TextView sensorUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorLabel = sensorLabel;
    this.sensorOp = sensorOp;
    this.sensorSwitch = sensorSwitch;
    this.sensorUnits = sensorUnits;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component and otherwise behaves like the four-argument form.
   */
  @NonNull
  public static WidgetConditionMultiLevelSensor3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionMultiLevelSensor3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionMultiLevelSensor3Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and not attached, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static WidgetConditionMultiLevelSensor3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionMultiLevelSensor3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionMultiLevelSensor3Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_3, null, false, component);
  }

  /**
   * The view must come from this layout, because the result of the two-argument form is cast to
   * this type.
   */
  public static WidgetConditionMultiLevelSensor3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionMultiLevelSensor3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetConditionMultiLevelSensor3Binding)bind(component, view, R.layout.widget_condition_multi_level_sensor_3);
  }
}
