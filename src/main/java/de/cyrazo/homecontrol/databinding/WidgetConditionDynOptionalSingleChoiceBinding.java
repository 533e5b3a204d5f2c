/*
 * Builds the typed binding for the widget_condition_dyn_optional_single_choice layout. It exposes
 * the label TextView, Spinner, SwitchCompat and DeletableEditText as final fields and holds a
 * bindable DynSingleChoice in mData. Every inflate and bind variant ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The data setter is abstract, so values are
 * set through a concrete subclass.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.viewmodel.widget.support.DynSingleChoice;

public abstract class WidgetConditionDynOptionalSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView sensorLabel;

  @NonNull
  public final Spinner sensorSpinner;

  @NonNull
  public final SwitchCompat sensorSwitch;

  @NonNull
  public final DeletableEditText sensorValue;

  /**
   * Null until setData stores a value; getData returns it unchanged.
   */
  @Bindable
  protected DynSingleChoice mData;

  /**
   * The four views are handed in already found in the inflated layout. _localFieldCount tells the
   * base class how many observable slots a subclass may register.
   */
  protected WidgetConditionDynOptionalSingleChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sensorLabel, Spinner sensorSpinner,
      SwitchCompat sensorSwitch, DeletableEditText sensorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorLabel = sensorLabel;
    this.sensorSpinner = sensorSpinner;
    this.sensorSwitch = sensorSwitch;
    this.sensorValue = sensorValue;
  }

  public abstract void setData(@Nullable DynSingleChoice data);

  @Nullable
  public DynSingleChoice getData() {
    return mData;
  }

  @NonNull
  public static WidgetConditionDynOptionalSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetConditionDynOptionalSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // params.
    return ViewDataBinding.<WidgetConditionDynOptionalSingleChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_dyn_optional_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConditionDynOptionalSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetConditionDynOptionalSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout params and stays detached
    // until the caller adds it.
    return ViewDataBinding.<WidgetConditionDynOptionalSingleChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_dyn_optional_single_choice, null, false, component);
  }

  @NonNull
  public static WidgetConditionDynOptionalSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetConditionDynOptionalSingleChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the widget_condition_dyn_optional_single_choice
    // layout.
    return (WidgetConditionDynOptionalSingleChoiceBinding)bind(component, view, R.layout.widget_condition_dyn_optional_single_choice);
  }
}
