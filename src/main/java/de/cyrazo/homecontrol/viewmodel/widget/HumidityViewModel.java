/*
 * Extends the device widget state with humidity details: a dew point reading, a mildew warning
 * overlay and a position on a five-zone humidity bar. updateItem lets the parent build the general
 * device state first. It then reads special sensor types from the elements and removes their
 * generic sensor labels so they show up only in these dedicated views. The dew point text is
 * resolved before the loop because the mildew message embeds it.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

public class HumidityViewModel extends DeviceViewModel {

    HumidityViewModel(Device device) { super(device); }

    @Override
    public void updateItem(Device item) {
        super.updateItem(item);
        hasExtraSensorData1.set(false);
        hasExtraSensorData2.set(false);
        hasHumidityBar.set(false);
        // Uses the value of the first dewpoint sensor with a degree Celsius suffix, or -- when
        // there is none.
        String dewPoint = Stream.of(item.elements)
                .filter(element -> element instanceof MultiLevelSensorFI)
                .map(element -> (MultiLevelSensorFI) element)
                .filter(element -> element.getSensorType().equals("dewpoint"))
                .map(element -> element.getValue().toString() + "\u202F\u00B0C")
                .findFirst().orElse("--");
        int zone = 0;
        float posInZone = 0.0f;
        for (WidgetElement element : item.elements) {
            if (element instanceof MultiLevelSensorFI) {
                if ("humidityBarZone".equals(((MultiLevelSensorFI) element).getSensorType())) {
                    hasHumidityBar.set(true);
                    // The sensor reports a 1-based zone; a reported 0 becomes -1 and is later
                    // treated as no valid zone.
                    zone = ((MultiLevelSensorFI) element).getValue().intValue() - 1;
                    removeSensorLabelFor(element);
                } else if ("humidityBarPos".equals(((MultiLevelSensorFI) element).getSensorType())) {
                    posInZone = ((MultiLevelSensorFI) element).getValue().floatValue();
                    removeSensorLabelFor(element);
                }
            } else if (element instanceof BinarySensorFI) {
                if (((BinarySensorFI) element).getSensorType().equals("mildew")) {
                    // A state of 1 raises the warning; any other state clears the flag and leaves
                    // the previous icon and message as they were.
                    hasStatusOverlayMessage.set(((BinarySensorFI) element).getState().intValue() == 1);
                    if (hasStatusOverlayMessage.get()) {
                        statusOverlayIcon.set(R.drawable.icon_error_warning);
                        statusOverlayMessage.set(App.get().getString(R.string.humidity_mildew_warning, dewPoint));
                    }
                    removeSensorLabelFor(element);
                }
            }
        }
        if (hasHumidityBar.get() && zone > -1) {
            // start and width of each zone as a fraction of the whole bar
            float[] zoneIndent = new float[] { 0.0f, 1.0f / 6.0f, 2.0f / 6.0f, 4.0f / 6.0f, 5.0f / 6.0f };
            float[] zoneSize = new float[] { 1.0f / 6.0f, 1.0f / 6.0f, 2.0f / 6.0f, 1.0f / 6.0f, 1.0f / 6.0f };
            // Clamps the position to 0..100 percent and the zone to 0..4, the last index of both
            // tables.
            posInZone = posInZone > 100.0f ? 100.0f : (posInZone < 0.0f ? 0.0f : posInZone);
            zone = Math.max(zone, 0);
            zone = Math.min(zone, Math.min(zoneIndent.length, zoneSize.length) - 1);
            // Converts to a whole percent of the full bar as zone start plus zone width scaled by
            // the position. For example, zone 2 at 50 gives (2/6 + 2/6 * 0.5) * 100 = 50.
            posInZone = (float) Math.round((zoneIndent[zone] + zoneSize[zone] * posInZone / 100.0f) * 100.0f);
            humidityBarZoneValue.set(zone);
            humidityBarValue.set(posInZone);
        } else {
            // -1 marks no valid zone: either no zone sensor was found or the reported zone was
            // below 1.
            humidityBarZoneValue.set(-1);
        }
    }
}
