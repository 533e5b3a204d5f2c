/*
 * Gives Android data binding access to the widget_generic_controls layout, with one
 * WidgetViewModel and two nullable Boolean flags as its variables. The abstract class holds the
 * extraControls view and the stored variables, and subclasses implement the three setters. The
 * static inflate and bind methods create an instance for that layout. Callers create the binding
 * first and then set the variables. The getters only return what the last setter call stored, so
 * they read null before any set.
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
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetGenericControlsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout extraControls;

  @Bindable
  protected WidgetViewModel mViewModel;

  @Bindable
  protected Boolean mMore;

  @Bindable
  protected Boolean mRemoveBat;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register.
   */
  protected WidgetGenericControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout extraControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraControls = extraControls;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  public abstract void setRemoveBat(@Nullable Boolean removeBat);

  @Nullable
  public Boolean getRemoveBat() {
    return mRemoveBat;
  }

  @NonNull
  public static WidgetGenericControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; with attachToRoot true the new view is
    // added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static WidgetGenericControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal is given this class's own layout id.
    return (WidgetGenericControlsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_generic_controls, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WidgetGenericControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view with no parent; the overload passes null and false for root and attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static WidgetGenericControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WidgetGenericControlsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_generic_controls, null, false, bindingComponent);
  }

  public static WidgetGenericControlsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from widget_generic_controls instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static WidgetGenericControlsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WidgetGenericControlsBinding)bind(bindingComponent, view, R.layout.widget_generic_controls);
  }
}
