/*
 * Keeps the editor views in step with one DeviceEditorViewModel in both directions. A registered
 * observable that changes reaches onFieldChange, which sets one dirty bit under the lock and
 * returns true, and the base class then schedules executeBindings. That pass snapshots and clears
 * both words, re-reads only the fields whose masks hit, registers what it read, and writes only
 * the matching views. User edits return through the InverseBindingListener fields, which set the
 * model's observables and so start the next pass, while clicks arrive in _internalCallbackOnClick
 * by numeric id. setViewModel, invalidateAll and the field handlers all share the two lock-guarded
 * words and end in a rebind request.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.R;

/**
 * Binds the device_editor_content layout to a DeviceEditorViewModel. Each setting section is shown
 * while its has... flag is set, labels and values follow the view model's fields, the text fields,
 * switches and range bars write back to it, and clicks go to its handlers. The included rocker
 * switch rows (device_editor_rockerswitch, a merge layout) get the same view model.
 * There are 101 observable slots, so the dirty bits span two words: flag n is bit n % 64 of
 * mDirtyFlags (n < 64) or mDirtyFlags_1 (n >= 64). Flag 101 is a new view model and flag 102 a
 * full refresh; the flag mapping is listed at the end.
 */
public class DeviceEditorContentBindingImpl extends DeviceEditorContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Read only by mapBindings; its size of 62 matches the slot count the public constructor
     * passes, so slot 61 exists to receive the included binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The rocker switch layout is a merge: its roots sit directly in the LinearLayout at slot
        // 59, and their binding is stored at slot 61.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        // The three arrays run in parallel, holding the layout name, the target slot and the
        // layout resource for each include; there is one entry here.
        sIncludes.setIncludes(59, 
            new String[] {"device_editor_rockerswitch"},
            new int[] {61},
            new int[] {R.layout.device_editor_rockerswitch});
        // Every view this class keeps is tagged, so none is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.DeviceEditorView mboundView0;
    /**
     * mboundView1 has only its visibility bound, from flag 0 (error): VISIBLE when true, GONE
     * otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Row shown or hidden by flag 11, hasRocker; it contains nothing that is bound to its own
     * visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Text from flag 12, rockerLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Row visibility from flag 17, hasRocker2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Text from flag 18, rocker2Label.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Section visibility from flag 39, hasMotorActivitySeekbar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Text from flag 42, motorActivitySeekbarLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Section visibility from flag 45, hasTimeLimitStopSeekbar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    /**
     * Text from flag 48, timeLimitStopSeekbarLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Section visibility from flag 57, hasMotionSensitivitySeekbar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    /**
     * Text from flag 62, motionSensitivitySeekbarLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Section visibility from flag 64, the first flag stored in mDirtyFlags_1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    /**
     * Text from flag 66, motionInvertSwitchLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    /**
     * Section visibility from flag 70, hasRangeBar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView40;
    /**
     * Text from flag 71, rangeBarLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    /**
     * Section visibility from flag 77, hasRangeBarShutter.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView43;
    /**
     * Text from flag 78, rangeBarLabelShutter.
     */
    @NonNull
    private final android.widget.TextView mboundView44;
    /**
     * Text from flag 85, singleChoiceLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView47;
    /**
     * Text from flag 86, singleChoiceValue; it is shown as text only and never written back.
     */
    @NonNull
    private final android.widget.TextView mboundView48;
    /**
     * Text from flag 88, singleChoice2Label.
     */
    @NonNull
    private final android.widget.TextView mboundView50;
    /**
     * Text from flag 89, singleChoice2Value.
     */
    @NonNull
    private final android.widget.TextView mboundView51;
    /**
     * Text from flag 91, multiChoiceLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView53;
    /**
     * Text from flag 92, multiChoiceValue.
     */
    @NonNull
    private final android.widget.TextView mboundView54;
    /**
     * Section visibility from flag 93, hasMotionCalibrationButton.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView55;
    /**
     * Text from flag 96, motionCalibrationLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView56;
    /**
     * Two flags drive this one view: flag 97 (calibrated) sets its visibility and flag 98
     * (calibratedLabel) sets its text, so a label can be set while the view stays GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView57;
    /**
     * The calibration button: text from flag 95, enabled state from flag 94, and clicks sent as id
     * 13.
     */
    @NonNull
    private final android.widget.Button mboundView58;
    /**
     * Host of the merged rocker switch rows; flag 99 (hasRemoteControl) hides or shows them all
     * together.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView59;
    /**
     * Not a view but the included binding from slot 61; it receives the view model whenever flag
     * 101 or 102 is set.
     */
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceEditorRockerswitchBinding mboundView591;
    /**
     * Row visibility from flag 6, newZoneEntryVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Row visibility from flag 9, hasURL.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Sends id 2 from deviceEditorNewZoneBtn, which leads to toggleNewZoneVisibility.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Sends id 3 from deviceEditorDashboardBtn, which leads to onDashboardsClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Sends id 4 from deviceEditorRockerSwitch1, which calls onRockerSwitchChange(false).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Sends id 5 from deviceEditorRockerSwitch2, which calls onRockerSwitchChange(true).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Sends id 6 from deviceEditorRocker2Switch1, which calls onRocker2SwitchChange(false).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Sends id 7 from deviceEditorRocker2Switch2, which calls onRocker2SwitchChange(true).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Sends id 8 from deviceEditorMotionInvertSwitchDefault, which calls
     * onMotionInvertSwitchChange(false).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Sends id 9 from deviceEditorMotionInvertSwitchInvert, which calls
     * onMotionInvertSwitchChange(true).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Sends id 10 from deviceEditorSingleChoice.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    /**
     * Sends id 11 from deviceEditorSingleChoice2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Sends id 12 from deviceEditorMultiChoice.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Sends id 13 from mboundView58, the calibration button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener deviceEditorNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Text watcher for deviceEditorName, attached only when flag 102 is set. Each edit copies
        // the whole field text into viewModel.name, whose notify sets flag 2, and the next pass
        // calls setText with that same text, which the adapter skips because nothing changed.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceEditorName);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            // The model is read into a local once. Without a model, or when its name field is
            // null, the typed text stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // ObservableField.set compares by reference, so text equal in content but held
                    // in a different String still notifies; the follow-up setText then finds
                    // nothing new to write.
                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Text watcher for deviceEditorNewZoneText, writing viewModel.newZone (slot 7, bit 0x80). The
     * error shown on the same field comes from emptyZoneError (flag 1), not from this listener.
     */
    private androidx.databinding.InverseBindingListener deviceEditorNewZoneTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newZone.get()
            //         is viewModel.newZone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceEditorNewZoneText);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newZone
            androidx.databinding.ObservableField<java.lang.String> viewModelNewZone = null;
            // viewModel.newZone != null
            boolean viewModelNewZoneJavaLangObjectNull = false;



            // With no model the new zone text is not written back anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewZone = viewModel.newZone;

                viewModelNewZoneJavaLangObjectNull = (viewModelNewZone) != (null);
                if (viewModelNewZoneJavaLangObjectNull) {




                    // This triggers slot 7; the pass that follows rewrites deviceEditorNewZoneText
                    // only if the content differs.
                    viewModelNewZone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Text watcher for deviceEditorUrl, writing viewModel.url (slot 10, bit 0x400). Hiding its row
     * through flag 9 does not detach the watcher.
     */
    private androidx.databinding.InverseBindingListener deviceEditorUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.url.get()
            //         is viewModel.url.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceEditorUrl);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.url
            androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
            // viewModel.url != null
            boolean viewModelUrlJavaLangObjectNull = false;



            // As with the other listeners, a missing model drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUrl = viewModel.url;

                viewModelUrlJavaLangObjectNull = (viewModelUrl) != (null);
                if (viewModelUrlJavaLangObjectNull) {




                    // The notify sets flag 10, and the next pass writes the same text back to
                    // deviceEditorUrl as a no-op.
                    viewModelUrl.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Checked-change side of deviceEditorSwitch1, installed through
     * CompoundButtonBindingAdapter.setListeners under flag 102 alone; it copies isChecked into
     * switchValue1, slot 24.
     */
    private androidx.databinding.InverseBindingListener deviceEditorSwitch1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.switchValue1.get()
            //         is viewModel.switchValue1.set((boolean) callbackArg_0)
            boolean callbackArg_0 = deviceEditorSwitch1.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.switchValue1
            androidx.databinding.ObservableBoolean viewModelSwitchValue1 = null;
            // viewModel.switchValue1 != null
            boolean viewModelSwitchValue1JavaLangObjectNull = false;



            // The model is read once, so the null check and the write use the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchValue1 = viewModel.switchValue1;

                viewModelSwitchValue1JavaLangObjectNull = (viewModelSwitchValue1) != (null);
                if (viewModelSwitchValue1JavaLangObjectNull) {




                    // ObservableBoolean.set notifies only on a real change, so echoing back the
                    // state that the pass just wrote does not start another pass.
                    viewModelSwitchValue1.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Checked-change side of deviceEditorSwitch2, writing switchValue2 (slot 28, bit 0x10000000).
     */
    private androidx.databinding.InverseBindingListener deviceEditorSwitch2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.switchValue2.get()
            //         is viewModel.switchValue2.set((boolean) callbackArg_0)
            boolean callbackArg_0 = deviceEditorSwitch2.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.switchValue2
            androidx.databinding.ObservableBoolean viewModelSwitchValue2 = null;
            // viewModel.switchValue2 != null
            boolean viewModelSwitchValue2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchValue2 = viewModel.switchValue2;

                viewModelSwitchValue2JavaLangObjectNull = (viewModelSwitchValue2) != (null);
                if (viewModelSwitchValue2JavaLangObjectNull) {




                    // A changed value sets flag 28, and the next pass calls setChecked on
                    // deviceEditorSwitch2, which the adapter skips when the state already matches.
                    viewModelSwitchValue2.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Checked-change side of deviceEditorSwitch3, writing switchValue3 (slot 32, bit 0x100000000
     * of word 0).
     */
    private androidx.databinding.InverseBindingListener deviceEditorSwitch3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.switchValue3.get()
            //         is viewModel.switchValue3.set((boolean) callbackArg_0)
            boolean callbackArg_0 = deviceEditorSwitch3.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.switchValue3
            androidx.databinding.ObservableBoolean viewModelSwitchValue3 = null;
            // viewModel.switchValue3 != null
            boolean viewModelSwitchValue3JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchValue3 = viewModel.switchValue3;

                viewModelSwitchValue3JavaLangObjectNull = (viewModelSwitchValue3) != (null);
                if (viewModelSwitchValue3JavaLangObjectNull) {




                    // The write-back goes to flag 32, the first flag above the 32-bit range, which
                    // is why the dirty words are long.
                    viewModelSwitchValue3.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Checked-change side of deviceEditorVisualFeedBackSwitch, writing visualFeedbackSwitchValue
     * (slot 36).
     */
    private androidx.databinding.InverseBindingListener deviceEditorVisualFeedBackSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visualFeedbackSwitchValue.get()
            //         is viewModel.visualFeedbackSwitchValue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = deviceEditorVisualFeedBackSwitch.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visualFeedbackSwitchValue
            androidx.databinding.ObservableBoolean viewModelVisualFeedbackSwitchValue = null;
            // viewModel.visualFeedbackSwitchValue != null
            boolean viewModelVisualFeedbackSwitchValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisualFeedbackSwitchValue = viewModel.visualFeedbackSwitchValue;

                viewModelVisualFeedbackSwitchValueJavaLangObjectNull = (viewModelVisualFeedbackSwitchValue) != (null);
                if (viewModelVisualFeedbackSwitchValueJavaLangObjectNull) {




                    // A real change sets flag 36, and the next pass reapplies the checked state to
                    // the same switch.
                    viewModelVisualFeedbackSwitchValue.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * End-value listener of deviceEditorMotorActivitySeekbar. Its start side gets null, so only
     * the end value reaches motorActivitySeekbarValue (slot 40, bit 0x10000000000).
     */
    private androidx.databinding.InverseBindingListener deviceEditorMotorActivitySeekbarrangeBarEndValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.motorActivitySeekbarValue.get()
            //         is viewModel.motorActivitySeekbarValue.set((int) callbackArg_0)
            int callbackArg_0 = de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.inverseEndValue(deviceEditorMotorActivitySeekbar);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.motorActivitySeekbarValue
            androidx.databinding.ObservableInt viewModelMotorActivitySeekbarValue = null;
            // viewModel.motorActivitySeekbarValue != null
            boolean viewModelMotorActivitySeekbarValueJavaLangObjectNull = false;



            // Without a model the bar keeps the moved value until the next pass that hits its
            // mask.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMotorActivitySeekbarValue = viewModel.motorActivitySeekbarValue;

                viewModelMotorActivitySeekbarValueJavaLangObjectNull = (viewModelMotorActivitySeekbarValue) != (null);
                if (viewModelMotorActivitySeekbarValueJavaLangObjectNull) {




                    // Setting the value raises flag 40. Its mask 0x90000000000 joins bits 40 and
                    // 43, so the dummy start value is re-read too and setValues writes both back
                    // to the bar.
                    viewModelMotorActivitySeekbarValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * End-value listener of deviceEditorTimeLimitStopSeekbar, writing timeLimitStopSeekbarValue
     * (slot 46).
     */
    private androidx.databinding.InverseBindingListener deviceEditorTimeLimitStopSeekbarrangeBarEndValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.timeLimitStopSeekbarValue.get()
            //         is viewModel.timeLimitStopSeekbarValue.set((int) callbackArg_0)
            int callbackArg_0 = de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.inverseEndValue(deviceEditorTimeLimitStopSeekbar);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.timeLimitStopSeekbarValue
            androidx.databinding.ObservableInt viewModelTimeLimitStopSeekbarValue = null;
            // viewModel.timeLimitStopSeekbarValue != null
            boolean viewModelTimeLimitStopSeekbarValueJavaLangObjectNull = false;



            // The model is read at call time, so a listener attached under an earlier model writes
            // into the current one.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTimeLimitStopSeekbarValue = viewModel.timeLimitStopSeekbarValue;

                viewModelTimeLimitStopSeekbarValueJavaLangObjectNull = (viewModelTimeLimitStopSeekbarValue) != (null);
                if (viewModelTimeLimitStopSeekbarValueJavaLangObjectNull) {




                    // This raises flag 46. Mask 0x2400000000000 pairs bits 46 and 49, so the value
                    // and the dummy start are re-read and set together.
                    viewModelTimeLimitStopSeekbarValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Checked-change side of deviceEditorTemperatureReportSwitch, writing
     * temperatureReportSwitchValue (slot 52).
     */
    private androidx.databinding.InverseBindingListener deviceEditorTemperatureReportSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.temperatureReportSwitchValue.get()
            //         is viewModel.temperatureReportSwitchValue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = deviceEditorTemperatureReportSwitch.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.temperatureReportSwitchValue
            androidx.databinding.ObservableBoolean viewModelTemperatureReportSwitchValue = null;
            // viewModel.temperatureReportSwitchValue != null
            boolean viewModelTemperatureReportSwitchValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTemperatureReportSwitchValue = viewModel.temperatureReportSwitchValue;

                viewModelTemperatureReportSwitchValueJavaLangObjectNull = (viewModelTemperatureReportSwitchValue) != (null);
                if (viewModelTemperatureReportSwitchValueJavaLangObjectNull) {




                    // A real change sets flag 52, bit 0x10000000000000.
                    viewModelTemperatureReportSwitchValue.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Checked-change side of deviceEditorRevealInAssistantSwitch, writing assistantSwitchValue
     * (slot 56). This switch has no bound label or enabled state.
     */
    private androidx.databinding.InverseBindingListener deviceEditorRevealInAssistantSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.assistantSwitchValue.get()
            //         is viewModel.assistantSwitchValue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = deviceEditorRevealInAssistantSwitch.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.assistantSwitchValue
            androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
            // viewModel.assistantSwitchValue != null
            boolean viewModelAssistantSwitchValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;

                viewModelAssistantSwitchValueJavaLangObjectNull = (viewModelAssistantSwitchValue) != (null);
                if (viewModelAssistantSwitchValueJavaLangObjectNull) {




                    // A real change sets flag 56, and only the checked state is written back on
                    // the next pass.
                    viewModelAssistantSwitchValue.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * End-value listener of deviceEditorMotionSensitivitySeekbar, writing
     * motionSensitivitySeekbarValue (slot 58).
     */
    private androidx.databinding.InverseBindingListener deviceEditorMotionSensitivitySeekbarrangeBarEndValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.motionSensitivitySeekbarValue.get()
            //         is viewModel.motionSensitivitySeekbarValue.set((int) callbackArg_0)
            int callbackArg_0 = de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.inverseEndValue(deviceEditorMotionSensitivitySeekbar);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.motionSensitivitySeekbarValue
            androidx.databinding.ObservableInt viewModelMotionSensitivitySeekbarValue = null;
            // viewModel.motionSensitivitySeekbarValue != null
            boolean viewModelMotionSensitivitySeekbarValueJavaLangObjectNull = false;



            // A missing model leaves the seekbar's new value unrecorded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMotionSensitivitySeekbarValue = viewModel.motionSensitivitySeekbarValue;

                viewModelMotionSensitivitySeekbarValueJavaLangObjectNull = (viewModelMotionSensitivitySeekbarValue) != (null);
                if (viewModelMotionSensitivitySeekbarValueJavaLangObjectNull) {




                    // This raises flag 58. Mask 0xc00000000000000 pairs bits 58 and 59, so the
                    // value and the dummy start are both re-read before setValues.
                    viewModelMotionSensitivitySeekbarValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Start side of the only bar with two write-back listeners: rangebar receives both this
     * listener and the end listener, and this one writes rangeBarStartValue (slot 75).
     */
    private androidx.databinding.InverseBindingListener rangebarrangeBarStartValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rangeBarStartValue.get()
            //         is viewModel.rangeBarStartValue.set((int) callbackArg_0)
            int callbackArg_0 = de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.inverseStartValue(rangebar);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rangeBarStartValue
            androidx.databinding.ObservableInt viewModelRangeBarStartValue = null;
            // viewModel.rangeBarStartValue != null
            boolean viewModelRangeBarStartValueJavaLangObjectNull = false;



            // The model is read at call time, not at attach time.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRangeBarStartValue = viewModel.rangeBarStartValue;

                viewModelRangeBarStartValueJavaLangObjectNull = (viewModelRangeBarStartValue) != (null);
                if (viewModelRangeBarStartValueJavaLangObjectNull) {




                    // Flag 75 shares mask 0x1800 of word 1 with flag 76, so a start change
                    // re-reads both ends and calls setValues(start, end); for example, start 3
                    // with end 7 writes 3 and 7.
                    viewModelRangeBarStartValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * End side of rangebar, writing rangeBarEndValue (slot 76, bit 0x1000 of word 1).
     */
    private androidx.databinding.InverseBindingListener rangebarrangeBarEndValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rangeBarEndValue.get()
            //         is viewModel.rangeBarEndValue.set((int) callbackArg_0)
            int callbackArg_0 = de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.inverseEndValue(rangebar);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rangeBarEndValue
            androidx.databinding.ObservableInt viewModelRangeBarEndValue = null;
            // viewModel.rangeBarEndValue != null
            boolean viewModelRangeBarEndValueJavaLangObjectNull = false;



            // Without a model the moved end value is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRangeBarEndValue = viewModel.rangeBarEndValue;

                viewModelRangeBarEndValueJavaLangObjectNull = (viewModelRangeBarEndValue) != (null);
                if (viewModelRangeBarEndValueJavaLangObjectNull) {




                    // This raises flag 76, and the shared 0x1800 mask makes the next pass set both
                    // ends from the model.
                    viewModelRangeBarEndValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * End-value listener of rangebarShutter, writing shutterDurationRangebarValue (slot 82). The
     * start side is left null.
     */
    private androidx.databinding.InverseBindingListener rangebarShutterrangeBarEndValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shutterDurationRangebarValue.get()
            //         is viewModel.shutterDurationRangebarValue.set((int) callbackArg_0)
            int callbackArg_0 = de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.inverseEndValue(rangebarShutter);
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shutterDurationRangebarValue
            androidx.databinding.ObservableInt viewModelShutterDurationRangebarValue = null;
            // viewModel.shutterDurationRangebarValue != null
            boolean viewModelShutterDurationRangebarValueJavaLangObjectNull = false;



            // Same model read as the other listeners; a null model drops the change.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelShutterDurationRangebarValue = viewModel.shutterDurationRangebarValue;

                viewModelShutterDurationRangebarValueJavaLangObjectNull = (viewModelShutterDurationRangebarValue) != (null);
                if (viewModelShutterDurationRangebarValueJavaLangObjectNull) {




                    // This raises flag 82. Mask 0xc0000 of word 1 pairs bits 18 and 19 (flags 82
                    // and 83), so the value and the dummy start are set together.
                    viewModelShutterDurationRangebarValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Checked-change side of deviceEditorShowEventsSwitch, writing showEvents (slot 100, the last
     * observable slot).
     */
    private androidx.databinding.InverseBindingListener deviceEditorShowEventsSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.showEvents.get()
            //         is viewModel.showEvents.set((boolean) callbackArg_0)
            boolean callbackArg_0 = deviceEditorShowEventsSwitch.isChecked();
            // viewModel
            de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.showEvents
            androidx.databinding.ObservableBoolean viewModelShowEvents = null;
            // viewModel.showEvents != null
            boolean viewModelShowEventsJavaLangObjectNull = false;



            // As elsewhere, the write needs both a model and a non-null showEvents field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelShowEvents = viewModel.showEvents;

                viewModelShowEventsJavaLangObjectNull = (viewModelShowEvents) != (null);
                if (viewModelShowEventsJavaLangObjectNull) {




                    // A real change sets bit 0x1000000000 of word 1, which falls inside the
                    // switch's mask 0x7000000000 in the write phase.
                    viewModelShowEvents.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the views under root, fills a 62-entry array by their layout tags and puts
     * the included rows' binding at slot 61; the result goes to the private constructor.
     */
    public DeviceEditorContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 slots: the tagged views 0 to 60 and the included rocker switch binding at 61.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the widget type the layout must have there. If a tag in the layout points
     * at a different widget, the cast throws ClassCastException here.
     */
    private DeviceEditorContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 101 is the number of observable slots, matching the cases of onFieldChange.
        super(bindingComponent, root, 101
            , (android.widget.Button) bindings[8]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (com.appyvet.rangebar.RangeBar) bindings[35]
            , (com.appyvet.rangebar.RangeBar) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[52]
            , (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[60]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (com.appyvet.rangebar.RangeBar) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (android.widget.ImageButton) bindings[3]
            , (com.appyvet.rangebar.RangeBar) bindings[42]
            , (com.appyvet.rangebar.RangeBar) bindings[45]
            , (android.widget.Spinner) bindings[4]
            );
        // mapBindings found these views by their tags. Each tag is cleared once the view is held,
        // and in this constructor only the root is tagged again.
        this.deviceEditorDashboardBtn.setTag(null);
        // Checked when motionInvertSwitchValue is false (flag 65), labelled by flag 67, enabled by
        // flag 69; clicks send id 8.
        this.deviceEditorMotionInvertSwitchDefault.setTag(null);
        // Checked when motionInvertSwitchValue is true (flag 65), labelled by flag 68, enabled by
        // flag 69; clicks send id 9.
        this.deviceEditorMotionInvertSwitchInvert.setTag(null);
        // Tick start and end come from flags 60 and 61, the values from flags 58 and 59, and the
        // enabled state from flag 63.
        this.deviceEditorMotionSensitivitySeekbar.setTag(null);
        // Values come from flags 40 and 43 and the enabled state from flag 44; its section
        // mboundView23 follows flag 39.
        this.deviceEditorMotorActivitySeekbar.setTag(null);
        // Text comes from flag 41, motorActivitySeekbarValueLabel.
        this.deviceEditorMotorActivitySeekbarValueLabel.setTag(null);
        // Shown by flag 90; clicks send id 12 to onMultiChoiceClick.
        this.deviceEditorMultiChoice.setTag(null);
        // Text comes from flag 2 and the error from flag 3; edits go back through the name
        // watcher.
        this.deviceEditorName.setTag(null);
        // Only a click target with id 2; no flag writes to it.
        this.deviceEditorNewZoneBtn.setTag(null);
        // Text comes from flag 7 and the error from flag 1; its row mboundView6 follows flag 6.
        this.deviceEditorNewZoneText.setTag(null);
        // Visibility comes from flag 55 and the checked state from flag 56.
        this.deviceEditorRevealInAssistantSwitch.setTag(null);
        // Label from flag 19, checked when rocker2Value is false (flag 21), enabled by flag 22;
        // clicks send id 6.
        this.deviceEditorRocker2Switch1.setTag(null);
        // Label from flag 20, checked when rocker2Value is true, enabled by flag 22; clicks send
        // id 7.
        this.deviceEditorRocker2Switch2.setTag(null);
        // Label from flag 13, checked when rockerValue is false (flag 15), enabled by flag 16;
        // clicks send id 4.
        this.deviceEditorRockerSwitch1.setTag(null);
        // Label from flag 14, checked when rockerValue is true, enabled by flag 16; clicks send id
        // 5.
        this.deviceEditorRockerSwitch2.setTag(null);
        // Only its checked state is bound, from flag 100; no flag hides it.
        this.deviceEditorShowEventsSwitch.setTag(null);
        // Shown by flag 84; clicks send id 10. Its label and value texts are mboundView47 and
        // mboundView48.
        this.deviceEditorSingleChoice.setTag(null);
        // Shown by flag 87; clicks send id 11. Its texts are mboundView50 and mboundView51.
        this.deviceEditorSingleChoice2.setTag(null);
        // Flags 23 to 26 give its visibility, checked state, label and enabled state.
        this.deviceEditorSwitch1.setTag(null);
        // Flags 27 to 30 give its visibility, checked state, label and enabled state.
        this.deviceEditorSwitch2.setTag(null);
        // Flags 31 to 34 give its visibility, checked state, label and enabled state.
        this.deviceEditorSwitch3.setTag(null);
        // Flags 51 to 54 give its visibility, checked state, label and enabled state.
        this.deviceEditorTemperatureReportSwitch.setTag(null);
        // Values come from flags 46 and 49 and the enabled state from flag 50.
        this.deviceEditorTimeLimitStopSeekbar.setTag(null);
        // Text comes from flag 47, timeLimitStopSeekbarValueLabel.
        this.deviceEditorTimeLimitStopSeekbarValueLabel.setTag(null);
        // Text comes from flag 10; its row mboundView9 follows flag 9.
        this.deviceEditorUrl.setTag(null);
        // Flags 35 to 38 give its visibility, checked state, label and enabled state.
        this.deviceEditorVisualFeedBackSwitch.setTag(null);
        // Image comes from flag 4 through BindingAdapters.loadImage; clicks send id 1.
        this.icons.setTag(null);
        // Ticks come from flags 72 to 74 and values from flags 75 and 76; both ends write back.
        this.rangebar.setTag(null);
        // Ticks come from flags 79 to 81 and values from flags 82 and 83; only the end writes
        // back.
        this.rangebarShutter.setTag(null);
        // Selection comes from flag 5, and the item listener comes from the model on flags 101 and
        // 102.
        this.zones.setTag(null);
        // Slot 0 is a DeviceEditorView that no expression writes to.
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.DeviceEditorView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.LinearLayout) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.Button) bindings[58];
        this.mboundView58.setTag(null);
        // Slot 59 holds the merged rocker switch rows; flag 99 shows or hides it.
        this.mboundView59 = (android.widget.LinearLayout) bindings[59];
        this.mboundView59.setTag(null);
        // Slot 61 holds a binding rather than a view, which is why it is cast to
        // DeviceEditorRockerswitchBinding.
        this.mboundView591 = (de.cyrazo.homecontrol.databinding.DeviceEditorRockerswitchBinding) bindings[61];
        // Registers the included binding as a child of this one, so its own rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView591);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Tags root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback40 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback41 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback42 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback43 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback44 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        mCallback45 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 7);
        mCallback46 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 8);
        mCallback47 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 9);
        mCallback48 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 10);
        mCallback49 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 11);
        mCallback50 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 12);
        mCallback51 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 13);
        // Replaces the all-ones start value with the full-refresh flag alone, so the first pass
        // evaluates every expression and attaches the listeners.
        invalidateAll();
    }

    /**
     * Word 0 becomes 0 and word 1 becomes 0x4000000000, which is bit 38, so 64 + 38 = flag 102.
     * Every read and write mask in executeBindings contains that bit, the listener-only ones
     * included.
     */
    @Override
    public void invalidateAll() {
        // This is the same lock the field handlers and executeBindings take, so a pass never sees
        // one word reset and the other not.
        synchronized(this) {
                mDirtyFlags = 0x0L;
                mDirtyFlags_1 = 0x4000000000L;
        }
        // The included binding keeps its own flags, so it is invalidated too.
        mboundView591.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame cost a single pass.
        requestRebind();
    }

    /**
     * Any set bit in either word counts, even flag 101 alone, and so does pending work in the
     * included binding. Before the constructor's invalidateAll both words are all ones.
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
        // This check happens after this binding's lock is released.
        if (mboundView591.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry used when the variable is known only by id. A value that is not a
     * DeviceEditorViewModel fails the cast with ClassCastException rather than returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is BR.viewModel; any other id returns false and changes nothing.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // True tells the caller that the id belonged to this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel ViewModel) {
        // Stored before the flag is raised, so any pass that sees flag 101 also sees the new
        // model. With null, every field reads as false, 0 or null, which hides every section.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 101 is part of every expression mask, so a new model re-reads every field.
            mDirtyFlags_1 |= 0x2000000000L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding hear that the
        // variable changed.
        notifyPropertyChanged(10);
        // The pass that follows re-reads every field, because each read mask includes bit
        // 0x2000000000.
        super.requestRebind();
    }

    /**
     * Forwarded so that the included rows use the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView591.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable notifies. Each case casts to the type registered in
     * executeBindings for that slot; for example, slot 5 is an ObservableInt. A true result lets
     * the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; unknown slots
        // return false.
        switch (localFieldId) {
            // For slots 0 to 63, slot n sets bit n of mDirtyFlags; slot 0 sets 0x1L.
            case 0 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyZoneError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameValid((androidx.databinding.ObservableBoolean) object, fieldId);
            // Slot 4 is the one Drawable field, the device icon.
            case 4 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            // Slot 5 is the position inside zoneListener; the SpinnerSelection itself has no slot.
            case 5 :
                return onChangeViewModelZoneListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelNewZoneEntryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelNewZone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 8 is the only field that holds a Spanned rather than a String.
            case 8 :
                return onChangeViewModelDashboards((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 9 :
                return onChangeViewModelHasURL((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelHasRocker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelRockerLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelRockerLabel1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelRockerLabel2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelRockerValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelRockerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelHasRocker2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelRocker2Label((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelRocker2Label1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelRocker2Label2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelRocker2Value((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelRocker2Enabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelHasSwitch1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewModelSwitchValue1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelSwitchLabel1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelSwitchEnabled1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeViewModelHasSwitch2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeViewModelSwitchValue2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeViewModelSwitchLabel2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeViewModelSwitchEnabled2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeViewModelHasSwitch3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeViewModelSwitchValue3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return onChangeViewModelSwitchLabel3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 34 :
                return onChangeViewModelSwitchEnabled3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeViewModelHasVisualFeedbackSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeViewModelVisualFeedbackSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeViewModelVisualFeedbackSwitchLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 38 :
                return onChangeViewModelVisualFeedbackSwitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 39 :
                return onChangeViewModelHasMotorActivitySeekbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 40 :
                return onChangeViewModelMotorActivitySeekbarValue((androidx.databinding.ObservableInt) object, fieldId);
            case 41 :
                return onChangeViewModelMotorActivitySeekbarValueLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 42 :
                return onChangeViewModelMotorActivitySeekbarLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 43, the motor dummy start value, feeds the same setValues call as slot 40.
            case 43 :
                return onChangeViewModelMotorActivitySeekbarDummyStartValue((androidx.databinding.ObservableInt) object, fieldId);
            case 44 :
                return onChangeViewModelMotorActivitySeekbarEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 45 :
                return onChangeViewModelHasTimeLimitStopSeekbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 46 :
                return onChangeViewModelTimeLimitStopSeekbarValue((androidx.databinding.ObservableInt) object, fieldId);
            case 47 :
                return onChangeViewModelTimeLimitStopSeekbarValueLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 48 :
                return onChangeViewModelTimeLimitStopSeekbarLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 49 :
                return onChangeViewModelTimeLimitStopSeekbarDummyStartValue((androidx.databinding.ObservableInt) object, fieldId);
            case 50 :
                return onChangeViewModelTimeLimitStopSeekbarEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 51 :
                return onChangeViewModelHasTemperatureReportSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 52 :
                return onChangeViewModelTemperatureReportSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 53 :
                return onChangeViewModelTemperatureReportSwitchLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 54 :
                return onChangeViewModelTemperatureReportSwitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 55 :
                return onChangeViewModelHasAssistantSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 56 :
                return onChangeViewModelAssistantSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 57 :
                return onChangeViewModelHasMotionSensitivitySeekbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 58 :
                return onChangeViewModelMotionSensitivitySeekbarValue((androidx.databinding.ObservableInt) object, fieldId);
            case 59 :
                return onChangeViewModelMotionSensitivitySeekbarDummyStartValue((androidx.databinding.ObservableInt) object, fieldId);
            case 60 :
                return onChangeViewModelMotionSensitivitySeekbarMin((androidx.databinding.ObservableInt) object, fieldId);
            case 61 :
                return onChangeViewModelMotionSensitivitySeekbarMax((androidx.databinding.ObservableInt) object, fieldId);
            case 62 :
                return onChangeViewModelMotionSensitivitySeekbarLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 63 :
                return onChangeViewModelMotionSensitivitySeekbarEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            // From slot 64 on, the handlers write mDirtyFlags_1 at bit n - 64; slot 64 sets 0x1L
            // of word 1.
            case 64 :
                return onChangeViewModelHasMotionInvertSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 65 :
                return onChangeViewModelMotionInvertSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 66 :
                return onChangeViewModelMotionInvertSwitchLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 67 :
                return onChangeViewModelMotionInvertSwitchVal1Label((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 68 :
                return onChangeViewModelMotionInvertSwitchVal2Label((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 69 :
                return onChangeViewModelMotionInvertSwitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 70 :
                return onChangeViewModelHasRangeBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 71 :
                return onChangeViewModelRangeBarLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 72 :
                return onChangeViewModelRangeBarMin((androidx.databinding.ObservableInt) object, fieldId);
            case 73 :
                return onChangeViewModelRangeBarMax((androidx.databinding.ObservableInt) object, fieldId);
            case 74 :
                return onChangeViewModelRangeBarStep((androidx.databinding.ObservableInt) object, fieldId);
            case 75 :
                return onChangeViewModelRangeBarStartValue((androidx.databinding.ObservableInt) object, fieldId);
            case 76 :
                return onChangeViewModelRangeBarEndValue((androidx.databinding.ObservableInt) object, fieldId);
            case 77 :
                return onChangeViewModelHasRangeBarShutter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 78 :
                return onChangeViewModelRangeBarLabelShutter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 79 :
                return onChangeViewModelRangeBarMinShutter((androidx.databinding.ObservableInt) object, fieldId);
            case 80 :
                return onChangeViewModelRangeBarMaxShutter((androidx.databinding.ObservableInt) object, fieldId);
            case 81 :
                return onChangeViewModelRangeBarStepShutter((androidx.databinding.ObservableInt) object, fieldId);
            case 82 :
                return onChangeViewModelShutterDurationRangebarValue((androidx.databinding.ObservableInt) object, fieldId);
            case 83 :
                return onChangeViewModelShutterDurationRangebarDummyStartValue((androidx.databinding.ObservableInt) object, fieldId);
            case 84 :
                return onChangeViewModelHasSingleChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 85 :
                return onChangeViewModelSingleChoiceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 86 :
                return onChangeViewModelSingleChoiceValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 87 :
                return onChangeViewModelHasSingleChoice2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 88 :
                return onChangeViewModelSingleChoice2Label((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 89 :
                return onChangeViewModelSingleChoice2Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 90 :
                return onChangeViewModelHasMultiChoice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 91 :
                return onChangeViewModelMultiChoiceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 92 :
                return onChangeViewModelMultiChoiceValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 93 :
                return onChangeViewModelHasMotionCalibrationButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 94 :
                return onChangeViewModelMotionCalibrationButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 95 :
                return onChangeViewModelMotionCalibrationButtonTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 96 :
                return onChangeViewModelMotionCalibrationLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 97 :
                return onChangeViewModelMotionCalibrationCalibrated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 98 :
                return onChangeViewModelMotionCalibrationCalibratedLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 99 :
                return onChangeViewModelHasRemoteControl((androidx.databinding.ObservableBoolean) object, fieldId);
            // Last slot, bit 36 of word 1 (0x1000000000). Flags 101 and 102 have no case because
            // no observable stands behind them.
            case 100 :
                return onChangeViewModelShowEvents((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) mark the flag; the handlers below all follow this
     * rule.
     */
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        // Flag 0, bit 0x1 of word 0: the next pass re-reads error and shows or hides mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes onFieldChange report this binding as dirty.
            return true;
        }
        return false;
    }
    /**
     * Flag 1, bit 0x2: the new zone field's error switches between the device_editor_name_error
     * string and null.
     */
    private boolean onChangeViewModelEmptyZoneError(androidx.databinding.ObservableBoolean ViewModelEmptyZoneError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2, bit 0x4: rewrites deviceEditorName's text. The name watcher's own writes come back
     * through here.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3, bit 0x8: sets or clears the error on deviceEditorName.
     */
    private boolean onChangeViewModelNameValid(androidx.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4, bit 0x10: reloads the icons image through loadImage.
     */
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5, bit 0x20: reselects the zones spinner position.
     */
    private boolean onChangeViewModelZoneListenerPosition(androidx.databinding.ObservableInt ViewModelZoneListenerPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6, bit 0x40: shows or hides the new zone row mboundView6.
     */
    private boolean onChangeViewModelNewZoneEntryVisible(androidx.databinding.ObservableBoolean ViewModelNewZoneEntryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7, bit 0x80: rewrites the new zone text.
     */
    private boolean onChangeViewModelNewZone(androidx.databinding.ObservableField<java.lang.String> ViewModelNewZone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8, bit 0x100: rewrites the dashboard button's text.
     */
    private boolean onChangeViewModelDashboards(androidx.databinding.ObservableField<android.text.Spanned> ViewModelDashboards, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9, bit 0x200: shows or hides the URL row mboundView9.
     */
    private boolean onChangeViewModelHasURL(androidx.databinding.ObservableBoolean ViewModelHasURL, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10, bit 0x400: rewrites the URL text.
     */
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 11, bit 0x800: shows or hides the rocker row mboundView11.
     */
    private boolean onChangeViewModelHasRocker(androidx.databinding.ObservableBoolean ViewModelHasRocker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 12, bit 0x1000: rewrites the rocker row's title mboundView12.
     */
    private boolean onChangeViewModelRockerLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelRockerLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 13, bit 0x2000: relabels the first rocker switch.
     */
    private boolean onChangeViewModelRockerLabel1(androidx.databinding.ObservableField<java.lang.String> ViewModelRockerLabel1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 14, bit 0x4000: relabels the second rocker switch.
     */
    private boolean onChangeViewModelRockerLabel2(androidx.databinding.ObservableField<java.lang.String> ViewModelRockerLabel2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 15, bit 0x8000: one value sets both rocker switches, the first to its negation and the
     * second to the value itself.
     */
    private boolean onChangeViewModelRockerValue(androidx.databinding.ObservableBoolean ViewModelRockerValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 16, bit 0x10000: enables or disables both rocker switches together.
     */
    private boolean onChangeViewModelRockerEnabled(androidx.databinding.ObservableBoolean ViewModelRockerEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 17, bit 0x20000: shows or hides the second rocker row mboundView15.
     */
    private boolean onChangeViewModelHasRocker2(androidx.databinding.ObservableBoolean ViewModelHasRocker2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 18, bit 0x40000: rewrites mboundView16.
     */
    private boolean onChangeViewModelRocker2Label(androidx.databinding.ObservableField<java.lang.String> ViewModelRocker2Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 19, bit 0x80000: relabels the first switch of the second rocker.
     */
    private boolean onChangeViewModelRocker2Label1(androidx.databinding.ObservableField<java.lang.String> ViewModelRocker2Label1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 20, bit 0x100000: relabels the second switch of the second rocker.
     */
    private boolean onChangeViewModelRocker2Label2(androidx.databinding.ObservableField<java.lang.String> ViewModelRocker2Label2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 21, bit 0x200000: sets both switches of the second rocker, negated for the first.
     */
    private boolean onChangeViewModelRocker2Value(androidx.databinding.ObservableBoolean ViewModelRocker2Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 22, bit 0x400000: enables or disables both switches of the second rocker.
     */
    private boolean onChangeViewModelRocker2Enabled(androidx.databinding.ObservableBoolean ViewModelRocker2Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 23, bit 0x800000: shows or hides deviceEditorSwitch1 itself rather than a row.
     */
    private boolean onChangeViewModelHasSwitch1(androidx.databinding.ObservableBoolean ViewModelHasSwitch1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 24, bit 0x1000000: re-checks deviceEditorSwitch1. The switch's inverse listener feeds
     * this flag.
     */
    private boolean onChangeViewModelSwitchValue1(androidx.databinding.ObservableBoolean ViewModelSwitchValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 25, bit 0x2000000: relabels deviceEditorSwitch1.
     */
    private boolean onChangeViewModelSwitchLabel1(androidx.databinding.ObservableField<java.lang.String> ViewModelSwitchLabel1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 26, bit 0x4000000: enables or disables deviceEditorSwitch1.
     */
    private boolean onChangeViewModelSwitchEnabled1(androidx.databinding.ObservableBoolean ViewModelSwitchEnabled1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 27, bit 0x8000000: shows or hides deviceEditorSwitch2.
     */
    private boolean onChangeViewModelHasSwitch2(androidx.databinding.ObservableBoolean ViewModelHasSwitch2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 28, bit 0x10000000: re-checks deviceEditorSwitch2.
     */
    private boolean onChangeViewModelSwitchValue2(androidx.databinding.ObservableBoolean ViewModelSwitchValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 29, bit 0x20000000: relabels deviceEditorSwitch2.
     */
    private boolean onChangeViewModelSwitchLabel2(androidx.databinding.ObservableField<java.lang.String> ViewModelSwitchLabel2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 30, bit 0x40000000: enables or disables deviceEditorSwitch2.
     */
    private boolean onChangeViewModelSwitchEnabled2(androidx.databinding.ObservableBoolean ViewModelSwitchEnabled2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 31, bit 0x80000000: shows or hides deviceEditorSwitch3. This is the highest bit that
     * still fits in 32 bits.
     */
    private boolean onChangeViewModelHasSwitch3(androidx.databinding.ObservableBoolean ViewModelHasSwitch3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 32, bit 0x100000000: re-checks deviceEditorSwitch3. This bit needs the long word.
     */
    private boolean onChangeViewModelSwitchValue3(androidx.databinding.ObservableBoolean ViewModelSwitchValue3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 33, bit 0x200000000: relabels deviceEditorSwitch3.
     */
    private boolean onChangeViewModelSwitchLabel3(androidx.databinding.ObservableField<java.lang.String> ViewModelSwitchLabel3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 34, bit 0x400000000: enables or disables deviceEditorSwitch3.
     */
    private boolean onChangeViewModelSwitchEnabled3(androidx.databinding.ObservableBoolean ViewModelSwitchEnabled3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 35, bit 0x800000000: shows or hides the visual feedback switch.
     */
    private boolean onChangeViewModelHasVisualFeedbackSwitch(androidx.databinding.ObservableBoolean ViewModelHasVisualFeedbackSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 36, bit 0x1000000000: re-checks the visual feedback switch.
     */
    private boolean onChangeViewModelVisualFeedbackSwitchValue(androidx.databinding.ObservableBoolean ViewModelVisualFeedbackSwitchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 37, bit 0x2000000000 of word 0. This is the same number as flag 101's bit, but in the
     * other word, so mixing up the words would confuse the two flags.
     */
    private boolean onChangeViewModelVisualFeedbackSwitchLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelVisualFeedbackSwitchLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 38, bit 0x4000000000 of word 0. It has the same number as flag 102's bit in word 1 and
     * enables or disables the visual feedback switch.
     */
    private boolean onChangeViewModelVisualFeedbackSwitchEnabled(androidx.databinding.ObservableBoolean ViewModelVisualFeedbackSwitchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 39, bit 0x8000000000: shows or hides the motor activity section mboundView23.
     */
    private boolean onChangeViewModelHasMotorActivitySeekbar(androidx.databinding.ObservableBoolean ViewModelHasMotorActivitySeekbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 40, bit 0x10000000000: re-reads the motor value and, through the shared mask, its dummy
     * start.
     */
    private boolean onChangeViewModelMotorActivitySeekbarValue(androidx.databinding.ObservableInt ViewModelMotorActivitySeekbarValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 41, bit 0x20000000000: rewrites the motor value label.
     */
    private boolean onChangeViewModelMotorActivitySeekbarValueLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelMotorActivitySeekbarValueLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 42, bit 0x40000000000: rewrites the motor section title mboundView24.
     */
    private boolean onChangeViewModelMotorActivitySeekbarLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelMotorActivitySeekbarLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 43, bit 0x80000000000: re-reads the dummy start together with the motor value.
     */
    private boolean onChangeViewModelMotorActivitySeekbarDummyStartValue(androidx.databinding.ObservableInt ViewModelMotorActivitySeekbarDummyStartValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 44, bit 0x100000000000: enables or disables the motor seekbar.
     */
    private boolean onChangeViewModelMotorActivitySeekbarEnabled(androidx.databinding.ObservableBoolean ViewModelMotorActivitySeekbarEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 45, bit 0x200000000000: shows or hides the time limit section mboundView27.
     */
    private boolean onChangeViewModelHasTimeLimitStopSeekbar(androidx.databinding.ObservableBoolean ViewModelHasTimeLimitStopSeekbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 46, bit 0x400000000000: re-reads the time limit value and its dummy start.
     */
    private boolean onChangeViewModelTimeLimitStopSeekbarValue(androidx.databinding.ObservableInt ViewModelTimeLimitStopSeekbarValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 47, bit 0x800000000000: rewrites the time limit value label.
     */
    private boolean onChangeViewModelTimeLimitStopSeekbarValueLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeLimitStopSeekbarValueLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 48, bit 0x1000000000000: rewrites the time limit title mboundView28.
     */
    private boolean onChangeViewModelTimeLimitStopSeekbarLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeLimitStopSeekbarLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 49, bit 0x2000000000000: re-reads the time limit dummy start along with the value.
     */
    private boolean onChangeViewModelTimeLimitStopSeekbarDummyStartValue(androidx.databinding.ObservableInt ViewModelTimeLimitStopSeekbarDummyStartValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 50, bit 0x4000000000000: enables or disables the time limit seekbar.
     */
    private boolean onChangeViewModelTimeLimitStopSeekbarEnabled(androidx.databinding.ObservableBoolean ViewModelTimeLimitStopSeekbarEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 51, bit 0x8000000000000: shows or hides the temperature report switch.
     */
    private boolean onChangeViewModelHasTemperatureReportSwitch(androidx.databinding.ObservableBoolean ViewModelHasTemperatureReportSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 52, bit 0x10000000000000: re-checks the temperature report switch.
     */
    private boolean onChangeViewModelTemperatureReportSwitchValue(androidx.databinding.ObservableBoolean ViewModelTemperatureReportSwitchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 53, bit 0x20000000000000: relabels the temperature report switch.
     */
    private boolean onChangeViewModelTemperatureReportSwitchLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperatureReportSwitchLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 54, bit 0x40000000000000: enables or disables the temperature report switch.
     */
    private boolean onChangeViewModelTemperatureReportSwitchEnabled(androidx.databinding.ObservableBoolean ViewModelTemperatureReportSwitchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 55, bit 0x80000000000000: shows or hides the assistant switch.
     */
    private boolean onChangeViewModelHasAssistantSwitch(androidx.databinding.ObservableBoolean ViewModelHasAssistantSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 56, bit 0x100000000000000: re-checks the assistant switch.
     */
    private boolean onChangeViewModelAssistantSwitchValue(androidx.databinding.ObservableBoolean ViewModelAssistantSwitchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 57, bit 0x200000000000000: shows or hides the motion sensitivity section mboundView33.
     */
    private boolean onChangeViewModelHasMotionSensitivitySeekbar(androidx.databinding.ObservableBoolean ViewModelHasMotionSensitivitySeekbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 58, bit 0x400000000000000: re-reads the sensitivity value and its dummy start.
     */
    private boolean onChangeViewModelMotionSensitivitySeekbarValue(androidx.databinding.ObservableInt ViewModelMotionSensitivitySeekbarValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 59, bit 0x800000000000000: re-reads the sensitivity dummy start with the value.
     */
    private boolean onChangeViewModelMotionSensitivitySeekbarDummyStartValue(androidx.databinding.ObservableInt ViewModelMotionSensitivitySeekbarDummyStartValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 60, bit 0x1000000000000000: becomes the sensitivity bar's tick start.
     */
    private boolean onChangeViewModelMotionSensitivitySeekbarMin(androidx.databinding.ObservableInt ViewModelMotionSensitivitySeekbarMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 61, bit 0x2000000000000000: becomes the sensitivity bar's tick end.
     */
    private boolean onChangeViewModelMotionSensitivitySeekbarMax(androidx.databinding.ObservableInt ViewModelMotionSensitivitySeekbarMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 62, bit 0x4000000000000000: rewrites the sensitivity title mboundView34.
     */
    private boolean onChangeViewModelMotionSensitivitySeekbarLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelMotionSensitivitySeekbarLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 63, bit 0x8000000000000000, the sign bit. It still works because every mask test
     * compares with != 0 rather than > 0.
     */
    private boolean onChangeViewModelMotionSensitivitySeekbarEnabled(androidx.databinding.ObservableBoolean ViewModelMotionSensitivitySeekbarEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 64, bit 0x1 of word 1: shows or hides the motion invert section mboundView36.
     */
    private boolean onChangeViewModelHasMotionInvertSwitch(androidx.databinding.ObservableBoolean ViewModelHasMotionInvertSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 65, bit 0x2: sets both invert buttons, Default checked for false and Invert checked for
     * true.
     */
    private boolean onChangeViewModelMotionInvertSwitchValue(androidx.databinding.ObservableBoolean ViewModelMotionInvertSwitchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 66, bit 0x4: rewrites the invert title mboundView37.
     */
    private boolean onChangeViewModelMotionInvertSwitchLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelMotionInvertSwitchLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 67, bit 0x8: relabels the Default button.
     */
    private boolean onChangeViewModelMotionInvertSwitchVal1Label(androidx.databinding.ObservableField<java.lang.String> ViewModelMotionInvertSwitchVal1Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 68, bit 0x10: relabels the Invert button.
     */
    private boolean onChangeViewModelMotionInvertSwitchVal2Label(androidx.databinding.ObservableField<java.lang.String> ViewModelMotionInvertSwitchVal2Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 69, bit 0x20: enables or disables both invert buttons.
     */
    private boolean onChangeViewModelMotionInvertSwitchEnabled(androidx.databinding.ObservableBoolean ViewModelMotionInvertSwitchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 70, bit 0x40: shows or hides the range bar section mboundView40.
     */
    private boolean onChangeViewModelHasRangeBar(androidx.databinding.ObservableBoolean ViewModelHasRangeBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 71, bit 0x80: rewrites the range bar title mboundView41.
     */
    private boolean onChangeViewModelRangeBarLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelRangeBarLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 72, bit 0x100: becomes rangebar's tick start.
     */
    private boolean onChangeViewModelRangeBarMin(androidx.databinding.ObservableInt ViewModelRangeBarMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 73, bit 0x200: becomes rangebar's tick end.
     */
    private boolean onChangeViewModelRangeBarMax(androidx.databinding.ObservableInt ViewModelRangeBarMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 74, bit 0x400: becomes rangebar's tick interval.
     */
    private boolean onChangeViewModelRangeBarStep(androidx.databinding.ObservableInt ViewModelRangeBarStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 75, bit 0x800: re-reads both ends through the shared 0x1800 mask.
     */
    private boolean onChangeViewModelRangeBarStartValue(androidx.databinding.ObservableInt ViewModelRangeBarStartValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 76, bit 0x1000: re-reads both ends through the same mask.
     */
    private boolean onChangeViewModelRangeBarEndValue(androidx.databinding.ObservableInt ViewModelRangeBarEndValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 77, bit 0x2000: shows or hides the shutter section mboundView43.
     */
    private boolean onChangeViewModelHasRangeBarShutter(androidx.databinding.ObservableBoolean ViewModelHasRangeBarShutter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 78, bit 0x4000: rewrites the shutter title mboundView44.
     */
    private boolean onChangeViewModelRangeBarLabelShutter(androidx.databinding.ObservableField<java.lang.String> ViewModelRangeBarLabelShutter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 79, bit 0x8000: becomes rangebarShutter's tick start.
     */
    private boolean onChangeViewModelRangeBarMinShutter(androidx.databinding.ObservableInt ViewModelRangeBarMinShutter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 80, bit 0x10000: becomes rangebarShutter's tick end.
     */
    private boolean onChangeViewModelRangeBarMaxShutter(androidx.databinding.ObservableInt ViewModelRangeBarMaxShutter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 81, bit 0x20000: becomes rangebarShutter's tick interval.
     */
    private boolean onChangeViewModelRangeBarStepShutter(androidx.databinding.ObservableInt ViewModelRangeBarStepShutter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 82, bit 0x40000: re-reads the shutter value and its dummy start.
     */
    private boolean onChangeViewModelShutterDurationRangebarValue(androidx.databinding.ObservableInt ViewModelShutterDurationRangebarValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 83, bit 0x80000: re-reads the shutter dummy start with the value.
     */
    private boolean onChangeViewModelShutterDurationRangebarDummyStartValue(androidx.databinding.ObservableInt ViewModelShutterDurationRangebarDummyStartValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 84, bit 0x100000: shows or hides deviceEditorSingleChoice.
     */
    private boolean onChangeViewModelHasSingleChoice(androidx.databinding.ObservableBoolean ViewModelHasSingleChoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 85, bit 0x200000: rewrites mboundView47.
     */
    private boolean onChangeViewModelSingleChoiceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleChoiceLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 86, bit 0x400000: rewrites mboundView48.
     */
    private boolean onChangeViewModelSingleChoiceValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleChoiceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 87, bit 0x800000: shows or hides deviceEditorSingleChoice2.
     */
    private boolean onChangeViewModelHasSingleChoice2(androidx.databinding.ObservableBoolean ViewModelHasSingleChoice2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 88, bit 0x1000000: rewrites mboundView50.
     */
    private boolean onChangeViewModelSingleChoice2Label(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleChoice2Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 89, bit 0x2000000: rewrites mboundView51.
     */
    private boolean onChangeViewModelSingleChoice2Value(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleChoice2Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 90, bit 0x4000000: shows or hides deviceEditorMultiChoice.
     */
    private boolean onChangeViewModelHasMultiChoice(androidx.databinding.ObservableBoolean ViewModelHasMultiChoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 91, bit 0x8000000: rewrites mboundView53.
     */
    private boolean onChangeViewModelMultiChoiceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiChoiceLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 92, bit 0x10000000: rewrites mboundView54.
     */
    private boolean onChangeViewModelMultiChoiceValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiChoiceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 93, bit 0x20000000: shows or hides the calibration section mboundView55.
     */
    private boolean onChangeViewModelHasMotionCalibrationButton(androidx.databinding.ObservableBoolean ViewModelHasMotionCalibrationButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 94, bit 0x40000000: enables or disables the calibration button.
     */
    private boolean onChangeViewModelMotionCalibrationButtonEnabled(androidx.databinding.ObservableBoolean ViewModelMotionCalibrationButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 95, bit 0x80000000: retitles the calibration button.
     */
    private boolean onChangeViewModelMotionCalibrationButtonTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMotionCalibrationButtonTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 96, bit 0x100000000: rewrites mboundView56.
     */
    private boolean onChangeViewModelMotionCalibrationLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelMotionCalibrationLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 97, bit 0x200000000: shows or hides mboundView57.
     */
    private boolean onChangeViewModelMotionCalibrationCalibrated(androidx.databinding.ObservableBoolean ViewModelMotionCalibrationCalibrated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 98, bit 0x400000000: rewrites mboundView57's text without changing its visibility.
     */
    private boolean onChangeViewModelMotionCalibrationCalibratedLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelMotionCalibrationCalibratedLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 99, bit 0x800000000: shows or hides mboundView59 and with it the merged rocker rows.
     */
    private boolean onChangeViewModelHasRemoteControl(androidx.databinding.ObservableBoolean ViewModelHasRemoteControl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 100, bit 0x1000000000: re-checks the show events switch. This is the highest bit any
     * handler sets.
     */
    private boolean onChangeViewModelShowEvents(androidx.databinding.ObservableBoolean ViewModelShowEvents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Does all view work in one pass. It snapshots the dirty words, re-reads each field whose mask
     * hits, registers what it read under that field's slot, and then writes only the views whose
     * masks hit.
     */
    @Override
    protected void executeBindings() {
        // The snapshot lets every view call below run without holding the lock.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            // Both words are copied and cleared under the lock; a change arriving during this pass
            // sets its bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so the whole pass uses one model; a setViewModel call during the
        // pass comes back through flag 101.
        de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
        // Read only to reach its position field and to install it as the spinner's listener. It
        // has no slot of its own.
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelZoneListener = null;
        androidx.databinding.ObservableBoolean viewModelError = null;
        // Locals start at the values that a missing model or field yields: false, 0 or null.
        boolean viewModelErrorGet = false;
        // These ints receive View.VISIBLE (0) or View.GONE (8). Each is assigned and used only
        // under the same mask.
        int viewModelErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelEmptyZoneError = null;
        boolean viewModelEmptyZoneErrorGet = false;
        java.lang.String viewModelEmptyZoneErrorDeviceEditorNewZoneTextAndroidStringDeviceEditorNameErrorJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableBoolean viewModelNameValid = null;
        boolean viewModelNameValidGet = false;
        java.lang.String viewModelNameValidJavaLangObjectNullDeviceEditorNameAndroidStringDeviceEditorNameError = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        androidx.databinding.ObservableInt viewModelZoneListenerPosition = null;
        int viewModelZoneListenerPositionGet = 0;
        androidx.databinding.ObservableBoolean viewModelNewZoneEntryVisible = null;
        boolean viewModelNewZoneEntryVisibleGet = false;
        int viewModelNewZoneEntryVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewZone = null;
        java.lang.String viewModelNewZoneGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelDashboards = null;
        android.text.Spanned viewModelDashboardsGet = null;
        androidx.databinding.ObservableBoolean viewModelHasURL = null;
        boolean viewModelHasURLGet = false;
        int viewModelHasURLViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        androidx.databinding.ObservableBoolean viewModelHasRocker = null;
        boolean viewModelHasRockerGet = false;
        int viewModelHasRockerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRockerLabel = null;
        java.lang.String viewModelRockerLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRockerLabel1 = null;
        java.lang.String viewModelRockerLabel1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRockerLabel2 = null;
        java.lang.String viewModelRockerLabel2Get = null;
        androidx.databinding.ObservableBoolean viewModelRockerValue = null;
        boolean viewModelRockerValueGet = false;
        // The Not locals hold negated values for the first button of each two-button pair.
        boolean viewModelRockerValueNot = false;
        androidx.databinding.ObservableBoolean viewModelRockerEnabled = null;
        boolean viewModelRockerEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelHasRocker2 = null;
        boolean viewModelHasRocker2Get = false;
        int viewModelHasRocker2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRocker2Label = null;
        java.lang.String viewModelRocker2LabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRocker2Label1 = null;
        java.lang.String viewModelRocker2Label1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRocker2Label2 = null;
        java.lang.String viewModelRocker2Label2Get = null;
        androidx.databinding.ObservableBoolean viewModelRocker2Value = null;
        boolean viewModelRocker2ValueGet = false;
        boolean viewModelRocker2ValueNot = false;
        androidx.databinding.ObservableBoolean viewModelRocker2Enabled = null;
        boolean viewModelRocker2EnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelHasSwitch1 = null;
        boolean viewModelHasSwitch1Get = false;
        int viewModelHasSwitch1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSwitchValue1 = null;
        boolean viewModelSwitchValue1Get = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSwitchLabel1 = null;
        java.lang.String viewModelSwitchLabel1Get = null;
        androidx.databinding.ObservableBoolean viewModelSwitchEnabled1 = null;
        boolean viewModelSwitchEnabled1Get = false;
        androidx.databinding.ObservableBoolean viewModelHasSwitch2 = null;
        boolean viewModelHasSwitch2Get = false;
        int viewModelHasSwitch2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSwitchValue2 = null;
        boolean viewModelSwitchValue2Get = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSwitchLabel2 = null;
        java.lang.String viewModelSwitchLabel2Get = null;
        androidx.databinding.ObservableBoolean viewModelSwitchEnabled2 = null;
        boolean viewModelSwitchEnabled2Get = false;
        androidx.databinding.ObservableBoolean viewModelHasSwitch3 = null;
        boolean viewModelHasSwitch3Get = false;
        int viewModelHasSwitch3ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSwitchValue3 = null;
        boolean viewModelSwitchValue3Get = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSwitchLabel3 = null;
        java.lang.String viewModelSwitchLabel3Get = null;
        androidx.databinding.ObservableBoolean viewModelSwitchEnabled3 = null;
        boolean viewModelSwitchEnabled3Get = false;
        androidx.databinding.ObservableBoolean viewModelHasVisualFeedbackSwitch = null;
        boolean viewModelHasVisualFeedbackSwitchGet = false;
        int viewModelHasVisualFeedbackSwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelVisualFeedbackSwitchValue = null;
        boolean viewModelVisualFeedbackSwitchValueGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVisualFeedbackSwitchLabel = null;
        java.lang.String viewModelVisualFeedbackSwitchLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelVisualFeedbackSwitchEnabled = null;
        boolean viewModelVisualFeedbackSwitchEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelHasMotorActivitySeekbar = null;
        boolean viewModelHasMotorActivitySeekbarGet = false;
        int viewModelHasMotorActivitySeekbarViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelMotorActivitySeekbarValue = null;
        int viewModelMotorActivitySeekbarValueGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotorActivitySeekbarValueLabel = null;
        java.lang.String viewModelMotorActivitySeekbarValueLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotorActivitySeekbarLabel = null;
        java.lang.String viewModelMotorActivitySeekbarLabelGet = null;
        androidx.databinding.ObservableInt viewModelMotorActivitySeekbarDummyStartValue = null;
        int viewModelMotorActivitySeekbarDummyStartValueGet = 0;
        androidx.databinding.ObservableBoolean viewModelMotorActivitySeekbarEnabled = null;
        boolean viewModelMotorActivitySeekbarEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelHasTimeLimitStopSeekbar = null;
        boolean viewModelHasTimeLimitStopSeekbarGet = false;
        int viewModelHasTimeLimitStopSeekbarViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelTimeLimitStopSeekbarValue = null;
        int viewModelTimeLimitStopSeekbarValueGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeLimitStopSeekbarValueLabel = null;
        java.lang.String viewModelTimeLimitStopSeekbarValueLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeLimitStopSeekbarLabel = null;
        java.lang.String viewModelTimeLimitStopSeekbarLabelGet = null;
        androidx.databinding.ObservableInt viewModelTimeLimitStopSeekbarDummyStartValue = null;
        int viewModelTimeLimitStopSeekbarDummyStartValueGet = 0;
        androidx.databinding.ObservableBoolean viewModelTimeLimitStopSeekbarEnabled = null;
        boolean viewModelTimeLimitStopSeekbarEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelHasTemperatureReportSwitch = null;
        boolean viewModelHasTemperatureReportSwitchGet = false;
        int viewModelHasTemperatureReportSwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelTemperatureReportSwitchValue = null;
        boolean viewModelTemperatureReportSwitchValueGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureReportSwitchLabel = null;
        java.lang.String viewModelTemperatureReportSwitchLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelTemperatureReportSwitchEnabled = null;
        boolean viewModelTemperatureReportSwitchEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelHasAssistantSwitch = null;
        boolean viewModelHasAssistantSwitchGet = false;
        int viewModelHasAssistantSwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelAssistantSwitchValue = null;
        boolean viewModelAssistantSwitchValueGet = false;
        androidx.databinding.ObservableBoolean viewModelHasMotionSensitivitySeekbar = null;
        boolean viewModelHasMotionSensitivitySeekbarGet = false;
        int viewModelHasMotionSensitivitySeekbarViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelMotionSensitivitySeekbarValue = null;
        int viewModelMotionSensitivitySeekbarValueGet = 0;
        androidx.databinding.ObservableInt viewModelMotionSensitivitySeekbarDummyStartValue = null;
        int viewModelMotionSensitivitySeekbarDummyStartValueGet = 0;
        androidx.databinding.ObservableInt viewModelMotionSensitivitySeekbarMin = null;
        int viewModelMotionSensitivitySeekbarMinGet = 0;
        androidx.databinding.ObservableInt viewModelMotionSensitivitySeekbarMax = null;
        int viewModelMotionSensitivitySeekbarMaxGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotionSensitivitySeekbarLabel = null;
        java.lang.String viewModelMotionSensitivitySeekbarLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelMotionSensitivitySeekbarEnabled = null;
        boolean viewModelMotionSensitivitySeekbarEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelHasMotionInvertSwitch = null;
        boolean viewModelHasMotionInvertSwitchGet = false;
        int viewModelHasMotionInvertSwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelMotionInvertSwitchValue = null;
        boolean viewModelMotionInvertSwitchValueGet = false;
        boolean viewModelMotionInvertSwitchValueNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotionInvertSwitchLabel = null;
        java.lang.String viewModelMotionInvertSwitchLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotionInvertSwitchVal1Label = null;
        java.lang.String viewModelMotionInvertSwitchVal1LabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotionInvertSwitchVal2Label = null;
        java.lang.String viewModelMotionInvertSwitchVal2LabelGet = null;
        androidx.databinding.ObservableBoolean viewModelMotionInvertSwitchEnabled = null;
        boolean viewModelMotionInvertSwitchEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelHasRangeBar = null;
        boolean viewModelHasRangeBarGet = false;
        int viewModelHasRangeBarViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRangeBarLabel = null;
        java.lang.String viewModelRangeBarLabelGet = null;
        androidx.databinding.ObservableInt viewModelRangeBarMin = null;
        int viewModelRangeBarMinGet = 0;
        androidx.databinding.ObservableInt viewModelRangeBarMax = null;
        int viewModelRangeBarMaxGet = 0;
        androidx.databinding.ObservableInt viewModelRangeBarStep = null;
        int viewModelRangeBarStepGet = 0;
        androidx.databinding.ObservableInt viewModelRangeBarStartValue = null;
        int viewModelRangeBarStartValueGet = 0;
        androidx.databinding.ObservableInt viewModelRangeBarEndValue = null;
        int viewModelRangeBarEndValueGet = 0;
        androidx.databinding.ObservableBoolean viewModelHasRangeBarShutter = null;
        boolean viewModelHasRangeBarShutterGet = false;
        int viewModelHasRangeBarShutterViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRangeBarLabelShutter = null;
        java.lang.String viewModelRangeBarLabelShutterGet = null;
        androidx.databinding.ObservableInt viewModelRangeBarMinShutter = null;
        int viewModelRangeBarMinShutterGet = 0;
        androidx.databinding.ObservableInt viewModelRangeBarMaxShutter = null;
        int viewModelRangeBarMaxShutterGet = 0;
        androidx.databinding.ObservableInt viewModelRangeBarStepShutter = null;
        int viewModelRangeBarStepShutterGet = 0;
        androidx.databinding.ObservableInt viewModelShutterDurationRangebarValue = null;
        int viewModelShutterDurationRangebarValueGet = 0;
        androidx.databinding.ObservableInt viewModelShutterDurationRangebarDummyStartValue = null;
        int viewModelShutterDurationRangebarDummyStartValueGet = 0;
        androidx.databinding.ObservableBoolean viewModelHasSingleChoice = null;
        boolean viewModelHasSingleChoiceGet = false;
        int viewModelHasSingleChoiceViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSingleChoiceLabel = null;
        java.lang.String viewModelSingleChoiceLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSingleChoiceValue = null;
        java.lang.String viewModelSingleChoiceValueGet = null;
        androidx.databinding.ObservableBoolean viewModelHasSingleChoice2 = null;
        boolean viewModelHasSingleChoice2Get = false;
        int viewModelHasSingleChoice2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSingleChoice2Label = null;
        java.lang.String viewModelSingleChoice2LabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSingleChoice2Value = null;
        java.lang.String viewModelSingleChoice2ValueGet = null;
        androidx.databinding.ObservableBoolean viewModelHasMultiChoice = null;
        boolean viewModelHasMultiChoiceGet = false;
        int viewModelHasMultiChoiceViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiChoiceLabel = null;
        java.lang.String viewModelMultiChoiceLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMultiChoiceValue = null;
        java.lang.String viewModelMultiChoiceValueGet = null;
        androidx.databinding.ObservableBoolean viewModelHasMotionCalibrationButton = null;
        boolean viewModelHasMotionCalibrationButtonGet = false;
        int viewModelHasMotionCalibrationButtonViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelMotionCalibrationButtonEnabled = null;
        boolean viewModelMotionCalibrationButtonEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotionCalibrationButtonTitle = null;
        java.lang.String viewModelMotionCalibrationButtonTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotionCalibrationLabel = null;
        java.lang.String viewModelMotionCalibrationLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelMotionCalibrationCalibrated = null;
        boolean viewModelMotionCalibrationCalibratedGet = false;
        int viewModelMotionCalibrationCalibratedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMotionCalibrationCalibratedLabel = null;
        java.lang.String viewModelMotionCalibrationCalibratedLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelHasRemoteControl = null;
        boolean viewModelHasRemoteControlGet = false;
        int viewModelHasRemoteControlViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowEvents = null;
        boolean viewModelShowEventsGet = false;

        // 0xffffffffffffffff covers all of word 0 and 0x7fffffffff covers bits 0 to 38 of word 1,
        // that is flags 64 to 102. With neither set, the whole read phase is skipped.
        if ((dirtyFlags & 0xffffffffffffffffL) != 0 || (dirtyFlags_1 & 0x7fffffffffL) != 0) {

            // Each read block tests its own bit plus 0x6000000000, which is flags 101 and 102. For
            // example, after invalidateAll word 1 is 0x4000000000, so this block runs even though
            // bit 0x1 is clear.
            if ((dirtyFlags & 0x1L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    // A null model leaves viewModelError null, and registering null only drops the
                    // old registration.
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    // updateRegistration ties slot 0 to this object. If the object differs from
                    // the last one, the old listener is removed, so a replaced ObservableBoolean
                    // stops being observed.
                    updateRegistration(0, viewModelError);


                    // A null field keeps the default false, which maps to GONE; error true maps to
                    // VISIBLE.
                    if (viewModelError != null) {
                        // read viewModel.error.get()
                        viewModelErrorGet = viewModelError.get();
                    }


                    // read viewModel.error.get() ? View.VISIBLE : View.GONE
                    viewModelErrorViewVISIBLEViewGONE = ((viewModelErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The string resource is looked up only when emptyZoneError is true; false yields
            // null, which clears the field's error.
            if ((dirtyFlags & 0x2L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyZoneError
                        viewModelEmptyZoneError = viewModel.emptyZoneError;
                    }
                    updateRegistration(1, viewModelEmptyZoneError);


                    if (viewModelEmptyZoneError != null) {
                        // read viewModel.emptyZoneError.get()
                        viewModelEmptyZoneErrorGet = viewModelEmptyZoneError.get();
                    }


                    // read viewModel.emptyZoneError.get() ? @string/device_editor_name_error : null
                    viewModelEmptyZoneErrorDeviceEditorNewZoneTextAndroidStringDeviceEditorNameErrorJavaLangObjectNull = ((viewModelEmptyZoneErrorGet) ? (deviceEditorNewZoneText.getResources().getString(R.string.device_editor_name_error)) : (null));
            }

            // The String is passed to setText unchanged, null included.
            if ((dirtyFlags & 0x4L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }

            // The sense is inverted: true yields null, meaning no error, and false yields the
            // error string. A missing model also reads false, so the error shows.
            if ((dirtyFlags & 0x8L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameValid
                        viewModelNameValid = viewModel.nameValid;
                    }
                    updateRegistration(3, viewModelNameValid);


                    if (viewModelNameValid != null) {
                        // read viewModel.nameValid.get()
                        viewModelNameValidGet = viewModelNameValid.get();
                    }


                    // read viewModel.nameValid.get() ? null : @string/device_editor_name_error
                    viewModelNameValidJavaLangObjectNullDeviceEditorNameAndroidStringDeviceEditorNameError = ((viewModelNameValidGet) ? (null) : (deviceEditorName.getResources().getString(R.string.device_editor_name_error)));
            }

            // The Drawable goes to loadImage even when it is null.
            if ((dirtyFlags & 0x10L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    updateRegistration(4, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
            }

            // The read takes two hops, from the model to its SpinnerSelection and then to the
            // position field. A null at either hop registers null at slot 5 and selects position
            // 0.
            if ((dirtyFlags & 0x20L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zoneListener
                        viewModelZoneListener = viewModel.zoneListener;
                    }


                    if (viewModelZoneListener != null) {
                        // read viewModel.zoneListener.position
                        viewModelZoneListenerPosition = viewModelZoneListener.position;
                    }
                    // Registers the nested field, so a position change inside the SpinnerSelection
                    // alone reselects through flag 5.
                    updateRegistration(5, viewModelZoneListenerPosition);


                    if (viewModelZoneListenerPosition != null) {
                        // read viewModel.zoneListener.position.get()
                        viewModelZoneListenerPositionGet = viewModelZoneListenerPosition.get();
                    }
            }

            // Controls whether the new zone entry row is shown; false or a missing field gives
            // GONE.
            if ((dirtyFlags & 0x40L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newZoneEntryVisible
                        viewModelNewZoneEntryVisible = viewModel.newZoneEntryVisible;
                    }
                    updateRegistration(6, viewModelNewZoneEntryVisible);


                    if (viewModelNewZoneEntryVisible != null) {
                        // read viewModel.newZoneEntryVisible.get()
                        viewModelNewZoneEntryVisibleGet = viewModelNewZoneEntryVisible.get();
                    }


                    // read viewModel.newZoneEntryVisible.get() ? View.VISIBLE : View.GONE
                    viewModelNewZoneEntryVisibleViewVISIBLEViewGONE = ((viewModelNewZoneEntryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The new zone text, also written by its watcher.
            if ((dirtyFlags & 0x80L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newZone
                        viewModelNewZone = viewModel.newZone;
                    }
                    updateRegistration(7, viewModelNewZone);


                    if (viewModelNewZone != null) {
                        // read viewModel.newZone.get()
                        viewModelNewZoneGet = viewModelNewZone.get();
                    }
            }

            // Dashboards come as a Spanned, so setText keeps their styling.
            if ((dirtyFlags & 0x100L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dashboards
                        viewModelDashboards = viewModel.dashboards;
                    }
                    updateRegistration(8, viewModelDashboards);


                    if (viewModelDashboards != null) {
                        // read viewModel.dashboards.get()
                        viewModelDashboardsGet = viewModelDashboards.get();
                    }
            }

            // hasURL decides only the row's visibility; the URL text is read in its own block.
            if ((dirtyFlags & 0x200L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasURL
                        viewModelHasURL = viewModel.hasURL;
                    }
                    updateRegistration(9, viewModelHasURL);


                    if (viewModelHasURL != null) {
                        // read viewModel.hasURL.get()
                        viewModelHasURLGet = viewModelHasURL.get();
                    }


                    // read viewModel.hasURL.get() ? View.VISIBLE : View.GONE
                    viewModelHasURLViewVISIBLEViewGONE = ((viewModelHasURLGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The URL text, written back by its watcher.
            if ((dirtyFlags & 0x400L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.url;
                    }
                    updateRegistration(10, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
            }

            // hasRocker hides the whole first rocker row.
            if ((dirtyFlags & 0x800L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRocker
                        viewModelHasRocker = viewModel.hasRocker;
                    }
                    updateRegistration(11, viewModelHasRocker);


                    if (viewModelHasRocker != null) {
                        // read viewModel.hasRocker.get()
                        viewModelHasRockerGet = viewModelHasRocker.get();
                    }


                    // read viewModel.hasRocker.get() ? View.VISIBLE : View.GONE
                    viewModelHasRockerViewVISIBLEViewGONE = ((viewModelHasRockerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The row title, separate from the two switch labels.
            if ((dirtyFlags & 0x1000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rockerLabel
                        viewModelRockerLabel = viewModel.rockerLabel;
                    }
                    updateRegistration(12, viewModelRockerLabel);


                    if (viewModelRockerLabel != null) {
                        // read viewModel.rockerLabel.get()
                        viewModelRockerLabelGet = viewModelRockerLabel.get();
                    }
            }

            // The label of the button checked for a false rockerValue.
            if ((dirtyFlags & 0x2000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rockerLabel1
                        viewModelRockerLabel1 = viewModel.rockerLabel1;
                    }
                    updateRegistration(13, viewModelRockerLabel1);


                    if (viewModelRockerLabel1 != null) {
                        // read viewModel.rockerLabel1.get()
                        viewModelRockerLabel1Get = viewModelRockerLabel1.get();
                    }
            }

            // The label of the button checked for a true rockerValue.
            if ((dirtyFlags & 0x4000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rockerLabel2
                        viewModelRockerLabel2 = viewModel.rockerLabel2;
                    }
                    updateRegistration(14, viewModelRockerLabel2);


                    if (viewModelRockerLabel2 != null) {
                        // read viewModel.rockerLabel2.get()
                        viewModelRockerLabel2Get = viewModelRockerLabel2.get();
                    }
            }

            // Both the value and its negation are kept; for example, rockerValue true gives Not
            // false, so the first switch is unchecked and the second is checked.
            if ((dirtyFlags & 0x8000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rockerValue
                        viewModelRockerValue = viewModel.rockerValue;
                    }
                    updateRegistration(15, viewModelRockerValue);


                    if (viewModelRockerValue != null) {
                        // read viewModel.rockerValue.get()
                        viewModelRockerValueGet = viewModelRockerValue.get();
                    }


                    // read !viewModel.rockerValue.get()
                    viewModelRockerValueNot = !viewModelRockerValueGet;
            }

            // One enabled flag is shared by both rocker buttons.
            if ((dirtyFlags & 0x10000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rockerEnabled
                        viewModelRockerEnabled = viewModel.rockerEnabled;
                    }
                    updateRegistration(16, viewModelRockerEnabled);


                    if (viewModelRockerEnabled != null) {
                        // read viewModel.rockerEnabled.get()
                        viewModelRockerEnabledGet = viewModelRockerEnabled.get();
                    }
            }

            // hasRocker2 hides the second rocker row as a whole.
            if ((dirtyFlags & 0x20000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRocker2
                        viewModelHasRocker2 = viewModel.hasRocker2;
                    }
                    updateRegistration(17, viewModelHasRocker2);


                    if (viewModelHasRocker2 != null) {
                        // read viewModel.hasRocker2.get()
                        viewModelHasRocker2Get = viewModelHasRocker2.get();
                    }


                    // read viewModel.hasRocker2.get() ? View.VISIBLE : View.GONE
                    viewModelHasRocker2ViewVISIBLEViewGONE = ((viewModelHasRocker2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Title of the second rocker row.
            if ((dirtyFlags & 0x40000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rocker2Label
                        viewModelRocker2Label = viewModel.rocker2Label;
                    }
                    updateRegistration(18, viewModelRocker2Label);


                    if (viewModelRocker2Label != null) {
                        // read viewModel.rocker2Label.get()
                        viewModelRocker2LabelGet = viewModelRocker2Label.get();
                    }
            }

            // Label of its false-side button.
            if ((dirtyFlags & 0x80000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rocker2Label1
                        viewModelRocker2Label1 = viewModel.rocker2Label1;
                    }
                    updateRegistration(19, viewModelRocker2Label1);


                    if (viewModelRocker2Label1 != null) {
                        // read viewModel.rocker2Label1.get()
                        viewModelRocker2Label1Get = viewModelRocker2Label1.get();
                    }
            }

            // Label of its true-side button.
            if ((dirtyFlags & 0x100000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rocker2Label2
                        viewModelRocker2Label2 = viewModel.rocker2Label2;
                    }
                    updateRegistration(20, viewModelRocker2Label2);


                    if (viewModelRocker2Label2 != null) {
                        // read viewModel.rocker2Label2.get()
                        viewModelRocker2Label2Get = viewModelRocker2Label2.get();
                    }
            }

            // The same negation scheme as the first rocker: the first button shows !rocker2Value.
            if ((dirtyFlags & 0x200000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rocker2Value
                        viewModelRocker2Value = viewModel.rocker2Value;
                    }
                    updateRegistration(21, viewModelRocker2Value);


                    if (viewModelRocker2Value != null) {
                        // read viewModel.rocker2Value.get()
                        viewModelRocker2ValueGet = viewModelRocker2Value.get();
                    }


                    // read !viewModel.rocker2Value.get()
                    viewModelRocker2ValueNot = !viewModelRocker2ValueGet;
            }

            // Shared enabled state of both second-rocker buttons.
            if ((dirtyFlags & 0x400000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rocker2Enabled
                        viewModelRocker2Enabled = viewModel.rocker2Enabled;
                    }
                    updateRegistration(22, viewModelRocker2Enabled);


                    if (viewModelRocker2Enabled != null) {
                        // read viewModel.rocker2Enabled.get()
                        viewModelRocker2EnabledGet = viewModelRocker2Enabled.get();
                    }
            }

            // Unlike the rockers, switch 1 has no row; this flag sets the switch's own visibility.
            if ((dirtyFlags & 0x800000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSwitch1
                        viewModelHasSwitch1 = viewModel.hasSwitch1;
                    }
                    updateRegistration(23, viewModelHasSwitch1);


                    if (viewModelHasSwitch1 != null) {
                        // read viewModel.hasSwitch1.get()
                        viewModelHasSwitch1Get = viewModelHasSwitch1.get();
                    }


                    // read viewModel.hasSwitch1.get() ? View.VISIBLE : View.GONE
                    viewModelHasSwitch1ViewVISIBLEViewGONE = ((viewModelHasSwitch1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Its checked state, which the inverse listener also writes.
            if ((dirtyFlags & 0x1000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchValue1
                        viewModelSwitchValue1 = viewModel.switchValue1;
                    }
                    updateRegistration(24, viewModelSwitchValue1);


                    if (viewModelSwitchValue1 != null) {
                        // read viewModel.switchValue1.get()
                        viewModelSwitchValue1Get = viewModelSwitchValue1.get();
                    }
            }

            // The label shown on the switch itself.
            if ((dirtyFlags & 0x2000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchLabel1
                        viewModelSwitchLabel1 = viewModel.switchLabel1;
                    }
                    updateRegistration(25, viewModelSwitchLabel1);


                    if (viewModelSwitchLabel1 != null) {
                        // read viewModel.switchLabel1.get()
                        viewModelSwitchLabel1Get = viewModelSwitchLabel1.get();
                    }
            }

            // Enabled state of switch 1.
            if ((dirtyFlags & 0x4000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchEnabled1
                        viewModelSwitchEnabled1 = viewModel.switchEnabled1;
                    }
                    updateRegistration(26, viewModelSwitchEnabled1);


                    if (viewModelSwitchEnabled1 != null) {
                        // read viewModel.switchEnabled1.get()
                        viewModelSwitchEnabled1Get = viewModelSwitchEnabled1.get();
                    }
            }

            // Visibility of switch 2 itself.
            if ((dirtyFlags & 0x8000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSwitch2
                        viewModelHasSwitch2 = viewModel.hasSwitch2;
                    }
                    updateRegistration(27, viewModelHasSwitch2);


                    if (viewModelHasSwitch2 != null) {
                        // read viewModel.hasSwitch2.get()
                        viewModelHasSwitch2Get = viewModelHasSwitch2.get();
                    }


                    // read viewModel.hasSwitch2.get() ? View.VISIBLE : View.GONE
                    viewModelHasSwitch2ViewVISIBLEViewGONE = ((viewModelHasSwitch2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Checked state of switch 2, which its inverse listener also writes.
            if ((dirtyFlags & 0x10000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchValue2
                        viewModelSwitchValue2 = viewModel.switchValue2;
                    }
                    updateRegistration(28, viewModelSwitchValue2);


                    if (viewModelSwitchValue2 != null) {
                        // read viewModel.switchValue2.get()
                        viewModelSwitchValue2Get = viewModelSwitchValue2.get();
                    }
            }

            // Label of switch 2.
            if ((dirtyFlags & 0x20000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchLabel2
                        viewModelSwitchLabel2 = viewModel.switchLabel2;
                    }
                    updateRegistration(29, viewModelSwitchLabel2);


                    if (viewModelSwitchLabel2 != null) {
                        // read viewModel.switchLabel2.get()
                        viewModelSwitchLabel2Get = viewModelSwitchLabel2.get();
                    }
            }

            // Enabled state of switch 2.
            if ((dirtyFlags & 0x40000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchEnabled2
                        viewModelSwitchEnabled2 = viewModel.switchEnabled2;
                    }
                    updateRegistration(30, viewModelSwitchEnabled2);


                    if (viewModelSwitchEnabled2 != null) {
                        // read viewModel.switchEnabled2.get()
                        viewModelSwitchEnabled2Get = viewModelSwitchEnabled2.get();
                    }
            }

            // Visibility of switch 3 itself.
            if ((dirtyFlags & 0x80000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSwitch3
                        viewModelHasSwitch3 = viewModel.hasSwitch3;
                    }
                    updateRegistration(31, viewModelHasSwitch3);


                    if (viewModelHasSwitch3 != null) {
                        // read viewModel.hasSwitch3.get()
                        viewModelHasSwitch3Get = viewModelHasSwitch3.get();
                    }


                    // read viewModel.hasSwitch3.get() ? View.VISIBLE : View.GONE
                    viewModelHasSwitch3ViewVISIBLEViewGONE = ((viewModelHasSwitch3Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Checked state of switch 3; bit 0x100000000 is the first flag above 32 bits.
            if ((dirtyFlags & 0x100000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchValue3
                        viewModelSwitchValue3 = viewModel.switchValue3;
                    }
                    updateRegistration(32, viewModelSwitchValue3);


                    if (viewModelSwitchValue3 != null) {
                        // read viewModel.switchValue3.get()
                        viewModelSwitchValue3Get = viewModelSwitchValue3.get();
                    }
            }

            // Label of switch 3.
            if ((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchLabel3
                        viewModelSwitchLabel3 = viewModel.switchLabel3;
                    }
                    updateRegistration(33, viewModelSwitchLabel3);


                    if (viewModelSwitchLabel3 != null) {
                        // read viewModel.switchLabel3.get()
                        viewModelSwitchLabel3Get = viewModelSwitchLabel3.get();
                    }
            }

            // Enabled state of switch 3.
            if ((dirtyFlags & 0x400000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchEnabled3
                        viewModelSwitchEnabled3 = viewModel.switchEnabled3;
                    }
                    updateRegistration(34, viewModelSwitchEnabled3);


                    if (viewModelSwitchEnabled3 != null) {
                        // read viewModel.switchEnabled3.get()
                        viewModelSwitchEnabled3Get = viewModelSwitchEnabled3.get();
                    }
            }

            // Visibility of the visual feedback switch.
            if ((dirtyFlags & 0x800000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasVisualFeedbackSwitch
                        viewModelHasVisualFeedbackSwitch = viewModel.hasVisualFeedbackSwitch;
                    }
                    updateRegistration(35, viewModelHasVisualFeedbackSwitch);


                    if (viewModelHasVisualFeedbackSwitch != null) {
                        // read viewModel.hasVisualFeedbackSwitch.get()
                        viewModelHasVisualFeedbackSwitchGet = viewModelHasVisualFeedbackSwitch.get();
                    }


                    // read viewModel.hasVisualFeedbackSwitch.get() ? View.VISIBLE : View.GONE
                    viewModelHasVisualFeedbackSwitchViewVISIBLEViewGONE = ((viewModelHasVisualFeedbackSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Its checked state, written back by its listener.
            if ((dirtyFlags & 0x1000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visualFeedbackSwitchValue
                        viewModelVisualFeedbackSwitchValue = viewModel.visualFeedbackSwitchValue;
                    }
                    updateRegistration(36, viewModelVisualFeedbackSwitchValue);


                    if (viewModelVisualFeedbackSwitchValue != null) {
                        // read viewModel.visualFeedbackSwitchValue.get()
                        viewModelVisualFeedbackSwitchValueGet = viewModelVisualFeedbackSwitchValue.get();
                    }
            }

            // Its label.
            if ((dirtyFlags & 0x2000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visualFeedbackSwitchLabel
                        viewModelVisualFeedbackSwitchLabel = viewModel.visualFeedbackSwitchLabel;
                    }
                    updateRegistration(37, viewModelVisualFeedbackSwitchLabel);


                    if (viewModelVisualFeedbackSwitchLabel != null) {
                        // read viewModel.visualFeedbackSwitchLabel.get()
                        viewModelVisualFeedbackSwitchLabelGet = viewModelVisualFeedbackSwitchLabel.get();
                    }
            }

            // Its enabled state.
            if ((dirtyFlags & 0x4000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visualFeedbackSwitchEnabled
                        viewModelVisualFeedbackSwitchEnabled = viewModel.visualFeedbackSwitchEnabled;
                    }
                    updateRegistration(38, viewModelVisualFeedbackSwitchEnabled);


                    if (viewModelVisualFeedbackSwitchEnabled != null) {
                        // read viewModel.visualFeedbackSwitchEnabled.get()
                        viewModelVisualFeedbackSwitchEnabledGet = viewModelVisualFeedbackSwitchEnabled.get();
                    }
            }

            // hasMotorActivitySeekbar hides the section row mboundView23.
            if ((dirtyFlags & 0x8000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMotorActivitySeekbar
                        viewModelHasMotorActivitySeekbar = viewModel.hasMotorActivitySeekbar;
                    }
                    updateRegistration(39, viewModelHasMotorActivitySeekbar);


                    if (viewModelHasMotorActivitySeekbar != null) {
                        // read viewModel.hasMotorActivitySeekbar.get()
                        viewModelHasMotorActivitySeekbarGet = viewModelHasMotorActivitySeekbar.get();
                    }


                    // read viewModel.hasMotorActivitySeekbar.get() ? View.VISIBLE : View.GONE
                    viewModelHasMotorActivitySeekbarViewVISIBLEViewGONE = ((viewModelHasMotorActivitySeekbarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x90000000000 joins bits 40 and 43, so a change to either the value or the
            // dummy start re-reads both, because setValues needs the pair.
            if ((dirtyFlags & 0x90000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motorActivitySeekbarValue
                        viewModelMotorActivitySeekbarValue = viewModel.motorActivitySeekbarValue;
                    }
                    updateRegistration(40, viewModelMotorActivitySeekbarValue);


                    if (viewModelMotorActivitySeekbarValue != null) {
                        // read viewModel.motorActivitySeekbarValue.get()
                        viewModelMotorActivitySeekbarValueGet = viewModelMotorActivitySeekbarValue.get();
                    }
            }

            // The value label text, kept apart from the bar's own value.
            if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motorActivitySeekbarValueLabel
                        viewModelMotorActivitySeekbarValueLabel = viewModel.motorActivitySeekbarValueLabel;
                    }
                    updateRegistration(41, viewModelMotorActivitySeekbarValueLabel);


                    if (viewModelMotorActivitySeekbarValueLabel != null) {
                        // read viewModel.motorActivitySeekbarValueLabel.get()
                        viewModelMotorActivitySeekbarValueLabelGet = viewModelMotorActivitySeekbarValueLabel.get();
                    }
            }

            // The section title.
            if ((dirtyFlags & 0x40000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motorActivitySeekbarLabel
                        viewModelMotorActivitySeekbarLabel = viewModel.motorActivitySeekbarLabel;
                    }
                    updateRegistration(42, viewModelMotorActivitySeekbarLabel);


                    if (viewModelMotorActivitySeekbarLabel != null) {
                        // read viewModel.motorActivitySeekbarLabel.get()
                        viewModelMotorActivitySeekbarLabelGet = viewModelMotorActivitySeekbarLabel.get();
                    }
            }

            // The same paired mask as the value block; both reads feed one setValues call.
            if ((dirtyFlags & 0x90000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motorActivitySeekbarDummyStartValue
                        viewModelMotorActivitySeekbarDummyStartValue = viewModel.motorActivitySeekbarDummyStartValue;
                    }
                    updateRegistration(43, viewModelMotorActivitySeekbarDummyStartValue);


                    if (viewModelMotorActivitySeekbarDummyStartValue != null) {
                        // read viewModel.motorActivitySeekbarDummyStartValue.get()
                        viewModelMotorActivitySeekbarDummyStartValueGet = viewModelMotorActivitySeekbarDummyStartValue.get();
                    }
            }

            // Enabled state of the motor bar.
            if ((dirtyFlags & 0x100000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motorActivitySeekbarEnabled
                        viewModelMotorActivitySeekbarEnabled = viewModel.motorActivitySeekbarEnabled;
                    }
                    updateRegistration(44, viewModelMotorActivitySeekbarEnabled);


                    if (viewModelMotorActivitySeekbarEnabled != null) {
                        // read viewModel.motorActivitySeekbarEnabled.get()
                        viewModelMotorActivitySeekbarEnabledGet = viewModelMotorActivitySeekbarEnabled.get();
                    }
            }

            // hasTimeLimitStopSeekbar hides the section row mboundView27.
            if ((dirtyFlags & 0x200000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTimeLimitStopSeekbar
                        viewModelHasTimeLimitStopSeekbar = viewModel.hasTimeLimitStopSeekbar;
                    }
                    updateRegistration(45, viewModelHasTimeLimitStopSeekbar);


                    if (viewModelHasTimeLimitStopSeekbar != null) {
                        // read viewModel.hasTimeLimitStopSeekbar.get()
                        viewModelHasTimeLimitStopSeekbarGet = viewModelHasTimeLimitStopSeekbar.get();
                    }


                    // read viewModel.hasTimeLimitStopSeekbar.get() ? View.VISIBLE : View.GONE
                    viewModelHasTimeLimitStopSeekbarViewVISIBLEViewGONE = ((viewModelHasTimeLimitStopSeekbarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x2400000000000 joins bits 46 and 49, pairing the value with the dummy start.
            if ((dirtyFlags & 0x2400000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLimitStopSeekbarValue
                        viewModelTimeLimitStopSeekbarValue = viewModel.timeLimitStopSeekbarValue;
                    }
                    updateRegistration(46, viewModelTimeLimitStopSeekbarValue);


                    if (viewModelTimeLimitStopSeekbarValue != null) {
                        // read viewModel.timeLimitStopSeekbarValue.get()
                        viewModelTimeLimitStopSeekbarValueGet = viewModelTimeLimitStopSeekbarValue.get();
                    }
            }

            // The time limit value label.
            if ((dirtyFlags & 0x800000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLimitStopSeekbarValueLabel
                        viewModelTimeLimitStopSeekbarValueLabel = viewModel.timeLimitStopSeekbarValueLabel;
                    }
                    updateRegistration(47, viewModelTimeLimitStopSeekbarValueLabel);


                    if (viewModelTimeLimitStopSeekbarValueLabel != null) {
                        // read viewModel.timeLimitStopSeekbarValueLabel.get()
                        viewModelTimeLimitStopSeekbarValueLabelGet = viewModelTimeLimitStopSeekbarValueLabel.get();
                    }
            }

            // The time limit title.
            if ((dirtyFlags & 0x1000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLimitStopSeekbarLabel
                        viewModelTimeLimitStopSeekbarLabel = viewModel.timeLimitStopSeekbarLabel;
                    }
                    updateRegistration(48, viewModelTimeLimitStopSeekbarLabel);


                    if (viewModelTimeLimitStopSeekbarLabel != null) {
                        // read viewModel.timeLimitStopSeekbarLabel.get()
                        viewModelTimeLimitStopSeekbarLabelGet = viewModelTimeLimitStopSeekbarLabel.get();
                    }
            }

            // Paired with the value block through the same mask.
            if ((dirtyFlags & 0x2400000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLimitStopSeekbarDummyStartValue
                        viewModelTimeLimitStopSeekbarDummyStartValue = viewModel.timeLimitStopSeekbarDummyStartValue;
                    }
                    updateRegistration(49, viewModelTimeLimitStopSeekbarDummyStartValue);


                    if (viewModelTimeLimitStopSeekbarDummyStartValue != null) {
                        // read viewModel.timeLimitStopSeekbarDummyStartValue.get()
                        viewModelTimeLimitStopSeekbarDummyStartValueGet = viewModelTimeLimitStopSeekbarDummyStartValue.get();
                    }
            }

            // Enabled state of the time limit bar.
            if ((dirtyFlags & 0x4000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLimitStopSeekbarEnabled
                        viewModelTimeLimitStopSeekbarEnabled = viewModel.timeLimitStopSeekbarEnabled;
                    }
                    updateRegistration(50, viewModelTimeLimitStopSeekbarEnabled);


                    if (viewModelTimeLimitStopSeekbarEnabled != null) {
                        // read viewModel.timeLimitStopSeekbarEnabled.get()
                        viewModelTimeLimitStopSeekbarEnabledGet = viewModelTimeLimitStopSeekbarEnabled.get();
                    }
            }

            // Visibility of the temperature report switch itself.
            if ((dirtyFlags & 0x8000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTemperatureReportSwitch
                        viewModelHasTemperatureReportSwitch = viewModel.hasTemperatureReportSwitch;
                    }
                    updateRegistration(51, viewModelHasTemperatureReportSwitch);


                    if (viewModelHasTemperatureReportSwitch != null) {
                        // read viewModel.hasTemperatureReportSwitch.get()
                        viewModelHasTemperatureReportSwitchGet = viewModelHasTemperatureReportSwitch.get();
                    }


                    // read viewModel.hasTemperatureReportSwitch.get() ? View.VISIBLE : View.GONE
                    viewModelHasTemperatureReportSwitchViewVISIBLEViewGONE = ((viewModelHasTemperatureReportSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Its checked state, written back by its listener.
            if ((dirtyFlags & 0x10000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperatureReportSwitchValue
                        viewModelTemperatureReportSwitchValue = viewModel.temperatureReportSwitchValue;
                    }
                    updateRegistration(52, viewModelTemperatureReportSwitchValue);


                    if (viewModelTemperatureReportSwitchValue != null) {
                        // read viewModel.temperatureReportSwitchValue.get()
                        viewModelTemperatureReportSwitchValueGet = viewModelTemperatureReportSwitchValue.get();
                    }
            }

            // Its label.
            if ((dirtyFlags & 0x20000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperatureReportSwitchLabel
                        viewModelTemperatureReportSwitchLabel = viewModel.temperatureReportSwitchLabel;
                    }
                    updateRegistration(53, viewModelTemperatureReportSwitchLabel);


                    if (viewModelTemperatureReportSwitchLabel != null) {
                        // read viewModel.temperatureReportSwitchLabel.get()
                        viewModelTemperatureReportSwitchLabelGet = viewModelTemperatureReportSwitchLabel.get();
                    }
            }

            // Its enabled state.
            if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperatureReportSwitchEnabled
                        viewModelTemperatureReportSwitchEnabled = viewModel.temperatureReportSwitchEnabled;
                    }
                    updateRegistration(54, viewModelTemperatureReportSwitchEnabled);


                    if (viewModelTemperatureReportSwitchEnabled != null) {
                        // read viewModel.temperatureReportSwitchEnabled.get()
                        viewModelTemperatureReportSwitchEnabledGet = viewModelTemperatureReportSwitchEnabled.get();
                    }
            }

            // Visibility of the assistant switch.
            if ((dirtyFlags & 0x80000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAssistantSwitch
                        viewModelHasAssistantSwitch = viewModel.hasAssistantSwitch;
                    }
                    updateRegistration(55, viewModelHasAssistantSwitch);


                    if (viewModelHasAssistantSwitch != null) {
                        // read viewModel.hasAssistantSwitch.get()
                        viewModelHasAssistantSwitchGet = viewModelHasAssistantSwitch.get();
                    }


                    // read viewModel.hasAssistantSwitch.get() ? View.VISIBLE : View.GONE
                    viewModelHasAssistantSwitchViewVISIBLEViewGONE = ((viewModelHasAssistantSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Its checked state, which is the only other bound property of that switch.
            if ((dirtyFlags & 0x100000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assistantSwitchValue
                        viewModelAssistantSwitchValue = viewModel.assistantSwitchValue;
                    }
                    updateRegistration(56, viewModelAssistantSwitchValue);


                    if (viewModelAssistantSwitchValue != null) {
                        // read viewModel.assistantSwitchValue.get()
                        viewModelAssistantSwitchValueGet = viewModelAssistantSwitchValue.get();
                    }
            }

            // hasMotionSensitivitySeekbar hides the section row mboundView33.
            if ((dirtyFlags & 0x200000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMotionSensitivitySeekbar
                        viewModelHasMotionSensitivitySeekbar = viewModel.hasMotionSensitivitySeekbar;
                    }
                    updateRegistration(57, viewModelHasMotionSensitivitySeekbar);


                    if (viewModelHasMotionSensitivitySeekbar != null) {
                        // read viewModel.hasMotionSensitivitySeekbar.get()
                        viewModelHasMotionSensitivitySeekbarGet = viewModelHasMotionSensitivitySeekbar.get();
                    }


                    // read viewModel.hasMotionSensitivitySeekbar.get() ? View.VISIBLE : View.GONE
                    viewModelHasMotionSensitivitySeekbarViewVISIBLEViewGONE = ((viewModelHasMotionSensitivitySeekbarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0xc00000000000000 joins bits 58 and 59, so the value and the dummy start are
            // re-read together.
            if ((dirtyFlags & 0xc00000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionSensitivitySeekbarValue
                        viewModelMotionSensitivitySeekbarValue = viewModel.motionSensitivitySeekbarValue;
                    }
                    updateRegistration(58, viewModelMotionSensitivitySeekbarValue);


                    if (viewModelMotionSensitivitySeekbarValue != null) {
                        // read viewModel.motionSensitivitySeekbarValue.get()
                        viewModelMotionSensitivitySeekbarValueGet = viewModelMotionSensitivitySeekbarValue.get();
                    }
            }

            // Shares the mask above; the dummy start is the start argument of setValues.
            if ((dirtyFlags & 0xc00000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionSensitivitySeekbarDummyStartValue
                        viewModelMotionSensitivitySeekbarDummyStartValue = viewModel.motionSensitivitySeekbarDummyStartValue;
                    }
                    updateRegistration(59, viewModelMotionSensitivitySeekbarDummyStartValue);


                    if (viewModelMotionSensitivitySeekbarDummyStartValue != null) {
                        // read viewModel.motionSensitivitySeekbarDummyStartValue.get()
                        viewModelMotionSensitivitySeekbarDummyStartValueGet = viewModelMotionSensitivitySeekbarDummyStartValue.get();
                    }
            }

            // The minimum, used as the bar's tick start.
            if ((dirtyFlags & 0x1000000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionSensitivitySeekbarMin
                        viewModelMotionSensitivitySeekbarMin = viewModel.motionSensitivitySeekbarMin;
                    }
                    updateRegistration(60, viewModelMotionSensitivitySeekbarMin);


                    if (viewModelMotionSensitivitySeekbarMin != null) {
                        // read viewModel.motionSensitivitySeekbarMin.get()
                        viewModelMotionSensitivitySeekbarMinGet = viewModelMotionSensitivitySeekbarMin.get();
                    }
            }

            // The maximum, used as the bar's tick end.
            if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionSensitivitySeekbarMax
                        viewModelMotionSensitivitySeekbarMax = viewModel.motionSensitivitySeekbarMax;
                    }
                    updateRegistration(61, viewModelMotionSensitivitySeekbarMax);


                    if (viewModelMotionSensitivitySeekbarMax != null) {
                        // read viewModel.motionSensitivitySeekbarMax.get()
                        viewModelMotionSensitivitySeekbarMaxGet = viewModelMotionSensitivitySeekbarMax.get();
                    }
            }

            // The section title.
            if ((dirtyFlags & 0x4000000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionSensitivitySeekbarLabel
                        viewModelMotionSensitivitySeekbarLabel = viewModel.motionSensitivitySeekbarLabel;
                    }
                    updateRegistration(62, viewModelMotionSensitivitySeekbarLabel);


                    if (viewModelMotionSensitivitySeekbarLabel != null) {
                        // read viewModel.motionSensitivitySeekbarLabel.get()
                        viewModelMotionSensitivitySeekbarLabelGet = viewModelMotionSensitivitySeekbarLabel.get();
                    }
            }

            // Bit 63, the sign bit of word 0; the != 0 test still holds for it.
            if ((dirtyFlags & 0x8000000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionSensitivitySeekbarEnabled
                        viewModelMotionSensitivitySeekbarEnabled = viewModel.motionSensitivitySeekbarEnabled;
                    }
                    updateRegistration(63, viewModelMotionSensitivitySeekbarEnabled);


                    if (viewModelMotionSensitivitySeekbarEnabled != null) {
                        // read viewModel.motionSensitivitySeekbarEnabled.get()
                        viewModelMotionSensitivitySeekbarEnabledGet = viewModelMotionSensitivitySeekbarEnabled.get();
                    }
            }

            // From here the masks test word 1 only: 0x6000000001 is flag 64 plus flags 101 and
            // 102, because no word-0 flag feeds these fields.
            if ((dirtyFlags_1 & 0x6000000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMotionInvertSwitch
                        viewModelHasMotionInvertSwitch = viewModel.hasMotionInvertSwitch;
                    }
                    updateRegistration(64, viewModelHasMotionInvertSwitch);


                    if (viewModelHasMotionInvertSwitch != null) {
                        // read viewModel.hasMotionInvertSwitch.get()
                        viewModelHasMotionInvertSwitchGet = viewModelHasMotionInvertSwitch.get();
                    }


                    // read viewModel.hasMotionInvertSwitch.get() ? View.VISIBLE : View.GONE
                    viewModelHasMotionInvertSwitchViewVISIBLEViewGONE = ((viewModelHasMotionInvertSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The value is kept together with its negation: Default is checked for false and
            // Invert for true.
            if ((dirtyFlags_1 & 0x6000000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionInvertSwitchValue
                        viewModelMotionInvertSwitchValue = viewModel.motionInvertSwitchValue;
                    }
                    updateRegistration(65, viewModelMotionInvertSwitchValue);


                    if (viewModelMotionInvertSwitchValue != null) {
                        // read viewModel.motionInvertSwitchValue.get()
                        viewModelMotionInvertSwitchValueGet = viewModelMotionInvertSwitchValue.get();
                    }


                    // read !viewModel.motionInvertSwitchValue.get()
                    viewModelMotionInvertSwitchValueNot = !viewModelMotionInvertSwitchValueGet;
            }

            // The motion invert title.
            if ((dirtyFlags_1 & 0x6000000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionInvertSwitchLabel
                        viewModelMotionInvertSwitchLabel = viewModel.motionInvertSwitchLabel;
                    }
                    updateRegistration(66, viewModelMotionInvertSwitchLabel);


                    if (viewModelMotionInvertSwitchLabel != null) {
                        // read viewModel.motionInvertSwitchLabel.get()
                        viewModelMotionInvertSwitchLabelGet = viewModelMotionInvertSwitchLabel.get();
                    }
            }

            // The Default button's label.
            if ((dirtyFlags_1 & 0x6000000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionInvertSwitchVal1Label
                        viewModelMotionInvertSwitchVal1Label = viewModel.motionInvertSwitchVal1Label;
                    }
                    updateRegistration(67, viewModelMotionInvertSwitchVal1Label);


                    if (viewModelMotionInvertSwitchVal1Label != null) {
                        // read viewModel.motionInvertSwitchVal1Label.get()
                        viewModelMotionInvertSwitchVal1LabelGet = viewModelMotionInvertSwitchVal1Label.get();
                    }
            }

            // The Invert button's label.
            if ((dirtyFlags_1 & 0x6000000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionInvertSwitchVal2Label
                        viewModelMotionInvertSwitchVal2Label = viewModel.motionInvertSwitchVal2Label;
                    }
                    updateRegistration(68, viewModelMotionInvertSwitchVal2Label);


                    if (viewModelMotionInvertSwitchVal2Label != null) {
                        // read viewModel.motionInvertSwitchVal2Label.get()
                        viewModelMotionInvertSwitchVal2LabelGet = viewModelMotionInvertSwitchVal2Label.get();
                    }
            }

            // One enabled state shared by both invert buttons.
            if ((dirtyFlags_1 & 0x6000000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionInvertSwitchEnabled
                        viewModelMotionInvertSwitchEnabled = viewModel.motionInvertSwitchEnabled;
                    }
                    updateRegistration(69, viewModelMotionInvertSwitchEnabled);


                    if (viewModelMotionInvertSwitchEnabled != null) {
                        // read viewModel.motionInvertSwitchEnabled.get()
                        viewModelMotionInvertSwitchEnabledGet = viewModelMotionInvertSwitchEnabled.get();
                    }
            }

            // hasRangeBar hides the section row mboundView40.
            if ((dirtyFlags_1 & 0x6000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRangeBar
                        viewModelHasRangeBar = viewModel.hasRangeBar;
                    }
                    updateRegistration(70, viewModelHasRangeBar);


                    if (viewModelHasRangeBar != null) {
                        // read viewModel.hasRangeBar.get()
                        viewModelHasRangeBarGet = viewModelHasRangeBar.get();
                    }


                    // read viewModel.hasRangeBar.get() ? View.VISIBLE : View.GONE
                    viewModelHasRangeBarViewVISIBLEViewGONE = ((viewModelHasRangeBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The range bar title.
            if ((dirtyFlags_1 & 0x6000000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarLabel
                        viewModelRangeBarLabel = viewModel.rangeBarLabel;
                    }
                    updateRegistration(71, viewModelRangeBarLabel);


                    if (viewModelRangeBarLabel != null) {
                        // read viewModel.rangeBarLabel.get()
                        viewModelRangeBarLabelGet = viewModelRangeBarLabel.get();
                    }
            }

            // The tick start of rangebar.
            if ((dirtyFlags_1 & 0x6000000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarMin
                        viewModelRangeBarMin = viewModel.rangeBarMin;
                    }
                    updateRegistration(72, viewModelRangeBarMin);


                    if (viewModelRangeBarMin != null) {
                        // read viewModel.rangeBarMin.get()
                        viewModelRangeBarMinGet = viewModelRangeBarMin.get();
                    }
            }

            // The tick end of rangebar.
            if ((dirtyFlags_1 & 0x6000000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarMax
                        viewModelRangeBarMax = viewModel.rangeBarMax;
                    }
                    updateRegistration(73, viewModelRangeBarMax);


                    if (viewModelRangeBarMax != null) {
                        // read viewModel.rangeBarMax.get()
                        viewModelRangeBarMaxGet = viewModelRangeBarMax.get();
                    }
            }

            // The tick interval of rangebar.
            if ((dirtyFlags_1 & 0x6000000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarStep
                        viewModelRangeBarStep = viewModel.rangeBarStep;
                    }
                    updateRegistration(74, viewModelRangeBarStep);


                    if (viewModelRangeBarStep != null) {
                        // read viewModel.rangeBarStep.get()
                        viewModelRangeBarStepGet = viewModelRangeBarStep.get();
                    }
            }

            // Mask 0x6000001800 adds bits 11 and 12, flags 75 and 76, so either end re-reads both.
            if ((dirtyFlags_1 & 0x6000001800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarStartValue
                        viewModelRangeBarStartValue = viewModel.rangeBarStartValue;
                    }
                    updateRegistration(75, viewModelRangeBarStartValue);


                    if (viewModelRangeBarStartValue != null) {
                        // read viewModel.rangeBarStartValue.get()
                        viewModelRangeBarStartValueGet = viewModelRangeBarStartValue.get();
                    }
            }

            // The same mask as the start block; both ends go to one setValues call.
            if ((dirtyFlags_1 & 0x6000001800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarEndValue
                        viewModelRangeBarEndValue = viewModel.rangeBarEndValue;
                    }
                    updateRegistration(76, viewModelRangeBarEndValue);


                    if (viewModelRangeBarEndValue != null) {
                        // read viewModel.rangeBarEndValue.get()
                        viewModelRangeBarEndValueGet = viewModelRangeBarEndValue.get();
                    }
            }

            // hasRangeBarShutter hides the section row mboundView43.
            if ((dirtyFlags_1 & 0x6000002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRangeBarShutter
                        viewModelHasRangeBarShutter = viewModel.hasRangeBarShutter;
                    }
                    updateRegistration(77, viewModelHasRangeBarShutter);


                    if (viewModelHasRangeBarShutter != null) {
                        // read viewModel.hasRangeBarShutter.get()
                        viewModelHasRangeBarShutterGet = viewModelHasRangeBarShutter.get();
                    }


                    // read viewModel.hasRangeBarShutter.get() ? View.VISIBLE : View.GONE
                    viewModelHasRangeBarShutterViewVISIBLEViewGONE = ((viewModelHasRangeBarShutterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The shutter title.
            if ((dirtyFlags_1 & 0x6000004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarLabelShutter
                        viewModelRangeBarLabelShutter = viewModel.rangeBarLabelShutter;
                    }
                    updateRegistration(78, viewModelRangeBarLabelShutter);


                    if (viewModelRangeBarLabelShutter != null) {
                        // read viewModel.rangeBarLabelShutter.get()
                        viewModelRangeBarLabelShutterGet = viewModelRangeBarLabelShutter.get();
                    }
            }

            // Tick start of rangebarShutter.
            if ((dirtyFlags_1 & 0x6000008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarMinShutter
                        viewModelRangeBarMinShutter = viewModel.rangeBarMinShutter;
                    }
                    updateRegistration(79, viewModelRangeBarMinShutter);


                    if (viewModelRangeBarMinShutter != null) {
                        // read viewModel.rangeBarMinShutter.get()
                        viewModelRangeBarMinShutterGet = viewModelRangeBarMinShutter.get();
                    }
            }

            // Tick end of rangebarShutter.
            if ((dirtyFlags_1 & 0x6000010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarMaxShutter
                        viewModelRangeBarMaxShutter = viewModel.rangeBarMaxShutter;
                    }
                    updateRegistration(80, viewModelRangeBarMaxShutter);


                    if (viewModelRangeBarMaxShutter != null) {
                        // read viewModel.rangeBarMaxShutter.get()
                        viewModelRangeBarMaxShutterGet = viewModelRangeBarMaxShutter.get();
                    }
            }

            // Tick interval of rangebarShutter.
            if ((dirtyFlags_1 & 0x6000020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeBarStepShutter
                        viewModelRangeBarStepShutter = viewModel.rangeBarStepShutter;
                    }
                    updateRegistration(81, viewModelRangeBarStepShutter);


                    if (viewModelRangeBarStepShutter != null) {
                        // read viewModel.rangeBarStepShutter.get()
                        viewModelRangeBarStepShutterGet = viewModelRangeBarStepShutter.get();
                    }
            }

            // Mask 0x60000c0000 adds bits 18 and 19, flags 82 and 83, pairing the value with the
            // dummy start.
            if ((dirtyFlags_1 & 0x60000c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shutterDurationRangebarValue
                        viewModelShutterDurationRangebarValue = viewModel.shutterDurationRangebarValue;
                    }
                    updateRegistration(82, viewModelShutterDurationRangebarValue);


                    if (viewModelShutterDurationRangebarValue != null) {
                        // read viewModel.shutterDurationRangebarValue.get()
                        viewModelShutterDurationRangebarValueGet = viewModelShutterDurationRangebarValue.get();
                    }
            }

            // The same pair mask; the dummy start becomes the start argument.
            if ((dirtyFlags_1 & 0x60000c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shutterDurationRangebarDummyStartValue
                        viewModelShutterDurationRangebarDummyStartValue = viewModel.shutterDurationRangebarDummyStartValue;
                    }
                    updateRegistration(83, viewModelShutterDurationRangebarDummyStartValue);


                    if (viewModelShutterDurationRangebarDummyStartValue != null) {
                        // read viewModel.shutterDurationRangebarDummyStartValue.get()
                        viewModelShutterDurationRangebarDummyStartValueGet = viewModelShutterDurationRangebarDummyStartValue.get();
                    }
            }

            // Visibility of deviceEditorSingleChoice.
            if ((dirtyFlags_1 & 0x6000100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSingleChoice
                        viewModelHasSingleChoice = viewModel.hasSingleChoice;
                    }
                    updateRegistration(84, viewModelHasSingleChoice);


                    if (viewModelHasSingleChoice != null) {
                        // read viewModel.hasSingleChoice.get()
                        viewModelHasSingleChoiceGet = viewModelHasSingleChoice.get();
                    }


                    // read viewModel.hasSingleChoice.get() ? View.VISIBLE : View.GONE
                    viewModelHasSingleChoiceViewVISIBLEViewGONE = ((viewModelHasSingleChoiceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Text for mboundView47.
            if ((dirtyFlags_1 & 0x6000200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleChoiceLabel
                        viewModelSingleChoiceLabel = viewModel.singleChoiceLabel;
                    }
                    updateRegistration(85, viewModelSingleChoiceLabel);


                    if (viewModelSingleChoiceLabel != null) {
                        // read viewModel.singleChoiceLabel.get()
                        viewModelSingleChoiceLabelGet = viewModelSingleChoiceLabel.get();
                    }
            }

            // Text for mboundView48.
            if ((dirtyFlags_1 & 0x6000400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleChoiceValue
                        viewModelSingleChoiceValue = viewModel.singleChoiceValue;
                    }
                    updateRegistration(86, viewModelSingleChoiceValue);


                    if (viewModelSingleChoiceValue != null) {
                        // read viewModel.singleChoiceValue.get()
                        viewModelSingleChoiceValueGet = viewModelSingleChoiceValue.get();
                    }
            }

            // Visibility of deviceEditorSingleChoice2.
            if ((dirtyFlags_1 & 0x6000800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSingleChoice2
                        viewModelHasSingleChoice2 = viewModel.hasSingleChoice2;
                    }
                    updateRegistration(87, viewModelHasSingleChoice2);


                    if (viewModelHasSingleChoice2 != null) {
                        // read viewModel.hasSingleChoice2.get()
                        viewModelHasSingleChoice2Get = viewModelHasSingleChoice2.get();
                    }


                    // read viewModel.hasSingleChoice2.get() ? View.VISIBLE : View.GONE
                    viewModelHasSingleChoice2ViewVISIBLEViewGONE = ((viewModelHasSingleChoice2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Text for mboundView50.
            if ((dirtyFlags_1 & 0x6001000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleChoice2Label
                        viewModelSingleChoice2Label = viewModel.singleChoice2Label;
                    }
                    updateRegistration(88, viewModelSingleChoice2Label);


                    if (viewModelSingleChoice2Label != null) {
                        // read viewModel.singleChoice2Label.get()
                        viewModelSingleChoice2LabelGet = viewModelSingleChoice2Label.get();
                    }
            }

            // Text for mboundView51.
            if ((dirtyFlags_1 & 0x6002000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singleChoice2Value
                        viewModelSingleChoice2Value = viewModel.singleChoice2Value;
                    }
                    updateRegistration(89, viewModelSingleChoice2Value);


                    if (viewModelSingleChoice2Value != null) {
                        // read viewModel.singleChoice2Value.get()
                        viewModelSingleChoice2ValueGet = viewModelSingleChoice2Value.get();
                    }
            }

            // Visibility of deviceEditorMultiChoice.
            if ((dirtyFlags_1 & 0x6004000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMultiChoice
                        viewModelHasMultiChoice = viewModel.hasMultiChoice;
                    }
                    updateRegistration(90, viewModelHasMultiChoice);


                    if (viewModelHasMultiChoice != null) {
                        // read viewModel.hasMultiChoice.get()
                        viewModelHasMultiChoiceGet = viewModelHasMultiChoice.get();
                    }


                    // read viewModel.hasMultiChoice.get() ? View.VISIBLE : View.GONE
                    viewModelHasMultiChoiceViewVISIBLEViewGONE = ((viewModelHasMultiChoiceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Text for mboundView53.
            if ((dirtyFlags_1 & 0x6008000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiChoiceLabel
                        viewModelMultiChoiceLabel = viewModel.multiChoiceLabel;
                    }
                    updateRegistration(91, viewModelMultiChoiceLabel);


                    if (viewModelMultiChoiceLabel != null) {
                        // read viewModel.multiChoiceLabel.get()
                        viewModelMultiChoiceLabelGet = viewModelMultiChoiceLabel.get();
                    }
            }

            // Text for mboundView54.
            if ((dirtyFlags_1 & 0x6010000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multiChoiceValue
                        viewModelMultiChoiceValue = viewModel.multiChoiceValue;
                    }
                    updateRegistration(92, viewModelMultiChoiceValue);


                    if (viewModelMultiChoiceValue != null) {
                        // read viewModel.multiChoiceValue.get()
                        viewModelMultiChoiceValueGet = viewModelMultiChoiceValue.get();
                    }
            }

            // Visibility of the calibration section mboundView55.
            if ((dirtyFlags_1 & 0x6020000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMotionCalibrationButton
                        viewModelHasMotionCalibrationButton = viewModel.hasMotionCalibrationButton;
                    }
                    updateRegistration(93, viewModelHasMotionCalibrationButton);


                    if (viewModelHasMotionCalibrationButton != null) {
                        // read viewModel.hasMotionCalibrationButton.get()
                        viewModelHasMotionCalibrationButtonGet = viewModelHasMotionCalibrationButton.get();
                    }


                    // read viewModel.hasMotionCalibrationButton.get() ? View.VISIBLE : View.GONE
                    viewModelHasMotionCalibrationButtonViewVISIBLEViewGONE = ((viewModelHasMotionCalibrationButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Enabled state of the calibration button.
            if ((dirtyFlags_1 & 0x6040000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionCalibrationButtonEnabled
                        viewModelMotionCalibrationButtonEnabled = viewModel.motionCalibrationButtonEnabled;
                    }
                    updateRegistration(94, viewModelMotionCalibrationButtonEnabled);


                    if (viewModelMotionCalibrationButtonEnabled != null) {
                        // read viewModel.motionCalibrationButtonEnabled.get()
                        viewModelMotionCalibrationButtonEnabledGet = viewModelMotionCalibrationButtonEnabled.get();
                    }
            }

            // Title of the calibration button.
            if ((dirtyFlags_1 & 0x6080000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionCalibrationButtonTitle
                        viewModelMotionCalibrationButtonTitle = viewModel.motionCalibrationButtonTitle;
                    }
                    updateRegistration(95, viewModelMotionCalibrationButtonTitle);


                    if (viewModelMotionCalibrationButtonTitle != null) {
                        // read viewModel.motionCalibrationButtonTitle.get()
                        viewModelMotionCalibrationButtonTitleGet = viewModelMotionCalibrationButtonTitle.get();
                    }
            }

            // Text for mboundView56.
            if ((dirtyFlags_1 & 0x6100000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionCalibrationLabel
                        viewModelMotionCalibrationLabel = viewModel.motionCalibrationLabel;
                    }
                    updateRegistration(96, viewModelMotionCalibrationLabel);


                    if (viewModelMotionCalibrationLabel != null) {
                        // read viewModel.motionCalibrationLabel.get()
                        viewModelMotionCalibrationLabelGet = viewModelMotionCalibrationLabel.get();
                    }
            }

            // Visibility of mboundView57; its text comes from the next block.
            if ((dirtyFlags_1 & 0x6200000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionCalibrationCalibrated
                        viewModelMotionCalibrationCalibrated = viewModel.motionCalibrationCalibrated;
                    }
                    updateRegistration(97, viewModelMotionCalibrationCalibrated);


                    if (viewModelMotionCalibrationCalibrated != null) {
                        // read viewModel.motionCalibrationCalibrated.get()
                        viewModelMotionCalibrationCalibratedGet = viewModelMotionCalibrationCalibrated.get();
                    }


                    // read viewModel.motionCalibrationCalibrated.get() ? View.VISIBLE : View.GONE
                    viewModelMotionCalibrationCalibratedViewVISIBLEViewGONE = ((viewModelMotionCalibrationCalibratedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Text of mboundView57, read independently of its visibility.
            if ((dirtyFlags_1 & 0x6400000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionCalibrationCalibratedLabel
                        viewModelMotionCalibrationCalibratedLabel = viewModel.motionCalibrationCalibratedLabel;
                    }
                    updateRegistration(98, viewModelMotionCalibrationCalibratedLabel);


                    if (viewModelMotionCalibrationCalibratedLabel != null) {
                        // read viewModel.motionCalibrationCalibratedLabel.get()
                        viewModelMotionCalibrationCalibratedLabelGet = viewModelMotionCalibrationCalibratedLabel.get();
                    }
            }

            // Visibility of mboundView59, which holds the included rows.
            if ((dirtyFlags_1 & 0x6800000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRemoteControl
                        viewModelHasRemoteControl = viewModel.hasRemoteControl;
                    }
                    updateRegistration(99, viewModelHasRemoteControl);


                    if (viewModelHasRemoteControl != null) {
                        // read viewModel.hasRemoteControl.get()
                        viewModelHasRemoteControlGet = viewModelHasRemoteControl.get();
                    }


                    // read viewModel.hasRemoteControl.get() ? View.VISIBLE : View.GONE
                    viewModelHasRemoteControlViewVISIBLEViewGONE = ((viewModelHasRemoteControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x7000000000 covers bits 36 to 38, that is flags 100, 101 and 102.
            if ((dirtyFlags_1 & 0x7000000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEvents
                        viewModelShowEvents = viewModel.showEvents;
                    }
                    updateRegistration(100, viewModelShowEvents);


                    if (viewModelShowEvents != null) {
                        // read viewModel.showEvents.get()
                        viewModelShowEventsGet = viewModelShowEvents.get();
                    }
            }
        }
        // The write phase repeats each read mask, so a view is touched only when its input was
        // recomputed in this pass.
        if ((dirtyFlags & 0x1L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.mboundView1.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so text
            // coming back through the inverse listener does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            // With a valid name the error is cleared.
            this.deviceEditorName.setError(viewModelNameValidJavaLangObjectNullDeviceEditorNameAndroidStringDeviceEditorNameError);
        }
        // Listener blocks test flag 102 alone. The listener objects are final fields that read
        // mViewModel at call time, so a new model needs no re-attach.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceEditorName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceEditorNameandroidTextAttrChanged);
        }
        // loadImage receives the Drawable read above, null when the model or field is missing.
        if ((dirtyFlags & 0x10L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadImage(this.icons, viewModelIconGet);
        }
        // The icon click goes through mCallback39 as id 1.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.icons.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags_1 & 0x6000000000L) != 0) {

            // The view model's SpinnerSelection records the picked zone. It is not observed
            // itself, so it is swapped only with a new view model.
            this.zones.setOnItemSelectedListener(viewModelZoneListener);
        }
        // position 0 is used when the model, the listener or its position field is missing.
        if ((dirtyFlags & 0x20L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.zones.setSelection(viewModelZoneListenerPositionGet);
        }
        // Id 2 toggles the new zone row.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorNewZoneBtn.setOnClickListener(mCallback40);
        }
        // Shows the new zone entry row only while newZoneEntryVisible is true.
        if ((dirtyFlags & 0x40L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.mboundView6.setVisibility(viewModelNewZoneEntryVisibleViewVISIBLEViewGONE);
        }
        // Gets the same unchanged-text skip as the name field.
        if ((dirtyFlags & 0x80L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorNewZoneText, viewModelNewZoneGet);
        }
        if ((dirtyFlags & 0x2L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            // An empty new zone name is flagged on its field while emptyZoneError is set.
            this.deviceEditorNewZoneText.setError(viewModelEmptyZoneErrorDeviceEditorNewZoneTextAndroidStringDeviceEditorNameErrorJavaLangObjectNull);
        }
        // Attached once under flag 102, like the name watcher.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceEditorNewZoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceEditorNewZoneTextandroidTextAttrChanged);
        }
        // The Spanned is passed as a CharSequence, keeping its spans.
        if ((dirtyFlags & 0x100L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorDashboardBtn, viewModelDashboardsGet);
        }
        // Id 3 goes to onDashboardsClick.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorDashboardBtn.setOnClickListener(mCallback41);
        }
        // Hides the whole URL row while hasURL is false.
        if ((dirtyFlags & 0x200L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.mboundView9.setVisibility(viewModelHasURLViewVISIBLEViewGONE);
        }
        // URL text with the same unchanged-text skip.
        if ((dirtyFlags & 0x400L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorUrl, viewModelUrlGet);
        }
        // URL watcher, attached only under flag 102.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceEditorUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceEditorUrlandroidTextAttrChanged);
        }
        // Hides the first rocker row while hasRocker is false.
        if ((dirtyFlags & 0x800L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.mboundView11.setVisibility(viewModelHasRockerViewVISIBLEViewGONE);
        }
        // Title of the first rocker row.
        if ((dirtyFlags & 0x1000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelRockerLabelGet);
        }
        // Label of the first rocker button.
        if ((dirtyFlags & 0x2000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorRockerSwitch1, viewModelRockerLabel1Get);
        }
        // The first button takes !rockerValue; CompoundButtonBindingAdapter.setChecked skips the
        // call when the state already matches.
        if ((dirtyFlags & 0x8000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorRockerSwitch1, viewModelRockerValueNot);
        }
        // Both rocker buttons share rockerEnabled.
        if ((dirtyFlags & 0x10000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorRockerSwitch1.setEnabled(viewModelRockerEnabledGet);
        }
        // The first rocker button reports false through id 4; it has no checked-change listener.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorRockerSwitch1.setOnClickListener(mCallback42);
        }
        // Label of the second rocker button.
        if ((dirtyFlags & 0x4000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorRockerSwitch2, viewModelRockerLabel2Get);
        }
        // The second button takes rockerValue as is, so exactly one of the pair is checked.
        if ((dirtyFlags & 0x8000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorRockerSwitch2, viewModelRockerValueGet);
        }
        // Same enabled value as the first button.
        if ((dirtyFlags & 0x10000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorRockerSwitch2.setEnabled(viewModelRockerEnabledGet);
        }
        // The second rocker button reports true through id 5.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorRockerSwitch2.setOnClickListener(mCallback43);
        }
        // Hides the second rocker row while hasRocker2 is false.
        if ((dirtyFlags & 0x20000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.mboundView15.setVisibility(viewModelHasRocker2ViewVISIBLEViewGONE);
        }
        // Title of the second rocker row.
        if ((dirtyFlags & 0x40000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelRocker2LabelGet);
        }
        // Label of the second rocker's first button.
        if ((dirtyFlags & 0x80000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorRocker2Switch1, viewModelRocker2Label1Get);
        }
        // Checked for a false rocker2Value.
        if ((dirtyFlags & 0x200000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorRocker2Switch1, viewModelRocker2ValueNot);
        }
        // Shares rocker2Enabled with its partner.
        if ((dirtyFlags & 0x400000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorRocker2Switch1.setEnabled(viewModelRocker2EnabledGet);
        }
        // Reports false through id 6.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorRocker2Switch1.setOnClickListener(mCallback44);
        }
        // Label of the second rocker's second button.
        if ((dirtyFlags & 0x100000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorRocker2Switch2, viewModelRocker2Label2Get);
        }
        // Checked for a true rocker2Value.
        if ((dirtyFlags & 0x200000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorRocker2Switch2, viewModelRocker2ValueGet);
        }
        // Same enabled value as its partner.
        if ((dirtyFlags & 0x400000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorRocker2Switch2.setEnabled(viewModelRocker2EnabledGet);
        }
        // Reports true through id 7.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorRocker2Switch2.setOnClickListener(mCallback45);
        }
        // Switch 1 is hidden on its own; no row wraps it here.
        if ((dirtyFlags & 0x800000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorSwitch1.setVisibility(viewModelHasSwitch1ViewVISIBLEViewGONE);
        }
        // Label of switch 1.
        if ((dirtyFlags & 0x2000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorSwitch1, viewModelSwitchLabel1Get);
        }
        // Checked state of switch 1, skipped when it already matches.
        if ((dirtyFlags & 0x1000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorSwitch1, viewModelSwitchValue1Get);
        }
        // Enabled state of switch 1.
        if ((dirtyFlags & 0x4000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorSwitch1.setEnabled(viewModelSwitchEnabled1Get);
        }
        // The null first argument leaves no plain OnCheckedChangeListener; only the inverse
        // listener receives changes.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceEditorSwitch1, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceEditorSwitch1androidCheckedAttrChanged);
        }
        // Visibility of switch 2.
        if ((dirtyFlags & 0x8000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorSwitch2.setVisibility(viewModelHasSwitch2ViewVISIBLEViewGONE);
        }
        // Label of switch 2.
        if ((dirtyFlags & 0x20000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorSwitch2, viewModelSwitchLabel2Get);
        }
        // Checked state of switch 2.
        if ((dirtyFlags & 0x10000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorSwitch2, viewModelSwitchValue2Get);
        }
        // Enabled state of switch 2.
        if ((dirtyFlags & 0x40000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorSwitch2.setEnabled(viewModelSwitchEnabled2Get);
        }
        // Inverse listener for switch 2, attached once under flag 102.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceEditorSwitch2, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceEditorSwitch2androidCheckedAttrChanged);
        }
        // Visibility of switch 3.
        if ((dirtyFlags & 0x80000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorSwitch3.setVisibility(viewModelHasSwitch3ViewVISIBLEViewGONE);
        }
        // Label of switch 3.
        if ((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorSwitch3, viewModelSwitchLabel3Get);
        }
        // Checked state of switch 3.
        if ((dirtyFlags & 0x100000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorSwitch3, viewModelSwitchValue3Get);
        }
        // Enabled state of switch 3.
        if ((dirtyFlags & 0x400000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorSwitch3.setEnabled(viewModelSwitchEnabled3Get);
        }
        // Inverse listener for switch 3.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceEditorSwitch3, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceEditorSwitch3androidCheckedAttrChanged);
        }
        // Visibility of the visual feedback switch.
        if ((dirtyFlags & 0x800000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorVisualFeedBackSwitch.setVisibility(viewModelHasVisualFeedbackSwitchViewVISIBLEViewGONE);
        }
        // Its label.
        if ((dirtyFlags & 0x2000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorVisualFeedBackSwitch, viewModelVisualFeedbackSwitchLabelGet);
        }
        // Its checked state.
        if ((dirtyFlags & 0x1000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorVisualFeedBackSwitch, viewModelVisualFeedbackSwitchValueGet);
        }
        // Its enabled state.
        if ((dirtyFlags & 0x4000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorVisualFeedBackSwitch.setEnabled(viewModelVisualFeedbackSwitchEnabledGet);
        }
        // Its inverse listener.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceEditorVisualFeedBackSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceEditorVisualFeedBackSwitchandroidCheckedAttrChanged);
        }
        // Hides the motor section row.
        if ((dirtyFlags & 0x8000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.mboundView23.setVisibility(viewModelHasMotorActivitySeekbarViewVISIBLEViewGONE);
        }
        // Motor section title.
        if ((dirtyFlags & 0x40000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelMotorActivitySeekbarLabelGet);
        }
        // The start argument is the dummy start value and the end is the real value; only the end
        // flows back.
        if ((dirtyFlags & 0x90000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.setValues(this.deviceEditorMotorActivitySeekbar, viewModelMotorActivitySeekbarDummyStartValueGet, viewModelMotorActivitySeekbarValueGet);
        }
        // Enabled state of the motor bar.
        if ((dirtyFlags & 0x100000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorMotorActivitySeekbar.setEnabled(viewModelMotorActivitySeekbarEnabledGet);
        }
        // Passes null for the start and the motor listener for the end, so a drag changes only
        // motorActivitySeekbarValue.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.startValueListener(this.deviceEditorMotorActivitySeekbar, (androidx.databinding.InverseBindingListener)null, deviceEditorMotorActivitySeekbarrangeBarEndValueAttrChanged);
        }
        // The motor value label is written from its own field, not computed from the bar.
        if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorMotorActivitySeekbarValueLabel, viewModelMotorActivitySeekbarValueLabelGet);
        }
        // Hides the time limit section row.
        if ((dirtyFlags & 0x200000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.mboundView27.setVisibility(viewModelHasTimeLimitStopSeekbarViewVISIBLEViewGONE);
        }
        // Time limit title.
        if ((dirtyFlags & 0x1000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, viewModelTimeLimitStopSeekbarLabelGet);
        }
        // setValues with the time limit dummy start and value.
        if ((dirtyFlags & 0x2400000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.setValues(this.deviceEditorTimeLimitStopSeekbar, viewModelTimeLimitStopSeekbarDummyStartValueGet, viewModelTimeLimitStopSeekbarValueGet);
        }
        // Enabled state of the time limit bar.
        if ((dirtyFlags & 0x4000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorTimeLimitStopSeekbar.setEnabled(viewModelTimeLimitStopSeekbarEnabledGet);
        }
        // Only the end side writes back, to timeLimitStopSeekbarValue.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.startValueListener(this.deviceEditorTimeLimitStopSeekbar, (androidx.databinding.InverseBindingListener)null, deviceEditorTimeLimitStopSeekbarrangeBarEndValueAttrChanged);
        }
        // Time limit value label from its own field.
        if ((dirtyFlags & 0x800000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorTimeLimitStopSeekbarValueLabel, viewModelTimeLimitStopSeekbarValueLabelGet);
        }
        // Visibility of the temperature report switch.
        if ((dirtyFlags & 0x8000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorTemperatureReportSwitch.setVisibility(viewModelHasTemperatureReportSwitchViewVISIBLEViewGONE);
        }
        // Its label.
        if ((dirtyFlags & 0x20000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorTemperatureReportSwitch, viewModelTemperatureReportSwitchLabelGet);
        }
        // Its checked state.
        if ((dirtyFlags & 0x10000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorTemperatureReportSwitch, viewModelTemperatureReportSwitchValueGet);
        }
        // Its enabled state.
        if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorTemperatureReportSwitch.setEnabled(viewModelTemperatureReportSwitchEnabledGet);
        }
        // Its inverse listener.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceEditorTemperatureReportSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceEditorTemperatureReportSwitchandroidCheckedAttrChanged);
        }
        // Visibility of the assistant switch.
        if ((dirtyFlags & 0x80000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorRevealInAssistantSwitch.setVisibility(viewModelHasAssistantSwitchViewVISIBLEViewGONE);
        }
        // Its checked state; it has no bound label or enabled state.
        if ((dirtyFlags & 0x100000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorRevealInAssistantSwitch, viewModelAssistantSwitchValueGet);
        }
        // Its inverse listener.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceEditorRevealInAssistantSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceEditorRevealInAssistantSwitchandroidCheckedAttrChanged);
        }
        // Hides the sensitivity section row.
        if ((dirtyFlags & 0x200000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.mboundView33.setVisibility(viewModelHasMotionSensitivitySeekbarViewVISIBLEViewGONE);
        }
        // Sensitivity title.
        if ((dirtyFlags & 0x4000000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, viewModelMotionSensitivitySeekbarLabelGet);
        }
        // Tick start and tick end are written before setValues in the same pass, so the values are
        // applied against the new range.
        if ((dirtyFlags & 0x1000000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorMotionSensitivitySeekbar.setTickStart(viewModelMotionSensitivitySeekbarMinGet);
        }
        // Tick end of the sensitivity bar.
        if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorMotionSensitivitySeekbar.setTickEnd(viewModelMotionSensitivitySeekbarMaxGet);
        }
        // Dummy start and value as the bar's start and end.
        if ((dirtyFlags & 0xc00000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.setValues(this.deviceEditorMotionSensitivitySeekbar, viewModelMotionSensitivitySeekbarDummyStartValueGet, viewModelMotionSensitivitySeekbarValueGet);
        }
        // Enabled state of the sensitivity bar.
        if ((dirtyFlags & 0x8000000000000000L) != 0 || (dirtyFlags_1 & 0x6000000000L) != 0) {

            this.deviceEditorMotionSensitivitySeekbar.setEnabled(viewModelMotionSensitivitySeekbarEnabledGet);
        }
        // End-only write-back to motionSensitivitySeekbarValue.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.startValueListener(this.deviceEditorMotionSensitivitySeekbar, (androidx.databinding.InverseBindingListener)null, deviceEditorMotionSensitivitySeekbarrangeBarEndValueAttrChanged);
        }
        // Hides the motion invert section row.
        if ((dirtyFlags_1 & 0x6000000001L) != 0) {

            this.mboundView36.setVisibility(viewModelHasMotionInvertSwitchViewVISIBLEViewGONE);
        }
        // Motion invert title.
        if ((dirtyFlags_1 & 0x6000000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, viewModelMotionInvertSwitchLabelGet);
        }
        // Label of the Default button.
        if ((dirtyFlags_1 & 0x6000000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorMotionInvertSwitchDefault, viewModelMotionInvertSwitchVal1LabelGet);
        }
        // Default takes the negated value; for example, value false means Default checked.
        if ((dirtyFlags_1 & 0x6000000002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorMotionInvertSwitchDefault, viewModelMotionInvertSwitchValueNot);
        }
        // Enabled state shared by both invert buttons.
        if ((dirtyFlags_1 & 0x6000000020L) != 0) {

            this.deviceEditorMotionInvertSwitchDefault.setEnabled(viewModelMotionInvertSwitchEnabledGet);
        }
        // Default reports false through id 8 on click.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorMotionInvertSwitchDefault.setOnClickListener(mCallback46);
        }
        // Label of the Invert button.
        if ((dirtyFlags_1 & 0x6000000010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEditorMotionInvertSwitchInvert, viewModelMotionInvertSwitchVal2LabelGet);
        }
        // Invert takes the value as is.
        if ((dirtyFlags_1 & 0x6000000002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorMotionInvertSwitchInvert, viewModelMotionInvertSwitchValueGet);
        }
        // Same enabled value as Default.
        if ((dirtyFlags_1 & 0x6000000020L) != 0) {

            this.deviceEditorMotionInvertSwitchInvert.setEnabled(viewModelMotionInvertSwitchEnabledGet);
        }
        // Invert reports true through id 9.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorMotionInvertSwitchInvert.setOnClickListener(mCallback47);
        }
        // Hides the range bar section row.
        if ((dirtyFlags_1 & 0x6000000040L) != 0) {

            this.mboundView40.setVisibility(viewModelHasRangeBarViewVISIBLEViewGONE);
        }
        // Range bar title.
        if ((dirtyFlags_1 & 0x6000000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, viewModelRangeBarLabelGet);
        }
        // rangebar tick start, applied before the values.
        if ((dirtyFlags_1 & 0x6000000100L) != 0) {

            this.rangebar.setTickStart(viewModelRangeBarMinGet);
        }
        // rangebar tick end.
        if ((dirtyFlags_1 & 0x6000000200L) != 0) {

            this.rangebar.setTickEnd(viewModelRangeBarMaxGet);
        }
        // rangebar tick interval.
        if ((dirtyFlags_1 & 0x6000000400L) != 0) {

            this.rangebar.setTickInterval(viewModelRangeBarStepGet);
        }
        // Both ends come from the model; for example, start 2 and end 8 are passed as 2 and 8.
        if ((dirtyFlags_1 & 0x6000001800L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.setValues(this.rangebar, viewModelRangeBarStartValueGet, viewModelRangeBarEndValueGet);
        }
        // The only bar given both a start and an end listener.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.startValueListener(this.rangebar, rangebarrangeBarStartValueAttrChanged, rangebarrangeBarEndValueAttrChanged);
        }
        // Hides the shutter section row.
        if ((dirtyFlags_1 & 0x6000002000L) != 0) {

            this.mboundView43.setVisibility(viewModelHasRangeBarShutterViewVISIBLEViewGONE);
        }
        // Shutter title.
        if ((dirtyFlags_1 & 0x6000004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, viewModelRangeBarLabelShutterGet);
        }
        // rangebarShutter tick start.
        if ((dirtyFlags_1 & 0x6000008000L) != 0) {

            this.rangebarShutter.setTickStart(viewModelRangeBarMinShutterGet);
        }
        // rangebarShutter tick end.
        if ((dirtyFlags_1 & 0x6000010000L) != 0) {

            this.rangebarShutter.setTickEnd(viewModelRangeBarMaxShutterGet);
        }
        // rangebarShutter tick interval.
        if ((dirtyFlags_1 & 0x6000020000L) != 0) {

            this.rangebarShutter.setTickInterval(viewModelRangeBarStepShutterGet);
        }
        // The shutter's dummy start and value as start and end.
        if ((dirtyFlags_1 & 0x60000c0000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.setValues(this.rangebarShutter, viewModelShutterDurationRangebarDummyStartValueGet, viewModelShutterDurationRangebarValueGet);
        }
        // End-only write-back to shutterDurationRangebarValue.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.RangeBarBindingAdapter.startValueListener(this.rangebarShutter, (androidx.databinding.InverseBindingListener)null, rangebarShutterrangeBarEndValueAttrChanged);
        }
        // Visibility of the first single-choice entry.
        if ((dirtyFlags_1 & 0x6000100000L) != 0) {

            this.deviceEditorSingleChoice.setVisibility(viewModelHasSingleChoiceViewVISIBLEViewGONE);
        }
        // Id 10 goes to onSingleChoiceClick.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorSingleChoice.setOnClickListener(mCallback48);
        }
        // Its label text.
        if ((dirtyFlags_1 & 0x6000200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, viewModelSingleChoiceLabelGet);
        }
        // Its value text, shown only.
        if ((dirtyFlags_1 & 0x6000400000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, viewModelSingleChoiceValueGet);
        }
        // Visibility of the second single-choice entry.
        if ((dirtyFlags_1 & 0x6000800000L) != 0) {

            this.deviceEditorSingleChoice2.setVisibility(viewModelHasSingleChoice2ViewVISIBLEViewGONE);
        }
        // Id 11 goes to onSingleChoice2Click.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorSingleChoice2.setOnClickListener(mCallback49);
        }
        // Its label text.
        if ((dirtyFlags_1 & 0x6001000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView50, viewModelSingleChoice2LabelGet);
        }
        // Its value text.
        if ((dirtyFlags_1 & 0x6002000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView51, viewModelSingleChoice2ValueGet);
        }
        // Visibility of the multi-choice entry.
        if ((dirtyFlags_1 & 0x6004000000L) != 0) {

            this.deviceEditorMultiChoice.setVisibility(viewModelHasMultiChoiceViewVISIBLEViewGONE);
        }
        // Id 12 goes to onMultiChoiceClick.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.deviceEditorMultiChoice.setOnClickListener(mCallback50);
        }
        // Its label text.
        if ((dirtyFlags_1 & 0x6008000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView53, viewModelMultiChoiceLabelGet);
        }
        // Its value text.
        if ((dirtyFlags_1 & 0x6010000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView54, viewModelMultiChoiceValueGet);
        }
        // Hides the calibration section.
        if ((dirtyFlags_1 & 0x6020000000L) != 0) {

            this.mboundView55.setVisibility(viewModelHasMotionCalibrationButtonViewVISIBLEViewGONE);
        }
        // Calibration label text.
        if ((dirtyFlags_1 & 0x6100000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView56, viewModelMotionCalibrationLabelGet);
        }
        // mboundView57 is shown only while motionCalibrationCalibrated is true.
        if ((dirtyFlags_1 & 0x6200000000L) != 0) {

            this.mboundView57.setVisibility(viewModelMotionCalibrationCalibratedViewVISIBLEViewGONE);
        }
        // Its text is written even while it is hidden.
        if ((dirtyFlags_1 & 0x6400000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView57, viewModelMotionCalibrationCalibratedLabelGet);
        }
        // Title of the calibration button.
        if ((dirtyFlags_1 & 0x6080000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView58, viewModelMotionCalibrationButtonTitleGet);
        }
        // Enabled state of the calibration button.
        if ((dirtyFlags_1 & 0x6040000000L) != 0) {

            this.mboundView58.setEnabled(viewModelMotionCalibrationButtonEnabledGet);
        }
        // Id 13 goes to onMotionCalibrationButtonClick.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            this.mboundView58.setOnClickListener(mCallback51);
        }
        // Hides the remote control rows' host.
        if ((dirtyFlags_1 & 0x6800000000L) != 0) {

            this.mboundView59.setVisibility(viewModelHasRemoteControlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags_1 & 0x6000000000L) != 0) {

            // The included action rows read the same view model. They are executed at the end of
            // this pass.
            this.mboundView591.setViewModel(viewModel);
        }
        // The show events switch uses the three-flag mask 0x7000000000.
        if ((dirtyFlags_1 & 0x7000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceEditorShowEventsSwitch, viewModelShowEventsGet);
        }
        // Its inverse listener, attached under flag 102.
        if ((dirtyFlags_1 & 0x4000000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceEditorShowEventsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, deviceEditorShowEventsSwitchandroidCheckedAttrChanged);
        }
        // executeBindingsOn runs the included binding's pending work now, after it has received
        // the model above.
        executeBindingsOn(mboundView591);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener in the constructor. The model is read at
        // click time, so a click without a view model does nothing.
        switch(sourceId) {
            // Id 1 from icons, sent by mCallback39.
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is checked at click time, so a click that arrives while no model is
                // set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onIconClick();
                }
                break;
            }
            // Id 2 from deviceEditorNewZoneBtn.
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleNewZoneVisibility();
                }
                break;
            }
            // Id 3 from deviceEditorDashboardBtn.
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDashboardsClick();
                }
                break;
            }
            // Id 4 from the first rocker button, the one shown checked when rockerValue is false,
            // so it passes false.
            case 4: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRockerSwitchChange(false);
                }
                break;
            }
            // Id 5 from the second rocker button, which passes true, matching its checked state
            // for true.
            case 5: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRockerSwitchChange(true);
                }
                break;
            }
            // Id 6 from the second rocker's first button, passing false.
            case 6: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRocker2SwitchChange(false);
                }
                break;
            }
            // Id 7 from the second rocker's second button, passing true.
            case 7: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRocker2SwitchChange(true);
                }
                break;
            }
            // Id 8 from the Default invert button, passing false, the value for which it is shown
            // checked.
            case 8: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMotionInvertSwitchChange(false);
                }
                break;
            }
            // Id 9 from the Invert button, passing true.
            case 9: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMotionInvertSwitchChange(true);
                }
                break;
            }
            // Id 10 from deviceEditorSingleChoice.
            case 10: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSingleChoiceClick();
                }
                break;
            }
            // Id 11 from deviceEditorSingleChoice2.
            case 11: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSingleChoice2Click();
                }
                break;
            }
            // Id 12 from deviceEditorMultiChoice.
            case 12: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMultiChoiceClick();
                }
                break;
            }
            // Id 13 from mboundView58, the calibration button.
            case 13: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMotionCalibrationButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, so every bit is dirty until the constructor's invalidateAll
     * leaves only 0x4000000000. executeBindings tests only bits 0 to 38 of this word.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.error
        flag 1 (0x2L): viewModel.emptyZoneError
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.nameValid
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel.zoneListener.position
        flag 6 (0x40L): viewModel.newZoneEntryVisible
        flag 7 (0x80L): viewModel.newZone
        flag 8 (0x100L): viewModel.dashboards
        flag 9 (0x200L): viewModel.hasURL
        flag 10 (0x400L): viewModel.url
        flag 11 (0x800L): viewModel.hasRocker
        flag 12 (0x1000L): viewModel.rockerLabel
        flag 13 (0x2000L): viewModel.rockerLabel1
        flag 14 (0x4000L): viewModel.rockerLabel2
        flag 15 (0x8000L): viewModel.rockerValue
        flag 16 (0x10000L): viewModel.rockerEnabled
        flag 17 (0x20000L): viewModel.hasRocker2
        flag 18 (0x40000L): viewModel.rocker2Label
        flag 19 (0x80000L): viewModel.rocker2Label1
        flag 20 (0x100000L): viewModel.rocker2Label2
        flag 21 (0x200000L): viewModel.rocker2Value
        flag 22 (0x400000L): viewModel.rocker2Enabled
        flag 23 (0x800000L): viewModel.hasSwitch1
        flag 24 (0x1000000L): viewModel.switchValue1
        flag 25 (0x2000000L): viewModel.switchLabel1
        flag 26 (0x4000000L): viewModel.switchEnabled1
        flag 27 (0x8000000L): viewModel.hasSwitch2
        flag 28 (0x10000000L): viewModel.switchValue2
        flag 29 (0x20000000L): viewModel.switchLabel2
        flag 30 (0x40000000L): viewModel.switchEnabled2
        flag 31 (0x80000000L): viewModel.hasSwitch3
        flag 32 (0x100000000L): viewModel.switchValue3
        flag 33 (0x200000000L): viewModel.switchLabel3
        flag 34 (0x400000000L): viewModel.switchEnabled3
        flag 35 (0x800000000L): viewModel.hasVisualFeedbackSwitch
        flag 36 (0x1000000000L): viewModel.visualFeedbackSwitchValue
        flag 37 (0x2000000000L): viewModel.visualFeedbackSwitchLabel
        flag 38 (0x4000000000L): viewModel.visualFeedbackSwitchEnabled
        flag 39 (0x8000000000L): viewModel.hasMotorActivitySeekbar
        flag 40 (0x10000000000L): viewModel.motorActivitySeekbarValue
        flag 41 (0x20000000000L): viewModel.motorActivitySeekbarValueLabel
        flag 42 (0x40000000000L): viewModel.motorActivitySeekbarLabel
        flag 43 (0x80000000000L): viewModel.motorActivitySeekbarDummyStartValue
        flag 44 (0x100000000000L): viewModel.motorActivitySeekbarEnabled
        flag 45 (0x200000000000L): viewModel.hasTimeLimitStopSeekbar
        flag 46 (0x400000000000L): viewModel.timeLimitStopSeekbarValue
        flag 47 (0x800000000000L): viewModel.timeLimitStopSeekbarValueLabel
        flag 48 (0x1000000000000L): viewModel.timeLimitStopSeekbarLabel
        flag 49 (0x2000000000000L): viewModel.timeLimitStopSeekbarDummyStartValue
        flag 50 (0x4000000000000L): viewModel.timeLimitStopSeekbarEnabled
        flag 51 (0x8000000000000L): viewModel.hasTemperatureReportSwitch
        flag 52 (0x10000000000000L): viewModel.temperatureReportSwitchValue
        flag 53 (0x20000000000000L): viewModel.temperatureReportSwitchLabel
        flag 54 (0x40000000000000L): viewModel.temperatureReportSwitchEnabled
        flag 55 (0x80000000000000L): viewModel.hasAssistantSwitch
        flag 56 (0x100000000000000L): viewModel.assistantSwitchValue
        flag 57 (0x200000000000000L): viewModel.hasMotionSensitivitySeekbar
        flag 58 (0x400000000000000L): viewModel.motionSensitivitySeekbarValue
        flag 59 (0x800000000000000L): viewModel.motionSensitivitySeekbarDummyStartValue
        flag 60 (0x1000000000000000L): viewModel.motionSensitivitySeekbarMin
        flag 61 (0x2000000000000000L): viewModel.motionSensitivitySeekbarMax
        flag 62 (0x4000000000000000L): viewModel.motionSensitivitySeekbarLabel
        flag 63 (0x8000000000000000L): viewModel.motionSensitivitySeekbarEnabled
        flag 64 (0x1L, word 1): viewModel.hasMotionInvertSwitch
        flag 65 (0x2L, word 1): viewModel.motionInvertSwitchValue
        flag 66 (0x4L, word 1): viewModel.motionInvertSwitchLabel
        flag 67 (0x8L, word 1): viewModel.motionInvertSwitchVal1Label
        flag 68 (0x10L, word 1): viewModel.motionInvertSwitchVal2Label
        flag 69 (0x20L, word 1): viewModel.motionInvertSwitchEnabled
        flag 70 (0x40L, word 1): viewModel.hasRangeBar
        flag 71 (0x80L, word 1): viewModel.rangeBarLabel
        flag 72 (0x100L, word 1): viewModel.rangeBarMin
        flag 73 (0x200L, word 1): viewModel.rangeBarMax
        flag 74 (0x400L, word 1): viewModel.rangeBarStep
        flag 75 (0x800L, word 1): viewModel.rangeBarStartValue
        flag 76 (0x1000L, word 1): viewModel.rangeBarEndValue
        flag 77 (0x2000L, word 1): viewModel.hasRangeBarShutter
        flag 78 (0x4000L, word 1): viewModel.rangeBarLabelShutter
        flag 79 (0x8000L, word 1): viewModel.rangeBarMinShutter
        flag 80 (0x10000L, word 1): viewModel.rangeBarMaxShutter
        flag 81 (0x20000L, word 1): viewModel.rangeBarStepShutter
        flag 82 (0x40000L, word 1): viewModel.shutterDurationRangebarValue
        flag 83 (0x80000L, word 1): viewModel.shutterDurationRangebarDummyStartValue
        flag 84 (0x100000L, word 1): viewModel.hasSingleChoice
        flag 85 (0x200000L, word 1): viewModel.singleChoiceLabel
        flag 86 (0x400000L, word 1): viewModel.singleChoiceValue
        flag 87 (0x800000L, word 1): viewModel.hasSingleChoice2
        flag 88 (0x1000000L, word 1): viewModel.singleChoice2Label
        flag 89 (0x2000000L, word 1): viewModel.singleChoice2Value
        flag 90 (0x4000000L, word 1): viewModel.hasMultiChoice
        flag 91 (0x8000000L, word 1): viewModel.multiChoiceLabel
        flag 92 (0x10000000L, word 1): viewModel.multiChoiceValue
        flag 93 (0x20000000L, word 1): viewModel.hasMotionCalibrationButton
        flag 94 (0x40000000L, word 1): viewModel.motionCalibrationButtonEnabled
        flag 95 (0x80000000L, word 1): viewModel.motionCalibrationButtonTitle
        flag 96 (0x100000000L, word 1): viewModel.motionCalibrationLabel
        flag 97 (0x200000000L, word 1): viewModel.motionCalibrationCalibrated
        flag 98 (0x400000000L, word 1): viewModel.motionCalibrationCalibratedLabel
        flag 99 (0x800000000L, word 1): viewModel.hasRemoteControl
        flag 100 (0x1000000000L, word 1): viewModel.showEvents
        flag 101 (0x2000000000L, word 1): viewModel
        flag 102 (0x4000000000L, word 1): null
    flag mapping end*/
}
