/*
 * An icon name plus an optional state and an optional numeric value, which a mapper uses to choose
 * the image.
 */
package de.cyrazo.homecontrol.v2.widgets;

import com.annimon.stream.Optional;

public interface WidgetIcon {

    String getIcon();

    Optional<WidgetIconImpl.State> getState();

    Optional<Double> getValue();
}
