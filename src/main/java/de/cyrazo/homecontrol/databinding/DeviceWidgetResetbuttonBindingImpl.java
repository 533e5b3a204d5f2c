/*
 * Binds a reset widget layout to a WidgetViewModel: the root LinearLayout is shown only while
 * hasEnergyReset is true, the one button is enabled only while disabled is false, and a click
 * calls energyResetButtonClick on the current model. Setting the model, or a change in either
 * observable, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, re-reads and re-registers the observables, and updates only the view
 * properties whose bits are set.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.BR;

/**
 * Acting as the click Listener lets the callback object built in the constructor hand button
 * clicks back to _internalCallbackOnClick.
 */
public class DeviceWidgetResetbuttonBindingImpl extends DeviceWidgetResetbuttonBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback110;

    public DeviceWidgetResetbuttonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots are mapped: slot 0 is the root layout and slot 1 the button, as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetResetbuttonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observable slots: 0 for hasEnergyReset and 1 for disabled,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            );
        this.btnPlay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // invalidateAll leaves only bit 0x8, which lies inside both the 0xd and 0xe masks, so the
        // first executeBindings sets visibility, enabled state and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only id 10 is accepted, the same id announced by notifyPropertyChanged in setViewModel;
        // any other id returns false and the value is ignored.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        // A null model is allowed: both observables then read as false, so the layout becomes
        // View.GONE and the button stays enabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasEnergyReset((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasEnergyReset(androidx.databinding.ObservableBoolean ViewModelHasEnergyReset, int fieldId) {
        // Only a BR._all notification marks the flag dirty; returning true lets the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a change reported during this pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notViewModelDisabled = false;
        boolean viewModelDisabled = false;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        int viewModelHasEnergyResetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelHasEnergyReset = null;
        boolean viewModelHasEnergyResetGet = false;
        androidx.databinding.ObservableBoolean viewModelDisabled1 = null;

        // 0xd (hasEnergyReset, viewModel, listeners) guards visibility and 0xe (disabled,
        // viewModel, listeners) guards enabled state, so a change in one observable leaves the
        // other view property untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasEnergyReset
                    viewModelHasEnergyReset = viewModel.hasEnergyReset;
                }
                // Registering slot 0 routes later changes of this observable to onFieldChange;
                // passing null stops listening to whatever observable held the slot before.
                updateRegistration(0, viewModelHasEnergyReset);


                if (viewModelHasEnergyReset != null) {
                    // read viewModel.hasEnergyReset.get()
                    viewModelHasEnergyResetGet = viewModelHasEnergyReset.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelHasEnergyResetGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.hasEnergyReset.get() ? View.VISIBLE : View.GONE
                viewModelHasEnergyResetViewGONEViewVISIBLE = ((viewModelHasEnergyResetGet) ? (View.VISIBLE) : (View.GONE));
            }
        if((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled1 = viewModel.disabled;
                }
                updateRegistration(1, viewModelDisabled1);


                if (viewModelDisabled1 != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabled = viewModelDisabled1.get();
                }
            // read !viewModel.disabled.get()
            notViewModelDisabled = !viewModelDisabled;
        }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: with disabled set to true, notViewModelDisabled is false and the button is
            // disabled.
            this.btnPlay.setEnabled(notViewModelDisabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPlay.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelHasEnergyResetViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The sourceId is not checked because the only callback here has id 1; without a model the
        // click is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.energyResetButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.hasEnergyReset
        0x2L: viewModel.disabled
        0x4L: viewModel
        0x8L: listeners
    */
}
