package de.cyrazo.homecontrol.v2.elements;

/**
 * MeterFI for mprm 2.0 widgets
*/
public interface MeterFI extends Element{

}
