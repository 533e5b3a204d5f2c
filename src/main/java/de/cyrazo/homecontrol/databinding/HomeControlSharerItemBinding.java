/*
 * Declares the binding type for one row of the home_control_sharer_item layout. The row carries
 * its progress bar and two bindable variables: the Sharer item shown in the row and the
 * HomeControlSharingListViewModel that receives its actions. The static factories inflate the
 * layout or bind an existing view and return the concrete binding the data binding library
 * creates. The overloads without a component forward DataBindingUtil.getDefaultComponent().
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

public abstract class HomeControlSharerItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar homeControlSharerProgress;

    /**
     * The row data; its name, email, loading and editing fields drive the row's views.
     */
    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel.Sharer mItem;
    /**
     * The row's click is passed to this model together with mItem.
     */
    @Bindable
    protected de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding
     * tracks.
     */
    protected HomeControlSharerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ProgressBar homeControlSharerProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeControlSharerProgress = homeControlSharerProgress;
    }

    /**
     * Implementations record the item and request a rebind that refreshes texts and visibilities.
     */
    public abstract void setItem(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel.Sharer item);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel.Sharer getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel viewModel);

    @Nullable
    public de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeControlSharerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlSharerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeControlSharerItemBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.home_control_sharer_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeControlSharerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlSharerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeControlSharerItemBinding>inflateInternal(inflater, de.cyrazo.homecontrol.R.layout.home_control_sharer_item, null, false, component);
    }
    @NonNull
    public static HomeControlSharerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeControlSharerItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeControlSharerItemBinding)bind(component, view, de.cyrazo.homecontrol.R.layout.home_control_sharer_item);
    }
}
