/*
 * Shows or hides the rule list's floating add button depending on the view model's canAdd
 * observable, and passes its clicks to onAddRule. A view model swap, a canAdd change or a full
 * invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings then takes the
 * bits under the lock, registers canAdd so that later changes come back through onFieldChange, and
 * sets the visibility. The click listener is attached only on a full invalidation, and the click
 * reads mViewModel at the moment of the click.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RuleListFabBindingImpl extends RuleListFabBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found through its tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 canAdd changed, 0x2 view model replaced, 0x4 full invalidation. Starting at -1
     * forces a complete first bind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback84;

    public RuleListFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is collected: the button at the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RuleListFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.ruleListFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls within the 0x7 mask, so a full invalidation also recomputes the
                // visibility.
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
        // Variable id 10 is the only id accepted. Any other returns false without touching the
        // binding.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RuleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RuleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls within 0x7 but not within 0x4, so a new view model updates the
            // visibility but does not re-attach the listener.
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
    /**
     * Only field id 0, the whole value, marks canAdd dirty.
     */
    private boolean onChangeViewModelCanAdd(androidx.databinding.ObservableBoolean ViewModelCanAdd, int fieldId) {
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
            // The snapshot is taken and cleared under the lock, so a change made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelCanAdd = null;
        boolean viewModelCanAddGet = false;
        de.cyrazo.homecontrol.viewmodel.RuleListViewModel viewModel = mViewModel;
        int viewModelCanAddViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x7L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.canAdd
                        viewModelCanAdd = viewModel.canAdd;
                    }
                    // Registers canAdd in slot 0 so that its changes reach
                    // onChangeViewModelCanAdd.
                    updateRegistration(0, viewModelCanAdd);


                    // read viewModel.canAdd.get()
                    viewModelCanAddGet = (viewModelCanAdd != null ? viewModelCanAdd.get() : false);
                // Records in the local flag copy which branch was taken: 0x10 for visible and 0x8
                // for gone. Both bits fall outside the 0x7 and 0x4 masks tested below.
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

            this.ruleListFab.setVisibility(viewModelCanAddViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when bit 0x4 is set, meaning on a full invalidation.
            this.ruleListFab.setOnClickListener(mCallback84);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.RuleListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set, or after it is cleared, is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.onAddRule();
        }
    }
}
