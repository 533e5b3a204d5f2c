/*
 * Abstract binding for the widget_condition_i2_choice layout. It exposes the i2Label and i2Switch
 * views and holds the viewModel variable, which subclasses set through setViewModel. Every inflate
 * and bind overload funnels into ViewDataBinding.inflateInternal or bind with that layout id.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class WidgetConditionI2ChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView i2Label;

  @NonNull
  public final SwitchCompat i2Switch;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks.
   */
  protected WidgetConditionI2ChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView i2Label, SwitchCompat i2Switch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.i2Label = i2Label;
    this.i2Switch = i2Switch;
  }

  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetConditionI2ChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionI2ChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<WidgetConditionI2ChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_i2_choice, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConditionI2ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionI2ChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<WidgetConditionI2ChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_i2_choice, null, false, component);
  }

  public static WidgetConditionI2ChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionI2ChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetConditionI2ChoiceBinding)bind(component, view, R.layout.widget_condition_i2_choice);
  }
}
