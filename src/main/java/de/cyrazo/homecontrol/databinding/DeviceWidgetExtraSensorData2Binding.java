/*
 * Abstract binding for the device_widget_extra_sensor_data_2 layout, holding the second sensor
 * value TextView and a WidgetViewModel. Its static inflate and bind methods pass that layout id to
 * ViewDataBinding, which creates the concrete binding; setViewModel is left to the subclass.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class DeviceWidgetExtraSensorData2Binding extends ViewDataBinding {
  @NonNull
  public final TextView deviceWidgetSensorValue2;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount gives how many observable slots the subclass registers.
   */
  protected DeviceWidgetExtraSensorData2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceWidgetSensorValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWidgetSensorValue2 = deviceWidgetSensorValue2;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetExtraSensorData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use the version without the `component` parameter
   */
  @Deprecated
  @NonNull
  public static DeviceWidgetExtraSensorData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is attached to root only if attachToRoot is true.
    return ViewDataBinding.<DeviceWidgetExtraSensorData2Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_2, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use the version without the `component` parameter
   */
  @Deprecated
  @NonNull
  public static DeviceWidgetExtraSensorData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the root view.
    return ViewDataBinding.<DeviceWidgetExtraSensorData2Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_2, null, false, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use the version without the `component` parameter
   */
  @Deprecated
  @NonNull
  public static DeviceWidgetExtraSensorData2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that already exists rather than inflating a new one.
    return (DeviceWidgetExtraSensorData2Binding)bind(component, view, R.layout.device_widget_extra_sensor_data_2);
  }
}
