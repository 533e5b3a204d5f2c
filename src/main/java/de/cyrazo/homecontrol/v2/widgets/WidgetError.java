/*
 * An error shown on a widget: an icon with a message text.
 */
package de.cyrazo.homecontrol.v2.widgets;

import de.cyrazo.homecontrol.v2.util.ImageResource;

public interface WidgetError {

    ImageResource getIcon();

    String getMessage();
}
