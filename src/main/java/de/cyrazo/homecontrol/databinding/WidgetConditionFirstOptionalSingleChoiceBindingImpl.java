/*
 * Binds a WidgetViewModel to a row made of a RelativeLayout root, a label TextView, a SwitchCompat
 * and a Spinner. Each of six observable view-model fields has a slot that sets one bit in
 * mDirtyFlags when it changes. executeBindings takes those bits, re-reads and re-registers only
 * the affected fields, then pushes the values into the views. The switch also writes back: its
 * inverse listener stores the checked state in firstOptionalSingleChoiceEnabled, which returns
 * through slot 4 to drive the switch and the spinner's visibility.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetConditionFirstOptionalSingleChoiceBindingImpl extends WidgetConditionFirstOptionalSingleChoiceBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-only views.
     */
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Spinner mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener sensorSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstOptionalSingleChoiceEnabled.get()
            //         is viewModel.firstOptionalSingleChoiceEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = sensorSwitch.isChecked();
            // viewModel
            WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstOptionalSingleChoiceEnabled != null
            boolean viewModelFirstOptionalSingleChoiceEnabledJavaLangObjectNull = false;
            // viewModel.firstOptionalSingleChoiceEnabled
            androidx.databinding.ObservableBoolean viewModelFirstOptionalSingleChoiceEnabled1 = null;



            // If the view model or its enabled field is null, the user's toggle is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstOptionalSingleChoiceEnabled1 = viewModel.firstOptionalSingleChoiceEnabled;

                viewModelFirstOptionalSingleChoiceEnabledJavaLangObjectNull = (viewModelFirstOptionalSingleChoiceEnabled1) != (null);
                if (viewModelFirstOptionalSingleChoiceEnabledJavaLangObjectNull) {




                    viewModelFirstOptionalSingleChoiceEnabled1.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 4 views: 0 root, 1 label, 2 switch, 3 spinner, matching the
     * casts in the private constructor.
     */
    public WidgetConditionFirstOptionalSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetConditionFirstOptionalSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange and the
        // updateRegistration ids in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);
        this.sensorLabel.setTag(null);
        this.sensorSwitch.setTag(null);
        setRootTag(root);
        // Schedules the first full binding so every view is filled and the switch listener is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. 0x80 is inside every mask
                // executeBindings tests, so all views refresh and the switch listeners are set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are cleared only inside executeBindings, so nonzero means changes are still
            // waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the viewModel variable id, also passed to notifyPropertyChanged below. Any other
        // id returns false, telling the caller this binding does not own that variable.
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
            // 0x40 is inside every mask except the 0x80-only one. A new view model therefore
            // re-reads and re-registers all six fields, but does not re-attach the switch
            // listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids: 0 hasFirstOptionalSingleChoice, 1 label, 2 listener position, 3 values, 4
        // enabled, 5 disabled. A true return asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasFirstOptionalSingleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFirstOptionalSingleChoiceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstOptionalSingleChoiceListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFirstOptionalSingleChoiceValues((androidx.databinding.ObservableArrayList<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstOptionalSingleChoiceEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot owns one bit: slot 0 sets 0x1, slot 1 0x2, slot 2 0x4, slot 3 0x8, slot 4 0x10,
     * slot 5 0x20. Only fieldId 0 marks the bit; other ids return false.
     */
    private boolean onChangeViewModelHasFirstOptionalSingleChoice(androidx.databinding.ObservableBoolean ViewModelHasFirstOptionalSingleChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstOptionalSingleChoiceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstOptionalSingleChoiceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstOptionalSingleChoiceListenerPosition(androidx.databinding.ObservableInt ViewModelFirstOptionalSingleChoiceListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstOptionalSingleChoiceValues(androidx.databinding.ObservableArrayList<java.lang.CharSequence> ViewModelFirstOptionalSingleChoiceValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstOptionalSingleChoiceEnabled(androidx.databinding.ObservableBoolean ViewModelFirstOptionalSingleChoiceEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a scheduled rebind and applies only the groups whose bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while binding
        // sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstOptionalSingleChoiceLabelGet = null;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelFirstOptionalSingleChoiceListener = null;
        int viewModelFirstOptionalSingleChoiceListenerPositionGet = 0;
        androidx.databinding.ObservableArrayList<java.lang.CharSequence> viewModelFirstOptionalSingleChoiceValues = null;
        int viewModelFirstOptionalSingleChoiceVisibility = 0;
        int viewModelFirstOptionalSingleChoiceVisibilityViewModelFirstOptionalSingleChoice8 = 0;
        androidx.databinding.ObservableBoolean viewModelHasFirstOptionalSingleChoice = null;
        boolean viewModelHasFirstOptionalSingleChoiceGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstOptionalSingleChoiceLabel = null;
        boolean viewModelFirstOptionalSingleChoiceEnabledGet = false;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        boolean viewModelDisabledNot = false;
        boolean viewModelDisabledGet = false;
        androidx.databinding.ObservableBoolean viewModelFirstOptionalSingleChoiceEnabled = null;
        androidx.databinding.ObservableInt viewModelFirstOptionalSingleChoiceListenerPosition = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;

        // 0xff covers the six slot bits plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1: a full invalidation, a new view model, or a change to
            // hasFirstOptionalSingleChoice.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasFirstOptionalSingleChoice
                        viewModelHasFirstOptionalSingleChoice = viewModel.hasFirstOptionalSingleChoice;
                    }

                    // Runs even when the value is null, so the observable of a replaced view model
                    // stops feeding this binding.
                    updateRegistration(0, viewModelHasFirstOptionalSingleChoice);


                    if (viewModelHasFirstOptionalSingleChoice != null) {
                        // read viewModel.hasFirstOptionalSingleChoice.get()
                        viewModelHasFirstOptionalSingleChoiceGet = viewModelHasFirstOptionalSingleChoice.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if((viewModelHasFirstOptionalSingleChoiceGet)) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }



                    // read viewModel.hasFirstOptionalSingleChoice.get() ? View.VISIBLE : View.GONE
                    viewModelFirstOptionalSingleChoiceVisibilityViewModelFirstOptionalSingleChoice8 = ((viewModelHasFirstOptionalSingleChoiceGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstOptionalSingleChoiceLabel
                        viewModelFirstOptionalSingleChoiceLabel = viewModel.firstOptionalSingleChoiceLabel;
                    }
                    updateRegistration(1, viewModelFirstOptionalSingleChoiceLabel);


                    if (viewModelFirstOptionalSingleChoiceLabel != null) {
                        // read viewModel.firstOptionalSingleChoiceLabel.get()
                        viewModelFirstOptionalSingleChoiceLabelGet = viewModelFirstOptionalSingleChoiceLabel.get();
                    }
            }
            // With a null view model the entries become null, and slot 3 is registered as null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstOptionalSingleChoiceValues
                        viewModelFirstOptionalSingleChoiceValues = viewModel.firstOptionalSingleChoiceValues;
                    }
                    updateRegistration(3, viewModelFirstOptionalSingleChoiceValues);
            }
            // position sits inside the listener object. If the listener is null, slot 2 is
            // registered as null and the selection falls back to 0.
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstOptionalSingleChoiceListener
                            viewModelFirstOptionalSingleChoiceListener = viewModel.firstOptionalSingleChoiceListener;
                        }

                        if (viewModelFirstOptionalSingleChoiceListener != null) {
                            // read viewModel.firstOptionalSingleChoiceListener.position
                            viewModelFirstOptionalSingleChoiceListenerPosition = viewModelFirstOptionalSingleChoiceListener.position;
                        }
                        updateRegistration(2, viewModelFirstOptionalSingleChoiceListenerPosition);


                        if (viewModelFirstOptionalSingleChoiceListenerPosition != null) {
                            // read viewModel.firstOptionalSingleChoiceListener.position.get()
                            viewModelFirstOptionalSingleChoiceListenerPositionGet = viewModelFirstOptionalSingleChoiceListenerPosition.get();
                        }
                }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.firstOptionalSingleChoiceEnabled
                        viewModelFirstOptionalSingleChoiceEnabled = viewModel.firstOptionalSingleChoiceEnabled;
                    }

                    // The same enabled observable drives the switch's checked state here and is
                    // written by the inverse listener, so a user toggle also comes back through
                    // slot 4.
                    updateRegistration(4, viewModelFirstOptionalSingleChoiceEnabled);


                    if (viewModelFirstOptionalSingleChoiceEnabled != null) {
                        // read viewModel.firstOptionalSingleChoiceEnabled.get()
                        viewModelFirstOptionalSingleChoiceEnabledGet = viewModelFirstOptionalSingleChoiceEnabled.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if((viewModelFirstOptionalSingleChoiceEnabledGet)) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }



                    // read viewModel.firstOptionalSingleChoiceEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelFirstOptionalSingleChoiceVisibility = ((viewModelFirstOptionalSingleChoiceEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            // disabled is inverted for setEnabled. A null view model leaves disabledGet false, so
            // both controls end up enabled.
            if ((dirtyFlags & 0xe0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.disabled
                            viewModelDisabled = viewModel.disabled;
                        }

                        updateRegistration(5, viewModelDisabled);


                        if (viewModelDisabled != null) {
                            // read viewModel.disabled.get()
                            viewModelDisabledGet = viewModelDisabled.get();
                        }


                    // read !viewModel.disabled.get()
                    viewModelDisabledNot = !viewModelDisabledGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // The root's visibility changes only on bits 0x1, 0x40 or 0x80.
            this.mboundView0.setVisibility(viewModelFirstOptionalSingleChoiceVisibilityViewModelFirstOptionalSingleChoice8);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView3, viewModelFirstOptionalSingleChoiceValues);
        }
        // The spinner and the switch always share one enabled state taken from !disabled.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView3.setEnabled(viewModelDisabledNot);
            this.sensorSwitch.setEnabled(viewModelDisabledNot);
        }
        // One value feeds two views. For example, enabled false gives a GONE spinner and an
        // unchecked switch.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView3.setVisibility(viewModelFirstOptionalSingleChoiceVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sensorSwitch, viewModelFirstOptionalSingleChoiceEnabledGet);
        }
        // The listener field is not observable, so it is re-applied only for a new view model or a
        // full invalidation. Replacing it on the same view model does not reach the spinner.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView3.setOnItemSelectedListener(viewModelFirstOptionalSingleChoiceListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView3.setSelection(viewModelFirstOptionalSingleChoiceListenerPositionGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensorLabel, viewModelFirstOptionalSingleChoiceLabelGet);
        }
        // Attached only on a full invalidation. The plain checked listener is null, so only the
        // inverse listener reacts to toggles.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sensorSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sensorSwitchandroidCheckedAttrChanged);
        }
    }
}
