/*
 * Typed handle for the phone_list_content layout. It exposes the phones RecyclerView and the
 * bindable PhoneListViewModel, and routes its static inflate and bind methods to ViewDataBinding
 * with that layout id. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one; PhoneListContentBindingImpl supplies setViewModel.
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
import de.cyrazo.homecontrol.viewmodel.PhoneListViewModel;

public abstract class PhoneListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView phones;

  /**
   * Stored here so that getViewModel can return it; setViewModel in PhoneListContentBindingImpl
   * assigns it and schedules the rebind.
   */
  @Bindable
  protected PhoneListViewModel mViewModel;

  protected PhoneListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView phones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phones = phones;
  }

  public abstract void setViewModel(@Nullable PhoneListViewModel viewModel);

  @Nullable
  public PhoneListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<PhoneListContentBinding>inflateInternal(inflater, R.layout.phone_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and
    // stays detached.
    return ViewDataBinding.<PhoneListContentBinding>inflateInternal(inflater, R.layout.phone_list_content, null, false, component);
  }

  @NonNull
  public static PhoneListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated phone_list_content layout for the cast to hold.
    return (PhoneListContentBinding)bind(component, view, R.layout.phone_list_content);
  }
}
