/*
 * Builds the typed binding for the group details content layout: it holds the view model that a
 * concrete subclass stores through setViewModel, and offers static factories that either inflate
 * R.layout.group_details_content or attach to an already inflated view. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart,
 * so both routes end in the same ViewDataBinding inflateInternal or bind call.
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

import de.cyrazo.homecontrol.R;

public abstract class GroupDetailsContentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, as GroupDetailsContentBindingImpl does; getViewModel
   * returns it unchanged, so it stays null until a view model is stored.
   */
  @Bindable
  protected de.cyrazo.homecontrol.viewmodel.GroupDetailsViewModel mViewModel;

  protected GroupDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.GroupDetailsViewModel viewModel);

  @Nullable
  public de.cyrazo.homecontrol.viewmodel.GroupDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent still supplies layout parameters, but the inflated root
    // is not added to it.
    return ViewDataBinding.<GroupDetailsContentBinding>inflateInternal(inflater, R.layout.group_details_content, root, attachToRoot, component);
  }

  @NonNull
  public static GroupDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means no layout parameters come from one and nothing is attached; the caller must
    // place the root view.
    return ViewDataBinding.<GroupDetailsContentBinding>inflateInternal(inflater, R.layout.group_details_content, null, false, component);
  }

  public static GroupDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupDetailsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id, so the view must come from
    // group_details_content for the cast to hold.
    return (GroupDetailsContentBinding)bind(component, view, R.layout.group_details_content);
  }
}
