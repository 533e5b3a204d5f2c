/*
 * Shows a DynWidgetElementLabel as a label/value pair: the label field fills the TextView at index
 * 1 and the value field fills deviceWidgetSensorValue1. setData, or a change in either observable
 * field, sets bits in mDirtyFlags and asks for a rebind. executeBindings takes and clears those
 * bits under lock, re-reads the affected fields and updates only the matching TextViews.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceWidgetDynSensorDataBindingImpl extends DeviceWidgetDynSensorDataBinding  {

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
    @NonNull
    private final android.widget.TextView mboundView1;

    public DeviceWidgetDynSensorDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 bound views: index 0 the root LinearLayout, 1 the label TextView, and 2 the
        // value TextView that is handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceWidgetDynSensorDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are watched: 0 for label and 1 for value.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        this.deviceWidgetSensorValue1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves the 0x8 bit set, so the first executeBindings pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so this bit alone refreshes both the
                // label and the value.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the id setData announces, is accepted; any other id returns false.
        if (1 == variableId) {
            setData((de.cyrazo.homecontrol.viewmodel.widget.support.DynWidgetElementLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable de.cyrazo.homecontrol.viewmodel.widget.support.DynWidgetElementLabel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 marks a new data object. It is in both masks, so both fields are re-read and
            // their observation moves to the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the label field and slot 1 the value field, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLabel(androidx.databinding.ObservableField<java.lang.String> DataLabel, int fieldId) {
        // Only a BR._all notification marks the label dirty (bit 0x1); any other fieldId returns
        // false.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataValue(androidx.databinding.ObservableField<java.lang.String> DataValue, int fieldId) {
        // Same rule for the value field, which uses bit 0x2.
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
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
        // The flags are read and cleared together under the lock, so changes arriving during the
        // update set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLabelGet = null;
        de.cyrazo.homecontrol.viewmodel.widget.support.DynWidgetElementLabel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataLabel = null;
        androidx.databinding.ObservableField<java.lang.String> dataValue = null;
        java.lang.String dataValueGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1, meaning a full refresh, new data or a label change. A null
            // data object or label field leaves the label text null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.label
                        dataLabel = data.label;
                    }
                    // Slot 0 follows the current label field and stops watching the old one when
                    // data is replaced or cleared.
                    updateRegistration(0, dataLabel);


                    if ((dirtyFlags & 0xdL) != 0) {
                        // read data.label.get()
                        dataLabelGet = ((dataLabel != null) ? dataLabel.get() : null);
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2, the same pattern for the value field.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.value
                        dataValue = data.value;
                    }
                    updateRegistration(1, dataValue);


                    if ((dirtyFlags & 0xeL) != 0) {
                        // read data.value.get()
                        dataValueGet = ((dataValue != null) ? dataValue.get() : null);
                    }
            }
        }
        // A label-only change (0x1) skips this write and leaves the value text as it was.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceWidgetSensorValue1, dataValueGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
