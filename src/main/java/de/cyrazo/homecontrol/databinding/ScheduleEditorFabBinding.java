/*
 * Declares the abstract binding for the schedule editor's floating action button layout. It holds
 * the button and a bindable view model whose setter the concrete binding supplies. The static
 * inflate and bind helpers all resolve to R.layout.schedule_editor_fab through ViewDataBinding;
 * the overloads without a component argument pass DataBindingUtil's default component.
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
import de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel;

public abstract class ScheduleEditorFabBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton scheduleEditorFab;

    @Bindable
    protected ScheduleEditorViewModel mViewModel;

    /**
     * The local field count comes from the concrete subclass, which sizes its observable slots
     * with it.
     */
    protected ScheduleEditorFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.floatingactionbutton.FloatingActionButton scheduleEditorFab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scheduleEditorFab = scheduleEditorFab;
    }

    public abstract void setViewModel(@Nullable ScheduleEditorViewModel viewModel);

    @Nullable
    public ScheduleEditorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ScheduleEditorFabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleEditorFabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds its binding in one step; with attachToRoot false, the
        // root only supplies layout parameters.
        return ViewDataBinding.<ScheduleEditorFabBinding>inflateInternal(inflater, R.layout.schedule_editor_fab, root, attachToRoot, component);
    }

    @NonNull
    public static ScheduleEditorFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleEditorFabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false mean the inflated view is not attached anywhere,
        // and the caller must add binding.getRoot() itself.
        return ViewDataBinding.<ScheduleEditorFabBinding>inflateInternal(inflater, R.layout.schedule_editor_fab, null, false, component);
    }

    @NonNull
    public static ScheduleEditorFabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleEditorFabBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for a view that is already inflated from this layout instead of
        // inflating a new one.
        return ViewDataBinding.<ScheduleEditorFabBinding>bind(component, view, R.layout.schedule_editor_fab);
    }
}
