/*
 * Drives the device screens of NavigationActivity end to end: the device list, the device
 * controls, details with chart, log and statistics, the editor, the pairing and removal wizards,
 * the colour screen and the event log. Each test opens a Host, logs in through the launcher with
 * logIn or devices, and moves through the screens with static helpers that tap views and wait on
 * conditions. Activities go into the static list started, which @After destroys and empties, while
 * @Before resets Observables' process-wide state. Outcomes are checked on screen through screen(),
 * text() and find(), and on the gateway through rpc, props and prop.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import lecho.lib.hellocharts.view.LineChartView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;


import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.ui.NavigationActivity;
import de.cyrazo.homecontrol.ui.util.IconUtil;

/** Devices: the jobs of the device screens, run from the drawer on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1800dp")
public class DevicesJobsTest {

    /** The activities this test started, ended with it as Android ends them with the app's process. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Each test is a new start of the app: the process-wide gateway session, event stream and connection mode start over. */
    @Before
    public void newProcess() {
        // Reflection sets both static fields to null, so this test does not reuse a session or
        // stream that an earlier test left in them.
        ReflectionHelpers.setStaticField(Observables.class, "builderObservable", null);
        ReflectionHelpers.setStaticField(Observables.class, "eventStream", null);
        // The connection mode is pushed back to external, whatever an earlier test switched it to.
        Observables.connectionMode.onNext(Observables.ConnectionMode.external());
    }

    /**
     * The list is static, as the helpers that fill it are static, so it is emptied here after each
     * test; otherwise the next test would destroy the same controllers again.
     */
    @After
    public void endProcess() {
        // Each activity is ended in the order Android uses for a running one: pause, then stop,
        // then destroy.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
        Host.idle();
    }

    static <A extends Activity> A start(Class<A> activity, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        Host.idle();
        return controller.get();
    }

    /** The seeded user logs in on the launcher, and the app goes on to NavigationActivity. */
    static NavigationActivity logIn() throws Exception {
        // The launcher activity stays in started until @After; AppRun.loginIntent fills and
        // submits its form and returns the intent it started, which is then started here as
        // NavigationActivity.
        Activity login = start(Host.launcher(), new Intent());
        return start(NavigationActivity.class, AppRun.loginIntent(login, "user@example.com", "Secret123!"));
    }

    /** Logs in and opens the drawer's Devices item; waits for the list. */
    static NavigationActivity devices() throws Exception {
        NavigationActivity navigation = logIn();
        // Lamp appearing anywhere in the window marks the dashboard as loaded before the drawer
        // item is used.
        Host.waitFor("dashboard", () -> Host.texts(navigation.getWindow().getDecorView()).contains("Lamp"));
        ((NavigationView) navigation.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_devices, 0);
        // The list is ready only when the view exists and its adapter holds at least one device.
        Host.waitFor("device list", () -> navigation.findViewById(R.id.device_list) != null
                && ((RecyclerView) navigation.findViewById(R.id.device_list)).getAdapter().getItemCount() > 0);
        return navigation;
    }

    /** Taps the device's card in the list and waits for its details. */
    static void openDetails(NavigationActivity navigation, String name) {
        // The name is looked for only inside device_list and only among visible views, so the same
        // text elsewhere on screen does not match.
        Host.waitFor(name + " in the list", () -> find(navigation.findViewById(R.id.device_list), name) != null);
        View row = find(navigation.findViewById(R.id.device_list), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The click goes to the card, the ancestor the loop above reached by climbing until the
        // parent is the RecyclerView.
        row.performClick();
        // The diary button marks the details screen, and the name field must equal the tapped
        // name, so details of another device do not end the wait.
        Host.waitFor(name + " details", () -> navigation.findViewById(R.id.device_btn_diary) != null
                && name.equals(((TextView) navigation.findViewById(R.id.name)).getText().toString()));
    }

    /** From the list through the device's details to its editor; the details' toolbar, whose edit action opens the editor again. */
    static Toolbar openEditor(NavigationActivity navigation, String name) {
        // The details stay on screen, and their toolbar carries the edit action.
        openDetails(navigation, name);
        Toolbar toolbar = navigation.findViewById(R.id.toolbar);
        // The edit action is waited for, as the toolbar menu gains it only once the details are
        // shown; the editor itself is awaited by the caller, who saves through the returned
        // toolbar.
        waitFor(navigation, "edit action", () -> toolbar.getMenu().findItem(R.id.action_edit) != null);
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        return toolbar;
    }

    /** Back from the details to the list. */
    static void backToList(NavigationActivity navigation) {
        // After the back press, the list's FAB marks the list screen.
        navigation.onBackPressed();
        Host.waitFor("device list", () -> navigation.findViewById(R.id.device_list_fab) != null);
    }

    /** A tap on the bar (a seek or range bar) at the given fraction of its width. */
    static void touchAt(View bar, float fraction) {
        // x is the point at the given fraction of the bar's width between its paddings; for width
        // 400 with paddings 20 and 20 at fraction 0.5 it is 20 + 0.5 × 360 = 200.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point and the bar's vertical centre, 50 ms apart, make a
        // tap rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Host.waitFor that names what was on screen when it timed out. */
    static void waitFor(NavigationActivity navigation, String what, java.util.function.BooleanSupplier condition) {
        // Host.waitFor reports a timeout as an AssertionError; it is thrown again with every text
        // then in the window appended, so the failure shows which screen was open.
        try {
            Host.waitFor(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; on screen: " + screen(navigation));
        }
    }

    static String text(NavigationActivity navigation, int id) {
        // Narrow no-break (U+202F) and no-break (U+00A0) spaces become plain ones, so an expected
        // text such as "50 % • On" can be written with ordinary spaces. The view must exist and be
        // a TextView.
        return ((TextView) navigation.findViewById(id)).getText().toString().replace('\u202F', ' ').replace('\u00A0', ' ');
    }

    /**
     * Depth-first, pre-order: the root itself is tested first, then each child subtree in order.
     * Unlike find, it ignores visibility; a null root gives null.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V firstOf(View root, Class<V> type) {
        if (type.isInstance(root)) return (V) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper for a while, as time passes for a user looking at the screen. */
    static void pause(long millis) throws InterruptedException {
        // Runs by wall-clock time: each round calls Host.idle and sleeps 20 ms, so a pause of 1000
        // ms is about 50 rounds, giving work on other threads real time to finish.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Host.idle();
            Thread.sleep(20);
        }
    }

    /** The shown texts, narrow and no-break spaces as plain ones. */
    static List<String> screen(NavigationActivity navigation) {
        // Every text of the window in the order Host.texts gives them, with both kinds of no-break
        // space made plain.
        List<String> texts = Host.texts(navigation.getWindow().getDecorView());
        texts.replaceAll(t -> t.replace('\u202F', ' ').replace('\u00A0', ' '));
        return texts;
    }

    /** The shown text view with this text. */
    static TextView find(View root, String text) {
        // The root must not be null; a view that is not VISIBLE is skipped with its whole subtree,
        // and the text must be equal, not just contained.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list holds every device of the gateway, search narrows it, a tap opens the details, the FAB pairing. */
    @Test
    public void deviceList() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            RecyclerView list = navigation.findViewById(R.id.device_list);
            // The gateway holds twelve devices; search narrows them to two and the full list comes
            // back afterwards.
            Host.waitFor("all devices", () -> list.getAdapter().getItemCount() == 12);
            // the list settles (its filter takes the first, empty query a moment later)
            pause(1000);
            // a dimmer's card shows the reveal icon instead of the icon; its name keeps the place of the others'
            assertEquals(find(list, "Lamp").getLeft(), find(list, "Ceiling light").getLeft());

            // search narrows the list (name or zone)
            Toolbar toolbar = navigation.findViewById(R.id.toolbar);
            // The search item is expanded first so its SearchView exists; setQuery with false sets
            // the text without submitting it.
            MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
            search.expandActionView();
            ((SearchView) search.getActionView()).setQuery("bath", false);
            // The query "bath" leaves two devices, one of them Radiator.
            Host.waitFor("narrowed list", () -> list.getAdapter().getItemCount() == 2);
            assertTrue(screen(navigation).contains("Radiator"));
            search.collapseActionView();
            // After collapsing the search, the count must return to twelve.
            Host.waitFor("full list", () -> list.getAdapter().getItemCount() == 12);

            // tap opens the details
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Position 0 of the full list is Bathroom climate, whose details open.
            Host.waitFor("details", () -> navigation.findViewById(R.id.device_btn_diary) != null);
            assertEquals("Bathroom climate", ((TextView) navigation.findViewById(R.id.name)).getText().toString());
            navigation.onBackPressed();
            Host.waitFor("list again", () -> navigation.findViewById(R.id.device_list_fab) != null);

            // the FAB opens pairing
            navigation.findViewById(R.id.device_list_fab).performClick();
            // The pairing screen is recognised by its toolbar title.
            Host.waitFor("pairing", () -> navigation.getString(R.string.navigation_device_pairing).equals(
                    ((TextView) navigation.findViewById(R.id.toolbar_title)).getText().toString()));
        }
    }

    /** Each kind of control on the device's card acts on the stand-in; the card shows what comes back. */
    @Test
    public void controlFromTheCards() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();

            // Each block below opens one device's details, works its control, waits until the
            // gateway's property and the shown text both reflect it, then goes back to the list.
            openDetails(navigation, "Lamp");
            navigation.findViewById(R.id.device_binary_switch).performClick();
            // prop gives primitives as strings, so the switch's state 1 is compared as "1".
            waitFor(navigation, "lamp on", () -> "1".equals(prop(host, "cyrazo.BinarySwitch:hdm:ZWave:sw1", "state")) && screen(navigation).contains("On"));
            backToList(navigation);

            openDetails(navigation, "Ceiling light");
            // A tap at half of the dimmer's bar sets the value 50.0 on the gateway, shown as "50 %
            // • On".
            touchAt(navigation.findViewById(R.id.widget_seekbar), 0.5f);
            waitFor(navigation, "dimmer at 50 %", () -> "50.0".equals(prop(host, "cyrazo.Dimmer:hdm:ZWave:dim1", "value"))
                    && "50 % • On".equals(text(navigation, R.id.sensor)));
            backToList(navigation);

            openDetails(navigation, "Shutter");
            // The shutter's second button sets it to 25 %.
            navigation.findViewById(R.id.btn_seekbar2).performClick();
            waitFor(navigation, "shutter at 25 %", () -> "25.0".equals(prop(host, "cyrazo.Blinds:hdm:ZWave:sh1", "value"))
                    && "25 %".equals(text(navigation, R.id.sensor)));
            backToList(navigation);

            openDetails(navigation, "Radiator");
            // Half of the radiator's bar gives a set point of 16.0 °C on e.th1; only the end of
            // the sensor text is checked.
            touchAt(navigation.findViewById(R.id.widget_seekbar), 0.5f);
            waitFor(navigation, "set point 16 °C", () -> "16.0".equals(prop(host, "e.th1", "targetValue"))
                    && text(navigation, R.id.sensor).endsWith("16.0 °C"));
            backToList(navigation);

            openDetails(navigation, "Remote");
            navigation.findViewById(R.id.widget_remote4_btn3).performClick();
            // The key press is checked in the gateway's event log: retrieveDailyData on w.events
            // with params 0, 0 and 100 must answer with an entry holding data 3 from a
            // RemoteControlFI.
            waitFor(navigation, "key 3 in the gateway's log", () -> rpc(host, "invokeOperation", "w.events", "retrieveDailyData",
                    new Object[] {0, 0, 100}).toString().contains("\"data\":\"3\",\"dataType\":\"com.cyrazo.fi.control.RemoteControlFI\""));
            backToList(navigation);

            openDetails(navigation, "Garage opener");
            // The HTTP device's button shows the sending text first, then the sent one.
            navigation.findViewById(R.id.btn_play).performClick();
            waitFor(navigation, "sending", () -> screen(navigation).contains(navigation.getString(R.string.http_request_sending)));
            waitFor(navigation, "sent", () -> screen(navigation).contains(navigation.getString(R.string.http_request_action)));
            backToList(navigation);

            openDetails(navigation, "Wall plug");
            // The reset link is found by its text; Host.idle lets the confirmation dialog show
            // before its positive button is pressed.
            find(navigation.getWindow().getDecorView(), navigation.getString(R.string.layout1_reset_energy)).performClick();
            Host.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After the reset, totalValue of e.plug1m is 0.0 and the details show 0.0 kWh.
            waitFor(navigation, "energy reset", () -> "0.0".equals(prop(host, "e.plug1m", "totalValue")) && screen(navigation).contains("0.0 kWh"));
            backToList(navigation);

            openDetails(navigation, "Colour lamp");
            // The colour picker leads to the colour screen, recognised by its toolbar title.
            navigation.findViewById(R.id.widget_color_picker).performClick();
            waitFor(navigation, "colour screen", () -> navigation.getString(R.string.navigation_color_switch).equals(text(navigation, R.id.toolbar_title)));
        }
    }

    /**
     * The details show today's chart of the device and open its log; the
     * statistics show the device's days from retrieveDailyStatistics, and refresh reloads them.
     */
    @Test
    public void detailsChartLogAndStatistics() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            // The lamp is turned on through the gateway before its details open, so today's chart
            // holds that event.
            rpc(host, "invokeOperation", "cyrazo.BinarySwitch:hdm:ZWave:sw1", "turnOn", new Object[0]);
            openDetails(navigation, "Lamp");
            LineChartView chart = navigation.findViewById(R.id.statistics);
            // The chart is complete once it has one line; its first point must be 1, the lamp
            // being on.
            waitFor(navigation, "chart", () -> chart.getLineChartData().getLines().size() == 1);
            assertEquals(1f, chart.getLineChartData().getLines().get(0).getValues().get(0).getY(), 0f);
            assertEquals(navigation.getString(R.string.device_statistics_type_binary), text(navigation, R.id.chartLabel1));

            // The diary button opens the device's log, which must list the switch-on event under
            // the log's title.
            navigation.findViewById(R.id.device_btn_diary).performClick();
            waitFor(navigation, "device log", () -> screen(navigation).contains(navigation.getString(R.string.device_event_switch_on)));
            assertEquals(navigation.getString(R.string.navigation_device_log), text(navigation, R.id.toolbar_title));
            navigation.onBackPressed();

            waitFor(navigation, "details", () -> navigation.findViewById(R.id.device_btn_diary) != null);
            // A tap on the chart opens the statistics, which are loaded once their container holds
            // two children.
            navigation.findViewById(R.id.statistics).performClick();
            waitFor(navigation, "statistics", () -> navigation.findViewById(R.id.container) != null
                    && ((ViewGroup) navigation.findViewById(R.id.container)).getChildCount() == 2);
            LineChartView days = navigation.findViewById(R.id.container).findViewById(R.id.statistics);
            // The device's days give two points on the first line.
            assertEquals(2, days.getLineChartData().getLines().get(0).getValues().size());

            // Turning the lamp off through the gateway must lead, after the refresh action, to
            // three points, one more than before.
            rpc(host, "invokeOperation", "cyrazo.BinarySwitch:hdm:ZWave:sw1", "turnOff", new Object[0]);
            Toolbar toolbar = navigation.findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0);
            waitFor(navigation, "refreshed statistics", () -> ((ViewGroup) navigation.findViewById(R.id.container)).getChildCount() == 2
                    && ((LineChartView) navigation.findViewById(R.id.container).findViewById(R.id.statistics))
                            .getLineChartData().getLines().get(0).getValues().size() == 3);
        }
    }

    /**
     * The editor of the shutter refuses an empty name, then saves name, icon, zone,
     * dashboard tab and the shutter's own settings (its range bars) to the stand-in.
     */
    @Test
    public void deviceEditor() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            Toolbar toolbar = openEditor(navigation, "Shutter");
            // The editor counts as loaded once both range labels show the shutter's settings, 1800
            // ms and 20 W.
            waitFor(navigation, "editor", () -> navigation.findViewById(R.id.device_editor_name) != null
                    && "1800 ms".equals(text(navigation, R.id.device_editor_time_limit_stop_seekbar_value_label))
                    && "20 W".equals(text(navigation, R.id.device_editor_motor_activity_seekbar_value_label)));
            // The loaded editor is given a second before its fields are changed.
            pause(1000);

            // an empty name is refused: nothing is saved, the editor stays
            TextView name = navigation.findViewById(R.id.device_editor_name);
            // With an empty name, Save must leave the gateway's name at Shutter and the editor
            // open.
            name.setText("");
            pause(500);
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            pause(500);
            assertEquals("Shutter", props(host, "s.sh1").getAsJsonObject("settings").get("name").getAsString());
            assertTrue(navigation.findViewById(R.id.device_editor_name) != null);

            name.setText("Blinds");
            navigation.findViewById(R.id.icons).performClick();
            Host.idle();
            // The icon picker is a dialog holding a GridView; item 0 is chosen, which the save is
            // expected to store as the first name of IconUtil.deviceIcons in sorted order.
            GridView icons = firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
            icons.performItemClick(null, 0, 0);
            ((Spinner) navigation.findViewById(R.id.zones)).setSelection(1);
            // The dashboard dialog's first tab is checked and confirmed; tab.1 must then list
            // w.sh1.
            navigation.findViewById(R.id.device_editor_dashboard_btn).performClick();
            Host.idle();
            AlertDialog tabs = (AlertDialog) ShadowDialog.getLatestDialog();
            tabs.getListView().performItemClick(tabs.getListView().getChildAt(0), 0, 0);
            tabs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A tap at 30/47 of the time-limit bar's width must move its label from 1800 ms to
            // 3300 ms, saved as targetValue 3300.0 of s.sh1t.
            touchAt(navigation.findViewById(R.id.device_editor_time_limit_stop_seekbar), 30f / 47);
            waitFor(navigation, "time limit moved", () -> "3300 ms".equals(text(navigation, R.id.device_editor_time_limit_stop_seekbar_value_label)));
            pause(500);
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            // The editor closing marks the save as done before the gateway is read.
            waitFor(navigation, "saved", () -> navigation.findViewById(R.id.device_editor_name) == null);
            JsonObject settings = props(host, "s.sh1").getAsJsonObject("settings");
            assertEquals("Blinds", settings.get("name").getAsString());
            // Zone position 1 is saved as zoneID z2, and the widget w.sh1 then reports the zone
            // Bathroom.
            assertEquals("z2", settings.get("zoneID").getAsString());
            List<String> iconNames = new java.util.ArrayList<>(IconUtil.deviceIcons().keySet());
            java.util.Collections.sort(iconNames);
            assertEquals(iconNames.get(0), settings.get("icon").getAsString());
            assertEquals("Bathroom", prop(host, "w.sh1", "zone"));
            assertEquals("3300.0", prop(host, "s.sh1t", "targetValue"));
            assertTrue(prop(host, "tab.1", "widgets").contains("\"w.sh1\""));
            // The details shown after saving carry the new name.
            waitFor(navigation, "details of the renamed device", () -> screen(navigation).contains("Blinds"));
        }
    }

    /**
     * From the device-type list, the wizard pairs a smoke detector on the stand-in and ends in the
     * new device's editor; Hue lights, an HTTP device and a power meter go through their own steps.
     */
    @Test
    public void pairing() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            // Widgets are counted by their class filter before pairing; the four pairings below
            // must add five to this count.
            int devices = rpc(host, "getFunctionalItemUIDs", "(objectClass=com.cyrazo.fi.widget.BaseWidget)").getAsJsonArray().size();

            // Smoke detector: the primary button pairs it, the finish step follows, and the next
            // step opens the new device's editor with its default name.
            startPairing(navigation, R.string.device_type_SmokeDetector);
            next(navigation);
            waitFor(navigation, "paired", () -> screen(navigation).contains(navigation.getString(R.string.device_pairing_wizard_title_finish)));
            next(navigation);
            waitFor(navigation, "editor of the new device", () -> navigation.findViewById(R.id.device_editor_name) != null
                    && "SmokeDetector".equals(text(navigation, R.id.device_editor_name)));
            // The new widget's uid, w.dev, is listed on page.AllDevices.
            assertTrue(prop(host, "page.AllDevices", "deviceUIDs").contains("w.dev"));
            pause(1000);
            ((Toolbar) navigation.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
            waitFor(navigation, "device list", () -> navigation.findViewById(R.id.device_list_fab) != null);

            startPairing(navigation, R.string.device_type_Hue);
            next(navigation);
            waitFor(navigation, "bridge found", () -> screen(navigation).contains("127.0.0.1"));
            next(navigation);
            waitFor(navigation, "bulbs added", () -> screen(navigation).contains(navigation.getString(R.string.device_pairing_wizard_title_finish)));
            next(navigation);
            waitFor(navigation, "device list", () -> navigation.findViewById(R.id.device_list_fab) != null);
            assertEquals(3, props(host, "page.IPDevices").getAsJsonArray("hueBulbWidgetsUIDs").size());

            // HTTP device: its URL is typed before the first step; the new device is renamed Door
            // in its editor and saved.
            startPairing(navigation, R.string.device_type_HttpDevices);
            ((TextView) navigation.findViewById(R.id.device_pairing_wizard_edit_txt)).setText("http://127.0.0.1:9/door");
            next(navigation);
            waitFor(navigation, "http device added", () -> screen(navigation).contains(navigation.getString(R.string.device_pairing_wizard_title_finish)));
            next(navigation);
            waitFor(navigation, "editor", () -> navigation.findViewById(R.id.device_editor_name) != null);
            pause(1000);
            ((TextView) navigation.findViewById(R.id.device_editor_name)).setText("Door");
            pause(500);
            ((Toolbar) navigation.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
            waitFor(navigation, "device list", () -> navigation.findViewById(R.id.device_list_fab) != null);
            // The new HTTP widget is the second entry of httpWidgetsUIDs, and its second setting
            // holds the URL.
            String http = props(host, "page.HttpDevices").getAsJsonArray("httpWidgetsUIDs").get(1).getAsString();
            assertEquals("Door", prop(host, http, "itemName"));
            assertTrue(prop(host, props(host, http).getAsJsonArray("settingUIDs").get(1).getAsString(), "httpSettings").contains("http://127.0.0.1:9/door"));

            // Power meter: address and password are typed before the first step; the editor opens
            // with a name built from the address.
            startPairing(navigation, R.string.device_type_PowerMeter);
            ((TextView) navigation.findViewById(R.id.device_pairing_wizard_ip_edit_txt)).setText("127.0.0.2");
            ((TextView) navigation.findViewById(R.id.device_pairing_wizard_pass_edit_txt)).setText("secret");
            next(navigation);
            waitFor(navigation, "power meter added", () -> screen(navigation).contains(navigation.getString(R.string.device_pairing_wizard_title_finish)));
            next(navigation);
            waitFor(navigation, "editor of the power meter", () -> navigation.findViewById(R.id.device_editor_name) != null
                    && "Power meter 127.0.0.2".equals(text(navigation, R.id.device_editor_name)));
            assertEquals(devices + 5, rpc(host, "getFunctionalItemUIDs", "(objectClass=com.cyrazo.fi.widget.BaseWidget)").getAsJsonArray().size());
        }
    }

    /**
     * The status branches of pairing and removal: a pairing the gateway reports as failed offers
     * the reset, which runs through to the start again; an offline device is removed by force.
     */
    @Test
    public void pairingAndRemovalStatusBranches() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            // The siren's pairing is reported as failed, and the secondary button then offers the
            // reset.
            startPairing(navigation, R.string.device_type_Siren);
            next(navigation);
            waitFor(navigation, "failed", () -> screen(navigation).contains(navigation.getString(R.string.device_pairing_wizard_title_pairing_failure)));
            tap(navigation, navigation.getString(R.string.device_pairing_wizard_secondary_button_pairing_failure));
            // The reset runs through its post and finish steps, after which the wizard starts
            // again at preparation.
            next(navigation);
            waitFor(navigation, "reset", () -> screen(navigation).contains(navigation.getString(R.string.device_pairing_wizard_title_reset_post)));
            next(navigation);
            waitFor(navigation, "reset done", () -> screen(navigation).contains(navigation.getString(R.string.device_pairing_wizard_title_reset_finish)));
            next(navigation);
            waitFor(navigation, "preparation again", () -> screen(navigation).contains(navigation.getString(R.string.device_pairing_wizard_title_preparation)));
            // Two back presses leave the wizard for the device types, then the types for the list.
            navigation.onBackPressed();
            waitFor(navigation, "device types", () -> navigation.findViewById(R.id.device_types) != null);
            navigation.onBackPressed();
            waitFor(navigation, "device list", () -> navigation.findViewById(R.id.device_list_fab) != null);

            // Setting the remote's status to 1 on the gateway must make the list show it as
            // offline.
            rpc(host, "setProperty", "w.rc1", "status", 1);
            waitFor(navigation, "remote offline", () -> screen(navigation).contains(navigation.getString(R.string.device_event_device_offline)));
            openDetails(navigation, "Remote");
            remove(navigation);
            // For the offline remote the first Next removes it by force; its item then reads as
            // null.
            tap(navigation, navigation.getString(R.string.action_next));
            waitFor(navigation, "removed by force", () -> screen(navigation).contains(navigation.getString(R.string.device_removal_finish_title)));
            assertEquals(null, props(host, "w.rc1"));
        }
    }

    /** The FAB of the list opens the device types; a tap on the type opens the wizard. */
    static void startPairing(NavigationActivity navigation, int type) {
        // The FAB opens the device types; rows are scrolled to one by one until the label is laid
        // out.
        navigation.findViewById(R.id.device_list_fab).performClick();
        String label = navigation.getString(type);
        waitFor(navigation, "device types", () -> navigation.findViewById(R.id.device_types) != null);
        RecyclerView types = navigation.findViewById(R.id.device_types);
        // Stops once the label is found or every position has been scrolled to; the label must be
        // among the types, or the climb below has no view to start from.
        for (int i = 0; find(types, label) == null && i < types.getAdapter().getItemCount(); i++) {
            types.scrollToPosition(i);
            Host.idle();
        }
        View row = find(types, label);
        while (row.getId() != R.id.header) row = (View) row.getParent();
        // The click goes to the label's ancestor with the header id, reached by climbing parents.
        row.performClick();
        waitFor(navigation, "wizard", () -> navigation.findViewById(R.id.device_pairing_wizard_primary_btn) != null);
    }

    /** Waits for the wizard's primary button and taps it. */
    static void next(NavigationActivity navigation) {
        // The button must exist, be shown and be enabled before the click, so a tap never goes to
        // a hidden or disabled button.
        waitFor(navigation, "next", () -> navigation.findViewById(R.id.device_pairing_wizard_primary_btn) != null
                && navigation.findViewById(R.id.device_pairing_wizard_primary_btn).isShown()
                && navigation.findViewById(R.id.device_pairing_wizard_primary_btn).isEnabled());
        navigation.findViewById(R.id.device_pairing_wizard_primary_btn).performClick();
    }

    /**
     * Removing the lamp shows the scene, schedule, rule and group that use it; the humidity
     * sensor, used nowhere, is excluded on the stand-in and leaves the list.
     */
    @Test
    public void removalWizard() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            openDetails(navigation, "Lamp");
            remove(navigation);
            // The references step must name all four users of the lamp; they are looked for in the
            // screen's texts joined into one string.
            waitFor(navigation, "references", () -> screen(navigation).contains(navigation.getString(R.string.device_removal_references_title)));
            String references = String.join("\n", screen(navigation));
            for (String user : new String[] {"Evening", "Weekday mornings", "Light when the door opens", "All switches"}) {
                assertTrue(user, references.contains(user));
            }
            // Close leaves the wizard for the lamp's details.
            tap(navigation, navigation.getString(R.string.action_close));
            waitFor(navigation, "details", () -> navigation.findViewById(R.id.device_btn_diary) != null);
            backToList(navigation);

            openDetails(navigation, "Bathroom climate");
            remove(navigation);
            // For a device used nowhere, the first Next removes it; w.hum1 then reads as null.
            tap(navigation, navigation.getString(R.string.action_next));
            waitFor(navigation, "removed", () -> screen(navigation).contains(navigation.getString(R.string.device_removal_remove_success_title)));
            assertEquals(null, props(host, "w.hum1"));
            // Next then Close end the wizard on the list, which must hold eleven devices, one
            // fewer than the twelve before.
            tap(navigation, navigation.getString(R.string.action_next));
            tap(navigation, navigation.getString(R.string.action_close));
            RecyclerView list = navigation.findViewById(R.id.device_list);
            waitFor(navigation, "list without it", () -> navigation.findViewById(R.id.device_list) != null
                    && ((RecyclerView) navigation.findViewById(R.id.device_list)).getAdapter().getItemCount() == 11);
            assertFalse(screen(navigation).contains("Bathroom climate"));
        }
    }

    /** The details' remove action opens the removal wizard. */
    static void remove(NavigationActivity navigation) {
        Toolbar toolbar = navigation.findViewById(R.id.toolbar);
        // The remove action is waited for in the toolbar menu before it is run.
        waitFor(navigation, "remove action", () -> toolbar.getMenu().findItem(R.id.action_remove) != null);
        toolbar.getMenu().performIdentifierAction(R.id.action_remove, 0);
    }

    /** Waits for the shown button with this text and taps it. */
    static void tap(NavigationActivity navigation, String label) {
        // Waits for a visible text view whose text equals the label exactly, then clicks that
        // view.
        waitFor(navigation, label, () -> find(navigation.getWindow().getDecorView(), label) != null);
        find(navigation.getWindow().getDecorView(), label).performClick();
    }

    /**
     * The colour screen sends the picked colour (sendHSB) to the lamp; its presets list the
     * gateway's presets, and the preset editor saves a user preset.
     */
    @Test
    public void colourLight() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            openDetails(navigation, "Colour lamp");
            navigation.findViewById(R.id.widget_color_picker).performClick();
            waitFor(navigation, "colour screen", () -> navigation.findViewById(R.id.seekbar_color) != null);
            pause(500);
            // Half of the colour bar gives the hue 32768, half of 65536, and the brightness bar at
            // its right end gives 65535; both go to the gateway as targetHsb on Save.
            touchAt(navigation.findViewById(R.id.seekbar_color), 0.5f);
            touchAt(navigation.findViewById(R.id.widget_color_seekbar_brightness), 1f);
            Toolbar toolbar = navigation.findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            waitFor(navigation, "details", () -> navigation.findViewById(R.id.device_btn_diary) != null);
            assertEquals("[32768,20000,65535]", prop(host, "e.col1", "targetHsb"));

            navigation.findViewById(R.id.widget_color_picker).performClick();
            waitFor(navigation, "colour screen", () -> navigation.findViewById(R.id.widget_color_preset) != null);
            navigation.findViewById(R.id.widget_color_preset).performClick();
            waitFor(navigation, "presets", () -> navigation.findViewById(R.id.widget_preset_color5) != null);
            // Preset 3 shows Blue; preset 5 is the first user preset, Custom 1, whose edit action
            // must then be visible.
            navigation.findViewById(R.id.widget_preset_color3).performClick();
            waitFor(navigation, "third preset", () -> screen(navigation).contains("Blue"));
            navigation.findViewById(R.id.widget_preset_color5).performClick();
            waitFor(navigation, "first user preset", () -> screen(navigation).contains("Custom 1")
                    && toolbar.getMenu().findItem(R.id.action_edit) != null
                    && toolbar.getMenu().findItem(R.id.action_edit).isVisible());
            toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
            waitFor(navigation, "preset editor", () -> navigation.findViewById(R.id.widget_preset_editor_name) != null);
            // The preset editor is given half a second before its fields are changed.
            pause(500);
            ((TextView) navigation.findViewById(R.id.widget_preset_editor_name)).setText("Reading");
            // A quarter of the hue bar gives 16384, a quarter of 65536, stored in the preset's
            // hsb.
            touchAt(navigation.findViewById(R.id.widget_preset_editor_hue), 0.25f);
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            waitFor(navigation, "presets again", () -> navigation.findViewById(R.id.widget_preset_color5) != null);
            // The edited preset is the fifth of colorPresets, index 4, matching preset button 5.
            JsonObject preset = props(host, "page.IPDevices").getAsJsonArray("colorPresets").get(4).getAsJsonObject();
            assertEquals("Reading", preset.get("name").getAsString());
            assertEquals("[16384,0,65535]", preset.get("hsb").toString());
            waitFor(navigation, "saved preset shown", () -> screen(navigation).contains("Reading"));
        }
    }

    /**
     * The event log lists the day's events of the stand-in, adds live ones as they happen,
     * and search narrows it.
     */
    @Test
    public void eventLog() throws Exception {
        try (Host host = new Host()) {
            // Both events are made before login, so the log must list them as the day's events
            // when it opens.
            rpc(host, "invokeOperation", "cyrazo.BinarySwitch:hdm:ZWave:sw1", "turnOn", new Object[0]);
            rpc(host, "invokeOperation", "e.th1", "sendValue", new Object[] {22.5});
            NavigationActivity navigation = logIn();
            waitFor(navigation, "dashboard", () -> screen(navigation).contains("Lamp"));
            ((NavigationView) navigation.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_event_log, 0);
            // The log must show both the switch-on text and 22.5°C from sendValue.
            waitFor(navigation, "the day's events", () -> screen(navigation).contains(navigation.getString(R.string.device_event_switch_on))
                    && screen(navigation).contains("22.5°C"));
            assertEquals(navigation.getString(R.string.navigation_event_log), text(navigation, R.id.toolbar_title));

            // a live event
            rpc(host, "invokeOperation", "cyrazo.BinarySwitch:hdm:ZWave:sw1", "turnOff", new Object[0]);
            // An event made while the log is open must appear without any reload.
            waitFor(navigation, "live event", () -> screen(navigation).contains(navigation.getString(R.string.device_event_switch_off)));

            // search
            pause(1000);
            MenuItem search = ((Toolbar) navigation.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
            search.expandActionView();
            ((SearchView) search.getActionView()).setQuery("radiator", false);
            // Searching radiator hides every Lamp row, while the radiator's 22.5°C event stays.
            waitFor(navigation, "narrowed log", () -> !screen(navigation).contains("Lamp"));
            assertTrue(screen(navigation).contains("22.5°C"));
        }
    }

    /** A remote's button action is held by the gateway and shows and opens again when the editor is reopened. */
    @Test
    public void buttonActionIsKept() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            Toolbar toolbar = openRemoteEditor(navigation);

            // button 1: the dimmer on (for a button its switch, without its level)
            navigation.findViewById(R.id.device_editor_rocker_switch_act1).performClick();
            // Button 1 opens the scene data editor, where the device is chosen.
            waitFor(navigation, "scene data editor", () -> navigation.findViewById(R.id.sceneDataEditorDevicesWidget) != null);
            navigation.findViewById(R.id.sceneDataEditorDevicesWidget).performClick();
            // The devices dialog is the newest dialog, showing, with its search field.
            waitFor(navigation, "devices", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.alertSearchEditText) != null);
            Dialog devices = ShadowDialog.getLatestDialog();
            ((EditText) devices.findViewById(R.id.alertSearchEditText)).setText("Ceiling light (Living room)");
            // The search field narrows the dialog's list to the dimmer's entry.
            waitFor(navigation, "dimmer", () -> find(devices.findViewById(R.id.alertSearchListView), "Ceiling light (Living room)") != null);
            View entry = find(devices.findViewById(R.id.alertSearchListView), "Ceiling light (Living room)");
            while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
            // The click goes to the nearest ancestor of the entry's text that has a click
            // listener.
            entry.performClick();
            ((AlertDialog) devices).getButton(Dialog.BUTTON_POSITIVE).performClick();
            // Once picked, the dimmer's switch is the first CompoundButton in widgetContainer;
            // clicking it sets it on.
            waitFor(navigation, "dimmer's switch", () -> firstOf(navigation.findViewById(R.id.widgetContainer), CompoundButton.class) != null);
            firstOf(navigation.findViewById(R.id.widgetContainer), CompoundButton.class).performClick();
            pause(500);
            // This save closes the scene data editor; button 1's row must then show a label.
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            waitFor(navigation, "button 1 labelled", () -> navigation.findViewById(R.id.device_editor_rocker_switch_act1) != null
                    && !buttonLabel(navigation).isEmpty());
            // The label is kept to compare with the row after the editor is reopened.
            String picked = buttonLabel(navigation);

            pause(500);
            // The second save, on the same menu id, saves the device editor and returns to the
            // details.
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            waitFor(navigation, "saved", () -> navigation.findViewById(R.id.device_editor_name) == null
                    && navigation.findViewById(R.id.device_btn_diary) != null);

            // the gateway holds it; reopened, the row shows the action again, and a tap opens it
            waitFor(navigation, "held", () -> "{\"controlData\":\"1\",\"widgetElementUID\":\"cyrazo.BinarySwitch:hdm:ZWave:dim1\"}"
                    .equals(prop(host, "s.rc1.k1", "scene")));
            // The reopened editor must show the same label on button 1.
            toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
            waitFor(navigation, "button 1 shown again", () -> navigation.findViewById(R.id.device_editor_rocker_switch_act1) != null
                    && picked.equals(buttonLabel(navigation)));
            // Opening the action again must show the dimmer's switch checked.
            navigation.findViewById(R.id.device_editor_rocker_switch_act1).performClick();
            waitFor(navigation, "scene data editor again", () -> navigation.findViewById(R.id.widgetContainer) != null
                    && firstOf(navigation.findViewById(R.id.widgetContainer), CompoundButton.class).isChecked());
        }
    }

    /** A button's dimmer action opens in the scene data editor also when the dimmer has since been removed by force. */
    @Test
    public void buttonActionOfARemovedDimmerOpens() throws Exception {
        try (Host host = new Host()) {
            // Button 1 of the remote is given a dimmer action with controlData 40, and the dimmer
            // is then removed by force, both before login.
            JsonObject scene = new JsonObject();
            scene.addProperty("controlData", "40");
            scene.addProperty("widgetElementUID", "cyrazo.Dimmer:hdm:ZWave:dim1");
            rpc(host, "setProperty", "s.rc1.k1", "scene", scene);
            rpc(host, "invokeOperation", "w.dim1", "forceRemove", new Object[0]);
            NavigationActivity navigation = devices();
            openRemoteEditor(navigation);
            navigation.findViewById(R.id.device_editor_rocker_switch_act1).performClick();
            // The scene data editor must open even though the action's device is gone.
            waitFor(navigation, "scene data editor", () -> navigation.findViewById(R.id.sceneDataEditorDevicesWidget) != null);
        }
    }

    /**
     * Back in the editor from a button action, the editor left behind is let go, and picking a
     * new zone opens the keyboard (once) for its name.
     */
    @Test
    public void editorLetsGoOfItsEarlierView() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            openRemoteEditor(navigation);
            // A weak reference to the editor's zones spinner; the spinner of the editor reopened
            // after going back must be a different view.
            WeakReference<View> first = new WeakReference<>(navigation.findViewById(R.id.zones));
            navigation.findViewById(R.id.device_editor_rocker_switch_act1).performClick();
            waitFor(navigation, "scene data editor", () -> navigation.findViewById(R.id.sceneDataEditorDevicesWidget) != null);
            navigation.onBackPressed();
            waitFor(navigation, "editor again", () -> navigation.findViewById(R.id.zones) != null && navigation.findViewById(R.id.zones) != first.get());
            pause(500);
            Spinner zones = navigation.findViewById(R.id.zones);
            // Picking the last zone entry must open the keyboard for a new zone's name.
            zones.setSelection(zones.getCount() - 1);
            // The shadow of InputMethodManager reports whether the soft keyboard is shown.
            waitFor(navigation, "keyboard", () -> shadowOf((InputMethodManager) navigation.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
            // Up to 20 rounds of System.gc and a 100 ms pause, stopping early once the reference
            // is cleared; the first spinner must be collected by the end.
            for (int i = 0; i < 20 && first.get() != null; i++) {
                System.gc();
                pause(100);
            }
            assertTrue("the first editor's zones are let go", first.get() == null);
        }
    }

    /** Opens the Remote's editor and waits until its button 1 shows. */
    private static Toolbar openRemoteEditor(NavigationActivity navigation) throws Exception {
        Toolbar toolbar = openEditor(navigation, "Remote");
        // Button 1 must be shown, not just present, before the editor is used.
        waitFor(navigation, "button 1", () -> navigation.findViewById(R.id.device_editor_rocker_switch_act1) != null
                && navigation.findViewById(R.id.device_editor_rocker_switch_act1).isShown());
        // The editor is given a second to settle before the caller acts on it.
        pause(1000);
        return toolbar;
    }

    /** The action shown on button 1's row. */
    private static String buttonLabel(NavigationActivity navigation) {
        // The first TextView in button 1's row, depth first.
        return ((TextView) firstOf(navigation.findViewById(R.id.device_editor_rocker_switch_act1), TextView.class)).getText().toString();
    }

    /** The door sensor's card and details show when it last reported (14 May 2024, 07:45 UTC in the seed). */
    @Test
    public void doorSensorShowsItsLastActivity() throws Exception {
        // The expected time text, compared with shown texts after their no-break spaces are made
        // plain.
        String time = "5/14/24, 7:45 AM";
        try (Host host = new Host()) {
            NavigationActivity navigation = devices();
            RecyclerView list = navigation.findViewById(R.id.device_list);
            // The card is found again each round, as its views may be replaced between rounds; a
            // null name means it is not laid out yet.
            waitFor(navigation, "door card with its last activity", () -> {
                TextView name = find(list, "Front door");
                if (name == null) return false;
                View card = name;
                while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
                // The card must hold a text equal to the state, a bullet and the time.
                return containsIn(card, "Closed • " + time);
            });

            openDetails(navigation, "Front door");
            String label = navigation.getString(R.string.widget_label_last_activity);
            waitFor(navigation, "last activity in the details",
                    () -> find(navigation.getWindow().getDecorView(), label) != null);
            // The label's parent row holds the time in device_widget_sensor_value1.
            View row = (View) find(navigation.getWindow().getDecorView(), label).getParent();
            assertEquals(time, ((TextView) row.findViewById(R.id.device_widget_sensor_value1)).getText().toString()
                    .replace('\u202F', ' ').replace('\u00A0', ' '));
            assertTrue(screen(navigation).contains("Closed • " + time));
        }
    }

    private static boolean containsIn(View card, String text) {
        // True when any text of the card, with no-break spaces made plain, equals the text
        // exactly.
        return Host.texts(card).stream().anyMatch(t -> t.replace('\u202F', ' ').replace('\u00A0', ' ').equals(text));
    }

    // ---- the gateway stand-in, read as a second client ----

    static JsonElement rpc(Host host, String method, Object... params) {
        // Calls the method on host.gateway with the params as given and returns the answer.
        return Host.rpc(host.gateway, method, params);
    }

    static JsonObject props(Host host, String uid) {
        // item is JSON null for a uid the gateway does not hold, such as a removed device, and
        // props then returns null.
        JsonElement item = rpc(host, "getFunctionalItem", uid, 0).getAsJsonObject().get("item");
        return item.isJsonNull() ? null : item.getAsJsonObject().getAsJsonObject("properties");
    }

    static String prop(Host host, String uid, String name) {
        JsonElement value = props(host, uid).get(name);
        // A missing or null property gives null, a primitive its string such as "1" or "50.0", an
        // array or object its JSON text such as "[32768,20000,65535]"; the item must exist.
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
