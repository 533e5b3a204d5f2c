/*
 * Widget colour control for a Hue bulb, using the HSB colour switch.
 */
package de.cyrazo.homecontrol.v2.elements;

public interface HueBulbColorFI extends ColorSwitchHSBFI {
}
