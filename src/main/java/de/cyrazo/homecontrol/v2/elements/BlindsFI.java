package de.cyrazo.homecontrol.v2.elements;

/**
 * A remote representation of the property Blinds FI.
 *
 * A Blinds FI is a multi-level switch used to control the "open state" of blinds.
 * See {@see BaseMultiLevelSwitchFI} for more details.
 *
 */
public interface BlindsFI extends BaseMultiLevelSwitchFI {}
