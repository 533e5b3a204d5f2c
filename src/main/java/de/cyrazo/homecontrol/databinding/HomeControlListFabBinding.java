/*
 * Declares the binding type for the home_control_list_fab layout, holding the floating action
 * button and the bindable list view model. Its static factories either inflate that layout or
 * attach to an already inflated view, and return the concrete binding the data binding library
 * creates for it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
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

public abstract class HomeControlListFabBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton homeControlListFab;

    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding listens to.
     */
    protected HomeControlListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.floatingactionbutton.FloatingActionButton homeControlListFab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeControlListFab = homeControlListFab;
    }

    /**
     * The concrete binding stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel viewModel);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeControlListFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlListFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeControlListFabBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.home_control_list_fab, root, attachToRoot, component);
    }
    @NonNull
    public static HomeControlListFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlListFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeControlListFabBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.home_control_list_fab, null, false, component);
    }
    @NonNull
    public static HomeControlListFabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlListFabBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeControlListFabBinding)bind(component, view, de.cyrazo.homecontrol.R.layout.home_control_list_fab);
    }
}
