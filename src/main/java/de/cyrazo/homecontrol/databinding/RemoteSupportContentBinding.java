/*
 * Declares the binding type for the remote_support_content layout. It exposes the buttons
 * LinearLayout and the bound RemoteSupportViewModel, and supplies static inflate and bind
 * factories. The factories go through ViewDataBinding with that layout id, using DataBindingUtil's
 * default component unless one is passed.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RemoteSupportViewModel;

public abstract class RemoteSupportContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttons;
    /**
     * Stored by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected RemoteSupportViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass may listen to; buttons is
     * assigned once here and stays final.
     */
    protected RemoteSupportContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
    }
    public abstract void setViewModel(@Nullable RemoteSupportViewModel viewModel);

    @Nullable
    public RemoteSupportViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static RemoteSupportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemoteSupportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RemoteSupportContentBinding>inflateInternal(inflater, R.layout.remote_support_content, root, attachToRoot, component);
    }
    @NonNull
    public static RemoteSupportContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemoteSupportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return ViewDataBinding.<RemoteSupportContentBinding>inflateInternal(inflater, R.layout.remote_support_content, null, false, component);
    }
    @NonNull
    public static RemoteSupportContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemoteSupportContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from remote_support_content and casts the result to this
        // type.
        return (RemoteSupportContentBinding)bind(component, view, R.layout.remote_support_content);
    }
}
