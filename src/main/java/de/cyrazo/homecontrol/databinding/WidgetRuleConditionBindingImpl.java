/*
 * Binds one rule-condition card to a WidgetViewModel. The card has a header, an overlay for errors
 * or status messages, and a column of control sections, and each section is shown or hidden by an
 * ObservableBoolean on the view model. Setting the view model, or a change in any watched
 * observable, only sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, re-reads only the observables whose bits are set, re-registers listeners
 * on them, and writes visibility, alpha, content description and list rows to the views. The same
 * view model goes to seventeen included bindings, whose invalidation, pending state, lifecycle
 * owner and binding passes follow this binding's own, and a header click goes through one callback
 * to the view model's onHeaderClick.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.generated.callback.OnClickListener;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.support.DynSingleChoice;

/**
 * Implements OnClickListener.Listener so the click callback built in the constructor, with this
 * binding and source id 1, calls back into _internalCallbackOnClick here.
 */
public class WidgetRuleConditionBindingImpl extends WidgetRuleConditionBinding implements OnClickListener.Listener {

    /**
     * Describes the layout includes, each as parallel arrays: the view slot that contains the
     * include, the include tag names, the binding slots the included bindings land in, and the
     * layout resources inflated for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 binding slots in all. Slots 0 to 18 are views of this layout and slots 19 to 35 are
        // the included bindings, which matches the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The header include sits inside view slot 1, the header RelativeLayout. Its binding lands
        // in slot 19, which the constructor casts to DeviceWidgetHeaderBinding for mboundView1.
        sIncludes.setIncludes(1,
            new String[] {"device_widget_header"},
            new int[] {19},
            new int[] {R.layout.device_widget_header});
        // The error field include sits inside view slot 2, the overlay whose visibility follows
        // the error and status flags. Its binding lands in slot 20, which is read into
        // mboundView21.
        sIncludes.setIncludes(2,
            new String[] {"device_widget_error_field"},
            new int[] {20},
            new int[] {R.layout.device_widget_error_field});
        // Fifteen control layouts are included in view slot 3, extraControls. The three arrays are
        // parallel, so the n-th tag, slot and layout belong together; the second entry, for
        // example, puts device_widget_seekbar_control in slot 22, which is read into mboundView31.
        // Reordering one array without the others makes the constructor cast a binding to the
        // wrong type.
        sIncludes.setIncludes(3,
            new String[] {"widget_condition_binary_switch","device_widget_seekbar_control","widget_condition_multi_level_sensor_4","widget_condition_multi_level_sensor_5","device_widget_color_picker","device_widget_single_choice","widget_condition_first_optional_single_choice","widget_condition_overload_choice","widget_condition_i2_choice","widget_condition_i3_choice","widget_condition_optional_single_choice","widget_condition_multi_level_sensor_1","widget_condition_multi_level_sensor_2","widget_condition_multi_level_sensor_3","widget_condition_period_control"},
            new int[] {21,22,23,24,25,26,27,28,29,30,31,32,33,34,35},
            new int[] {R.layout.widget_condition_binary_switch,R.layout.device_widget_seekbar_control,R.layout.widget_condition_multi_level_sensor_4,R.layout.widget_condition_multi_level_sensor_5,R.layout.device_widget_color_picker,R.layout.device_widget_single_choice,R.layout.widget_condition_first_optional_single_choice,R.layout.widget_condition_overload_choice,R.layout.widget_condition_i2_choice,R.layout.widget_condition_i3_choice,R.layout.widget_condition_optional_single_choice,R.layout.widget_condition_multi_level_sensor_1,R.layout.widget_condition_multi_level_sensor_2,R.layout.widget_condition_multi_level_sensor_3,R.layout.widget_condition_period_control});
        // No view is located by id alone; every bound view is found through its binding tag, so
        // this table is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Header binding from slot 19. It receives the view model and is flushed at the end of every
     * executeBindings pass.
     */
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView1;
    /**
     * Shown only while hasFirstOptionalSingleChoice is true, otherwise GONE.
     */
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Container whose children are built by ListBindingAdapters.setEntries from dynSingleChoices,
     * with one widget_condition_dyn_optional_single_choice row per entry.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shown only while hasOverloadChoice is true.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Shown only while hasI2Choice is true.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Shown only while hasI3Choice is true.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Shown only while hasOptionalSingleChoice is true.
     */
    @NonNull
    private final android.view.View mboundView15;
    /**
     * Shown only while hasMultiLevelSensor1 is true.
     */
    @NonNull
    private final android.view.View mboundView16;
    /**
     * Shown only while hasMultiLevelSensor2 is true.
     */
    @NonNull
    private final android.view.View mboundView17;
    /**
     * Shown only while hasMultiLevelSensor3 is true.
     */
    @NonNull
    private final android.view.View mboundView18;
    /**
     * Overlay that holds the error field include. It is VISIBLE when hasErrorMessage or
     * hasStatusOverlayMessage is true, and GONE otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Error field binding, read from slot 20.
     */
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView21;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionBinarySwitchBinding mboundView3;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetSeekbarControlBinding mboundView31;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionOptionalSingleChoiceBinding mboundView310;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor1Binding mboundView311;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor2Binding mboundView312;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor3Binding mboundView313;
    /**
     * Period control binding from slot 35. No view in this class toggles its visibility, so it
     * only receives the view model and is flushed with the others.
     */
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionPeriodControlBinding mboundView314;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor4Binding mboundView32;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor5Binding mboundView33;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetColorPickerBinding mboundView34;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetSingleChoiceBinding mboundView35;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionFirstOptionalSingleChoiceBinding mboundView36;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionOverloadChoiceBinding mboundView37;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionI2ChoiceBinding mboundView38;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetConditionI3ChoiceBinding mboundView39;
    /**
     * Shown only while hasBinarySwitch is true.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Shown only while hasSeekBar is true.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Shown only while hasMultiLevelSensor4 is true.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Shown only while hasMultiLevelSensor5 is true.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Shown only while hasColorPicker is true.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Shown only while hasSingleChoice is true.
     */
    @NonNull
    private final android.view.View mboundView9;
    // values
    private androidx.databinding.ObservableList<DynSingleChoice> mboundView11OldViewModelDynSingleChoices;
    /**
     * Together with the list field above, holds the list and row layout last passed to setEntries,
     * so the next call can compare old against new. Both are updated only after setEntries has
     * run.
     */
    private int mboundView11OldAndroidLayoutWidgetConditionDynOptionalSingleChoice;
    // listeners
    private final android.view.View.OnClickListener mCallback145;

