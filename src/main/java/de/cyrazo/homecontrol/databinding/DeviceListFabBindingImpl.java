/*
 * Drives a floating action button from a DeviceListViewModel: visibility follows the model's
 * canAdd observable, and a click calls onAddDevice. Dirty bit 0x1 marks a canAdd change, 0x2 a new
 * model and 0x4 a full invalidation. executeBindings snapshots and clears these bits under
 * synchronized(this) and applies only the affected updates. The click listener is built once in
 * the constructor with this binding and source id 1. _internalCallbackOnClick reads the model at
 * click time rather than at bind time.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeviceListFabBindingImpl extends DeviceListFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public DeviceListFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single view, the button at index 0, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DeviceListFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field slot, used for the canAdd observable.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.deviceListFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback91 is assigned, so the first executeBindings attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls within the 0x7 visibility mask and is the only bit that
                // re-attaches the click listener.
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
        // Only the id used in notifyPropertyChanged is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DeviceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes visibility but not the click listener, because the listener
            // resolves the model when clicked.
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
        // Only fieldId 0 marks canAdd dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelCanAdd = null;
        int androidDatabindingViewAdapterViewVISIBILITYViewModelCanAdd = 0;
        boolean viewModelCanAddGet = false;
        de.cyrazo.homecontrol.viewmodel.DeviceListViewModel viewModel = mViewModel;

        // Any of the three bits forces canAdd to be re-read and its registration refreshed.
        if ((dirtyFlags & 0x7L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.canAdd
                        viewModelCanAdd = viewModel.canAdd;
                    }
                    // Slot 0 follows the current canAdd observable, so toggling it reaches
                    // onChangeViewModelCanAdd.
                    updateRegistration(0, viewModelCanAdd);


                    if (viewModelCanAdd != null) {
                        // read viewModel.canAdd.get()
                        viewModelCanAddGet = viewModelCanAdd.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    // Bits 0x8 and 0x10 only note the branch taken; nothing later tests them.
                    if(viewModelCanAddGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // Example: canAdd true gives VISIBLE. False, a null model or a null observable
                    // gives GONE, since the flag defaults to false.
                    androidDatabindingViewAdapterViewVISIBILITYViewModelCanAdd = ((viewModelCanAddGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.deviceListFab.setVisibility(androidDatabindingViewAdapterViewVISIBILITYViewModelCanAdd);
        }
        // Set only on full invalidation; swapping models does not replace the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deviceListFab.setOnClickListener(mCallback91);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.DeviceListViewModel viewModel = mViewModel;


        // Reads mViewModel into a local once, so a click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddDevice();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
