/*
 * Abstract data-binding base for the single-choice widget layout, holding its label TextView and
 * the bindable view model that a subclass sets through setViewModel. The static inflate and bind
 * factories create or attach bindings for R.layout.device_widget_single_choice, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class DeviceWidgetSingleChoiceBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView setpointLabel;

    @Bindable
    protected WidgetViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes the observable registration
     * slots of the concrete subclass.
     */
    protected DeviceWidgetSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView setpointLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setpointLabel = setpointLabel;
    }

    /**
     * The subclass stores the model in mViewModel, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable WidgetViewModel viewModel);

    @Nullable
    public WidgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeviceWidgetSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceWidgetSingleChoiceBinding>inflateInternal(inflater, R.layout.device_widget_single_choice, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceWidgetSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return ViewDataBinding.<DeviceWidgetSingleChoiceBinding>inflateInternal(inflater, R.layout.device_widget_single_choice, null, false, component);
    }
    @NonNull
    public static DeviceWidgetSingleChoiceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceWidgetSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of device_widget_single_choice, since the binding found for it
        // is cast to this type.
        return (DeviceWidgetSingleChoiceBinding)bind(component, view, R.layout.device_widget_single_choice);
    }
}
