/*
 * Generic mapper for any Device, the factory's fallback; its subtitle draws on binary state, main
 * value, values and location.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.devices.Device;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;

import rx.Observable;

public class DeviceDataMapperImpl extends DataWidgetDataMapperImpl implements DeviceDataMapper {

    private final Device device;

    public DeviceDataMapperImpl(Device device, IconMapper iconMapper) {
        super(device, iconMapper);
        this.device = device;
    }

    @Override
    protected Observable<Optional<String>> defaultDisplayValue() {
        // Reads device, which is set after super(); the base calls this only from the deferred
        // data stream, when the field is already assigned.
        return device.observeDisplayValue(WidgetDisplayValueFlag.asList(WidgetDisplayValueFlag.binaryState,
                WidgetDisplayValueFlag.mainValue, WidgetDisplayValueFlag.values, WidgetDisplayValueFlag.location));
    }
}
