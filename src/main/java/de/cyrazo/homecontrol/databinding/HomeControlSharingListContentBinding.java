/*
 * Binds the sharing-list layout to a HomeControlSharingListViewModel and exposes its RecyclerView
 * as the public field sharers. The static factories inflate
 * R.layout.home_control_sharing_list_content or attach to a view built from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setViewModel and fills sharers from its mapped views.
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
import de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel;

public abstract class HomeControlSharingListContentBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; callers use it to attach an adapter or layout manager
   * to the list.
   */
  @NonNull
  public final RecyclerView sharers;

  /**
   * Assigned only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected HomeControlSharingListViewModel mViewModel;

  protected HomeControlSharingListContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView sharers) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the view found at index 2 of its mapped bindings.
    this.sharers = sharers;
  }

  public abstract void setViewModel(@Nullable HomeControlSharingListViewModel viewModel);

  @Nullable
  public HomeControlSharingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeControlSharingListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<HomeControlSharingListContentBinding>inflateInternal(inflater, R.layout.home_control_sharing_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static HomeControlSharingListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with root null and attachToRoot false, so the result has no parent.
    return ViewDataBinding.<HomeControlSharingListContentBinding>inflateInternal(inflater, R.layout.home_control_sharing_list_content, null, false, component);
  }

  @NonNull
  public static HomeControlSharingListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingListContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id; the cast assumes that id maps to this binding
    // type.
    return (HomeControlSharingListContentBinding)bind(component, view, R.layout.home_control_sharing_list_content);
  }
}
