/*
 * Binds a notification details layout that embeds three included layouts: an error field, a header
 * and a set of generic controls. It watches no observables of its own, so only setViewModel or
 * invalidateAll marks it dirty. executeBindings then reads the view model's itemViewModel and
 * hands it to all three included bindings. Invalidation, pending-binding checks, the lifecycle
 * owner and binding execution are each passed on to the included bindings, so they stay in step
 * with this one.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationDetailsContentBindingImpl extends NotificationDetailsContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the number of binding slots: 0 to 3 for the root and the three containers, and 4 to
        // 6 for the included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Each call tells mapBindings which container holds an include and which slot its binding
        // goes into. Container 1 holds the error field in slot 5, container 2 the header in slot 4
        // and container 3 the generic controls in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"device_widget_error_field"},
            new int[] {5},
            new int[] { de.cyrazo.homecontrol.R.layout.device_widget_error_field});
        sIncludes.setIncludes(2, 
            new String[] {"device_widget_header"},
            new int[] {4},
            new int[] { de.cyrazo.homecontrol.R.layout.device_widget_header});
        sIncludes.setIncludes(3, 
            new String[] {"widget_generic_controls"},
            new int[] {6},
            new int[] { de.cyrazo.homecontrol.R.layout.widget_generic_controls});
        // No view is bound by id alone in this layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.NotificationDetailsView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The included bindings are kept as final fields next to their containers, so later passes can
     * reach them directly.
     */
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

    /**
     * Bits: 0x1 is the viewModel variable and 0x2 is full invalidation. The -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public NotificationDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for observation, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.NotificationDetailsView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[5];
        // setContainedBinding makes this binding the parent of the included one, so rebind
        // requests from the include run through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.cyrazo.homecontrol.databinding.WidgetGenericControlsBinding) bindings[6];
        setContainedBinding(this.mboundView31);
        setRootTag(root);
        // Runs after all six fields are set, because invalidateAll calls into the three included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated as well, so a full refresh of this layout also
        // refreshes all three.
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
        // Pending work in any included binding counts, because executeBindings here flushes them.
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
        // 10 is the viewModel variable id; any other id is rejected with false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.NotificationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.NotificationDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set; the 0x3 mask in executeBindings then re-reads itemViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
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
            // The snapshot is taken and cleared under the lock, so a setViewModel during this pass
            // marks a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.widget.NotificationViewModel viewModelItemViewModel = null;
        de.cyrazo.homecontrol.viewmodel.NotificationDetailsViewModel viewModel = mViewModel;

        // itemViewModel is read without registering for changes, so a new value is picked up only
        // on the next setViewModel or invalidateAll. With a null view model, null is passed to all
        // three includes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemViewModel
                    viewModelItemViewModel = viewModel.itemViewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setViewModel(viewModelItemViewModel);
            this.mboundView21.setViewModel(viewModelItemViewModel);
            // The generic controls receive the item through a binding adapter on their root view
            // rather than through a setter.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.setViewModel(this.mboundView31.getRoot(), viewModelItemViewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // setMore(false) runs only on a full invalidation (0x2), not when just the view model
            // changes.
            this.mboundView31.setMore(false);
        }
        // Runs the included bindings' pending updates in this same pass, after they have received
        // the new item above.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView31);
    }
}
