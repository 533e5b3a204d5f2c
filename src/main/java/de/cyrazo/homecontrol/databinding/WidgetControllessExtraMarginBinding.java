/*
 * Provides the typed view holder for the widget_controlless_extra_margin layout. It exposes the
 * same three public views as the plain controlless widget: the header RelativeLayout, the included
 * header binding and the root CardView. Static inflate and bind factories create instances through
 * ViewDataBinding from that layout id. The subclass implements setViewModel and writes mViewModel,
 * which getViewModel returns.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel;

public abstract class WidgetControllessExtraMarginBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final DeviceWidgetHeaderBinding headers;

    @NonNull
    public final CardView widgetControllessItem;

    /**
     * Set only through the subclass's setViewModel, which notifies the bindable property after
     * writing; null is allowed and means no model is bound.
     */
    @Bindable
    protected WidgetHeaderViewModel mViewModel;

    /**
     * The views arrive already cast from the subclass's binding slots; _localFieldCount gives the
     * number of observable slots, which is five in the shown subclass, while the view slots number
     * six.
     */
    protected WidgetControllessExtraMarginBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout header, DeviceWidgetHeaderBinding headers,
            CardView widgetControllessItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.headers = headers;
        this.widgetControllessItem = widgetControllessItem;
    }

    public abstract void setViewModel(@Nullable WidgetHeaderViewModel viewModel);

    @Nullable
    public WidgetHeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default DataBindingComponent; with attachToRoot false, root only supplies
     * layout parameters and the caller attaches the view.
     */
    @NonNull
    public static WidgetControllessExtraMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetControllessExtraMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetControllessExtraMarginBinding>inflateInternal(inflater, R.layout.widget_controlless_extra_margin, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root CardView gets no container layout parameters and is
     * attached nowhere.
     */
    @NonNull
    public static WidgetControllessExtraMarginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetControllessExtraMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WidgetControllessExtraMarginBinding>inflateInternal(inflater, R.layout.widget_controlless_extra_margin, null, false, component);
    }

    /**
     * Wraps a view that already holds widget_controlless_extra_margin; the cast relies on that
     * layout id selecting this binding type.
     */
    public static WidgetControllessExtraMarginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetControllessExtraMarginBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (WidgetControllessExtraMarginBinding)bind(component, view, R.layout.widget_controlless_extra_margin);
    }
}
