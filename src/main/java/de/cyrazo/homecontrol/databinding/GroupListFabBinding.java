/*
 * Declares the binding for the add-group floating action button layout. It holds the button view
 * and the bound GroupListViewModel. Static factories inflate R.layout.group_list_fab or attach to
 * an already inflated view. setViewModel is left abstract, for a subclass to turn the view model
 * into view state.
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
import de.cyrazo.homecontrol.viewmodel.GroupListViewModel;

public abstract class GroupListFabBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton groupListFab;

  @Bindable
  protected GroupListViewModel mViewModel;

  protected GroupListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton groupListFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupListFab = groupListFab;
  }

  public abstract void setViewModel(@Nullable GroupListViewModel viewModel);

  @Nullable
  public GroupListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and delegates to the four-argument
    // overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupListFabBinding>inflateInternal(inflater, R.layout.group_list_fab, root, attachToRoot, component);
  }

  @NonNull
  public static GroupListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must place the returned root view
    // in a hierarchy itself.
    return ViewDataBinding.<GroupListFabBinding>inflateInternal(inflater, R.layout.group_list_fab, null, false, component);
  }

  public static GroupListFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupListFabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from group_list_fab, the layout id handed to bind.
    return (GroupListFabBinding)bind(component, view, R.layout.group_list_fab);
  }
}
