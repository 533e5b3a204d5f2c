/*
 * Gives data binding access to the widget_operation_execute_control layout: an operation spinner,
 * a period-units spinner and a period value field, tied to one WidgetViewModel. The abstract class
 * holds these views and the stored model, and a subclass implements setViewModel to push model
 * values into them. The static inflate and bind methods create an instance for that layout.
 * Callers create the binding first and set the model afterwards; until then getViewModel returns
 * null.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetOperationExecuteControlBinding extends ViewDataBinding {
  @NonNull
  public final Spinner operationExecute;

  @NonNull
  public final Spinner periodUnits;

  @NonNull
  public final EditText periodValue;

  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots that the subclass
   * may register.
   */
  protected WidgetOperationExecuteControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner operationExecute, Spinner periodUnits, EditText periodValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operationExecute = operationExecute;
    this.periodUnits = periodUnits;
    this.periodValue = periodValue;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetOperationExecuteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the new view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static WidgetOperationExecuteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal is given this class's own layout id.
    return (WidgetOperationExecuteControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_operation_execute_control, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WidgetOperationExecuteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view with no parent; the overload passes null and false for root and attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static WidgetOperationExecuteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WidgetOperationExecuteControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_operation_execute_control, null, false, bindingComponent);
  }

  public static WidgetOperationExecuteControlBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from widget_operation_execute_control instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static WidgetOperationExecuteControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WidgetOperationExecuteControlBinding)bind(bindingComponent, view, R.layout.widget_operation_execute_control);
  }
}
