/*
 * Binds a NotificationListViewModel to a single floating action button. The model's canAdd
 * ObservableBoolean switches the button between visible and gone, and a click calls
 * onAddNotification on whatever model is set at that moment. The change handlers set dirty bits
 * 0x1 (canAdd changed), 0x2 (new model) and 0x4 (full rebind), and executeBindings consumes them.
 * Clicks travel from the button through a callback object created once in the constructor into
 * _internalCallbackOnClick.
 */
package de.cyrazo.homecontrol.databinding;

import androidx.annotation.Nullable;

public class NotificationListFabBindingImpl extends NotificationListFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;

    public NotificationListFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NotificationListFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field, id 0, for the canAdd observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.notificationListFab.setTag(null);
        setRootTag(root);
        // The callback reads mViewModel only when clicked, so it never has to be rebuilt when the
        // model is replaced.
        mCallback96 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks in executeBindings, so a full rebind refreshes the
                // visibility and also sets the click listener.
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
        // 10: viewModel
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.NotificationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.NotificationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is covered by mask 0x7, so the visibility is recomputed from the new model
            // and canAdd is registered again. The click listener is left as it is.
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
        // Only fieldId 0, the whole-value change an ObservableBoolean sends, marks canAdd dirty.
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
            // Flags are taken and cleared under the lock, so a change arriving mid-update is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.NotificationListViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanAdd = false;
        int viewModelCanAddViewMboundView0AndroidViewViewVISIBLEViewModelCanAddViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCanAdd = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                    // read viewModel.canAdd
                    viewModelCanAdd = viewModel.canAdd;
            }
            // Registering the current observable, or null, moves the change listener, so only the
            // present model's canAdd can mark this binding dirty.
            updateRegistration(0, viewModelCanAdd);


            if (viewModelCanAdd != null) {
                // read viewModel.canAdd.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanAdd = viewModelCanAdd.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanAdd) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.canAdd ? View.VISIBLE : View.GONE
                viewModelCanAddViewMboundView0AndroidViewViewVISIBLEViewModelCanAddViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCanAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: canAdd true shows the button. canAdd false, or a null model, hides it with
        // GONE, which also frees its space in the layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.notificationListFab.setVisibility(viewModelCanAddViewMboundView0AndroidViewViewVISIBLEViewModelCanAddViewGONE);
        }
        // Only a full rebind sets the listener, because the same callback object serves every
        // model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.notificationListFab.setOnClickListener(mCallback96);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click before any model is set, or after it is
        // cleared, does nothing.
        de.cyrazo.homecontrol.viewmodel.NotificationListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddNotification();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
