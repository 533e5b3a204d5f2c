/*
 * Declares the binding contract for the dashboard_fab layout. It exposes a floating action button
 * and the progress circle view that wraps it as public fields, plus a bindable DashboardViewModel
 * slot. The static inflate overloads inflate dashboard_fab and return its binding, and bind
 * attaches one to a view that is already inflated. The overloads without a component argument pass
 * the default binding component. setViewModel is abstract, and getViewModel returns whatever a
 * subclass stored, or null before that.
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

public abstract class DashboardFabBinding extends ViewDataBinding {
    @NonNull
    public final com.github.jorgecastilloprz.FABProgressCircle dashboardAddProgress;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton dashboardFab;
    /**
     * Null until a subclass's setViewModel stores a view model.
     */
    @Bindable
    protected DashboardViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass can register.
     */
    protected DashboardFabBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.jorgecastilloprz.FABProgressCircle dashboardAddProgress, com.google.android.material.floatingactionbutton.FloatingActionButton dashboardFab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardAddProgress = dashboardAddProgress;
        this.dashboardFab = dashboardFab;
    }

    public abstract void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DashboardViewModel viewModel);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.DashboardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DashboardFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dashboard_fab under root. When attachToRoot is false,
        // root only supplies layout parameters.
        return ViewDataBinding.<DashboardFabBinding>inflateInternal(inflater, R.layout.dashboard_fab, root, attachToRoot, component);
    }
    @NonNull
    public static DashboardFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<DashboardFabBinding>inflateInternal(inflater, R.layout.dashboard_fab, null, false, component);
    }
    @NonNull
    public static DashboardFabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardFabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dashboard_fab.
        return (DashboardFabBinding)bind(component, view, R.layout.dashboard_fab);
    }
}
