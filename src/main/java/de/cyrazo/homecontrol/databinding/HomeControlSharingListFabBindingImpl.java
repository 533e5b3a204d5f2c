/*
 * Wires the floating action button to the view model's onInvite. One click listener, mCallback3,
 * is created with source id 1 and attached during the first executeBindings. On each click it
 * calls back into _internalCallbackOnClick, which reads mViewModel at that moment. No fields are
 * observed. Bit 0x2 (full invalidation) attaches the listener, and bit 0x1 marks a new model.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeControlSharingListFabBindingImpl extends HomeControlSharingListFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public HomeControlSharingListFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the button, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeControlSharingListFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, since the layout reads no observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.homeControlSharingListFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // mCallback3 is created before this call, so the first executeBindings, driven by bit 0x2,
        // attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x1 does not match the 0x2 test in executeBindings, so changing the model
                // leaves the listener untouched. A click still reaches the new model because it
                // reads mViewModel when it fires.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to mark dirty, so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only on full invalidation; the same listener instance is reused on later
            // invalidations.
            this.homeControlSharingListFab.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since this binding has only one callback. A click before any
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onInvite();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
