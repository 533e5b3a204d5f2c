/*
 * Pairs an icon with a message. The resource-id constructor resolves the message string through
 * the application object when it is built.
 */
package de.cyrazo.homecontrol.v2.widgets;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.v2.util.ImageResource;

public class WidgetErrorImpl implements WidgetError {

    private final ImageResource icon;
    private final String message;

    public WidgetErrorImpl(ImageResource icon, String message) {
        this.icon = icon;
        this.message = message;
    }

    /**
     * The message text is read once here, so later changes to the resources are not reflected.
     */
    public WidgetErrorImpl(ImageResource icon, int resId) {
        this(icon,
                App.get().getString(resId)
        );
    }

    @Override
    public ImageResource getIcon() {
        return icon;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
