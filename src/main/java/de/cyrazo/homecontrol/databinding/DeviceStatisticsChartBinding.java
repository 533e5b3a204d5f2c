/*
 * Declares the binding type for the device_statistics_chart layout. It exposes the label TextView
 * and the line chart view, and holds the DeviceStatisticsViewModel for a subclass to use. Static
 * inflate and bind factories resolve the layout by its resource id and use DataBindingUtil's
 * default component when none is given.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.chart.CyrazoLineChartView;
import de.cyrazo.homecontrol.viewmodel.DeviceStatisticsViewModel;

/**
 * Abstract: the views are passed in by a subclass constructor, which also decides what
 * setViewModel does with the model.
 */
public abstract class DeviceStatisticsChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView chartLabel1;

  @NonNull
  public final CyrazoLineChartView statistics;

  @Bindable
  protected DeviceStatisticsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the chart implementation
   * passes 0.
   */
  protected DeviceStatisticsChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chartLabel1, CyrazoLineChartView statistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLabel1 = chartLabel1;
    this.statistics = statistics;
  }

  public abstract void setViewModel(@Nullable DeviceStatisticsViewModel viewModel);

  /**
   * Returns the model stored last, or null before any has been set.
   */
  @Nullable
  public DeviceStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads fill in DataBindingUtil's default component and delegate to the
    // Object-typed versions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static DeviceStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.device_statistics_chart; root supplies layout parameters, and attachToRoot
    // decides whether the inflated view is added to it.
    return ViewDataBinding.<DeviceStatisticsChartBinding>inflateInternal(inflater, R.layout.device_statistics_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeviceStatisticsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static DeviceStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DeviceStatisticsChartBinding>inflateInternal(inflater, R.layout.device_statistics_chart, null, false, bindingComponent);
  }

  public static DeviceStatisticsChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static DeviceStatisticsChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds views that already exist; the cast assumes the view was inflated from
    // device_statistics_chart.
    return (DeviceStatisticsChartBinding)bind(bindingComponent, view, R.layout.device_statistics_chart);
  }
}
