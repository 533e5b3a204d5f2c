/*
 * Gives typed access to the floating action button of the scene_editor_fab layout and holds the
 * SceneEditorViewModel whose onAddSceneData a tap calls in SceneEditorFabBindingImpl. The inflate
 * overloads pass R.layout.scene_editor_fab to ViewDataBinding.inflateInternal, and the bind
 * overloads cast the binding found for an existing view. The forms not marked deprecated supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
import de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel;

public abstract class SceneEditorFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton sceneEditorFab;

  @Bindable
  protected SceneEditorViewModel mViewModel;

  /**
   * _localFieldCount is 0 in SceneEditorFabBindingImpl, which observes no model fields.
   */
  protected SceneEditorFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton sceneEditorFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneEditorFab = sceneEditorFab;
  }

  public abstract void setViewModel(@Nullable SceneEditorViewModel viewModel);

  @Nullable
  public SceneEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SceneEditorFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneEditorFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<SceneEditorFabBinding>inflateInternal(inflater, R.layout.scene_editor_fab, root, attachToRoot, component);
  }

  @NonNull
  public static SceneEditorFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneEditorFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning the view unattached.
    return ViewDataBinding.<SceneEditorFabBinding>inflateInternal(inflater, R.layout.scene_editor_fab, null, false, component);
  }

  public static SceneEditorFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneEditorFabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from scene_editor_fab.
    return (SceneEditorFabBinding)bind(component, view, R.layout.scene_editor_fab);
  }
}
