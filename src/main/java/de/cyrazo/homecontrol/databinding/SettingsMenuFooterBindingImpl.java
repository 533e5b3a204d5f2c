/*
 * Shows a SettingsViewModel's txVersion text in the footer's TextView. setViewModel, invalidateAll
 * and txVersion change notices each set a bit in mDirtyFlags (bit 0 txVersion, bit 1 viewModel,
 * bit 2 full refresh) and request a rebind. executeBindings later takes and clears those bits,
 * re-registers txVersion under local id 0 and writes its text. The constructor ends with
 * invalidateAll, so the first pass writes the text.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsMenuFooterBindingImpl extends SettingsMenuFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SettingsMenuFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array here: the root RelativeLayout at index 0 and the
        // version TextView at index 1, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingsMenuFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is enough because txVersion is the only observable this
        // binding watches.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.settingsMenuFooter.setTag(null);
        this.txVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 2 alone already passes the 0x7 mask in
                // executeBindings, so earlier bits add nothing.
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
        // Any id other than 10 returns false, telling the caller that this binding did not take
        // the variable.
        boolean variableSet = true;
        // 10 is the id of the "viewModel" variable
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 alone passes the 0x7 mask; notifyPropertyChanged(10) then tells listeners of
            // this binding that viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the txVersion registration made in executeBindings; unknown ids return
        // false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTxVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTxVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelTxVersion, int fieldId) {
        // Only fieldId 0 sets bit 0; any other id returns false and leaves the flags as they are.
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
        // Reading and clearing under one lock means a change that arrives mid-pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTxVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTxVersion = null;
        de.cyrazo.homecontrol.viewmodel.SettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.txVersion
                    viewModelTxVersion = viewModel.txVersion;
                }
                // This is called even with null, so the registration for id 0 follows the current
                // view model and an old field is no longer tracked under that id.
                updateRegistration(0, viewModelTxVersion);


                if (viewModelTxVersion != null) {
                    // read viewModel.txVersion.get()
                    viewModelTxVersionGet = viewModelTxVersion.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or null field leaves viewModelTxVersionGet null, and that null is
            // written as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txVersion, viewModelTxVersionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.txVersion
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
