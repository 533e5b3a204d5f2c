/*
 * Keeps a RelativeLayout row, a label, a switch and a Spinner in step with a WidgetViewModel.
 * Setting the view model, or a change in any of its seven tracked observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the observables whose bits are set, moves its change listeners onto them and
 * writes the results to the views. The switch also writes back: its inverse listener copies
 * isChecked into binaryChoiceToggle, and that value shows or hides the spinner.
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
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetSceneBinarySwitchBindingImpl extends WidgetSceneBinarySwitchBinding {

    /**
     * Both are null because this layout has no included layouts and no views that must be
     * collected by id alone.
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
    private final RelativeLayout mboundView0;
    /**
     * The spinner has no public field, so only this class reaches it.
     */
    @NonNull
    private final Spinner mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener binarySwitchSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.binaryChoiceToggle.get()
            //         is viewModel.binaryChoiceToggle.set((boolean) callbackArg_0)
            boolean callbackArg_0 = binarySwitchSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.binaryChoiceToggle != null
            boolean viewModelBinaryChoiceToggleJavaLangObjectNull = false;
            // viewModel.binaryChoiceToggle
            ObservableBoolean viewModelBinaryChoiceToggle = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBinaryChoiceToggle = viewModel.binaryChoiceToggle;

                viewModelBinaryChoiceToggleJavaLangObjectNull = (viewModelBinaryChoiceToggle) != (null);
                if (viewModelBinaryChoiceToggleJavaLangObjectNull) {

                    // Setting the observable reaches this binding through slot 6. That sets bit
                    // 0x40, and the next pass re-applies the checked state and updates the
                    // spinner's visibility.
                    viewModelBinaryChoiceToggle.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;
    public WidgetSceneBinarySwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into the array the private constructor reads: 0 is the root
        // layout, 1 the label, 2 the switch and 3 the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetSceneBinarySwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, ids 0 to 6, are shared by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (TextView) bindings[1]
            , (SwitchCompat) bindings[2]
            );
        // Each bound view's tag is cleared once mapped. setRootTag then ties the root to this
        // binding, so a later bind on the same view can find it.
        this.binaryChoiceLabel.setTag(null);
        this.binarySwitchSwitch.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Spinner) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first executeBindings after this writes every view and installs the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, but every read mask in executeBindings includes 0x100, so all
                // observables are re-read. The branch bits from 0x200 up are added only inside
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means at least one view is stale until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 10: id of the "viewModel" variable
        if (10 == variableId) {
            setViewModel((WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every value mask but not in the 0x100 listener mask. A new view model
            // therefore refreshes all views and moves every registration to its fields without
            // reinstalling the switch listener.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 10 changed before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot sets one dirty bit:
        // slot 0 sets 0x1, slot 1 sets 0x2, and so on up to slot 6, which sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBinaryChoiceListenerPosition((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBinarySwitchValues((ObservableArrayList<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBinarySwitchEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBinarySwitchLabel((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasBinarySwitch((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBinaryChoiceToggle((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBinaryChoiceListenerPosition(ObservableInt ViewModelBinaryChoiceListenerPosition, int fieldId) {
        // fieldId 0 is a change of the observable as a whole. Any other id returns false, meaning
        // nothing this binding shows has changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchValues(ObservableArrayList<CharSequence> ViewModelBinarySwitchValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchEnabled(ObservableBoolean ViewModelBinarySwitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinarySwitchLabel(ObservableField<String> ViewModelBinarySwitchLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBinarySwitch(ObservableBoolean ViewModelHasBinarySwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBinaryChoiceToggle(ObservableBoolean ViewModelBinaryChoiceToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        WidgetViewModel viewModel = mViewModel;
        // viewModel.binaryChoiceListener
        SpinnerSelection viewModelBinaryChoiceListener = null;
        // viewModel.binaryChoiceListener.position
        ObservableInt viewModelBinaryChoiceListenerPosition = null;
        // viewModel.binaryChoiceListener.position.get()
        int viewModelBinaryChoiceListenerPositionGet = 0;
        // viewModel.binarySwitchValues
        ObservableArrayList<CharSequence> viewModelBinarySwitchValues = null;
        // viewModel.disabled
        ObservableBoolean viewModelDisabled = null;
        // !(viewModel.disabled != null ? viewModel.disabled.get() : false)
        boolean viewModelDisabledNot = false;
        // viewModel.binarySwitchLabel
        ObservableField<String> viewModelBinarySwitchLabel = null;
        // viewModel.binarySwitchLabel.get()
        String viewModelBinarySwitchLabelGet = null;
        // viewModel.hasBinarySwitch
        ObservableBoolean viewModelHasBinarySwitch = null;
        // viewModel.hasBinarySwitch.get()
        boolean viewModelHasBinarySwitchGet = false;
        // viewModel.hasBinarySwitch.get() ? View.VISIBLE : View.GONE
        int viewModelHasBinarySwitchBooleanGetViewVISIBLEViewGONE = 0;
        // viewModel.binaryChoiceToggle
        ObservableBoolean viewModelBinaryChoiceToggle = null;
        // viewModel.binaryChoiceToggle.get()
        boolean viewModelBinaryChoiceToggleGet = false;
        // viewModel.binaryChoiceToggle.get() ? View.VISIBLE : View.GONE
        int viewModelBinaryChoiceToggleBooleanGetViewVISIBLEViewGONE = 0;
        // viewModel.binarySwitchEnabled
        ObservableBoolean viewModelBinarySwitchEnabled = null;
        // viewModel.binarySwitchEnabled != null ? viewModel.binarySwitchEnabled.get() : false
        boolean viewModelBinarySwitchEnabledGet = false;
        // !disabled && binarySwitchEnabled
        boolean spinnerEnabled = false;

        // Skips every read when none of the nine bits from 0x1 to 0x100 is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Walks viewModel.binaryChoiceListener.position with a null check at each step. If
                // any link is null, the position stays 0 and slot 0 is cleared.
                if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.binaryChoiceListener
                        viewModelBinaryChoiceListener = viewModel.binaryChoiceListener;
                    }
                    if (viewModelBinaryChoiceListener != null) {
                        // read viewModel.binaryChoiceListener.position
                        viewModelBinaryChoiceListenerPosition = viewModelBinaryChoiceListener.position;
                    }
                    // Passing null drops the previous registration in slot 0, so a replaced or
                    // missing observable no longer triggers rebinds.
                    updateRegistration(0, viewModelBinaryChoiceListenerPosition);

                    if (viewModelBinaryChoiceListenerPosition != null) {
                        // read viewModel.binaryChoiceListener.position.get()
                        viewModelBinaryChoiceListenerPositionGet = viewModelBinaryChoiceListenerPosition.get();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.binarySwitchValues
                        viewModelBinarySwitchValues = viewModel.binarySwitchValues;
                    }
                    updateRegistration(1, viewModelBinarySwitchValues);
                }
                // 0x18c joins disabled (0x4) and binarySwitchEnabled (0x8) with the view-model and
                // invalidate bits, because both fields feed the spinner's enabled state.
                if ((dirtyFlags & 0x18cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(2, viewModelDisabled);

                    // read !(viewModel.disabled != null ? viewModel.disabled.get() : false)
                    viewModelDisabledNot = !((viewModelDisabled) != (null) ? viewModelDisabled.get() : false);

                    // 0x400 makes the block below re-read binarySwitchEnabled. 0x200 marks the
                    // disabled branch and is not tested again.
                    if(viewModelDisabledNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The label text is re-read on a label change, a new view model or a full
                // invalidate; a null observable leaves the text null.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.binarySwitchLabel
                            viewModelBinarySwitchLabel = viewModel.binarySwitchLabel;
                        }
                        updateRegistration(4, viewModelBinarySwitchLabel);

                        if (viewModelBinarySwitchLabel != null) {
                            // read viewModel.binarySwitchLabel.get()
                            viewModelBinarySwitchLabelGet = viewModelBinarySwitchLabel.get();
                        }
                }
                // hasBinarySwitch picks the whole row's visibility: true gives VISIBLE, and false
                // or a null field gives GONE.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasBinarySwitch
                            viewModelHasBinarySwitch = viewModel.hasBinarySwitch;
                        }
                        updateRegistration(5, viewModelHasBinarySwitch);

                        if (viewModelHasBinarySwitch != null) {
                            // read viewModel.hasBinarySwitch.get()
                            viewModelHasBinarySwitchGet = viewModelHasBinarySwitch.get();
                        }

                        if(viewModelHasBinarySwitchGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }

                        // read viewModel.hasBinarySwitch.get() ? View.VISIBLE : View.GONE
                        viewModelHasBinarySwitchBooleanGetViewVISIBLEViewGONE = ((viewModelHasBinarySwitchGet) ? (View.VISIBLE) : (View.GONE));
                }
                // The toggle drives both the switch's checked state and the spinner's visibility.
                // For example, true checks the switch and shows the spinner, while false unchecks
                // it and removes the spinner with GONE.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.binaryChoiceToggle
                            viewModelBinaryChoiceToggle = viewModel.binaryChoiceToggle;
                        }
                        updateRegistration(6, viewModelBinaryChoiceToggle);

                        if (viewModelBinaryChoiceToggle != null) {
                                // read viewModel.binaryChoiceToggle.get()
                                viewModelBinaryChoiceToggleGet = viewModelBinaryChoiceToggle.get();
                        }

                        if(viewModelBinaryChoiceToggleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }

                        // read viewModel.binaryChoiceToggle.get() ? View.VISIBLE : View.GONE
                        viewModelBinaryChoiceToggleBooleanGetViewVISIBLEViewGONE = ((viewModelBinaryChoiceToggleGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // binarySwitchEnabled is only read while the view model is not disabled
        if ((dirtyFlags & 0x400L) != 0) {

                // Reached only when 0x400 was set above, so with disabled true, slot 3 is not
                // updated in this pass.
                if (viewModel != null) {
                    // read viewModel.binarySwitchEnabled
                    viewModelBinarySwitchEnabled = viewModel.binarySwitchEnabled;
                }
                updateRegistration(3, viewModelBinarySwitchEnabled);

                // read viewModel.binarySwitchEnabled != null ? viewModel.binarySwitchEnabled.get() : false
                viewModelBinarySwitchEnabledGet = (viewModelBinarySwitchEnabled) != (null) ? viewModelBinarySwitchEnabled.get() : false;
        }
        // Example: disabled false and binarySwitchEnabled true give true. Disabled true gives
        // false without reading binarySwitchEnabled. The result is applied only under the same
        // 0x18c mask.
        spinnerEnabled = ((dirtyFlags & 0x18cL) != 0 && viewModelDisabledNot) ? viewModelBinarySwitchEnabledGet : false;

        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.binaryChoiceLabel, viewModelBinarySwitchLabelGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The adapter calls setChecked only when the state differs, so re-applying a value
            // that came from the switch listener does not loop.
            CompoundButtonBindingAdapter.setChecked(this.binarySwitchSwitch, viewModelBinaryChoiceToggleGet);
            this.mboundView3.setVisibility(viewModelBinaryChoiceToggleBooleanGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The switch depends only on disabled, not on binarySwitchEnabled, which is why it
            // uses the narrower mask 0x184.
            this.binarySwitchSwitch.setEnabled(viewModelDisabledNot);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Set only on a full invalidate. With a null plain listener, user toggles only feed
            // the inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.binarySwitchSwitch, (CompoundButton.OnCheckedChangeListener)null, binarySwitchSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mboundView0.setVisibility(viewModelHasBinarySwitchBooleanGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Hands the CharSequence list to the spinner as its entries whenever the list
            // observable changes or is replaced.
            AbsSpinnerBindingAdapter.setEntries(this.mboundView3, viewModelBinarySwitchValues);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            this.mboundView3.setEnabled(spinnerEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The SpinnerSelection object becomes the item-selected listener. It is replaced only
            // when the view model changes or everything is invalidated.
            this.mboundView3.setOnItemSelectedListener(viewModelBinaryChoiceListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Runs after setEntries in the same pass, so a new list and its position are applied
            // together. For example, position 1 with entries [A, B] selects B.
            this.mboundView3.setSelection(viewModelBinaryChoiceListenerPositionGet);
        }
    }
    /* flag mapping
        0x1L: viewModel.binaryChoiceListener.position
        0x2L: viewModel.binarySwitchValues
        0x4L: viewModel.disabled
        0x8L: viewModel.binarySwitchEnabled
        0x10L: viewModel.binarySwitchLabel
        0x20L: viewModel.hasBinarySwitch
        0x40L: viewModel.binaryChoiceToggle
        0x80L: viewModel
        0x100L: null
        0x200L / 0x400L: viewModel not disabled false / true
        0x800L / 0x1000L: viewModel.binaryChoiceToggle.get() false / true
        0x2000L / 0x4000L: viewModel.hasBinarySwitch.get() false / true
    flag mapping end*/
}
