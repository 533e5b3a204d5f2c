/*
 * Declares the typed binding for one sensor condition row: it holds the label, operator button,
 * switch and units views plus the current WidgetViewModel, and offers static factories that either
 * inflate R.layout.widget_condition_multi_level_sensor_5 or attach to an existing view of that
 * layout. setViewModel is abstract and left to a subclass, while getViewModel returns whatever was
 * last stored in mViewModel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetConditionMultiLevelSensor5Binding extends ViewDataBinding {
    @NonNull
    public final TextView sensorLabel;

    @NonNull
    public final Button sensorOp;

    @NonNull
    public final SwitchCompat sensorSwitch;

    @NonNull
    public final TextView sensorUnits;

    /**
     * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
     * model is set, because the constructor never assigns it.
     */
    @Bindable
    protected WidgetViewModel mViewModel;

    /**
     * Receives the four views already located in the inflated layout; the local field count tells
     * the base class how many observable fields a subclass may register listeners on.
     */
    protected WidgetConditionMultiLevelSensor5Binding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView sensorLabel, Button sensorOp, SwitchCompat sensorSwitch,
        TextView sensorUnits) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sensorLabel = sensorLabel;
        this.sensorOp = sensorOp;
        this.sensorSwitch = sensorSwitch;
        this.sensorUnits = sensorUnits;
    }

    public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

    @Nullable
    public WidgetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default binding component; root and
     * attachToRoot are passed through unchanged.
     */
    @NonNull
    public static WidgetConditionMultiLevelSensor5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetConditionMultiLevelSensor5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every caller gets this row's layout whatever root is
        // supplied.
        return ViewDataBinding.<WidgetConditionMultiLevelSensor5Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_5, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetConditionMultiLevelSensor5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetConditionMultiLevelSensor5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // yet.
        return ViewDataBinding.<WidgetConditionMultiLevelSensor5Binding>inflateInternal(inflater, R.layout.widget_condition_multi_level_sensor_5, null, false, component);
    }

    public static WidgetConditionMultiLevelSensor5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetConditionMultiLevelSensor5Binding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that is already inflated from this layout and casts the result to this
        // binding type.
        return (WidgetConditionMultiLevelSensor5Binding)bind(component, view, R.layout.widget_condition_multi_level_sensor_5);
    }
}
