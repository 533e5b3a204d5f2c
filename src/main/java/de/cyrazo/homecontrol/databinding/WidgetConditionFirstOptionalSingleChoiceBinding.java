/*
 * Declares the abstract data binding for the widget_condition_first_optional_single_choice layout.
 * It holds the label and switch views and the WidgetViewModel variable, and its static factories
 * inflate or bind that layout through ViewDataBinding with a binding component. A subclass
 * supplies setViewModel, since this class only declares it.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

abstract public class WidgetConditionFirstOptionalSingleChoiceBinding extends ViewDataBinding {
    // views
    public final TextView sensorLabel;
    public final SwitchCompat sensorSwitch;
    // variables
    @Bindable
    protected WidgetViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
     * already located in the inflated layout.
     */
    protected WidgetConditionFirstOptionalSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView sensorLabel
        , SwitchCompat sensorSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sensorLabel = sensorLabel;
        this.sensorSwitch = sensorSwitch;
    }
    /**
     * Left to the subclass; getViewModel only returns what that implementation stores in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable WidgetViewModel ViewModel);
    @Nullable
    public WidgetViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static WidgetConditionFirstOptionalSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetConditionFirstOptionalSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((WidgetConditionFirstOptionalSingleChoiceBinding)ViewDataBinding.<WidgetConditionFirstOptionalSingleChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_first_optional_single_choice, root, attachToRoot, component));
    }
    @NonNull
    public static WidgetConditionFirstOptionalSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetConditionFirstOptionalSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so no layout params from a container
        // are applied.
        return ((WidgetConditionFirstOptionalSingleChoiceBinding)ViewDataBinding.<WidgetConditionFirstOptionalSingleChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_first_optional_single_choice, null, false, component));
    }
    public static WidgetConditionFirstOptionalSingleChoiceBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetConditionFirstOptionalSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetConditionFirstOptionalSingleChoiceBinding)bind(component, view, R.layout.widget_condition_first_optional_single_choice);
    }

}
