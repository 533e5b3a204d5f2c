/*
 * Declares the binding for the group list layout: it exposes the layout's RecyclerView and a
 * bindable GroupListViewModel, and leaves setViewModel to a concrete subclass. Static factories
 * either inflate R.layout.group_list_content or bind a view that already holds it.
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
import de.cyrazo.homecontrol.viewmodel.GroupListViewModel;

public abstract class GroupListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView groupList;

  @Bindable
  protected GroupListViewModel mViewModel;

  protected GroupListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView groupList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupList = groupList;
  }

  public abstract void setViewModel(@Nullable GroupListViewModel viewModel);

  @Nullable
  public GroupListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component pass DataBindingUtil's default component to the deprecated
   * forms, which do the actual inflation.
   */
  @NonNull
  public static GroupListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupListContentBinding>inflateInternal(inflater, R.layout.group_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static GroupListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached.
    return ViewDataBinding.<GroupListContentBinding>inflateInternal(inflater, R.layout.group_list_content, null, false, component);
  }

  @NonNull
  public static GroupListContentBinding bind(@NonNull View view) {
    // bind wraps a view that is already inflated; the cast assumes that view came from
    // group_list_content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupListContentBinding)bind(component, view, R.layout.group_list_content);
  }
}
