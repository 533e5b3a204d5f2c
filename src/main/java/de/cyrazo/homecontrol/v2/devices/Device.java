/*
 * Marker type for devices that adds nothing to DataWidget.
 */
package de.cyrazo.homecontrol.v2.devices;

import de.cyrazo.homecontrol.v2.widgets.DataWidget;

public interface Device extends DataWidget {
}
