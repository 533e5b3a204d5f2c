/*
 * Holds a name and a growable list of WidgetInfo for one group; the constructor copies the given
 * list and addInfos appends to that copy.
 */
package de.cyrazo.homecontrol.widget;

import de.cyrazo.homecontrol.widget.configuration.WidgetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of widgets the configuration screen lists together.
 */
public class WidgetType {
    private final String name;
    private final List<WidgetInfo> widgets;

    public WidgetType(String name, List<WidgetInfo> widgets) {
        this.name = name;
        // The copy keeps addInfos from changing the caller's list, while getWidgets hands out this
        // internal list itself.
        this.widgets = new ArrayList<>(widgets);
    }

    public String getName() {
        return name;
    }

    public List<WidgetInfo> getWidgets() {
        return widgets;
    }

    public void addInfos(List<WidgetInfo> infos) {
        widgets.addAll(infos);
    }
}
