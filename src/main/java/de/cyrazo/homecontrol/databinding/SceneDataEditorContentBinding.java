/*
 * Declares the scene data editor's bindable view model and the views of its content layout: six
 * LinearLayouts for devices, groups, notifications, rules, scenes and schedules, plus a
 * FrameLayout container. Its static factories inflate scene_data_editor_content or bind a view
 * that already exists. Callers then use the view fields directly, while a subclass implements
 * setViewModel and the actual binding.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SceneDataEditorContentBinding extends ViewDataBinding {
    // data variables
    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel mViewModel;

    public final LinearLayout sceneDataEditorDevicesWidget;
    public final LinearLayout sceneDataEditorGroupsWidget;
    public final LinearLayout sceneDataEditorNotificationsWidget;
    public final LinearLayout sceneDataEditorRulesWidget;
    public final LinearLayout sceneDataEditorScenesWidget;
    public final LinearLayout sceneDataEditorSchedulesWidget;
    /**
     * The only view here typed as a FrameLayout; the other six are LinearLayouts.
     */
    public final FrameLayout widgetContainer;

    /**
     * Assigns each view handed over from layout mapping. The six linear layouts arrive in
     * alphabetical order, followed by the container. localFieldCount goes to the base class.
     */
    protected SceneDataEditorContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout sceneDataEditorDevicesWidget, LinearLayout sceneDataEditorGroupsWidget, LinearLayout sceneDataEditorNotificationsWidget, LinearLayout sceneDataEditorRulesWidget, LinearLayout sceneDataEditorScenesWidget, LinearLayout sceneDataEditorSchedulesWidget, FrameLayout widgetContainer) {
        super(bindingComponent, root, localFieldCount);
        this.sceneDataEditorDevicesWidget = sceneDataEditorDevicesWidget;
        this.sceneDataEditorGroupsWidget = sceneDataEditorGroupsWidget;
        this.sceneDataEditorNotificationsWidget = sceneDataEditorNotificationsWidget;
        this.sceneDataEditorRulesWidget = sceneDataEditorRulesWidget;
        this.sceneDataEditorScenesWidget = sceneDataEditorScenesWidget;
        this.sceneDataEditorSchedulesWidget = sceneDataEditorSchedulesWidget;
        this.widgetContainer = widgetContainer;
    }

    // getters and setters
    public abstract void setViewModel(de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel viewModel);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SceneDataEditorContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SceneDataEditorContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates scene_data_editor_content under root, attaching it only when attachToRoot is
        // true.
        return (SceneDataEditorContentBinding)ViewDataBinding.<SceneDataEditorContentBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.scene_data_editor_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SceneDataEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SceneDataEditorContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is not attached.
        return (SceneDataEditorContentBinding)ViewDataBinding.<SceneDataEditorContentBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.scene_data_editor_content, null, false, bindingComponent);
    }
    @NonNull
    public static SceneDataEditorContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SceneDataEditorContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated and casts the result to this binding type.
        return (SceneDataEditorContentBinding)bind(bindingComponent, view, de.cyrazo.homecontrol.R.layout.scene_data_editor_content);
    }
}
