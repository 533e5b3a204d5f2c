/*
 * Wires the two clickable rows of the call menu to CallMenuViewModel. The constructor creates two
 * listeners with source ids 1 and 2. executeBindings attaches them only on a full invalidation
 * (bit 0x2): id 1 to the first row and id 2 to header2. Clicks come back through
 * _internalCallbackOnClick, which picks the view model method by source id and reads mViewModel at
 * click time. setViewModel therefore needs no rebind of the listeners.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CallMenuContentBindingImpl extends CallMenuContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no bindings, so mapBindings can place them at fixed indices 3
     * to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    // views
    private final de.cyrazo.homecontrol.ui.view.CallMenuView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    // callback functions
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback80;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyrazo.homecontrol.R.id.service_hotline_icon, 3);
        sViewsWithIds.put(de.cyrazo.homecontrol.R.id.service_hotline_title, 4);
        sViewsWithIds.put(de.cyrazo.homecontrol.R.id.emergency_contacts_title, 5);
        sViewsWithIds.put(de.cyrazo.homecontrol.R.id.emergency_contacts_text, 6);
    }

    public CallMenuContentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 and 2 the clickable layouts, 3 to 6 the views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CallMenuContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order 6, 5, 2, 3, 4 matches the alphabetical parameter order of the parent
        // constructor, not the index order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.header2.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.CallMenuView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Source id 2 belongs to header2, which triggers onContactsClicked.
        mCallback80 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so this is what attaches the
                // listeners.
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
        // Id 10 is the only variable this layout accepts; other ids return false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.CallMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.CallMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 changes no view; it only marks the binding as pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.CallMenuViewModel viewModel = mViewModel;

        // Example: the constructor's invalidateAll sets 0x2 and both listeners are attached; a
        // later setViewModel sets only 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.header2.setOnClickListener(mCallback80);
            this.mboundView1.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.CallMenuViewModel viewModel = mViewModel;


        // An unknown source id falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onCallClicked()
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCallClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onContactsClicked()
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContactsClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever requests a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
