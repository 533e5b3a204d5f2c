/*
 * Defines the binding for the device_pairing_content layout, which has no variables and exposes
 * only a RecyclerView of device types. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to inflateInternal with
 * R.layout.device_pairing_content. bind attaches to a view tree that already exists.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;

public abstract class DevicePairingContentBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor, and the only view made public here.
   */
  @NonNull
  public final RecyclerView deviceTypes;

  protected DevicePairingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceTypes = deviceTypes;
  }

  @NonNull
  public static DevicePairingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePairingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated views to root only when attachToRoot is true.
    return ViewDataBinding.<DevicePairingContentBinding>inflateInternal(inflater, R.layout.device_pairing_content, root, attachToRoot, component);
  }

  @NonNull
  public static DevicePairingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePairingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy that the caller must attach.
    return ViewDataBinding.<DevicePairingContentBinding>inflateInternal(inflater, R.layout.device_pairing_content, null, false, component);
  }

  public static DevicePairingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicePairingContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must come from device_pairing_content.
    return (DevicePairingContentBinding)bind(component, view, R.layout.device_pairing_content);
  }
}
