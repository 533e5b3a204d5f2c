/*
 * Maps an HttpWidget like a plain DataWidget except that the toggle is always offered.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.special.HttpWidget;

public class HttpDataMapperImpl extends DataWidgetDataMapperImpl implements HttpDataMapper {

    private final HttpWidget httpWidget;

    public HttpDataMapperImpl(HttpWidget widget, IconMapper iconMapper) {
        super(widget, iconMapper);
        httpWidget = widget;
    }

    @Override
    protected boolean hasToogleAction() {
        // toggleEnabled then depends only on the layout not being disabled.
        return true;
    }
}
