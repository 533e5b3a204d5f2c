/*
 * Binds a WidgetViewModel to one extra sensor row. The outer LinearLayout shows or hides with
 * hasExtraSensorData1, one TextView shows extraSensorLabel1, and deviceWidgetSensorValue1 shows
 * extraSensorData1. Each of the three observables is watched in its own slot, 0 to 2, and sets one
 * dirty bit when it changes. setViewModel sets bit 0x8 and invalidateAll sets bit 0x10, and every
 * mask includes both, so either one refreshes all three views. executeBindings reads the flags
 * once, re-reads only the matching observables and writes them to the views.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceWidgetExtraSensorData1BindingImpl extends DeviceWidgetExtraSensorData1Binding  {

    /**
     * Both values are null, so mapBindings fills the array only from tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Label text; the value text is deviceWidgetSensorValue1, which the parent class holds.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public DeviceWidgetExtraSensorData1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers index 0 (root layout), 1 (label) and 2 (value).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetExtraSensorData1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches slots 0 to 2 in onFieldChange; bindings[2] goes to the
        // parent as the public value field.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared once its view has been taken from the array.
        this.deviceWidgetSensorValue1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so one full bind sets all three views.
                mDirtyFlags = 0x10L;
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
        // Only variable id 10 is handled; any other id returns false, so the caller can tell the
        // variable was not set.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so all three observables are re-read and
            // re-registered from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hasExtraSensorData1, 1 is extraSensorLabel1 and 2 is extraSensorData1,
        // matching the slots passed to updateRegistration; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasExtraSensorData1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelExtraSensorLabel1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExtraSensorData1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasExtraSensorData1(androidx.databinding.ObservableBoolean ViewModelHasExtraSensorData1, int fieldId) {
        // Only fieldId 0 sets the bit and reports that a rebind is needed; the other two handlers
        // do the same with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraSensorLabel1(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraSensorLabel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraSensorData1(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraSensorData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Clearing under the lock means a change that arrives during binding sets new bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        // With a null model or observable, the strings stay null and the boolean stays false,
        // which hides the row.
        androidx.databinding.ObservableBoolean viewModelHasExtraSensorData1 = null;
        java.lang.String viewModelExtraSensorData1Get = null;
        int viewModelHasExtraSensorData1ViewVISIBLEViewGONE = 0;
        boolean viewModelHasExtraSensorData1Get = false;
        java.lang.String viewModelExtraSensorLabel1Get = null;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorLabel1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExtraSensorData1 = null;

        // The mask 0x1f covers bits 0x1 to 0x10; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: when hasExtraSensorData1 changes, the flags are 0x1. That bit matches 0x19
            // but not 0x1a or 0x1c, so only visibility is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasExtraSensorData1
                        viewModelHasExtraSensorData1 = viewModel.hasExtraSensorData1;
                    }
                    // Keeps slot 0 watching the current model's field; with a null model the slot
                    // is cleared.
                    updateRegistration(0, viewModelHasExtraSensorData1);


                    if (viewModelHasExtraSensorData1 != null) {
                        // read viewModel.hasExtraSensorData1.get()
                        viewModelHasExtraSensorData1Get = viewModelHasExtraSensorData1.get();
                    }
                // Records which way the boolean went in the local flags, as bit 0x40 or 0x20.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHasExtraSensorData1Get) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ObservableBoolean.get(viewModel.hasExtraSensorData1)
                    viewModelHasExtraSensorData1ViewVISIBLEViewGONE = ((viewModelHasExtraSensorData1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Handles the label, in slot 1 with bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.extraSensorLabel1
                        viewModelExtraSensorLabel1 = viewModel.extraSensorLabel1;
                    }
                    updateRegistration(1, viewModelExtraSensorLabel1);


                    if (viewModelExtraSensorLabel1 != null) {
                        // read viewModel.extraSensorLabel1.get()
                        viewModelExtraSensorLabel1Get = viewModelExtraSensorLabel1.get();
                    }
            }
            // Handles the value, in slot 2 with bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.extraSensorData1
                        viewModelExtraSensorData1 = viewModel.extraSensorData1;
                    }
                    updateRegistration(2, viewModelExtraSensorData1);


                    if (viewModelExtraSensorData1 != null) {
                        // read viewModel.extraSensorData1.get()
                        viewModelExtraSensorData1Get = viewModelExtraSensorData1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The value text is set to null when there is no model or the field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceWidgetSensorValue1, viewModelExtraSensorData1Get);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The outer layout is VISIBLE when hasExtraSensorData1 is true, otherwise GONE.
            this.mboundView0.setVisibility(viewModelHasExtraSensorData1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The label text is updated only under bit 0x2 or the higher bits 0x8 and 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExtraSensorLabel1Get);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.hasExtraSensorData1
        0x2L: viewModel.extraSensorLabel1
        0x4L: viewModel.extraSensorData1
        0x8L: viewModel
        0x10L: full rebind
        0x20L / 0x40L: viewModel.hasExtraSensorData1.get() false / true
    */
}
