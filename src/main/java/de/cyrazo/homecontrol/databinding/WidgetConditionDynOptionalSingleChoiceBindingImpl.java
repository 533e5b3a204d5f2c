/*
 * Keeps a row of condition widgets in step with a DynSingleChoice: a label, a switch, a spinner, a
 * text field and two plain views. Changes arrive through setData or through onFieldChange on one
 * of eight registered observables, and each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the observables
 * whose bits or dependants are set, re-registers them, and pushes the results to the views. The
 * switch and the text field also write back: their inverse listeners copy the user's input into
 * data.dynSingleChoiceEnabled and data.dynSingleChoiceValue.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.viewmodel.widget.support.DynSingleChoice;

/**
 * Bit layout of mDirtyFlags: 0x1 to 0x80 are the observables in registration slots 0 to 7, 0x100
 * is the data variable and 0x200 a full invalidation. Bits from 0x400 up are only set on the local
 * copy inside executeBindings, to record which branch of a condition was taken.
 */
public class WidgetConditionDynOptionalSingleChoiceBindingImpl extends WidgetConditionDynOptionalSingleChoiceBinding  {

    /**
     * Both are null, so the layout has no included layouts and no id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Shown only while data.useValue is true; mboundView6 is its opposite and is shown only while
     * useValue is false.
     */
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener sensorSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes and copies it into
        // data.dynSingleChoiceEnabled. If data or that field is null, the input is dropped and the
        // model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of data.dynSingleChoiceEnabled
            boolean dataDynSingleChoiceEnabled = sensorSwitch.isChecked();
            // data
            DynSingleChoice data = mData;
            // data != null
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                ObservableBoolean dataDynSingleChoiceEnabled1 = data.dynSingleChoiceEnabled;
                if (dataDynSingleChoiceEnabled1 != null) {
                    dataDynSingleChoiceEnabled1.set(dataDynSingleChoiceEnabled);
                }
            }
        }
    };
    /**
     * Copies the text field's current text into data.dynSingleChoiceValue whenever it changes.
     * With no data or a null field, the edit stays only in the view. The write fires the
     * observable, so onFieldChange sets 0x10 and the next rebind pushes the same string back into
     * sensorValue.
     */
    private InverseBindingListener sensorValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(sensorValue)
            String sensorValueTextString = TextViewBindingAdapter.getTextString(sensorValue);
            // data
            DynSingleChoice data = mData;
            // data != null
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                ObservableField<String> dataDynSingleChoiceValue = data.dynSingleChoiceValue;
                if (dataDynSingleChoiceValue != null) {
                    dataDynSingleChoiceValue.set(sensorValueTextString);
                }
            }
        }
    };

    /**
     * mapBindings collects the seven tagged views of the layout as indexes 0 to 6, and the private
     * constructor hands them on.
     */
    public WidgetConditionDynOptionalSingleChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetConditionDynOptionalSingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the local field ids 0 to 7 used by
        // onFieldChange and updateRegistration. The four casts fix which binding index is which
        // named view, so a layout change must keep them in step.
        super(bindingComponent, root, 8
            , (TextView) bindings[1]
            , (Spinner) bindings[3]
            , (SwitchCompat) bindings[2]
            , (DeletableEditText) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers now that each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.sensorLabel.setTag(null);
        this.sensorSpinner.setTag(null);
        this.sensorSwitch.setTag(null);
        this.sensorValue.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the two-way listeners in executeBindings are attached
        // only on this 0x200 pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough: every bind mask in executeBindings
                // contains 0x200, so this one bit rebuilds every view and also attaches the
                // listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones start value that is in place until the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known here; any other id is reported back as unset with false.
        if (1 == variableId) {
            setData((DynSingleChoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DynSingleChoice Data) {
        // The reference is stored outside the lock. 0x100 then forces every block that reads from
        // data to run on the next bind, which also moves each registration onto the new object's
        // observables.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 1 changed before a rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered there and sets bit 1 << slot; for example, slot 4 (dynSingleChoiceValue) sets
        // 0x10. An unknown slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataDynSingleChoiceValues((ObservableArrayList<CharSequence>) object, fieldId);
            case 1 :
                return onChangeDataDynSingleChoiceEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataViewModelDisabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataConditionError((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDataDynSingleChoiceValue((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDataUseValue((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDataDynSingleChoiceLabel((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeDataDynSingleChoiceListenerPosition((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDynSingleChoiceValues(ObservableArrayList<CharSequence> DataDynSingleChoiceValues, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the bit dirty; other ids return false and
        // leave the flags alone. The seven handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDynSingleChoiceEnabled(ObservableBoolean DataDynSingleChoiceEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewModelDisabled(ObservableBoolean DataViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataConditionError(ObservableField<String> DataConditionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDynSingleChoiceValue(ObservableField<String> DataDynSingleChoiceValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUseValue(ObservableBoolean DataUseValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDynSingleChoiceLabel(ObservableField<String> DataDynSingleChoiceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDynSingleChoiceListenerPosition(ObservableInt DataDynSingleChoiceListenerPosition, int fieldId) {
        // Slot 7 tracks the listener's position, so a change here only reselects the spinner item
        // through mask 0x380.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the bind
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynSingleChoice data = mData;
        ObservableArrayList<CharSequence> dataDynSingleChoiceValues = null;
        SpinnerSelection dataDynSingleChoiceListener = null;
        int dataDynSingleChoiceListenerPositionGet = 0;
        boolean dataDynSingleChoiceValueEmpty = false;
        boolean dataDynSingleChoiceEnabledGet = false;
        boolean viewModelEnabled = false;
        String dataDynSingleChoiceValueGet = null;
        boolean dataUseValueGet = false;
        String dataDynSingleChoiceLabelGet = null;
        int dataUseValueVISIBLEGONE = 0;
        int dataUseValueGONEVISIBLE = 0;
        ObservableBoolean dataUseValue = null;
        boolean dataUseValueNot = false;
        String dataConditionErrorGet = null;
        int sensorValueVisibility = 0;
        int sensorSpinnerVisibility = 0;

        // Each mask below is one or two observable bits plus 0x300, so a new data object or a full
        // invalidation re-reads everything; 0x3ff covers all ten input bits.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                if (data != null) {
                    // read data.dynSingleChoiceValues
                    dataDynSingleChoiceValues = data.dynSingleChoiceValues;
                }
                // Registering under slot 0 replaces any earlier observable there, with null when
                // data is null, so an old list stops triggering rebinds.
                updateRegistration(0, dataDynSingleChoiceValues);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableInt dataDynSingleChoiceListenerPosition = null;
                if (data != null) {
                    // read data.dynSingleChoiceListener
                    dataDynSingleChoiceListener = data.dynSingleChoiceListener;
                }
                if (dataDynSingleChoiceListener != null) {
                    // read data.dynSingleChoiceListener.position
                    dataDynSingleChoiceListenerPosition = dataDynSingleChoiceListener.position;
                }
                // Slot 7 watches the position so that selection changes from the model move the
                // spinner; a null listener leaves the position at 0.
                updateRegistration(7, dataDynSingleChoiceListenerPosition);
                if (dataDynSingleChoiceListenerPosition != null) {
                    dataDynSingleChoiceListenerPositionGet = dataDynSingleChoiceListenerPosition.get();
                }
            }
            // Runs when the switch state or useValue changed, since both feed the two visibilities
            // computed later.
            if ((dirtyFlags & 0x322L) != 0) {
                ObservableBoolean dataDynSingleChoiceEnabled = null;
                if (data != null) {
                    // read data.dynSingleChoiceEnabled
                    dataDynSingleChoiceEnabled = data.dynSingleChoiceEnabled;
                }
                updateRegistration(1, dataDynSingleChoiceEnabled);
                if (dataDynSingleChoiceEnabled != null) {
                    dataDynSingleChoiceEnabledGet = dataDynSingleChoiceEnabled.get();
                }
                // Branch bits 0x2000 and 0x8000 mark the enabled case; the 0xa000 block uses them
                // to make sure useValue is read even when only the switch changed.
                if(dataDynSingleChoiceEnabledGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableBoolean dataViewModelDisabled = null;
                if (data != null) {
                    // read data.viewModelDisabled
                    dataViewModelDisabled = data.viewModelDisabled;
                }
                updateRegistration(2, dataViewModelDisabled);
                // read !data.viewModelDisabled.get()
                viewModelEnabled = !(dataViewModelDisabled != null ? dataViewModelDisabled.get() : false);
            }
            if ((dirtyFlags & 0x318L) != 0) {
                ObservableField<String> dataDynSingleChoiceValue = null;
                if (data != null) {
                    // read data.dynSingleChoiceValue
                    dataDynSingleChoiceValue = data.dynSingleChoiceValue;
                }
                updateRegistration(4, dataDynSingleChoiceValue);
                if (dataDynSingleChoiceValue != null) {
                    dataDynSingleChoiceValueGet = dataDynSingleChoiceValue.get();
                }
                // read (data.dynSingleChoiceValue ?? null)?.empty
                dataDynSingleChoiceValueEmpty = (dataDynSingleChoiceValueGet != null ? dataDynSingleChoiceValueGet.length() : 0) < 1;
                if(dataDynSingleChoiceValueEmpty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Runs for useValue changes (0x20) or when data is replaced or fully rebound. It
            // derives the VISIBLE/GONE values for the two plain views, which depend on useValue
            // alone, unlike the spinner and text field.
            if ((dirtyFlags & 0x320L) != 0) {
                if (data != null) {
                    // read data.useValue
                    dataUseValue = data.useValue;
                }
                updateRegistration(5, dataUseValue);
                if (dataUseValue != null) {
                    dataUseValueGet = dataUseValue.get();
                }
                if(dataUseValueGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read !data.useValue.get()
                dataUseValueNot = !dataUseValueGet;
                // read data.useValue.get() ? VISIBLE : GONE
                dataUseValueVISIBLEGONE = (dataUseValueGet) ? (View.VISIBLE) : (View.GONE);
                if(dataUseValueNot) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read !data.useValue.get() ? VISIBLE : GONE
                dataUseValueGONEVISIBLE = (dataUseValueNot) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> dataDynSingleChoiceLabel = null;
                if (data != null) {
                    // read data.dynSingleChoiceLabel
                    dataDynSingleChoiceLabel = data.dynSingleChoiceLabel;
                }
                updateRegistration(6, dataDynSingleChoiceLabel);
                if (dataDynSingleChoiceLabel != null) {
                    dataDynSingleChoiceLabelGet = dataDynSingleChoiceLabel.get();
                }
            }
        }
        // the condition error is only read while the value is empty
        if ((dirtyFlags & 0x20000L) != 0) {
            ObservableField<String> dataConditionError = null;
            if (data != null) {
                // read data.conditionError
                dataConditionError = data.conditionError;
            }
            updateRegistration(3, dataConditionError);
            if (dataConditionError != null) {
                dataConditionErrorGet = dataConditionError.get();
            }
        }
        // data.useValue is needed for the visibilities while data.dynSingleChoiceEnabled is set
        if ((dirtyFlags & 0xa000L) != 0) {
            // Example: with only the switch turned on, dirtyFlags is 0x2, so the 0x320 block is
            // skipped and dataUseValueGet would still be false. Here 0x2000 is set, so useValue is
            // read and dataUseValueNot derived before the visibilities below.
            if (data != null) {
                dataUseValue = data.useValue;
            }
            updateRegistration(5, dataUseValue);
            if (dataUseValue != null) {
                dataUseValueGet = dataUseValue.get();
            }
            if((dirtyFlags & 0x320L) != 0) {
                if(dataUseValueGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                dataUseValueNot = !dataUseValueGet;
                if((dirtyFlags & 0x320L) != 0) {
                    if(dataUseValueNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // The text field is visible only when the switch is on and useValue is true, and the
        // spinner only when the switch is on and useValue is false; with the switch off, both are
        // GONE.
        if ((dirtyFlags & 0x322L) != 0) {
            // read data.dynSingleChoiceEnabled.get() ? data.useValue.get() : false
            boolean sensorValueShown = dataDynSingleChoiceEnabledGet ? dataUseValueGet : false;
            // read data.dynSingleChoiceEnabled.get() ? !data.useValue.get() : false
            boolean sensorSpinnerShown = dataDynSingleChoiceEnabledGet ? dataUseValueNot : false;
            if(sensorValueShown) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            if(sensorSpinnerShown) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
            sensorValueVisibility = (sensorValueShown) ? (View.VISIBLE) : (View.GONE);
            sensorSpinnerVisibility = (sensorSpinnerShown) ? (View.VISIBLE) : (View.GONE);
        }
        // Drops the error unless this pass re-read the value and found it empty, so a non-empty
        // value clears any error shown on the field.
        if ((dirtyFlags & 0x318L) == 0 || !dataDynSingleChoiceValueEmpty) {
            dataConditionErrorGet = null;
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {
            // These two views follow useValue only, whatever the switch state.
            this.mboundView5.setVisibility(dataUseValueVISIBLEGONE);
            this.mboundView6.setVisibility(dataUseValueGONEVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.sensorLabel, dataDynSingleChoiceLabelGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.sensorSpinner, dataDynSingleChoiceValues);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // One flag enables or disables the spinner, switch and text field together.
            this.sensorSpinner.setEnabled(viewModelEnabled);
            this.sensorSwitch.setEnabled(viewModelEnabled);
            this.sensorValue.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x322L) != 0) {
            this.sensorSpinner.setVisibility(sensorSpinnerVisibility);
            this.sensorValue.setVisibility(sensorValueVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The selection listener is swapped only when data is replaced or fully rebound, not
            // when its position changes.
            this.sensorSpinner.setOnItemSelectedListener(dataDynSingleChoiceListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Set after setEntries so that, when both change in one pass, the index refers to the
            // new list.
            this.sensorSpinner.setSelection(dataDynSingleChoiceListenerPositionGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sensorSwitch, dataDynSingleChoiceEnabledGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The two-way listeners are attached only on a 0x200 pass, which invalidateAll sets;
            // setData alone does not reattach them.
            CompoundButtonBindingAdapter.setListeners(this.sensorSwitch, (CompoundButton.OnCheckedChangeListener) (null), sensorSwitchandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.sensorValue, (null), (null), (null), sensorValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.sensorValue, dataDynSingleChoiceValueGet);
        }
        if ((dirtyFlags & 0x318L) != 0) {
            // setError(null) removes the error indicator, which is what happens for any non-empty
            // value.
            this.sensorValue.setError(dataConditionErrorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
