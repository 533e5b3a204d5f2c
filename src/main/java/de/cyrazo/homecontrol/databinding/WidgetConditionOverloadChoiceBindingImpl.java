/*
 * Keeps an overload-choice row (a RelativeLayout holding a label, a switch and a spinner) in step
 * with a WidgetViewModel. When an observable the row depends on changes, onFieldChange sets that
 * observable's bit in mDirtyFlags and the library schedules a rebind. executeBindings then takes
 * and clears the bits under the object's lock, re-reads only the view-model fields whose bits are
 * set, re-registers observers with updateRegistration, and pushes the values to the views. In the
 * other direction, flipping the switch writes the new state back into overloadChoiceToggle through
 * an inverse listener, which is attached only on a full pass.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetConditionOverloadChoiceBindingImpl extends WidgetConditionOverloadChoiceBinding {

    /**
     * Both tables are null, so the layout includes no other layouts and mapBindings looks up no
     * view by id.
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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The spinner. It receives entries, the selected position, the item-selected listener,
     * visibility from overloadChoiceToggle and enabled state from disabled.
     */
    @NonNull
    private final android.widget.Spinner mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener overloadSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.overloadChoiceToggle.get()
            //         is viewModel.overloadChoiceToggle.set((boolean) callbackArg_0)
            boolean callbackArg_0 = overloadSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.overloadChoiceToggle != null
            boolean viewModelOverloadChoiceToggleJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel.overloadChoiceToggle
            androidx.databinding.ObservableBoolean viewModelOverloadChoiceToggle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If either the view model or its toggle field is null, the user's change is dropped
            // and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOverloadChoiceToggle = viewModel.overloadChoiceToggle;

                viewModelOverloadChoiceToggleJavaLangObjectNull = (viewModelOverloadChoiceToggle) != (null);
                if (viewModelOverloadChoiceToggleJavaLangObjectNull) {




                    // Setting the observable calls back into onFieldChange on slot 3, which sets
                    // bit 0x8. The next pass then re-applies the checked state and the spinner's
                    // visibility from the stored value.
                    viewModelOverloadChoiceToggle.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * One bit per dependency, as listed in the flag mapping at the end of the class. Every read
     * and write of this field is inside synchronized(this). The constructor's invalidateAll call
     * overwrites the initial -1.
     */
    private long mDirtyFlags = -1L;

    public WidgetConditionOverloadChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root, 1 the label, 2 the switch and 3 the spinner. The
        // private constructor casts each slot to that type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetConditionOverloadChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots. It matches cases 0 to 5 in onFieldChange and the
        // slot numbers passed to updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags are cleared after the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);
        this.overloadLabel.setTag(null);
        this.overloadSwitch.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the 0x80 bit set (see invalidateAll).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed. A lone 0x80 still matches every mask in
                // executeBindings, because each mask contains 0x80, so one pass re-reads every
                // field and also attaches the switch listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any dependency change or setViewModel call until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; it routes to setViewModel. Any other id leaves the
        // binding unchanged and returns false.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x40. Every read mask contains 0x40, so the next pass
     * re-reads all fields from the new object and moves each observer registration to it. The
     * item-selected listener is re-attached only on this bit or 0x80.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which executeBindings registered the observable. Each
        // handler ORs exactly one bit, from slot 0 → 0x1 up to slot 5 → 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasOverloadChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOverloadChoiceValues((androidx.databinding.ObservableArrayList<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelOverloadChoiceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOverloadChoiceToggle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelOverloadChoiceListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasOverloadChoice(androidx.databinding.ObservableBoolean ViewModelHasOverloadChoice, int fieldId) {
        // fieldId 0 means the observable as a whole changed. Any other id returns false and marks
        // nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverloadChoiceValues(androidx.databinding.ObservableArrayList<java.lang.CharSequence> ViewModelOverloadChoiceValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverloadChoiceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelOverloadChoiceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverloadChoiceToggle(androidx.databinding.ObservableBoolean ViewModelOverloadChoiceToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverloadChoiceListenerPosition(androidx.databinding.ObservableInt ViewModelOverloadChoiceListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets fresh bits, and those bits trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDisabledGet = false;
        boolean notViewModelDisabledGet = false;
        int viewModelOverloadChoiceListenerPositionGet = 0;
        androidx.databinding.ObservableArrayList<java.lang.CharSequence> viewModelOverloadChoiceValues = null;
        java.lang.String viewModelOverloadChoiceLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelOverloadChoiceToggle = null;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelOverloadChoiceListener = null;
        boolean viewModelHasOverloadChoiceGet = false;
        androidx.databinding.ObservableBoolean viewModelHasOverloadChoice = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        androidx.databinding.ObservableInt viewModelOverloadChoiceListenerPosition = null;
        boolean viewModelOverloadChoiceToggleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelOverloadChoiceLabel = null;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;

        int viewModelHasOverloadChoiceBooleanViewVISIBLEViewGONE = 0;
        int viewModelOverloadChoiceToggleBooleanViewVISIBLEViewGONE = 0;

        // 0xff covers the eight dependency bits 0x1 to 0x80. With none of them set, nothing is
        // read, and each apply block below is skipped because all of their masks lie within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {

            // The position is reached through overloadChoiceListener (a SpinnerSelection). This
            // block runs when the view model is replaced, on a full pass, or when the position
            // itself changes (0x20).
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overloadChoiceListener
                    viewModelOverloadChoiceListener = viewModel.overloadChoiceListener;
                }
                if (viewModelOverloadChoiceListener != null) {
                    // read viewModel.overloadChoiceListener.position
                    viewModelOverloadChoiceListenerPosition = viewModelOverloadChoiceListener.position;
                }
                // Registers the position as slot 5. If the listener is missing, null is passed,
                // the position stays 0, and the spinner is later set to index 0.
                updateRegistration(5, viewModelOverloadChoiceListenerPosition);
                if (viewModelOverloadChoiceListenerPosition != null) {
                    // read viewModel.overloadChoiceListener.position.get()
                    viewModelOverloadChoiceListenerPositionGet = viewModelOverloadChoiceListenerPosition.get();
                }
            }
            if((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasOverloadChoice
                    viewModelHasOverloadChoice = viewModel.hasOverloadChoice;
                }
                // Re-registration happens on every read of this field, so the row follows a
                // hasOverloadChoice object that belongs to a replaced view model.
                updateRegistration(0, viewModelHasOverloadChoice);
                if (viewModelHasOverloadChoice != null) {
                    // read viewModel.hasOverloadChoice.get()
                    viewModelHasOverloadChoiceGet = viewModelHasOverloadChoice.get();
                }
                if(viewModelHasOverloadChoiceGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read viewModel.hasOverloadChoice.get() ? View.VISIBLE : View.GONE
                viewModelHasOverloadChoiceBooleanViewVISIBLEViewGONE = ((viewModelHasOverloadChoiceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overloadChoiceValues
                    viewModelOverloadChoiceValues = viewModel.overloadChoiceValues;
                }
                // The list itself is registered, so a change reported on field id 0 sets bit 0x2
                // and the entries are reloaded.
                updateRegistration(1, viewModelOverloadChoiceValues);
            }
            if((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overloadChoiceLabel
                    viewModelOverloadChoiceLabel = viewModel.overloadChoiceLabel;
                }
                updateRegistration(2, viewModelOverloadChoiceLabel);
                if (viewModelOverloadChoiceLabel != null) {
                    // read viewModel.overloadChoiceLabel.get()
                    viewModelOverloadChoiceLabelGet = viewModelOverloadChoiceLabel.get();
                }
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overloadChoiceToggle
                    viewModelOverloadChoiceToggle = viewModel.overloadChoiceToggle;
                }
                updateRegistration(3, viewModelOverloadChoiceToggle);
                if (viewModelOverloadChoiceToggle != null) {
                    // read viewModel.overloadChoiceToggle.get()
                    viewModelOverloadChoiceToggleGet = viewModelOverloadChoiceToggle.get();
                }
                if(viewModelOverloadChoiceToggleGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read viewModel.overloadChoiceToggle.get() ? View.VISIBLE : View.GONE
                viewModelOverloadChoiceToggleBooleanViewVISIBLEViewGONE = ((viewModelOverloadChoiceToggleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                updateRegistration(4, viewModelDisabled);
                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledGet = viewModelDisabled.get();
                }
                // read !viewModel.disabled.get()
                notViewModelDisabledGet = !viewModelDisabledGet;
            }
        }
        // Apply phase. Each view update is guarded by the same mask used to read its value. For
        // example, if only disabled changed, dirtyFlags is 0x10, only the 0xd0 block below runs,
        // and just the two setEnabled calls are made.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView0.setVisibility(viewModelHasOverloadChoiceBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView3.setVisibility(viewModelOverloadChoiceToggleBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.overloadSwitch, viewModelOverloadChoiceToggleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView3.setEnabled(notViewModelDisabledGet);
            this.overloadSwitch.setEnabled(notViewModelDisabledGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The entries are applied before setSelection further down, so the index refers to the
            // current list.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView3, viewModelOverloadChoiceValues);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // This is guarded by 0xc0 only, so a change to the position alone does not re-attach
            // the listener.
            this.mboundView3.setOnItemSelectedListener(viewModelOverloadChoiceListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView3.setSelection(viewModelOverloadChoiceListenerPositionGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overloadLabel, viewModelOverloadChoiceLabelGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only with bit 0x80, which invalidateAll sets, so the switch-to-model listener
            // is attached on full passes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.overloadSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, overloadSwitchandroidCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasOverloadChoice
        flag 1 (0x2L): viewModel.overloadChoiceValues
        flag 2 (0x4L): viewModel.overloadChoiceLabel
        flag 3 (0x8L): viewModel.overloadChoiceToggle
        flag 4 (0x10L): viewModel.disabled
        flag 5 (0x20L): viewModel.overloadChoiceListener.position
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
