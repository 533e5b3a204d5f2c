/*
 * Binds a schedule editor layout to a ScheduleEditorViewModel. Observable fields on the view model
 * set text, visibility, error and checked state on the views. Edits to the name field and the two
 * switches flow back through inverse listeners, and four click sources are routed to view model
 * methods. A single long bit mask records which inputs changed: observable callbacks, setViewModel
 * and invalidateAll set bits, and executeBindings takes and clears the mask under the object lock.
 * It then reads and re-registers only the affected fields and updates only the matching views.
 * Listener attachment runs only when invalidateAll has set bit 12.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implements the generated click Listener so that each of the four click listeners built in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class ScheduleEditorContentBindingImpl extends ScheduleEditorContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no id-based view
     * lookups when it fills the sixteen-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ScheduleEditorView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener scheduleEditorNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after each text change on the name field, once the static setup pass has attached
        // it through setTextWatcher, and copies the current text into viewModel.name; nothing
        // happens while the view model or its name field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(scheduleEditorName);
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.name
                androidx.databinding.ObservableField<java.lang.String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    // Setting the field fires its change callback, which sets flag 7 through
                    // onChangeViewModelName and schedules a rebind that hands the same text back
                    // to the name view's setText.
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the endless switch's checked state into viewModel.endless whenever the switch
     * changes, using the listener attached through setListeners in the static setup pass.
     */
    private androidx.databinding.InverseBindingListener scheduleEditorSwitchEndlessandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endless.get()
            //         is viewModel.endless.set((boolean) callbackArg_0)
            boolean callbackArg_0 = scheduleEditorSwitchEndless.isChecked();
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.endless
                androidx.databinding.ObservableBoolean viewModelEndless = viewModel.endless;
                if (viewModelEndless != null) {
                    // The resulting flag 1 makes the next rebind recompute end-date visibility:
                    // checking the switch sets endless true, so mboundView8 and
                    // scheduleEditorEndDate become GONE.
                    viewModelEndless.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the reveal-in-assistant switch's checked state into viewModel.assistantSwitchValue,
     * which marks flag 0 and re-applies the same value to the switch on the next rebind.
     */
    private androidx.databinding.InverseBindingListener scheduleEditorSwitchRevealInAssistantandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.assistantSwitchValue.get()
            //         is viewModel.assistantSwitchValue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = scheduleEditorSwitchRevealInAssistant.isChecked();
            // localize variables for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.assistantSwitchValue
                androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;
                if (viewModelAssistantSwitchValue != null) {
                    viewModelAssistantSwitchValue.set(callbackArg_0);
                }
            }
        }
    };
    // Onclick Listener
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Together with mCallback112, these listeners are created once in the constructor and attached
     * in the static setup pass; each forwards clicks to _internalCallbackOnClick with its own
     * source id.
     */
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback111;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.assistantSwitchValue
        flag 1 (0x2L): viewModel.endless
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel.hasAssistantSwitch
        flag 4 (0x10L): viewModel.nameErrorMessage
        flag 5 (0x20L): viewModel.startDateValid
        flag 6 (0x40L): viewModel.scheduleDaysLabel
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel.endDateLabel
        flag 9 (0x200L): viewModel.nameValid
        flag 10 (0x400L): viewModel.startDateLabel
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): static bindings
        flag 13 (0x2000L): viewModel.startDateValid is false
        flag 14 (0x4000L): viewModel.startDateValid is true
        flag 15 (0x8000L): viewModel.error is false
        flag 16 (0x10000L): viewModel.error is true
        flag 17 (0x20000L): viewModel.hasAssistantSwitch is false
        flag 18 (0x40000L): viewModel.hasAssistantSwitch is true
        flag 19 (0x80000L): viewModel.nameValid is false
        flag 20 (0x100000L): viewModel.nameValid is true
        flag 21 (0x200000L): viewModel.endless is false
        flag 22 (0x400000L): viewModel.endless is true
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the sixteen views of the inflated layout into an array indexed 0 to 15,
     * which the private constructor then distributes to fields.
     */
    public ScheduleEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ScheduleEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots this binding tracks, matching ids 0 to 10 in
        // updateRegistration and onFieldChange; slots 14, 15, 3, 9, 2, 5, 7 and 13 become the view
        // fields declared by the base class.
        super(bindingComponent, root, 11
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.ScheduleEditorView) bindings[0];
        // Each bound view's tag is cleared after lookup, and setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.scheduleData.setTag(null);
        this.scheduleEditorBtnAddWidget.setTag(null);
        this.scheduleEditorDays.setTag(null);
        this.scheduleEditorEndDate.setTag(null);
        this.scheduleEditorName.setTag(null);
        this.scheduleEditorStartDate.setTag(null);
        this.scheduleEditorSwitchEndless.setTag(null);
        this.scheduleEditorSwitchRevealInAssistant.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Source ids match the switch in _internalCallbackOnClick: 1 is the days row, 2 the start
        // date, 3 the end date and 4 the add button.
        mCallback113 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback114 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback111 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first rebind finds every view field and click listener assigned;
        // it leaves only bit 12 set, which every update group tests.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the mask. No pending work is lost, because every group mask in
     * executeBindings includes 0x1000; for example, 0x1000 & 0x1801 is nonzero, so the assistant
     * switch value is re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from construction or any change until
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10, the same id passed to notifyPropertyChanged for the view model, is
     * accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 11 (0x800), which every field group mask also contains, so a new or null view
     * model makes the next pass re-read all eleven fields and move each registration to the new
     * observables.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of running it here, so several setter calls before the
        // next frame collapse into one pass.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, and slot n maps to dirty bit 1 << n;
     * the return value reports whether the change was recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAssistantSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEndless((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasAssistantSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNameErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStartDateValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelScheduleDaysLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEndDateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelNameValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelStartDateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 10 is not tracked by this binding, so the change is reported as not
        // handled.
        return false;
    }
    /**
     * Only fieldId 0, a change of the observable as a whole, sets the bit; a notification for any
     * other property id is ignored and returns false.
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
    private boolean onChangeViewModelEndless(androidx.databinding.ObservableBoolean ViewModelEndless, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAssistantSwitch(androidx.databinding.ObservableBoolean ViewModelHasAssistantSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered only while the name is invalid (see executeBindings), so this bit is
     * set only when the message changes during that state.
     */
    private boolean onChangeViewModelNameErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDateValid(androidx.databinding.ObservableBoolean ViewModelStartDateValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleDaysLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelScheduleDaysLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDateLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelEndDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(androidx.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDateLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and zeroed under the same lock the change callbacks use, so a
        // change that arrives during this pass sets a fresh bit and triggers another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartDateLabelGet = null;
        java.lang.String viewModelStartDateErrorString = null;
        java.lang.String viewModelScheduleDaysLabelGet = null;
        boolean viewModelEndlessGet = false;
        java.lang.String viewModelEndDateLabelGet = null;
        boolean viewModelErrorGet = false;
        java.lang.String viewModelNameErrorMessageGet = null;
        java.lang.String viewModelNameGet = null;
        boolean viewModelHasAssistantSwitchGet = false;
        boolean viewModelNameValid = false;
        boolean viewModelStartDateValid = false;
        int viewModelEndlessBooleanViewModelEndDateViewGONEVISIBLE = 0;
        boolean viewModelAssistantSwitchValueGet = false;
        int viewModelErrorBooleanViewModelNameViewVISIBLEGONE = 0;
        int viewModelHasAssistantSwitchBooleanViewVISIBLEGONE = 0;
        de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel viewModel = mViewModel;

        // 0x1fff covers bits 0 to 12, that is, any field change, the view model itself or the
        // static setup.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // Each group mask is its field bit plus 0x800 (view model) plus 0x1000 (static
                // setup); 0x1801 = 0x1000 | 0x800 | 0x1, so a field's views update when that
                // field, the view model, or everything is invalidated.
                if ((dirtyFlags & 0x1801L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
                    if (viewModel != null) {
                        // read viewModel.assistantSwitchValue
                        viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;
                    }
                    // Registration happens even when the value is null, so slot 0 follows the
                    // current observable, and a replaced field or view model stops feeding this
                    // binding.
                    updateRegistration(0, viewModelAssistantSwitchValue);
                    if (viewModelAssistantSwitchValue != null) {
                        // read viewModel.assistantSwitchValue.get()
                        viewModelAssistantSwitchValueGet = viewModelAssistantSwitchValue.get();
                    }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelEndless = null;
                    if (viewModel != null) {
                        // read viewModel.endless
                        viewModelEndless = viewModel.endless;
                    }
                    updateRegistration(1, viewModelEndless);
                    if (viewModelEndless != null) {
                        // read viewModel.endless.get()
                        viewModelEndlessGet = viewModelEndless.get();
                    }
                    // Flags 21 and 22 record which branch was taken; the mapped visibility hides
                    // the end-date views when endless is true and shows them otherwise.
                    if (viewModelEndlessGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                    // read viewModel.endless ? View.GONE : View.VISIBLE
                    viewModelEndlessBooleanViewModelEndDateViewGONEVISIBLE = ((viewModelEndlessGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Error true maps to VISIBLE and false to GONE, and the result is applied to
                // mboundView1 below.
                if ((dirtyFlags & 0x1804L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelError = null;
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateRegistration(2, viewModelError);
                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }
                    if (viewModelErrorGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                    // read viewModel.error ? View.VISIBLE : View.GONE
                    viewModelErrorBooleanViewModelNameViewVISIBLEGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // One visibility value drives both mboundView11 and mboundView12, so they are
                // always shown or hidden together.
                if ((dirtyFlags & 0x1808L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelHasAssistantSwitch = null;
                    if (viewModel != null) {
                        // read viewModel.hasAssistantSwitch
                        viewModelHasAssistantSwitch = viewModel.hasAssistantSwitch;
                    }
                    updateRegistration(3, viewModelHasAssistantSwitch);
                    if (viewModelHasAssistantSwitch != null) {
                        // read viewModel.hasAssistantSwitch.get()
                        viewModelHasAssistantSwitchGet = viewModelHasAssistantSwitch.get();
                    }
                    if (viewModelHasAssistantSwitchGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    // read viewModel.hasAssistantSwitch ? View.VISIBLE : View.GONE
                    viewModelHasAssistantSwitchBooleanViewVISIBLEGONE = ((viewModelHasAssistantSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The error string resource is loaded only when the start date is invalid; a valid
                // date yields null, which clears the error on mboundView6.
                if ((dirtyFlags & 0x1820L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelStartDateValidField = null;
                    if (viewModel != null) {
                        // read viewModel.startDateValid
                        viewModelStartDateValidField = viewModel.startDateValid;
                    }
                    updateRegistration(5, viewModelStartDateValidField);
                    if (viewModelStartDateValidField != null) {
                        // read viewModel.startDateValid.get()
                        viewModelStartDateValid = viewModelStartDateValidField.get();
                    }
                    if (viewModelStartDateValid) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // read viewModel.startDateValid ? null : mboundView6.getResources().getString(R.string.schedule_editor_start_date_error)
                    viewModelStartDateErrorString = (viewModelStartDateValid) ? (null) : (mboundView6.getResources().getString(R.string.schedule_editor_start_date_error));
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelScheduleDaysLabel = null;
                    if (viewModel != null) {
                        // read viewModel.scheduleDaysLabel
                        viewModelScheduleDaysLabel = viewModel.scheduleDaysLabel;
                    }
                    updateRegistration(6, viewModelScheduleDaysLabel);
                    if (viewModelScheduleDaysLabel != null) {
                        // read viewModel.scheduleDaysLabel.get()
                        viewModelScheduleDaysLabelGet = viewModelScheduleDaysLabel.get();
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(7, viewModelName);
                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelEndDateLabel = null;
                    if (viewModel != null) {
                        // read viewModel.endDateLabel
                        viewModelEndDateLabel = viewModel.endDateLabel;
                    }
                    updateRegistration(8, viewModelEndDateLabel);
                    if (viewModelEndDateLabel != null) {
                        // read viewModel.endDateLabel.get()
                        viewModelEndDateLabelGet = viewModelEndDateLabel.get();
                    }
                }
                // 0x1a10 = 0x1000 | 0x800 | 0x200 | 0x10, so a change to the message alone also
                // re-reads nameValid. If the message changes while the name is invalid, flag 4
                // matches here, nameValid reads false, 0x80000 is set and the new message is read
                // below.
                if ((dirtyFlags & 0x1a10L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelNameValidField = null;
                    if (viewModel != null) {
                        // read viewModel.nameValid
                        viewModelNameValidField = viewModel.nameValid;
                    }
                    updateRegistration(9, viewModelNameValidField);
                    if (viewModelNameValidField != null) {
                        // read viewModel.nameValid.get()
                        viewModelNameValid = viewModelNameValidField.get();
                    }
                    // Bit 0x80000 (nameValid false) is the only branch flag tested later in this
                    // method; it gates the read of nameErrorMessage.
                    if (viewModelNameValid) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // 0x1c00 = 0x1000 | 0x800 | 0x400, so the start date label is re-read when that
                // label, the view model or everything changes.
                if ((dirtyFlags & 0x1c00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelStartDateLabel = null;
                    if (viewModel != null) {
                        // read viewModel.startDateLabel
                        viewModelStartDateLabel = viewModel.startDateLabel;
                    }
                    updateRegistration(10, viewModelStartDateLabel);
                    if (viewModelStartDateLabel != null) {
                        // read viewModel.startDateLabel.get()
                        viewModelStartDateLabelGet = viewModelStartDateLabel.get();
                    }
                }
        }
        // the error message is only read while the name is invalid
        if ((dirtyFlags & 0x80000L) != 0) {
            // Reached only when nameValid read false in this pass, because slot 4 is registered
            // only in this branch.
            androidx.databinding.ObservableField<java.lang.String> viewModelNameErrorMessage = null;
            if (viewModel != null) {
                // read viewModel.nameErrorMessage
                viewModelNameErrorMessage = viewModel.nameErrorMessage;
            }
            updateRegistration(4, viewModelNameErrorMessage);
            if (viewModelNameErrorMessage != null) {
                // read viewModel.nameErrorMessage.get()
                viewModelNameErrorMessageGet = viewModelNameErrorMessage.get();
            }
        }

        // A valid name yields null, which clears the error on the name field; otherwise the
        // message read just above is used.
        if ((dirtyFlags & 0x1a10L) != 0) {
            // read viewModel.nameValid ? null : viewModel.nameErrorMessage
            viewModelNameErrorMessageGet = (viewModelNameValid) ? (null) : (viewModelNameErrorMessageGet);
        }
        // The apply phase writes each view only when its group mask matches, using the values
        // computed above; views of unchanged groups are left untouched.
        if ((dirtyFlags & 0x1804L) != 0) {
            this.mboundView1.setVisibility(viewModelErrorBooleanViewModelNameViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelEndDateLabelGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.mboundView11.setVisibility(viewModelHasAssistantSwitchBooleanViewVISIBLEGONE);
            this.mboundView12.setVisibility(viewModelHasAssistantSwitchBooleanViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelScheduleDaysLabelGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelStartDateLabelGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Passing null removes a previously shown start date error, so the error disappears
            // once the date becomes valid again.
            this.mboundView6.setError(viewModelStartDateErrorString);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.mboundView8.setVisibility(viewModelEndlessBooleanViewModelEndDateViewGONEVISIBLE);
            this.scheduleEditorEndDate.setVisibility(viewModelEndlessBooleanViewModelEndDateViewGONEVISIBLE);
            // Writing the checked state back fires the inverse listener only if the switch state
            // actually changes, because CompoundButton reports only real state changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scheduleEditorSwitchEndless, viewModelEndlessGet);
        }
        // Runs only when bit 12 is set, that is, after invalidateAll; setViewModel does not
        // re-attach listeners. The listeners read mViewModel when they fire, so they follow a
        // replaced view model anyway.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.scheduleData.setHasFixedSize(true);
            this.scheduleEditorBtnAddWidget.setOnClickListener(mCallback114);
            this.scheduleEditorDays.setOnClickListener(mCallback111);
            this.scheduleEditorEndDate.setOnClickListener(mCallback113);
            // Only the inverse listener is attached for the name field, so every text change is
            // pushed into viewModel.name with no other text callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scheduleEditorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scheduleEditorNameandroidTextAttrChanged);
            this.scheduleEditorStartDate.setOnClickListener(mCallback112);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scheduleEditorSwitchEndless, (android.widget.CompoundButton.OnCheckedChangeListener)null, scheduleEditorSwitchEndlessandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scheduleEditorSwitchRevealInAssistant, (android.widget.CompoundButton.OnCheckedChangeListener)null, scheduleEditorSwitchRevealInAssistantandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleEditorName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1a10L) != 0) {
            // Runs in the 0x1a10 group, so a name that becomes valid gets a null error and loses
            // its previous message.
            this.scheduleEditorName.setError(viewModelNameErrorMessageGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Applies the assistant switch value from flag 0, 11 or 12; a user toggle comes back
            // here through the inverse listener and the resulting flag 0.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scheduleEditorSwitchRevealInAssistant, viewModelAssistantSwitchValueGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel viewModel = mViewModel;

        // Source ids come from the constructor's listeners; a click with no view model set does
        // nothing, and an id other than 1 to 4 falls through without effect.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onScheduleDaysClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onStartDateClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onEndDateClick();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onAddScheduleData();
                }
                break;
            }
        }
    }
}
