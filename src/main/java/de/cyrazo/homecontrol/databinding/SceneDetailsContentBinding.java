/*
 * Declares the binding type for the scene_details_content layout: it exposes the sceneData
 * RecyclerView, holds the view model that the implementation reads and offers the inflate and bind
 * factories. Every factory ends in inflateInternal or bind with R.layout.scene_details_content,
 * and the library returns the implementation registered for that layout.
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
import de.cyrazo.homecontrol.viewmodel.SceneDetailsViewModel;

public abstract class SceneDetailsContentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sceneData;

  @Bindable
  protected SceneDetailsViewModel mViewModel;

  protected SceneDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sceneData) {
    // _localFieldCount is how many observables the subclass may register; the implementation
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneData = sceneData;
  }

  public abstract void setViewModel(@Nullable SceneDetailsViewModel viewModel);

  @Nullable
  public SceneDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SceneDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneDetailsContentBinding>inflateInternal(inflater, R.layout.scene_details_content, root, attachToRoot, component);
  }

  @NonNull
  public static SceneDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated standalone and gets no layout
    // params from a container.
    return ViewDataBinding.<SceneDetailsContentBinding>inflateInternal(inflater, R.layout.scene_details_content, null, false, component);
  }

  public static SceneDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDetailsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from scene_details_content, since bind is
    // asked for that layout id.
    return (SceneDetailsContentBinding)bind(component, view, R.layout.scene_details_content);
  }
}
