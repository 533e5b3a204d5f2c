/*
 * Marker type for the power-meter data widget.
 */
package de.cyrazo.homecontrol.v2.widgets.special;

import de.cyrazo.homecontrol.v2.widgets.DataWidget;

public interface PowerMeterWidget extends DataWidget {

}
