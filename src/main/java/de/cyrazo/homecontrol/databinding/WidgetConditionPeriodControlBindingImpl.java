/*
 * Keeps a period-control row (label, switch, unit spinner and value text field inside a
 * RelativeLayout) in step with a WidgetViewModel. Observable changes arrive through onFieldChange
 * as single bits in mDirtyFlags. executeBindings takes and clears those bits under the object's
 * lock, re-reads only the affected fields, re-registers observers, and updates the views. Two
 * inverse listeners carry user input back: the switch's checked state into periodToggle, and the
 * field's text into periodValue. Both are attached only on a full pass. The label is mapped by id
 * and has no data bound to it.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

public class WidgetConditionPeriodControlBindingImpl extends WidgetConditionPeriodControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the label's id to slot 4 of the bindings array. The label carries no data binding,
        // so it is found by id, and the constructor leaves its tag alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.period_label, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener periodSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.periodToggle.get()
            //         is viewModel.periodToggle.set((boolean) callbackArg_0)
            boolean callbackArg_0 = periodSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.periodToggle != null
            boolean viewModelPeriodToggleJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel.periodToggle
            androidx.databinding.ObservableBoolean viewModelPeriodToggle = null;



            // With no view model or no periodToggle, the switch change is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPeriodToggle = viewModel.periodToggle;

                viewModelPeriodToggleJavaLangObjectNull = (viewModelPeriodToggle) != (null);
                if (viewModelPeriodToggleJavaLangObjectNull) {



                    viewModelPeriodToggle.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Text-to-model direction for periodValue. Example: typing "5" calls periodValue.set("5"),
     * onFieldChange sets bit 0x2, and the next pass runs only the 0x62 blocks.
     */
    private androidx.databinding.InverseBindingListener widgetConditionPeriodValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.periodValue.get()
            //         is viewModel.periodValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(widgetConditionPeriodValue);
            // localize variables for thread safety
            // viewModel.periodValue != null
            boolean viewModelPeriodValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel.periodValue
            androidx.databinding.ObservableField<java.lang.String> viewModelPeriodValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPeriodValue = viewModel.periodValue;

                viewModelPeriodValueJavaLangObjectNull = (viewModelPeriodValue) != (null);
                if (viewModelPeriodValueJavaLangObjectNull) {




                    // The text is stored as a String exactly as read from the field. No parsing or
                    // range check happens here.
                    viewModelPeriodValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The bit meanings are listed in the flag mapping at the end of the class. The constructor's
     * invalidateAll call replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    public WidgetConditionPeriodControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 root, 1 switch, 2 text field, 3 spinner, 4 label (via
        // sViewsWithIds). The order must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetConditionPeriodControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives 5 observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.periodSwitch.setTag(null);
        this.periodUnits.setTag(null);
        this.widgetConditionPeriodValue.setTag(null);
        setRootTag(root);
        // Queues the first pass, which reads every field and attaches both inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x40 matches every read and apply mask (each one contains 0x40), so one
                // pass refreshes everything.
                mDirtyFlags = 0x40L;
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
        // Only id 10 is handled, by passing the value to setViewModel. Any other id returns false
        // with no effect.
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
            // Bit 0x20 is in every read mask, so the next pass re-reads all fields from the new
            // model and moves the observer registrations. The unit spinner's listener is
            // re-attached only on 0x20 or 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the updateRegistration calls in executeBindings: 0 unit
        // position, 1 value, 2 hasPeriod, 3 disabled, 4 toggle. Each handler sets the bit 1 <<
        // slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPeriodUnitListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPeriodValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasPeriod((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPeriodToggle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPeriodUnitListenerPosition(androidx.databinding.ObservableInt ViewModelPeriodUnitListenerPosition, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the binding dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodValue(androidx.databinding.ObservableField<java.lang.String> ViewModelPeriodValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPeriod(androidx.databinding.ObservableBoolean ViewModelHasPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodToggle(androidx.databinding.ObservableBoolean ViewModelPeriodToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together, so changes that arrive during this pass set new
        // bits and trigger a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPeriodToggleGet = false;
        boolean viewModelDisabledGet = false;
        boolean notViewModelDisabledGet = false;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        java.lang.String viewModelPeriodValueGet = null;
        boolean viewModelHasPeriodGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPeriodValue = null;
        int viewModelHasPeriodBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelPeriodUnitListenerPosition = null;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelPeriodUnitListener = null;
        androidx.databinding.ObservableBoolean viewModelPeriodToggle = null;
        androidx.databinding.ObservableBoolean viewModelHasPeriod = null;
        int viewModelPeriodUnitListenerPositionGet = 0;
        int viewModelPeriodToggleBooleanViewVISIBLEViewGONE = 0;

        viewModel = mViewModel;

        // 0x7f covers bits 0x1 to 0x40. The 0x80 to 0x400 bits set later in this method are local
        // to dirtyFlags and are not stored back into mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {

            if((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.periodValue
                    viewModelPeriodValue = viewModel.periodValue;
                }
                // Slot 1. Passing null when the view model or the field is missing leaves the text
                // value null, and the field is then given null text.
                updateRegistration(1, viewModelPeriodValue);
                if (viewModelPeriodValue != null) {
                    // read viewModel.periodValue.get()
                    viewModelPeriodValueGet = viewModelPeriodValue.get();
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasPeriod
                    viewModelHasPeriod = viewModel.hasPeriod;
                }
                updateRegistration(2, viewModelHasPeriod);
                if (viewModelHasPeriod != null) {
                    // read viewModel.hasPeriod.get()
                    viewModelHasPeriodGet = viewModelHasPeriod.get();
                }
                if(viewModelHasPeriodGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read viewModel.hasPeriod.get() ? View.VISIBLE : View.GONE
                viewModelHasPeriodBooleanViewVISIBLEViewGONE = ((viewModelHasPeriodGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The selected unit comes from periodUnitListener.position (a SpinnerSelection). If
            // either is null, the position stays 0, so the spinner is moved to index 0.
            if((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.periodUnitListener
                    viewModelPeriodUnitListener = viewModel.periodUnitListener;
                }
                if (viewModelPeriodUnitListener != null) {
                    // read viewModel.periodUnitListener.position
                    viewModelPeriodUnitListenerPosition = viewModelPeriodUnitListener.position;
                }
                updateRegistration(0, viewModelPeriodUnitListenerPosition);
                if (viewModelPeriodUnitListenerPosition != null) {
                    // read viewModel.periodUnitListener.position.get()
                    viewModelPeriodUnitListenerPositionGet = viewModelPeriodUnitListenerPosition.get();
                }
            }
            if((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                updateRegistration(3, viewModelDisabled);
                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledGet = viewModelDisabled.get();
                }
                // read !viewModel.disabled.get()
                notViewModelDisabledGet = !viewModelDisabledGet;
            }
            if((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.periodToggle
                    viewModelPeriodToggle = viewModel.periodToggle;
                }
                updateRegistration(4, viewModelPeriodToggle);
                if (viewModelPeriodToggle != null) {
                    // read viewModel.periodToggle.get()
                    viewModelPeriodToggleGet = viewModelPeriodToggle.get();
                }
                if(viewModelPeriodToggleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read viewModel.periodToggle.get() ? View.VISIBLE : View.GONE
                viewModelPeriodToggleBooleanViewVISIBLEViewGONE = ((viewModelPeriodToggleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase. Each block uses the same mask as the read that produced its value. For
        // example, a change to disabled alone gives dirtyFlags = 0x8, so only the 0x68 block runs.
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView0.setVisibility(viewModelHasPeriodBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.periodSwitch, viewModelPeriodToggleGet);
            this.periodUnits.setVisibility(viewModelPeriodToggleBooleanViewVISIBLEViewGONE);
            this.widgetConditionPeriodValue.setVisibility(viewModelPeriodToggleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.periodSwitch.setEnabled(notViewModelDisabledGet);
            this.periodUnits.setEnabled(notViewModelDisabledGet);
            this.widgetConditionPeriodValue.setEnabled(notViewModelDisabledGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full pass (bit 0x40), so the inverse listeners are installed once
            // for each invalidateAll call and not again when the view model is replaced.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.periodSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, periodSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.widgetConditionPeriodValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, widgetConditionPeriodValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The selection listener is set when the view model changes or on a full pass, not
            // when only the position changes.
            this.periodUnits.setOnItemSelectedListener(viewModelPeriodUnitListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Uses the position read in the 0x61 block. It is 0 when the listener chain could not
            // be read.
            this.periodUnits.setSelection(viewModelPeriodUnitListenerPositionGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Model-to-view direction for the value text. A pass caused by the text watcher's own
            // write also runs this call, with the value just read from the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.widgetConditionPeriodValue, viewModelPeriodValueGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.periodUnitListener.position
        flag 1 (0x2L): viewModel.periodValue
        flag 2 (0x4L): viewModel.hasPeriod
        flag 3 (0x8L): viewModel.disabled
        flag 4 (0x10L): viewModel.periodToggle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
