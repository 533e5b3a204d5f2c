package de.cyrazo.homecontrol.v2.groups;

import de.cyrazo.homecontrol.v2.widgets.Widget;

/**
 * Represents a group of devices
 */

public interface Group extends Widget {

}
