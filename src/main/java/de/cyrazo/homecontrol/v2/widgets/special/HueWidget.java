/*
 * Marker type for data widgets backed by a Hue bulb.
 */
package de.cyrazo.homecontrol.v2.widgets.special;

import de.cyrazo.homecontrol.v2.widgets.DataWidget;

public interface HueWidget extends DataWidget {

}
