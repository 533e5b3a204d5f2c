/*
 * Declares the binding type for the widget_condition_i3_choice layout. It exposes the label and
 * switch as public final fields, holds the view model in mViewModel and leaves setViewModel to a
 * concrete subclass. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with that layout id; the overloads without a component pass DataBindingUtil's default
 * component.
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
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetConditionI3ChoiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView i3Label;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat i3Switch;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a
     * model is set.
     */
    @Bindable
    protected WidgetViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration.
     */
    protected WidgetConditionI3ChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView i3Label
        , androidx.appcompat.widget.SwitchCompat i3Switch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.i3Label = i3Label;
        this.i3Switch = i3Switch;
    }

    public abstract void setViewModel(@Nullable WidgetViewModel ViewModel);

    @Nullable
    public WidgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WidgetConditionI3ChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetConditionI3ChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; root may be null.
        return ViewDataBinding.<WidgetConditionI3ChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_i3_choice, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetConditionI3ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetConditionI3ChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated without layout parameters from a parent and
        // is not attached.
        return ViewDataBinding.<WidgetConditionI3ChoiceBinding>inflateInternal(inflater, R.layout.widget_condition_i3_choice, null, false, component);
    }

    public static WidgetConditionI3ChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetConditionI3ChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // This expects a view inflated from widget_condition_i3_choice; the result is cast to this
        // type.
        return (WidgetConditionI3ChoiceBinding)bind(component, view, R.layout.widget_condition_i3_choice);
    }
}
