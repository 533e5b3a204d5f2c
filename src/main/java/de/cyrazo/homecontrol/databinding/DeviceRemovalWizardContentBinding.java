/*
 * Defines the binding for the device removal wizard layout. It exposes no view fields, only a
 * DeviceRemovalWizardViewModel that a subclass applies. Inflate overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and reach inflateInternal with
 * R.layout.device_removal_wizard_content. bind wraps a view that has already been inflated.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DeviceRemovalWizardViewModel;

public abstract class DeviceRemovalWizardContentBinding extends ViewDataBinding {
  /**
   * The only state held here. It is null until setViewModel assigns it and can be reset to null.
   */
  @Bindable
  protected DeviceRemovalWizardViewModel mViewModel;

  /**
   * Takes no view arguments, because the layout publishes no views.
   */
  protected DeviceRemovalWizardContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and trigger a rebind.
   */
  public abstract void setViewModel(@Nullable DeviceRemovalWizardViewModel viewModel);

  @Nullable
  public DeviceRemovalWizardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceRemovalWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceRemovalWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<DeviceRemovalWizardContentBinding>inflateInternal(inflater, R.layout.device_removal_wizard_content, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceRemovalWizardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceRemovalWizardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<DeviceRemovalWizardContentBinding>inflateInternal(inflater, R.layout.device_removal_wizard_content, null, false, component);
  }

  public static DeviceRemovalWizardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceRemovalWizardContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from device_removal_wizard_content.
    return (DeviceRemovalWizardContentBinding)bind(component, view, R.layout.device_removal_wizard_content);
  }
}
