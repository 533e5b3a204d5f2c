/*
 * Declares the typed handle for the widget_condition_multi_level_sensor_2 layout: the label,
 * operator button, switch and units views fixed at construction, plus the bound WidgetViewModel.
 * The static inflate and bind factories pass that layout id to ViewDataBinding's inflateInternal
 * or bind, using the default binding component unless one is given, and leave setViewModel to a
 * subclass.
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

public abstract class WidgetConditionMultiLevelSensor2Binding extends ViewDataBinding {
  @NonNull
  public final TextView sensorLabel;

  @NonNull
  public final Button sensorOp;

  @NonNull
  public final SwitchCompat sensorSwitch;

  @NonNull
  public final TextView sensorUnits;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, so it is null until
   * a model is set.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  protected WidgetConditionMultiLevelSensor2Binding(Object _bindingComponent, View _root,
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

  @NonNull
  public static WidgetConditionMultiLevelSensor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads share the same inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionMultiLevelSensor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionMultiLevelSensor2Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_2, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConditionMultiLevelSensor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionMultiLevelSensor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated without a parent.
    return ViewDataBinding.<WidgetConditionMultiLevelSensor2Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_2, null, false, component);
  }

  public static WidgetConditionMultiLevelSensor2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionMultiLevelSensor2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout id.
    return (WidgetConditionMultiLevelSensor2Binding)bind(component, view, R.layout.widget_condition_multi_level_sensor_2);
  }
}
