/*
 * Defines the binding for the device_list_fab layout. It exposes the FloatingActionButton and
 * keeps a DeviceListViewModel that the subclass applies to it. Static inflate and bind helpers
 * resolve R.layout.device_list_fab. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking variants.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DeviceListViewModel;

public abstract class DeviceListFabBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from its mapped views and never reassigned.
   */
  @NonNull
  public final FloatingActionButton deviceListFab;

  /**
   * Model read back by getViewModel. It is null until setViewModel runs and may be set back to
   * null.
   */
  @Bindable
  protected DeviceListViewModel mViewModel;

  protected DeviceListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton deviceListFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListFab = deviceListFab;
  }

  /**
   * Implementations store the model and mark bindings dirty so the button's visibility and click
   * handling follow it.
   */
  public abstract void setViewModel(@Nullable DeviceListViewModel viewModel);

  @Nullable
  public DeviceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated button to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<DeviceListFabBinding>inflateInternal(inflater, R.layout.device_list_fab, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached hierarchy with no parent, which the caller must place itself.
    return ViewDataBinding.<DeviceListFabBinding>inflateInternal(inflater, R.layout.device_list_fab, null, false, component);
  }

  public static DeviceListFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListFabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes it came from device_list_fab.
    return (DeviceListFabBinding)bind(component, view, R.layout.device_list_fab);
  }
}
