/*
 * Declares the bound views and view model slot for the device_details_content layout: three chart
 * labels, a diary button, a progress bar and a line chart view. It also provides factory methods
 * that inflate or bind that layout, and a subclass implements setViewModel.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.chart.CyrazoLineChartView;
import de.cyrazo.homecontrol.viewmodel.DeviceDetailsViewModel;

/**
 * Subclasses fill the view fields through the constructor and implement the binding logic.
 */
public abstract class DeviceDetailsContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView chartLabel1;

  @NonNull
  public final TextView chartLabel2;

  @NonNull
  public final TextView chartLabel3;

  @NonNull
  public final Button deviceBtnDiary;

  @NonNull
  public final ProgressBar deviceDetailsProgress;

  @NonNull
  public final CyrazoLineChartView statistics;

  @Bindable
  protected DeviceDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable slots the subclass will register.
   */
  protected DeviceDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chartLabel1, TextView chartLabel2, TextView chartLabel3, Button deviceBtnDiary,
      ProgressBar deviceDetailsProgress, CyrazoLineChartView statistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLabel1 = chartLabel1;
    this.chartLabel2 = chartLabel2;
    this.chartLabel3 = chartLabel3;
    this.deviceBtnDiary = deviceBtnDiary;
    this.deviceDetailsProgress = deviceDetailsProgress;
    this.statistics = statistics;
  }

  public abstract void setViewModel(@Nullable DeviceDetailsViewModel viewModel);

  @Nullable
  public DeviceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates device_details_content into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<DeviceDetailsContentBinding>inflateInternal(inflater, R.layout.device_details_content, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<DeviceDetailsContentBinding>inflateInternal(inflater, R.layout.device_details_content, null, false, component);
  }

  public static DeviceDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceDetailsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the device_details_content layout; the result is cast to this type.
    return (DeviceDetailsContentBinding)bind(component, view, R.layout.device_details_content);
  }
}
