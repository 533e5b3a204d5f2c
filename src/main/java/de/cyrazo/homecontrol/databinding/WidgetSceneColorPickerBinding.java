package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

/**
 * Abstract binding for the widget_scene_color_picker layout. The public fields are the views with
 * ids in that layout. The concrete subclass stores mViewModel, watches its observable fields and
 * updates the views.
 */
public abstract class WidgetSceneColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton widgetActuatorBtnDecrease;

  @NonNull
  public final ImageButton widgetActuatorBtnIncrease;

  @NonNull
  public final Button widgetColorPicker;

  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The three views
   * must come from an inflated widget_scene_color_picker layout.
   */
  protected WidgetSceneColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton widgetActuatorBtnDecrease, ImageButton widgetActuatorBtnIncrease,
      Button widgetColorPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetActuatorBtnDecrease = widgetActuatorBtnDecrease;
    this.widgetActuatorBtnIncrease = widgetActuatorBtnIncrease;
    this.widgetColorPicker = widgetColorPicker;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. A null model makes the
   * next rebind fall back to default values.
   */
  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetSceneColorPickerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static WidgetSceneColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetSceneColorPickerBinding>inflateInternal(inflater, R.layout.widget_scene_color_picker, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSceneColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static WidgetSceneColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<WidgetSceneColorPickerBinding>inflateInternal(inflater, R.layout.widget_scene_color_picker, null, false, component);
  }

  public static WidgetSceneColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason. Compilation errors may happen in a different place
   * which may be triggered by RecyclerView to inflate items for AdapterViews.
   */
  @Deprecated
  public static WidgetSceneColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a widget_scene_color_picker layout, or the cast to this binding
    // type fails.
    return (WidgetSceneColorPickerBinding)bind(component, view, R.layout.widget_scene_color_picker);
  }
}
