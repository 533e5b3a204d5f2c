/*
 * Maps a widget icon description to a drawable, or to nothing when none fits.
 */
package de.cyrazo.homecontrol.v2.util;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.widgets.WidgetIcon;

public interface IconMapper {

    Optional<ImageResource> map(WidgetIcon widgetIcon);
}
