/*
 * Declares the abstract binding for the seekbar control layout, exposing two image buttons, two
 * text views and a SeekBar as public fields and keeping the bindable WidgetViewModel for a
 * concrete subclass. Every static inflate and bind factory goes through ViewDataBinding, either
 * inflateInternal or bind, for R.layout.device_widget_seekbar_control, and the forms without a
 * component pass DataBindingUtil's default one.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class DeviceWidgetSeekbarControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSeekbarDown;

  @NonNull
  public final ImageButton btnSeekbarUp;

  @NonNull
  public final TextView setpointLabel;

  @NonNull
  public final TextView setpointValue;

  @NonNull
  public final SeekBar widgetSeekbar;

  /**
   * Protected so the concrete subclass can store it in setViewModel; getViewModel hands back the
   * last stored value, which may be null.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * Views come in already cast by the subclass; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected DeviceWidgetSeekbarControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnSeekbarDown, ImageButton btnSeekbarUp,
      TextView setpointLabel, TextView setpointValue, SeekBar widgetSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeekbarDown = btnSeekbarDown;
    this.btnSeekbarUp = btnSeekbarUp;
    this.setpointLabel = setpointLabel;
    this.setpointValue = setpointValue;
    this.widgetSeekbar = widgetSeekbar;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceWidgetSeekbarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated views are added to root or root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceWidgetSeekbarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceWidgetSeekbarControlBinding>inflateInternal(inflater, R.layout.device_widget_seekbar_control, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWidgetSeekbarControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DeviceWidgetSeekbarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the single-argument form above.
    return ViewDataBinding.<DeviceWidgetSeekbarControlBinding>inflateInternal(inflater, R.layout.device_widget_seekbar_control, null, false, component);
  }

  public static DeviceWidgetSeekbarControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DeviceWidgetSeekbarControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (DeviceWidgetSeekbarControlBinding)bind(component, view, R.layout.device_widget_seekbar_control);
  }
}
