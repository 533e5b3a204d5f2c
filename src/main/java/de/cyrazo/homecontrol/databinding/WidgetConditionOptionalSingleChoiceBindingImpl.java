/*
 * Keeps the optional single-choice row in step with a WidgetViewModel: the root's visibility, a
 * label, a switch and a spinner follow observable fields of the model, and the switch writes its
 * checked state back. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * affected fields, re-registers observers for them and pushes values to the views. Bits 0x40
 * (model replaced) and 0x80 (full invalidate) are in every value mask, so either refreshes every
 * bound value, while only 0x80 also attaches the switch listener.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetConditionOptionalSingleChoiceBindingImpl extends WidgetConditionOptionalSingleChoiceBinding {

    /**
     * Both null: there are no included layouts and no id-only views, so mapBindings collects only
     * the tagged bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the row; its visibility follows hasOptionalSingleChoice.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Spinner whose entries, selection, item listener, enabled state and visibility all come from
     * the model.
     */
    @NonNull
    private final android.widget.Spinner mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sensorSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes and copies it into
        // optionalSingleChoiceEnabled, doing nothing if the model or that field is null. A real
        // change of that field calls back into slot 1, so the spinner's visibility then follows
        // the switch.
        @Override
        public void onChange() {
            // Inverse of viewModel.optionalSingleChoiceEnabled.get()
            //         is viewModel.optionalSingleChoiceEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = sensorSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.optionalSingleChoiceEnabled != null
            boolean viewModelOptionalSingleChoiceEnabled = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel.optionalSingleChoiceEnabled
            androidx.databinding.ObservableBoolean viewModelOptionalSingleChoiceEnabled1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelOptionalSingleChoiceEnabled1 = viewModel.optionalSingleChoiceEnabled;

                viewModelOptionalSingleChoiceEnabled = (viewModelOptionalSingleChoiceEnabled1) != (null);
                if (viewModelOptionalSingleChoiceEnabled) {




                    viewModelOptionalSingleChoiceEnabled1.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the tree under root and returns an array of 4 views, which the private
     * constructor casts by index: 0 root, 1 label, 2 switch, 3 spinner.
     */
    public WidgetConditionOptionalSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetConditionOptionalSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching registration ids 0 to 5 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag each bound view carried, now that the view references are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);
        this.sensorLabel.setTag(null);
        this.sensorSwitch.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // The all-ones field initializer runs after super() and is then replaced by 0x80 here;
        // since every mask in executeBindings includes 0x80, the first pass reads every field and
        // attaches the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, as 0x80 alone already selects every group.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any pending bit means executeBindings still
        // has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the model's return false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 10: id of the viewModel variable
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x40 is raised, so the next pass reads from it;
     * updateRegistration in that pass then moves each slot to the new model's fields.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own viewModel property, id 10.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case maps it to one dirty
        // bit, e.g. a change to disabled (slot 5) sets 0x20, which the 0xe0 masks pick up;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasOptionalSingleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOptionalSingleChoiceEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelOptionalSingleChoiceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOptionalSingleChoiceValues((androidx.databinding.ObservableArrayList<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelOptionalSingleChoiceListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slot: no bit is set and no rebind follows.
        return false;
    }
    private boolean onChangeViewModelHasOptionalSingleChoice(androidx.databinding.ObservableBoolean ViewModelHasOptionalSingleChoice, int fieldId) {
        // fieldId 0 is the id an Observable reports when its whole value changes; other ids return
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the spinner's visibility and the switch's checked state through the 0xc2
     * masks.
     */
    private boolean onChangeViewModelOptionalSingleChoiceEnabled(androidx.databinding.ObservableBoolean ViewModelOptionalSingleChoiceEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the label text.
     */
    private boolean onChangeViewModelOptionalSingleChoiceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelOptionalSingleChoiceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-registers the list and resets the spinner entries; the list contents are not read
     * here, the adapter receives the list itself.
     */
    private boolean onChangeViewModelOptionalSingleChoiceValues(androidx.databinding.ObservableArrayList<java.lang.CharSequence> ViewModelOptionalSingleChoiceValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the position and reselects it; it does not reattach the item listener,
     * which needs 0x40 or 0x80.
     */
    private boolean onChangeViewModelOptionalSingleChoiceListenerPosition(androidx.databinding.ObservableInt ViewModelOptionalSingleChoiceListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates the enabled state of the spinner and switch together.
     */
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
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
        // Flags are taken and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasOptionalSingleChoiceViewVISIBLEViewGONE = 0;
        int viewModelOptionalSingleChoiceEnabledBooleanTrueViewModelVisibilityGone = 0;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelOptionalSingleChoiceListener = null;
        int viewModelOptionalSingleChoiceListenerPositionInt0 = 0;
        boolean viewModelDisabledBooleanFalseViewModelDisabledBooleanTrue = false;
        boolean viewModelHasOptionalSingleChoice = false;
        boolean viewModelDisabled = false;
        // The model is read once; with a null model every observable stays null and the views get
        // false, 0 or null, e.g. the root becomes GONE.
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        boolean viewModelOptionalSingleChoiceEnabled = false;
        java.lang.String viewModelOptionalSingleChoiceLabelGet = null;
        androidx.databinding.ObservableInt viewModelOptionalSingleChoiceListenerPosition = null;
        androidx.databinding.ObservableArrayList viewModelOptionalSingleChoiceValues1 = null;
        androidx.databinding.ObservableField viewModelOptionalSingleChoiceLabel = null;
        androidx.databinding.ObservableBoolean viewModelDisabled1 = null;
        androidx.databinding.ObservableBoolean viewModelOptionalSingleChoiceEnabled2 = null;
        androidx.databinding.ObservableBoolean viewModelHasOptionalSingleChoice1 = null;

        // 0xff covers the eight input bits; higher bits are only added inside this block.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = model replaced, full invalidate, or hasOptionalSingleChoice changed.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasOptionalSingleChoice
                            viewModelHasOptionalSingleChoice1 = viewModel.hasOptionalSingleChoice;
                        }
                        // Registering even a null value releases any observer left in slot 0 on
                        // the previous model's field.
                        updateRegistration(0, viewModelHasOptionalSingleChoice1);


                        if (viewModelHasOptionalSingleChoice1 != null) {
                            // read viewModel.hasOptionalSingleChoice.get()
                            viewModelHasOptionalSingleChoice = viewModelHasOptionalSingleChoice1.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelHasOptionalSingleChoice) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.hasOptionalSingleChoice.get() ? View.VISIBLE : View.GONE
                        viewModelHasOptionalSingleChoiceViewVISIBLEViewGONE = ((viewModelHasOptionalSingleChoice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.optionalSingleChoiceEnabled
                            viewModelOptionalSingleChoiceEnabled2 = viewModel.optionalSingleChoiceEnabled;
                        }
                        updateRegistration(1, viewModelOptionalSingleChoiceEnabled2);


                        if (viewModelOptionalSingleChoiceEnabled2 != null) {
                            // read viewModel.optionalSingleChoiceEnabled.get()
                            viewModelOptionalSingleChoiceEnabled = viewModelOptionalSingleChoiceEnabled2.get();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelOptionalSingleChoiceEnabled) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.optionalSingleChoiceEnabled.get() ? View.VISIBLE : View.GONE
                        viewModelOptionalSingleChoiceEnabledBooleanTrueViewModelVisibilityGone = ((viewModelOptionalSingleChoiceEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.optionalSingleChoiceLabel
                            viewModelOptionalSingleChoiceLabel = viewModel.optionalSingleChoiceLabel;
                        }
                        updateRegistration(2, viewModelOptionalSingleChoiceLabel);


                        if (viewModelOptionalSingleChoiceLabel != null) {
                            // read viewModel.optionalSingleChoiceLabel.get()
                            viewModelOptionalSingleChoiceLabelGet = (java.lang.String) viewModelOptionalSingleChoiceLabel.get();
                        }
            }
            // 0xd0 = model, invalidate or position; the listener object is read here too, and the
            // 0xc0 block below can rely on it because any 0xc0 bit also satisfies 0xd0.
            if ((dirtyFlags & 0xd0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.optionalSingleChoiceListener
                    viewModelOptionalSingleChoiceListener = viewModel.optionalSingleChoiceListener;
                }
                if (viewModelOptionalSingleChoiceListener != null) {
                    // read viewModel.optionalSingleChoiceListener.position
                    viewModelOptionalSingleChoiceListenerPosition = viewModelOptionalSingleChoiceListener.position;
                }
                // Slot 4 watches the listener's position, not the listener, so a new position
                // reselects the spinner without rebinding the listener.
                updateRegistration(4, viewModelOptionalSingleChoiceListenerPosition);


                // With no listener or no position the spinner selects index 0.
                if (viewModelOptionalSingleChoiceListenerPosition != null) {
                    // read viewModel.optionalSingleChoiceListener.position.get()
                    viewModelOptionalSingleChoiceListenerPositionInt0 = viewModelOptionalSingleChoiceListenerPosition.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.optionalSingleChoiceValues
                            viewModelOptionalSingleChoiceValues1 = viewModel.optionalSingleChoiceValues;
                        }
                        // Only the registration is updated; the list goes to the spinner as it is.
                        updateRegistration(3, viewModelOptionalSingleChoiceValues1);
            }
            // The spinner and switch are enabled when disabled is false; a null model or field
            // leaves disabled false, so both end up enabled.
            if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.disabled
                            viewModelDisabled1 = viewModel.disabled;
                        }
                        updateRegistration(5, viewModelDisabled1);


                        if (viewModelDisabled1 != null) {
                            // read viewModel.disabled.get()
                            viewModelDisabled = viewModelDisabled1.get();
                        }


                        // read !viewModel.disabled.get()
                        viewModelDisabledBooleanFalseViewModelDisabledBooleanTrue = !viewModelDisabled;
            }
        }
        // View updates use the same masks as the reads above, so each view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView0.setVisibility(viewModelHasOptionalSingleChoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView3, viewModelOptionalSingleChoiceValues1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView3.setEnabled(viewModelDisabledBooleanFalseViewModelDisabledBooleanTrue);
            this.sensorSwitch.setEnabled(viewModelDisabledBooleanFalseViewModelDisabledBooleanTrue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView3.setVisibility(viewModelOptionalSingleChoiceEnabledBooleanTrueViewModelVisibilityGone);
            // The switch mirrors optionalSingleChoiceEnabled; together with the inverse listener
            // this keeps the switch and the field equal.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sensorSwitch, viewModelOptionalSingleChoiceEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Reattached only when the model is replaced or everything is invalidated.
            this.mboundView3.setOnItemSelectedListener(viewModelOptionalSingleChoiceListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Comes after the entries may have been reset in this same pass, so the selection
            // applies to the current list.
            this.mboundView3.setSelection(viewModelOptionalSingleChoiceListenerPositionInt0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensorLabel, viewModelOptionalSingleChoiceLabelGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the full-invalidate bit attaches the inverse listener, and no plain change
            // listener is passed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sensorSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sensorSwitchandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasOptionalSingleChoice
        flag 1 (0x2L): viewModel.optionalSingleChoiceEnabled
        flag 2 (0x4L): viewModel.optionalSingleChoiceLabel
        flag 3 (0x8L): viewModel.optionalSingleChoiceValues
        flag 4 (0x10L): viewModel.optionalSingleChoiceListener.position
        flag 5 (0x20L): viewModel.disabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.optionalSingleChoiceEnabled.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.optionalSingleChoiceEnabled.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.hasOptionalSingleChoice.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.hasOptionalSingleChoice.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
