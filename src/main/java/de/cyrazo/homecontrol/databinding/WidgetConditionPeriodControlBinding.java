/*
 * Defines the abstract binding for the period-control layout. It holds four view references
 * (label, switch, unit spinner, value field) and the bindable view model. It also provides static
 * inflate and bind factories, and each of them resolves R.layout.widget_condition_period_control
 * through ViewDataBinding. The concrete subclass fills in setViewModel and the binding logic.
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

public abstract class WidgetConditionPeriodControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final SwitchCompat periodSwitch;

  @NonNull
  public final Spinner periodUnits;

  @NonNull
  public final EditText widgetConditionPeriodValue;

  /**
   * Set through the subclass's setViewModel. getViewModel returns it unchanged and returns null
   * until one is set.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The four views are
   * stored as given and are never reassigned.
   */
  protected WidgetConditionPeriodControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView periodLabel, SwitchCompat periodSwitch, Spinner periodUnits,
      EditText widgetConditionPeriodValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.periodLabel = periodLabel;
    this.periodSwitch = periodSwitch;
    this.periodUnits = periodUnits;
    this.widgetConditionPeriodValue = widgetConditionPeriodValue;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetConditionPeriodControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionPeriodControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionPeriodControlBinding>inflateInternal(inflater, R.layout.widget_condition_period_control, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConditionPeriodControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionPeriodControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached to anything.
    return ViewDataBinding.<WidgetConditionPeriodControlBinding>inflateInternal(inflater, R.layout.widget_condition_period_control, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new one.
   */
  public static WidgetConditionPeriodControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionPeriodControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetConditionPeriodControlBinding)bind(component, view, R.layout.widget_condition_period_control);
  }
}