    /**
     * mapBindings walks the inflated view tree once and fills a 36-slot array with the tagged
     * views and with bindings for the includes in sIncludes. The private constructor then takes
     * that array apart.
     */
    public WidgetRuleConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field. The slot order must match sIncludes and the layout's tags; a
     * mismatch shows up here as a ClassCastException.
     */
    private WidgetRuleConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable registrations this binding keeps, one for each
        // localFieldId from 0 to 18 used by updateRegistration and onFieldChange. Slots 3 and 1
        // become the parent's extraControls and header fields.
        super(bindingComponent, root, 19
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // mapBindings found these views by their binding tags. The tags are cleared now that the
        // references are held in fields.
        this.extraControls.setTag(null);
        this.header.setTag(null);
        // Root CardView; its content description carries the condition's name.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[19];
        // Registers the included binding as a child, so a rebind the child requests is forwarded
        // to this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 20 holds the error field binding inside the overlay view.
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[20];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (de.cyrazo.homecontrol.databinding.WidgetConditionBinarySwitchBinding) bindings[21];
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (de.cyrazo.homecontrol.databinding.DeviceWidgetSeekbarControlBinding) bindings[22];
        setContainedBinding(this.mboundView31);
        this.mboundView310 = (de.cyrazo.homecontrol.databinding.WidgetConditionOptionalSingleChoiceBinding) bindings[31];
        setContainedBinding(this.mboundView310);
        this.mboundView311 = (de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor1Binding) bindings[32];
        setContainedBinding(this.mboundView311);
        this.mboundView312 = (de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor2Binding) bindings[33];
        setContainedBinding(this.mboundView312);
        this.mboundView313 = (de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor3Binding) bindings[34];
        setContainedBinding(this.mboundView313);
        this.mboundView314 = (de.cyrazo.homecontrol.databinding.WidgetConditionPeriodControlBinding) bindings[35];
        setContainedBinding(this.mboundView314);
        this.mboundView32 = (de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor4Binding) bindings[23];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (de.cyrazo.homecontrol.databinding.WidgetConditionMultiLevelSensor5Binding) bindings[24];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (de.cyrazo.homecontrol.databinding.DeviceWidgetColorPickerBinding) bindings[25];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (de.cyrazo.homecontrol.databinding.DeviceWidgetSingleChoiceBinding) bindings[26];
        setContainedBinding(this.mboundView35);
        this.mboundView36 = (de.cyrazo.homecontrol.databinding.WidgetConditionFirstOptionalSingleChoiceBinding) bindings[27];
        setContainedBinding(this.mboundView36);
        this.mboundView37 = (de.cyrazo.homecontrol.databinding.WidgetConditionOverloadChoiceBinding) bindings[28];
        setContainedBinding(this.mboundView37);
        this.mboundView38 = (de.cyrazo.homecontrol.databinding.WidgetConditionI2ChoiceBinding) bindings[29];
        setContainedBinding(this.mboundView38);
        this.mboundView39 = (de.cyrazo.homecontrol.databinding.WidgetConditionI3ChoiceBinding) bindings[30];
        setContainedBinding(this.mboundView39);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so it can be found again from the view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback145 = new OnClickListener(this, 1);
        // Must come last, because it touches every included binding field, so all of them have to
        // be assigned first. It replaces the all-ones initial flag value with the full-rebind bit
        // and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of every included one, whatever changed. The
     * constructor uses it for the first binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 21 is set, yet every section of executeBindings tests a mask that
                // contains 0x200000, so this one bit makes all of them run. For example, 0x200000
                // & 0x300002 is nonzero, so the I3 section re-reads hasI3Choice. Assigning instead
                // of or-ing therefore loses no pending work.
                mDirtyFlags = 0x200000L;
        }
        // Included bindings keep their own dirty flags, so each one is invalidated explicitly.
        // They are flushed later by executeBindingsOn inside this binding's executeBindings.
        mboundView1.invalidateAll();
        mboundView21.invalidateAll();
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        mboundView35.invalidateAll();
        mboundView36.invalidateAll();
        mboundView37.invalidateAll();
        mboundView38.invalidateAll();
        mboundView39.invalidateAll();
        mboundView310.invalidateAll();
        mboundView311.invalidateAll();
        mboundView312.invalidateAll();
        mboundView313.invalidateAll();
        mboundView314.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one.
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, under the lock, then each included binding in turn,
     * and returns true at the first one with work left.
     */
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that executeBindings holds while it swaps the flags out, so this read
        // is consistent with concurrent flag updates.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are asked in a fixed order, and the first one that reports pending
        // work ends the scan.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (mboundView35.hasPendingBindings()) {
            return true;
        }
        if (mboundView36.hasPendingBindings()) {
            return true;
        }
        if (mboundView37.hasPendingBindings()) {
            return true;
        }
        if (mboundView38.hasPendingBindings()) {
            return true;
        }
        if (mboundView39.hasPendingBindings()) {
            return true;
        }
        if (mboundView310.hasPendingBindings()) {
            return true;
        }
        if (mboundView311.hasPendingBindings()) {
            return true;
        }
        if (mboundView312.hasPendingBindings()) {
            return true;
        }
        if (mboundView313.hasPendingBindings()) {
            return true;
        }
        if (mboundView314.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding has no bits set and no included binding is pending.
        return false;
    }

    /**
     * Dispatches a layout variable by its id. It returns false for ids this layout does not
     * declare, so a caller that sets variables generically can tell whether this binding took the
     * value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the more variable. A value that is not a Boolean fails here with a
        // ClassCastException.
        if (5 == variableId) {
            setMore((Boolean) variable);
        }
        else if (10 == variableId) {
            // Id 10 is the viewModel variable, the same id setViewModel passes to
            // notifyPropertyChanged.
            setViewModel((WidgetViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in the mMore field the parent binding declares. Unlike setViewModel, it
     * sets no dirty bit and schedules no rebind.
     */
    @Override
    public void setMore(@Nullable Boolean More) {
        this.mMore = More;
    }
    /**
     * Every view here depends on the view model, so replacing it sets bit 20. That bit is in every
     * section mask in executeBindings, so all observables are re-read from the new instance and
     * every listener registration moves to it.
     */
    @Override
    public void setViewModel(@Nullable WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 20 (0x100000). Sections test masks such as 0x300020, which combine bit 20,
            // bit 21 and the field's own bit.
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that property 10 has changed.
        notifyPropertyChanged(10);
        // The rebind is deferred: the views update on the next executeBindings pass, not inside
        // this call.
        super.requestRebind();
    }

    /**
     * Passes the owner on to all seventeen included bindings, so they observe with the same owner
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
        mboundView35.setLifecycleOwner(lifecycleOwner);
        mboundView36.setLifecycleOwner(lifecycleOwner);
        mboundView37.setLifecycleOwner(lifecycleOwner);
        mboundView38.setLifecycleOwner(lifecycleOwner);
        mboundView39.setLifecycleOwner(lifecycleOwner);
        mboundView310.setLifecycleOwner(lifecycleOwner);
        mboundView311.setLifecycleOwner(lifecycleOwner);
        mboundView312.setLifecycleOwner(lifecycleOwner);
        mboundView313.setLifecycleOwner(lifecycleOwner);
        mboundView314.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id given to
     * updateRegistration in executeBindings, and returning true makes the library request a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sends a registration id to the handler that sets the dirty bit with the same
        // number; id 9, hasStatusOverlayMessage, sets bit 0x200. A new observable needs the same
        // id in updateRegistration, here and in a section mask, and a super-constructor count
        // above 19.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasI3Choice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHasOptionalSingleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasMultiLevelSensor4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasMultiLevelSensor2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelHasSeekBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHasColorPicker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                // The list is registered through updateRegistration like the booleans, so its
                // changes arrive as localFieldId 7, with the element type cast unchecked.
                return onChangeViewModelDynSingleChoices((androidx.databinding.ObservableList<DynSingleChoice>) object, fieldId);
            case 8 :
                return onChangeViewModelHasOverloadChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelHasStatusOverlayMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelHasFirstOptionalSingleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelHasMultiLevelSensor5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelHasMultiLevelSensor3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelHasMultiLevelSensor1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelHasBinarySwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelHasI2Choice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelHasSingleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id without a case is ignored, and no rebind is requested.
        return false;
    }
    /**
     * fieldId 0 is the whole-object change an ObservableBoolean reports when it is set. Any other
     * property id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelHasErrorMessage(androidx.databinding.ObservableBoolean ViewModelHasErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 feeds the overlay section (mask 0x300201), which also re-reads the
                    // status overlay flag when no error is present.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds only the I3 section and mboundView14.
     */
    private boolean onChangeViewModelHasI3Choice(androidx.databinding.ObservableBoolean ViewModelHasI3Choice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasOptionalSingleChoice(androidx.databinding.ObservableBoolean ViewModelHasOptionalSingleChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiLevelSensor4(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiLevelSensor2(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSeekBar(androidx.databinding.ObservableBoolean ViewModelHasSeekBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasColorPicker(androidx.databinding.ObservableBoolean ViewModelHasColorPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every list change is reported as fieldId 0, so adds, removes and replacements all set bit 7
     * and make setEntries run again with the current list.
     */
    private boolean onChangeViewModelDynSingleChoices(androidx.databinding.ObservableList<DynSingleChoice> ViewModelDynSingleChoices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasOverloadChoice(androidx.databinding.ObservableBoolean ViewModelHasOverloadChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 shares the overlay section with the error bit, because the overlay's visibility is an
     * or of both flags.
     */
    private boolean onChangeViewModelHasStatusOverlayMessage(androidx.databinding.ObservableBoolean ViewModelHasStatusOverlayMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 drives only the header alpha.
     */
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFirstOptionalSingleChoice(androidx.databinding.ObservableBoolean ViewModelHasFirstOptionalSingleChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiLevelSensor5(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiLevelSensor3(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiLevelSensor1(androidx.databinding.ObservableBoolean ViewModelHasMultiLevelSensor1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBinarySwitch(androidx.databinding.ObservableBoolean ViewModelHasBinarySwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 drives only the card's content description.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasI2Choice(androidx.databinding.ObservableBoolean ViewModelHasI2Choice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSingleChoice(androidx.databinding.ObservableBoolean ViewModelHasSingleChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every pending change in one pass. It takes the dirty bits and evaluates only the
     * sections whose masks overlap them. It then writes the views, hands the view model on,
     * updates the list rows, and finally flushes all included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out and cleared under the lock. A change that arrives while the
        // views are being written sets fresh bits and is picked up by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // Locals start at 0, false or null. A skipped section's default is never written, because
        // each view write below uses the same mask as the section that computes its value. A null
        // view model leaves every observable null and every flag false, so all controls go GONE
        // and the alpha is 1.0.
        int viewModelHasI3ChoiceViewVISIBLEViewGONE = 0;
        int viewModelHasOptionalSingleChoiceViewVISIBLEViewGONE = 0;
        int viewModelHasMultiLevelSensor4ViewVISIBLEViewGONE = 0;
        int viewModelHasMultiLevelSensor2ViewVISIBLEViewGONE = 0;
        int viewModelHasSeekBarViewVISIBLEViewGONE = 0;
        int viewModelHasColorPickerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<DynSingleChoice> viewModelDynSingleChoices = null;
        java.lang.String contentDescriptionIn0ContextGetString0R2string0rule_editor_widget_condition_item_cdViewModelNameGet = null;
        int viewModelHasOverloadChoiceViewVISIBLEViewGONE = 0;
        float viewModelDisabledBoolean05f1f = 0f;
        int viewModelHasFirstOptionalSingleChoiceViewVISIBLEViewGONE = 0;
        int viewModelHasMultiLevelSensor5ViewVISIBLEViewGONE = 0;
        int viewModelHasMultiLevelSensor3ViewVISIBLEViewGONE = 0;
        int viewModelHasMultiLevelSensor1ViewVISIBLEViewGONE = 0;
        int viewModelHasBinarySwitchViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableBoolean viewModelHasErrorMessage = null;
        androidx.databinding.ObservableBoolean viewModelHasI3Choice = null;
        androidx.databinding.ObservableBoolean viewModelHasOptionalSingleChoice = null;
        androidx.databinding.ObservableBoolean viewModelHasMultiLevelSensor4 = null;
        androidx.databinding.ObservableBoolean viewModelHasMultiLevelSensor2 = null;
        androidx.databinding.ObservableBoolean viewModelHasSeekBar = null;
        androidx.databinding.ObservableBoolean viewModelHasColorPicker = null;
        androidx.databinding.ObservableBoolean viewModelHasOverloadChoice = null;
        androidx.databinding.ObservableBoolean viewModelHasStatusOverlayMessage = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        androidx.databinding.ObservableBoolean viewModelHasFirstOptionalSingleChoice = null;
        androidx.databinding.ObservableBoolean viewModelHasMultiLevelSensor5 = null;
        androidx.databinding.ObservableBoolean viewModelHasMultiLevelSensor3 = null;
        androidx.databinding.ObservableBoolean viewModelHasMultiLevelSensor1 = null;
        androidx.databinding.ObservableBoolean viewModelHasBinarySwitch = null;
        androidx.databinding.ObservableBoolean viewModelHasI2Choice = null;
        androidx.databinding.ObservableBoolean viewModelHasSingleChoice = null;
        androidx.databinding.ObservableField<String> viewModelName = null;
        int viewModelErrorMessageViewVISIBLEViewGONE = 0;
        boolean hasErrorOrStatusOverlayMessage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorMessage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasStatusOverlayMessage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasI3Choice = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasOptionalSingleChoice = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSeekBar = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasColorPicker = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasOverloadChoice = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasFirstOptionalSingleChoice = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor5 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasBinarySwitch = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasI2Choice = false;
        int viewModelHasI2ChoiceViewVISIBLEViewGONE = 0;
        int viewModelHasSingleChoiceViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSingleChoice = false;

        // 0x37ffff covers bits 0 to 18, bit 20 and bit 21. If none of them is set, the whole read
        // phase is skipped.
        if ((dirtyFlags & 0x37ffffL) != 0) {


            // Mask 0x300201 joins bit 0 (error), bit 9 (status overlay), bit 20 and bit 21, since
            // a change to either flag can change the overlay's visibility.
            if ((dirtyFlags & 0x300201L) != 0) {
                    // With no view model the observable stays null, and updateRegistration with
                    // null drops any listener still held on the old observable.
                    if (viewModel != null) {
                        // read viewModel.hasErrorMessage
                        viewModelHasErrorMessage = viewModel.hasErrorMessage;
                    }
                    // Registers under id 0, so later set calls on hasErrorMessage reach case 0 of
                    // onFieldChange. Registering the same object again keeps the existing
                    // listener.
                    updateRegistration(0, viewModelHasErrorMessage);


                    // A null observable reads as false.
                    if (viewModelHasErrorMessage != null) {
                        // read viewModel.hasErrorMessage.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorMessage = viewModelHasErrorMessage.get();
                    }
                    if ((dirtyFlags & 0x300201L) != 0) {
                        // The branch bit chosen here decides below whether hasStatusOverlayMessage
                        // is read at all. Bit 47 (0x800000000000) is set when an error is shown
                        // and bit 46 (0x400000000000) when none is. These bits live only in the
                        // local copy, never in mDirtyFlags.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorMessage) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                    }
            }
            // Each control section follows one pattern: a mask of bit 20, bit 21 and the field's
            // bit, then read, register, unbox, and map true to VISIBLE and false to GONE. Here bit
            // 1 (0x2) belongs to hasI3Choice, and the result goes to mboundView14.
            if ((dirtyFlags & 0x300002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasI3Choice
                        viewModelHasI3Choice = viewModel.hasI3Choice;
                    }
                    updateRegistration(1, viewModelHasI3Choice);


                    if (viewModelHasI3Choice != null) {
                        // read viewModel.hasI3Choice.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasI3Choice = viewModelHasI3Choice.get();
                    }
                    if ((dirtyFlags & 0x300002L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasI3Choice) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                // read viewModel.hasI3Choice.get() ? View.VISIBLE : View.GONE
                viewModelHasI3ChoiceViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasI3Choice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 2 (0x4), hasOptionalSingleChoice, whose visibility goes to mboundView15.
            if ((dirtyFlags & 0x300004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasOptionalSingleChoice
                        viewModelHasOptionalSingleChoice = viewModel.hasOptionalSingleChoice;
                    }
                    updateRegistration(2, viewModelHasOptionalSingleChoice);


                    if (viewModelHasOptionalSingleChoice != null) {
                        // read viewModel.hasOptionalSingleChoice.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasOptionalSingleChoice = viewModelHasOptionalSingleChoice.get();
                    }
                    if ((dirtyFlags & 0x300004L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasOptionalSingleChoice) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }
                // read viewModel.hasOptionalSingleChoice.get() ? View.VISIBLE : View.GONE
                viewModelHasOptionalSingleChoiceViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasOptionalSingleChoice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 3 (0x8), hasMultiLevelSensor4, whose visibility goes to mboundView6.
            if ((dirtyFlags & 0x300008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor4
                        viewModelHasMultiLevelSensor4 = viewModel.hasMultiLevelSensor4;
                    }
                    updateRegistration(3, viewModelHasMultiLevelSensor4);


                    if (viewModelHasMultiLevelSensor4 != null) {
                        // read viewModel.hasMultiLevelSensor4.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor4 = viewModelHasMultiLevelSensor4.get();
                    }
                    if ((dirtyFlags & 0x300008L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor4) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                // read viewModel.hasMultiLevelSensor4.get() ? View.VISIBLE : View.GONE
                viewModelHasMultiLevelSensor4ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 4 (0x10), hasMultiLevelSensor2, whose visibility goes to mboundView17.
            if ((dirtyFlags & 0x300010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor2
                        viewModelHasMultiLevelSensor2 = viewModel.hasMultiLevelSensor2;
                    }
                    updateRegistration(4, viewModelHasMultiLevelSensor2);


                    if (viewModelHasMultiLevelSensor2 != null) {
                        // read viewModel.hasMultiLevelSensor2.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor2 = viewModelHasMultiLevelSensor2.get();
                    }
                    if ((dirtyFlags & 0x300010L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor2) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                // read viewModel.hasMultiLevelSensor2.get() ? View.VISIBLE : View.GONE
                viewModelHasMultiLevelSensor2ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 5 (0x20), hasSeekBar, whose visibility goes to mboundView5.
            if ((dirtyFlags & 0x300020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasSeekBar
                        viewModelHasSeekBar = viewModel.hasSeekBar;
                    }
                    updateRegistration(5, viewModelHasSeekBar);


                    if (viewModelHasSeekBar != null) {
                        // read viewModel.hasSeekBar.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasSeekBar = viewModelHasSeekBar.get();
                    }
                    if ((dirtyFlags & 0x300020L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasSeekBar) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                // read viewModel.hasSeekBar.get() ? View.VISIBLE : View.GONE
                viewModelHasSeekBarViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasSeekBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 6 (0x40), hasColorPicker, whose visibility goes to mboundView8.
            if ((dirtyFlags & 0x300040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasColorPicker
                        viewModelHasColorPicker = viewModel.hasColorPicker;
                    }
                    updateRegistration(6, viewModelHasColorPicker);


                    if (viewModelHasColorPicker != null) {
                        // read viewModel.hasColorPicker.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasColorPicker = viewModelHasColorPicker.get();
                    }
                    if ((dirtyFlags & 0x300040L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasColorPicker) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                // read viewModel.hasColorPicker.get() ? View.VISIBLE : View.GONE
                viewModelHasColorPickerViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasColorPicker) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list is only fetched and registered here. It needs no unboxing, and its value is
            // handed to setEntries further down together with the previous list.
            if ((dirtyFlags & 0x300080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dynSingleChoices
                        viewModelDynSingleChoices = viewModel.dynSingleChoices;
                    }
                    // Registration id 7. Switching to a different list instance unregisters from
                    // the old one, so changes to the old list no longer dirty this binding.
                    updateRegistration(7, viewModelDynSingleChoices);
            }
            // Bit 8 (0x100), hasOverloadChoice, whose visibility goes to mboundView12.
            if ((dirtyFlags & 0x300100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasOverloadChoice
                        viewModelHasOverloadChoice = viewModel.hasOverloadChoice;
                    }
                    updateRegistration(8, viewModelHasOverloadChoice);


                    if (viewModelHasOverloadChoice != null) {
                        // read viewModel.hasOverloadChoice.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasOverloadChoice = viewModelHasOverloadChoice.get();
                    }
                    if ((dirtyFlags & 0x300100L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasOverloadChoice) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                    }
                // read viewModel.hasOverloadChoice.get() ? View.VISIBLE : View.GONE
                viewModelHasOverloadChoiceViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasOverloadChoice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 10 (0x400) feeds a float instead of a visibility: disabled maps to alpha 0.5,
            // and enabled or absent maps to 1.0.
            if ((dirtyFlags & 0x300400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.disabled
                        viewModelDisabled = viewModel.disabled;
                    }
                    updateRegistration(10, viewModelDisabled);


                    if (viewModelDisabled != null) {
                        // read viewModel.disabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled = viewModelDisabled.get();
                    }
                    if ((dirtyFlags & 0x300400L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                // read viewModel.disabled.get() ? 0.5f : 1.0f
                viewModelDisabledBoolean05f1f = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDisabled) ? (0.5f) : (1.0f));
            }
            // Bit 11 (0x800), hasFirstOptionalSingleChoice, whose visibility goes to mboundView10.
            if ((dirtyFlags & 0x300800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasFirstOptionalSingleChoice
                        viewModelHasFirstOptionalSingleChoice = viewModel.hasFirstOptionalSingleChoice;
                    }
                    updateRegistration(11, viewModelHasFirstOptionalSingleChoice);


                    if (viewModelHasFirstOptionalSingleChoice != null) {
                        // read viewModel.hasFirstOptionalSingleChoice.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasFirstOptionalSingleChoice = viewModelHasFirstOptionalSingleChoice.get();
                    }
                    if ((dirtyFlags & 0x300800L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasFirstOptionalSingleChoice) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                // read viewModel.hasFirstOptionalSingleChoice.get() ? View.VISIBLE : View.GONE
                viewModelHasFirstOptionalSingleChoiceViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasFirstOptionalSingleChoice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 12 (0x1000), hasMultiLevelSensor5, whose visibility goes to mboundView7.
            if ((dirtyFlags & 0x301000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor5
                        viewModelHasMultiLevelSensor5 = viewModel.hasMultiLevelSensor5;
                    }
                    updateRegistration(12, viewModelHasMultiLevelSensor5);


                    if (viewModelHasMultiLevelSensor5 != null) {
                        // read viewModel.hasMultiLevelSensor5.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor5 = viewModelHasMultiLevelSensor5.get();
                    }
                    if ((dirtyFlags & 0x301000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor5) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                // read viewModel.hasMultiLevelSensor5.get() ? View.VISIBLE : View.GONE
                viewModelHasMultiLevelSensor5ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 13 (0x2000), hasMultiLevelSensor3, whose visibility goes to mboundView18.
            if ((dirtyFlags & 0x302000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor3
                        viewModelHasMultiLevelSensor3 = viewModel.hasMultiLevelSensor3;
                    }
                    updateRegistration(13, viewModelHasMultiLevelSensor3);


                    if (viewModelHasMultiLevelSensor3 != null) {
                        // read viewModel.hasMultiLevelSensor3.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor3 = viewModelHasMultiLevelSensor3.get();
                    }
                    if ((dirtyFlags & 0x302000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor3) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                // read viewModel.hasMultiLevelSensor3.get() ? View.VISIBLE : View.GONE
                viewModelHasMultiLevelSensor3ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 14 (0x4000), hasMultiLevelSensor1, whose visibility goes to mboundView16.
            if ((dirtyFlags & 0x304000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasMultiLevelSensor1
                        viewModelHasMultiLevelSensor1 = viewModel.hasMultiLevelSensor1;
                    }
                    updateRegistration(14, viewModelHasMultiLevelSensor1);


                    if (viewModelHasMultiLevelSensor1 != null) {
                        // read viewModel.hasMultiLevelSensor1.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor1 = viewModelHasMultiLevelSensor1.get();
                    }
                    if ((dirtyFlags & 0x304000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor1) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                // read viewModel.hasMultiLevelSensor1.get() ? View.VISIBLE : View.GONE
                viewModelHasMultiLevelSensor1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasMultiLevelSensor1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 15 (0x8000), hasBinarySwitch, whose visibility goes to mboundView4.
            if ((dirtyFlags & 0x308000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasBinarySwitch
                        viewModelHasBinarySwitch = viewModel.hasBinarySwitch;
                    }
                    updateRegistration(15, viewModelHasBinarySwitch);


                    if (viewModelHasBinarySwitch != null) {
                        // read viewModel.hasBinarySwitch.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasBinarySwitch = viewModelHasBinarySwitch.get();
                    }
                    if ((dirtyFlags & 0x308000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasBinarySwitch) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                // read viewModel.hasBinarySwitch.get() ? View.VISIBLE : View.GONE
                viewModelHasBinarySwitchViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasBinarySwitch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 16 (0x10000). The name is formatted into the
            // rule_editor_widget_condition_item_cd string resource, and the result becomes the
            // card's content description.
            if ((dirtyFlags & 0x310000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(16, viewModelName);


                // With no view model or no name, null is passed as the format argument and the
                // string is still built.
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }

                // read @string/rule_editor_widget_condition_item_cd formatted with viewModel.name.get()
                contentDescriptionIn0ContextGetString0R2string0rule_editor_widget_condition_item_cdViewModelNameGet = mboundView0.getResources().getString(R.string.rule_editor_widget_condition_item_cd, viewModelNameGet);
            }
            // Bit 17 (0x20000), hasI2Choice, whose visibility goes to mboundView13.
            if ((dirtyFlags & 0x320000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasI2Choice
                        viewModelHasI2Choice = viewModel.hasI2Choice;
                    }
                    updateRegistration(17, viewModelHasI2Choice);


                    if (viewModelHasI2Choice != null) {
                        // read viewModel.hasI2Choice.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasI2Choice = viewModelHasI2Choice.get();
                    }
                    if ((dirtyFlags & 0x320000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasI2Choice) {
                                dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000000L;
                        }
                    }
                // read viewModel.hasI2Choice.get() ? View.VISIBLE : View.GONE
                viewModelHasI2ChoiceViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasI2Choice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 18 (0x40000), hasSingleChoice, whose visibility goes to mboundView9.
            if ((dirtyFlags & 0x340000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasSingleChoice
                        viewModelHasSingleChoice = viewModel.hasSingleChoice;
                    }
                    updateRegistration(18, viewModelHasSingleChoice);


                    if (viewModelHasSingleChoice != null) {
                        // read viewModel.hasSingleChoice.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasSingleChoice = viewModelHasSingleChoice.get();
                    }
                    if ((dirtyFlags & 0x340000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasSingleChoice) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                // read viewModel.hasSingleChoice.get() ? View.VISIBLE : View.GONE
                viewModelHasSingleChoiceViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasSingleChoice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The alpha write sits inside the read block because it needs only the disabled value
            // computed just above, under the same mask.
            if ((dirtyFlags & 0x300400L) != 0) {
                // View.setAlpha exists from API level 11 on, so older platforms keep full opacity.
                if (getBuildSdkInt() >= 11) {
                    header.setAlpha(viewModelDisabledBoolean05f1f);
                }
            }
        }
        // the status overlay is only read when there is no error message
        if ((dirtyFlags & 0x400000000000L) != 0) {
                // Runs only when the error section chose bit 46, that is, when hasErrorMessage is
                // false. With an error the overlay is visible anyway, so the status flag is
                // neither read nor registered. Example: the view model is replaced (bit 20) and
                // hasErrorMessage is false, so bit 46 is set; this block reads
                // hasStatusOverlayMessage as true, and the overlay below becomes VISIBLE.
                if (viewModel != null) {
                    // read viewModel.hasStatusOverlayMessage
                    viewModelHasStatusOverlayMessage = viewModel.hasStatusOverlayMessage;
                }
                // Registration id 9. A later change to the status flag sets bit 9, which reruns
                // the error section and reaches this block again only if the error is still false.
                updateRegistration(9, viewModelHasStatusOverlayMessage);


                if (viewModelHasStatusOverlayMessage != null) {
                    // read viewModel.hasStatusOverlayMessage.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasStatusOverlayMessage = viewModelHasStatusOverlayMessage.get();
                }
        }

        // Combines both flags. A true error gives true without looking at the status value;
        // otherwise the status value decides. The result maps to VISIBLE or GONE for the overlay
        // mboundView2.
        if ((dirtyFlags & 0x300201L) != 0) {

                // read viewModel.hasErrorMessage.get() ? true : viewModel.hasStatusOverlayMessage.get()
                hasErrorOrStatusOverlayMessage = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasErrorMessage) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelHasStatusOverlayMessage));
                if ((dirtyFlags & 0x300201L) != 0) {
                    // Bits 33 and 32 record the combined result in the local copy only.
                    if(hasErrorOrStatusOverlayMessage) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read (viewModel.hasErrorMessage.get() || viewModel.hasStatusOverlayMessage.get()) ? View.VISIBLE : View.GONE
                viewModelErrorMessageViewVISIBLEViewGONE = ((hasErrorOrStatusOverlayMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click listener depends on nothing in the view model, so it is attached only on the
        // full-rebind bit. The callback reads mViewModel at the moment of the click.
        if ((dirtyFlags & 0x200000L) != 0) {
            // Replacing the view model later does not touch this listener.
            this.header.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // setContentDescription is called here only on API level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescriptionIn0ContextGetString0R2string0rule_editor_widget_condition_item_cdViewModelNameGet);
            }
        }
        // Only a new view model or a full rebind reaches the included bindings. Their own
        // observable changes are handled through their own flags.
        if ((dirtyFlags & 0x300000L) != 0) {
            // Every included binding gets the same instance, and gets null when no view model is
            // set.
            this.mboundView1.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
            this.mboundView3.setViewModel(viewModel);
            this.mboundView31.setViewModel(viewModel);
            this.mboundView310.setViewModel(viewModel);
            this.mboundView311.setViewModel(viewModel);
            this.mboundView312.setViewModel(viewModel);
            this.mboundView313.setViewModel(viewModel);
            this.mboundView314.setViewModel(viewModel);
            this.mboundView32.setViewModel(viewModel);
            this.mboundView33.setViewModel(viewModel);
            this.mboundView34.setViewModel(viewModel);
            this.mboundView35.setViewModel(viewModel);
            this.mboundView36.setViewModel(viewModel);
            this.mboundView37.setViewModel(viewModel);
            this.mboundView38.setViewModel(viewModel);
            this.mboundView39.setViewModel(viewModel);
        }
        // Each visibility write below uses exactly the mask of the section that computed its
        // value, so it never writes a default left by a skipped section.
        if ((dirtyFlags & 0x300800L) != 0) {
            this.mboundView10.setVisibility(viewModelHasFirstOptionalSingleChoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
                // setEntries gets the previous list and row layout along with the new ones, so it
                // can tell what changed. At this point the old fields must still hold the last
                // pass's arguments.
                de.cyrazo.homecontrol.viewmodel.databinding.ListBindingAdapters.setEntries(this.mboundView11, mboundView11OldViewModelDynSingleChoices, mboundView11OldAndroidLayoutWidgetConditionDynOptionalSingleChoice, viewModelDynSingleChoices, R.layout.widget_condition_dyn_optional_single_choice);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            this.mboundView12.setVisibility(viewModelHasOverloadChoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            this.mboundView13.setVisibility(viewModelHasI2ChoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            this.mboundView14.setVisibility(viewModelHasI3ChoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            this.mboundView15.setVisibility(viewModelHasOptionalSingleChoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            this.mboundView16.setVisibility(viewModelHasMultiLevelSensor1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            this.mboundView17.setVisibility(viewModelHasMultiLevelSensor2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            this.mboundView18.setVisibility(viewModelHasMultiLevelSensor3ViewVISIBLEViewGONE);
        }
        // The overlay is written under the error section's mask, which includes bit 9, so a change
        // to the status flag alone also reaches it.
        if ((dirtyFlags & 0x300201L) != 0) {
            this.mboundView2.setVisibility(viewModelErrorMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            this.mboundView4.setVisibility(viewModelHasBinarySwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            this.mboundView5.setVisibility(viewModelHasSeekBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            this.mboundView6.setVisibility(viewModelHasMultiLevelSensor4ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            this.mboundView7.setVisibility(viewModelHasMultiLevelSensor5ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            this.mboundView8.setVisibility(viewModelHasColorPickerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            this.mboundView9.setVisibility(viewModelHasSingleChoiceViewVISIBLEViewGONE);
        }
        // Saved after setEntries, so the next pass compares against this pass's list. With a null
        // view model, the stored list becomes null too.
        if ((dirtyFlags & 0x300080L) != 0) {
            mboundView11OldViewModelDynSingleChoices = viewModelDynSingleChoices;
            mboundView11OldAndroidLayoutWidgetConditionDynOptionalSingleChoice = R.layout.widget_condition_dyn_optional_single_choice;
        }
        // rebind all included layouts
        executeBindingsOn(mboundView1);
        // Runs each included binding's pending work now, right after it received the view model
        // above, instead of waiting for its own scheduling.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
        executeBindingsOn(mboundView35);
        executeBindingsOn(mboundView36);
        executeBindingsOn(mboundView37);
        executeBindingsOn(mboundView38);
        executeBindingsOn(mboundView39);
        executeBindingsOn(mboundView310);
        executeBindingsOn(mboundView311);
        executeBindingsOn(mboundView312);
        executeBindingsOn(mboundView313);
        executeBindingsOn(mboundView314);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel at click time, so the click goes to whichever view model is bound now.
        // sourceId is not checked because 1 is the only callback id this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no view model bound, the click is ignored.
            viewModel.onHeaderClick();
        }
    }
    // dirty flag: bits 0-18 observable fields, bit 20 viewModel, bit 21 full rebind, higher bits branch states
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
