/*
 * Marks a temperature actuator as a multi-level switch element with no members of its own.
 */
package de.cyrazo.homecontrol.v2.elements;

public interface TemperatureActuatorFI extends BaseMultiLevelSwitchFI {
}
