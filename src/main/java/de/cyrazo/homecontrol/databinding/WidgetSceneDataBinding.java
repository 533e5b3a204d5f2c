package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

/**
 * Abstract binding for the widget_scene_data layout. It exposes the header view and two bindable
 * variables, viewModel and more. The concrete subclass stores them and updates the views.
 */
public abstract class WidgetSceneDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * A boxed Boolean, so it can be null until setMore is called.
   */
  @Bindable
  protected Boolean mMore;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The header must
   * come from an inflated widget_scene_data layout.
   */
  protected WidgetSceneDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  /**
   * Implementations store the model and schedule a rebind. A null model makes the rebind use
   * default values.
   */
  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the flag and schedule a rebind. Null is accepted.
   */
  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  @NonNull
  public static WidgetSceneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason. Compilation errors may happen in a different place
   * which may be triggered by RecyclerView to inflate items for AdapterViews.
   */
  @Deprecated
  @NonNull
  public static WidgetSceneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetSceneDataBinding>inflateInternal(inflater, R.layout.widget_scene_data, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSceneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason. Compilation errors may happen in a different place
   * which may be triggered by RecyclerView to inflate items for AdapterViews.
   */
  @Deprecated
  @NonNull
  public static WidgetSceneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<WidgetSceneDataBinding>inflateInternal(inflater, R.layout.widget_scene_data, null, false, component);
  }

  public static WidgetSceneDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason. Compilation errors may happen in a different place
   * which may be triggered by RecyclerView to inflate items for AdapterViews.
   */
  @Deprecated
  public static WidgetSceneDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a widget_scene_data layout, or the cast to this binding type
    // fails.
    return (WidgetSceneDataBinding)bind(component, view, R.layout.widget_scene_data);
  }
}
