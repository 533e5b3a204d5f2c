/*
 * Typed handle for the phone_list_fab layout. It exposes the layout's FloatingActionButton as
 * phoneListFab and holds the bindable PhoneListViewModel. The static inflate and bind overloads
 * resolve the layout through ViewDataBinding, and the shorter ones supply DataBindingUtil's
 * default component; PhoneListFabBindingImpl provides setViewModel and the click wiring.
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
import de.cyrazo.homecontrol.viewmodel.PhoneListViewModel;

public abstract class PhoneListFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton phoneListFab;

  /**
   * Read by getViewModel, and by the click handler in PhoneListFabBindingImpl at the moment of the
   * click.
   */
  @Bindable
  protected PhoneListViewModel mViewModel;

  protected PhoneListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton phoneListFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneListFab = phoneListFab;
  }

  public abstract void setViewModel(@Nullable PhoneListViewModel viewModel);

  @Nullable
  public PhoneListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the inflated button out of root, which then only lends layout
    // parameters.
    return ViewDataBinding.<PhoneListFabBinding>inflateInternal(inflater, R.layout.phone_list_fab, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<PhoneListFabBinding>inflateInternal(inflater, R.layout.phone_list_fab, null, false, component);
  }

  @NonNull
  public static PhoneListFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneListFabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for phone_list_fab, so the view must be the root of that
    // layout.
    return (PhoneListFabBinding)bind(component, view, R.layout.phone_list_fab);
  }
}
