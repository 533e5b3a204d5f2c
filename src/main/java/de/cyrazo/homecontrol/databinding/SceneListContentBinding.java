/*
 * Gives typed access to the scenes RecyclerView of the scene_list_content layout and holds the
 * SceneListViewModel its bound expressions read. The inflate overloads hand
 * R.layout.scene_list_content to ViewDataBinding.inflateInternal, and the bind overloads cast the
 * binding found for an existing view. The forms not marked deprecated fill in
 * DataBindingUtil.getDefaultComponent().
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
import de.cyrazo.homecontrol.viewmodel.SceneListViewModel;

public abstract class SceneListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView scenes;

  @Bindable
  protected SceneListViewModel mViewModel;

  protected SceneListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView scenes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scenes = scenes;
  }

  /**
   * Abstract, so storing the model and scheduling a rebind belong to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable SceneListViewModel viewModel);

  @Nullable
  public SceneListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SceneListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<SceneListContentBinding>inflateInternal(inflater, R.layout.scene_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static SceneListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the view unattached.
    return ViewDataBinding.<SceneListContentBinding>inflateInternal(inflater, R.layout.scene_list_content, null, false, component);
  }

  public static SceneListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from scene_list_content.
    return (SceneListContentBinding)bind(component, view, R.layout.scene_list_content);
  }
}
