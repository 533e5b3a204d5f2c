/*
 * Declares the views of the dashboard_pager_indicator layout, a CircleIndicator and a
 * DashboardIndicatorTitle, along with a bindable DashboardViewModel. Static factories either
 * inflate that layout or bind a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in the library's bind with the
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass implements setViewModel.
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

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DashboardViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class DashboardPagerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final de.cyrazo.homecontrol.ui.view.DashboardIndicatorTitle titleIndicator;

  @Bindable
  protected DashboardViewModel mViewModel;

  protected DashboardPagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator,
      de.cyrazo.homecontrol.ui.view.DashboardIndicatorTitle titleIndicator) {
    // _localFieldCount is the number of observables that the subclass tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.titleIndicator = titleIndicator;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DashboardPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DashboardPagerIndicatorBinding)ViewDataBinding.<DashboardPagerIndicatorBinding>inflateInternal(inflater, R.layout.dashboard_pager_indicator, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root view is not attached anywhere
   * and the caller must add it.
   */
  @NonNull
  public static DashboardPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DashboardPagerIndicatorBinding)ViewDataBinding.<DashboardPagerIndicatorBinding>inflateInternal(inflater, R.layout.dashboard_pager_indicator, null, false, bindingComponent);
  }

  /**
   * Use this for a view already inflated from dashboard_pager_indicator. The layout id tells the
   * library which binding to create for the view.
   */
  public static DashboardPagerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardPagerIndicatorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DashboardPagerIndicatorBinding)bind(bindingComponent, view, R.layout.dashboard_pager_indicator);
  }
}
