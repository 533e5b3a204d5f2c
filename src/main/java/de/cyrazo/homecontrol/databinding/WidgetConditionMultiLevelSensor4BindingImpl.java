/*
 * Keeps one sensor condition row in step with a WidgetViewModel: it shows or hides the row, fills
 * the label, operator, units and value text, sets the value editor's input type, limits and error,
 * and writes edits and switch toggles back to the model. Observable changes set bits in
 * mDirtyFlags through onFieldChange, setViewModel sets the viewModel bit, and each path then
 * requests a rebind. executeBindings later takes and clears the bits in one locked step and
 * updates only the views tied to them. Registrations on the model's observables are refreshed
 * inside executeBindings, so a new model takes effect only once that pass runs.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener interface so the operator button's callback object can route
 * clicks back into _internalCallbackOnClick.
 */
public class WidgetConditionMultiLevelSensor4BindingImpl extends WidgetConditionMultiLevelSensor4Binding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings has no included layouts and no id lookup to apply when
     * it fills the six-slot view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
     * The value editor has no public field, yet it receives text, error, input type, enabled
     * state, visibility and the three limit adapters, and its text flows back to the model through
     * the inverse listener below.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeletableEditText mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings fills a six-slot array: slot 0 is the root RelativeLayout and slots 1 to 5 hold
     * the label, switch, button, editor and units, in the order the private constructor casts
     * them.
     */
    public WidgetConditionMultiLevelSensor4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetConditionMultiLevelSensor4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, matching registration ids 0 to 11 used in
        // executeBindings and onFieldChange. Slot 2 is the switch and slot 3 the button, so the
        // superclass argument order differs from the array order.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The view tags served only to locate views during mapping, so they are cleared;
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView4 = (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.sensorLabel.setTag(null);
        this.sensorOp.setTag(null);
        this.sensorSwitch.setTag(null);
        this.sensorUnits.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; by this point mCallback5 and both inverse listeners
        // exist, and that pass installs them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone 0x2000 bit replaces whatever was there, including the all-ones starting
                // value. Every mask in executeBindings includes 0x2000, so all views refresh, and
                // the text, click and checked listeners are installed, which happens only under
                // this bit.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the viewModel bit from setViewModel;
            // executeBindings zeroes the field when it takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted, the same id setViewModel reports through notifyPropertyChanged.
        // Other ids return false and change nothing, and a variable of another type fails the cast
        // with ClassCastException.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1000 is set, but every block mask in executeBindings includes it, so a
            // new model makes every field be re-read and re-registered. With a null model all
            // reads fall back to defaults, for example hasMultiLevelSensor4 false, so the whole
            // row becomes GONE.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        // The rebind is only requested, so several setter and field changes in a row are folded
        // into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n; a
        // change in slot 6, the allow-negative flag, sets 0x40. A slot outside 0 to 11 returns
        // false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMultiLevelSensorValue4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMultiLevelSensorLimitMax4((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelHasMultiLevelSensor4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMultiLevelSensorLimitValue4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMultiLevelSensorUnit4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMultiLevelSensorLabel4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMultiLevelSensorAllowNegative4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelMultiLevelSensorLimitMin4((androidx.databinding.ObservableFloat) object, fieldId);
            case 8 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelMultiLevelSensorEnabled4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelMultiLevelSensorOp4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelEmptyConditionError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorValue4(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorValue4, int fieldId) {
        // Only a notification with field id 0 counts; any other id returns false and marks
        // nothing. Every handler below applies the same test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitMax4(androidx.databinding.ObservableFloat ViewModelMultiLevelSensorLimitMax4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 alone drives the visibility of the whole row through mboundView0.
     */
    private boolean onChangeViewModelHasMultiLevelSensor4(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitValue4(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorLimitValue4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorUnit4(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorUnit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLabel4(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorLabel4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorAllowNegative4(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorAllowNegative4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitMin4(androidx.databinding.ObservableFloat ViewModelMultiLevelSensorLimitMin4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorEnabled4(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorEnabled4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x400 only re-reads the operator text shown on the button; clicks on that button are
     * handled separately through mCallback5.
     */
    private boolean onChangeViewModelMultiLevelSensorOp4(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorOp4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800 lies inside the 0x3801 mask, so a new error text re-runs the value block and
     * re-applies setError, showing the text only while the value is still empty.
     */
    private boolean onChangeViewModelEmptyConditionError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyConditionError, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at what a missing model or observable yields: null text, 0, false or
        // 0f, and these defaults are what the views receive when the model is null.
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorValue4 = null;
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelMultiLevelSensorValue4Get = null;
        int viewModelMultiLevelSensorValue4GetLength = 0;
        boolean viewModelMultiLevelSensorValue4GetLengthLessThan1 = false;
        androidx.databinding.ObservableFloat viewModelMultiLevelSensorLimitMax4 = null;
        int viewModelMultiLevelSensorAllowNegative4InputType = 0;
        androidx.databinding.ObservableBoolean viewModelHasMultiLevelSensor4 = null;
        boolean viewModelHasMultiLevelSensor4Get = false;
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorLimitValue4 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorUnit4 = null;
        java.lang.String viewModelMultiLevelSensorUnit4Get = null;
        java.lang.String viewModelMultiLevelSensorLabel4Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorLabel4 = null;
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorAllowNegative4 = null;
        float viewModelMultiLevelSensorLimitMax4Get = 0f;
        int viewModelMultiLevelSensor4BooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmptyConditionError = null;
        java.lang.String viewModelEmptyConditionErrorGet = null;
        boolean viewModelMultiLevelSensorLimitValue4Get = false;
        androidx.databinding.ObservableFloat viewModelMultiLevelSensorLimitMin4 = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        boolean viewModelMultiLevelSensorAllowNegative4GetBoolean = false;
        boolean viewModelMultiLevelSensorEnabled4GetBoolean = false;
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorEnabled4 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorOp4 = null;
        java.lang.String viewModelMultiLevelSensorOp4Get = null;
        int viewModelMultiLevelSensorEnabled4BooleanViewVISIBLEViewGONE = 0;
        float viewModelMultiLevelSensorLimitMin4Get = 0f;
        boolean viewModelDisabledGetBoolean = false;
        boolean viewModelDisabledGetBooleanField = false;

        // 0x3fff covers flags 0 to 13; the derived flags 14 to 21 are added only inside this
        // branch.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x3801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorValue4
                        viewModelMultiLevelSensorValue4 = viewModel.multiLevelSensorValue4;
                    }
                    // updateRegistration stops listening to whatever observable slot 0 held before
                    // and listens to the new one, or to none when it is null, so a replaced model
                    // no longer drives this row.
                    updateRegistration(0, viewModelMultiLevelSensorValue4);


                    if (viewModelMultiLevelSensorValue4 != null) {
                        // read viewModel.multiLevelSensorValue4.get()
                        viewModelMultiLevelSensorValue4Get = viewModelMultiLevelSensorValue4.get();
                    }


                    // read viewModel.multiLevelSensorValue4.get().length(), 0 when there is no value
                    viewModelMultiLevelSensorValue4GetLength = ((viewModelMultiLevelSensorValue4Get) != (null)) ? (viewModelMultiLevelSensorValue4Get.length()) : (0);


                    // read viewModel.multiLevelSensorValue4.get().length() < 1
                    viewModelMultiLevelSensorValue4GetLengthLessThan1 = viewModelMultiLevelSensorValue4GetLength < 1;
                // Picks which derived flag to add. Worked example: a null or empty value gives
                // length 0, and 0 < 1 adds 0x200000, so the error text is read below; a value such
                // as 12.5 gives length 4 and adds 0x100000, leaving the error null.
                if((dirtyFlags & 0x3801L) != 0) {
                    if(viewModelMultiLevelSensorValue4GetLengthLessThan1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitMax4
                        viewModelMultiLevelSensorLimitMax4 = viewModel.multiLevelSensorLimitMax4;
                    }
                    updateRegistration(1, viewModelMultiLevelSensorLimitMax4);


                    if (viewModelMultiLevelSensorLimitMax4 != null) {
                        // read viewModel.multiLevelSensorLimitMax4.get()
                        viewModelMultiLevelSensorLimitMax4Get = viewModelMultiLevelSensorLimitMax4.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor4
                        viewModelHasMultiLevelSensor4 = viewModel.hasMultiLevelSensor4;
                    }
                    updateRegistration(2, viewModelHasMultiLevelSensor4);


                    if (viewModelHasMultiLevelSensor4 != null) {
                        // read viewModel.hasMultiLevelSensor4.get()
                        viewModelHasMultiLevelSensor4Get = viewModelHasMultiLevelSensor4.get();
                    }
                // Flags 0x20000 and 0x10000 only record which branch was taken; the VISIBLE or
                // GONE value computed next is what actually shows or hides the row.
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewModelHasMultiLevelSensor4Get) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.hasMultiLevelSensor4.get() ? View.VISIBLE : View.GONE
                    viewModelMultiLevelSensor4BooleanViewVISIBLEViewGONE = ((viewModelHasMultiLevelSensor4Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitValue4
                        viewModelMultiLevelSensorLimitValue4 = viewModel.multiLevelSensorLimitValue4;
                    }
                    updateRegistration(3, viewModelMultiLevelSensorLimitValue4);


                    if (viewModelMultiLevelSensorLimitValue4 != null) {
                        // read viewModel.multiLevelSensorLimitValue4.get()
                        viewModelMultiLevelSensorLimitValue4Get = viewModelMultiLevelSensorLimitValue4.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorUnit4
                        viewModelMultiLevelSensorUnit4 = viewModel.multiLevelSensorUnit4;
                    }
                    updateRegistration(4, viewModelMultiLevelSensorUnit4);


                    if (viewModelMultiLevelSensorUnit4 != null) {
                        // read viewModel.multiLevelSensorUnit4.get()
                        viewModelMultiLevelSensorUnit4Get = viewModelMultiLevelSensorUnit4.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLabel4
                        viewModelMultiLevelSensorLabel4 = viewModel.multiLevelSensorLabel4;
                    }
                    updateRegistration(5, viewModelMultiLevelSensorLabel4);


                    if (viewModelMultiLevelSensorLabel4 != null) {
                        // read viewModel.multiLevelSensorLabel4.get()
                        viewModelMultiLevelSensorLabel4Get = viewModelMultiLevelSensorLabel4.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorAllowNegative4
                        viewModelMultiLevelSensorAllowNegative4 = viewModel.multiLevelSensorAllowNegative4;
                    }
                    updateRegistration(6, viewModelMultiLevelSensorAllowNegative4);


                    if (viewModelMultiLevelSensorAllowNegative4 != null) {
                        // read viewModel.multiLevelSensorAllowNegative4.get()
                        viewModelMultiLevelSensorAllowNegative4GetBoolean = viewModelMultiLevelSensorAllowNegative4.get();
                    }
                // Worked example: allow-negative true gives TYPE_CLASS_NUMBER |
                // TYPE_NUMBER_FLAG_SIGNED | TYPE_NUMBER_FLAG_DECIMAL, so both a minus sign and a
                // decimal point can be typed; false drops only the signed flag.
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelMultiLevelSensorAllowNegative4GetBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read (viewModel.multiLevelSensorAllowNegative4.get() ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_CLASS_NUMBER) | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    viewModelMultiLevelSensorAllowNegative4InputType = (((viewModelMultiLevelSensorAllowNegative4GetBoolean) ? (android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED) : (android.text.InputType.TYPE_CLASS_NUMBER)) | (android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL));
            }
            // Min and max are read as plain floats, 0f when the model or observable is missing,
            // and are handed separately to limitMin and limitMax below.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitMin4
                        viewModelMultiLevelSensorLimitMin4 = viewModel.multiLevelSensorLimitMin4;
                    }
                    updateRegistration(7, viewModelMultiLevelSensorLimitMin4);


                    if (viewModelMultiLevelSensorLimitMin4 != null) {
                        // read viewModel.multiLevelSensorLimitMin4.get()
                        viewModelMultiLevelSensorLimitMin4Get = viewModelMultiLevelSensorLimitMin4.get();
                    }
            }
            // The disabled flag is inverted once here, and the result enables or disables the
            // editor, the operator button and the switch together.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(8, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGetBoolean = viewModelDisabled.get();
                    }


                    // read !viewModel.disabled.get()
                    viewModelDisabledGetBooleanField = !viewModelDisabledGetBoolean;
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorEnabled4
                        viewModelMultiLevelSensorEnabled4 = viewModel.multiLevelSensorEnabled4;
                    }
                    updateRegistration(9, viewModelMultiLevelSensorEnabled4);


                    if (viewModelMultiLevelSensorEnabled4 != null) {
                        // read viewModel.multiLevelSensorEnabled4.get()
                        viewModelMultiLevelSensorEnabled4GetBoolean = viewModelMultiLevelSensorEnabled4.get();
                    }
                // Enabled drives both the switch's checked state and the visibility of the editor,
                // operator and units, so an unchecked switch hides those three while the label and
                // switch stay shown.
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelMultiLevelSensorEnabled4GetBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.multiLevelSensorEnabled4.get() ? View.VISIBLE : View.GONE
                    viewModelMultiLevelSensorEnabled4BooleanViewVISIBLEViewGONE = ((viewModelMultiLevelSensorEnabled4GetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorOp4
                        viewModelMultiLevelSensorOp4 = viewModel.multiLevelSensorOp4;
                    }
                    updateRegistration(10, viewModelMultiLevelSensorOp4);


                    if (viewModelMultiLevelSensorOp4 != null) {
                        // read viewModel.multiLevelSensorOp4.get()
                        viewModelMultiLevelSensorOp4Get = viewModelMultiLevelSensorOp4.get();
                    }
            }
        }
        // batch finished

            if ((dirtyFlags & 0x200000L) != 0) {

                    // Reached only when the value is empty, so the error text is read only in that
                    // case; with a non-empty value it stays null and setError below clears any
                    // error already shown.
                    if (viewModel != null) {
                        // read viewModel.emptyConditionError
                        viewModelEmptyConditionError = viewModel.emptyConditionError;
                    }
                    updateRegistration(11, viewModelEmptyConditionError);


                    if (viewModelEmptyConditionError != null) {
                        // read viewModel.emptyConditionError.get()
                        viewModelEmptyConditionErrorGet = viewModelEmptyConditionError.get();
                    }
            }

        // Each apply mask matches, or is covered by, the mask of the block that computed its
        // value, so a view is written only when its source was re-read in this pass.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(viewModelMultiLevelSensor4BooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // api target 1

            this.mboundView4.setEnabled(viewModelDisabledGetBooleanField);
            this.sensorOp.setEnabled(viewModelDisabledGetBooleanField);
            this.sensorSwitch.setEnabled(viewModelDisabledGetBooleanField);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 3) {
                this.mboundView4.setInputType(viewModelMultiLevelSensorAllowNegative4InputType);
            }
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMultiLevelSensorValue4Get);
        }
        // Worked example: the user clears the editor, the inverse listener stores an empty string,
        // flag 0x1 triggers a pass, length 0 adds 0x200000 and the error text is shown; typing 5
        // then adds 0x100000 instead and setError(null) removes it.
        if ((dirtyFlags & 0x3801L) != 0) {
            // api target 1

            this.mboundView4.setError(viewModelEmptyConditionErrorGet);
        }
        // limitInput, limitMin and limitMax are the app's own adapters; each receives a new value
        // only when its own flag, the model bit or a full invalidation was set.
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 1

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitInput(this.mboundView4, viewModelMultiLevelSensorLimitValue4Get);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitMin(this.mboundView4, viewModelMultiLevelSensorLimitMin4Get);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitMax(this.mboundView4, viewModelMultiLevelSensorLimitMax4Get);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewModelMultiLevelSensorEnabled4BooleanViewVISIBLEViewGONE);
            this.sensorOp.setVisibility(viewModelMultiLevelSensorEnabled4BooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sensorSwitch, viewModelMultiLevelSensorEnabled4GetBoolean);
            this.sensorUnits.setVisibility(viewModelMultiLevelSensorEnabled4BooleanViewVISIBLEViewGONE);
        }
        // Listeners are attached only under the 0x2000 bit from invalidateAll, not on
        // setViewModel; they read mViewModel when fired, so they follow a model swapped in later.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.sensorOp.setOnClickListener(mCallback5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sensorSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sensorSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensorLabel, viewModelMultiLevelSensorLabel4Get);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensorOp, viewModelMultiLevelSensorOp4Get);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensorUnits, viewModelMultiLevelSensorUnit4Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked, since mCallback5, created with id 1, is the only callback
            // here; the argument 4 is a fixed literal, and a click with no model does nothing.
            viewModel.onConditionOperatorClick(4);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.multiLevelSensorValue4.get()
            //         is viewModel.multiLevelSensorValue4.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.multiLevelSensorValue4
            androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorValue4 = null;



            // The editor's current text is read before the model check, but it is stored only when
            // both the model and its value observable exist.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMultiLevelSensorValue4 = viewModel.multiLevelSensorValue4;

                if ((viewModelMultiLevelSensorValue4) != (null)) {
                    // Setting the observable fires its change notification, which marks flag 0x1
                    // and schedules a pass that re-applies the text and recomputes the empty-value
                    // error.
                    viewModelMultiLevelSensorValue4.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener sensorSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.multiLevelSensorEnabled4.get()
            //         is viewModel.multiLevelSensorEnabled4.set((boolean) callbackArg_0)
            boolean callbackArg_0 = sensorSwitch.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.multiLevelSensorEnabled4
            androidx.databinding.ObservableBoolean viewModelMultiLevelSensorEnabled4 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMultiLevelSensorEnabled4 = viewModel.multiLevelSensorEnabled4;

                if ((viewModelMultiLevelSensorEnabled4) != (null)) {
                    // Storing the checked state fires flag 0x200, and the following pass shows or
                    // hides the editor, operator and units to match the switch.
                    viewModelMultiLevelSensorEnabled4.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.multiLevelSensorValue4
        flag 1 (0x2L): viewModel.multiLevelSensorLimitMax4
        flag 2 (0x4L): viewModel.hasMultiLevelSensor4
        flag 3 (0x8L): viewModel.multiLevelSensorLimitValue4
        flag 4 (0x10L): viewModel.multiLevelSensorUnit4
        flag 5 (0x20L): viewModel.multiLevelSensorLabel4
        flag 6 (0x40L): viewModel.multiLevelSensorAllowNegative4
        flag 7 (0x80L): viewModel.multiLevelSensorLimitMin4
        flag 8 (0x100L): viewModel.disabled
        flag 9 (0x200L): viewModel.multiLevelSensorEnabled4
        flag 10 (0x400L): viewModel.multiLevelSensorOp4
        flag 11 (0x800L): viewModel.emptyConditionError
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.multiLevelSensorEnabled4.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.multiLevelSensorEnabled4.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.hasMultiLevelSensor4.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.hasMultiLevelSensor4.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.multiLevelSensorAllowNegative4.get() ? input type signed : input type unsigned
        flag 19 (0x80000L): viewModel.multiLevelSensorAllowNegative4.get() ? input type signed : input type unsigned
        flag 20 (0x100000L): viewModel.multiLevelSensorValue4.get().length() < 1 ? viewModel.emptyConditionError.get() : null
        flag 21 (0x200000L): viewModel.multiLevelSensorValue4.get().length() < 1 ? viewModel.emptyConditionError.get() : null
    flag mapping end*/
}
