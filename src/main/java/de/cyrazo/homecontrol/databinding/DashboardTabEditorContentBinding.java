/*
 * Declares the views of the dashboard_tab_editor_content layout and a bindable
 * DashboardTabEditorViewModel. Static factories either inflate that layout or bind a view already
 * inflated from it. The views are six LinearLayout sections, a ResetEditText for the name and a
 * SwitchCompat for weather. The constructor stores them unchanged in public final fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and every bind
 * overload ends in the library's bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.ResetEditText;
import de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel;

public abstract class DashboardTabEditorContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dashboardTabEditorDevicesWidget;

  @NonNull
  public final LinearLayout dashboardTabEditorGroupsWidget;

  @NonNull
  public final ResetEditText dashboardTabEditorName;

  @NonNull
  public final LinearLayout dashboardTabEditorNotificationsWidget;

  @NonNull
  public final LinearLayout dashboardTabEditorRulesWidget;

  @NonNull
  public final LinearLayout dashboardTabEditorScenesWidget;

  @NonNull
  public final LinearLayout dashboardTabEditorSchedulesWidget;

  @NonNull
  public final SwitchCompat dashboardTabEditorWeatherSwitch;

  @Bindable
  protected DashboardTabEditorViewModel mViewModel;

  /**
   * The views are stored as given, without null checks. Because the fields are final, a binding
   * keeps the same views for its whole life.
   */
  protected DashboardTabEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dashboardTabEditorDevicesWidget,
      LinearLayout dashboardTabEditorGroupsWidget, ResetEditText dashboardTabEditorName,
      LinearLayout dashboardTabEditorNotificationsWidget,
      LinearLayout dashboardTabEditorRulesWidget, LinearLayout dashboardTabEditorScenesWidget,
      LinearLayout dashboardTabEditorSchedulesWidget, SwitchCompat dashboardTabEditorWeatherSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardTabEditorDevicesWidget = dashboardTabEditorDevicesWidget;
    this.dashboardTabEditorGroupsWidget = dashboardTabEditorGroupsWidget;
    this.dashboardTabEditorName = dashboardTabEditorName;
    this.dashboardTabEditorNotificationsWidget = dashboardTabEditorNotificationsWidget;
    this.dashboardTabEditorRulesWidget = dashboardTabEditorRulesWidget;
    this.dashboardTabEditorScenesWidget = dashboardTabEditorScenesWidget;
    this.dashboardTabEditorSchedulesWidget = dashboardTabEditorSchedulesWidget;
    this.dashboardTabEditorWeatherSwitch = dashboardTabEditorWeatherSwitch;
  }

  /**
   * Abstract so that each concrete binding decides whether setting a model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DashboardTabEditorViewModel viewModel);

  @Nullable
  public DashboardTabEditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DashboardTabEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardTabEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DashboardTabEditorContentBinding)ViewDataBinding.<DashboardTabEditorContentBinding>inflateInternal(inflater, R.layout.dashboard_tab_editor_content, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static DashboardTabEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardTabEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DashboardTabEditorContentBinding)ViewDataBinding.<DashboardTabEditorContentBinding>inflateInternal(inflater, R.layout.dashboard_tab_editor_content, null, false, bindingComponent);
  }

  /**
   * Use this for a view already inflated from dashboard_tab_editor_content; the layout id selects
   * the binding the library creates.
   */
  public static DashboardTabEditorContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardTabEditorContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DashboardTabEditorContentBinding)bind(bindingComponent, view, R.layout.dashboard_tab_editor_content);
  }
}
