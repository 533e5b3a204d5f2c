/*
 * Binds a widget-controls layout to a WidgetViewModel and two optional Boolean inputs, more and
 * removeBat. It shows or hides one container view per control type and fills a LinearLayout from
 * the view model's sensorLabels list. Sixteen included layouts have their own nested bindings: the
 * view model goes to all of them, the two Boolean inputs go only to the battery-level one, and
 * their bindings run after this one's. Each input change sets a bit in mDirtyFlags under a lock,
 * and executeBindings snapshots and clears those bits, then recomputes only the views whose bits
 * are set. The root extraControls view is shown according to an OR over more and eight view model
 * booleans, which is evaluated lazily.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.databinding.ListBindingAdapters;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.support.DynWidgetElementLabel;

/**
 * Keeps direct references to every bound view and nested binding, so executeBindings can update
 * them without looking views up again.
 */
public class WidgetGenericControlsBindingImpl extends WidgetGenericControlsBinding  {

    /**
     * Include table for the root. mapBindings uses it to place each included layout's binding into
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so no extra views are collected by id alone. Every view this class keeps comes
     * from a numbered slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 slots: indices 0 to 16 hold this layout's own views (0 is the root, 1 to 16 the
        // containers), and indices 17 to 32 hold the sixteen nested bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The name, index and layout arrays are parallel, so the i-th entry of each describes the
        // same include. device_widget_binary_switch lands at 17 and device_widget_battery_level at
        // 32. If one array is reordered without the others, the constructor casts the wrong
        // binding type and fails with ClassCastException.
        sIncludes.setIncludes(0, 
            new String[] {"device_widget_binary_switch", "device_widget_seekbar_button_control", "device_widget_seekbar_control", "device_widget_single_choice", "device_widget_remote_buttons", "device_widget_button", "device_widget_color_picker", "device_widget_humidity_bar", "device_widget_extra_sensor_data_1", "device_widget_extra_sensor_data_2", "device_widget_extra_sensor_data_3", "device_widget_extra_sensor_data_4", "device_widget_extra_sensor_data_5", "device_widget_extra_sensor_data_6", "device_widget_resetbutton", "device_widget_battery_level"},
            new int[] {17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32},
            new int[] {R.layout.device_widget_binary_switch,
                R.layout.device_widget_seekbar_button_control,
                R.layout.device_widget_seekbar_control,
                R.layout.device_widget_single_choice,
                R.layout.device_widget_remote_buttons,
                R.layout.device_widget_button,
                R.layout.device_widget_color_picker,
                R.layout.device_widget_humidity_bar,
                R.layout.device_widget_extra_sensor_data_1,
                R.layout.device_widget_extra_sensor_data_2,
                R.layout.device_widget_extra_sensor_data_3,
                R.layout.device_widget_extra_sensor_data_4,
                R.layout.device_widget_extra_sensor_data_5,
                R.layout.device_widget_extra_sensor_data_6,
                R.layout.device_widget_resetbutton,
                R.layout.device_widget_battery_level});
        // Only the include table is needed to map views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final DeviceWidgetBinarySwitchBinding mboundView0;
    /**
     * Nested binding at index 18, built from device_widget_seekbar_button_control. Like every
     * nested binding field, it receives the view model whenever bit 0x300000 is dirty.
     */
    @NonNull
    private final DeviceWidgetSeekbarButtonControlBinding mboundView01;
    /**
     * Index 27, built from device_widget_extra_sensor_data_3. The numeric suffixes of these fields
     * do not follow the include order, so the index in the constructor is what ties each field to
     * its layout.
     */
    @NonNull
    private final DeviceWidgetExtraSensorData3Binding mboundView010;
    /**
     * Index 28, built from device_widget_extra_sensor_data_4.
     */
    @NonNull
    private final DeviceWidgetExtraSensorData4Binding mboundView011;
    /**
     * Index 29, built from device_widget_extra_sensor_data_5.
     */
    @NonNull
    private final DeviceWidgetExtraSensorData5Binding mboundView012;
    /**
     * Index 30, built from device_widget_extra_sensor_data_6.
     */
    @NonNull
    private final DeviceWidgetExtraSensorData6Binding mboundView013;
    /**
     * Index 31, built from device_widget_resetbutton.
     */
    @NonNull
    private final DeviceWidgetResetbuttonBinding mboundView014;
    /**
     * Index 32, built from device_widget_battery_level. It is the only nested binding that also
     * receives more and removeBat.
     */
    @NonNull
    private final DeviceWidgetBatteryLevelBinding mboundView015;
    /**
     * Index 19, built from device_widget_seekbar_control.
     */
    @NonNull
    private final DeviceWidgetSeekbarControlBinding mboundView02;
    /**
     * Index 20, built from device_widget_single_choice.
     */
    @NonNull
    private final DeviceWidgetSingleChoiceBinding mboundView03;
    /**
     * Index 21, built from device_widget_remote_buttons.
     */
    @NonNull
    private final DeviceWidgetRemoteButtonsBinding mboundView04;
    /**
     * Index 22, built from device_widget_button.
     */
    @NonNull
    private final DeviceWidgetButtonBinding mboundView05;
    /**
     * Index 23, built from device_widget_color_picker.
     */
    @NonNull
    private final DeviceWidgetColorPickerBinding mboundView06;
    /**
     * Index 24, built from device_widget_humidity_bar.
     */
    @NonNull
    private final DeviceWidgetHumidityBarBinding mboundView07;
    /**
     * Index 25, built from device_widget_extra_sensor_data_1.
     */
    @NonNull
    private final DeviceWidgetExtraSensorData1Binding mboundView08;
    /**
     * Index 26, built from device_widget_extra_sensor_data_2.
     */
    @NonNull
    private final DeviceWidgetExtraSensorData2Binding mboundView09;
    /**
     * Index 1. Its visibility follows hasBinarySwitch and is applied under mask 0x310000.
     */
    @NonNull
    private final View mboundView1;
    /**
     * Index 10. Its visibility follows hasExtraSensorData1 and is applied under mask 0x300001.
     */
    @NonNull
    private final View mboundView10;
    /**
     * Index 11. Its visibility follows hasExtraSensorData2 and is applied under mask 0x300400.
     */
    @NonNull
    private final View mboundView11;
    /**
     * Index 12. Its visibility follows hasExtraSensorData3 and is applied under mask 0x300002.
     */
    @NonNull
    private final View mboundView12;
    /**
     * Index 13. Its visibility follows hasExtraSensorData4 and is applied under mask 0x300800.
     */
    @NonNull
    private final View mboundView13;
    /**
     * Index 14. Its visibility follows hasExtraSensorData5 and is applied under mask 0x300004.
     */
    @NonNull
    private final View mboundView14;
    /**
     * Index 15. Its visibility follows hasExtraSensorData6 and is applied under mask 0x301000.
     */
    @NonNull
    private final View mboundView15;
    /**
     * Index 16. Its visibility follows hasEnergyReset and is applied under mask 0x300080.
     */
    @NonNull
    private final View mboundView16;
    /**
     * Index 2. Its visibility follows hasSeekBarButtons and is applied under mask 0x308000.
     */
    @NonNull
    private final View mboundView2;
    /**
     * Index 3. Its visibility follows hasSeekBar and is applied under mask 0x300008.
     */
    @NonNull
    private final View mboundView3;
    /**
     * Index 4. Its visibility follows hasSingleChoice and is applied under mask 0x320000.
     */
    @NonNull
    private final View mboundView4;
    /**
     * Index 5. Its visibility follows hasRemoteControl and is applied under mask 0x300100.
     */
    @NonNull
    private final View mboundView5;
    /**
     * Index 6. Its visibility follows hasButton and is applied under mask 0x302000.
     */
    @NonNull
    private final View mboundView6;
    /**
     * Index 7. Its visibility follows hasColorPicker and is applied under mask 0x300010.
     */
    @NonNull
    private final View mboundView7;
    /**
     * Index 8. Its visibility follows hasHumidityBar and is applied under mask 0x300020.
     */
    @NonNull
    private final View mboundView8;
    /**
     * Index 9. Its children come from the sensorLabels list through ListBindingAdapters.setEntries
     * rather than from a visibility flag.
     */
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * mapBindings walks root and fills a 33-slot array using the include table; the private
     * constructor then unpacks that array into the typed fields.
     */
    public WidgetGenericControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout: 0 is the root LinearLayout, which the superclass stores as extraControls; 1 to
     * 16 are containers; 17 to 32 are nested bindings. The 18 passed to the superclass is the
     * number of observable slots this binding can register, and it matches localFieldId 0 to 17 in
     * onFieldChange.
     */
    private WidgetGenericControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings matched this view by, so the view's tag is free once
        // mapping is done. Each container below gets the same call.
        this.extraControls.setTag(null);
        this.mboundView0 = (DeviceWidgetBinarySwitchBinding) bindings[17];
        // Registers the nested binding as contained in this one. Every nested binding cast below
        // is followed by the same call.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (DeviceWidgetSeekbarButtonControlBinding) bindings[18];
        setContainedBinding(this.mboundView01);
        this.mboundView010 = (DeviceWidgetExtraSensorData3Binding) bindings[27];
        setContainedBinding(this.mboundView010);
        this.mboundView011 = (DeviceWidgetExtraSensorData4Binding) bindings[28];
        setContainedBinding(this.mboundView011);
        this.mboundView012 = (DeviceWidgetExtraSensorData5Binding) bindings[29];
        setContainedBinding(this.mboundView012);
        this.mboundView013 = (DeviceWidgetExtraSensorData6Binding) bindings[30];
        setContainedBinding(this.mboundView013);
        this.mboundView014 = (DeviceWidgetResetbuttonBinding) bindings[31];
        setContainedBinding(this.mboundView014);
        this.mboundView015 = (DeviceWidgetBatteryLevelBinding) bindings[32];
        setContainedBinding(this.mboundView015);
        this.mboundView02 = (DeviceWidgetSeekbarControlBinding) bindings[19];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (DeviceWidgetSingleChoiceBinding) bindings[20];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (DeviceWidgetRemoteButtonsBinding) bindings[21];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (DeviceWidgetButtonBinding) bindings[22];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (DeviceWidgetColorPickerBinding) bindings[23];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (DeviceWidgetHumidityBarBinding) bindings[24];
        setContainedBinding(this.mboundView07);
        this.mboundView08 = (DeviceWidgetExtraSensorData1Binding) bindings[25];
        setContainedBinding(this.mboundView08);
        this.mboundView09 = (DeviceWidgetExtraSensorData2Binding) bindings[26];
        setContainedBinding(this.mboundView09);
        // Each container is cast from its slot and has its tag cleared, like the root.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        // This slot is cast to LinearLayout instead of View because setEntries fills it with child
        // rows.
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Runs last, when every field is assigned, because invalidateAll touches all sixteen
        // nested bindings and would fail on a null field.
        invalidateAll();
    }

    /**
     * Marks this binding and every nested binding fully dirty, then asks for one rebind of the
     * whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200000 is the all-invalid bit. Each mask that guards a view update in
                // executeBindings contains it, so this single bit refreshes every view. Assigning
                // instead of OR-ing drops partial bits, which this bit covers anyway.
                mDirtyFlags = 0x200000L;
                // Apart from its initial value, this second flag word is only ever set to zero;
                // hasPendingBindings still checks it.
                mDirtyFlags_1 = 0x0L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        mboundView07.invalidateAll();
        mboundView08.invalidateAll();
        mboundView09.invalidateAll();
        mboundView010.invalidateAll();
        mboundView011.invalidateAll();
        mboundView012.invalidateAll();
        mboundView013.invalidateAll();
        mboundView014.invalidateAll();
        mboundView015.invalidateAll();
        // One request is enough for the nested bindings too, because executeBindings ends by
        // running each of them.
        requestRebind();
    }

    /**
     * Checks its own flag words under the same lock the setters and change handlers use, then asks
     * each nested binding in turn. The first one with pending work makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        if (mboundView06.hasPendingBindings()) {
            return true;
        }
        if (mboundView07.hasPendingBindings()) {
            return true;
        }
        if (mboundView08.hasPendingBindings()) {
            return true;
        }
        if (mboundView09.hasPendingBindings()) {
            return true;
        }
        if (mboundView010.hasPendingBindings()) {
            return true;
        }
        if (mboundView011.hasPendingBindings()) {
            return true;
        }
        if (mboundView012.hasPendingBindings()) {
            return true;
        }
        if (mboundView013.hasPendingBindings()) {
            return true;
        }
        if (mboundView014.hasPendingBindings()) {
            return true;
        }
        if (mboundView015.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its typed setter: 8 goes to setRemoveBat, 5 to setMore and 10 to
     * setViewModel. Any other id returns false, which tells the caller the variable is not part of
     * this layout. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setRemoveBat((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setMore((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setViewModel((WidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40000 appears only in mask 0x240000. So a new value is passed to the battery-level
     * nested binding, and no view owned by this class is recomputed.
     */
    @Override
    public void setRemoveBat(@Nullable java.lang.Boolean RemoveBat) {
        this.mRemoveBat = RemoveBat;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies listeners on this binding under the same id that setVariable uses, before the
        // rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 is in two masks: 0x280000 forwards the value to the battery-level binding, and
     * 0x396319 reruns the extraControls chain, where null or false makes extraControls visible.
     */
    @Override
    public void setMore(@Nullable java.lang.Boolean More) {
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 is in every 0x3xxxxx mask. A new view model therefore causes every observable
     * on it to be read again and re-registered, and all sixteen nested bindings receive the model.
     * With a null model each observable stays null, so each container becomes GONE and
     * extraControls depends on more alone.
     */
    @Override
    public void setViewModel(@Nullable WidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Sets the owner here, then on all sixteen nested bindings, so the whole tree uses one
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        mboundView06.setLifecycleOwner(lifecycleOwner);
        mboundView07.setLifecycleOwner(lifecycleOwner);
        mboundView08.setLifecycleOwner(lifecycleOwner);
        mboundView09.setLifecycleOwner(lifecycleOwner);
        mboundView010.setLifecycleOwner(lifecycleOwner);
        mboundView011.setLifecycleOwner(lifecycleOwner);
        mboundView012.setLifecycleOwner(lifecycleOwner);
        mboundView013.setLifecycleOwner(lifecycleOwner);
        mboundView014.setLifecycleOwner(lifecycleOwner);
        mboundView015.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration in executeBindings, so slot 9 is hasBattery and slot 14 is hasDetails.
     * Each handler sets the dirty bit numbered like its slot (slot 6 sets 0x40, slot 17 sets
     * 0x20000). It returns true to request a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasExtraSensorData1((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasExtraSensorData3((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHasExtraSensorData5((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasSeekBar((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasColorPicker((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelHasHumidityBar((ObservableBoolean) object, fieldId);
            case 6 :
                // The cast is unchecked, so slot 6 must only ever be registered with the
                // sensorLabels list.
                return onChangeViewModelSensorLabels((ObservableList<DynWidgetElementLabel>) object, fieldId);
            case 7 :
                return onChangeViewModelHasEnergyReset((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHasRemoteControl((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelHasBattery((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelHasExtraSensorData2((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelHasExtraSensorData4((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelHasExtraSensorData6((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelHasButton((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelHasDetails((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelHasSeekBarButtons((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelHasBinarySwitch((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelHasSingleChoice((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableBoolean reports when its value is set. Any other fieldId
     * returns false and leaves the flags untouched, so no rebind follows. The remaining handlers
     * follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelHasExtraSensorData1(ObservableBoolean ViewModelHasExtraSensorData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the container at index 12; this flag is not part of the extraControls
     * chain.
     */
    private boolean onChangeViewModelHasExtraSensorData3(ObservableBoolean ViewModelHasExtraSensorData3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasExtraSensorData5(ObservableBoolean ViewModelHasExtraSensorData5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the container at index 3 and the extraControls chain, because 0x396319
     * includes it.
     */
    private boolean onChangeViewModelHasSeekBar(ObservableBoolean ViewModelHasSeekBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasColorPicker(ObservableBoolean ViewModelHasColorPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasHumidityBar(ObservableBoolean ViewModelHasHumidityBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, and on the next pass the current list is handed again to setEntries for the
     * LinearLayout at index 9.
     */
    private boolean onChangeViewModelSensorLabels(ObservableList<DynWidgetElementLabel> ViewModelSensorLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasEnergyReset(ObservableBoolean ViewModelHasEnergyReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasRemoteControl(ObservableBoolean ViewModelHasRemoteControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is in no per-container mask. A change to hasBattery reaches the screen only through
     * the 0x396319 extraControls chain.
     */
    private boolean onChangeViewModelHasBattery(ObservableBoolean ViewModelHasBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasExtraSensorData2(ObservableBoolean ViewModelHasExtraSensorData2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasExtraSensorData4(ObservableBoolean ViewModelHasExtraSensorData4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasExtraSensorData6(ObservableBoolean ViewModelHasExtraSensorData6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasButton(ObservableBoolean ViewModelHasButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like hasBattery, bit 0x4000 affects only the extraControls chain; it has no container of its
     * own.
     */
    private boolean onChangeViewModelHasDetails(ObservableBoolean ViewModelHasDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSeekBarButtons(ObservableBoolean ViewModelHasSeekBarButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 feeds both the container at index 1 and the extraControls chain.
     */
    private boolean onChangeViewModelHasBinarySwitch(ObservableBoolean ViewModelHasBinarySwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSingleChoice(ObservableBoolean ViewModelHasSingleChoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits, computes visibility for each container whose bits are set, evaluates
     * the extraControls OR chain, applies the results, refreshes the sensor rows, and finally runs
     * every nested binding. Bits above 0x200000 are set only on the local copy, to record which
     * side of each condition was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A change that arrives afterwards sets fresh
        // bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The variables are read once into locals, so the whole pass uses one consistent set even
        // if a setter runs at the same time.
        java.lang.Boolean removeBat = mRemoveBat;
        java.lang.Boolean more = mMore;
        WidgetViewModel viewModel = mViewModel;
        // Defaults apply when a block is skipped. The visibility ints start at 0, which equals
        // View.VISIBLE, but each is only written to a view under the same mask that computed it.
        boolean moreJavaLangObjectNull = false;
        boolean moreNullOrNotMore = false;
        boolean viewModelHasDetailsGet = false;
        boolean viewModelHasBatteryGet = false;
        boolean viewModelHasExtraSensorData1Get = false;
        boolean viewModelHasBinarySwitchGet = false;
        boolean viewModelHasSeekBarGet = false;
        boolean viewModelHasRemoteControlGet = false;
        boolean viewModelHasButtonGet = false;
        boolean viewModelHasColorPickerGet = false;
        int viewModelHasBinarySwitchVisibility = 0;
        int viewModelHasSeekBarButtonsVisibility = 0;
        int viewModelHasSeekBarVisibility = 0;
        int viewModelHasSingleChoiceVisibility = 0;
        int viewModelHasRemoteControlVisibility = 0;
        int viewModelHasButtonVisibility = 0;
        int viewModelHasColorPickerVisibility = 0;
        int viewModelHasHumidityBarVisibility = 0;
        int viewModelHasExtraSensorData1Visibility = 0;
        int viewModelHasExtraSensorData2Visibility = 0;
        int viewModelHasExtraSensorData3Visibility = 0;
        int viewModelHasExtraSensorData4Visibility = 0;
        int viewModelHasExtraSensorData5Visibility = 0;
        int viewModelHasExtraSensorData6Visibility = 0;
        int viewModelHasEnergyResetVisibility = 0;
        int extraControlsVisibility = 0;
        ObservableBoolean viewModelHasExtraSensorData1 = null;
        ObservableBoolean viewModelHasBinarySwitch = null;
        ObservableBoolean viewModelHasSeekBar = null;
        ObservableBoolean viewModelHasRemoteControl = null;
        ObservableBoolean viewModelHasButton = null;
        ObservableBoolean viewModelHasColorPicker = null;
        ObservableList<DynWidgetElementLabel> sensorLabels = null;

        // 0x396319 is the set of inputs to the extraControls chain: more, viewModel, the
        // all-invalid bit, and slots 0, 3, 4, 8, 9, 13, 14 and 16. This block records more == null
        // as branch bit 0x8000000000 (null) or 0x4000000000 (non-null).
        if ((dirtyFlags & 0x396319L) != 0) {

                // read more == null
                moreJavaLangObjectNull = (more) == (null);
            if ((dirtyFlags & 0x396319L) != 0) {
                if (moreJavaLangObjectNull) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // 0x33bdff covers every slot whose visibility or registration is computed directly. It
        // leaves out hasBattery (0x200) and hasDetails (0x4000), which are read only inside the
        // chain further down.
        if ((dirtyFlags & 0x33bdffL) != 0) {

            // Each block here follows one pattern. It takes the observable from the view model
            // when there is one and registers it under its slot, so later changes reach
            // onFieldChange. It then reads the value, treating null as false, and turns it into
            // VISIBLE or GONE.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasExtraSensorData1
                        viewModelHasExtraSensorData1 = viewModel.hasExtraSensorData1;
                    }
                    updateRegistration(0, viewModelHasExtraSensorData1);

                    if (viewModelHasExtraSensorData1 != null) {
                        viewModelHasExtraSensorData1Get = viewModelHasExtraSensorData1.get();
                    }
                // The repeated mask test stores the value just read as a branch bit: 0x20000000000
                // for true, 0x10000000000 for false.
                if ((dirtyFlags & 0x300001L) != 0) {
                    if (viewModelHasExtraSensorData1Get) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                    // This visibility is fixed before the chain below may overwrite
                    // viewModelHasExtraSensorData1Get with true. If the chain moved above this
                    // point, the index 10 container would follow extraControls instead of its own
                    // flag. The same ordering protects the seek bar, color picker, button, remote
                    // control and binary switch values.
                    viewModelHasExtraSensorData1Visibility = ((viewModelHasExtraSensorData1Get) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                    ObservableBoolean viewModelHasExtraSensorData3 = null;

                    if (viewModel != null) {
                        // read viewModel.hasExtraSensorData3
                        viewModelHasExtraSensorData3 = viewModel.hasExtraSensorData3;
                    }
                    updateRegistration(1, viewModelHasExtraSensorData3);

                    // The null check and the read are folded into one condition with the same
                    // outcome: a missing model or observable gives GONE.
                    viewModelHasExtraSensorData3Visibility = ((viewModelHasExtraSensorData3 != null && viewModelHasExtraSensorData3.get()) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                    ObservableBoolean viewModelHasExtraSensorData5 = null;
                    boolean viewModelHasExtraSensorData5Get = false;

                    if (viewModel != null) {
                        // read viewModel.hasExtraSensorData5
                        viewModelHasExtraSensorData5 = viewModel.hasExtraSensorData5;
                    }
                    updateRegistration(2, viewModelHasExtraSensorData5);

                    if (viewModelHasExtraSensorData5 != null) {
                        viewModelHasExtraSensorData5Get = viewModelHasExtraSensorData5.get();
                    }
                if ((dirtyFlags & 0x300004L) != 0) {
                    if (viewModelHasExtraSensorData5Get) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }

                    // Example: if hasExtraSensorData5 holds true, the local branch bit
                    // 0x800000000000000 is set and the index 14 container becomes VISIBLE.
                    viewModelHasExtraSensorData5Visibility = ((viewModelHasExtraSensorData5Get) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSeekBar
                        viewModelHasSeekBar = viewModel.hasSeekBar;
                    }
                    updateRegistration(3, viewModelHasSeekBar);

                    if (viewModelHasSeekBar != null) {
                        viewModelHasSeekBarGet = viewModelHasSeekBar.get();
                    }
                if ((dirtyFlags & 0x300008L) != 0) {
                    if (viewModelHasSeekBarGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    viewModelHasSeekBarVisibility = ((viewModelHasSeekBarGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasColorPicker
                        viewModelHasColorPicker = viewModel.hasColorPicker;
                    }
                    updateRegistration(4, viewModelHasColorPicker);

                    if (viewModelHasColorPicker != null) {
                        viewModelHasColorPickerGet = viewModelHasColorPicker.get();
                    }
                if ((dirtyFlags & 0x300010L) != 0) {
                    if (viewModelHasColorPickerGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }

                    viewModelHasColorPickerVisibility = ((viewModelHasColorPickerGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                    ObservableBoolean viewModelHasHumidityBar = null;
                    boolean viewModelHasHumidityBarGet = false;

                    if (viewModel != null) {
                        // read viewModel.hasHumidityBar
                        viewModelHasHumidityBar = viewModel.hasHumidityBar;
                    }
                    updateRegistration(5, viewModelHasHumidityBar);

                    if (viewModelHasHumidityBar != null) {
                        viewModelHasHumidityBarGet = viewModelHasHumidityBar.get();
                    }
                if ((dirtyFlags & 0x300020L) != 0) {
                    if (viewModelHasHumidityBarGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }

                    viewModelHasHumidityBarVisibility = ((viewModelHasHumidityBarGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The list is only fetched and registered here; it goes to setEntries near the end of
            // the pass, under the same 0x300040 mask.
            if ((dirtyFlags & 0x300040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sensorLabels
                        sensorLabels = viewModel.sensorLabels;
                    }
                    updateRegistration(6, sensorLabels);
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                    ObservableBoolean viewModelHasEnergyReset = null;
                    boolean viewModelHasEnergyResetGet = false;

                    if (viewModel != null) {
                        // read viewModel.hasEnergyReset
                        viewModelHasEnergyReset = viewModel.hasEnergyReset;
                    }
                    updateRegistration(7, viewModelHasEnergyReset);

                    if (viewModelHasEnergyReset != null) {
                        viewModelHasEnergyResetGet = viewModelHasEnergyReset.get();
                    }
                if ((dirtyFlags & 0x300080L) != 0) {
                    if (viewModelHasEnergyResetGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }

                    viewModelHasEnergyResetVisibility = ((viewModelHasEnergyResetGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRemoteControl
                        viewModelHasRemoteControl = viewModel.hasRemoteControl;
                    }
                    updateRegistration(8, viewModelHasRemoteControl);

                    if (viewModelHasRemoteControl != null) {
                        viewModelHasRemoteControlGet = viewModelHasRemoteControl.get();
                    }

                    // This block records no branch bit; the chain later decides on its own whether
                    // to read hasRemoteControl again.
                    viewModelHasRemoteControlVisibility = ((viewModelHasRemoteControlGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                    ObservableBoolean viewModelHasExtraSensorData2 = null;
                    boolean viewModelHasExtraSensorData2Get = false;

                    if (viewModel != null) {
                        // read viewModel.hasExtraSensorData2
                        viewModelHasExtraSensorData2 = viewModel.hasExtraSensorData2;
                    }
                    updateRegistration(10, viewModelHasExtraSensorData2);

                    if (viewModelHasExtraSensorData2 != null) {
                        viewModelHasExtraSensorData2Get = viewModelHasExtraSensorData2.get();
                    }
                if ((dirtyFlags & 0x300400L) != 0) {
                    if (viewModelHasExtraSensorData2Get) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                    viewModelHasExtraSensorData2Visibility = ((viewModelHasExtraSensorData2Get) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                    ObservableBoolean viewModelHasExtraSensorData4 = null;
                    boolean viewModelHasExtraSensorData4Get = false;

                    if (viewModel != null) {
                        // read viewModel.hasExtraSensorData4
                        viewModelHasExtraSensorData4 = viewModel.hasExtraSensorData4;
                    }
                    updateRegistration(11, viewModelHasExtraSensorData4);

                    if (viewModelHasExtraSensorData4 != null) {
                        viewModelHasExtraSensorData4Get = viewModelHasExtraSensorData4.get();
                    }
                if ((dirtyFlags & 0x300800L) != 0) {
                    if (viewModelHasExtraSensorData4Get) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }

                    viewModelHasExtraSensorData4Visibility = ((viewModelHasExtraSensorData4Get) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                    ObservableBoolean viewModelHasExtraSensorData6 = null;

                    if (viewModel != null) {
                        // read viewModel.hasExtraSensorData6
                        viewModelHasExtraSensorData6 = viewModel.hasExtraSensorData6;
                    }
                    updateRegistration(12, viewModelHasExtraSensorData6);

                    viewModelHasExtraSensorData6Visibility = ((viewModelHasExtraSensorData6 != null && viewModelHasExtraSensorData6.get()) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasButton
                        viewModelHasButton = viewModel.hasButton;
                    }
                    updateRegistration(13, viewModelHasButton);

                    if (viewModelHasButton != null) {
                        viewModelHasButtonGet = viewModelHasButton.get();
                    }
                if ((dirtyFlags & 0x302000L) != 0) {
                    if (viewModelHasButtonGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    viewModelHasButtonVisibility = ((viewModelHasButtonGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                    ObservableBoolean viewModelHasSeekBarButtons = null;
                    boolean viewModelHasSeekBarButtonsGet = false;

                    if (viewModel != null) {
                        // read viewModel.hasSeekBarButtons
                        viewModelHasSeekBarButtons = viewModel.hasSeekBarButtons;
                    }
                    updateRegistration(15, viewModelHasSeekBarButtons);

                    if (viewModelHasSeekBarButtons != null) {
                        viewModelHasSeekBarButtonsGet = viewModelHasSeekBarButtons.get();
                    }
                if ((dirtyFlags & 0x308000L) != 0) {
                    if (viewModelHasSeekBarButtonsGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }

                    viewModelHasSeekBarButtonsVisibility = ((viewModelHasSeekBarButtonsGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBinarySwitch
                        viewModelHasBinarySwitch = viewModel.hasBinarySwitch;
                    }
                    updateRegistration(16, viewModelHasBinarySwitch);

                    if (viewModelHasBinarySwitch != null) {
                        viewModelHasBinarySwitchGet = viewModelHasBinarySwitch.get();
                    }

                    // The binary switch value is taken here for its container, and the chain may
                    // later force the same local to true.
                    viewModelHasBinarySwitchVisibility = ((viewModelHasBinarySwitchGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                    ObservableBoolean viewModelHasSingleChoice = null;
                    boolean viewModelHasSingleChoiceGet = false;

                    if (viewModel != null) {
                        // read viewModel.hasSingleChoice
                        viewModelHasSingleChoice = viewModel.hasSingleChoice;
                    }
                    updateRegistration(17, viewModelHasSingleChoice);

                    if (viewModelHasSingleChoice != null) {
                        viewModelHasSingleChoiceGet = viewModelHasSingleChoice.get();
                    }
                if ((dirtyFlags & 0x320000L) != 0) {
                    if (viewModelHasSingleChoiceGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    viewModelHasSingleChoiceVisibility = ((viewModelHasSingleChoiceGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // extra controls are visible if more is unset or false, or any of the view model's controls is present
        if ((dirtyFlags & 0x4000000000L) != 0) {

                // read !more
                moreNullOrNotMore = !ViewDataBinding.safeUnbox(more);
        }
        // Turns more into the first term of the chain. Null counts as true; otherwise
        // moreNullOrNotMore already holds !more from the unbox just above. The outcome is stored
        // as 0x200000000000000 (term true, stop reading) or 0x100000000000000 (term false, keep
        // reading).
        if ((dirtyFlags & 0x396319L) != 0) {

                if (moreJavaLangObjectNull) {
                    moreNullOrNotMore = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (moreNullOrNotMore) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
        }
        else {
                // Outside the chain's mask the value does not matter, because extraControls is
                // only updated under that same mask.
                moreNullOrNotMore = false;
        }
        // Reached only when more is non-null and true. Only on this path does hasDetails get read
        // and its registration refreshed, and this is how the OR stops early.
        if ((dirtyFlags & 0x100000000000000L) != 0) {
                ObservableBoolean viewModelHasDetails = null;

                if (viewModel != null) {
                    // read viewModel.hasDetails
                    viewModelHasDetails = viewModel.hasDetails;
                }
                updateRegistration(14, viewModelHasDetails);

                if (viewModelHasDetails != null) {
                    viewModelHasDetailsGet = viewModelHasDetails.get();
                }
        }
        // Each step of this form folds the earlier result into the current term. Once any earlier
        // term is true, the current local is forced true, and its branch bit tells the next step
        // whether it needs to read its observable.
        if ((dirtyFlags & 0x396319L) != 0) {

                if (moreNullOrNotMore) {
                    viewModelHasDetailsGet = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (viewModelHasDetailsGet) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        else {
                viewModelHasDetailsGet = false;
        }
        // 0x40000000000 means every term so far was false, so hasExtraSensorData1 is fetched and
        // registered again for the chain. Its container's visibility was already taken earlier, so
        // this read changes only the chain.
        if ((dirtyFlags & 0x40000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasExtraSensorData1
                    viewModelHasExtraSensorData1 = viewModel.hasExtraSensorData1;
                }
                updateRegistration(0, viewModelHasExtraSensorData1);

                if (viewModelHasExtraSensorData1 != null) {
                    viewModelHasExtraSensorData1Get = viewModelHasExtraSensorData1.get();
                }
            if ((dirtyFlags & 0x300001L) != 0) {
                if (viewModelHasExtraSensorData1Get) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x396319L) != 0) {

                if (viewModelHasDetailsGet) {
                    viewModelHasExtraSensorData1Get = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (viewModelHasExtraSensorData1Get) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        else {
                viewModelHasExtraSensorData1Get = false;
        }
        // 0x1000000 marks that more, hasDetails and hasExtraSensorData1 were all false. Only then
        // is hasBattery read and registered in slot 9.
        if ((dirtyFlags & 0x1000000L) != 0) {
                ObservableBoolean viewModelHasBattery = null;

                if (viewModel != null) {
                    // read viewModel.hasBattery
                    viewModelHasBattery = viewModel.hasBattery;
                }
                updateRegistration(9, viewModelHasBattery);

                if (viewModelHasBattery != null) {
                    viewModelHasBatteryGet = viewModelHasBattery.get();
                }
        }
        if ((dirtyFlags & 0x396319L) != 0) {

                if (viewModelHasExtraSensorData1Get) {
                    viewModelHasBatteryGet = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (viewModelHasBatteryGet) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        else {
                viewModelHasBatteryGet = false;
        }
        // 0x1000000000 means hasBattery and everything before it were false, so the binary switch
        // value is fetched again for the chain.
        if ((dirtyFlags & 0x1000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasBinarySwitch
                    viewModelHasBinarySwitch = viewModel.hasBinarySwitch;
                }
                updateRegistration(16, viewModelHasBinarySwitch);

                if (viewModelHasBinarySwitch != null) {
                    viewModelHasBinarySwitchGet = viewModelHasBinarySwitch.get();
                }
            if ((dirtyFlags & 0x310000L) != 0) {
            }
        }
        if ((dirtyFlags & 0x396319L) != 0) {

                if (viewModelHasBatteryGet) {
                    viewModelHasBinarySwitchGet = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (viewModelHasBinarySwitchGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        else {
                viewModelHasBinarySwitchGet = false;
        }
        // Reached only when every term up to hasBinarySwitch was false.
        if ((dirtyFlags & 0x100000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSeekBar
                    viewModelHasSeekBar = viewModel.hasSeekBar;
                }
                updateRegistration(3, viewModelHasSeekBar);

                if (viewModelHasSeekBar != null) {
                    viewModelHasSeekBarGet = viewModelHasSeekBar.get();
                }
            if ((dirtyFlags & 0x300008L) != 0) {
                if (viewModelHasSeekBarGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0x396319L) != 0) {

                if (viewModelHasBinarySwitchGet) {
                    viewModelHasSeekBarGet = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (viewModelHasSeekBarGet) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        else {
                viewModelHasSeekBarGet = false;
        }
        // Reached only when every term up to hasSeekBar was false; the remote control value is
        // then read for the chain.
        if ((dirtyFlags & 0x10000000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasRemoteControl
                    viewModelHasRemoteControl = viewModel.hasRemoteControl;
                }
                updateRegistration(8, viewModelHasRemoteControl);

                if (viewModelHasRemoteControl != null) {
                    viewModelHasRemoteControlGet = viewModelHasRemoteControl.get();
                }
            if ((dirtyFlags & 0x300100L) != 0) {
            }
        }
        if ((dirtyFlags & 0x396319L) != 0) {

                if (viewModelHasSeekBarGet) {
                    viewModelHasRemoteControlGet = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (viewModelHasRemoteControlGet) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        else {
                viewModelHasRemoteControlGet = false;
        }
        // Reached only when every term up to hasRemoteControl was false.
        if ((dirtyFlags & 0x100000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasButton
                    viewModelHasButton = viewModel.hasButton;
                }
                updateRegistration(13, viewModelHasButton);

                if (viewModelHasButton != null) {
                    viewModelHasButtonGet = viewModelHasButton.get();
                }
            if ((dirtyFlags & 0x302000L) != 0) {
                if (viewModelHasButtonGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0x396319L) != 0) {

                if (viewModelHasRemoteControlGet) {
                    viewModelHasButtonGet = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (viewModelHasButtonGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        else {
                viewModelHasButtonGet = false;
        }
        // Reached only when every term up to hasButton was false, so hasColorPicker is the last
        // observable the chain can read.
        if ((dirtyFlags & 0x400000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasColorPicker
                    viewModelHasColorPicker = viewModel.hasColorPicker;
                }
                updateRegistration(4, viewModelHasColorPicker);

                if (viewModelHasColorPicker != null) {
                    viewModelHasColorPickerGet = viewModelHasColorPicker.get();
                }
            if ((dirtyFlags & 0x300010L) != 0) {
                if (viewModelHasColorPickerGet) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
        }
        // The final OR result ends up in viewModelHasColorPickerGet. The index 7 container's
        // visibility was already computed from the true flag value, so this reuse does not change
        // that container.
        if ((dirtyFlags & 0x396319L) != 0) {

                if (viewModelHasButtonGet) {
                    viewModelHasColorPickerGet = true;
                }
            if ((dirtyFlags & 0x396319L) != 0) {
                if (viewModelHasColorPickerGet) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }

                // Example: more = true, hasDetails false, hasExtraSensorData1 false, hasBattery
                // true. The chain reads false, false, false, then true, forces every later term to
                // true without reading it, and extraControls is VISIBLE. With more true and every
                // flag false, it reads down to hasColorPicker and extraControls becomes GONE.
                extraControlsVisibility = ((viewModelHasColorPickerGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x396319L) != 0) {

            // The include table attaches every nested layout to this view, so GONE here hides all
            // of them, whatever their own visibility.
            this.extraControls.setVisibility(extraControlsVisibility);
        }
        // 0x300000 means the view model changed or everything was invalidated. Each nested binding
        // receives the same model, and its own dirty bits decide what it redraws.
        if ((dirtyFlags & 0x300000L) != 0) {

            this.mboundView0.setViewModel(viewModel);
            this.mboundView01.setViewModel(viewModel);
            this.mboundView010.setViewModel(viewModel);
            this.mboundView011.setViewModel(viewModel);
            this.mboundView012.setViewModel(viewModel);
            this.mboundView013.setViewModel(viewModel);
            this.mboundView014.setViewModel(viewModel);
            this.mboundView015.setViewModel(viewModel);
            this.mboundView02.setViewModel(viewModel);
            this.mboundView03.setViewModel(viewModel);
            this.mboundView04.setViewModel(viewModel);
            this.mboundView05.setViewModel(viewModel);
            this.mboundView06.setViewModel(viewModel);
            this.mboundView07.setViewModel(viewModel);
            this.mboundView08.setViewModel(viewModel);
            this.mboundView09.setViewModel(viewModel);
        }
        // more is passed on only when its own bit 0x80000 or the all-invalid bit is set.
        if ((dirtyFlags & 0x280000L) != 0) {

            this.mboundView015.setMore(more);
        }
        // removeBat is passed on only when its own bit 0x40000 or the all-invalid bit is set.
        if ((dirtyFlags & 0x240000L) != 0) {

            this.mboundView015.setRemoveBat(removeBat);
        }
        // Each container's visibility is applied under exactly the mask that computed it, so a
        // skipped block never writes a default value to a view.
        if ((dirtyFlags & 0x310000L) != 0) {

            this.mboundView1.setVisibility(viewModelHasBinarySwitchVisibility);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            this.mboundView10.setVisibility(viewModelHasExtraSensorData1Visibility);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            this.mboundView11.setVisibility(viewModelHasExtraSensorData2Visibility);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            this.mboundView12.setVisibility(viewModelHasExtraSensorData3Visibility);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            this.mboundView13.setVisibility(viewModelHasExtraSensorData4Visibility);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            this.mboundView14.setVisibility(viewModelHasExtraSensorData5Visibility);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            this.mboundView15.setVisibility(viewModelHasExtraSensorData6Visibility);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            this.mboundView16.setVisibility(viewModelHasEnergyResetVisibility);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            this.mboundView2.setVisibility(viewModelHasSeekBarButtonsVisibility);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            this.mboundView3.setVisibility(viewModelHasSeekBarVisibility);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            this.mboundView4.setVisibility(viewModelHasSingleChoiceVisibility);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            this.mboundView5.setVisibility(viewModelHasRemoteControlVisibility);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            this.mboundView6.setVisibility(viewModelHasButtonVisibility);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            this.mboundView7.setVisibility(viewModelHasColorPickerVisibility);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            this.mboundView8.setVisibility(viewModelHasHumidityBarVisibility);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            // setEntries receives the previous list and row layout together with the new ones. The
            // stored pair is only updated after this call, so during the call it still describes
            // the last pass.
            ListBindingAdapters.setEntries(this.mboundView9, mboundView9OldViewModelSensorLabels, mboundView9OldAndroidLayoutDataBinderDeviceWidgetDynSensorData, sensorLabels, R.layout.device_widget_dyn_sensor_data);
        }
        // Saves this pass's list and row layout as the previous pair for the next call to
        // setEntries.
        if ((dirtyFlags & 0x300040L) != 0) {
            mboundView9OldViewModelSensorLabels = sensorLabels;
            mboundView9OldAndroidLayoutDataBinderDeviceWidgetDynSensorData = R.layout.device_widget_dyn_sensor_data;
        }
        // Nested bindings run last, after this pass has given them the view model, more and
        // removeBat, so they apply the new values in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
        executeBindingsOn(mboundView07);
        executeBindingsOn(mboundView08);
        executeBindingsOn(mboundView09);
        executeBindingsOn(mboundView010);
        executeBindingsOn(mboundView011);
        executeBindingsOn(mboundView012);
        executeBindingsOn(mboundView013);
        executeBindingsOn(mboundView014);
        executeBindingsOn(mboundView015);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start with every bit set. The constructor's invalidateAll replaces them with
     * the all-invalid bit and zero before any pass runs.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;

    // Recycler ListBinding mappings
    private  ObservableList<DynWidgetElementLabel> mboundView9OldViewModelSensorLabels;
    /**
     * The previous sensorLabels list and row layout given to setEntries. They start as null and 0,
     * so the first call has no previous state.
     */
    private  int mboundView9OldAndroidLayoutDataBinderDeviceWidgetDynSensorData;
}
