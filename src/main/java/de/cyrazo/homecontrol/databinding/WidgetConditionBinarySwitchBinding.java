/*
 * Builds the typed binding for the widget_condition_binary_switch layout. It exposes the label
 * TextView and the SwitchCompat as final fields and holds the bindable WidgetViewModel. Every
 * static inflate and bind variant ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetConditionBinarySwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView binaryChoiceLabel;

  @NonNull
  public final SwitchCompat binarySwitchSwitch;

  /**
   * Written by setViewModel in WidgetConditionBinarySwitchBindingImpl and returned as is by
   * getViewModel; it stays null until a model is set.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout, and _localFieldCount tells the base
   * class how many observable slots updateRegistration may use.
   */
  protected WidgetConditionBinarySwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView binaryChoiceLabel, SwitchCompat binarySwitchSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binaryChoiceLabel = binaryChoiceLabel;
    this.binarySwitchSwitch = binarySwitchSwitch;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetConditionBinarySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetConditionBinarySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree only takes root's layout params and is not added
    // to root.
    return ViewDataBinding.<WidgetConditionBinarySwitchBinding>inflateInternal(inflater, R.layout.widget_condition_binary_switch, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConditionBinarySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetConditionBinarySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionBinarySwitchBinding>inflateInternal(inflater, R.layout.widget_condition_binary_switch, null, false, component);
  }

  @NonNull
  public static WidgetConditionBinarySwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetConditionBinarySwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the widget_condition_binary_switch layout.
    return (WidgetConditionBinarySwitchBinding)bind(component, view, R.layout.widget_condition_binary_switch);
  }
}
