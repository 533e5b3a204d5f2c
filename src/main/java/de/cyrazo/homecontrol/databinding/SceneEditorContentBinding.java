/*
 * Gives typed access to the views of the scene_editor_content layout and holds the
 * SceneEditorViewModel that the layout's expressions read. The five final fields are filled once
 * by the constructor from views the subclass has already located. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.scene_editor_content, and the bind overloads cast
 * the binding the library returns for an existing view. setViewModel is abstract, so storing the
 * model and scheduling a rebind are left to SceneEditorContentBindingImpl.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel;

public abstract class SceneEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sceneData;

  @NonNull
  public final Button sceneEditorAddWidget;

  @NonNull
  public final DeletableEditText sceneEditorName;

  @NonNull
  public final SwitchCompat sceneEditorPlaybackConfirm;

  @NonNull
  public final SwitchCompat sceneEditorSwitchRevealInAssistant;

  @Bindable
  protected SceneEditorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers (7 in
   * SceneEditorContentBindingImpl). The view arguments arrive already cast from the subclass's
   * mapped view array.
   */
  protected SceneEditorContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sceneData, Button sceneEditorAddWidget, DeletableEditText sceneEditorName,
      SwitchCompat sceneEditorPlaybackConfirm, SwitchCompat sceneEditorSwitchRevealInAssistant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneData = sceneData;
    this.sceneEditorAddWidget = sceneEditorAddWidget;
    this.sceneEditorName = sceneEditorName;
    this.sceneEditorPlaybackConfirm = sceneEditorPlaybackConfirm;
    this.sceneEditorSwitchRevealInAssistant = sceneEditorSwitchRevealInAssistant;
  }

  public abstract void setViewModel(@Nullable SceneEditorViewModel viewModel);

  /**
   * Returns null before any model is set, or after setViewModel(null).
   */
  @Nullable
  public SceneEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SceneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted. The result is attached to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static SceneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneEditorContentBinding>inflateInternal(inflater, R.layout.scene_editor_content, root, attachToRoot, component);
  }

  @NonNull
  public static SceneEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the inflated tree is returned unattached.
   */
  @NonNull
  @Deprecated
  public static SceneEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SceneEditorContentBinding>inflateInternal(inflater, R.layout.scene_editor_content, null, false, component);
  }

  public static SceneEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from scene_editor_content.
   */
  @Deprecated
  public static SceneEditorContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SceneEditorContentBinding)bind(component, view, R.layout.scene_editor_content);
  }
}
