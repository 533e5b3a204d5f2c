package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;
import de.cyrazo.mprm.core.fi.common.ServiceBean;


/**
 * Groups, scenes, schedules, rules and notifications, each reached from the
 * navigation drawer after login, listed, opened, created, edited and deleted on the gateway
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsScenesRulesJobsTest {
    /**
     * Supplies logIn, which returns the NavigationActivity the tests then drive.
     */
    @Rule
    public final AppRun run = new AppRun();
    /**
     * Set by start and read by rpc; it is null until start has run, so no gateway read may come
     * before it.
     */
    private Host host;
    /**
     * The activity every view lookup goes through; rulePickerAfterActivityRebuilt replaces it
     * after recreate, since lookups on the old activity would no longer reach the shown screen.
     */
    private NavigationActivity nav;

    /** List, details with group control, create/edit/delete a smart group. */
    @Test
    public void groups() throws Exception {
        // start returns the same Host it stores in the field, so try-with-resources closes that
        // one when the test ends.
        try (Host h = start(R.id.nav_groups)) {
            open("All switches");
            waitForText(nav.getString(R.string.group_device_type_binary_switch));
            tapId(R.id.device_binary_switch);
            waitFor("members on", () -> "1".equals(prop("cyrazo.BinarySwitch:hdm:ZWave:sw1", "state")) && "1".equals(prop("cyrazo.BinarySwitch:hdm:ZWave:plug1", "state")));
            menu(R.id.action_edit);
            ((EditText) content().findViewById(R.id.group_editor_name)).setText("Plugs and lamps");
            menu(R.id.action_save);
            // The rename is checked on the gateway item's itemName, not on the screen alone.
            waitFor("renamed", () -> "Plugs and lamps".equals(prop("w.grp1", "itemName")));
            // The editor's name field disappearing means Save has left the editor for the details
            // screen.
            waitFor("details", () -> content().findViewById(R.id.group_editor_name) == null);
            waitForText("Plugs and lamps");

            nav.onBackPressed();
            tapId(R.id.group_list_fab);
            choose(nav.getString(R.string.group_control_label_dimmer));
            tapId(R.id.searchMultiSpinner);
            pick("Ceiling light");
            menu(R.id.action_save);
            EditText name = content().findViewById(R.id.group_editor_name);
            // Saving with an empty name is refused and leaves the name error on the field.
            assertEquals(nav.getString(R.string.device_editor_name_error), String.valueOf(name.getError()));
            name.setText("Upstairs lights");
            menu(R.id.action_save);
            // The wait expects two smart-group UIDs on page.Grouping once the new group is added.
            waitFor("added", () -> props("page.Grouping").getAsJsonArray("smartGroupWidgetUIDs").size() == 2);
            // The new group is taken as the last UID, which relies on additions being appended.
            String added = last(props("page.Grouping").getAsJsonArray("smartGroupWidgetUIDs"));
            open("Upstairs lights");
            assertEquals("com.cyrazo.fi.control.DimmerFI", prop(added, "controlType"));
            // Only Ceiling light was picked, and the group stores it as the single device UID
            // w.dim1.
            assertEquals("[\"w.dim1\"]", props(added).get("deviceUIDs").toString());

            menu(R.id.action_edit);
            // Remove is offered in the editor's toolbar, so edit mode is entered first.
            menu(R.id.action_remove);
            confirm();
            waitForText("Plugs and lamps");
            // props returns null once getFunctionalItem answers with a JSON null item, which is
            // how deletion shows.
            waitFor("group removed", () -> props(added) == null);
            assertFalse(texts().contains("Upstairs lights"));
        }
    }

    /**
     * Run a scene from the list; create one that asks before running, with a target
     * state set in the scene data editor, and run it through the warning; details, edit, delete.
     */
    @Test
    public void scenes() throws Exception {
        try (Host h = start(R.id.nav_scenes)) {
            // This text lists all of Evening's targets, which the dashboard tab does not show, so
            // the wait proves the scene list is on screen.
            waitForText("Lamp, Ceiling light, Shutter"); // all of Evening's targets, not the dashboard tab's
            tap("Evening");
            tapId(R.id.btn_play);
            // Running Evening must set the dimmer's value to 30.0 and the switch's state to "1".
            waitFor("scene applied", () -> "30.0".equals(prop("cyrazo.Dimmer:hdm:ZWave:dim1", "value")) && "1".equals(prop("cyrazo.BinarySwitch:hdm:ZWave:sw1", "state")));

            tapId(R.id.sceneListFab);
            tapId(R.id.sceneEditorAddWidget);
            tapId(R.id.sceneDataEditorDevicesWidget);
            pick("Wall plug (Hall)");
            // The plug's control appears only after the pick has been applied; its first
            // CompoundButton is clicked to set it on, saved as controlData "1".
            waitFor("plug control", () -> ofType(content(), CompoundButton.class) != null);
            ofType(content(), CompoundButton.class).performClick();
            menu(R.id.action_save);
            waitForText("Wall plug");
            ((CompoundButton) content().findViewById(R.id.sceneEditorPlaybackConfirm)).setChecked(true);
            menu(R.id.action_save);
            EditText name = content().findViewById(R.id.sceneEditorName);
            assertEquals(nav.getString(R.string.device_editor_name_error), String.valueOf(name.getError()));
            name.setText("Evening");
            menu(R.id.action_save);
            // "Evening" already exists, so Save is refused with the duplicate-name error.
            assertEquals(nav.getString(R.string.device_editor_duplicate_name_error), String.valueOf(name.getError()));
            name.setText("Night");
            menu(R.id.action_save);
            waitFor("added", () -> props("page.Scenes").getAsJsonArray("sceneUIDs").size() == 2);
            String added = last(props("page.Scenes").getAsJsonArray("sceneUIDs"));
            // The scene's data is read from the item whose UID is the scene's UID plus ".1".
            JsonObject scene = props(added + ".1").getAsJsonObject("scene");
            assertTrue(scene.get("showWarning").getAsBoolean());
            assertEquals("[{\"controlData\":\"1\",\"widgetElementUID\":\"cyrazo.BinarySwitch:hdm:ZWave:plug1\"}]", scene.get("sceneData").toString());

            tap("Night");
            // Tapping the row expands it; the play button is used only once it is shown.
            waitFor("run button", () -> row("Night").findViewById(R.id.btn_play).isShown());
            row("Night").findViewById(R.id.btn_play).performClick();
            // A scene with the warning set asks first, so the dialog must be confirmed before the
            // plug turns on.
            confirm();
            waitFor("plug on", () -> "1".equals(prop("cyrazo.BinarySwitch:hdm:ZWave:plug1", "state")));

            open("Night");
            menu(R.id.action_edit);
            ((EditText) content().findViewById(R.id.sceneEditorName)).setText("Late night");
            menu(R.id.action_save);
            waitFor("renamed", () -> "Late night".equals(prop(added, "itemName")));
            menu(R.id.action_edit);
            menu(R.id.action_remove);
            confirm();
            waitFor("removed", () -> props(added) == null);
            waitForText("Evening");
            assertFalse(texts().contains("Late night"));
        }
    }

    /**
     * Disable a schedule from the list; create one on the weekend days, 30 minutes
     * after sunset, whose details show the time from the stand-in's sunset; edit, delete.
     */
    @Test
    public void schedules() throws Exception {
        try (Host h = start(R.id.nav_schedules)) {
            waitForText(nav.getString(R.string.schedule_weekdays));
            toggle("Weekday mornings");
            waitFor("disabled", () -> "false".equals(prop("e.sched1", "enabled")));

            tapId(R.id.scheduleListFab);
            tapId(R.id.scheduleEditorDays);
            // The days picker is the latest shown AlertDialog.
            waitFor("days", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
            // Each click toggles one of the seven rows; the assertion below expects OK to be
            // disabled in the state this leaves.
            for (int i = 0; i < 7; i++) {
                days.getListView().performItemClick(null, i, i);
            }
            assertFalse(days.getButton(Dialog.BUTTON_POSITIVE).isEnabled());
            // Weekend days are found by their labels, so their positions in the list are not
            // assumed.
            for (int i = 0; i < 7; i++) {
                String day = String.valueOf(days.getListView().getAdapter().getItem(i));
                if (day.equals("Saturday") || day.equals("Sunday")) {
                    days.getListView().performItemClick(null, i, i);
                }
            }
            // OK closes the picker and the editor's days summary becomes the weekends label.
            days.getButton(Dialog.BUTTON_POSITIVE).performClick();
            waitForText(nav.getString(R.string.schedule_weekends));

            tapId(R.id.scheduleEditorBtnAddWidget);
            tapId(R.id.scheduleDataEditorDevices);
            pick("Lamp (Living room)");
            waitFor("time editor", () -> content().findViewById(R.id.timeType) != null);
            ((CompoundButton) content().findViewById(R.id.booleanValue)).setChecked(true);
            choose("Sunset");
            choose("After");
            choose("Minutes");
            ((EditText) content().findViewById(R.id.offset)).setText("30");
            menu(R.id.action_save);
            waitFor("data editor", () -> content().findViewById(R.id.scheduleDataEditorDevices) != null);
            menu(R.id.action_save);
            waitFor("editor", () -> content().findViewById(R.id.scheduleEditorName) != null);
            menu(R.id.action_save);
            EditText name = content().findViewById(R.id.scheduleEditorName);
            assertEquals(nav.getString(R.string.device_editor_name_error), String.valueOf(name.getError()));
            name.setText("Evening lamp");
            menu(R.id.action_save);
            waitFor("added", () -> props("page.Schedules").getAsJsonArray("scheduleUIDs").size() == 2);
            String added = last(props("page.Schedules").getAsJsonArray("scheduleUIDs"));
            JsonObject schedule = props(added + ".1").getAsJsonObject("schedule");
            // 0x41 is 65, bits 0 and 6 set, one bit for each of the two ticked days.
            assertEquals(0x41, schedule.get("daysMask").getAsInt());
            assertEquals("[{\"controlData\":[\"1\"],\"operName\":\"\",\"timeOfDay\":[201800],\"widgetElementUID\":\"cyrazo.BinarySwitch:hdm:ZWave:sw1\"}]",
                    schedule.get("scheduleData").toString());

            open("Evening lamp");
            int sunset = rpc("invokeOperation", "page.Schedules", "calculateTodaySunset", new Object[0]).getAsInt() + 1800;
            String at = String.format(java.util.Locale.US, "%02d:%02d", sunset / 3600 % 24, sunset / 60 % 60);
            // The detail line must begin with that clock time and say it is after sunset.
            waitFor("sunset time", () -> texts().stream().anyMatch(t -> t.startsWith(at) && t.contains("after sunset")));

            menu(R.id.action_edit);
            ((EditText) content().findViewById(R.id.scheduleEditorName)).setText("Weekend lamp");
            menu(R.id.action_save);
            waitFor("renamed", () -> "Weekend lamp".equals(prop(added, "itemName")));
            menu(R.id.action_edit);
            menu(R.id.action_remove);
            confirm();
            waitFor("removed", () -> props(added) == null);
            waitForText("Weekday mornings");
            assertFalse(texts().contains("Weekend lamp"));
        }
    }

    /** A schedule on a dimmer: "Add time" on its entry adds a second time, each for the dimmer's switch and its level. */
    @Test
    public void dimmerScheduleEntryTakesAnotherTime() throws Exception {
        try (Host h = start(R.id.nav_schedules)) {
            tapId(R.id.scheduleListFab);
            tapId(R.id.scheduleEditorBtnAddWidget);
            tapId(R.id.scheduleDataEditorDevices);
            pick("Ceiling light (Living room)");
            waitFor("time editor", () -> content().findViewById(R.id.timeType) != null);
            // Saving the time editor unchanged keeps its default time for the dimmer entry.
            menu(R.id.action_save);
            waitFor("data editor", () -> content().findViewById(R.id.scheduleDataEditorDevices) != null);
            // Add time on the existing entry opens a fresh time editor for a second time on the
            // same device.
            tap(nav.getString(R.string.layout2_schedule_data_editor_add));
            waitFor("time editor of the added time", () -> content().findViewById(R.id.timeType) != null);
            choose("Sunset");
            menu(R.id.action_save);
            waitFor("data editor", () -> content().findViewById(R.id.scheduleDataEditorDevices) != null);
            menu(R.id.action_save);
            waitFor("editor", () -> content().findViewById(R.id.scheduleEditorName) != null);
            ((EditText) content().findViewById(R.id.scheduleEditorName)).setText("Ceiling light times");
            menu(R.id.action_save);
            waitFor("added", () -> props("page.Schedules").getAsJsonArray("scheduleUIDs").size() == 2);
            String data = props(last(props("page.Schedules").getAsJsonArray("scheduleUIDs")) + ".1").getAsJsonObject("schedule").get("scheduleData").toString();
            // Splitting with limit -1 keeps trailing empty parts, so parts minus one counts
            // occurrences; "aXbX" splits into three parts, giving two, one per time for the switch
            // UID and again for the dimmer UID below.
            assertEquals(data, 2, data.split("cyrazo.BinarySwitch:hdm:ZWave:dim1", -1).length - 1);
            assertEquals(data, 2, data.split("cyrazo.Dimmer:hdm:ZWave:dim1", -1).length - 1);
        }
    }

    /**
     * Filter the rule list, disable a rule; create an OR rule with a condition and an
     * operation picked in the widget picker (not savable without a condition); details, edit,
     * delete.
     */
    @Test
    public void rules() throws Exception {
        try (Host h = start(R.id.nav_rules)) {
            waitForText("Light when the door opens");
            // The system filter hides the custom rule and shows the alarm rule; the custom filter
            // reverses both.
            tapId(R.id.ruleListFilterTypeSystem);
            waitFor("system rules", () -> !texts().contains("Light when the door opens"));
            assertTrue(texts().contains(nav.getString(R.string.rule_name_alarm)));
            tapId(R.id.ruleListFilterTypeCustom);
            waitForText("Light when the door opens");
            assertFalse(texts().contains(nav.getString(R.string.rule_name_alarm)));
            toggle("Light when the door opens");
            waitFor("disabled", () -> "false".equals(prop("e.rule1", "enabled")));

            tapId(R.id.ruleListFab);
            waitFor("editor", () -> content().findViewById(R.id.ruleEditorName) != null);
            // A new rule without a condition cannot be saved, so its Save item starts disabled.
            assertFalse(menuItem(R.id.action_save).isEnabled());
            tapId(R.id.ruleEditorAddConditionBtn);
            tapId(R.id.ruleEditorPickerDevicesWidget);
            pick("Front door (Hall)");
            // Save in the widget picker returns to the rule editor with the picked condition.
            menu(R.id.action_save);
            tapId(R.id.ruleEditorLogicOr);
            tapId(R.id.ruleEditorAddWidgetBtn);
            tapId(R.id.ruleEditorPickerDevicesWidget);
            pick("Lamp (Living room)");
            menu(R.id.action_save);
            // Tapping the picked lamp's switch control sets its operation to on, stored as
            // controlData "1".
            tapId(R.id.device_binary_switch);
            ((EditText) content().findViewById(R.id.ruleEditorName)).setText("Door light");
            menu(R.id.action_save);
            // After this Save the editor shows the empty-condition text; the sensor's value is
            // then chosen as Open before saving again.
            waitForText(nav.getString(R.string.rule_editor_condition_empty));
            tapId(R.id.sensorSwitch);
            choose("Open");
            menu(R.id.action_save);
            // The wait expects three service UIDs on page.Services once the new rule is stored.
            waitFor("added", () -> props("page.Services").getAsJsonArray("serviceUIDs").size() == 3);
            String added = last(props("page.Services").getAsJsonArray("serviceUIDs"));
            // The rule item's first element UID names the item that holds the service definition.
            JsonObject service = props(props(added).getAsJsonArray("elementUIDs").get(0).getAsString()).getAsJsonObject("service");
            assertEquals(ServiceBean.ConditionOperator.OR, service.get("conditionOperator").getAsInt());
            JsonObject condition = service.getAsJsonArray("serviceConditions").get(0).getAsJsonObject()
                    .getAsJsonArray("conditions").get(0).getAsJsonObject();
            assertEquals("cyrazo.BinarySensor:hdm:ZWave:door1", condition.get("elementUID").getAsString());
            // Choosing Open is stored as the condition value "true".
            assertEquals("true", condition.get("value").getAsString());
            assertEquals("{\"controlData\":\"1\",\"widgetElementUID\":\"cyrazo.BinarySwitch:hdm:ZWave:sw1\"}",
                    service.getAsJsonArray("serviceOperations").get(0).getAsJsonObject().get("sceneData").toString());

            open("Door light");
            waitForText("Front door");
            menu(R.id.action_edit);
            ((EditText) content().findViewById(R.id.ruleEditorName)).setText("Hall light");
            menu(R.id.action_save);
            waitFor("renamed", () -> "Hall light".equals(prop(added, "itemName")));
            menu(R.id.action_edit);
            menu(R.id.action_remove);
            confirm();
            waitFor("removed", () -> props(added) == null);
            waitForText("Light when the door opens");
            assertFalse(texts().contains("Hall light"));
        }
    }

    /**
     * The widget picker shown again after its activity is rebuilt (as on a configuration change)
     * previews a new pick on the shown screen only, not in the left one.
     */
    @Test
    public void rulePickerAfterActivityRebuilt() throws Exception {
        try (Host h = start(R.id.nav_rules)) {
            tapId(R.id.ruleListFab);
            tapId(R.id.ruleEditorAddWidgetBtn);
            tapId(R.id.ruleEditorPickerDevicesWidget);
            pick("Lamp (Living room)");
            // The old screen's preview is kept so the assertion at the end can check it was left
            // unchanged.
            View leftPreview = content().findViewById(R.id.widgetContainer);
            waitFor("preview", () -> Host.texts(leftPreview).contains("Lamp"));
            NavigationActivity left = nav;
            // recreate builds a new activity, so nav must follow it or all later lookups would
            // target the old one.
            left.recreate();
            // Waits until a NavigationActivity other than the old one is resumed.
            waitFor("rebuilt", () -> resumed() != left && resumed() != null);
            nav = resumed();
            tapId(R.id.ruleEditorPickerDevicesWidget);
            pick("Wall plug (Hall)");
            waitFor("new preview", () -> Host.texts(content().findViewById(R.id.widgetContainer)).contains("Wall plug"));
            // A pick made on the rebuilt screen must not reach the preview of the screen that was
            // left.
            assertFalse(Host.texts(leftPreview).contains("Wall plug"));
        }
    }

    /**
     * Switch the device-offline message on; create a notification with SMS, e-mail
     * and push recipients (refused without a name); details, edit, delete; change the devices of
     * the low-battery message.
     */
    @Test
    public void notifications() throws Exception {
        try (Host h = start(R.id.nav_notifications)) {
            toggle("Device offline");
            // Switching the message on must store enabled "true" on e.offline.
            waitFor("offline message on", () -> "true".equals(prop("e.offline", "enabled")));

            tapId(R.id.notificationListFab);
            tapId(R.id.notificationEditorSms);
            tick("Mobile (+491510000001)");
            tapId(R.id.notificationEditorEmail);
            tick("Alex Example (user@example.com)");
            tapId(R.id.notificationEditorPush);
            tick("Alex's phone");
            // All three channels have a recipient but the name is empty, so Save is refused with
            // the name error.
            menu(R.id.action_save);
            EditText name = content().findViewById(R.id.notificationEditorName);
            assertEquals(nav.getString(R.string.device_editor_name_error), String.valueOf(name.getError()));
            name.setText("Window open");
            menu(R.id.action_save);
            waitFor("added", () -> props("page.Messages").getAsJsonArray("customMessageUIDs").size() == 2);
            String added = last(props("page.Messages").getAsJsonArray("customMessageUIDs"));
            JsonObject message = props(added + ".1").getAsJsonObject("msgData");
            assertEquals("Window open", message.get("customMessageName").getAsString());
            // Phone and push recipients are stored by their uuid, P1 and E1, while the e-mail
            // recipient is stored by its address.
            assertEquals("P1", message.getAsJsonArray("phoneNumbers").get(0).getAsJsonObject().get("uuid").getAsString());
            assertEquals("user@example.com", message.getAsJsonArray("emailAddrs").get(0).getAsJsonObject().get("emailAddr").getAsString());
            assertEquals("E1", message.getAsJsonArray("pnEndpoints").get(0).getAsJsonObject().get("uuid").getAsString());

            open("Window open");
            waitForText("Alex's phone");
            menu(R.id.action_edit);
            ((EditText) content().findViewById(R.id.notificationEditorName)).setText("Window alert");
            menu(R.id.action_save);
            waitFor("renamed", () -> "Window alert".equals(prop(added, "itemName")));
            menu(R.id.action_edit);
            menu(R.id.action_remove);
            confirm();
            waitFor("removed", () -> props(added) == null);

            // Low battery is an existing message, edited here only in its device list.
            open("Low battery");
            menu(R.id.action_edit);
            waitForText("Radiator, Front door, Bathroom climate, Remote");
            tapId(R.id.notificationEditorDevices);
            // Ticking the already-selected Remote deselects it, so the summary drops it.
            tick("Remote");
            waitForText("Radiator, Front door, Bathroom climate");
            menu(R.id.action_save);
            // The saved widget UIDs keep the remaining three in their listed order.
            waitFor("devices saved", () -> "[\"w.th1\",\"w.door1\",\"w.hum1\"]".equals(
                    props("e.lowbatt").getAsJsonObject("msgData").get("widgetUIDs").toString()));
        }
    }

    // ---- the user's hands ----

    /** Logs in, waits for the dashboard and picks the drawer item. */
    private Host start(int drawerItem) throws Exception {
        // The Host is stored in the field, where rpc reads its gateway, and returned for the
        // caller to close.
        host = new Host();
        nav = run.logIn("user@example.com", "Secret123!");
        waitFor("dashboard", () -> texts().contains("Lamp"));
        ((NavigationView) nav.findViewById(R.id.navView)).getMenu().performIdentifierAction(drawerItem, 0);
        Host.idle();
        return host;
    }

    /**
     * Returns the first resumed NavigationActivity, or null while none is resumed, such as during
     * recreate.
     */
    private static NavigationActivity resumed() {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof NavigationActivity) {
                return (NavigationActivity) activity;
            }
        }
        return null;
    }

    /**
     * All lookups are scoped to this container, so texts in the toolbar or drawer are never
     * matched.
     */
    private View content() {
        return nav.findViewById(R.id.contentParent);
    }

    private List<String> texts() {
        return Host.texts(content());
    }

    /** Runs the main looper, its clock included (menus and animations wait for frames). */
    private static void waitFor(String what, Check check) {
        Host.waitFor(what, () -> {
            // Each poll advances the main looper's clock by 20 ms, so delayed posts and frame
            // callbacks run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                return check.holds();
            } catch (Exception e) {
                // A failing check, such as an rpc error, ends the wait as a test failure carrying
                // the cause instead of being retried.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Unlike a plain supplier, it may throw checked exceptions, which props and prop declare.
     */
    private interface Check {
        boolean holds() throws Exception;
    }

    private void waitForText(String text) {
        // Uses the text itself as the wait's description.
        waitFor(text, () -> withText(content(), text) != null);
    }

    /** Taps the nearest clickable view around the text. */
    private void tap(String text) {
        waitForText(text);
        View view = withText(content(), text);
        // Climbs from the text view to its first clickable ancestor, so a label inside a clickable
        // row taps the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    /** Taps the first shown view with the id. */
    private void tapId(int id) {
        // The id's resource entry name describes the wait.
        waitFor(nav.getResources().getResourceEntryName(id), () -> shown(content(), id) != null);
        shown(content(), id).performClick();
        Host.idle();
    }

    /**
     * Depth-first in child order; a hidden view is skipped with its whole subtree, so hidden
     * copies never match.
     */
    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects the entry in the shown spinner that offers it. */
    private void choose(String entry) {
        waitFor("spinner with " + entry, () -> spinnerWith(content(), entry) != null);
        Spinner spinner = spinnerWith(content(), entry);
        // Every matching position is selected in turn, so with a repeated entry the last one stays
        // selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
            }
        }
        Host.idle();
    }

    /**
     * Searches like shown, but matches a shown Spinner that offers the entry among its items.
     */
    private static Spinner spinnerWith(View view, String entry) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) {
                if (entry.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    return spinner;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = spinnerWith(((ViewGroup) view).getChildAt(i), entry);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the recycler view's child) that shows the text. */
    private View row(String text) {
        waitForText(text);
        View row = withText(content(), text);
        // Climbs until the parent is the RecyclerView, yielding the whole row that holds the text.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps a list entry. */
    private void open(String text) {
        row(text).performClick();
        Host.idle();
    }

    /** Taps the switch in a list entry, expanding the entry first. */
    private void toggle(String text) {
        // The first tap expands the entry; its switch is searched within that row only, so another
        // row's switch is never clicked.
        tap(text);
        waitFor("switch of " + text, () -> ofType(row(text), CompoundButton.class) != null);
        ofType(row(text), CompoundButton.class).performClick();
        Host.idle();
    }

    /**
     * Unlike menu, returns the item whether or not it is enabled, so tests can assert a disabled
     * state.
     */
    private MenuItem menuItem(int id) {
        Toolbar toolbar = nav.findViewById(R.id.toolbar);
        waitFor("menu item " + nav.getResources().getResourceEntryName(id), () -> toolbar.getMenu().findItem(id) != null);
        return toolbar.getMenu().findItem(id);
    }

    /** Taps a toolbar action once it is shown and enabled. */
    private void menu(int id) {
        Toolbar toolbar = nav.findViewById(R.id.toolbar);
        waitFor("menu item " + nav.getResources().getResourceEntryName(id), () -> {
            MenuItem item = toolbar.getMenu().findItem(id);
            return item != null && item.isVisible() && item.isEnabled();
        });
        // Calls the activity's handler directly with the item instead of clicking a toolbar view.
        nav.onOptionsItemSelected(toolbar.getMenu().findItem(id));
        Host.idle();
    }

    /** Searches for each entry in the open picker dialog, ticks it, and closes the dialog with OK. */
    private void pick(String... entries) {
        // The picker is recognised as the latest shown dialog that has the search field.
        waitFor("picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.alertSearchEditText) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String entry : entries) {
            ((EditText) dialog.findViewById(R.id.alertSearchEditText)).setText(entry);
            View list = dialog.findViewById(R.id.alertSearchListView);
            waitFor(entry, () -> withText(list, entry) != null);
            View row = withText(list, entry);
            // Climbs to the first ancestor with a click listener, which is the row the picker
            // reacts to.
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
        }
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    /** Toggles entries of the open multiple-choice dialog and confirms it. */
    private void tick(String... entries) {
        waitFor("choices", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (String entry : entries) {
            int i = 0;
            // Linear search by label from row zero; the entry must be among the dialog's items.
            while (!entry.equals(String.valueOf(dialog.getListView().getAdapter().getItem(i)))) {
                i++;
            }
            // A null view is passed, so the click goes to the list's item listener by position
            // only.
            dialog.getListView().performItemClick(null, i, i);
        }
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private void confirm() {
        // Accepts whatever dialog is showing latest with its positive button.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    /**
     * Matches a shown TextView whose whole text equals the given text; partial matches are not
     * found.
     */
    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first shown view of the type in depth-first order, the root itself included.
     */
    private static <T extends View> T ofType(View view, Class<T> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = ofType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the gateway stand-in, read as a second client ----

    private JsonElement rpc(String method, Object... params) {
        return Host.rpc(host.gateway, method, params);
    }

    private JsonObject props(String uid) throws Exception {
        // getFunctionalItem returns a JSON null item for an unknown UID, which becomes null here;
        // otherwise its properties object.
        JsonElement item = rpc("getFunctionalItem", uid, 0).getAsJsonObject().get("item");
        return item.isJsonNull() ? null : item.getAsJsonObject().getAsJsonObject("properties");
    }

    private String prop(String uid, String name) throws Exception {
        JsonElement value = props(uid).get(name);
        // Primitives come back as strings, for example enabled false as "false"; arrays and
        // objects as JSON text, for example "[\"w.dim1\"]"; a missing or null property as null.
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String last(JsonArray uids) {
        // The last UID in the array, which the tests take as the one just added.
        return uids.get(uids.size() - 1).getAsString();
    }
}
