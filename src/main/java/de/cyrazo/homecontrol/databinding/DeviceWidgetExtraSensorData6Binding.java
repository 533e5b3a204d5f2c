/*
 * Typed view holder for the device_widget_extra_sensor_data_6 layout. It exposes the value
 * TextView, stores the bound WidgetViewModel and offers static methods that either inflate the
 * layout or attach to a view that already exists. setViewModel is left to the Impl subclass, which
 * tracks changes and updates the views; the getter here only returns the stored field.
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

public abstract class DeviceWidgetExtraSensorData6Binding extends ViewDataBinding {
  @NonNull
  public final TextView deviceWidgetSensorValue6;

  @Bindable
  protected WidgetViewModel mViewModel;

  protected DeviceWidgetExtraSensorData6Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceWidgetSensorValue6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWidgetSensorValue6 = deviceWidgetSensorValue6;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetExtraSensorData6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload, so both overloads end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetExtraSensorData6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetExtraSensorData6Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_6, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetExtraSensorData6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup and the caller must add it.
    return ViewDataBinding.<DeviceWidgetExtraSensorData6Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_6, null, false, component);
  }

  public static DeviceWidgetExtraSensorData6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceWidgetExtraSensorData6Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from device_widget_extra_sensor_data_6.
    return (DeviceWidgetExtraSensorData6Binding)bind(component, view, R.layout.device_widget_extra_sensor_data_6);
  }
}
