/*
 * Gives typed access to the views of the rule_editor_widget_picker_content layout and to the
 * RuleEditorWidgetPickerViewModel bound to it. The six picker rows and the widget container are
 * public final views, filled in once by the constructor. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id. Both bind overloads go through the
 * library's layout-id lookup. A subclass supplies setViewModel and does the work of pushing model
 * values onto the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel;

public abstract class RuleEditorWidgetPickerContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ruleEditorPickerDevicesWidget;

  @NonNull
  public final LinearLayout ruleEditorPickerGroupsWidget;

  @NonNull
  public final LinearLayout ruleEditorPickerNotificationsWidget;

  @NonNull
  public final LinearLayout ruleEditorPickerRulesWidget;

  @NonNull
  public final LinearLayout ruleEditorPickerScenesWidget;

  @NonNull
  public final LinearLayout ruleEditorPickerSchedulesWidget;

  @NonNull
  public final FrameLayout widgetContainer;

  @Bindable
  protected RuleEditorWidgetPickerViewModel mViewModel;

  protected RuleEditorWidgetPickerContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ruleEditorPickerDevicesWidget,
      LinearLayout ruleEditorPickerGroupsWidget, LinearLayout ruleEditorPickerNotificationsWidget,
      LinearLayout ruleEditorPickerRulesWidget, LinearLayout ruleEditorPickerScenesWidget,
      LinearLayout ruleEditorPickerSchedulesWidget, FrameLayout widgetContainer) {
    // _localFieldCount is the number of observable slots the subclass watches, and the base class
    // sizes its listener table from it. The views arrive already located in the inflated tree, so
    // the constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleEditorPickerDevicesWidget = ruleEditorPickerDevicesWidget;
    this.ruleEditorPickerGroupsWidget = ruleEditorPickerGroupsWidget;
    this.ruleEditorPickerNotificationsWidget = ruleEditorPickerNotificationsWidget;
    this.ruleEditorPickerRulesWidget = ruleEditorPickerRulesWidget;
    this.ruleEditorPickerScenesWidget = ruleEditorPickerScenesWidget;
    this.ruleEditorPickerSchedulesWidget = ruleEditorPickerSchedulesWidget;
    this.widgetContainer = widgetContainer;
  }

  /**
   * A subclass implements this. Besides storing the model, it is expected to mark the binding
   * dirty so the views refresh on the next binding pass.
   */
  public abstract void setViewModel(@Nullable RuleEditorWidgetPickerViewModel viewModel);

  @Nullable
  public RuleEditorWidgetPickerViewModel getViewModel() {
    // Returns null until setViewModel has been called, and again after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static RuleEditorWidgetPickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RuleEditorWidgetPickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated root
    // view, but the view is not added to root.
    return ViewDataBinding.<RuleEditorWidgetPickerContentBinding>inflateInternal(inflater, R.layout.rule_editor_widget_picker_content, root, attachToRoot, component);
  }

  @NonNull
  public static RuleEditorWidgetPickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RuleEditorWidgetPickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root view gets no layout parameters from a parent and
    // is left unattached.
    return ViewDataBinding.<RuleEditorWidgetPickerContentBinding>inflateInternal(inflater, R.layout.rule_editor_widget_picker_content, null, false, component);
  }

  public static RuleEditorWidgetPickerContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RuleEditorWidgetPickerContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from rule_editor_widget_picker_content, because
    // the library chooses the binding class by that layout id.
    return (RuleEditorWidgetPickerContentBinding)bind(component, view, R.layout.rule_editor_widget_picker_content);
  }
}
