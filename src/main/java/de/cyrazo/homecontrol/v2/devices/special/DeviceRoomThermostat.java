/*
 * Room thermostat device type; it declares no members beyond Device.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import de.cyrazo.homecontrol.v2.devices.Device;

public interface DeviceRoomThermostat extends Device
{
}
