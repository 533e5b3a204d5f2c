/*
 * Builds the observable display state for a group widget from a Group: its name, sync flag, sensor
 * text, a switch and a seek bar control, an on/off icon and a comma-joined list of member device
 * names. The private constructor marks the widget as having details and then runs updateItem,
 * which also handles later refreshes. On each call the control flags are cleared and set again
 * from the group's elements. The inherited binarySwitch and baseMultiLevelSwitch are left pointing
 * at the last matching element. The icon is chosen only after the loop because it depends on the
 * switch state computed there.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementLabel;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.BlindsFI;
import de.cyrazo.mprm.core.fi.control.DimmerFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.List;

public class GroupViewModel extends WidgetViewModel<Group> {

    /**
     * Mirrors the group widget's synchronized flag and picks the sync variant of the icon.
     */
    public final ObservableBoolean sync = new ObservableBoolean(false);
    /**
     * Set to true on every update, so groups always report a sync state.
     */
    public final ObservableBoolean hasSync = new ObservableBoolean(false);
    /**
     * True when the group has at least one member device, whose names then make up location.
     */
    public final ObservableBoolean hasDevices = new ObservableBoolean(false);

    public static GroupViewModel create(Group group) { return new GroupViewModel(group); }

    private GroupViewModel(Group group) {
        this.hasDetails.set(true);
        updateItem(group);
    }

    @Override
    public void updateItem(Group item) {
        super.updateItem(item);
        name.set(item.widget.getItemName());
        List<String> devices = new ArrayList<>();
        // Device names are collected first but only published at the end; an empty group gives an
        // empty location and hasDevices false.
        for (Device d : item.devices) devices.add(d.widget.getItemName());
        hasSync.set(true);
        sync.set(item.widget.getSynchronized());
        WidgetElementLabel[] labels = new WidgetElementLabel[item.elements.size()];
        for (int i = 0; i < item.elements.size(); i++)
            labels[i] = WidgetElementLabel.label(item.widget, item.elements.get(i));
        // There is one label per element, in element order; sensorLabel splits them into the text
        // shown as sensor (first) and a list handed to updateSensorLabels (second).
        Pair<String, List<WidgetElementLabel>> labelPair = WidgetElementLabel.sensorLabel(labels);
        sensor.set(labelPair.first);
        updateSensorLabels(labelPair.second);
        // The flags are cleared before the loop so that a control no longer present disappears on
        // refresh; if several elements of one kind exist, the last one decides the values.
        hasBinarySwitch.set(false);
        hasSeekBar.set(false);
        hasSeekBarButtons.set(false);
        hasSeekBarUpDownButtons.set(false);
        for (WidgetElement e : item.elements) {
            if (e instanceof BinarySwitchFI) {
                hasBinarySwitch.set(true);
                binarySwitchEnabled.set(true);
                binarySwitch = (BinarySwitchFI) e;
                // A target state of 1 means on; any other value shows the switch off.
                binarySwitchToggle.set(binarySwitch.getTargetState().intValue() == 1);
            } else if (e instanceof TemperatureActuatorFI) {
                hasSeekBar.set(true);
                seekBarLabel.set(App.get().getString(R.string.widget_label_temperature_setpoint));
                seekBarValueFormat.set("%.1f\u202F\u00B0C");
                baseMultiLevelSwitch = (TemperatureActuatorFI) e;
                seekBarValue.set(((TemperatureActuatorFI) baseMultiLevelSwitch).getTargetValue());
                // Maps the setpoint to a truncated percent of its min..max range, then divides by
                // the step size. For example, min 5, max 30 and value 17.5 give 50 percent, which
                // is step 10 at step size 5. This branch uses whatever seekBarStepSize already
                // holds.
                scaledSeekBarValue.set((int) ((seekBarValue.get() - baseMultiLevelSwitch.getMin()) * 100.0 / (baseMultiLevelSwitch.getMax() - baseMultiLevelSwitch.getMin())) / seekBarStepSize.get());
            } else if (e instanceof DimmerFI) {
                hasSeekBar.set(true);
                seekBarLabel.set(App.get().getString(R.string.widget_label_dimming));
                seekBarValueFormat.set("%.1f\u202F%%");
                // Dimmers and blinds use 20 steps of 5 percent.
                seekBarStepSize.set(5);
                seekBarStepsTotal.set(20);
                baseMultiLevelSwitch = (DimmerFI) e;
                seekBarValue.set(((DimmerFI) baseMultiLevelSwitch).getTargetValue());
                scaledSeekBarValue.set((int) ((seekBarValue.get() - baseMultiLevelSwitch.getMin()) * 100.0 / (baseMultiLevelSwitch.getMax() - baseMultiLevelSwitch.getMin())) / seekBarStepSize.get());
            } else if (e instanceof BlindsFI) {
                // Blinds also get step buttons and up/down buttons next to the seek bar.
                hasSeekBarButtons.set(true);
                hasSeekBarUpDownButtons.set(true);

                hasSeekBar.set(true);
                seekBarLabel.set(App.get().getString(R.string.widget_label_blinds));
                seekBarValueFormat.set("%.1f\u202F%%");
                seekBarStepSize.set(5);
                seekBarStepsTotal.set(20);
                baseMultiLevelSwitch = (BlindsFI) e;
                seekBarValue.set(((BlindsFI) baseMultiLevelSwitch).getTargetValue());
                scaledSeekBarValue.set((int) ((seekBarValue.get() - baseMultiLevelSwitch.getMin()) * 100.0 / (baseMultiLevelSwitch.getMax() - baseMultiLevelSwitch.getMin())) / seekBarStepSize.get());
            }
        }
        // The icon is on or off depending on the switch, each with a sync variant; a group without
        // a switch gets an off icon.
        if (hasBinarySwitch.get() && binarySwitchToggle.get()) icon.set(sync.get() ? R.drawable.devices_group_sync_on_white : R.drawable.devices_group_on_white);
        else icon.set(sync.get() ? R.drawable.devices_group_sync_off_white : R.drawable.devices_group_off_white);
        hasDevices.set(devices.size() > 0);
        location.set(TextUtils.join(", ", devices));
    }
}
