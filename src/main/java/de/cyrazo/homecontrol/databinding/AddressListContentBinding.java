/*
 * Base type for the data binding of the address list layout. It exposes the RecyclerView and the
 * AddressListViewModel variable. Static inflate and bind methods return an instance for that
 * layout, using either the default binding component or a component the caller supplies.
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
import de.cyrazo.homecontrol.viewmodel.AddressListViewModel;

public abstract class AddressListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addresses;

  /**
   * Subclasses assign this field in setViewModel; getViewModel returns it, and it is null until a
   * view model is set.
   */
  @Bindable
  protected AddressListViewModel mViewModel;

  protected AddressListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addresses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addresses = addresses;
  }

  public abstract void setViewModel(@Nullable AddressListViewModel viewModel);

  @Nullable
  public AddressListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddressListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the view without attaching it to root when attachToRoot is false; root is then used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.address_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static AddressListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is never attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.address_list_content, null, false, component);
  }

  @NonNull
  public static AddressListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from the address list layout, because the
    // returned binding must match that layout.
    return (AddressListContentBinding)bind(component, view, R.layout.address_list_content);
  }
}
