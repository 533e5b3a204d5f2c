/*
 * Abstract binding for the device_widget_extra_sensor_data_1 layout. It exposes the sensor value
 * TextView and holds a WidgetViewModel, and its static inflate and bind methods pass the layout id
 * to ViewDataBinding, which builds the concrete binding. Subclasses supply setViewModel.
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

public abstract class DeviceWidgetExtraSensorData1Binding extends ViewDataBinding {
  @NonNull
  public final TextView deviceWidgetSensorValue1;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it, and it is null until one has been
   * set.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected DeviceWidgetExtraSensorData1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceWidgetSensorValue1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWidgetSensorValue1 = deviceWidgetSensorValue1;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetExtraSensorData1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use the version without the `component` parameter
   */
  @Deprecated
  @NonNull
  public static DeviceWidgetExtraSensorData1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<DeviceWidgetExtraSensorData1Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_1, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use the version without the `component` parameter
   */
  @Deprecated
  @NonNull
  public static DeviceWidgetExtraSensorData1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DeviceWidgetExtraSensorData1Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_1, null, false, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use the version without the `component` parameter
   */
  @Deprecated
  @NonNull
  public static DeviceWidgetExtraSensorData1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (DeviceWidgetExtraSensorData1Binding)bind(component, view, R.layout.device_widget_extra_sensor_data_1);
  }
}
