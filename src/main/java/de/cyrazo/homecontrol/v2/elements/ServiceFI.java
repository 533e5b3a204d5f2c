/*
 * Element contract for a service that is switched on and off by toggle.
 */
package de.cyrazo.homecontrol.v2.elements;

public interface ServiceFI extends Element, SwitchFIConforming {}
