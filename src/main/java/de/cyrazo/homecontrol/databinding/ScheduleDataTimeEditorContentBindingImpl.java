/*
 * Connects a ScheduleDataTimeEditorViewModel to the views of a schedule-time editor layout, with
 * two-way sync for a switch, a seek bar, an offset text field and three spinners. Each view-model
 * observable has its own registration slot and bit in mDirtyFlags; onFieldChange sets that bit,
 * and executeBindings later takes a snapshot of the bits and updates only the views that depend on
 * them. Inverse listeners copy user edits back into the view model, and a click on fixedTime calls
 * showTimePicker. Visibility rules depend on the value type, the time type, the offset type and
 * whether the time-type selector is enabled.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataTimeEditorViewModel;

public class ScheduleDataTimeEditorContentBindingImpl extends ScheduleDataTimeEditorContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes; 
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // widgetContainer has an id but no expressions, so mapBindings finds it by id and stores
        // it at index 18 of the bindings array; it reaches the superclass as the last constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyrazo.homecontrol.R.id.widgetContainer, 18);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ScheduleDataTimeEditorView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback92;
    // Inverse Binding Event Handlers
    private InverseBindingListener booleanValueandroidCheckedAttrChanged = new InverseBindingListener() {
        // Inverse listener for the switch: it reads the switch's current checked state and writes
        // it into viewModel.boolValue. That write fires onFieldChange, and the next rebind calls
        // setChecked, which leaves the switch alone when the state is unchanged, so the round trip
        // ends.
        @Override
        public void onChange() {
            // viewModel.boolValue <- booleanValue.checked
            boolean checked = booleanValue.isChecked();
            // mViewModel is read when the event fires, so these listeners follow a later
            // setViewModel without being attached again; with no view model or a null observable,
            // the user's change is dropped.
            ScheduleDataTimeEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelBoolValue = viewModel.boolValue;
                if (viewModelBoolValue != null) {
                    viewModelBoolValue.set(checked);
                }
            }
        }
    };
    private InverseBindingListener floatValueandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.seekValue <- floatValue.progress
            int progress = floatValue.getProgress();
            // The seek bar's raw integer progress is stored as-is in seekValue; its range is set
            // by setMax from seekStepsTotal in executeBindings.
            ScheduleDataTimeEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableInt viewModelSeekValue = viewModel.seekValue;
                if (viewModelSeekValue != null) {
                    viewModelSeekValue.set(progress);
                }
            }
        }
    };
    private InverseBindingListener offsetandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.offsetLabel <- offset.text
            java.lang.String text = TextViewBindingAdapter.getTextString(offset);
            // The offset text field's whole current text is stored as a String in offsetLabel on
            // every text change, not as a parsed number.
            ScheduleDataTimeEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelOffsetLabel = viewModel.offsetLabel;
                if (viewModelOffsetLabel != null) {
                    viewModelOffsetLabel.set(text);
                }
            }
        }
    };
    private InverseBindingListener offsetUnitandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.offsetUnit <- offsetUnit.selectedItemPosition
            int selectedItemPosition = offsetUnit.getSelectedItemPosition();
            // Spinners report their selected index, so offsetUnit holds a position in the
            // offsetUnit spinner's item list, not the item itself.
            ScheduleDataTimeEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableInt viewModelOffsetUnit = viewModel.offsetUnit;
                if (viewModelOffsetUnit != null) {
                    viewModelOffsetUnit.set(selectedItemPosition);
                }
            }
        }
    };
    private InverseBindingListener timeExecutionandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.offsetType <- timeExecution.selectedItemPosition
            int selectedItemPosition = timeExecution.getSelectedItemPosition();
            // The timeExecution spinner's position is written into viewModel.offsetType, and
            // executeBindings reads offsetType back to select that same spinner.
            ScheduleDataTimeEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableInt viewModelOffsetType = viewModel.offsetType;
                if (viewModelOffsetType != null) {
                    viewModelOffsetType.set(selectedItemPosition);
                }
            }
        }
    };
    private InverseBindingListener timeTypeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.timeType <- timeType.selectedItemPosition
            int selectedItemPosition = timeType.getSelectedItemPosition();
            // The timeType spinner's position goes into viewModel.timeType; position 0 is the case
            // that executeBindings treats as special when it sets visibility.
            ScheduleDataTimeEditorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableInt viewModelTimeType = viewModel.timeType;
                if (viewModelTimeType != null) {
                    viewModelTimeType.set(selectedItemPosition);
                }
            }
        }
    };

    public ScheduleDataTimeEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 19 view slots (indexes 0 to 18) from the layout, using the
        // bound views' tags and the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ScheduleDataTimeEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed to the superclass is the number of observable registration slots, matching
        // localFieldId 0 to 11 in onFieldChange. The array indexes tie each named view field to
        // its place in the layout.
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            );
        // The layout tags that mapBindings used to find each bound view are cleared here, which
        // leaves the tag slot of each view free.
        this.booleanValue.setTag(null);
        this.errorText.setTag(null);
        this.fixedTime.setTag(null);
        this.floatLabel.setTag(null);
        this.floatValue.setTag(null);
        this.linear1.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.ScheduleDataTimeEditorView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.offset.setTag(null);
        this.offsetUnit.setTag(null);
        this.timeExecution.setTag(null);
        this.timeType.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback92 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and mCallback92 are assigned, because the first
        // executeBindings uses all of them, including the listener wiring done under 0x8000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8000, rather than OR-ing it in, replaces any pending bits. 0x8000 is
                // inside every group mask (0x9xxx) tested in executeBindings, and it is the only
                // flag that attaches the view listeners.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a bare 0x1000 from setViewModel that no
            // observable has changed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id this binding uses for viewModel, the same id sent by
        // notifyPropertyChanged in setViewModel. Any other id returns false so the caller knows
        // the variable was not taken.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ScheduleDataTimeEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ScheduleDataTimeEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is inside every group mask, so a new view model makes all derived values and
            // observable registrations recompute. Without 0x8000 the view listeners stay as they
            // were, since they read mViewModel when an event fires.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        // The field is assigned before the rebind is requested so that executeBindings reads the
        // new view model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; slot 0
        // is timeTypeSelectorEnabled, 1 seekStepsTotal and so on, up to 11 for offsetUnit. An
        // unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeTypeSelectorEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSeekStepsTotal((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelValueType((androidx.databinding.ObservableField<de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel.ValueType>) object, fieldId);
            case 3 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOffsetLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTimeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSeekValue((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelOffsetType((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelBoolValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelFloatLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTimeType((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelOffsetUnit((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same pattern: it sets the slot's own bit, 0x1 here and up to
     * 0x800 for slot 11, then returns true so that a rebind is requested.
     */
    private boolean onChangeViewModelTimeTypeSelectorEnabled(androidx.databinding.ObservableBoolean ViewModelTimeTypeSelectorEnabled, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableBoolean,
        // ObservableInt and ObservableField report set(). Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekStepsTotal(androidx.databinding.ObservableInt ViewModelSeekStepsTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueType(androidx.databinding.ObservableField<de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel.ValueType> ViewModelValueType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOffsetLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelOffsetLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekValue(androidx.databinding.ObservableInt ViewModelSeekValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOffsetType(androidx.databinding.ObservableInt ViewModelOffsetType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoolValue(androidx.databinding.ObservableBoolean ViewModelBoolValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloatLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelFloatLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeType(androidx.databinding.ObservableInt ViewModelTimeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOffsetUnit(androidx.databinding.ObservableInt ViewModelOffsetUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock. A change that arrives during
        // this pass sets fresh bits in mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs at the same time. With a null view model, every value keeps the
        // default below (0, false or null), so all the conditional views become GONE.
        ScheduleDataTimeEditorViewModel viewModel = mViewModel;
        int viewModelOffsetUnitGet = 0;
        boolean viewModelTimeTypeNotZero = false;
        int viewModelSeekValueGet = 0;
        ScheduleDataEditorViewModel.ValueType viewModelValueTypeGet = null;
        int viewModelSeekStepsTotalGet = 0;
        boolean viewModelBoolValueGet = false;
        int viewModelTimeTypeZeroViewGONEViewVISIBLE = 0;
        java.lang.String viewModelFloatLabelGet = null;
        java.lang.String viewModelOffsetLabelGet = null;
        boolean viewModelValueTypeBOOLEAN = false;
        int viewModelTimeTypeZeroViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTimeLabelGet = null;
        boolean viewModelValueTypeFLOAT5 = false;
        int viewModelErrorGetViewVISIBLEViewGONE = 0;
        int viewModelTimeTypeGet = 0;
        ObservableInt viewModelOffsetType = null;
        int viewModelOffsetTypeGet = 0;
        int viewModelTimeTypeSelectorEnabledGetViewVISIBLEViewGONE = 0;

        // 0x9fff covers the 12 observable bits, 0x1000 (new view model) and 0x8000 (invalidate
        // all). The blocks inside run only when at least one of these bits is set.
        if ((dirtyFlags & 0x9fffL) != 0) {

            // Each group mask is one observable's bit plus 0x1000 and 0x8000, so a value is read
            // again when it changes itself, when the view model is swapped, or on a full rebind.
            if ((dirtyFlags & 0x9001L) != 0) {
                ObservableBoolean viewModelTimeTypeSelectorEnabled = null;
                boolean viewModelTimeTypeSelectorEnabledGet = false;
                if (viewModel != null) {
                    viewModelTimeTypeSelectorEnabled = viewModel.timeTypeSelectorEnabled;
                }
                // updateRegistration moves slot 0's listener to the observable held by the current
                // view model, which drops any listener on an observable from a replaced view
                // model; a null observable leaves the slot with nothing registered.
                updateRegistration(0, viewModelTimeTypeSelectorEnabled);
                if (viewModelTimeTypeSelectorEnabled != null) {
                    viewModelTimeTypeSelectorEnabledGet = viewModelTimeTypeSelectorEnabled.get();
                }
                if((dirtyFlags & 0x9001L) != 0) {
                    // Bits from 0x10000 upward are only ever set in the local copy. They record
                    // which side of each condition was taken, and later steps use them to decide
                    // whether another value needs to be evaluated.
                    dirtyFlags |= viewModelTimeTypeSelectorEnabledGet ? 0x80000L : 0x40000L;
                }
                viewModelTimeTypeSelectorEnabledGetViewVISIBLEViewGONE = viewModelTimeTypeSelectorEnabledGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x9002L) != 0) {
                ObservableInt viewModelSeekStepsTotal = null;
                if (viewModel != null) {
                    viewModelSeekStepsTotal = viewModel.seekStepsTotal;
                }
                updateRegistration(1, viewModelSeekStepsTotal);
                if (viewModelSeekStepsTotal != null) {
                    viewModelSeekStepsTotalGet = viewModelSeekStepsTotal.get();
                }
            }
            if ((dirtyFlags & 0x9004L) != 0) {
                ObservableField<ScheduleDataEditorViewModel.ValueType> viewModelValueType = null;
                if (viewModel != null) {
                    viewModelValueType = viewModel.valueType;
                }
                updateRegistration(2, viewModelValueType);
                if (viewModelValueType != null) {
                    viewModelValueTypeGet = viewModelValueType.get();
                }
                // Example: with valueType FLOAT5, FLOAT5 is true and BOOLEAN false. The bits set
                // below then skip the plain FLOAT check and allow the BOOLNFLOAT check.
                viewModelValueTypeFLOAT5 = viewModelValueTypeGet == ScheduleDataEditorViewModel.ValueType.FLOAT5;
                viewModelValueTypeBOOLEAN = viewModelValueTypeGet == ScheduleDataEditorViewModel.ValueType.BOOLEAN;
                // 0x400000000 means not FLOAT5, which is the only case where the later FLOAT
                // comparison runs; 0x4000000 means not BOOLEAN, which gates the BOOLNFLOAT
                // comparison.
                if((dirtyFlags & 0x9004L) != 0) {
                    if(viewModelValueTypeFLOAT5) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x9004L) != 0) {
                    if(viewModelValueTypeBOOLEAN) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x9008L) != 0) {
                ObservableBoolean viewModelError = null;
                boolean viewModelErrorGet = false;
                if (viewModel != null) {
                    viewModelError = viewModel.error;
                }
                updateRegistration(3, viewModelError);
                if (viewModelError != null) {
                    viewModelErrorGet = viewModelError.get();
                }
                if((dirtyFlags & 0x9008L) != 0) {
                    dirtyFlags |= viewModelErrorGet ? 0x20000L : 0x10000L;
                }
                viewModelErrorGetViewVISIBLEViewGONE = viewModelErrorGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x9010L) != 0) {
                ObservableField<java.lang.String> viewModelOffsetLabel = null;
                if (viewModel != null) {
                    viewModelOffsetLabel = viewModel.offsetLabel;
                }
                updateRegistration(4, viewModelOffsetLabel);
                if (viewModelOffsetLabel != null) {
                    viewModelOffsetLabelGet = viewModelOffsetLabel.get();
                }
            }
            if ((dirtyFlags & 0x9020L) != 0) {
                ObservableField<java.lang.String> viewModelTimeLabel = null;
                if (viewModel != null) {
                    viewModelTimeLabel = viewModel.timeLabel;
                }
                updateRegistration(5, viewModelTimeLabel);
                if (viewModelTimeLabel != null) {
                    viewModelTimeLabelGet = viewModelTimeLabel.get();
                }
            }
            if ((dirtyFlags & 0x9040L) != 0) {
                ObservableInt viewModelSeekValue = null;
                if (viewModel != null) {
                    viewModelSeekValue = viewModel.seekValue;
                }
                updateRegistration(6, viewModelSeekValue);
                if (viewModelSeekValue != null) {
                    viewModelSeekValueGet = viewModelSeekValue.get();
                }
            }
            // The offsetType value is also needed by the later visibility step, so its
            // ObservableInt is kept in a local that was declared outside this block.
            if ((dirtyFlags & 0x9080L) != 0) {
                if (viewModel != null) {
                    viewModelOffsetType = viewModel.offsetType;
                }
                updateRegistration(7, viewModelOffsetType);
                if (viewModelOffsetType != null) {
                    viewModelOffsetTypeGet = viewModelOffsetType.get();
                }
            }
            if ((dirtyFlags & 0x9100L) != 0) {
                ObservableBoolean viewModelBoolValue = null;
                if (viewModel != null) {
                    viewModelBoolValue = viewModel.boolValue;
                }
                updateRegistration(8, viewModelBoolValue);
                if (viewModelBoolValue != null) {
                    viewModelBoolValueGet = viewModelBoolValue.get();
                }
            }
            if ((dirtyFlags & 0x9200L) != 0) {
                ObservableField<java.lang.String> viewModelFloatLabel = null;
                if (viewModel != null) {
                    viewModelFloatLabel = viewModel.floatLabel;
                }
                updateRegistration(9, viewModelFloatLabel);
                if (viewModelFloatLabel != null) {
                    viewModelFloatLabelGet = viewModelFloatLabel.get();
                }
            }
            // The mask includes offsetType's bit 0x80 as well as timeType's 0x400, because
            // mboundView14 and mboundView17 depend on both values. A change to either one reads
            // timeType again.
            if ((dirtyFlags & 0x9480L) != 0) {
                ObservableInt viewModelTimeType = null;
                if (viewModel != null) {
                    viewModelTimeType = viewModel.timeType;
                }
                updateRegistration(10, viewModelTimeType);
                if (viewModelTimeType != null) {
                    viewModelTimeTypeGet = viewModelTimeType.get();
                }
                if ((dirtyFlags & 0x9400L) != 0) {
                    // Only a timeType change, a new view model or a full rebind updates the two
                    // time-type containers and the timeType spinner. A change to offsetType alone
                    // skips this step.
                    boolean viewModelTimeTypeZero = viewModelTimeTypeGet == 0;
                    if((dirtyFlags & 0x9400L) != 0) {
                        if(viewModelTimeTypeZero) {
                                // Example: timeType 0 shows mboundView10 and hides mboundView12;
                                // any other value, such as 2, does the reverse.
                                dirtyFlags |= 0x800000L | 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L | 0x1000000L;
                        }
                    }
                    viewModelTimeTypeZeroViewGONEViewVISIBLE = ((viewModelTimeTypeZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewModelTimeTypeZeroViewVISIBLEViewGONE = ((viewModelTimeTypeZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // A nonzero time type sets 0x2000000000, which is the only case where offsetType
                // is read in the next step.
                viewModelTimeTypeNotZero = viewModelTimeTypeGet != 0;
                if((dirtyFlags & 0x9480L) != 0) {
                    if(viewModelTimeTypeNotZero) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x9800L) != 0) {
                ObservableInt viewModelOffsetUnit = null;
                if (viewModel != null) {
                    viewModelOffsetUnit = viewModel.offsetUnit;
                }
                updateRegistration(11, viewModelOffsetUnit);
                if (viewModelOffsetUnit != null) {
                    viewModelOffsetUnitGet = viewModelOffsetUnit.get();
                }
            }
        }

        // read viewModel.valueType.get() == ValueType.BOOLNFLOAT
        boolean viewModelValueTypeBOOLNFLOAT = ((dirtyFlags & 0x4000000L) != 0) && ((viewModelValueTypeGet) == (ScheduleDataEditorViewModel.ValueType.BOOLNFLOAT));

        // read viewModel.offsetType.get() != 0, only needed when the time type is not 0
        boolean viewModelOffsetTypeNotZero = false;
        // offsetType only affects visibility when timeType is nonzero, so it is read, and slot 7
        // registered again, under that condition alone.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (viewModel != null) {
                viewModelOffsetType = viewModel.offsetType;
            }
            updateRegistration(7, viewModelOffsetType);
            if (viewModelOffsetType != null) {
                viewModelOffsetTypeGet = viewModelOffsetType.get();
            }
            viewModelOffsetTypeNotZero = viewModelOffsetTypeGet != 0;
        }

        // read viewModel.valueType.get() == ValueType.FLOAT
        boolean viewModelValueTypeFLOAT = ((dirtyFlags & 0x400000000L) != 0) && ((viewModelValueTypeGet) == (ScheduleDataEditorViewModel.ValueType.FLOAT));

        // The switch row counts as shown for BOOLEAN or BOOLNFLOAT. BOOLNFLOAT was only evaluated
        // when the value was not BOOLEAN, which gives the same result as a short-circuit OR.
        int viewModelValueTypeBooleanViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x9004L) != 0) {
            boolean viewModelValueTypeShowsBoolean = viewModelValueTypeBOOLEAN || viewModelValueTypeBOOLNFLOAT;
            // The variable named FLOAT now means FLOAT5 or FLOAT. Its branch bit decides whether
            // BOOLNFLOAT still has to be checked for the float row.
            viewModelValueTypeFLOAT = viewModelValueTypeFLOAT5 || viewModelValueTypeFLOAT;
            if((dirtyFlags & 0x9004L) != 0) {
                dirtyFlags |= viewModelValueTypeShowsBoolean ? 0x80000000L : 0x40000000L;
            }
            if((dirtyFlags & 0x9004L) != 0) {
                if(viewModelValueTypeFLOAT) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            viewModelValueTypeBooleanViewVISIBLEViewGONE = ((viewModelValueTypeShowsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        int viewModelOffsetTypeNotZeroViewVISIBLEViewGONE = 0;
        // If timeType is 0, the offset rows stay hidden whatever offsetType holds. Examples:
        // timeType 2 with offsetType 1 shows them; timeType 2 with offsetType 0 hides them;
        // timeType 0 hides them.
        if ((dirtyFlags & 0x9480L) != 0) {
            if (!viewModelTimeTypeNotZero) {
                viewModelOffsetTypeNotZero = false;
            }
            if((dirtyFlags & 0x9480L) != 0) {
                dirtyFlags |= viewModelOffsetTypeNotZero ? 0x200000L : 0x100000L;
            }
            viewModelOffsetTypeNotZeroViewVISIBLEViewGONE = ((viewModelOffsetTypeNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // BOOLNFLOAT may not have been evaluated yet, because it was skipped when the value was
        // BOOLEAN. It is evaluated here when neither FLOAT5 nor FLOAT matched.
        if ((dirtyFlags & 0x100000000L) != 0) {
            viewModelValueTypeBOOLNFLOAT = viewModelValueTypeGet == ScheduleDataEditorViewModel.ValueType.BOOLNFLOAT;
        }

        int viewModelValueTypeFloatViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x9004L) != 0) {
            // Example: BOOLNFLOAT shows both the switch row and the float row; BOOLEAN shows only
            // the switch row; FLOAT5 or FLOAT shows only the float row; a null value type shows
            // neither.
            boolean viewModelValueTypeShowsFloat = viewModelValueTypeFLOAT || viewModelValueTypeBOOLNFLOAT;
            if((dirtyFlags & 0x9004L) != 0) {
                dirtyFlags |= viewModelValueTypeShowsFloat ? 0x20000000L : 0x10000000L;
            }
            viewModelValueTypeFloatViewVISIBLEViewGONE = ((viewModelValueTypeShowsFloat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x9100L) != 0) {
            // setChecked leaves the switch alone when its state already matches. This stops a loop
            // with booleanValueandroidCheckedAttrChanged.
            CompoundButtonBindingAdapter.setChecked(this.booleanValue, viewModelBoolValueGet);
        }
        // booleanValue and linear1 follow the boolean rule, while floatLabel, floatValue and
        // mboundView4 follow the float rule.
        if ((dirtyFlags & 0x9004L) != 0) {
            this.booleanValue.setVisibility(viewModelValueTypeBooleanViewVISIBLEViewGONE);
            this.floatLabel.setVisibility(viewModelValueTypeFloatViewVISIBLEViewGONE);
            this.floatValue.setVisibility(viewModelValueTypeFloatViewVISIBLEViewGONE);
            this.linear1.setVisibility(viewModelValueTypeBooleanViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelValueTypeFloatViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Listeners are attached only on a full rebind, which the constructor triggers.
            // Passing null for the optional callbacks leaves just the inverse listener that writes
            // back into the view model.
            CompoundButtonBindingAdapter.setListeners(this.booleanValue, (CompoundButton.OnCheckedChangeListener) null, booleanValueandroidCheckedAttrChanged);
            // mCallback92 sends clicks to _internalCallbackOnClick with source id 1.
            this.fixedTime.setOnClickListener(mCallback92);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.floatValue, (SeekBarBindingAdapter.OnStartTrackingTouch) null, (SeekBarBindingAdapter.OnStopTrackingTouch) null, (SeekBarBindingAdapter.OnProgressChanged) null, floatValueandroidProgressAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.offset, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, offsetandroidTextAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.offsetUnit, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, offsetUnitandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.timeExecution, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, timeExecutionandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.timeType, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, timeTypeandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x9008L) != 0) {
            this.errorText.setVisibility(viewModelErrorGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9020L) != 0) {
            TextViewBindingAdapter.setText(this.fixedTime, viewModelTimeLabelGet);
        }
        if ((dirtyFlags & 0x9200L) != 0) {
            TextViewBindingAdapter.setText(this.floatLabel, viewModelFloatLabelGet);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            // The maximum is applied before the progress because SeekBar clamps progress to its
            // max. For example, with an old max of 10, a new max of 20 and progress 15, applying
            // the progress first would store 10.
            this.floatValue.setMax(viewModelSeekStepsTotalGet);
        }
        if ((dirtyFlags & 0x9040L) != 0) {
            SeekBarBindingAdapter.setProgress(this.floatValue, viewModelSeekValueGet);
        }
        // The timeType spinner is selected in the same step as the containers, so all three follow
        // the same timeType read.
        if ((dirtyFlags & 0x9400L) != 0) {
            this.mboundView10.setVisibility(viewModelTimeTypeZeroViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelTimeTypeZeroViewGONEViewVISIBLE);
            AdapterViewBindingAdapter.setSelectedItemPosition(this.timeType, viewModelTimeTypeGet);
        }
        // mboundView14 and mboundView17 share one visibility value, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0x9480L) != 0) {
            this.mboundView14.setVisibility(viewModelOffsetTypeNotZeroViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelOffsetTypeNotZeroViewVISIBLEViewGONE);
        }
        // mboundView7 and mboundView8 are visible only while timeTypeSelectorEnabled is true, and
        // GONE when it is false or missing.
        if ((dirtyFlags & 0x9001L) != 0) {
            this.mboundView7.setVisibility(viewModelTimeTypeSelectorEnabledGetViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelTimeTypeSelectorEnabledGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9010L) != 0) {
            TextViewBindingAdapter.setText(this.offset, viewModelOffsetLabelGet);
        }
        if ((dirtyFlags & 0x9800L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.offsetUnit, viewModelOffsetUnitGet);
        }
        // The timeExecution spinner is driven by offsetType, which mirrors
        // timeExecutionandroidSelectedItemPositionAttrChanged writing its position into that
        // field.
        if ((dirtyFlags & 0x9080L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.timeExecution, viewModelOffsetTypeGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.ScheduleDataTimeEditorViewModel viewModel = mViewModel;



        // The null check and the call below use the same local reference, so a view model cleared
        // between them cannot be the one used for the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // There is only one click callback, so sourceId is not checked; every click on
            // fixedTime opens the view model's time picker.
            viewModel.showTimePicker();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
