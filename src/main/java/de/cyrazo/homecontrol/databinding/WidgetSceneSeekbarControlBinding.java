/*
 * Declares the abstract binding for the seekbar control layout, holding the label, value text and
 * seek bar views along with the bound WidgetViewModel. Its static methods either inflate
 * R.layout.widget_scene_seekbar_control or bind an already inflated view, casting the result to
 * this type. The non-deprecated overloads pass DataBindingUtil's default component on to the
 * deprecated ones.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public abstract class WidgetSceneSeekbarControlBinding extends ViewDataBinding {
    @NonNull
    public final TextView setpointLabel;
    @NonNull
    public final TextView setpointValue;
    @NonNull
    public final SeekBar widgetSeekbar;
    /**
     * Returned by getViewModel. This class never assigns it, so it stays null until a subclass's
     * setViewModel stores a value.
     */
    @Bindable
    protected WidgetViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass will register; the
     * three views are kept as public fields.
     */
    protected WidgetSceneSeekbarControlBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView setpointLabel, TextView setpointValue,
        SeekBar widgetSeekbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setpointLabel = setpointLabel;
        this.setpointValue = setpointValue;
        this.widgetSeekbar = widgetSeekbar;
    }
    public abstract void setViewModel(@Nullable WidgetViewModel viewModel);
    @Nullable
    public WidgetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With a parent, the view is inflated against it, and attachToRoot decides whether it is also
     * added to that parent.
     */
    @NonNull
    public static WidgetSceneSeekbarControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSceneSeekbarControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WidgetSceneSeekbarControlBinding)inflateInternal(inflater, R.layout.widget_scene_seekbar_control, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached: the overload it calls passes a null parent and false for attachToRoot.
     */
    @NonNull
    public static WidgetSceneSeekbarControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSceneSeekbarControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WidgetSceneSeekbarControlBinding)inflateInternal(inflater, R.layout.widget_scene_seekbar_control, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from the same layout instead of inflating a new one.
     */
    @NonNull
    public static WidgetSceneSeekbarControlBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSceneSeekbarControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WidgetSceneSeekbarControlBinding)bind(bindingComponent, view, R.layout.widget_scene_seekbar_control);
    }
}
