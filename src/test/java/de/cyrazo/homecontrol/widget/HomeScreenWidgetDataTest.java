/*
 * Checks when HomeScreenWidgetData counts as finished and what applyError returns: a new data set
 * whose widgets carry the error text, while the original widgets stay as they were.
 */
package de.cyrazo.homecontrol.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/** When the widget data counts as finished, and errors applied to a copy under the same id. */
public class HomeScreenWidgetDataTest {

    @Test
    public void finishedOnlyWhenNoWidgetRunsAndErrorsLeaveTheOriginal() {
        HomeScreenWidgetData.Widget running = new HomeScreenWidgetData.Widget(1);
        running.header.serviceRunning = true;
        running.data.add(new HomeScreenWidgetData.Data("w.sw1"));
        HomeScreenWidgetData.Widget stopped = new HomeScreenWidgetData.Widget(2);

        // An empty set is not finished, nor is one where any widget still has serviceRunning set;
        // only a set of stopped widgets is.
        assertFalse(new HomeScreenWidgetData(Collections.emptySet()).isFinished());
        assertFalse(new HomeScreenWidgetData(new HashSet<>(Arrays.asList(running, stopped))).isFinished());
        assertTrue(new HomeScreenWidgetData(Collections.singleton(stopped)).isFinished());

        HomeScreenWidgetData data = new HomeScreenWidgetData(Collections.singleton(running));
        HomeScreenWidgetData offline = data.applyError("No network", HomeScreenWidgetData.ErrorType.error, "Check the connection");
        // isDifferent reports no difference from the original, even though the copy carries the
        // error.
        assertFalse(offline.isDifferent(data));
        HomeScreenWidgetData.Widget shown = offline.widgets.iterator().next();
        assertTrue(shown.header.hasError);
        assertEquals("No network", shown.header.errorDescription);
        assertEquals("Check the connection", shown.header.errorExtraDescription);
        assertEquals("w.sw1", shown.data.get(0).cyrazoWidgetId);
        // The original running widget has no error flag, so applyError worked on copies.
        assertFalse(running.header.hasError);
    }
}
