package de.cyrazo.homecontrol.v2.schedules;

import de.cyrazo.homecontrol.v2.widgets.Widget;

/**
 * Represents a schedule.
 */
public interface Schedule extends Widget {

}
