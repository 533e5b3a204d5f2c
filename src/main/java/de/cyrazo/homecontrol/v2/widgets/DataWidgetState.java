package de.cyrazo.homecontrol.v2.widgets;

import de.cyrazo.mprm.core.fi.widget.BaseWidget;

/**
 * State of a widget, derived from the BaseWidget.Status code of its gateway item.
 */
public enum DataWidgetState {
    online,
    offline,
    firmwareUpdate,
    overload,
    notInitialized,
    unknown;

    /**
     * Maps a BaseWidget.Status code; null and codes outside that set give unknown.
     */
    public static DataWidgetState from(Integer status) {
        if (status == null) {
            return unknown;
        }
        switch (status) {
            case BaseWidget.Status.ONLINE:
                return online;
            case BaseWidget.Status.OFFLINE:
                return offline;
            case BaseWidget.Status.FW_UPDATE:
                return firmwareUpdate;
            case BaseWidget.Status.OVERLOAD:
                return overload;
            case BaseWidget.Status.NOT_INITIALIZED:
                return notInitialized;
            default:
                return unknown;
        }
    }
}
