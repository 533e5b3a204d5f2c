/*
 * Declares the binding for the scene remote-button layout. It holds the thirteen buttons of the
 * one-, two- and four-button remote variants and the bound view model. Its static inflate and bind
 * methods create or attach a binding for that layout using the default binding component unless
 * one is given. setViewModel is left to a concrete subclass.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetSceneRemoteButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button widgetRemote1Btn;

  @NonNull
  public final Button widgetRemote2Btn1;

  @NonNull
  public final Button widgetRemote2Btn2;

  @NonNull
  public final Button widgetRemote2RockerSwitch1;

  @NonNull
  public final Button widgetRemote2RockerSwitch2;

  @NonNull
  public final Button widgetRemote4Btn1;

  @NonNull
  public final Button widgetRemote4Btn2;

  @NonNull
  public final Button widgetRemote4Btn3;

  @NonNull
  public final Button widgetRemote4Btn4;

  @NonNull
  public final Button widgetRemote4RockerSwitch1;

  @NonNull
  public final Button widgetRemote4RockerSwitch2;

  @NonNull
  public final Button widgetRemote4RockerSwitch3;

  @NonNull
  public final Button widgetRemote4RockerSwitch4;

  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * Takes the resolved views from the subclass in a fixed order. _localFieldCount is passed to the
   * base class as the number of observable slots.
   */
  protected WidgetSceneRemoteButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button widgetRemote1Btn, Button widgetRemote2Btn1,
      Button widgetRemote2Btn2, Button widgetRemote2RockerSwitch1,
      Button widgetRemote2RockerSwitch2, Button widgetRemote4Btn1, Button widgetRemote4Btn2,
      Button widgetRemote4Btn3, Button widgetRemote4Btn4, Button widgetRemote4RockerSwitch1,
      Button widgetRemote4RockerSwitch2, Button widgetRemote4RockerSwitch3,
      Button widgetRemote4RockerSwitch4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgetRemote1Btn = widgetRemote1Btn;
    this.widgetRemote2Btn1 = widgetRemote2Btn1;
    this.widgetRemote2Btn2 = widgetRemote2Btn2;
    this.widgetRemote2RockerSwitch1 = widgetRemote2RockerSwitch1;
    this.widgetRemote2RockerSwitch2 = widgetRemote2RockerSwitch2;
    this.widgetRemote4Btn1 = widgetRemote4Btn1;
    this.widgetRemote4Btn2 = widgetRemote4Btn2;
    this.widgetRemote4Btn3 = widgetRemote4Btn3;
    this.widgetRemote4Btn4 = widgetRemote4Btn4;
    this.widgetRemote4RockerSwitch1 = widgetRemote4RockerSwitch1;
    this.widgetRemote4RockerSwitch2 = widgetRemote4RockerSwitch2;
    this.widgetRemote4RockerSwitch3 = widgetRemote4RockerSwitch3;
    this.widgetRemote4RockerSwitch4 = widgetRemote4RockerSwitch4;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static WidgetSceneRemoteButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneRemoteButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this specific layout and returns its binding typed to this class.
    return ViewDataBinding.<WidgetSceneRemoteButtonsBinding>inflateInternal(inflater, R.layout.widget_scene_remote_buttons, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to add the view to a
   * hierarchy.
   */
  @NonNull
  public static WidgetSceneRemoteButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneRemoteButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetSceneRemoteButtonsBinding>inflateInternal(inflater, R.layout.widget_scene_remote_buttons, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  @NonNull
  public static WidgetSceneRemoteButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSceneRemoteButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for the given view against this layout id, and the result
    // is cast to this type.
    return (WidgetSceneRemoteButtonsBinding)bind(component, view, R.layout.widget_scene_remote_buttons);
  }
}
