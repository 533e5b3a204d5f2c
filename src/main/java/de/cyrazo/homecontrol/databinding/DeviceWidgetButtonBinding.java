/*
 * Declares the typed binding for the device_widget_button layout. It exposes the layout's
 * ImageButton and TextView as final fields, holds the bound WidgetViewModel, and offers static
 * factories that inflate the layout or bind an existing view. Each factory without a component
 * argument forwards to its component-taking twin with DataBindingUtil.getDefaultComponent(). A
 * subclass supplies setViewModel and the view updates.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class DeviceWidgetButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnPlay;
    @NonNull
    public final TextView btnRun;
    @Bindable
    protected WidgetViewModel mViewModel;

    /**
     * The subclass passes in the view references after mapping the layout's tagged views, and
     * _localFieldCount sets how many observables it may register.
     */
    protected DeviceWidgetButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnPlay, TextView btnRun) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.btnRun = btnRun;
    }

    public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

    @Nullable
    public WidgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeviceWidgetButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates device_widget_button, attaching it to root only when
        // attachToRoot is true, and returns the binding tied to the new views.
        return ViewDataBinding.<DeviceWidgetButtonBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.device_widget_button, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceWidgetButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false creates the view with no parent.
        return ViewDataBinding.<DeviceWidgetButtonBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.device_widget_button, null, false, component);
    }

    @NonNull
    public static DeviceWidgetButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by the device_widget_button layout id and
        // casts it to this type.
        return (DeviceWidgetButtonBinding)bind(component, view, de.cyrazo.homecontrol.R.layout.device_widget_button);
    }
}
