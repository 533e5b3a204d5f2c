/*
 * Typed handle for the overload condition row: it holds the overload label and switch views plus
 * the bound WidgetViewModel, and provides static inflate and bind factories. Short factories add
 * the default binding component and forward to the longer ones. The longer ones pass this layout's
 * id to the shared ViewDataBinding helpers.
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

public abstract class WidgetConditionOverloadChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView overloadLabel;

  @NonNull
  public final SwitchCompat overloadSwitch;

  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * The subclass supplies its observable slot count and the two views it found in the inflated
   * tree.
   */
  protected WidgetConditionOverloadChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView overloadLabel, SwitchCompat overloadSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overloadLabel = overloadLabel;
    this.overloadSwitch = overloadSwitch;
  }

  /**
   * A subclass must store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetConditionOverloadChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only provides layout parameters; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionOverloadChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionOverloadChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_overload_choice, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConditionOverloadChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionOverloadChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionOverloadChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_overload_choice, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used.
   */
  public static WidgetConditionOverloadChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionOverloadChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view.
    return (WidgetConditionOverloadChoiceBinding)bind(component, view, R.layout.widget_condition_overload_choice);
  }
}
