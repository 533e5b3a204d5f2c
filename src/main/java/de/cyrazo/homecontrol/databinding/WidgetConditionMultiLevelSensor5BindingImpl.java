/*
 * Keeps one sensor condition row in step with a WidgetViewModel: a label, an operator button, an
 * enable switch, a numeric value input and a units text. Each of twelve observable view-model
 * fields owns one bit of mDirtyFlags (0x1 to 0x800), replacing the view model owns 0x1000 and a
 * full invalidation owns 0x2000. setViewModel, invalidateAll and the change handlers only set bits
 * and request a rebind; executeBindings later clears the bits, reads just the dirty fields,
 * re-registers listeners on them and pushes the values into the views. Edits flow back through two
 * inverse listeners and one click callback.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.BR;

public class WidgetConditionMultiLevelSensor5BindingImpl extends WidgetConditionMultiLevelSensor5Binding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings in the constructor is given no included layouts and no extra
     * id lookups to resolve.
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
     * The value input; it receives text, error, input type, limits, enabled state and visibility
     * from executeBindings and reports typed text back through mboundView4androidTextAttrChanged.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeletableEditText mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sensorSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes and copies it into
        // multiLevelSensorEnabled5. Setting that field fires its change handler, which sets bit
        // 0x8, and the following rebind shows or hides the value, operator and units views to
        // match.
        @Override
        public void onChange() {
            // Inverse of viewModel.multiLevelSensorEnabled5.get()
            //         is viewModel.multiLevelSensorEnabled5.set((boolean) callbackArg_0)
            boolean callbackArg_0 = sensorSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel.multiLevelSensorEnabled5
            androidx.databinding.ObservableBoolean viewModelMultiLevelSensorEnabled5ObservableBoolean = null;
            // viewModel.multiLevelSensorEnabled5 != null
            boolean viewModelMultiLevelSensorEnabled5JavaLangObjectNull = false;

            // mViewModel was read once into a local, so the null check and the write below use the
            // same object even if setViewModel runs meanwhile; a null view model or a null field
            // silently drops the change.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMultiLevelSensorEnabled5ObservableBoolean = viewModel.multiLevelSensorEnabled5;

                viewModelMultiLevelSensorEnabled5JavaLangObjectNull = (viewModelMultiLevelSensorEnabled5ObservableBoolean) != (null);
                if (viewModelMultiLevelSensorEnabled5JavaLangObjectNull) {

                    viewModelMultiLevelSensorEnabled5ObservableBoolean.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the input's current text into multiLevelSensorValue5 on each text change. The
        // write sets bit 0x20, and the rebind recomputes emptiness, so the error text appears as
        // soon as the input becomes empty and is cleared once it has content again.
        @Override
        public void onChange() {
            // Inverse of viewModel.multiLevelSensorValue5.get()
            //         is viewModel.multiLevelSensorValue5.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.multiLevelSensorValue5
            androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorValue5 = null;
            // viewModel.multiLevelSensorValue5 != null
            boolean viewModelMultiLevelSensorValue5JavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // As with the switch listener, nothing is stored when the view model or its
            // multiLevelSensorValue5 field is null.
            if (viewModelJavaLangObjectNull) {

                viewModelMultiLevelSensorValue5 = viewModel.multiLevelSensorValue5;

                viewModelMultiLevelSensorValue5JavaLangObjectNull = (viewModelMultiLevelSensorValue5) != (null);
                if (viewModelMultiLevelSensorValue5JavaLangObjectNull) {

                    viewModelMultiLevelSensorValue5.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    private final android.view.View.OnClickListener mCallback28;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Collects the layout's six views by their binding tags in a single pass; the array order
     * decides which index becomes which field in the private constructor.
     */
    public WidgetConditionMultiLevelSensor5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetConditionMultiLevelSensor5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 as the number of observed local fields, matching ids 0 to 11 used by
        // updateRegistration and by onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Index 0 is the root row and index 4 the value input; these two have no public field
        // because only this class drives them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared after mapping, and setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView4 = (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.sensorLabel.setTag(null);
        this.sensorOp.setTag(null);
        this.sensorSwitch.setTag(null);
        this.sensorUnits.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with only bit 0x2000. Every section mask in executeBindings
        // includes that bit, so the first pass reads all fields and installs the listeners.
        invalidateAll();
    }

    /**
     * Uses plain assignment rather than OR: any pending bits are replaced by 0x2000, which on its
     * own already makes every section of executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1000 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 10, the same id setViewModel passes to notifyPropertyChanged. A
     * value that is not a WidgetViewModel throws ClassCastException at the cast, and any other id
     * leaves everything unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock. Bit 0x1000 appears in every section mask, so the next
     * pass re-reads each observable from the new view model and moves the listener registrations
     * over to it.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Maps the local field id given to updateRegistration in executeBindings to the handler that
     * marks its bit. For example, id 5 (multiLevelSensorValue5) leads to bit 0x20, while an
     * unknown id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMultiLevelSensorLabel5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMultiLevelSensorAllowNegative5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMultiLevelSensorLimitMin5((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelMultiLevelSensorEnabled5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMultiLevelSensorOp5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMultiLevelSensorValue5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMultiLevelSensorLimitMax5((androidx.databinding.ObservableFloat) object, fieldId);
            case 7 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHasMultiLevelSensor5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelMultiLevelSensorLimitValue5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelEmptyConditionError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMultiLevelSensorUnit5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLabel5(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorLabel5, int fieldId) {
        // Only a whole-object change, with fieldId equal to BR._all, marks bit 0x1, which
        // refreshes the label text. Any other fieldId returns false and causes no rebind, and the
        // same holds for every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorAllowNegative5(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorAllowNegative5, int fieldId) {
        // Bit 0x2 recomputes the input type of the value input.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitMin5(androidx.databinding.ObservableFloat ViewModelMultiLevelSensorLimitMin5, int fieldId) {
        // Bit 0x4 reapplies limitMin to the value input.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorEnabled5(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorEnabled5, int fieldId) {
        // Bit 0x8 drives both the switch's checked state and the visibility of the value, operator
        // and units views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorOp5(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorOp5, int fieldId) {
        // Bit 0x10 refreshes the operator button's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorValue5(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorValue5, int fieldId) {
        // Bit 0x20 refreshes the value text and the empty-value error.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitMax5(androidx.databinding.ObservableFloat ViewModelMultiLevelSensorLimitMax5, int fieldId) {
        // Bit 0x40 reapplies limitMax to the value input.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        // Bit 0x80 refreshes the enabled state of the input, the button and the switch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiLevelSensor5(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor5, int fieldId) {
        // Bit 0x100 shows or hides the whole row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorLimitValue5(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorLimitValue5, int fieldId) {
        // Bit 0x200 reapplies limitInput to the value input.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyConditionError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyConditionError, int fieldId) {
        // Bit 0x400 belongs to the value section's mask 0x3420, so a new error text leads to a
        // fresh emptiness check rather than a direct view update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiLevelSensorUnit5(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorUnit5, int fieldId) {
        // Bit 0x800 refreshes the units text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the pending bits and resets them to zero under the lock. Changes that arrive while
     * views are being updated then set fresh bits and request another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMultiLevelSensorLabel5Get = null;
        boolean viewModelDisabledGet = false;
        boolean viewModelMultiLevelSensorLimitValue5Get = false;
        boolean viewModelMultiLevelSensorAllowNegative5Get = false;
        java.lang.String viewModelMultiLevelSensorOp5Get = null;
        int viewModelMultiLevelSensorEnabled5GetViewVISIBLEViewGONE = 0;
        boolean viewModelHasMultiLevelSensor5Get = false;
        float viewModelMultiLevelSensorLimitMax5Get = 0f;
        java.lang.String viewModelEmptyConditionErrorGet = null;
        java.lang.String viewModelMultiLevelSensorUnit5Get = null;
        java.lang.String viewModelMultiLevelSensorValue5Get = null;
        boolean viewModelMultiLevelSensorEnabled5Get = false;
        boolean viewModelMultiLevelSensorValue5GetLengthLessThan1 = false;
        float viewModelMultiLevelSensorLimitMin5Get = 0f;
        int viewModelHasMultiLevelSensor5GetViewVISIBLEViewGONE = 0;
        int viewModelMultiLevelSensorAllowNegative5GetTypeNUMBERTypeNUMBERSIGNEDTY = 0;
        java.lang.String viewModelMultiLevelSensorValue5GetLengthLessThan1ViewModelEmptyConditionErrorGetNul = null;

        // viewModel.multiLevelSensorLabel5
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorLabel5 = null;
        // viewModel.multiLevelSensorAllowNegative5
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorAllowNegative5 = null;
        // viewModel.multiLevelSensorLimitMin5
        androidx.databinding.ObservableFloat viewModelMultiLevelSensorLimitMin5 = null;
        // viewModel.multiLevelSensorEnabled5
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorEnabled5 = null;
        // viewModel.multiLevelSensorOp5
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorOp5 = null;
        // viewModel.multiLevelSensorValue5
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorValue5 = null;
        // viewModel.multiLevelSensorLimitMax5
        androidx.databinding.ObservableFloat viewModelMultiLevelSensorLimitMax5 = null;
        // viewModel.disabled
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        // viewModel.hasMultiLevelSensor5
        androidx.databinding.ObservableBoolean viewModelHasMultiLevelSensor5 = null;
        // viewModel.multiLevelSensorLimitValue5
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorLimitValue5 = null;
        // viewModel.emptyConditionError
        androidx.databinding.ObservableField<java.lang.String> viewModelEmptyConditionError = null;
        // viewModel.multiLevelSensorUnit5
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorUnit5 = null;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;

        // Mask 0x3fff covers bits 0x1 through 0x2000. When none of them is set, nothing is read,
        // and every view update below is skipped as well, because each of their masks lies inside
        // this one.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each section's mask is its own field bit plus 0x3000, so it runs when that field
            // fired, when the view model was replaced, or after a full invalidation.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLabel5
                        viewModelMultiLevelSensorLabel5 = viewModel.multiLevelSensorLabel5;
                    }
                    // Re-registers local id 0 on whatever field the view model currently holds.
                    // With a null view model the null argument removes the old listener, and the
                    // label falls back to null text.
                    updateRegistration(0, viewModelMultiLevelSensorLabel5);
                    if (viewModelMultiLevelSensorLabel5 != null) {
                        // read viewModel.multiLevelSensorLabel5.get()
                        viewModelMultiLevelSensorLabel5Get = viewModelMultiLevelSensorLabel5.get();
                    }
            }
            // A null view model or a null field leaves the flag false, so the input then accepts
            // only unsigned decimal numbers.
            if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorAllowNegative5
                        viewModelMultiLevelSensorAllowNegative5 = viewModel.multiLevelSensorAllowNegative5;
                    }
                    updateRegistration(1, viewModelMultiLevelSensorAllowNegative5);
                    if (viewModelMultiLevelSensorAllowNegative5 != null) {
                        // read viewModel.multiLevelSensorAllowNegative5.get()
                        viewModelMultiLevelSensorAllowNegative5Get = viewModelMultiLevelSensorAllowNegative5.get();
                    }
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelMultiLevelSensorAllowNegative5Get) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // decimal number input, signed only when negative values are allowed
                    viewModelMultiLevelSensorAllowNegative5GetTypeNUMBERTypeNUMBERSIGNEDTY = ((viewModelMultiLevelSensorAllowNegative5Get) ? (android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED) : (android.text.InputType.TYPE_CLASS_NUMBER)) | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
            // Without a view model or field, the lower bound passed to limitMin stays 0f.
            if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitMin5
                        viewModelMultiLevelSensorLimitMin5 = viewModel.multiLevelSensorLimitMin5;
                    }
                    updateRegistration(2, viewModelMultiLevelSensorLimitMin5);
                    if (viewModelMultiLevelSensorLimitMin5 != null) {
                        // read viewModel.multiLevelSensorLimitMin5.get()
                        viewModelMultiLevelSensorLimitMin5Get = viewModelMultiLevelSensorLimitMin5.get();
                    }
            }
            // A null view model or field leaves the flag false, which unchecks the switch and
            // makes the value, operator and units views GONE.
            if ((dirtyFlags & 0x3008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorEnabled5
                        viewModelMultiLevelSensorEnabled5 = viewModel.multiLevelSensorEnabled5;
                    }
                    updateRegistration(3, viewModelMultiLevelSensorEnabled5);
                    if (viewModelMultiLevelSensorEnabled5 != null) {
                        // read viewModel.multiLevelSensorEnabled5.get()
                        viewModelMultiLevelSensorEnabled5Get = viewModelMultiLevelSensorEnabled5.get();
                    }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelMultiLevelSensorEnabled5Get) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.multiLevelSensorEnabled5.get() ? View.VISIBLE : View.GONE
                    viewModelMultiLevelSensorEnabled5GetViewVISIBLEViewGONE = ((viewModelMultiLevelSensorEnabled5Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The operator text falls back to null when there is no view model or field.
            if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorOp5
                        viewModelMultiLevelSensorOp5 = viewModel.multiLevelSensorOp5;
                    }
                    updateRegistration(4, viewModelMultiLevelSensorOp5);
                    if (viewModelMultiLevelSensorOp5 != null) {
                        // read viewModel.multiLevelSensorOp5.get()
                        viewModelMultiLevelSensorOp5Get = viewModelMultiLevelSensorOp5.get();
                    }
            }
            // Mask 0x3420 also contains 0x400, so a change to emptyConditionError re-runs this
            // section too. Emptiness is recomputed here, and bit 0x200000 is set when the value is
            // empty, which makes the later block read the current error text.
            if ((dirtyFlags & 0x3420L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorValue5
                        viewModelMultiLevelSensorValue5 = viewModel.multiLevelSensorValue5;
                    }
                    updateRegistration(5, viewModelMultiLevelSensorValue5);
                    if (viewModelMultiLevelSensorValue5 != null) {
                        // read viewModel.multiLevelSensorValue5.get()
                        viewModelMultiLevelSensorValue5Get = viewModelMultiLevelSensorValue5.get();
                    }
                    // read viewModel.multiLevelSensorValue5.get().length() < 1, a missing value counts as empty
                    viewModelMultiLevelSensorValue5GetLengthLessThan1 = ((viewModelMultiLevelSensorValue5Get != null) ? (viewModelMultiLevelSensorValue5Get.length()) : (0)) < (1);
                if((dirtyFlags & 0x3420L) != 0) {
                    // For example, a null value or "" sets 0x200000, while "12.5" sets 0x100000
                    // and the error text is never read in this pass.
                    if(viewModelMultiLevelSensorValue5GetLengthLessThan1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Without a view model or field, the upper bound passed to limitMax stays 0f.
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitMax5
                        viewModelMultiLevelSensorLimitMax5 = viewModel.multiLevelSensorLimitMax5;
                    }
                    updateRegistration(6, viewModelMultiLevelSensorLimitMax5);
                    if (viewModelMultiLevelSensorLimitMax5 != null) {
                        // read viewModel.multiLevelSensorLimitMax5.get()
                        viewModelMultiLevelSensorLimitMax5Get = viewModelMultiLevelSensorLimitMax5.get();
                    }
            }
            // Without a view model or field, disabled reads as false, so the three controls end up
            // enabled.
            if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(7, viewModelDisabled);
                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabledGet = viewModelDisabled.get();
                    }
            }
            // A false or missing flag makes the whole row GONE, not just its contents.
            if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor5
                        viewModelHasMultiLevelSensor5 = viewModel.hasMultiLevelSensor5;
                    }
                    updateRegistration(8, viewModelHasMultiLevelSensor5);
                    if (viewModelHasMultiLevelSensor5 != null) {
                        // read viewModel.hasMultiLevelSensor5.get()
                        viewModelHasMultiLevelSensor5Get = viewModelHasMultiLevelSensor5.get();
                    }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelHasMultiLevelSensor5Get) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.hasMultiLevelSensor5.get() ? View.VISIBLE : View.GONE
                    viewModelHasMultiLevelSensor5GetViewVISIBLEViewGONE = ((viewModelHasMultiLevelSensor5Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Without a view model or field, limitInput receives false.
            if ((dirtyFlags & 0x3200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitValue5
                        viewModelMultiLevelSensorLimitValue5 = viewModel.multiLevelSensorLimitValue5;
                    }
                    updateRegistration(9, viewModelMultiLevelSensorLimitValue5);
                    if (viewModelMultiLevelSensorLimitValue5 != null) {
                        // read viewModel.multiLevelSensorLimitValue5.get()
                        viewModelMultiLevelSensorLimitValue5Get = viewModelMultiLevelSensorLimitValue5.get();
                    }
            }
            // The units text falls back to null when there is no view model or field.
            if ((dirtyFlags & 0x3800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorUnit5
                        viewModelMultiLevelSensorUnit5 = viewModel.multiLevelSensorUnit5;
                    }
                    updateRegistration(11, viewModelMultiLevelSensorUnit5);
                    if (viewModelMultiLevelSensorUnit5 != null) {
                        // read viewModel.multiLevelSensorUnit5.get()
                        viewModelMultiLevelSensorUnit5Get = viewModelMultiLevelSensorUnit5.get();
                    }
            }
        }

        // the error text is only read while the value is empty
        if ((dirtyFlags & 0x200000L) != 0) {
            // Local id 10 is registered only while the value is empty. When the value has content
            // this block is skipped, and any earlier registration on emptyConditionError stays as
            // it was.
            if (viewModel != null) {
                // read viewModel.emptyConditionError
                viewModelEmptyConditionError = viewModel.emptyConditionError;
            }
            updateRegistration(10, viewModelEmptyConditionError);
            if (viewModelEmptyConditionError != null) {
                // read viewModel.emptyConditionError.get()
                viewModelEmptyConditionErrorGet = viewModelEmptyConditionError.get();
            }
        }

        // A non-empty value yields null here, which clears the input's error in the setError call
        // below.
        if ((dirtyFlags & 0x3420L) != 0) {
            // read viewModel.multiLevelSensorValue5.get().length() < 1 ? viewModel.emptyConditionError.get() : null
            viewModelMultiLevelSensorValue5GetLengthLessThan1ViewModelEmptyConditionErrorGetNul = ((viewModelMultiLevelSensorValue5GetLengthLessThan1) ? (viewModelEmptyConditionErrorGet) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x3100L) != 0) {
            // Uses the VISIBLE or GONE choice computed from hasMultiLevelSensor5.
            this.mboundView0.setVisibility(viewModelHasMultiLevelSensor5GetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // A single disabled flag drives three controls; the label and units views are not
            // touched.
            this.mboundView4.setEnabled(!viewModelDisabledGet);
            this.sensorOp.setEnabled(!viewModelDisabledGet);
            this.sensorSwitch.setEnabled(!viewModelDisabledGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // setInputType runs only when getBuildSdkInt reports level 3 or higher.
            if(getBuildSdkInt() >= 3) {
                this.mboundView4.setInputType(viewModelMultiLevelSensorAllowNegative5GetTypeNUMBERTypeNUMBERSIGNEDTY);
            }
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // Pushes the stored value into the input. Text typed there travels back to the same
            // field through mboundView4androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMultiLevelSensorValue5Get);
        }
        if ((dirtyFlags & 0x3420L) != 0) {
            // Runs under the same mask as the value section, so both a value change and an
            // error-text change refresh the displayed error.
            this.mboundView4.setError(viewModelMultiLevelSensorValue5GetLengthLessThan1ViewModelEmptyConditionErrorGetNul);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // The BindingAdapters calls here and below apply the view model's limit flag and float
            // bounds to the input, each under its own bit, so changing one bound does not reapply
            // the others.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitInput(this.mboundView4, viewModelMultiLevelSensorLimitValue5Get);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Receives 0f when no view model or field supplied a minimum.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitMin(this.mboundView4, viewModelMultiLevelSensorLimitMin5Get);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Receives 0f when no view model or field supplied a maximum.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitMax(this.mboundView4, viewModelMultiLevelSensorLimitMax5Get);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The enabled flag both checks the switch and shows the value, operator and units
            // views, while the label and the switch itself stay visible.
            this.mboundView4.setVisibility(viewModelMultiLevelSensorEnabled5GetViewVISIBLEViewGONE);
            this.sensorOp.setVisibility(viewModelMultiLevelSensorEnabled5GetViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sensorSwitch, viewModelMultiLevelSensorEnabled5Get);
            this.sensorUnits.setVisibility(viewModelMultiLevelSensorEnabled5GetViewVISIBLEViewGONE);
        }
        // Listeners are attached only under bit 0x2000, which the constructor sets, so they are
        // installed on the first pass and after later invalidateAll calls; setViewModel alone does
        // not reinstall them.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // Clicks on the operator button go through mCallback28 to _internalCallbackOnClick.
            this.sensorOp.setOnClickListener(mCallback28);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sensorSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, sensorSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The label text falls back to null when nothing was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensorLabel, viewModelMultiLevelSensorLabel5Get);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Shows the current operator string on the operator button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensorOp, viewModelMultiLevelSensorOp5Get);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // The units text falls back to null when nothing was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sensorUnits, viewModelMultiLevelSensorUnit5Get);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId and the clicked view are ignored. Any click made while a view model is present
        // calls onConditionOperatorClick with 5, and with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onConditionOperatorClick(5);
        }
    }
}
