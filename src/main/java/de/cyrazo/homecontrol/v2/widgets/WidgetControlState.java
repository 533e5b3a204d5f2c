/*
 * Control availability states; DataWidgetImpl emits enabled, controlsDisabled or disabled.
 */
package de.cyrazo.homecontrol.v2.widgets;

public enum WidgetControlState {
    unknown,
    enabled,
    controlsDisabled,
    disabled
}
