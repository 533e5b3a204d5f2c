/*
 * Combines a humidity sensor and a bar-zone sensor into a single widget element. Identity, state
 * and control type all come from the humidity sensor, and the two display texts are joined.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import rx.Observable;

/**
 * This is only used in widgets
 */
public class ElementHumidityImpl implements ElementHumidity{

    private final MultiLevelSensorFI humidity;
    private final MultiLevelSensorFI barPos;
    private final ElementBarZone barZone;
    public ElementHumidityImpl(MultiLevelSensorFI humidity,MultiLevelSensorFI barPos ,ElementBarZone barZone) {
        this.humidity = humidity;
        this.barPos = barPos;
        this.barZone = barZone;
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        // combineLatest emits only after both sources have emitted once. The result is "hum -
        // zone", or whichever single text is present, or empty when neither is present.
        return Observable.combineLatest(barZone.displayValue(), humidity.displayValue(), (zone,hum)->{
            String zoneStr = zone.orElse(null);
            final String humStr = hum.orElse(null);
            String str=null;
            if (humStr != null) {
                str = humStr + (zoneStr != null ? " - " + zoneStr : "");
            } else if (zoneStr != null)
                str = zoneStr;

            return Optional.ofNullable(str);
        });
    }

    @Override
    public Boolean isEqualToId(String id) {
        // The comparison ignores case and uses only the humidity sensor's id.
        return humidity.getId().equalsIgnoreCase(id);
    }

    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        return humidity.observeElementState();
    }

    @Override
    public boolean isControlElement() {
        return humidity.isControlElement();
    }

    @Override
    public String getId() {
        return humidity.getId();
    }
}
