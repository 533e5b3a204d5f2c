/*
 * Declares the widgets RecyclerView of the dashboard_tab_content layout along with a bindable
 * DashboardTabViewModel. Static factories either inflate that layout or bind a view that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with the layout
 * id, and every bind overload ends in the library's bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DashboardTabViewModel;

public abstract class DashboardTabContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView widgets;

  @Bindable
  protected DashboardTabViewModel mViewModel;

  protected DashboardTabContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView widgets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.widgets = widgets;
  }

  public abstract void setViewModel(@Nullable DashboardTabViewModel viewModel);

  @Nullable
  public DashboardTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DashboardTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DashboardTabContentBinding)ViewDataBinding.<DashboardTabContentBinding>inflateInternal(inflater, R.layout.dashboard_tab_content, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root view comes back unattached and the caller must place it.
   */
  @NonNull
  public static DashboardTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DashboardTabContentBinding)ViewDataBinding.<DashboardTabContentBinding>inflateInternal(inflater, R.layout.dashboard_tab_content, null, false, bindingComponent);
  }

  /**
   * Use this for a view already inflated from dashboard_tab_content; the layout id selects the
   * binding the library creates.
   */
  public static DashboardTabContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardTabContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DashboardTabContentBinding)bind(bindingComponent, view, R.layout.dashboard_tab_content);
  }
}
