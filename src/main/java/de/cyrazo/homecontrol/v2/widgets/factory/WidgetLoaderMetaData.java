package de.cyrazo.homecontrol.v2.widgets.factory;

import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;

/**
 * Display metadata of a widget: id, precise type, name, icon and an optional location.
 */
public interface WidgetLoaderMetaData {

    String getId();

    PreciseWidgetType getType();

    String getName();

    String getIconName();

    /**
     * Can be null for widgets, that don't have a zone
     */
    String getLocation();
}
