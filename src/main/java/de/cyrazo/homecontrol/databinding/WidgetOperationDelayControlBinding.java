/*
 * Gives data binding access to the widget_operation_delay_control layout: a label, an on/off
 * switch, a units spinner and a value field, all tied to one WidgetViewModel.
 * WidgetOperationDelayControlBindingImpl supplies setViewModel and keeps the views and the model
 * in step. The static inflate and bind methods create instances for the layout. While no model is
 * set, the Impl shows defaults: the switch is unchecked, the spinner and field are hidden, and the
 * controls are enabled.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetOperationDelayControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView delayLabel;

  @NonNull
  public final SwitchCompat delaySwitch;

  @NonNull
  public final Spinner delayUnits;

  @NonNull
  public final EditText widgetOperationDelayValue;

  @Bindable
  protected WidgetViewModel mViewModel;

  protected WidgetOperationDelayControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView delayLabel, SwitchCompat delaySwitch, Spinner delayUnits,
      EditText widgetOperationDelayValue) {
    // _localFieldCount is the number of observable slots the subclass registers; the Impl passes
    // 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.delayLabel = delayLabel;
    this.delaySwitch = delaySwitch;
    this.delayUnits = delayUnits;
    this.widgetOperationDelayValue = widgetOperationDelayValue;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetOperationDelayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static WidgetOperationDelayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WidgetOperationDelayControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_operation_delay_control, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WidgetOperationDelayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view with no parent; the overload passes null and false for root and attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static WidgetOperationDelayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WidgetOperationDelayControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_operation_delay_control, null, false, bindingComponent);
  }

  public static WidgetOperationDelayControlBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from widget_operation_delay_control.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static WidgetOperationDelayControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WidgetOperationDelayControlBinding)bind(bindingComponent, view, R.layout.widget_operation_delay_control);
  }
}
