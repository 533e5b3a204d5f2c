/*
 * Declares the typed binding for the device_widget_color_picker layout. It exposes the layout's
 * decrease and increase ImageButtons and its color-picker Button as final fields, and holds the
 * bound WidgetViewModel. Static inflate and bind factories produce an instance of this type from
 * the layout or from an already inflated view. Those without a component argument forward to their
 * twins with DataBindingUtil.getDefaultComponent(), and a subclass supplies setViewModel and the
 * view updates.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class DeviceWidgetColorPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton widgetActuatorBtnDecrease;
    @NonNull
    public final ImageButton widgetActuatorBtnIncrease;
    @NonNull
    public final Button widgetColorPicker;
    @Bindable
    protected WidgetViewModel mViewModel;

    /**
     * The subclass passes in the three view references after mapping the layout's tagged views,
     * and _localFieldCount sets how many observables it may register.
     */
    protected DeviceWidgetColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton widgetActuatorBtnDecrease, ImageButton widgetActuatorBtnIncrease, Button widgetColorPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetActuatorBtnDecrease = widgetActuatorBtnDecrease;
        this.widgetActuatorBtnIncrease = widgetActuatorBtnIncrease;
        this.widgetColorPicker = widgetColorPicker;
    }

    public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

    @Nullable
    public WidgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeviceWidgetColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates device_widget_color_picker, attaching it to root only when
        // attachToRoot is true, and returns the binding tied to the new views.
        return ViewDataBinding.<DeviceWidgetColorPickerBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.device_widget_color_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceWidgetColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false creates the view with no parent.
        return ViewDataBinding.<DeviceWidgetColorPickerBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.device_widget_color_picker, null, false, component);
    }

    @NonNull
    public static DeviceWidgetColorPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by the device_widget_color_picker layout id
        // and casts it to this type.
        return (DeviceWidgetColorPickerBinding)bind(component, view, de.cyrazo.homecontrol.R.layout.device_widget_color_picker);
    }
}
