/*
 * Holds the stored home screen widget records, each with its id, title, gateway, account and the
 * widgets it contains. getWidgetConfigData scans the list in order and returns the first record
 * whose id matches.
 */
package de.cyrazo.homecontrol.widget.configuration;

import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeScreenWidgetConfig {

    public ArrayList<Data> homescreen_widgets = new ArrayList<>();

    public static class Data implements Serializable {
        public ArrayList<Widget> widgets = new ArrayList<>();
        public int hsWidgetId;
        public String gateway_id;
        public String accountUser;
        public String hsWidgetTitle;
    }

    public static class Widget implements Serializable {
        public PreciseWidgetType type;
        public String cyrazoWidgetId;
    }

    public Data getWidgetConfigData(int widgetId) {
        for (Data homescreen_widget : homescreen_widgets) {
            if (homescreen_widget.hsWidgetId == widgetId) {
                return homescreen_widget;
            }
        }
        // Reached when no record has this id, including when the list is empty, so callers must
        // handle null.
        return null;
    }
}
