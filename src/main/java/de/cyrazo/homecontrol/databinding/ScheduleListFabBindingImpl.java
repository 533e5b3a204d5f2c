/*
 * Controls a floating action button from a ScheduleListViewModel. The button is shown only while
 * the model's canAdd ObservableBoolean is true, and a click calls onAddSchedule. State is tracked
 * in mDirtyFlags: 0x1 means canAdd changed, 0x2 means the model was replaced, and 0x4 means a full
 * rebind. setViewModel and onFieldChange only mark flags and request a rebind. executeBindings
 * re-registers canAdd, sets visibility and, on a full rebind, attaches the click listener built in
 * the constructor.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleListFabBindingImpl extends ScheduleListFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View.OnClickListener mCallback85;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it. The constructor then narrows it to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ScheduleListFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ScheduleListFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, index 0, which holds canAdd.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.scheduleListFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 lies inside both masks executeBindings
                // tests (0x7 and 0x4), so it covers every update.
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
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x7: a new model updates visibility but does not re-attach
            // the click listener, which reads mViewModel at click time anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches the updateRegistration(0, ...) call in executeBindings. Any other slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanAdd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanAdd(androidx.databinding.ObservableBoolean ViewModelCanAdd, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. Other property ids are ignored.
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
        int viewModelCanAddViewVISIBLEViewGONE = 0;
        de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel viewModel = mViewModel;
        boolean viewModelCanAddGet = false;

        // 0x7 covers all three bits, so any pending change re-reads canAdd.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.canAdd
                    viewModelCanAdd = viewModel.canAdd;
                }
                // Points slot 0 at the current canAdd instance, so later changes to it reach
                // onChangeViewModelCanAdd.
                updateRegistration(0, viewModelCanAdd);


                if (viewModelCanAdd != null) {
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
        // If canAdd is true, the button is VISIBLE. If there is no model, canAdd is null or its
        // value is false, the boolean stays false and the button is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.scheduleListFab.setVisibility(viewModelCanAddViewVISIBLEViewGONE);
        }
        // Only a full rebind (0x4) attaches the listener, and that listener stays the same object
        // for the binding's life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.scheduleListFab.setOnClickListener(mCallback85);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a model set, a click is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onAddSchedule();
        }
    }
}
