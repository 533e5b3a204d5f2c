/*
 * Builds a door/window sensor card over one BinarySensorFI element and checks how
 * applyServiceCondition and generateServiceCondition work together. A condition applied to the
 * card comes back from it unchanged. Later edits to the card's state choice and period toggle show
 * up in the next generated condition.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.fi.common.ConditionData;
import de.cyrazo.mprm.core.fi.common.ServiceCondition;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;

/**
 * How a rule condition card turns back into the ServiceCondition the rule bean carries: a stored
 * door condition and its duration come back as they were, the duration counts only while switched
 * on, and a state choice left off gives a condition without entries (which the editor refuses).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceConditionRulesTest {

    @Test
    public void doorConditionRoundTrip() {
        WidgetViewModel<Device> door = door();
        // One entry for e.door with value "true", lasting 5 minutes; the other ConditionData
        // fields are left null or 0.
        door.applyServiceCondition(new ServiceCondition(
                new ConditionData[] {new ConditionData("e.door", 0, null, null, 0, "true")}, 5, ServiceCondition.Unit.MINUTES));
        ServiceCondition condition = door.generateServiceCondition();
        assertEquals(1, condition.conditions.length);
        assertEquals("e.door", condition.conditions[0].elementUID);
        assertEquals("true", condition.conditions[0].value);
        assertEquals(5, condition.period);
        assertEquals(ServiceCondition.Unit.MINUTES, condition.unit);

        // Choice position 0 turns the value into "false", and switching the period off turns the
        // period into 0.
        door.dynSingleChoices.get(0).dynSingleChoiceListener.position.set(0);
        door.periodToggle.set(false);
        condition = door.generateServiceCondition();
        assertEquals("false", condition.conditions[0].value);
        assertEquals(0, condition.period);

        // With the state choice disabled, the generated condition has no entries at all.
        door.dynSingleChoices.get(0).dynSingleChoiceEnabled.set(false);
        assertEquals(0, door.generateServiceCondition().conditions.length);
    }

    @SuppressWarnings("unchecked")
    private static WidgetViewModel<Device> door() {
        FunctionalItemInfo widget = new FunctionalItemInfo();
        widget.UID = "w.door";
        widget.objectClasses = new String[] {"com.cyrazo.fi.widget.DeviceWidget"};
        widget.properties = JsonParser.parseString("{\"itemName\":\"Door\",\"icon\":\"icon_6\",\"elementUIDs\":[\"e.door\"],"
                + "\"settingUIDs\":[],\"status\":2,\"batteryLevel\":90,\"isSecurelyIncluded\":false,\"wrongDevicePaired\":false,"
                + "\"deviceModelUID\":\"cyrazo.model.Door/Window:Sensor\"}").getAsJsonObject();
        FunctionalItemInfo sensor = new FunctionalItemInfo();
        sensor.UID = "e.door";
        sensor.objectClasses = new String[] {"com.cyrazo.fi.label.BinarySensorFI"};
        sensor.properties = JsonParser.parseString("{\"type\":0,\"widgetUID\":\"w.door\",\"itemId\":\"contact\","
                + "\"sensorType\":\"door\",\"subType\":\"\",\"state\":0}").getAsJsonObject();
        return (WidgetViewModel<Device>) WidgetViewModel.create(new Device(new DeviceWidget(null, widget),
                Collections.singletonList(new BinarySensorFI(null, sensor))));
    }
}
