/*
 * Declares the binding type for the device_statistics_content layout. It exposes the LinearLayout
 * container and holds a DeviceStatisticsViewModel for a subclass. Static inflate and bind
 * factories resolve the layout by its resource id and fall back to DataBindingUtil's default
 * component.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DeviceStatisticsViewModel;

/**
 * container is the only public view; a subclass hands it in, while the root view is kept by the
 * base class.
 */
public abstract class DeviceStatisticsContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected DeviceStatisticsViewModel mViewModel;

  /**
   * The content implementation passes 0 for _localFieldCount, as it watches no observables.
   */
  protected DeviceStatisticsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable DeviceStatisticsViewModel viewModel);

  /**
   * Null until setViewModel has stored a model.
   */
  @Nullable
  public DeviceStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceStatisticsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static DeviceStatisticsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout parameters; attachToRoot decides whether the inflated view is added to
    // it.
    return ViewDataBinding.<DeviceStatisticsContentBinding>inflateInternal(inflater, R.layout.device_statistics_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeviceStatisticsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static DeviceStatisticsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<DeviceStatisticsContentBinding>inflateInternal(inflater, R.layout.device_statistics_content, null, false, bindingComponent);
  }

  public static DeviceStatisticsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static DeviceStatisticsContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from device_statistics_content.
    return (DeviceStatisticsContentBinding)bind(bindingComponent, view, R.layout.device_statistics_content);
  }
}
