/*
 * Gives typed access to an ImageButton and a TextView from layout widget_scene_button, and holds
 * the WidgetViewModel they show. The static inflate variants build that layout, and the bind
 * variants attach to a view that is already inflated. WidgetSceneButtonBindingImpl implements
 * setViewModel and writes the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetSceneButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final TextView btnRun;

  /**
   * Write this only through setViewModel, which also marks the values dirty and schedules a
   * rebind.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * WidgetSceneButtonBindingImpl passes 4.
   */
  protected WidgetSceneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnPlay, TextView btnRun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.btnRun = btnRun;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetSceneButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<WidgetSceneButtonBinding>inflateInternal(inflater, R.layout.widget_scene_button, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSceneButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneButtonBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the row is created detached and without parent
    // layout params.
    return ViewDataBinding.<WidgetSceneButtonBinding>inflateInternal(inflater, R.layout.widget_scene_button, null, false, component);
  }

  public static WidgetSceneButtonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSceneButtonBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from widget_scene_button.
    return (WidgetSceneButtonBinding)bind(component, view, R.layout.widget_scene_button);
  }
}
