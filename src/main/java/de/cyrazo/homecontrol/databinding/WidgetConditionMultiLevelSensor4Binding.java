/*
 * Gives typed access to the label, operator button, switch and units views of one sensor condition
 * row, and holds the WidgetViewModel that feeds them. Each inflate overload ends in
 * inflateInternal with the same layout resource, passing the default binding component when the
 * caller gives none. bind casts whatever the library binds to that layout back to this type. The
 * concrete subclass supplies setViewModel and the logic that pushes model values into the views.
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

public abstract class WidgetConditionMultiLevelSensor4Binding extends ViewDataBinding {

  public final TextView sensorLabel;

  public final Button sensorOp;

  public final SwitchCompat sensorSwitch;

  public final TextView sensorUnits;

  /**
   * Written by setViewModel in the subclass; getViewModel only returns it, so it stays null until
   * a model is set.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * The four view arguments come from the subclass's mapped view array and are stored unchanged;
   * _localFieldCount sizes the observable registration slots the base class keeps.
   */
  protected WidgetConditionMultiLevelSensor4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sensorLabel, Button sensorOp, SwitchCompat sensorSwitch,
      TextView sensorUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorLabel = sensorLabel;
    this.sensorOp = sensorOp;
    this.sensorSwitch = sensorSwitch;
    this.sensorUnits = sensorUnits;
  }

  public abstract void setViewModel(WidgetViewModel viewModel);

  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetConditionMultiLevelSensor4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionMultiLevelSensor4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionMultiLevelSensor4Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_4, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConditionMultiLevelSensor4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionMultiLevelSensor4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionMultiLevelSensor4Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_4, null, false, component);
  }

  public static WidgetConditionMultiLevelSensor4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionMultiLevelSensor4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result comes back
    // as the base type and is cast here.
    return (WidgetConditionMultiLevelSensor4Binding)bind(component, view, R.layout.widget_condition_multi_level_sensor_4);
  }
}
