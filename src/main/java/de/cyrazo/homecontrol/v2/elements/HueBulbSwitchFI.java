/*
 * Widget on/off control for a Hue bulb, built on the binary switch.
 */
package de.cyrazo.homecontrol.v2.elements;

public interface HueBulbSwitchFI extends BinarySwitchFI {

}
