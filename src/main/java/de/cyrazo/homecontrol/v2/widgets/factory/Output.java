package de.cyrazo.homecontrol.v2.widgets.factory;

import de.cyrazo.homecontrol.v2.widgets.Widget;

/**
 * Result of building one widget: a widget, an error, or neither.
 */
public interface Output {

    boolean hasError();

    Throwable getError();

    String getId();

    Widget getWidget();
    
    /**
     * @return true, if getWidget is not null
     */
    Boolean isSuccess();
}
