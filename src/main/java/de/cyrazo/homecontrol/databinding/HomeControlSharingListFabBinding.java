/*
 * Binds the sharing list's floating action button layout to a HomeControlSharingListViewModel. The
 * button is exposed as homeControlSharingListFab. The static factories inflate
 * R.layout.home_control_sharing_list_fab or attach to a view built from it. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass stores the model
 * through setViewModel and wires the button's click to it.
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
import de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel;

public abstract class HomeControlSharingListFabBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's mapped views; in that subclass the button is
   * the layout's only mapped view.
   */
  @NonNull
  public final FloatingActionButton homeControlSharingListFab;

  /**
   * Assigned through setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected HomeControlSharingListViewModel mViewModel;

  protected HomeControlSharingListFabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton homeControlSharingListFab) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass sets a click listener on this button when it binds.
    this.homeControlSharingListFab = homeControlSharingListFab;
  }

  public abstract void setViewModel(@Nullable HomeControlSharingListViewModel viewModel);

  @Nullable
  public HomeControlSharingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeControlSharingListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the button's layout is added to root.
    return ViewDataBinding.<HomeControlSharingListFabBinding>inflateInternal(inflater, R.layout.home_control_sharing_list_fab, root, attachToRoot, component);
  }

  @NonNull
  public static HomeControlSharingListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with root null and attachToRoot false, so the result starts without a parent.
    return ViewDataBinding.<HomeControlSharingListFabBinding>inflateInternal(inflater, R.layout.home_control_sharing_list_fab, null, false, component);
  }

  @NonNull
  public static HomeControlSharingListFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeControlSharingListFabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches by this layout's id; the cast assumes the view came from this layout.
    return (HomeControlSharingListFabBinding)bind(component, view, R.layout.home_control_sharing_list_fab);
  }
}
