/*
 * Contract for choosing the DeviceDataMapper that fits a given device.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import de.cyrazo.homecontrol.v2.devices.Device;

public interface DeviceMapperFactory {
    DeviceDataMapper map(Device device);
}
