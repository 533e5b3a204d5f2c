/*
 * Keeps the label, operator button, enable switch, units text and numeric edit field of this
 * layout in step with a WidgetViewModel's second multi-level sensor observables, and writes switch
 * and text edits back. Each observable read is registered under a local slot 0 to 11, whose change
 * handler sets one bit in mDirtyFlags; executeBindings snapshots and clears the flags, re-reads
 * just the dirty observables and updates the views that depend on them. Bit 0x1000 marks a new
 * view model and 0x2000 a full rebind; each per-observable mask such as 0x3201 includes both, and
 * only 0x2000 installs the listeners.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.generated.callback.OnClickListener;
import de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

/**
 * Implementing the listener interface lets mCallback83 route the operator button's clicks back to
 * _internalCallbackOnClick.
 */
public class WidgetConditionMultiLevelSensor2BindingImpl extends WidgetConditionMultiLevelSensor2Binding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null: there are no included layouts and no views found by id alone,
     * so mapBindings locates all six views through their binding tags.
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
    /**
     * Edit field at bindings index 4 with no public field; executeBindings sets its text, error,
     * input type, limits, enabled state and visibility.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeletableEditText mboundView4;
    // listeners
    private OnClickListener mCallback83;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetConditionMultiLevelSensor2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of views mapBindings collects into the array, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetConditionMultiLevelSensor2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, one slot per observable used with updateRegistration and
        // onFieldChange; indexes 1, 3, 2 and 5 go to label, operator button, switch and units.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each view's tag removes the binding markers mapBindings used to find it;
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.sensorLabel.setTag(null);
        this.sensorOp.setTag(null);
        this.sensorSwitch.setTag(null);
        this.sensorUnits.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new OnClickListener(this, 1);
        // The constructor ends by requesting a full rebind, so the first executeBindings reads
        // every observable and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: 0x2000 is in every per-observable mask
                // and also gates listener setup, so this one bit forces the whole pass.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change handler after the last executeBindings,
            // means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id this binding uses for the viewModel variable, the same one setViewModel
        // notifies; any other id returns false, meaning the variable does not belong to this
        // layout.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        // The field is written before bit 0x1000 is set under the lock, so the rebind queued by
        // requestRebind reads the new model; a null model makes every read below fall back to
        // null, false or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot 9 is
        // emptyConditionError and 10 is multiLevelSensorEnabled2; an unknown slot returns false
        // and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMultiLevelSensorValue2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMultiLevelSensorLimitMax2((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelHasMultiLevelSensor2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMultiLevelSensorLimitValue2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMultiLevelSensorUnit2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMultiLevelSensorLabel2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelMultiLevelSensorAllowNegative2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelMultiLevelSensorLimitMin2((androidx.databinding.ObservableFloat) object, fieldId);
            case 9 :
                return onChangeViewModelEmptyConditionError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMultiLevelSensorEnabled2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelMultiLevelSensorOp2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern: observable fields notify with BR._all when set, which
     * sets this slot's bit (0x1 here, up to 0x800 for slot 11) and returns true so a rebind is
     * requested; other field ids are ignored.
     */
    private boolean onChangeViewModelMultiLevelSensorValue2(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitMax2(androidx.databinding.ObservableFloat ViewModelMultiLevelSensorLimitMax2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the root row's visibility.
     */
    private boolean onChangeViewModelHasMultiLevelSensor2(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitValue2(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorLimitValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorUnit2(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorUnit2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLabel2(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorLabel2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-runs the enabled state of the edit field, operator button and switch.
     */
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorAllowNegative2(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorAllowNegative2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitMin2(androidx.databinding.ObservableFloat ViewModelMultiLevelSensorLimitMin2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 also matches mask 0x3201, so a new error text re-runs the value block, which
     * decides whether that text is shown.
     */
    private boolean onChangeViewModelEmptyConditionError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyConditionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is also raised by the switch's own inverse listener, through the observable it
     * sets.
     */
    private boolean onChangeViewModelMultiLevelSensorEnabled2(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorEnabled2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorOp2(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorOp2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost. From here on the local
        // dirtyFlags also collects branch bits 0x4000 and above, which never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WidgetViewModel viewModel = mViewModel;
        java.lang.String viewModelMultiLevelSensorValue2Get = null;
        float viewModelMultiLevelSensorLimitMax2Get = 0f;
        int viewModelHasMultiLevelSensor2ViewVISIBLEViewGONE = 0;
        boolean viewModelMultiLevelSensorLimitValue2Get = false;
        boolean viewModelDisabledInverse = false;
        int viewModelInputType = 0;
        boolean viewModelMultiLevelSensorEnabled2Get = false;
        float viewModelMultiLevelSensorLimitMin2Get = 0f;
        java.lang.String viewModelMultiLevelSensorUnit2Get = null;
        java.lang.String viewModelMultiLevelSensorLabel2Get = null;
        boolean viewModelMultiLevelSensorValue2Empty = false;
        int viewModelMultiLevelSensorEnabled2ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMultiLevelSensorOp2Get = null;
        java.lang.String viewModelEmptyConditionErrorGet = null;

        // 0x3fff covers the twelve observable bits plus the model and full-rebind bits; if none is
        // set, all the reads below are skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // The value block also runs when only the error text changed (0x200), since whether
            // that text is shown depends on the value being empty.
            if ((dirtyFlags & 0x3201L) != 0) {
                ObservableField<String> viewModelMultiLevelSensorValue2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorValue2
                    viewModelMultiLevelSensorValue2 = viewModel.multiLevelSensorValue2;
                }
                // Registering slot 0 moves the change listener to the current observable; with a
                // null model null is registered, dropping the listener on the previous model's
                // field.
                updateRegistration(0, viewModelMultiLevelSensorValue2);
                if (viewModelMultiLevelSensorValue2 != null) {
                    viewModelMultiLevelSensorValue2Get = viewModelMultiLevelSensorValue2.get();
                }
                // read ViewModel.multiLevelSensorValue2.length() < 1
                viewModelMultiLevelSensorValue2Empty = ((viewModelMultiLevelSensorValue2Get != null) ? viewModelMultiLevelSensorValue2Get.length() : 0) < 1;
                // Example: a null or empty value has length 0, below 1, so 0x80000 is set and the
                // error is read further down; "12.5" has length 4, so 0x40000 is set instead and
                // no error is read.
                if (viewModelMultiLevelSensorValue2Empty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableFloat viewModelMultiLevelSensorLimitMax2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorLimitMax2
                    viewModelMultiLevelSensorLimitMax2 = viewModel.multiLevelSensorLimitMax2;
                }
                // A null model or observable leaves the maximum at 0f; the minimum below behaves
                // the same.
                updateRegistration(1, viewModelMultiLevelSensorLimitMax2);
                if (viewModelMultiLevelSensorLimitMax2 != null) {
                    viewModelMultiLevelSensorLimitMax2Get = viewModelMultiLevelSensorLimitMax2.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableBoolean viewModelHasMultiLevelSensor2 = null;
                if (viewModel != null) {
                    // read ViewModel.hasMultiLevelSensor2
                    viewModelHasMultiLevelSensor2 = viewModel.hasMultiLevelSensor2;
                }
                updateRegistration(2, viewModelHasMultiLevelSensor2);
                // A missing observable counts as false, which hides the whole row with View.GONE.
                boolean viewModelHasMultiLevelSensor2Get = (viewModelHasMultiLevelSensor2 != null) ? viewModelHasMultiLevelSensor2.get() : false;
                if (viewModelHasMultiLevelSensor2Get) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read ViewModel.hasMultiLevelSensor2 ? View.VISIBLE : View.GONE
                viewModelHasMultiLevelSensor2ViewVISIBLEViewGONE = viewModelHasMultiLevelSensor2Get ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableBoolean viewModelMultiLevelSensorLimitValue2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorLimitValue2
                    viewModelMultiLevelSensorLimitValue2 = viewModel.multiLevelSensorLimitValue2;
                }
                updateRegistration(3, viewModelMultiLevelSensorLimitValue2);
                if (viewModelMultiLevelSensorLimitValue2 != null) {
                    viewModelMultiLevelSensorLimitValue2Get = viewModelMultiLevelSensorLimitValue2.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> viewModelMultiLevelSensorUnit2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorUnit2
                    viewModelMultiLevelSensorUnit2 = viewModel.multiLevelSensorUnit2;
                }
                updateRegistration(4, viewModelMultiLevelSensorUnit2);
                if (viewModelMultiLevelSensorUnit2 != null) {
                    viewModelMultiLevelSensorUnit2Get = viewModelMultiLevelSensorUnit2.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> viewModelMultiLevelSensorLabel2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorLabel2
                    viewModelMultiLevelSensorLabel2 = viewModel.multiLevelSensorLabel2;
                }
                updateRegistration(5, viewModelMultiLevelSensorLabel2);
                if (viewModelMultiLevelSensorLabel2 != null) {
                    viewModelMultiLevelSensorLabel2Get = viewModelMultiLevelSensorLabel2.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableBoolean viewModelDisabled = null;
                if (viewModel != null) {
                    // read ViewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                // A null disabled observable counts as false, so the inverse is true and the
                // controls stay enabled.
                updateRegistration(6, viewModelDisabled);
                // read !ViewModel.disabled
                viewModelDisabledInverse = !((viewModelDisabled != null) ? viewModelDisabled.get() : false);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableBoolean viewModelMultiLevelSensorAllowNegative2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorAllowNegative2
                    viewModelMultiLevelSensorAllowNegative2 = viewModel.multiLevelSensorAllowNegative2;
                }
                updateRegistration(7, viewModelMultiLevelSensorAllowNegative2);
                boolean viewModelMultiLevelSensorAllowNegative2Get = (viewModelMultiLevelSensorAllowNegative2 != null) ? viewModelMultiLevelSensorAllowNegative2.get() : false;
                // Worked numbers: allowing negatives gives 4098 | 0x2000 = 12290, otherwise 2 |
                // 0x2000 = 8194, which a null observable also yields.
                if (viewModelMultiLevelSensorAllowNegative2Get) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // number input, signed when negatives are allowed, always decimal
                viewModelInputType = (viewModelMultiLevelSensorAllowNegative2Get ? 4098 : 2) | 0x2000;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableFloat viewModelMultiLevelSensorLimitMin2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorLimitMin2
                    viewModelMultiLevelSensorLimitMin2 = viewModel.multiLevelSensorLimitMin2;
                }
                updateRegistration(8, viewModelMultiLevelSensorLimitMin2);
                if (viewModelMultiLevelSensorLimitMin2 != null) {
                    viewModelMultiLevelSensorLimitMin2Get = viewModelMultiLevelSensorLimitMin2.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableBoolean viewModelMultiLevelSensorEnabled2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorEnabled2
                    viewModelMultiLevelSensorEnabled2 = viewModel.multiLevelSensorEnabled2;
                }
                // Slot 10 is used here because 9 belongs to emptyConditionError, registered later
                // and only when the value is empty.
                updateRegistration(10, viewModelMultiLevelSensorEnabled2);
                if (viewModelMultiLevelSensorEnabled2 != null) {
                    viewModelMultiLevelSensorEnabled2Get = viewModelMultiLevelSensorEnabled2.get();
                }
                // False, or a null model, hides the edit field, operator button and units and
                // unchecks the switch, while the label stays visible.
                if (viewModelMultiLevelSensorEnabled2Get) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // read ViewModel.multiLevelSensorEnabled2 ? View.VISIBLE : View.GONE
                viewModelMultiLevelSensorEnabled2ViewVISIBLEViewGONE = viewModelMultiLevelSensorEnabled2Get ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> viewModelMultiLevelSensorOp2 = null;
                if (viewModel != null) {
                    // read ViewModel.multiLevelSensorOp2
                    viewModelMultiLevelSensorOp2 = viewModel.multiLevelSensorOp2;
                }
                updateRegistration(11, viewModelMultiLevelSensorOp2);
                if (viewModelMultiLevelSensorOp2 != null) {
                    viewModelMultiLevelSensorOp2Get = viewModelMultiLevelSensorOp2.get();
                }
            }
        }
        // 0x80000 is set only in this pass by the value block, so the error field is read only
        // when that block ran and found the value empty.
        if ((dirtyFlags & 0x80000L) != 0) {
            ObservableField<String> viewModelEmptyConditionError = null;
            if (viewModel != null) {
                // read ViewModel.emptyConditionError
                viewModelEmptyConditionError = viewModel.emptyConditionError;
            }
            updateRegistration(9, viewModelEmptyConditionError);
            if (viewModelEmptyConditionError != null) {
                viewModelEmptyConditionErrorGet = viewModelEmptyConditionError.get();
            }
        }
        // read ViewModel.multiLevelSensorValue2.empty ? ViewModel.emptyConditionError.get() : null
        if ((dirtyFlags & 0x3201L) == 0 || !viewModelMultiLevelSensorValue2Empty) {
            // A non-empty value, or a pass where the value block did not run, leaves the error
            // null; with 0x3201 clear the error view is not touched below either.
            viewModelEmptyConditionErrorGet = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3004L) != 0) {
            // hasMultiLevelSensor2 controls the root, so the whole row collapses with View.GONE.
            this.mboundView0.setVisibility(viewModelHasMultiLevelSensor2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The one disabled flag drives edit field, operator button and switch together; label
            // and units are not affected.
            this.mboundView4.setEnabled(viewModelDisabledInverse);
            this.sensorOp.setEnabled(viewModelDisabledInverse);
            this.sensorSwitch.setEnabled(viewModelDisabledInverse);
        }
        // The input type is applied only when the build SDK level is at least 3.
        if ((dirtyFlags & 0x3080L) != 0 && getBuildSdkInt() >= 3) {
            this.mboundView4.setInputType(viewModelInputType);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The adapter skips the update when the text is unchanged, so a value written back by
            // the text listener is not set on the field a second time.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelMultiLevelSensorValue2Get);
        }
        if ((dirtyFlags & 0x3201L) != 0) {
            // A null error clears the field's error indicator, so the message appears only while
            // the value is empty.
            this.mboundView4.setError(viewModelEmptyConditionErrorGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The limit flag and bounds are handed to BindingAdapters as read; a null model sends
            // false, 0f and 0f.
            BindingAdapters.limitInput(this.mboundView4, viewModelMultiLevelSensorLimitValue2Get);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            BindingAdapters.limitMin(this.mboundView4, viewModelMultiLevelSensorLimitMin2Get);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            BindingAdapters.limitMax(this.mboundView4, viewModelMultiLevelSensorLimitMax2Get);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.mboundView4.setVisibility(viewModelMultiLevelSensorEnabled2ViewVISIBLEViewGONE);
            this.sensorOp.setVisibility(viewModelMultiLevelSensorEnabled2ViewVISIBLEViewGONE);
            // The adapter calls setChecked only when the state differs, so the switch listener's
            // own write does not toggle the switch again.
            CompoundButtonBindingAdapter.setChecked(this.sensorSwitch, viewModelMultiLevelSensorEnabled2Get);
            this.sensorUnits.setVisibility(viewModelMultiLevelSensorEnabled2ViewVISIBLEViewGONE);
        }
        // Listeners are installed only on a full rebind, not on setViewModel; they read mViewModel
        // when they fire, so they follow a later model swap without being reinstalled.
        if ((dirtyFlags & 0x2000L) != 0) {
            // Only the after-text-changed hook is set, to the inverse listener that copies the
            // text into multiLevelSensorValue2.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.sensorOp.setOnClickListener(mCallback83);
            // The switch gets no plain change listener, only the inverse one that writes its
            // checked state back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sensorSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sensorSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // Label, operator and units text come from their observables; a null observable or
            // model gives null text.
            TextViewBindingAdapter.setText(this.sensorLabel, viewModelMultiLevelSensorLabel2Get);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.sensorOp, viewModelMultiLevelSensorOp2Get);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.sensorUnits, viewModelMultiLevelSensorUnit2Get);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because mCallback83, created with id 1, is the only callback
        // here; a null model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onConditionOperatorClick(2);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener sensorSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Trace: turning the switch off writes false to multiLevelSensorEnabled2, whose
        // notification sets bit 0x400; the next pass hides the edit field, operator button and
        // units and leaves the switch as it is. With no model or a null observable the change is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of ViewModel.multiLevelSensorEnabled2
            //         is ViewModel.multiLevelSensorEnabled2.set(boolean)
            // sensorSwitch.isChecked()
            boolean sensorSwitchChecked = sensorSwitch.isChecked();
            // localize variables for thread safety
            WidgetViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableBoolean viewModelMultiLevelSensorEnabled2 = viewModel.multiLevelSensorEnabled2;
                if (viewModelMultiLevelSensorEnabled2 != null) {
                    viewModelMultiLevelSensorEnabled2.set(sensorSwitchChecked);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Trace: clearing the field writes an empty string to multiLevelSensorValue2, setting bit
        // 0x1; the next pass finds length 0, reads emptyConditionError and shows it as the field's
        // error, while setText is skipped because the text already matches.
        @Override
        public void onChange() {
            // Inverse of ViewModel.multiLevelSensorValue2
            //         is ViewModel.multiLevelSensorValue2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            WidgetViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelMultiLevelSensorValue2 = viewModel.multiLevelSensorValue2;
                if (viewModelMultiLevelSensorValue2 != null) {
                    viewModelMultiLevelSensorValue2.set(callbackArg_0);
                }
            }
        }
    };
}
