/*
 * Keeps one sensor-condition row in step with a WidgetViewModel: twelve observable fields of the
 * view model feed the label, operator button, enable switch, value editor and units, and the
 * editor and switch write back. Changes arrive through onFieldChange or setViewModel, which only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads just the affected fields and updates just the affected views. Bits 0x1
 * to 0x800 stand for observable slots 0 to 11, 0x1000 for a new view model and 0x2000 for a full
 * refresh, so every slot's mask includes the last two. User edits travel the other way through the
 * two inverse listeners and the operator click callback, each of which does nothing while the view
 * model is null.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the click listener interface so operator-button clicks come back into this class
 * through _internalCallbackOnClick.
 */
public class WidgetConditionMultiLevelSensor1BindingImpl extends WidgetConditionMultiLevelSensor1Binding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every view used comes from the six tagged
        // entries that mapBindings returns.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Unlike the four public views, the value editor and the root layout are private to this
     * class.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeletableEditText mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Two-way path from the editor back to the view model: on each text change the current text is
     * copied into multiLevelSensorValue1. When the view model or that field is null the edit is
     * dropped and the view model is left as it was.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.multiLevelSensorValue1.get()
            //         is viewModel.multiLevelSensorValue1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel.multiLevelSensorValue1 != null
            boolean viewModelMultiLevelSensorValue1JavaLangObjectNull = false;
            // viewModel.multiLevelSensorValue1
            androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorValue1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMultiLevelSensorValue1 = viewModel.multiLevelSensorValue1;

                viewModelMultiLevelSensorValue1JavaLangObjectNull = (viewModelMultiLevelSensorValue1) != (null);
                if (viewModelMultiLevelSensorValue1JavaLangObjectNull) {




                    // Setting the field fires slot 5 and marks bit 0x20, so the next pass
                    // re-checks whether the value is empty and updates the error hint as the user
                    // types.
                    viewModelMultiLevelSensorValue1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the switch: its checked state is copied into multiLevelSensorEnabled1,
     * or dropped if the view model or field is null.
     */
    private InverseBindingListener sensorSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.multiLevelSensorEnabled1.get()
            //         is viewModel.multiLevelSensorEnabled1.set((boolean) callbackArg_0)
            boolean callbackArg_0 = sensorSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.multiLevelSensorEnabled1
            androidx.databinding.ObservableBoolean viewModelMultiLevelSensorEnabled1 = null;
            // viewModel.multiLevelSensorEnabled1 != null
            boolean viewModelMultiLevelSensorEnabled1JavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMultiLevelSensorEnabled1 = viewModel.multiLevelSensorEnabled1;

                viewModelMultiLevelSensorEnabled1JavaLangObjectNull = (viewModelMultiLevelSensorEnabled1) != (null);
                if (viewModelMultiLevelSensorEnabled1JavaLangObjectNull) {




                    // This fires slot 3, so the next pass shows or hides the editor, operator
                    // button and units to match the switch.
                    viewModelMultiLevelSensorEnabled1.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2000.
     */
    private long mDirtyFlags = -1L;

    public WidgetConditionMultiLevelSensor1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views of the layout into an array indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetConditionMultiLevelSensor1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 observable slots; indexes 1, 3, 2 and 5 are the label, operator button, switch and
        // units, while 0 is the root and 4 the value editor.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are reset to null once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView4 = (de.cyrazo.homecontrol.ui.view.DeletableEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.sensorLabel.setTag(null);
        this.sensorOp.setTag(null);
        this.sensorSwitch.setTag(null);
        this.sensorUnits.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        // listeners
        mCallback24 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback24 has been built from this binding with source id 1, so the first
        // pass, which carries 0x2000, can attach it along with the two inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x2000 alone is enough because every update mask in
                // executeBindings contains it, so all views are refreshed and all listeners
                // attached.
                mDirtyFlags = 0x2000L;
        }
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a change has been recorded that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false, telling the caller this layout has no
        // such variable.
        if (10 == variableId) {
            // The cast is unchecked, so an object that is not a WidgetViewModel throws
            // ClassCastException here.
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is part of every slot mask, so the next pass re-reads all twelve fields from
            // the new model and re-registers each slot on them. With null, every field reads as
            // null, false or 0f, which makes the whole row GONE.
            mDirtyFlags |= 0x1000L;
        }
        // Observers of the binding itself are told at once; the views follow in the scheduled
        // pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration, and each handler sets bit 1
        // << localFieldId; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMultiLevelSensorLabel1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMultiLevelSensorAllowNegative1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMultiLevelSensorLimitMin1((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelMultiLevelSensorEnabled1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMultiLevelSensorOp1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMultiLevelSensorValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMultiLevelSensorLimitMax1((androidx.databinding.ObservableFloat) object, fieldId);
            case 7 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHasMultiLevelSensor1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelMultiLevelSensorLimitValue1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelEmptyConditionError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMultiLevelSensorUnit1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the label field, marks bit 0x1. Only BR._all counts as a change here. Returning true
     * makes the base class schedule a rebind, while false leaves the flags untouched.
     */
    private boolean onChangeViewModelMultiLevelSensorLabel1(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorLabel1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, allowNegative, marks 0x2, which drives the editor's input type.
     */
    private boolean onChangeViewModelMultiLevelSensorAllowNegative1(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorAllowNegative1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the lower limit, marks 0x4 for the limitMin adapter.
     */
    private boolean onChangeViewModelMultiLevelSensorLimitMin1(androidx.databinding.ObservableFloat ViewModelMultiLevelSensorLimitMin1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, enabled, marks 0x8, which drives the visibility of three views and the switch's
     * checked state.
     */
    private boolean onChangeViewModelMultiLevelSensorEnabled1(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorEnabled1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the operator text, marks 0x10 for the button label.
     */
    private boolean onChangeViewModelMultiLevelSensorOp1(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorOp1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the value text, marks 0x20; its mask also re-evaluates the empty-value error.
     */
    private boolean onChangeViewModelMultiLevelSensorValue1(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorValue1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the upper limit, marks 0x40 for the limitMax adapter.
     */
    private boolean onChangeViewModelMultiLevelSensorLimitMax1(androidx.databinding.ObservableFloat ViewModelMultiLevelSensorLimitMax1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, disabled, marks 0x80, which toggles the enabled state of the editor, button and
     * switch.
     */
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, hasMultiLevelSensor1, marks 0x100, which shows or hides the whole row.
     */
    private boolean onChangeViewModelHasMultiLevelSensor1(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the limit flag, marks 0x200 for the limitInput adapter.
     */
    private boolean onChangeViewModelMultiLevelSensorLimitValue1(androidx.databinding.ObservableBoolean ViewModelMultiLevelSensorLimitValue1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, the error text, marks 0x400; that bit sits in the value mask 0x3420, so the
     * emptiness check reruns before the error is applied.
     */
    private boolean onChangeViewModelEmptyConditionError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyConditionError, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, the units text, marks 0x800.
     */
    private boolean onChangeViewModelMultiLevelSensorUnit1(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiLevelSensorUnit1, int fieldId) {
        if (fieldId == de.cyrazo.homecontrol.BR._all) {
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
        // Flags are taken and cleared in one locked step, so a change that lands while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelMultiLevelSensorLabel1
        java.lang.String viewModelMultiLevelSensorLabel1 = null;
        // viewModel.multiLevelSensorLabel1
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorLabel1Field = null;
        // viewModelMultiLevelSensorAllowNegative1
        boolean viewModelMultiLevelSensorAllowNegative1 = false;
        // viewModel.multiLevelSensorAllowNegative1
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorAllowNegative1Field = null;
        // viewModelMultiLevelSensorLimitMin1
        float viewModelMultiLevelSensorLimitMin1 = 0f;
        // viewModel.multiLevelSensorLimitMin1
        androidx.databinding.ObservableFloat viewModelMultiLevelSensorLimitMin1Field = null;
        // viewModelMultiLevelSensorEnabled1
        boolean viewModelMultiLevelSensorEnabled1 = false;
        // viewModel.multiLevelSensorEnabled1
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorEnabled1Field = null;
        // viewModelMultiLevelSensorOp1
        java.lang.String viewModelMultiLevelSensorOp1 = null;
        // viewModel.multiLevelSensorOp1
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorOp1Field = null;
        // viewModelMultiLevelSensorValue1
        java.lang.String viewModelMultiLevelSensorValue1 = null;
        // viewModel.multiLevelSensorValue1
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorValue1Field = null;
        // viewModelMultiLevelSensorLimitMax1
        float viewModelMultiLevelSensorLimitMax1 = 0f;
        // viewModel.multiLevelSensorLimitMax1
        androidx.databinding.ObservableFloat viewModelMultiLevelSensorLimitMax1Field = null;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModelDisabled
        boolean viewModelDisabled = false;
        // viewModel.disabled
        androidx.databinding.ObservableBoolean viewModelDisabledField = null;
        // viewModelHasMultiLevelSensor1
        boolean viewModelHasMultiLevelSensor1 = false;
        // viewModel.hasMultiLevelSensor1
        androidx.databinding.ObservableBoolean viewModelHasMultiLevelSensor1Field = null;
        // viewModelMultiLevelSensorValue1JavaLangStringViewModelEmptyConditionError
        java.lang.String viewModelMultiLevelSensorValue1JavaLangStringViewModelEmptyConditionError = null;
        // viewModelMultiLevelSensorLimitValue1
        boolean viewModelMultiLevelSensorLimitValue1 = false;
        // viewModel.multiLevelSensorLimitValue1
        androidx.databinding.ObservableBoolean viewModelMultiLevelSensorLimitValue1Field = null;
        // viewModelMultiLevelSensorUnit1
        java.lang.String viewModelMultiLevelSensorUnit1 = null;
        // viewModel.multiLevelSensorUnit1
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiLevelSensorUnit1Field = null;
        // viewModel.emptyConditionError
        androidx.databinding.ObservableField<java.lang.String> viewModelEmptyConditionError1 = null;
        // These locals start at 0, false or null and keep those values whenever the view model or
        // a field is null.
        int viewModelMultiLevelSensorValue1Length = 0;
        boolean viewModelDisabledViewModelDisabledViewModelDisabledBooleanTrueBooleanFalse = false;
        boolean viewModelMultiLevelSensorValue1JavaLangObjectNullViewModelMultiLevelSensorValue1LengthInt1 = false;
        int viewModelHasMultiLevelSensor1ViewVISIBLEViewGONE = 0;
        int viewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewVISIBLEViewGONE = 0;
        int viewModelMultiLevelSensorAllowNegative1InputType = 0;

        // 0x3fff covers the twelve slot bits plus 0x1000 and 0x2000; if none of them is set, no
        // field is read.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block's mask is its slot bit plus 0x1000 and 0x2000. Example: only the label
            // changed, so dirtyFlags is 0x1; 0x1 & 0x3001 is nonzero, so this block runs and every
            // other block and view update is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLabel1
                        viewModelMultiLevelSensorLabel1Field = viewModel.multiLevelSensorLabel1;
                    }
                    // Called even when the field is null, so slot 0 moves to whichever field
                    // object the view model holds now, or is released, and a replaced field object
                    // keeps being observed.
                    updateRegistration(0, viewModelMultiLevelSensorLabel1Field);


                    if (viewModelMultiLevelSensorLabel1Field != null) {
                        // read viewModel.multiLevelSensorLabel1.get()
                        viewModelMultiLevelSensorLabel1 = viewModelMultiLevelSensorLabel1Field.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorAllowNegative1
                        viewModelMultiLevelSensorAllowNegative1Field = viewModel.multiLevelSensorAllowNegative1;
                    }
                    updateRegistration(1, viewModelMultiLevelSensorAllowNegative1Field);


                    if (viewModelMultiLevelSensorAllowNegative1Field != null) {
                        // read viewModel.multiLevelSensorAllowNegative1.get()
                        viewModelMultiLevelSensorAllowNegative1 = viewModelMultiLevelSensorAllowNegative1Field.get();
                    }
                // The branch taken is recorded only in the local flags, as 0x200000 for true or
                // 0x100000 for false; mDirtyFlags is not touched.
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelMultiLevelSensorAllowNegative1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // decimal number input, signed only when negative values are allowed
                    viewModelMultiLevelSensorAllowNegative1InputType = ((viewModelMultiLevelSensorAllowNegative1) ? (android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED) : (android.text.InputType.TYPE_CLASS_NUMBER)) | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitMin1
                        viewModelMultiLevelSensorLimitMin1Field = viewModel.multiLevelSensorLimitMin1;
                    }
                    updateRegistration(2, viewModelMultiLevelSensorLimitMin1Field);


                    // Without a view model or field the limit stays 0f, and that value is still
                    // passed to limitMin.
                    if (viewModelMultiLevelSensorLimitMin1Field != null) {
                        // read viewModel.multiLevelSensorLimitMin1.get()
                        viewModelMultiLevelSensorLimitMin1 = viewModelMultiLevelSensorLimitMin1Field.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorEnabled1
                        viewModelMultiLevelSensorEnabled1Field = viewModel.multiLevelSensorEnabled1;
                    }
                    updateRegistration(3, viewModelMultiLevelSensorEnabled1Field);


                    if (viewModelMultiLevelSensorEnabled1Field != null) {
                        // read viewModel.multiLevelSensorEnabled1.get()
                        viewModelMultiLevelSensorEnabled1 = viewModelMultiLevelSensorEnabled1Field.get();
                    }
                // Local branch bits: 0x20000 when enabled, 0x10000 when not.
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelMultiLevelSensorEnabled1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.multiLevelSensorEnabled1 ? View.VISIBLE : View.GONE
                    viewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewVISIBLEViewGONE = ((viewModelMultiLevelSensorEnabled1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorOp1
                        viewModelMultiLevelSensorOp1Field = viewModel.multiLevelSensorOp1;
                    }
                    updateRegistration(4, viewModelMultiLevelSensorOp1Field);


                    if (viewModelMultiLevelSensorOp1Field != null) {
                        // read viewModel.multiLevelSensorOp1.get()
                        viewModelMultiLevelSensorOp1 = viewModelMultiLevelSensorOp1Field.get();
                    }
            }
            // Mask 0x3420 adds the error slot 0x400 to the value slot 0x20, because whether the
            // error shows depends on the value being empty.
            if ((dirtyFlags & 0x3420L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorValue1
                        viewModelMultiLevelSensorValue1Field = viewModel.multiLevelSensorValue1;
                    }
                    updateRegistration(5, viewModelMultiLevelSensorValue1Field);


                    if (viewModelMultiLevelSensorValue1Field != null) {
                        // read viewModel.multiLevelSensorValue1.get()
                        viewModelMultiLevelSensorValue1 = viewModelMultiLevelSensorValue1Field.get();
                    }
                    // A null value keeps length 0, so null and an empty string both count as
                    // empty. Example: "" gives 0 < 1, true, bit 0x80000; "12" gives 2 < 1, false,
                    // bit 0x40000.
                    if (viewModelMultiLevelSensorValue1 != null) {
                        // read viewModel.multiLevelSensorValue1.get().length()
                        viewModelMultiLevelSensorValue1Length = viewModelMultiLevelSensorValue1.length();
                    }


                    // read (viewModel.multiLevelSensorValue1.get().length()) < (1)
                    viewModelMultiLevelSensorValue1JavaLangObjectNullViewModelMultiLevelSensorValue1LengthInt1 = (viewModelMultiLevelSensorValue1Length) < (1);
                if((dirtyFlags & 0x3420L) != 0) {
                    if(viewModelMultiLevelSensorValue1JavaLangObjectNullViewModelMultiLevelSensorValue1LengthInt1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitMax1
                        viewModelMultiLevelSensorLimitMax1Field = viewModel.multiLevelSensorLimitMax1;
                    }
                    updateRegistration(6, viewModelMultiLevelSensorLimitMax1Field);


                    if (viewModelMultiLevelSensorLimitMax1Field != null) {
                        // read viewModel.multiLevelSensorLimitMax1.get()
                        viewModelMultiLevelSensorLimitMax1 = viewModelMultiLevelSensorLimitMax1Field.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabledField = viewModel.disabled;
                    }
                    updateRegistration(7, viewModelDisabledField);


                    // A null view model or field leaves disabled false, so the controls end up
                    // enabled.
                    if (viewModelDisabledField != null) {
                        // read viewModel.disabled.get()
                        viewModelDisabled = viewModelDisabledField.get();
                    }


                    // read !viewModel.disabled
                    viewModelDisabledViewModelDisabledViewModelDisabledBooleanTrueBooleanFalse = !viewModelDisabled;
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor1
                        viewModelHasMultiLevelSensor1Field = viewModel.hasMultiLevelSensor1;
                    }
                    updateRegistration(8, viewModelHasMultiLevelSensor1Field);


                    // Defaults to false without a view model, which makes the whole row GONE.
                    if (viewModelHasMultiLevelSensor1Field != null) {
                        // read viewModel.hasMultiLevelSensor1.get()
                        viewModelHasMultiLevelSensor1 = viewModelHasMultiLevelSensor1Field.get();
                    }
                // Local branch bits: 0x8000 when the sensor is present, 0x4000 when it is not.
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelHasMultiLevelSensor1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.hasMultiLevelSensor1 ? View.VISIBLE : View.GONE
                    viewModelHasMultiLevelSensor1ViewVISIBLEViewGONE = ((viewModelHasMultiLevelSensor1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorLimitValue1
                        viewModelMultiLevelSensorLimitValue1Field = viewModel.multiLevelSensorLimitValue1;
                    }
                    updateRegistration(9, viewModelMultiLevelSensorLimitValue1Field);


                    if (viewModelMultiLevelSensorLimitValue1Field != null) {
                        // read viewModel.multiLevelSensorLimitValue1.get()
                        viewModelMultiLevelSensorLimitValue1 = viewModelMultiLevelSensorLimitValue1Field.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiLevelSensorUnit1
                        viewModelMultiLevelSensorUnit1Field = viewModel.multiLevelSensorUnit1;
                    }
                    updateRegistration(11, viewModelMultiLevelSensorUnit1Field);


                    if (viewModelMultiLevelSensorUnit1Field != null) {
                        // read viewModel.multiLevelSensorUnit1.get()
                        viewModelMultiLevelSensorUnit1 = viewModelMultiLevelSensorUnit1Field.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {

                    // Entered only when this pass found the value empty (bit 0x80000); only then
                    // is the error text read and slot 10 registered.
                    if (viewModel != null) {
                        // read viewModel.emptyConditionError
                        viewModelEmptyConditionError1 = viewModel.emptyConditionError;
                    }
                    updateRegistration(10, viewModelEmptyConditionError1);


                    if (viewModelEmptyConditionError1 != null) {
                        // read viewModel.emptyConditionError.get()
                        viewModelMultiLevelSensorValue1JavaLangStringViewModelEmptyConditionError = viewModelEmptyConditionError1.get();
                    }
        }

        // the error is only shown while the value is empty
        if ((dirtyFlags & 0x3420L) == 0 || !viewModelMultiLevelSensorValue1JavaLangObjectNullViewModelMultiLevelSensorValue1LengthInt1) {
            // Clears the error when the value block did not run or the value is non-empty, so the
            // editor shows an error only while it is blank. Example: value "5" with error text set
            // gives null here.
            viewModelMultiLevelSensorValue1JavaLangStringViewModelEmptyConditionError = null;
        }
        // GONE hides the root, so the whole row, including the label and switch, disappears when
        // the sensor is absent.
        if ((dirtyFlags & 0x3100L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(viewModelHasMultiLevelSensor1ViewVISIBLEViewGONE);
        }
        // disabled true gives false here for three controls; the label and units text are left as
        // they are.
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            this.mboundView4.setEnabled(viewModelDisabledViewModelDisabledViewModelDisabledBooleanTrueBooleanFalse);
            this.sensorOp.setEnabled(viewModelDisabledViewModelDisabledViewModelDisabledBooleanTrueBooleanFalse);
            this.sensorSwitch.setEnabled(viewModelDisabledViewModelDisabledViewModelDisabledBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 3

            if (getBuildSdkInt() >= 3) {
                // setInputType is applied only when the build SDK level is 3 or higher.
                this.mboundView4.setInputType(viewModelMultiLevelSensorAllowNegative1InputType);
            }
        }
        // Mask 0x3020 leaves out the error bit, so a change to the error text alone does not
        // rewrite the editor's text.
        if ((dirtyFlags & 0x3020L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, viewModelMultiLevelSensorValue1);
        }
        // Runs under the same mask as the emptiness check, so a null error is passed whenever the
        // value is non-empty.
        if ((dirtyFlags & 0x3420L) != 0) {
            // api target 1

            this.mboundView4.setError(viewModelMultiLevelSensorValue1JavaLangStringViewModelEmptyConditionError);
        }
        // The limit adapters receive false or 0f when the view model or field is null.
        if ((dirtyFlags & 0x3200L) != 0) {
            // api target 1

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitInput(this.mboundView4, viewModelMultiLevelSensorLimitValue1);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitMin(this.mboundView4, viewModelMultiLevelSensorLimitMin1);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 1

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.limitMax(this.mboundView4, viewModelMultiLevelSensorLimitMax1);
        }
        // One enabled flag drives four views: the editor, operator button and units become VISIBLE
        // or GONE together, and the switch is checked to match; the label and switch stay visible.
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewVISIBLEViewGONE);
            this.sensorOp.setVisibility(viewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.sensorSwitch, viewModelMultiLevelSensorEnabled1);
            this.sensorUnits.setVisibility(viewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewModelMultiLevelSensorEnabled1ViewVISIBLEViewGONE);
        }
        // Only bit 0x2000 reaches here, so the text watcher, click listener and checked listener
        // are attached on a full refresh, not on each view model or field change.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.sensorOp.setOnClickListener(mCallback24);
            // The OnCheckedChangeListener argument is null, so only the inverse listener reacts to
            // toggles and writes back.
            CompoundButtonBindingAdapter.setListeners(this.sensorSwitch, (CompoundButton.OnCheckedChangeListener)null, sensorSwitchandroidCheckedAttrChanged);
        }
        // Label, operator and units are one-way; a null value from a missing view model or field
        // is passed as it is.
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.sensorLabel, viewModelMultiLevelSensorLabel1);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.sensorOp, viewModelMultiLevelSensorOp1);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.sensorUnits, viewModelMultiLevelSensorUnit1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because this binding builds only one click callback; with no
        // view model the click is ignored and nothing is forwarded.
        if (viewModelJavaLangObjectNull) {




            viewModel.onConditionOperatorClick(1);
        }
    }
}
