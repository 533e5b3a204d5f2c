/*
 * Declares the typed handle for the device_widget_error_field layout, which exposes no view fields
 * and holds only a bindable WidgetHeaderViewModel. Subclasses supply setViewModel, while the
 * static inflate and bind helpers load or attach that layout and cast the result to this type.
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

public abstract class DeviceWidgetErrorFieldBinding extends ViewDataBinding {
    /**
     * Stays null until setViewModel stores a value; getViewModel returns it as is.
     */
    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel mViewModel;

    protected DeviceWidgetErrorFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is the number of observable slots the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel ViewModel);
    @Nullable
    public de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DeviceWidgetErrorFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent, so the deprecated overload with a component
        // is not needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetErrorFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<DeviceWidgetErrorFieldBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.device_widget_error_field, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceWidgetErrorFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetErrorFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is not attached to anything.
        return ViewDataBinding.<DeviceWidgetErrorFieldBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.device_widget_error_field, null, false, component);
    }
    @NonNull
    public static DeviceWidgetErrorFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetErrorFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from device_widget_error_field, because the result is cast to this
        // type.
        return (DeviceWidgetErrorFieldBinding)bind(component, view, de.cyrazo.homecontrol.R.layout.device_widget_error_field);
    }
}
