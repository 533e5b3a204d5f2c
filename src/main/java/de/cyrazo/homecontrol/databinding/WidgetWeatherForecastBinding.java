/*
 * Abstract binding for a single forecast tile. It exposes five views as final fields and keeps the
 * view model and one WeatherForecast as bindable state. The concrete subclass supplies the
 * setters. Every static factory ends in inflateInternal or bind against the
 * widget_weather_forecast layout.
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
import de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel;

public abstract class WidgetWeatherForecastBinding extends ViewDataBinding {
  @NonNull
  public final View centerGuide;

  @NonNull
  public final ImageView conditionIcon;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  /**
   * Only the subclass setters write these fields. The getters return whatever was last set, or
   * null before any set.
   */
  @Bindable
  protected SpecialViewModel mViewModel;

  @Bindable
  protected SpecialViewModel.WeatherForecast mForecast;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register. The view
   * arguments arrive in the order the subclass pulls them from its bindings array.
   */
  protected WidgetWeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerGuide, ImageView conditionIcon, TextView day, TextView max, TextView min) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuide = centerGuide;
    this.conditionIcon = conditionIcon;
    this.day = day;
    this.max = max;
    this.min = min;
  }

  public abstract void setViewModel(@Nullable SpecialViewModel viewModel);

  @Nullable
  public SpecialViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setForecast(@Nullable SpecialViewModel.WeatherForecast forecast);

  @Nullable
  public SpecialViewModel.WeatherForecast getForecast() {
    return mForecast;
  }

  @NonNull
  public static WidgetWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fill in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<WidgetWeatherForecastBinding>inflateInternal(inflater, R.layout.widget_weather_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the tile comes back detached from any parent.
    return ViewDataBinding.<WidgetWeatherForecastBinding>inflateInternal(inflater, R.layout.widget_weather_forecast, null, false, component);
  }

  public static WidgetWeatherForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetWeatherForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout's id and casts the result to this type.
    return (WidgetWeatherForecastBinding)bind(component, view, R.layout.widget_weather_forecast);
  }
}
