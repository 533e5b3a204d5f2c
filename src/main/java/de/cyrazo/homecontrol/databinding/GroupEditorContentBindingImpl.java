/*
 * Keeps the group editor screen in step with a GroupEditorViewModel in both directions. Observable
 * fields of the view model drive the name text and its error, two switches, a spinner's entries,
 * item listener and selection, and the visibility of several views. Three inverse listeners write
 * the user's edits to the name and the two switches back into the model. Changes are not applied
 * at once: each observed change, a new view model or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose masks they touch, with every later access to mDirtyFlags made inside synchronized(this).
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

/**
 * Binds one inflated editor layout. The view model is the only variable it accepts, and nine
 * observable fields of it are tracked as local fields 0 to 8, in the order of the flag mapping at
 * the end of the class.
 */
public class GroupEditorContentBindingImpl extends GroupEditorContentBinding  {

    /**
     * No included layouts are resolved for this layout, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are located by id and stored at slots 10 and 11 of the bindings array, which the
     * private constructor then passes to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_editor_device_select_widget, 10);
        sViewsWithIds.put(R.id.searchMultiSpinner, 11);
    }
    /**
     * Index 0 is the root view and is only untagged here; the other mboundView fields are updated
     * in executeBindings only through setVisibility.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.GroupEditorView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener groupEditorNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the name field's current text into viewModel.name on each edit. mViewModel is
        // read when the callback runs, so a later setViewModel needs no new listener. If the model
        // or its name field is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(groupEditorName);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;



            // With no view model yet, the typed text goes nowhere, and the next rebind after
            // setViewModel replaces it with the value of viewModel.name.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // The set notifies local field 6, which marks 0x40. The rebind then passes the
                    // same string to TextViewBindingAdapter.setText, which leaves the widget alone
                    // when the text already matches.
                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener groupEditorSwitchRevealInAssistantandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the reveal-in-assistant switch into viewModel.assistantSwitchValue, with the
        // same two null guards as the name listener. The value is written only when both the model
        // and the field exist.
        @Override
        public void onChange() {
            // Inverse of viewModel.assistantSwitchValue.get()
            //         is viewModel.assistantSwitchValue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = groupEditorSwitchRevealInAssistant.isChecked();
            // viewModel.assistantSwitchValue
            androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.assistantSwitchValue != null
            boolean viewModelAssistantSwitchValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;

                viewModelAssistantSwitchValueJavaLangObjectNull = (viewModelAssistantSwitchValue) != (null);
                if (viewModelAssistantSwitchValueJavaLangObjectNull) {




                    // The change comes back through local field 0 as bit 0x1, and setChecked then
                    // receives the value the switch already shows.
                    viewModelAssistantSwitchValue.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener groupEditorSyncedSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the synced switch and viewModel.synced, which is local field 2 and bit
        // 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.synced.get()
            //         is viewModel.synced.set((boolean) callbackArg_0)
            boolean callbackArg_0 = groupEditorSyncedSwitch.isChecked();
            // viewModel.synced != null
            boolean viewModelSyncedJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.synced
            androidx.databinding.ObservableBoolean viewModelSynced = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSynced = viewModel.synced;

                viewModelSyncedJavaLangObjectNull = (viewModelSynced) != (null);
                if (viewModelSyncedJavaLangObjectNull) {




                    viewModelSynced.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills a 12-slot array, indices 0 to 11, which the private constructor reads by
     * position. Indices 10 and 11 come from sViewsWithIds.
     */
    public GroupEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GroupEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable fields tracked, matching the cases 0 to 8 handled in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[8]
            , (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (de.cyrazo.homecontrol.ui.util.spinnersearch.MultiSpinnerSearch) bindings[11]
            );
        // Tags are cleared once each view has been located through the bindings array.
        this.groupEditorName.setTag(null);
        this.groupEditorSwitchRevealInAssistant.setTag(null);
        this.groupEditorSyncedSwitch.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.GroupEditorView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.groupEditorDeviceTypeWidget.setTag(null);
        setRootTag(root);
        // This must come last. It replaces the all-ones initial value of mDirtyFlags with 0x400
        // and schedules the first executeBindings, which reads every field and attaches the three
        // input listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 appears in every view mask in executeBindings, so this one bit forces a
                // full rebind. It is also the only bit that attaches the text watcher and the
                // switch listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits, whether a lone viewModel bit 0x200, a field bit or the
            // invalidateAll bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted, and it is routed to setViewModel. Any other id leaves state
        // unchanged and returns false. A non-null variable of another type fails the cast with
        // ClassCastException.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel ViewModel) {
        // The model is stored before the bit is set, so the next executeBindings reads the new
        // one. 0x200 lies in every view mask, so each observable is read and registered again.
        // Example: passing null leaves the name text and its error null, both switches unchecked,
        // spinner position 0 and the toggled views GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding are notified under the same id 10 that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // maps to dirty bit 1 << n. Example: slot 6 (name) gives 0x40. Returning true reports that
        // a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAssistantSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelControlTypeListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSynced((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelNameErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHasDeviceTypeSelector((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNameValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHasAssistantSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 sets the bit; any other id returns false and marks
     * nothing. The same rule holds for each handler below.
     */
    private boolean onChangeViewModelAssistantSwitchValue(androidx.databinding.ObservableBoolean ViewModelAssistantSwitchValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only position is registered, not controlTypeListener itself. A replaced controlTypeListener
     * is therefore picked up only when a bit in mask 0x602 is set.
     */
    private boolean onChangeViewModelControlTypeListenerPosition(androidx.databinding.ObservableInt ViewModelControlTypeListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSynced(androidx.databinding.ObservableBoolean ViewModelSynced, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 acts only through mask 0x688, which rereads nameValid and reads the message only
     * while nameValid is false.
     */
    private boolean onChangeViewModelNameErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDeviceTypeSelector(androidx.databinding.ObservableBoolean ViewModelHasDeviceTypeSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelNameValid(androidx.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    private boolean onChangeViewModelHasAssistantSwitch(androidx.databinding.ObservableBoolean ViewModelHasAssistantSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes arriving during this pass then
        // set fresh bits and request another rebind instead of being wiped with this batch.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in whenever the model or a field is null: null text, false
        // switches, position 0 and a computed visibility of GONE.
        java.lang.String viewModelNameErrorMessageGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasAssistantSwitchGetViewVISIBLEViewGONE = 0;
        int viewModelControlTypeListenerPositionGet = 0;
        boolean viewModelAssistantSwitchValueGet = false;
        androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
        androidx.databinding.ObservableBoolean viewModelHasAssistantSwitch = null;
        boolean viewModelHasAssistantSwitchGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasDeviceTypeSelectorGetViewVISIBLEViewGONE = 0;
        boolean viewModelHasDeviceTypeSelectorGet = false;
        androidx.databinding.ObservableInt viewModelControlTypeListenerPosition = null;
        boolean viewModelSyncedGet = false;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelControlTypeListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelSynced = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameErrorMessage = null;
        androidx.databinding.ObservableBoolean viewModelHasDeviceTypeSelector = null;
        androidx.databinding.ObservableBoolean viewModelError = null;
        boolean viewModelErrorGet = false;
        de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel viewModel = mViewModel;
        java.lang.CharSequence[] viewModelControlValues = null;
        androidx.databinding.ObservableBoolean viewModelNameValid = null;
        boolean viewModelNameValidGet = false;
        java.lang.String viewModelNameGet = null;

        // 0x7ff covers bits 0 to 10, the field, view model and invalidateAll bits. Bits 11 and
        // above are set only inside this method, on the local copy.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask joins one field bit with 0x600, so a field is reread when it changes, when
            // the model is replaced or on invalidateAll. Example: 0x601 is assistantSwitchValue
            // 0x1 plus viewModel 0x200 plus invalidateAll 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assistantSwitchValue
                        viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;
                    }
                    // Registering slot 0 with the current object makes later changes of this field
                    // arrive as local field 0 in onFieldChange.
                    updateRegistration(0, viewModelAssistantSwitchValue);

                    if (viewModelAssistantSwitchValue != null) {
                        // read viewModel.assistantSwitchValue.get()
                        viewModelAssistantSwitchValueGet = viewModelAssistantSwitchValue.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.synced
                        viewModelSynced = viewModel.synced;
                    }
                    updateRegistration(2, viewModelSynced);

                    if (viewModelSynced != null) {
                        // read viewModel.synced.get()
                        viewModelSyncedGet = viewModelSynced.get();
                    }
            }
            // controlTypeListener is read here to reach its position. Because 0x600 lies inside
            // 0x602, this block runs whenever the entries block below runs, so the listener passed
            // to setOnItemSelectedListener has always been loaded.
            if ((dirtyFlags & 0x602L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.controlTypeListener
                        viewModelControlTypeListener = viewModel.controlTypeListener;
                    }


                    if (viewModelControlTypeListener != null) {
                        // read viewModel.controlTypeListener.position
                        viewModelControlTypeListenerPosition = viewModelControlTypeListener.position;
                    }
                    updateRegistration(1, viewModelControlTypeListenerPosition);

                    if (viewModelControlTypeListenerPosition != null) {
                        // read viewModel.controlTypeListener.position.get()
                        viewModelControlTypeListenerPositionGet = viewModelControlTypeListenerPosition.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasDeviceTypeSelector
                        viewModelHasDeviceTypeSelector = viewModel.hasDeviceTypeSelector;
                    }
                    updateRegistration(4, viewModelHasDeviceTypeSelector);


                    if (viewModelHasDeviceTypeSelector != null) {
                        // read viewModel.hasDeviceTypeSelector.get()
                        viewModelHasDeviceTypeSelectorGet = viewModelHasDeviceTypeSelector.get();
                    }
                // The inner check repeats the outer mask. The chosen bit, 0x10000 for visible or
                // 0x8000 for gone, records the outcome in the local copy only.
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelHasDeviceTypeSelectorGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasDeviceTypeSelectorGetViewVISIBLEViewGONE = ((viewModelHasDeviceTypeSelectorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(5, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorGetViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0x688 joins nameValid (0x80) and nameErrorMessage (0x8), so a new message also
            // rereads validity. Example: nameValid false sets 0x2000 and the message is read
            // below; nameValid true sets 0x4000, the message stays null and setError(null) clears
            // the error.
            if ((dirtyFlags & 0x688L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nameValid
                        viewModelNameValid = viewModel.nameValid;
                    }
                    updateRegistration(7, viewModelNameValid);


                    if (viewModelNameValid != null) {
                        // read viewModel.nameValid.get()
                        viewModelNameValidGet = viewModelNameValid.get();
                    }
                if((dirtyFlags & 0x688L) != 0) {
                    if(viewModelNameValidGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasAssistantSwitch
                        viewModelHasAssistantSwitch = viewModel.hasAssistantSwitch;
                    }
                    updateRegistration(8, viewModelHasAssistantSwitch);


                    if (viewModelHasAssistantSwitch != null) {
                        // read viewModel.hasAssistantSwitch.get()
                        viewModelHasAssistantSwitchGet = viewModelHasAssistantSwitch.get();
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelHasAssistantSwitchGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasAssistantSwitchGetViewVISIBLEViewGONE = ((viewModelHasAssistantSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // controlValues is a plain field, not registered, so it is reread only when the model
            // is replaced or on invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.controlValues
                        viewModelControlValues = viewModel.controlValues;
                    }
            }
        }
        // the error message is only read while the name is invalid
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameErrorMessage
                    viewModelNameErrorMessage = viewModel.nameErrorMessage;
                }
                // Slot 3 is registered only on passes where nameValid is false.
                updateRegistration(3, viewModelNameErrorMessage);


                if (viewModelNameErrorMessage != null) {
                    // read viewModel.nameErrorMessage.get()
                    viewModelNameErrorMessageGet = viewModelNameErrorMessage.get();
                }
        }

        // Entries are set before the selection below, so the position index refers to the entries
        // just applied. Both blocks run whenever a 0x600 bit is set.
        if ((dirtyFlags & 0x600L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.groupEditorDeviceTypeWidget, viewModelControlValues);
            this.groupEditorDeviceTypeWidget.setOnItemSelectedListener(viewModelControlTypeListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.groupEditorDeviceTypeWidget.setSelection(viewModelControlTypeListenerPositionGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupEditorName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x688L) != 0) {

            // Example: nameValid false with message text shows that text as the field's error;
            // otherwise the message value is null and the error is cleared.
            this.groupEditorName.setError(viewModelNameErrorMessageGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the invalidateAll bit reaches this block, so the listeners are attached at
            // construction and on any later invalidateAll, and never on a model swap.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.groupEditorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, groupEditorNameandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.groupEditorSwitchRevealInAssistant, (android.widget.CompoundButton.OnCheckedChangeListener)null, groupEditorSwitchRevealInAssistantandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.groupEditorSyncedSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, groupEditorSyncedSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Example: the user toggles the switch, the inverse listener sets
            // assistantSwitchValue, slot 0 marks 0x1, and this call receives the value the switch
            // already holds.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupEditorSwitchRevealInAssistant, viewModelAssistantSwitchValueGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupEditorSyncedSwitch, viewModelSyncedGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // mboundView1 is VISIBLE only while viewModel.error is true and GONE otherwise,
            // including when the model is null.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Both views follow hasAssistantSwitch together, so they appear and disappear as a
            // pair.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasAssistantSwitchGetViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasAssistantSwitchGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Both views follow hasDeviceTypeSelector together, so they appear and disappear as a
            // pair.
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasDeviceTypeSelectorGetViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasDeviceTypeSelectorGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.assistantSwitchValue
        flag 1 (0x2L): viewModel.controlTypeListener.position
        flag 2 (0x4L): viewModel.synced
        flag 3 (0x8L): viewModel.nameErrorMessage
        flag 4 (0x10L): viewModel.hasDeviceTypeSelector
        flag 5 (0x20L): viewModel.error
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel.nameValid
        flag 8 (0x100L): viewModel.hasAssistantSwitch
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.error.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.nameValid.get()
        flag 14 (0x4000L): viewModel.nameValid.get()
        flag 15 (0x8000L): viewModel.hasDeviceTypeSelector.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.hasDeviceTypeSelector.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.hasAssistantSwitch.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.hasAssistantSwitch.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
