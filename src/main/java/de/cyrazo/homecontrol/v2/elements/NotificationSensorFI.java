/*
 * Widget view of an mprm notification sensor, treated as a binary sensor.
 */
package de.cyrazo.homecontrol.v2.elements;

public interface NotificationSensorFI extends BinarySensorFI{
}
