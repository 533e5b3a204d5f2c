/*
 * Holds typed references to the thirteen buttons of the device_widget_remote_buttons layout and
 * the WidgetViewModel they are bound to, so callers never search the view tree themselves. Callers
 * get an instance only through the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding or DataBindingUtil and return the concrete subclass. setViewModel is left
 * abstract for that subclass, which stores the model in mViewModel and schedules a rebind.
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

public abstract class DeviceWidgetRemoteButtonsBinding extends ViewDataBinding {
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

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * button fields are final and assigned only here, so every argument must already be a view from
   * this layout.
   */
  protected DeviceWidgetRemoteButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button widgetRemote1Btn, Button widgetRemote2Btn1, Button widgetRemote2Btn2,
      Button widgetRemote2RockerSwitch1, Button widgetRemote2RockerSwitch2, Button widgetRemote4Btn1,
      Button widgetRemote4Btn2, Button widgetRemote4Btn3, Button widgetRemote4Btn4,
      Button widgetRemote4RockerSwitch1, Button widgetRemote4RockerSwitch2,
      Button widgetRemote4RockerSwitch3, Button widgetRemote4RockerSwitch4) {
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
   * Uses the default DataBindingComponent; attachToRoot follows LayoutInflater, so true adds the
   * inflated view to root and false uses root only for layout parameters.
   */
  @NonNull
  public static DeviceWidgetRemoteButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetRemoteButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetRemoteButtonsBinding>inflateInternal(inflater, R.layout.device_widget_remote_buttons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view is not attached anywhere; the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static DeviceWidgetRemoteButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetRemoteButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetRemoteButtonsBinding>inflateInternal(inflater, R.layout.device_widget_remote_buttons, null, false, component);
  }

  /**
   * The view must be the root of an inflated device_widget_remote_buttons layout, because bind
   * ties the binding to that layout id.
   */
  public static DeviceWidgetRemoteButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceWidgetRemoteButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the returned binding was created for this layout id.
    return (DeviceWidgetRemoteButtonsBinding)bind(component, view, R.layout.device_widget_remote_buttons);
  }
}
