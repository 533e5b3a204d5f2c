package de.cyrazo.homecontrol.v2.elements;

/**
 * This is only used in widgets
 */
public interface ElementHumidity extends Element{

}
