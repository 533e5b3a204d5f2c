/*
 * Declares the binding type for layout device_widget_extra_sensor_data_4: it exposes the
 * deviceWidgetSensorValue4 TextView and keeps the WidgetViewModel, while the subclass implements
 * setViewModel and the view updates. The static inflate and bind methods create instances. The
 * forms without a component delegate to the deprecated component-taking forms using
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DeviceWidgetExtraSensorData4Binding extends ViewDataBinding {
  @NonNull
  public final TextView deviceWidgetSensorValue4;

  @Bindable
  protected WidgetViewModel mViewModel;

  protected DeviceWidgetExtraSensorData4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceWidgetSensorValue4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWidgetSensorValue4 = deviceWidgetSensorValue4;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetExtraSensorData4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetExtraSensorData4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is returned
    // unattached.
    return ViewDataBinding.<DeviceWidgetExtraSensorData4Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_4, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetExtraSensorData4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root stays unattached.
    return ViewDataBinding.<DeviceWidgetExtraSensorData4Binding>inflateInternal(inflater, R.layout.device_widget_extra_sensor_data_4, null, false, component);
  }

  @NonNull
  public static DeviceWidgetExtraSensorData4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetExtraSensorData4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast expects the binding for this layout
    // id.
    return (DeviceWidgetExtraSensorData4Binding)bind(component, view, R.layout.device_widget_extra_sensor_data_4);
  }
}
