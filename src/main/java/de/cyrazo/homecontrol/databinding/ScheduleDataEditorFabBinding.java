/*
 * Declares the view fields and the inflate and bind entry points for the layout
 * schedule_data_editor_fab, which holds a floating action menu with three buttons and a bindable
 * ScheduleDataEditorViewModel. Every static factory passes that layout id to inflateInternal or to
 * the base bind. The default binding component is used unless the caller passes one. setViewModel
 * is left abstract for a subclass to implement.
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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel;

public abstract class ScheduleDataEditorFabBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionMenu fabMenu;
    @NonNull
    public final FloatingActionButton sceneDataEditorFabSunrise;
    @NonNull
    public final FloatingActionButton sceneDataEditorFabSunset;
    @NonNull
    public final FloatingActionButton sceneDataEditorFabTime;
    @Bindable
    protected ScheduleDataEditorViewModel mViewModel;

    /**
     * The four view references are assigned once here and never change; _localFieldCount goes to
     * the base class unchanged.
     */
    protected ScheduleDataEditorFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionMenu fabMenu, FloatingActionButton sceneDataEditorFabSunrise,
        FloatingActionButton sceneDataEditorFabSunset, FloatingActionButton sceneDataEditorFabTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabMenu = fabMenu;
        this.sceneDataEditorFabSunrise = sceneDataEditorFabSunrise;
        this.sceneDataEditorFabSunset = sceneDataEditorFabSunset;
        this.sceneDataEditorFabTime = sceneDataEditorFabTime;
    }

    public abstract void setViewModel(@Nullable ScheduleDataEditorViewModel viewModel);

    @Nullable
    public ScheduleDataEditorViewModel getViewModel() {
        // Returns null until something assigns mViewModel.
        return mViewModel;
    }

    @NonNull
    public static ScheduleDataEditorFabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload below lets a caller choose one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleDataEditorFabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ScheduleDataEditorFabBinding>inflateInternal(inflater, R.layout.schedule_data_editor_fab, root, attachToRoot, component);
    }

    @NonNull
    public static ScheduleDataEditorFabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the new view is not attached to any
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleDataEditorFabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ScheduleDataEditorFabBinding>inflateInternal(inflater, R.layout.schedule_data_editor_fab, null, false, component);
    }

    @NonNull
    public static ScheduleDataEditorFabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleDataEditorFabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from schedule_data_editor_fab.
        return (ScheduleDataEditorFabBinding)bind(component, view, R.layout.schedule_data_editor_fab);
    }
}
