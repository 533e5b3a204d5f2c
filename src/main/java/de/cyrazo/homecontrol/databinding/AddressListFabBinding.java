/*
 * Declares the binding for the address_list_fab layout: it holds the floating action button and
 * the AddressListViewModel, and leaves setViewModel to a subclass. Every static inflate and bind
 * factory resolves to the address_list_fab layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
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
import de.cyrazo.homecontrol.viewmodel.AddressListViewModel;

public abstract class AddressListFabBinding extends ViewDataBinding {
  /**
   * Exposed through getViewModel and may be null until setViewModel is called.
   */
  @Bindable
  protected AddressListViewModel mViewModel;

  @NonNull
  public final FloatingActionButton addressListFab;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected AddressListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addressListFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressListFab = addressListFab;
  }

  @Nullable
  public AddressListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddressListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view is added to root is decided by attachToRoot.
    return ViewDataBinding.<AddressListFabBinding>inflateInternal(inflater, R.layout.address_list_fab, root, attachToRoot, component);
  }

  @NonNull
  public static AddressListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is returned unattached.
    return ViewDataBinding.<AddressListFabBinding>inflateInternal(inflater, R.layout.address_list_fab, null, false, component);
  }

  public static AddressListFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressListFabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (AddressListFabBinding)bind(component, view, R.layout.address_list_fab);
  }

  public abstract void setViewModel(@Nullable AddressListViewModel viewModel);
}
