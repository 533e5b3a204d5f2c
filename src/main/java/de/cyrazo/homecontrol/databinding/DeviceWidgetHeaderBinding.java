/*
 * Typed view holder for the device_widget_header layout. It exposes the icon, location, name,
 * revealIcon and sensor views and holds two bindable variables: a WidgetHeaderViewModel and a
 * preventClick flag. Both setters are abstract and left to a subclass that applies them to the
 * views; the getters only return the stored fields. Every static inflate and bind method resolves
 * to device_widget_header, and the overloads without a component argument pass the default one.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.IconRevealView;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel;

public abstract class DeviceWidgetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final IconRevealView revealIcon;

  @NonNull
  public final TextView sensor;

  @Bindable
  protected WidgetHeaderViewModel mViewModel;

  /**
   * This is a primitive, so it reads false until setPreventClick stores a value.
   */
  @Bindable
  protected boolean mPreventClick;

  /**
   * The five views arrive already located and are stored unchanged. _localFieldCount goes to the
   * base class, which sizes its listener slots from it.
   */
  protected DeviceWidgetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView location, TextView name, IconRevealView revealIcon, TextView sensor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.location = location;
    this.name = name;
    this.revealIcon = revealIcon;
    this.sensor = sensor;
  }

  public abstract void setViewModel(@Nullable WidgetHeaderViewModel viewModel);

  @Nullable
  public WidgetHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPreventClick(boolean preventClick);

  public boolean getPreventClick() {
    return mPreventClick;
  }

  @NonNull
  public static DeviceWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetHeaderBinding>inflateInternal(inflater, R.layout.device_widget_header, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a ViewGroup.
    return ViewDataBinding.<DeviceWidgetHeaderBinding>inflateInternal(inflater, R.layout.device_widget_header, null, false, component);
  }

  public static DeviceWidgetHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceWidgetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is device_widget_header.
    return (DeviceWidgetHeaderBinding)bind(component, view, R.layout.device_widget_header);
  }
}
