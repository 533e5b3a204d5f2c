/*
 * Declares the binding type for layout device_widget_extra_sensor_data_3: it exposes the
 * deviceWidgetSensorValue3 TextView and holds the WidgetViewModel, while the subclass supplies
 * setViewModel and the rebinding work. Instances come from the static inflate and bind methods.
 * The forms without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms
 * that take one.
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

public abstract class DeviceWidgetExtraSensorData3Binding extends ViewDataBinding {
  @NonNull
  public final TextView deviceWidgetSensorValue3;

  @Bindable
  protected WidgetViewModel mViewModel;

  protected DeviceWidgetExtraSensorData3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceWidgetSensorValue3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWidgetSensorValue3 = deviceWidgetSensorValue3;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetExtraSensorData3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetExtraSensorData3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root stays detached.
    return ViewDataBinding.<DeviceWidgetExtraSensorData3Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_3, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetExtraSensorData3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated root is not attached to any view group.
    return ViewDataBinding.<DeviceWidgetExtraSensorData3Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_3, null, false, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetExtraSensorData3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast expects the binding for this layout
    // id.
    return (DeviceWidgetExtraSensorData3Binding)bind(component, view, R.layout.device_widget_extra_sensor_data_3);
  }
}
