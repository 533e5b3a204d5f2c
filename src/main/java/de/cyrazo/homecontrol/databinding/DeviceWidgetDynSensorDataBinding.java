/*
 * Declares the typed handle for the device_widget_dyn_sensor_data layout: one public value
 * TextView and the bindable DynWidgetElementLabel shown in it. Subclasses supply setData, while
 * the static inflate and bind helpers load or attach that layout and cast the resulting binding to
 * this type.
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

public abstract class DeviceWidgetDynSensorDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView deviceWidgetSensorValue1;
    /**
     * Stays null until setData stores a label object; getData returns it as is.
     */
    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.widget.support.DynWidgetElementLabel mData;

    protected DeviceWidgetDynSensorDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView deviceWidgetSensorValue1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceWidgetSensorValue1 = deviceWidgetSensorValue1;
    }
    public abstract void setData(@Nullable de.cyrazo.homecontrol.viewmodel.widget.support.DynWidgetElementLabel Data);
    @Nullable
    public de.cyrazo.homecontrol.viewmodel.widget.support.DynWidgetElementLabel getData() {
        return mData;
    }
    @NonNull
    public static DeviceWidgetDynSensorDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent, so callers never need the deprecated overload
        // that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetDynSensorDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<DeviceWidgetDynSensorDataBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.device_widget_dyn_sensor_data, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceWidgetDynSensorDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetDynSensorDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root is neither attached nor given layout
        // parameters from a container.
        return ViewDataBinding.<DeviceWidgetDynSensorDataBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.device_widget_dyn_sensor_data, null, false, component);
    }
    @NonNull
    public static DeviceWidgetDynSensorDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetDynSensorDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from device_widget_dyn_sensor_data, because the result is cast to
        // this type.
        return (DeviceWidgetDynSensorDataBinding)bind(component, view, de.cyrazo.homecontrol.R.layout.device_widget_dyn_sensor_data);
    }
}
