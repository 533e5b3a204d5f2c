/*
 * Binds a ScheduleDetailsViewModel to the schedule details layout, which nests three included
 * layouts, each with its own binding: an error field, a header and generic controls. Setting the
 * view model sets bit 0x1 and a full refresh sets 0x2. executeBindings then passes the view
 * model's itemViewModel to all three nested parts before running their own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the nested bindings, so
 * the whole tree refreshes, reports pending work and observes together.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleDetailsContentBindingImpl extends ScheduleDetailsContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has eight slots: 0 is the root, 1 to 3 the containers, 4 the
        // RecyclerView, and 5 to 7 the included bindings. Each setIncludes call names the
        // container index, the include tag, the slot and the layout to inflate.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_error_field"},
            new int[] {6},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_error_field});
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_header"},
            new int[] {5},
            new int[] {de.cyrazo.homecontrol.R.layout.device_widget_header});
        sIncludes.setIncludes(3, 
            new String[] {"widget_generic_controls"},
            new int[] {7},
            new int[] {de.cyrazo.homecontrol.R.layout.widget_generic_controls});
        sViewsWithIds = null;
    }
    /**
     * Starts fully set, but the constructor's invalidateAll call replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ScheduleDetailsView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding mboundView31;

    public ScheduleDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false and
        // only setViewModel or invalidateAll cause a rebind.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.ScheduleDetailsView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding) bindings[7];
        setContainedBinding(this.mboundView31);
        this.schedules.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested bindings are invalidated too, so a full refresh reaches every view in the
        // included layouts.
        mboundView21.invalidateAll();
        mboundView11.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any one nested binding counts, even when this binding's own flags are
        // clear.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only marks the change. itemViewModel is read in executeBindings, so a later
            // reassignment of viewModel.itemViewModel is not seen until setViewModel or
            // invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested bindings use the same lifecycle owner as this one.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel viewModelItemViewModel = null;
        de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, itemViewModel stays null and null is passed to all three
                // nested parts.
                if (viewModel != null) {
                    // read viewModel.itemViewModel
                    viewModelItemViewModel = viewModel.itemViewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setViewModel(viewModelItemViewModel);
            this.mboundView21.setViewModel(viewModelItemViewModel);
            // The generic controls receive the item view model through a binding adapter on their
            // root view, not through a setViewModel call.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.setViewModel(this.mboundView31.getRoot(), viewModelItemViewModel);
        }
        // These values are constant, so they are applied only on a full refresh and not when the
        // view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView31.setMore(false);
            this.schedules.setHasFixedSize(true);
        }
        // The nested bindings run here so that the view model handed to them above takes effect in
        // this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView31);
    }
}
