/*
 * Gives typed access to the single btnPlay button of the device_widget_resetbutton layout and to
 * the WidgetViewModel it is bound to. The static inflate and bind methods pass the layout id to
 * ViewDataBinding or DataBindingUtil and return the concrete subclass, which implements the
 * abstract setViewModel.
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

public abstract class DeviceWidgetResetbuttonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlay;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until a model is
   * given.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * btnPlay is final and assigned only here; _localFieldCount is the number of observables the
   * subclass watches.
   */
  protected DeviceWidgetResetbuttonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DeviceWidgetResetbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetResetbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetResetbuttonBinding>inflateInternal(inflater, R.layout.device_widget_resetbutton, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static DeviceWidgetResetbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetResetbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetResetbuttonBinding>inflateInternal(inflater, R.layout.device_widget_resetbutton, null, false, component);
  }

  /**
   * The view must come from the device_widget_resetbutton layout, because the lookup and the cast
   * depend on that layout id.
   */
  public static DeviceWidgetResetbuttonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceWidgetResetbuttonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceWidgetResetbuttonBinding)bind(component, view, R.layout.device_widget_resetbutton);
  }
}
