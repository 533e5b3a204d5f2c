/*
 * Holds the label prefix shared by every multi-level switch display, read once from app resources
 * when the class loads.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

class BaseMultiLevelSwitchFIConfig
{
    public static String label = App.get().getString(R.string.widget_label_temperature_setpoint);
}
