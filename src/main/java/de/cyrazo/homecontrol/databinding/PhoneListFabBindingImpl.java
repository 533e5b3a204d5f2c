/*
 * Connects the phone list's add button to PhoneListViewModel.onAddPhoneNumber. No observables are
 * registered, so setViewModel only stores the model and marks bit 0x1. executeBindings attaches
 * the single click listener when bit 0x2, set by invalidateAll, is present. Clicks are handled in
 * _internalCallbackOnClick, which looks up the current model when the click happens.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.cyrazo.homecontrol.generated.callback.OnClickListener;
import de.cyrazo.homecontrol.viewmodel.PhoneListViewModel;

public class PhoneListFabBindingImpl extends PhoneListFabBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public PhoneListFabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is collected: the button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PhoneListFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero registrable observables, onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[0]
            );
        this.phoneListFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 is created before the full invalidation, so it exists by the time
        // executeBindings attaches it under 0x2.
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
            setViewModel((PhoneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone changes no view in executeBindings, because the click handler reads
            // the model itself when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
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
        PhoneListViewModel ViewModel = mViewModel;

        // The same listener instance is reattached only on a full invalidate; swapping models
        // needs no reattach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.phoneListFab.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PhoneListViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted because mCallback1 is the only callback. With no model set,
        // the click does nothing.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            ViewModel.onAddPhoneNumber();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
