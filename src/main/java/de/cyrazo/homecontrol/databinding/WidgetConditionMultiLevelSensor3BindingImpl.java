/*
 * Keeps the third multi-level sensor condition row in sync with a WidgetViewModel. Twelve
 * observable fields drive the label, operator button, enable switch, value editor and units text,
 * and edits to the value and the switch are written back into the model. Field changes and
 * setViewModel only raise bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the fields whose bits are set, re-registers
 * on them and updates the views. The 0x2000 bit, raised by invalidateAll in the constructor, is
 * the only one that installs the watcher and the listeners.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyrazo.homecontrol.generated.callback.OnClickListener;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class WidgetConditionMultiLevelSensor3BindingImpl extends WidgetConditionMultiLevelSensor3Binding implements OnClickListener.Listener {

    /**
     * Both are passed as null to mapBindings, so views are collected only through their binding
     * tags.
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
     * Value editor. It receives text, input type, limits, error text, enabled state and
     * visibility, and its edits flow back through sensorValueTextChanged.
     */
    @NonNull
    private final DeletableEditText mboundView4;
    // listeners
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener sensorValueTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView4);
            WidgetViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMultiLevelSensorValue3 = viewModel.multiLevelSensorValue3;
                if (viewModelMultiLevelSensorValue3 != null) {
                    viewModelMultiLevelSensorValue3.set(textString);
                }
            }
        }
    };
    /**
     * Writes the switch state into multiLevelSensorEnabled3, raising bit 0x8. On the rebind,
     * setChecked does nothing because the state already matches, while the editor, operator button
     * and units switch between VISIBLE and GONE.
     */
    private InverseBindingListener sensorSwitchCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = sensorSwitch.isChecked();
            WidgetViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelMultiLevelSensorEnabled3 = viewModel.multiLevelSensorEnabled3;
                if (viewModelMultiLevelSensorEnabled3 != null) {
                    viewModelMultiLevelSensorEnabled3.set(checked);
                }
            }
        }
    };

    /**
     * mapBindings collects the six tagged views into an array indexed by their binding number.
     */
    public WidgetConditionMultiLevelSensor3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The array holds the root at index 0, the label at 1, the switch at 2, the operator button at
     * 3, the editor at 4 and the units at 5. The value 12 matches local field ids 0 to 11 in
     * onFieldChange.
     */
    private WidgetConditionMultiLevelSensor3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (TextView) bindings[1]
            , (Button) bindings[3]
            , (SwitchCompat) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The binding tags are cleared once the views are found, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (DeletableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.sensorLabel.setTag(null);
        this.sensorOp.setTag(null);
        this.sensorSwitch.setTag(null);
        this.sensorUnits.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Runs the first full bind, so every view starts from the model's values, or from defaults
        // when there is none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the bits. 0x2000 alone is enough because every update
                // mask in executeBindings contains it (0x3001, 0x3002 and so on), so every block
                // runs.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting. Bits that executeBindings adds to its local copy
            // never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and any other id returns false without touching the
        // binding. Passing an object that is not a WidgetViewModel with id 10 fails the cast.
        if (10 == variableId) {
            setViewModel((WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Every update mask includes 0x1000, so the next pass re-reads all fields from the new
            // model and moves each registration onto its observables, or clears it when the model
            // is null. The listeners are not reinstalled because they read mViewModel at event
            // time.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that the bindable with id 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these cases must match the
        // slots used in executeBindings. For example, slot 5 is multiLevelSensorValue3 and raises
        // 0x20. Returning true makes the base class schedule a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMultiLevelSensorLabel3((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMultiLevelSensorLimitMin3((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelMultiLevelSensorAllowNegative3((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMultiLevelSensorEnabled3((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMultiLevelSensorOp3((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelMultiLevelSensorValue3((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelMultiLevelSensorLimitMax3((ObservableFloat) object, fieldId);
            case 7 :
                return onChangeViewModelDisabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHasMultiLevelSensor3((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelEmptyConditionError((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelMultiLevelSensorLimitValue3((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelMultiLevelSensorUnit3((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLabel3(ObservableField<String> ViewModelMultiLevelSensorLabel, int fieldId) {
        // fieldId 0 is the id an ObservableField, ObservableBoolean or ObservableFloat reports
        // when its value is set. Other ids raise nothing and return false. The other handlers
        // below follow the same rule, each with its own bit from the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitMin3(ObservableFloat ViewModelMultiLevelSensorLimitMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorAllowNegative3(ObservableBoolean ViewModelMultiLevelSensorAllowNegative, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorEnabled3(ObservableBoolean ViewModelMultiLevelSensorEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorOp3(ObservableField<String> ViewModelMultiLevelSensorOp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorValue3(ObservableField<String> ViewModelMultiLevelSensorValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitMax3(ObservableFloat ViewModelMultiLevelSensorLimitMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiLevelSensor3(ObservableBoolean ViewModelHasMultiLevelSensor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyConditionError(ObservableField<String> ViewModelEmptyConditionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 is part of the value block's mask 0x3220. A new error text therefore
                    // reruns that block, which re-reads the error only while the value is empty.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitValue3(ObservableBoolean ViewModelMultiLevelSensorLimitValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorUnit3(ObservableField<String> ViewModelMultiLevelSensorUnit, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits raised by listeners while the views are updated
        // go to mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a concurrent setViewModel cannot swap the model mid-pass. With a null model
        // every local below keeps its default: null text, 0f limits, false booleans.
        WidgetViewModel viewModel = mViewModel;
        String viewModelMultiLevelSensorLabel3Get = null;
        float viewModelMultiLevelSensorLimitMin3Get = 0f;
        int inputTypeInt = 0;
        boolean viewModelMultiLevelSensorEnabled3Get = false;
        int multiLevelSensorEnabledVisibleInt = 0;
        String viewModelMultiLevelSensorOp3Get = null;
        String viewModelMultiLevelSensorValue3Get = null;
        boolean viewModelMultiLevelSensorValue3IsEmpty = false;
        float viewModelMultiLevelSensorLimitMax3Get = 0f;
        boolean viewModelDisabledInvert = false;
        int viewModelHasMultiLevelSensor3VisibleInt = 0;
        boolean viewModelMultiLevelSensorLimitValue3Get = false;
        String viewModelMultiLevelSensorUnit3Get = null;
        String viewModelEmptyConditionErrorGet = null;

        // 0x3fff covers bits 0 to 13, meaning every registered field plus the model and the
        // initial bits. The derived bits 14 to 21 are only set further down, on the local copy.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each block's mask is the field's own bit plus 0x1000 (model replaced) plus 0x2000
            // (first pass). The block re-reads the field from the model, moves its registration
            // slot onto it, then reads the value.
            if ((dirtyFlags & 0x3001L) != 0) {
                    ObservableField<String> viewModelMultiLevelSensorLabel3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLabel3
                        viewModelMultiLevelSensorLabel3 = viewModel.multiLevelSensorLabel3;
                    }
                    // Registering even a null field is needed: it releases the listener on the
                    // previous model's observable.
                    updateRegistration(0, viewModelMultiLevelSensorLabel3);

                    if (viewModelMultiLevelSensorLabel3 != null) {
                        // read viewModel.multiLevelSensorLabel3.get()
                        viewModelMultiLevelSensorLabel3Get = viewModelMultiLevelSensorLabel3.get();
                    }
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                    ObservableFloat viewModelMultiLevelSensorLimitMin3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitMin3
                        viewModelMultiLevelSensorLimitMin3 = viewModel.multiLevelSensorLimitMin3;
                    }
                    updateRegistration(1, viewModelMultiLevelSensorLimitMin3);

                    if (viewModelMultiLevelSensorLimitMin3 != null) {
                        // read viewModel.multiLevelSensorLimitMin3.get()
                        viewModelMultiLevelSensorLimitMin3Get = viewModelMultiLevelSensorLimitMin3.get();
                    }
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                    ObservableBoolean viewModelMultiLevelSensorAllowNegative3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorAllowNegative3
                        viewModelMultiLevelSensorAllowNegative3 = viewModel.multiLevelSensorAllowNegative3;
                    }
                    updateRegistration(2, viewModelMultiLevelSensorAllowNegative3);

                    // A missing field counts as not allowing negatives, which gives the unsigned
                    // input type.
                    boolean allowNegative = false;
                    if (viewModelMultiLevelSensorAllowNegative3 != null) {
                        // read viewModel.multiLevelSensorAllowNegative3.get()
                        allowNegative = viewModelMultiLevelSensorAllowNegative3.get();
                    }
                    if(allowNegative) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                // number input, signed only when negative values are allowed, always decimal
                inputTypeInt = ((allowNegative) ? (4098) : (2)) | (0x2000);
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                    ObservableBoolean viewModelMultiLevelSensorEnabled3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorEnabled3
                        viewModelMultiLevelSensorEnabled3 = viewModel.multiLevelSensorEnabled3;
                    }
                    updateRegistration(3, viewModelMultiLevelSensorEnabled3);

                    if (viewModelMultiLevelSensorEnabled3 != null) {
                        // read viewModel.multiLevelSensorEnabled3.get()
                        viewModelMultiLevelSensorEnabled3Get = viewModelMultiLevelSensorEnabled3.get();
                    }
                    if(viewModelMultiLevelSensorEnabled3Get) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                // read viewModel.multiLevelSensorEnabled3.get() ? View.VISIBLE : View.GONE
                multiLevelSensorEnabledVisibleInt = ((viewModelMultiLevelSensorEnabled3Get) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                    ObservableField<String> viewModelMultiLevelSensorOp3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorOp3
                        viewModelMultiLevelSensorOp3 = viewModel.multiLevelSensorOp3;
                    }
                    updateRegistration(4, viewModelMultiLevelSensorOp3);

                    if (viewModelMultiLevelSensorOp3 != null) {
                        // read viewModel.multiLevelSensorOp3.get()
                        viewModelMultiLevelSensorOp3Get = viewModelMultiLevelSensorOp3.get();
                    }
            }

            // The mask joins the value bit 0x20 with the error bit 0x200, so a change to either
            // recomputes emptiness.
            if ((dirtyFlags & 0x3220L) != 0) {
                    ObservableField<String> viewModelMultiLevelSensorValue3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorValue3
                        viewModelMultiLevelSensorValue3 = viewModel.multiLevelSensorValue3;
                    }
                    updateRegistration(5, viewModelMultiLevelSensorValue3);

                    if (viewModelMultiLevelSensorValue3 != null) {
                        // read viewModel.multiLevelSensorValue3.get()
                        viewModelMultiLevelSensorValue3Get = viewModelMultiLevelSensorValue3.get();
                    }
                // Null and "" both give length 0 and count as empty, while "7" gives 1 and does
                // not. Only the empty case raises 0x80000, which lets the error block below run.
                viewModelMultiLevelSensorValue3IsEmpty = ((viewModelMultiLevelSensorValue3Get != null) ? (viewModelMultiLevelSensorValue3Get.length()) : (0)) < 1;
                    if(viewModelMultiLevelSensorValue3IsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                    ObservableFloat viewModelMultiLevelSensorLimitMax3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitMax3
                        viewModelMultiLevelSensorLimitMax3 = viewModel.multiLevelSensorLimitMax3;
                    }
                    updateRegistration(6, viewModelMultiLevelSensorLimitMax3);

                    if (viewModelMultiLevelSensorLimitMax3 != null) {
                        // read viewModel.multiLevelSensorLimitMax3.get()
                        viewModelMultiLevelSensorLimitMax3Get = viewModelMultiLevelSensorLimitMax3.get();
                    }
            }

            if ((dirtyFlags & 0x3080L) != 0) {
                    ObservableBoolean viewModelDisabled = null;
                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(7, viewModelDisabled);

                    // read !viewModel.disabled.get()
                    viewModelDisabledInvert = !((viewModelDisabled != null) ? (viewModelDisabled.get()) : (false));
            }

            if ((dirtyFlags & 0x3100L) != 0) {
                    ObservableBoolean viewModelHasMultiLevelSensor3 = null;
                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor3
                        viewModelHasMultiLevelSensor3 = viewModel.hasMultiLevelSensor3;
                    }
                    updateRegistration(8, viewModelHasMultiLevelSensor3);

                    boolean hasMultiLevelSensor = false;
                    if (viewModelHasMultiLevelSensor3 != null) {
                        // read viewModel.hasMultiLevelSensor3.get()
                        hasMultiLevelSensor = viewModelHasMultiLevelSensor3.get();
                    }
                    if(hasMultiLevelSensor) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                // read viewModel.hasMultiLevelSensor3.get() ? View.VISIBLE : View.GONE
                viewModelHasMultiLevelSensor3VisibleInt = ((hasMultiLevelSensor) ? (View.VISIBLE) : (View.GONE));
            }

            // Slot 10 is skipped by the blocks above and slot 9 is handled after this loop, so the
            // slot numbers stay tied to the flag bits rather than to the order of the blocks.
            if ((dirtyFlags & 0x3400L) != 0) {
                    ObservableBoolean viewModelMultiLevelSensorLimitValue3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitValue3
                        viewModelMultiLevelSensorLimitValue3 = viewModel.multiLevelSensorLimitValue3;
                    }
                    updateRegistration(10, viewModelMultiLevelSensorLimitValue3);

                    if (viewModelMultiLevelSensorLimitValue3 != null) {
                        // read viewModel.multiLevelSensorLimitValue3.get()
                        viewModelMultiLevelSensorLimitValue3Get = viewModelMultiLevelSensorLimitValue3.get();
                    }
            }

            if ((dirtyFlags & 0x3800L) != 0) {
                    ObservableField<String> viewModelMultiLevelSensorUnit3 = null;
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorUnit3
                        viewModelMultiLevelSensorUnit3 = viewModel.multiLevelSensorUnit3;
                    }
                    updateRegistration(11, viewModelMultiLevelSensorUnit3);

                    if (viewModelMultiLevelSensorUnit3 != null) {
                        // read viewModel.multiLevelSensorUnit3.get()
                        viewModelMultiLevelSensorUnit3Get = viewModelMultiLevelSensorUnit3.get();
                    }
            }
        }
        // the error text is only read while the entered value is empty
        if ((dirtyFlags & 0x80000L) != 0) {
            ObservableField<String> viewModelEmptyConditionError = null;
            if (viewModel != null) {
                viewModelEmptyConditionError = viewModel.emptyConditionError;
            }
            // Slot 9 is re-registered only on passes that find the value empty.
            updateRegistration(9, viewModelEmptyConditionError);

            if (viewModelEmptyConditionError != null) {
                // read viewModel.emptyConditionError.get()
                viewModelEmptyConditionErrorGet = viewModelEmptyConditionError.get();
            }
        }
        // read viewModel.multiLevelSensorValue3 is empty ? viewModel.emptyConditionError.get() : null
        String multiLevelSensorValueEmptyErrorOrNull = null;
        // The mask test is repeated so the error string and the setError call below use the same
        // condition. For example, value "" with error text E gives setError(E), while value "12"
        // gives setError(null) and clears it.
        if (((dirtyFlags & 0x3220L) != 0) && viewModelMultiLevelSensorValue3IsEmpty) {
            multiLevelSensorValueEmptyErrorOrNull = viewModelEmptyConditionErrorGet;
        }

        if ((dirtyFlags & 0x3100L) != 0) {
            this.mboundView0.setVisibility(viewModelHasMultiLevelSensor3VisibleInt);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Only the three input views follow disabled, which is inverted here; the label and
            // the units are not affected.
            this.mboundView4.setEnabled(viewModelDisabledInvert);
            this.sensorOp.setEnabled(viewModelDisabledInvert);
            this.sensorSwitch.setEnabled(viewModelDisabledInvert);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            if(getBuildSdkInt() >= 3) {
                // inputTypeInt comes from the allowNegative block and is applied only when that
                // block's mask is set.
                this.mboundView4.setInputType(inputTypeInt);
            }
        }
        // Uses 0x3020 rather than 0x3220, so a change of error text alone does not rewrite the
        // editor's text.
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelMultiLevelSensorValue3Get);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // The three limit adapters run in this order, each only when its own bit is set; what
            // they do to the editor is up to BindingAdapters.
            BindingAdapters.limitInput(this.mboundView4, viewModelMultiLevelSensorLimitValue3Get);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            BindingAdapters.limitMin(this.mboundView4, viewModelMultiLevelSensorLimitMin3Get);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            BindingAdapters.limitMax(this.mboundView4, viewModelMultiLevelSensorLimitMax3Get);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The editor, operator button and units share one visibility. The switch stays visible
            // and only its checked state follows the value.
            this.mboundView4.setVisibility(multiLevelSensorEnabledVisibleInt);
            this.sensorOp.setVisibility(multiLevelSensorEnabledVisibleInt);
            CompoundButtonBindingAdapter.setChecked(this.sensorSwitch, viewModelMultiLevelSensorEnabled3Get);
            this.sensorUnits.setVisibility(multiLevelSensorEnabledVisibleInt);
        }
        if ((dirtyFlags & 0x3220L) != 0) {
            this.mboundView4.setError(multiLevelSensorValueEmptyErrorOrNull);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Runs only on the 0x2000 pass, so each listener is installed once per invalidateAll
            // and not on every model change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sensorValueTextChanged);
            this.sensorOp.setOnClickListener(mCallback3);
            // Passing null as the plain listener leaves sensorSwitchCheckedChanged as the only
            // reaction to toggles.
            CompoundButtonBindingAdapter.setListeners(this.sensorSwitch, (CompoundButton.OnCheckedChangeListener)null, sensorSwitchCheckedChanged);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.sensorLabel, viewModelMultiLevelSensorLabel3Get);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.sensorOp, viewModelMultiLevelSensorOp3Get);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.sensorUnits, viewModelMultiLevelSensorUnit3Get);
        }
    }

    /**
     * sourceId is not checked because mCallback3 is the only callback. The 3 passed on is fixed
     * for this row and does not depend on the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads mViewModel once so the null test and the call see the same object; with no model
        // the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onConditionOperatorClick(3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.multiLevelSensorLabel3
        flag 1 (0x2L): viewModel.multiLevelSensorLimitMin3
        flag 2 (0x4L): viewModel.multiLevelSensorAllowNegative3
        flag 3 (0x8L): viewModel.multiLevelSensorEnabled3
        flag 4 (0x10L): viewModel.multiLevelSensorOp3
        flag 5 (0x20L): viewModel.multiLevelSensorValue3
        flag 6 (0x40L): viewModel.multiLevelSensorLimitMax3
        flag 7 (0x80L): viewModel.disabled
        flag 8 (0x100L): viewModel.hasMultiLevelSensor3
        flag 9 (0x200L): viewModel.emptyConditionError
        flag 10 (0x400L): viewModel.multiLevelSensorLimitValue3
        flag 11 (0x800L): viewModel.multiLevelSensorUnit3
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.hasMultiLevelSensor3 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.hasMultiLevelSensor3 ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.multiLevelSensorEnabled3 ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.multiLevelSensorEnabled3 ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.multiLevelSensorValue3 is empty ? viewModel.emptyConditionError : null
        flag 19 (0x80000L): viewModel.multiLevelSensorValue3 is empty ? viewModel.emptyConditionError : null
        flag 20 (0x100000L): viewModel.multiLevelSensorAllowNegative3 ? signed : unsigned input type
        flag 21 (0x200000L): viewModel.multiLevelSensorAllowNegative3 ? signed : unsigned input type
    flag mapping end*/
}
