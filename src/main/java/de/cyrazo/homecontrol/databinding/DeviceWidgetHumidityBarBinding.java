/*
 * Declares the humidity strip binding: four view references fixed at construction, and a bindable
 * WidgetViewModel that subclasses store through setViewModel. Its factories inflate or bind the
 * device_widget_humidity_bar layout. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the overloads without a component pass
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
import de.cyrazo.homecontrol.ui.view.ProgressIndicatorView;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class DeviceWidgetHumidityBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressIndicatorView humidityBar;

  @NonNull
  public final TextView humidityBarzoneValue;

  @NonNull
  public final TextView humidityLabel;

  @NonNull
  public final TextView humidityValue;

  /**
   * Only a subclass's setViewModel writes this; getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches for changes.
   */
  protected DeviceWidgetHumidityBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressIndicatorView humidityBar, TextView humidityBarzoneValue, TextView humidityLabel,
      TextView humidityValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.humidityBar = humidityBar;
    this.humidityBarzoneValue = humidityBarzoneValue;
    this.humidityLabel = humidityLabel;
    this.humidityValue = humidityValue;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetHumidityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetHumidityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetHumidityBarBinding>inflateInternal(inflater, R.layout.device_widget_humidity_bar, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetHumidityBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetHumidityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<DeviceWidgetHumidityBarBinding>inflateInternal(inflater, R.layout.device_widget_humidity_bar, null, false, component);
  }

  public static DeviceWidgetHumidityBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceWidgetHumidityBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a device_widget_humidity_bar layout.
    return (DeviceWidgetHumidityBarBinding)bind(component, view, R.layout.device_widget_humidity_bar);
  }
}
