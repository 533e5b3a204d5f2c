/*
 * Typed handle for the widget_condition_multi_level_sensor_1 layout: it exposes four of its views
 * (label, operator button, enable switch, units text) and the bound WidgetViewModel. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id, using the
 * default component when none is given. The subclass returned supplies setViewModel and all view
 * updates.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetConditionMultiLevelSensor1Binding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, which then schedules a rebind; getViewModel returns it
   * unchanged, and it may be null.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  public final TextView sensorLabel;

  public final Button sensorOp;

  public final SwitchCompat sensorSwitch;

  public final TextView sensorUnits;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 12, one per observed view model field.
   */
  protected WidgetConditionMultiLevelSensor1Binding(Object _bindingComponent, View _root,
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
   * Inflates a fresh copy with the default component; root and attachToRoot act as in
   * LayoutInflater.inflate.
   */
  public static WidgetConditionMultiLevelSensor1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionMultiLevelSensor1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WidgetConditionMultiLevelSensor1Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_1, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the returned root view is not yet in any
   * hierarchy.
   */
  public static WidgetConditionMultiLevelSensor1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionMultiLevelSensor1Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WidgetConditionMultiLevelSensor1Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_1, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static WidgetConditionMultiLevelSensor1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionMultiLevelSensor1Binding bind(View view, Object component) {
    return (WidgetConditionMultiLevelSensor1Binding)bind(component, view, R.layout.widget_condition_multi_level_sensor_1);
  }
}
