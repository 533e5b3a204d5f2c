/*
 * Declares the binding contract for the dashboard_content layout. It exposes the swipe-refresh
 * container and the ViewPager as public fields, plus a bindable DashboardViewModel slot and static
 * factories. The inflate overloads inflate the layout and return its binding, and bind attaches a
 * binding to a view that is already inflated. The overloads without a component argument pass the
 * default binding component. setViewModel is abstract, so a subclass decides how a new view model
 * reaches the views.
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
import androidx.viewpager.widget.ViewPager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.DashboardViewModel;

public abstract class DashboardContentBinding extends ViewDataBinding {
    /**
     * Returned by getViewModel; null until a subclass's setViewModel stores a view model.
     */
    @Bindable
    protected DashboardViewModel mViewModel;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout dashboardSwipeRefresh;
    @NonNull
    public final ViewPager pager;

    /**
     * _localFieldCount is the number of observables the subclass can register.
     */
    protected DashboardContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout dashboardSwipeRefresh, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardSwipeRefresh = dashboardSwipeRefresh;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DashboardViewModel viewModel);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.DashboardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DashboardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dashboard_content under root. When attachToRoot is
        // false, root only supplies layout parameters.
        return ViewDataBinding.<DashboardContentBinding>inflateInternal(inflater, R.layout.dashboard_content, root, attachToRoot, component);
    }
    @NonNull
    public static DashboardContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<DashboardContentBinding>inflateInternal(inflater, R.layout.dashboard_content, null, false, component);
    }
    @NonNull
    public static DashboardContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dashboard_content.
        return (DashboardContentBinding)bind(component, view, R.layout.dashboard_content);
    }
}
