package de.cyrazo.homecontrol.v2.elements;

/**
 * Dimmer (BaseMultiLevelSwitchFI) feature instance for widgets.
 *
 */
public interface DimmerFI extends BaseMultiLevelSwitchFI {
}
