/*
 * Declares the typed binding for the event_log_content layout. It exposes the RecyclerView named
 * log and holds the EventLogViewModel variable, leaving setViewModel to a subclass. Its static
 * inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that do. Those overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.event_log_content and are cast to this type.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.EventLogViewModel;

public abstract class EventLogContentBinding extends ViewDataBinding {

    /**
     * Stored by the subclass in setViewModel and returned by getViewModel.
     */
    @Bindable
    protected EventLogViewModel mViewModel;

    @NonNull
    public final RecyclerView log;

    protected EventLogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView log) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RecyclerView is handed in by the subclass constructor, which takes it from the
        // mapped bindings array.
        this.log = log;
    }

    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable EventLogViewModel viewModel);

    @Nullable
    public EventLogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EventLogContentBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EventLogContentBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The parent supplies layout parameters, and attachToRoot decides whether the inflated
        // view is added to it.
        return ViewDataBinding
            .<EventLogContentBinding>inflateInternal(inflater, R.layout.event_log_content, root,
                attachToRoot, bindingComponent);
    }


    @NonNull
    public static EventLogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EventLogContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the view is inflated unattached and receives no parent layout
        // parameters.
        return ViewDataBinding
            .<EventLogContentBinding>inflateInternal(inflater, R.layout.event_log_content, null,
                false, bindingComponent);
    }

    public static EventLogContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventLogContentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of an event_log_content layout for the cast to the typed
        // binding to hold.
        return (EventLogContentBinding) bind(bindingComponent, view, R.layout.event_log_content);
    }
}
