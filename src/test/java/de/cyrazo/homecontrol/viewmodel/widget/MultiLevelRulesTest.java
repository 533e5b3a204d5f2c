/*
 * Builds device cards from hand-made widget and element records and checks how WidgetViewModel
 * maps a multi-level element's target value onto its slider, level buttons and up/down steps. card
 * wraps one element in a DeviceWidget with a given model UID and lets WidgetViewModel.create pick
 * the view model. info gives the element its min, max and target. The thermostat case feeds a real
 * SeekBar to the card's listener, to check both the stored value and where the thumb is put back.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.fi.control.BlindsFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

/**
 * The multi-level value and step rules of a device card: the slider position from the target
 * value, the level buttons, the up/down steps to the next ten and the slider's half-unit values.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiLevelRulesTest {

    @Test
    public void shutterLevelsAndSteps() {
        WidgetViewModel<Device> shutter = card("cyrazo.model.Shutter", new BlindsFI(null, info("com.cyrazo.fi.control.BlindsFI", 0, 100, 47)));
        // 47 % in steps of 5: slider step 9, icon at 45 %
        assertEquals(9, shutter.scaledSeekBarValue.get());
        assertEquals(45, shutter.revealValue.get());

        // Level button 3 sets 75, and the scaled slider follows at 75 / 5 = 15.
        shutter.seekbarButtonClick(3);
        assertEquals(75.0, shutter.seekBarValue.get(), 0);
        assertEquals(15, shutter.scaledSeekBarValue.get());

        shutter.seekBarValue.set(43);
        // From 43 the up step goes to the next ten, 50, and the down step goes from there to 40.
        shutter.seekbarUpDownButtonClick(true);
        assertEquals(50.0, shutter.seekBarValue.get(), 0);
        shutter.seekbarUpDownButtonClick(false);
        assertEquals(40.0, shutter.seekBarValue.get(), 0);
        // At the ends the steps stay put: 100 does not go higher and 0 does not go lower.
        shutter.seekBarValue.set(100);
        shutter.seekbarUpDownButtonClick(true);
        assertEquals(100.0, shutter.seekBarValue.get(), 0);
        shutter.seekBarValue.set(0);
        shutter.seekbarUpDownButtonClick(false);
        assertEquals(0.0, shutter.seekBarValue.get(), 0);
    }

    @Test
    public void thermostatSliderKeepsHalfDegrees() {
        WidgetViewModel<Device> thermostat = card("cyrazo.model.Thermostat:Valve",
                new TemperatureActuatorFI(null, info("com.cyrazo.fi.control.TemperatureActuatorFI", 4, 28, 21)));
        // (21 − 4) / (28 − 4) is about 70.8 % of the range, which the slider shows as 70.
        assertEquals(70, thermostat.scaledSeekBarValue.get());

        // as in the scene editor: changes stay on the card
        thermostat.representStaticData();
        // A real bar with max 100 lets the listener read the user's progress and write the snapped
        // position back.
        SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
        bar.setMax(100);
        thermostat.seekBarListener.onProgressChanged(bar, 37, true);
        // 37 % of 4..28 is 12.88, kept to the half degree below; the thumb snaps to it
        assertEquals(12.5, thermostat.seekBarValue.get(), 0);
        // 12.5 is (12.5 − 4) / 24 ≈ 35.4 % of the range, so the thumb goes to 35.
        assertEquals(35, bar.getProgress());
        // moves not made by the user change nothing
        thermostat.seekBarListener.onProgressChanged(bar, 90, false);
        assertEquals(12.5, thermostat.seekBarValue.get(), 0);
    }

    @SuppressWarnings("unchecked")
    private static WidgetViewModel<Device> card(String model, WidgetElement element) {
        FunctionalItemInfo widget = new FunctionalItemInfo();
        widget.UID = "w.1";
        widget.objectClasses = new String[] {"com.cyrazo.fi.widget.DeviceWidget"};
        widget.properties = JsonParser.parseString("{\"itemName\":\"Device\",\"icon\":\"icon_10\",\"elementUIDs\":[\"e.1\"],"
                + "\"settingUIDs\":[],\"status\":2,\"batteryLevel\":-1,\"isSecurelyIncluded\":false,\"wrongDevicePaired\":false,"
                + "\"deviceModelUID\":\"" + model + "\"}").getAsJsonObject();
        return (WidgetViewModel<Device>) WidgetViewModel.create(new Device(new DeviceWidget(null, widget), Collections.singletonList(element)));
    }

    /**
     * value and targetValue are both set to target, so the card starts from the same level
     * whichever one it reads.
     */
    private static FunctionalItemInfo info(String objectClass, double min, double max, double target) {
        FunctionalItemInfo info = new FunctionalItemInfo();
        info.UID = "e.1";
        info.objectClasses = new String[] {objectClass};
        info.properties = JsonParser.parseString("{\"type\":1,\"widgetUID\":\"w.1\",\"itemId\":\"level\",\"min\":" + min
                + ",\"max\":" + max + ",\"value\":" + target + ",\"targetValue\":" + target + ",\"pendingOperations\":[]}").getAsJsonObject();
        return info;
    }
}
