/*
 * Binds the widget_controlless_no_card layout. It exposes the header row and the included header
 * binding, and it holds a nullable WidgetHeaderViewModel. Static inflate and bind factories create
 * the concrete binding through ViewDataBinding. Subclasses implement setViewModel, which schedules
 * a rebind instead of updating views at once.
 */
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
import de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel;

public abstract class WidgetControllessNoCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final DeviceWidgetHeaderBinding headers;

  /**
   * Written by setViewModel in the concrete binding. It is null until a model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected WidgetHeaderViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout. _localFieldCount sizes the base
   * class's table of observed fields, one entry per registration id used by the subclass.
   */
  protected WidgetControllessNoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, DeviceWidgetHeaderBinding headers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headers = headers;
  }

  public abstract void setViewModel(@Nullable WidgetHeaderViewModel viewModel);

  @Nullable
  public WidgetHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetControllessNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload behaves like the deprecated
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetControllessNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetControllessNoCardBinding>inflateInternal(inflater, R.layout.widget_controlless_no_card, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetControllessNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetControllessNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, and the caller
    // must add it to a view hierarchy itself.
    return ViewDataBinding.<WidgetControllessNoCardBinding>inflateInternal(inflater, R.layout.widget_controlless_no_card, null, false, component);
  }

  @NonNull
  public static WidgetControllessNoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetControllessNoCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a widget_controlless_no_card layout, and the result is cast to
    // this type.
    return (WidgetControllessNoCardBinding)bind(component, view, R.layout.widget_controlless_no_card);
  }
}
