/*
 * Declares the binding type for the home_control_locations_content layout, exposing the locations
 * RecyclerView and the bindable HomeControlLocationsViewModel. Its static factories inflate that
 * layout or bind an existing view, and return the concrete binding the data binding library builds
 * for it. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which does the inflation or
 * lookup.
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

public abstract class HomeControlLocationsContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView locations;

    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.HomeControlLocationsViewModel mViewModel;

    /**
     * Subclasses pass the RecyclerView found while mapping the layout, plus the number of
     * observable fields they watch.
     */
    protected HomeControlLocationsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView locations) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locations = locations;
    }

    /**
     * The concrete binding stores the model and schedules a rebind that re-reads the model's
     * refresh state and listener.
     */
    public abstract void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlLocationsViewModel viewModel);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.HomeControlLocationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeControlLocationsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlLocationsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeControlLocationsContentBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.home_control_locations_content, root, attachToRoot, component);
    }
    @NonNull
    public static HomeControlLocationsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlLocationsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeControlLocationsContentBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.home_control_locations_content, null, false, component);
    }
    @NonNull
    public static HomeControlLocationsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlLocationsContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeControlLocationsContentBinding)bind(component, view, de.cyrazo.homecontrol.R.layout.home_control_locations_content);
    }
}
