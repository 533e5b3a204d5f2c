/*
 * Declares the abstract binding for the home_control_list_content layout: it holds the layout's
 * RecyclerView and a bindable HomeControlListViewModel, and offers static factories that either
 * inflate the layout or wrap a view that is already inflated.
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
import de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel;

public abstract class HomeControlListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeControlList;

  @Bindable
  protected HomeControlListViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots a subclass
   * may register.
   */
  protected HomeControlListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeControlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeControlList = homeControlList;
  }

  /**
   * Left abstract, so each subclass decides how storing the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable HomeControlListViewModel viewModel);

  @Nullable
  public HomeControlListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeControlListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeControlListContentBinding>inflateInternal(inflater, R.layout.home_control_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static HomeControlListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned view is not attached
    // anywhere.
    return ViewDataBinding.<HomeControlListContentBinding>inflateInternal(inflater, R.layout.home_control_list_content, null, false, component);
  }

  public static HomeControlListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeControlListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view that was inflated from home_control_list_content; the cast assumes
    // the looked-up binding belongs to that layout.
    return (HomeControlListContentBinding)bind(component, view, R.layout.home_control_list_content);
  }
}
