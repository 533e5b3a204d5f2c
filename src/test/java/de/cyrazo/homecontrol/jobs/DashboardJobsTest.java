/*
 * Drives the dashboard of NavigationActivity the way a user would and checks each outcome twice:
 * on screen through the view tree, and on the gateway that Host opens, read back through
 * getFunctionalItem. The AppRun rule resets the app's process-wide state before each test and
 * closes what the test started. Each test opens a Host for its whole body, logs in through
 * dashboard(), and finds tiles by their shown name with tile() and find(). Every step that waits
 * on the app reacting goes through Host.waitFor with a condition rather than an immediate
 * assertion.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;

/** The dashboard's tabs and tiles, run from the login on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    /**
     * JUnit runs the rule's before() ahead of each test and its after() once the test ends, so no
     * activity of one test is still running in the next.
     */
    @Rule
    public final AppRun app = new AppRun();

    /** The tab and its tiles come from the gateway; a tile's control acts; a tap opens details; a swipe removes the tile. */
    @Test
    public void dashboardTilesControlOpenAndSwipeAway() throws Exception {
        // Try-with-resources closes the Host when the test ends, also when an assertion fails.
        try (Host host = new Host()) {
            NavigationActivity nav = dashboard();
            // The tab strip must show the tab named Home, and the pager must show the names of all
            // three tiles.
            assertTrue(Host.texts(nav.findViewById(R.id.titleIndicator)).contains("Home"));
            assertTrue(Host.texts(nav.findViewById(R.id.pager)).containsAll(java.util.Arrays.asList("Lamp", "Radiator", "Evening")));

            // the switch on the Lamp tile's icon
            tile(nav, "Lamp").findViewById(R.id.icon).performClick();
            // The condition reads the switch's state property from the gateway and the Lamp tile's
            // texts; the wait ends only when both agree, so a change that reaches only the UI or
            // only the gateway fails.
            Host.waitFor("lamp on", () -> props(host, "cyrazo.BinarySwitch:hdm:ZWave:sw1").get("state").getAsInt() == 1
                    && Host.texts(tile(nav, "Lamp")).contains(nav.getString(R.string.binary_switch_state_on)));

            // a tap on the tile opens the device's details, back returns
            tile(nav, "Lamp").performClick();
            // The details screen is recognised by the toolbar title that
            // NavigationShellJobsTest.title returns.
            Host.waitFor("details", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_device_details)));
            nav.onBackPressed();
            // The Radiator tile being findable again marks the dashboard's list as laid out after
            // going back.
            Host.waitFor("dashboard again", () -> tile(nav, "Radiator") != null);

            // a long press starts the swipe; the tile leaves the tab, which is saved
            swipeAway(tile(nav, "Radiator"));
            // The removal counts as saved once w.th1 no longer appears anywhere in the text of
            // tab.1's widgets property.
            Host.waitFor("tab saved", () -> !props(host, "tab.1").get("widgets").toString().contains("w.th1"));
            // The tab showed three tiles, so after one is swiped away two widgets remain.
            assertEquals(2, props(host, "tab.1").getAsJsonArray("widgets").size());
        }
    }

    /** The FAB adds a tab and opens its editor; it is renamed, given tiles (a plug and a shutter), saved, and deleted again. */
    @Test
    public void addEditAndDeleteATab() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = dashboard();
            // The FAB creates the tab and opens its editor; once the editor title shows, the new
            // tab's uid can be read from the gateway.
            nav.findViewById(R.id.dashboard_fab).performClick();
            Host.waitFor("editor of the new tab", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_dashboard_tab_editor)));
            // The new tab is the second entry of tabUIDs, after the existing tab; its default name
            // is the dashboard title followed by a space and 2.
            String tab = props(host, "page.Dashboard").getAsJsonArray("tabUIDs").get(1).getAsString();
            assertEquals(nav.getString(R.string.navigation_dashboard) + " 2", props(host, tab).get("itemName").getAsString());

            ((EditText) nav.findViewById(R.id.dashboard_tab_editor_name)).setText("Garden");
            nav.findViewById(R.id.dashboard_tab_editor_devices_widget).performClick();
            // The devices picker is an AlertDialog list; each name is clicked at the index indexOf
            // finds, so the order in which the picker offers them does not matter.
            AlertDialog picker = (AlertDialog) waitForDialog();
            for (String name : new String[] {"Wall plug", "Shutter"}) {
                int i = indexOf(picker, name);
                // getChildAt(i) takes child i as the row of item i, which holds while the list is
                // shown from its top.
                picker.getListView().performItemClick(picker.getListView().getChildAt(i), i, i);
            }
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The summary reads Shutter before Wall plug, not in the order the two were clicked.
            Host.waitFor("plug and shutter picked", () -> Host.texts(nav.findViewById(R.id.dashboard_tab_editor_devices_widget)).contains("Shutter, Wall plug"));
            shadowOf(nav).clickMenuItem(R.id.action_save);
            // Saving is checked on the gateway: the new name and both widget uids, w.plug1 and
            // w.sh1, in the tab's widgets.
            Host.waitFor("saved", () -> "Garden".equals(props(host, tab).get("itemName").getAsString())
                    && props(host, tab).get("widgets").toString().contains("w.plug1") && props(host, tab).get("widgets").toString().contains("w.sh1"));
            // Saving returns to the dashboard with the new tab shown, so the edit action below
            // opens that tab's editor.
            Host.waitFor("dashboard", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_dashboard)));

            // the editor of the shown tab (the new one) deletes it
            shadowOf(nav).clickMenuItem(R.id.action_edit);
            Host.waitFor("editor", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_dashboard_tab_editor)));
            assertEquals("Garden", ((EditText) nav.findViewById(R.id.dashboard_tab_editor_name)).getText().toString());
            // Remove asks for confirmation; the positive button of the newest dialog gives it.
            shadowOf(nav).clickMenuItem(R.id.action_remove);
            ((AlertDialog) waitForDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // page.Dashboard is back to one tab, and the removed uid appears nowhere in its
            // properties.
            Host.waitFor("tab removed", () -> props(host, "page.Dashboard").getAsJsonArray("tabUIDs").size() == 1);
            assertFalse(props(host, "page.Dashboard").toString().contains(tab));
        }
    }

    /** Edit → Show weather → Save: the gateway's weather widget goes on the tab; its tile shows the temperature and the gateway's town. */
    @Test
    public void showWeatherPutsTheWeatherTileOnTheTab() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = dashboard();
            shadowOf(nav).clickMenuItem(R.id.action_edit);
            // The editor counts as loaded once its devices summary names the tab's Lamp and
            // Radiator.
            Host.waitFor("editor loaded", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_dashboard_tab_editor))
                    && Host.texts(nav.findViewById(R.id.dashboard_tab_editor_devices_widget)).contains("Lamp, Radiator"));

            nav.findViewById(R.id.dashboard_tab_editor_weather_switch).performClick();
            // Host.idle runs the pending work of the switch's click before Save is chosen.
            Host.idle();
            shadowOf(nav).clickMenuItem(R.id.action_save);
            // tab.1 must now hold the weather widget's uid.
            Host.waitFor("weather saved on the tab", () -> props(host, "tab.1").toString().contains("w.weather"));
            // the new tile is the tab's last; the user scrolls down to it
            Host.waitFor("weather tile", () -> {
                // The first RecyclerView inside the pager is looked up again each round, as it may
                // not be laid out yet; null just means try again.
                RecyclerView tiles = DevicesJobsTest.firstOf(nav.findViewById(R.id.pager), RecyclerView.class);
                if (tiles == null) return false;
                // Scrolling to the last adapter position lays out the appended tile, so its texts
                // can be read from the list's children.
                tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
                Host.idle();
                return Host.texts(tiles).contains("21 °C in Berlin");
            });
            // an update before yesterday shows its date
            assertTrue(Host.texts(DevicesJobsTest.firstOf(nav.findViewById(R.id.pager), RecyclerView.class)).contains(DateFormat.getDateFormat(nav).format(new Date(1700000000000L))));
        }
    }

    // ---- as the user does it ----

    private NavigationActivity dashboard() throws Exception {
        // The Lamp tile showing marks the dashboard as loaded after the login.
        NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
        Host.waitFor("dashboard", () -> tile(nav, "Lamp") != null);
        return nav;
    }

    /** The shown tile (a card in the dashboard's list) whose name is the text, or null. */
    private static View tile(NavigationActivity nav, String name) {
        // Null when the name is not on screen; otherwise the loop climbs from the text view to the
        // ancestor whose parent is the RecyclerView, that is the whole card.
        View card = find(nav.findViewById(R.id.pager), name);
        while (card != null && !(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        return card;
    }

    /**
     * Depth-first search for a TextView whose text equals the given one exactly; a null root or a
     * view that is not VISIBLE ends its branch, so nothing inside a hidden or gone subtree
     * matches.
     */
    private static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A long press on the tile, then a drag across the list to its right edge. */
    private static void swipeAway(View tile) {
        // The tile must be a direct child of the RecyclerView, as tile() returns it.
        RecyclerView list = (RecyclerView) tile.getParent();
        // y is the tile's vertical centre; every event keeps it, so the drag is purely horizontal.
        float y = tile.getTop() + tile.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The long press between the down and the first move is what starts the swipe.
        tile.performLongClick();
        // Ten moves 20 ms apart, move i at x = 10 + i × width / 10: for a 400 px list that is 50,
        // 90, … 410; the up follows at the right edge 220 ms after the down.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 10 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        // Advances the main looper by one second so the swipe's animation and the removal after it
        // can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static android.app.Dialog waitForDialog() {
        // The wait ends when more dialogs have been shown than before the call, or when the latest
        // dialog is showing, which also accepts one that was already open.
        int before = ShadowDialog.getShownDialogs().size();
        Host.waitFor("dialog", () -> ShadowDialog.getShownDialogs().size() > before || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static int indexOf(AlertDialog picker, String name) {
        // Compares each adapter item's toString with the name; a name not in the list fails with
        // an AssertionError naming it.
        for (int i = 0; i < picker.getListView().getCount(); i++) {
            if (name.equals(picker.getListView().getItemAtPosition(i).toString())) return i;
        }
        throw new AssertionError(name + " not offered");
    }

    /**
     * Asks the gateway through NavigationShellJobsTest.rpc for the item with this uid, passing the
     * JSON text of [uid, 0], and returns its properties object; the item has to exist.
     */
    private static JsonObject props(Host host, String uid) {
        return NavigationShellJobsTest.rpc(host, "getFunctionalItem", "[\"" + uid + "\",0]").getAsJsonObject()
                .getAsJsonObject("item").getAsJsonObject("properties");
    }
}
