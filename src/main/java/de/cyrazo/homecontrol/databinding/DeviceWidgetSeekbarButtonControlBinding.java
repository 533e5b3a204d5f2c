/*
 * Declares the abstract binding for the seekbar button control layout, exposing its five buttons
 * as public fields and holding the bindable WidgetViewModel. Its static inflate and bind factories
 * all end in ViewDataBinding's inflateInternal or bind for
 * R.layout.device_widget_seekbar_button_control, while a concrete subclass supplies setViewModel
 * and the actual binding logic.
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

public abstract class DeviceWidgetSeekbarButtonControlBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSeekbar1;

  @NonNull
  public final Button btnSeekbar2;

  @NonNull
  public final Button btnSeekbar3;

  @NonNull
  public final Button btnSeekbar4;

  @NonNull
  public final Button btnSeekbar5;

  /**
   * Protected so the concrete subclass can assign it in setViewModel; getViewModel returns
   * whatever was last stored, possibly null.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * The buttons arrive already cast by the subclass; _localFieldCount is the number of observable
   * slots that subclass will register.
   */
  protected DeviceWidgetSeekbarButtonControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSeekbar1, Button btnSeekbar2, Button btnSeekbar3,
      Button btnSeekbar4, Button btnSeekbar5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeekbar1 = btnSeekbar1;
    this.btnSeekbar2 = btnSeekbar2;
    this.btnSeekbar3 = btnSeekbar3;
    this.btnSeekbar4 = btnSeekbar4;
    this.btnSeekbar5 = btnSeekbar5;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetSeekbarButtonControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated views
    // are added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceWidgetSeekbarButtonControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetSeekbarButtonControlBinding>inflateInternal(inflater, R.layout.device_widget_seekbar_button_control, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetSeekbarButtonControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceWidgetSeekbarButtonControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetSeekbarButtonControlBinding>inflateInternal(inflater, R.layout.device_widget_seekbar_button_control, null, false, component);
  }

  public static DeviceWidgetSeekbarButtonControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DeviceWidgetSeekbarButtonControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (DeviceWidgetSeekbarButtonControlBinding)bind(component, view, R.layout.device_widget_seekbar_button_control);
  }
}
