/*
 * Declares the binding for the binary-switch widget layout: a public handle to its SwitchCompat,
 * one bindable WidgetViewModel variable, and static inflate and bind factories tied to
 * R.layout.device_widget_binary_switch. setViewModel is abstract and has to be provided by a
 * subclass, while getViewModel only returns the stored field.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class DeviceWidgetBinarySwitchBinding extends ViewDataBinding {
  /**
   * Switch taken from the inflated layout; public, so callers can read its state or attach
   * listeners to it directly.
   */
  @NonNull
  public final SwitchCompat deviceBinarySwitch;

  /**
   * Null until setViewModel is called on the subclass; getViewModel returns it as stored.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses.
   */
  protected DeviceWidgetBinarySwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat deviceBinarySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBinarySwitch = deviceBinarySwitch;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetBinarySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null when the
    // caller attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated.
   */
  @NonNull
  @Deprecated
  public static DeviceWidgetBinarySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetBinarySwitchBinding>inflateInternal(inflater, R.layout.device_widget_binary_switch, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetBinarySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated.
   */
  @NonNull
  @Deprecated
  public static DeviceWidgetBinarySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<DeviceWidgetBinarySwitchBinding>inflateInternal(inflater, R.layout.device_widget_binary_switch, null, false, component);
  }

  public static DeviceWidgetBinarySwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated.
   */
  @Deprecated
  public static DeviceWidgetBinarySwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the device_widget_binary_switch layout, because that layout id is
    // passed on and the result is cast to this type.
    return (DeviceWidgetBinarySwitchBinding)bind(component, view, R.layout.device_widget_binary_switch);
  }
}
