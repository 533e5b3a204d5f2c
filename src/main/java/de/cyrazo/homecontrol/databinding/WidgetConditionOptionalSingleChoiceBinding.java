/*
 * Typed handle for the optional single-choice condition row: it exposes the label and switch views
 * and the bound WidgetViewModel, and offers static factories that inflate or bind the layout. Each
 * short factory passes the default binding component to its longer counterpart. The longer
 * counterpart hands this layout's id to the shared inflate or bind helper of ViewDataBinding.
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

public abstract class WidgetConditionOptionalSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView sensorLabel;

  @NonNull
  public final SwitchCompat sensorSwitch;

  @Bindable
  protected WidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks (the subclass passes
   * 6); the two views come from its view lookup.
   */
  protected WidgetConditionOptionalSingleChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sensorLabel, SwitchCompat sensorSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorLabel = sensorLabel;
    this.sensorSwitch = sensorSwitch;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted, and the subclass then
   * treats every observable of the model as absent.
   */
  public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

  @Nullable
  public WidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetConditionOptionalSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionOptionalSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionOptionalSingleChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_optional_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConditionOptionalSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated row is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConditionOptionalSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetConditionOptionalSingleChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_optional_single_choice, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the layout id tells the base class which
   * binding type to build.
   */
  public static WidgetConditionOptionalSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConditionOptionalSingleChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetConditionOptionalSingleChoiceBinding)bind(component, view, R.layout.widget_condition_optional_single_choice);
  }
}
