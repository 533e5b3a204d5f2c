/*
 * Declares the binding for the battery-level widget layout: public handles to its more-button
 * image and its progress bar, three bindable variables (more, removeBat and a WidgetViewModel),
 * and static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.device_widget_battery_level, and each bind overload passes that layout id along and
 * casts the result to this type. The setters are abstract; DeviceWidgetBatteryLevelBindingImpl
 * below implements them and writes the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class DeviceWidgetBatteryLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Null is allowed: the Impl treats a null more as false for btnMore and the icon, and as
   * not-more for the two text views.
   */
  @Bindable
  protected Boolean mMore;

  /**
   * A null value behaves like false, so the layout root stays VISIBLE unless this is true.
   */
  @Bindable
  protected Boolean mRemoveBat;

  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount is the number of
   * observable slots the subclass watches.
   */
  protected DeviceWidgetBatteryLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMore, ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.progressBar2 = progressBar2;
  }

  /**
   * In DeviceWidgetBatteryLevelBindingImpl this stores the value, sets a dirty bit and schedules a
   * rebind, so the views change later and not during the call.
   */
  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  public abstract void setRemoveBat(@Nullable Boolean removeBat);

  @Nullable
  public Boolean getRemoveBat() {
    return mRemoveBat;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetBatteryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null when the
    // caller attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated.
   */
  @NonNull
  @Deprecated
  public static DeviceWidgetBatteryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetBatteryLevelBinding>inflateInternal(inflater, R.layout.device_widget_battery_level, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetBatteryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated.
   */
  @NonNull
  @Deprecated
  public static DeviceWidgetBatteryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetBatteryLevelBinding>inflateInternal(inflater, R.layout.device_widget_battery_level, null, false, component);
  }

  /**
   * The view must come from the device_widget_battery_level layout, because that layout id is
   * passed on and the result is cast to this type.
   */
  public static DeviceWidgetBatteryLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated.
   */
  @Deprecated
  public static DeviceWidgetBatteryLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceWidgetBatteryLevelBinding)bind(component, view, R.layout.device_widget_battery_level);
  }
}
