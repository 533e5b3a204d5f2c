/*
 * Builds a light card with several elements and checks the SceneData list that generateSceneData
 * gives for the card's toggles, level and colour. card joins the given elements into one
 * DeviceWidget, in order, over a FIMService proxy whose every call returns an Observable that
 * never emits. info gives each element the shared base properties plus its own. Each check renders
 * the list as uid=controlData entries, so it can be compared with one string.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import static org.junit.Assert.assertEquals;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.ColorSwitchHSBFI;
import de.cyrazo.mprm.core.fi.control.DimmerFI;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;

/**
 * The target states a device card hands to the scene and rule editors (generateSceneData): a
 * dimmer with its switch is off as a pair, a button scene keeps only the switch, and a colour
 * lamp gives its colour when on and its switch state when off.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneDataRulesTest {

    @Test
    public void dimmerAndSwitchGoOffTogether() {
        WidgetViewModel<Device> dimmer = card(
                new DimmerFI(null, info("e.d", "com.cyrazo.fi.control.DimmerFI", "\"min\":0,\"max\":100,\"value\":30,\"targetValue\":30,\"state\":1,\"targetState\":1")),
                new BinarySwitchFI(null, info("e.s", "com.cyrazo.fi.control.BinarySwitchFI", "\"state\":1,\"targetState\":1")));
        // Both toggles and the level are set directly on the card's fields before each
        // generateSceneData call.
        dimmer.binaryChoiceToggle.set(true);
        dimmer.binarySwitchToggle.set(true);
        dimmer.seekBarValue.set(30);
        // the switch entry comes last
        assertEquals("[e.d=30.0, e.s=1]", data(dimmer.generateSceneData()));

        // A level of 0.5 already gives the off pair: level 0.0 and switch 0.
        dimmer.seekBarValue.set(0.5);
        assertEquals("[e.d=0.0, e.s=0]", data(dimmer.generateSceneData()));
        dimmer.seekBarValue.set(30);
        // With the switch off, the level of 30 is not kept and the pair is off as well.
        dimmer.binarySwitchToggle.set(false);
        assertEquals("[e.d=0.0, e.s=0]", data(dimmer.generateSceneData()));

        // a scene run from a button keeps the switch alone
        dimmer.binarySwitchToggle.set(true);
        // With the same switch and level as before, the list shrinks to one entry.
        dimmer.representStaticData(true);
        assertEquals("[e.s=1]", data(dimmer.generateSceneData()));
    }

    @Test
    public void colourLampGivesColourWhenOnAndSwitchWhenOff() {
        WidgetViewModel<Device> lamp = card(
                new ColorSwitchHSBFI(null, info("e.c", "com.cyrazo.fi.control.ColorSwitchHSBFI", "\"targetHsb\":[0,65535,65535]")),
                new BinarySwitchFI(null, info("e.s", "com.cyrazo.fi.control.BinarySwitchFI", "\"state\":0,\"targetState\":0")));
        lamp.binaryChoiceToggle.set(true);
        // 0xff0000ff is opaque pure blue in ARGB.
        lamp.colorPickerColor.set(0xff0000ff);
        lamp.binarySwitchToggle.set(true);
        // pure blue: hue 240 of 360, full saturation and brightness
        assertEquals("[e.c=43690,65535,65535]", data(lamp.generateSceneData()));
        lamp.binarySwitchToggle.set(false);
        // Once the switch is off, the colour entry is dropped and only the switch state 0 is sent.
        assertEquals("[e.s=0]", data(lamp.generateSceneData()));
    }

    private static String data(List<de.cyrazo.mprm.core.fi.common.SceneData> list) {
        // Entries keep their list order, so the expected strings also check which element comes
        // first.
        return Stream.of(list).map(d -> d.widgetElementUID + "=" + d.controlData).collect(Collectors.toList()).toString();
    }

    @SuppressWarnings("unchecked")
    private static WidgetViewModel<Device> card(WidgetElement... elements) {
        FunctionalItemInfo widget = new FunctionalItemInfo();
        widget.UID = "w.1";
        widget.objectClasses = new String[] {"com.cyrazo.fi.widget.DeviceWidget"};
        widget.properties = JsonParser.parseString("{\"itemName\":\"Light\",\"icon\":\"icon_1\",\"elementUIDs\":[],"
                + "\"settingUIDs\":[],\"status\":2,\"batteryLevel\":-1,\"isSecurelyIncluded\":false,\"wrongDevicePaired\":false,"
                + "\"deviceModelUID\":\"cyrazo.model.Dimmer\"}").getAsJsonObject();
        // a gateway that answers nothing: the card's setting lookups stay pending
        FIMService silent = (FIMService) Proxy.newProxyInstance(FIMService.class.getClassLoader(), new Class<?>[] {FIMService.class},
                (proxy, method, args) -> Observable.never());
        // The elements are passed in the order given, while the widget record itself lists no
        // element UIDs.
        return (WidgetViewModel<Device>) WidgetViewModel.create(new Device(new DeviceWidget(silent, widget), Arrays.asList(elements)));
    }

    /**
     * Package-private so other tests in the package can build elements. properties is spliced into
     * the JSON object after the shared fields, so it must be comma-separated key-value pairs
     * without braces.
     */
    static FunctionalItemInfo info(String uid, String objectClass, String properties) {
        FunctionalItemInfo info = new FunctionalItemInfo();
        info.UID = uid;
        info.objectClasses = new String[] {objectClass};
        info.properties = JsonParser.parseString("{\"type\":1,\"widgetUID\":\"w.1\",\"itemId\":\"x\",\"switchType\":\"normal\","
                + "\"pendingOperations\":[]," + properties + "}").getAsJsonObject();
        return info;
    }
}
