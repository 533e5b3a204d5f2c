/*
 * Marker type for rules, adding nothing to the Widget contract.
 */
package de.cyrazo.homecontrol.v2.rules;

import de.cyrazo.homecontrol.v2.widgets.Widget;

public interface Rule extends Widget {
}
