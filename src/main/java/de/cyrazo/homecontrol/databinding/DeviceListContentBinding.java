/*
 * Defines the binding for the device_list_content layout. It exposes the layout's RecyclerView and
 * holds a DeviceListViewModel for a subclass to push into the views. Static factories either
 * inflate the layout or attach to an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking variants, and those call
 * ViewDataBinding.inflateInternal or bind with R.layout.device_list_content.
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
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DeviceListViewModel;

public abstract class DeviceListContentBinding extends ViewDataBinding {
  /**
   * Supplied once by the subclass constructor and never reassigned, so callers can keep the
   * reference for the binding's whole life.
   */
  @NonNull
  public final RecyclerView deviceList;

  /**
   * Current model, possibly null. Only subclass setViewModel writes it and getViewModel reads it.
   */
  @Bindable
  protected DeviceListViewModel mViewModel;

  protected DeviceListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so that views pick up
   * its values.
   */
  public abstract void setViewModel(@Nullable DeviceListViewModel viewModel);

  @Nullable
  public DeviceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root. A null root with false
    // yields a detached view tree.
    return ViewDataBinding.<DeviceListContentBinding>inflateInternal(inflater, R.layout.device_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<DeviceListContentBinding>inflateInternal(inflater, R.layout.device_list_content, null, false, component);
  }

  public static DeviceListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree that already exists instead of inflating one. The cast assumes the view
    // came from device_list_content.
    return (DeviceListContentBinding)bind(component, view, R.layout.device_list_content);
  }
}
