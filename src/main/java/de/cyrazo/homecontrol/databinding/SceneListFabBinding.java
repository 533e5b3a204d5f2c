/*
 * Abstract binding for the scene_list_fab layout that holds its FloatingActionButton and the
 * bindable SceneListViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.scene_list_fab. The concrete subclass
 * supplies setViewModel and the view updates.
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
import de.cyrazo.homecontrol.viewmodel.SceneListViewModel;

public abstract class SceneListFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton sceneListFab;

  /**
   * Stays null until setViewModel runs, so getViewModel can return null.
   */
  @Bindable
  protected SceneListViewModel mViewModel;

  protected SceneListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton sceneListFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneListFab = sceneListFab;
  }

  @Nullable
  public SceneListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SceneListViewModel viewModel);

  @NonNull
  public static SceneListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneListFabBinding>inflateInternal(inflater, R.layout.scene_list_fab, root, attachToRoot, component);
  }

  @NonNull
  public static SceneListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<SceneListFabBinding>inflateInternal(inflater, R.layout.scene_list_fab, null, false, component);
  }

  @NonNull
  public static SceneListFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneListFabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a scene_list_fab layout; the returned binding is cast to this
    // type.
    return (SceneListFabBinding)bind(component, view, R.layout.scene_list_fab);
  }
}
