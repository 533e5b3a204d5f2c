/*
 * DataWidgetState.from maps each BaseWidget status to its own state, and falls back to unknown for
 * null and for any code it does not list.
 */
package de.cyrazo.homecontrol.v2.widgets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.cyrazo.mprm.core.fi.widget.BaseWidget;

public class DataWidgetStateTest {

    @Test
    public void mapsEachStatusCodeAndNullOrOthersToUnknown() {
        assertEquals(DataWidgetState.online, DataWidgetState.from(BaseWidget.Status.ONLINE));
        assertEquals(DataWidgetState.offline, DataWidgetState.from(BaseWidget.Status.OFFLINE));
        assertEquals(DataWidgetState.firmwareUpdate, DataWidgetState.from(BaseWidget.Status.FW_UPDATE));
        assertEquals(DataWidgetState.overload, DataWidgetState.from(BaseWidget.Status.OVERLOAD));
        assertEquals(DataWidgetState.notInitialized, DataWidgetState.from(BaseWidget.Status.NOT_INITIALIZED));
        assertEquals(DataWidgetState.unknown, DataWidgetState.from(null));
        // 99 matches none of the listed statuses, so it ends in unknown like null.
        assertEquals(DataWidgetState.unknown, DataWidgetState.from(99));
    }
}
