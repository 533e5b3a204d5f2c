/*
 * Declares the typed binding for the widget_weather layout, exposing its header RelativeLayout and
 * the bound SpecialViewModel. The static inflate and bind overloads all resolve to that layout. A
 * subclass implements setViewModel.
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
import de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel;

public abstract class WidgetWeatherBinding extends ViewDataBinding {
  /**
   * The header is the only view this binding exposes.
   */
  @NonNull
  public final RelativeLayout header;

  @Bindable
  protected SpecialViewModel mViewModel;

  protected WidgetWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header) {
    // _localFieldCount tells the base class how many observer slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setViewModel(@Nullable SpecialViewModel viewModel);

  @Nullable
  public SpecialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetWeatherBinding>inflateInternal(inflater, R.layout.widget_weather, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return ViewDataBinding.<WidgetWeatherBinding>inflateInternal(inflater, R.layout.widget_weather, null, false, component);
  }

  @NonNull
  public static WidgetWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view coming from widget_weather.
    return (WidgetWeatherBinding)bind(component, view, R.layout.widget_weather);
  }
}
