package de.cyrazo.homecontrol.v2.devices.special;

import de.cyrazo.homecontrol.v2.devices.Device;

/**
 * Public interface for the wall plug switch and meter device.
 */
public interface DeviceWallPlugSwitchAndMeter extends Device {
}
