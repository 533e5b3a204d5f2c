/*
 * Immutable descriptor of a widget to load: id, precise type, name, icon name and an optional
 * location. The two convenience constructors fill it from an mprm widget and differ only in
 * whether location comes from the widget's zone or stays null.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.mprm.core.fi.widget.BaseWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;

public class WidgetLoaderMetaDataImpl implements WidgetLoaderMetaData {

    private final String id;

    private final PreciseWidgetType type;

    private final String iconName;

    private final String name;

    private final String location;

    /**
     * @param location may be null for widgets without a zone
     */
    public WidgetLoaderMetaDataImpl(String id, PreciseWidgetType type, String name, String iconName, String location) {
        // name comes before iconName and both are Strings, so swapping them compiles silently; the
        // delegating constructors pass getItemName as name and getIcon as icon name.
        this.id = id;
        this.type = type;
        this.iconName = iconName;
        this.name = name;
        this.location = location;
    }

    /**
     * Location is always null here, whatever the widget holds.
     */
    public WidgetLoaderMetaDataImpl(Widget widget, PreciseWidgetType type) {
        this(widget.uid, type, widget.getItemName(), widget.getIcon(), null);
    }

    public WidgetLoaderMetaDataImpl(BaseWidget widget, PreciseWidgetType type) {
        this(widget.uid, type, widget.getItemName(), widget.getIcon(), widget.getZone());
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public PreciseWidgetType getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIconName() {
        return iconName;
    }

    @Override
    public String getLocation() {
        return location;
    }
}
