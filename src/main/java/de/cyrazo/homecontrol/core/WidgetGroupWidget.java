/*
 * A common widget that can also carry a WidgetGroups value; both constructors pass their arguments
 * straight to CommonWidget.
 */
package de.cyrazo.homecontrol.core;

import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;

public class WidgetGroupWidget<W extends Widget> extends CommonWidget<W> {

    /**
     * Neither constructor sets this, so it stays null until a caller assigns it.
     */
    public WidgetGroups widgetGroups;

    public WidgetGroupWidget(W widget, List<WidgetElement> elements) {
        super(widget, elements);
    }

    public WidgetGroupWidget(boolean mutate, W widget, List<WidgetElement> elements) {
        super(mutate,widget,elements);
    }
}
