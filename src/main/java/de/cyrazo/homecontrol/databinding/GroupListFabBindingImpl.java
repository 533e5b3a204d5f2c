/*
 * Drives the add-group button from a GroupListViewModel: its canAdd ObservableBoolean shows or
 * hides the button, and a click calls onAddGroup. State flows through mDirtyFlags, with 0x1 for a
 * canAdd change, 0x2 for a new view model and 0x4 for a full invalidation. Setters and change
 * callbacks set bits and request a rebind, and executeBindings consumes them. The click path reads
 * the view model at click time, not from the last bind.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GroupListFabBindingImpl extends GroupListFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View.OnClickListener mCallback200;

    public GroupListFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, the button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GroupListFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.groupListFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback200 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone covers both tests in executeBindings, since the masks 0x7 and 0x4 each
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the viewModel variable
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.GroupListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.GroupListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanAdd(androidx.databinding.ObservableBoolean ViewModelCanAdd, int fieldId) {
        // Only field id 0 counts as a canAdd change; any other id returns false, so no rebind is
        // requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelCanAddViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCanAdd = null;
        boolean viewModelCanAddGet = false;

        synchronized(this) {
            // Taken and cleared under the lock, so bits set by a concurrent change survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.GroupListViewModel viewModel = mViewModel;
        // Example: with canAdd true, a change sets 0x1. Since 0x1 & 0x7 is non-zero, canAdd is
        // re-read and the button is made VISIBLE. Since 0x1 & 0x4 is zero, the click listener is
        // not set again. With no view model, the button is GONE.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.canAdd
                viewModelCanAdd = viewModel != null ? viewModel.canAdd : null;
                // Re-points listener slot 0 at the current canAdd observable, so its later changes
                // come back through onFieldChange.
                updateRegistration(0, viewModelCanAdd);


                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCanAdd != null) {
                        // read viewModel.canAdd.get()
                        viewModelCanAddGet = viewModelCanAdd.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCanAddGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read viewModel.canAdd.get() ? View.VISIBLE : View.GONE
                    viewModelCanAddViewVISIBLEViewGONE = ((viewModelCanAddGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.groupListFab.setVisibility(viewModelCanAddViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is set only on a full invalidation.
            this.groupListFab.setOnClickListener(mCallback200);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.GroupListViewModel viewModel = mViewModel;



        // A click with no view model bound does nothing. sourceId is not checked; this binding's
        // single click source uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddGroup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
