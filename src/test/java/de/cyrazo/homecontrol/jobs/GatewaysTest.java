package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The gateways, adding one, its zones and its sharing; and the wizard's branches. */
@RunWith(RobolectricTestRunner.class)
public class GatewaysTest {

    @Rule
    public final AppRun app = new AppRun();

    private static Screens gateways(AppRun app) throws Exception {
        Screens s = Screens.logIn(app);
        s.settings(R.id.settings_home_controls);
        s.waitForText("GW2");
        return s;
    }

    /** Walks the wizard from its start to the found gateway, the address "Home" picked. */
    private static void wizardToFoundGateway(Screens s) {
        s.nav.findViewById(R.id.homeControlListFab).performClick();
        Host.idle();
        s.tap(s.nav.getString(R.string.home_control_wizard_primary_button_start));
        s.tap("Home");
        s.waitForText(s.nav.getString(R.string.home_control_wizard_title_unit_found));
    }

    /** The list; a gateway's details; its address set; its removal. */
    @Test
    public void gatewayListAndDetails() throws Exception {
        try (Host host = new Host()) {
            Screens s = gateways(app);
            assertTrue(s.texts().containsAll(Arrays.asList("Home", "GW1", "Gateway without address", "GW2")));
            s.tap("GW2");
            Host.waitFor("details", () -> s.texts().containsAll(Arrays.asList("Online", "Living room, Bathroom, Hall", "1.0.0")));
            SwitchCompat externalAccess = Screens.first(s.content(), SwitchCompat.class);
            // The cloud's setting; it can be changed only on the gateway's own network.
            assertTrue(externalAccess.isChecked());
            assertFalse(externalAccess.isEnabled());

            s.tap(s.nav.getString(R.string.layout1_address));
            ListView addresses = s.dialog(s.nav.getString(R.string.home_control_list_address_picker_title)).getListView();
            addresses.performItemClick(addresses.getChildAt(0), 0, 0);
            s.waitForText("Home, Main Street 1, Berlin, 10115, DE");

            s.toolbar(R.id.action_remove);
            s.confirm(s.nav.getString(R.string.home_control_details_removal_title));
            s.waitForTitle(s.nav.getString(R.string.navigation_home_control_list));
            Host.waitFor("list without GW2", () -> s.texts().contains("GW1") && !s.texts().contains("GW2"));
        }
    }

    /**
     * On the gateway's own network its owner (a user id of 3 or more characters) switches external access
     * off while the screen's gateway list is still being fetched, and on again; switch and cloud agree.
     */
    @Test
    @Config(shadows = LocalModeTest.Lan.class)
    public void ownerSwitchesExternalAccessOnTheGatewaysNetwork() throws Exception {
        try (Host host = new Host()) {
            LocalModeTest.Lan.gatewayPort = host.gateway.port();
            NavigationActivity nav = app.logIn("owner@example.com", "Owner123!");
            Host.waitFor("dashboard", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            Screens s = new Screens(nav);
            s.settings(R.id.settings_home_controls);
            s.waitForText("GW1");
            // Elsewhere the address is taken off: the screen shows that once its list has come.
            cloudGateway(host, "/location", RequestBody.create(MediaType.parse("application/json"), "{}"));
            host.cloud.holdGatewayReads();
            s.tap("GW1");
            SwitchCompat externalAccess = Screens.first(s.content(), SwitchCompat.class);
            // The screen's list is being fetched: the app's requests, one at a time here, wait on the cloud's GW1,
            // so the tap's save comes after that read and before the list's address read.
            Host.waitFor("switch enabled, the list being fetched", () -> externalAccess.isEnabled() && host.cloud.heldGatewayReads() > 0);
            externalAccess.performClick();
            host.cloud.releaseGatewayReads();
            s.waitForText(s.nav.getString(R.string.home_control_no_address_label));
            assertFalse("switch on again after the save", externalAccess.isChecked());
            assertFalse(access(host));
            externalAccess.performClick();
            Host.waitFor("external access on again", () -> access(host) && externalAccess.isChecked());
        }
    }

    /** GW1's external access in the cloud. */
    private static boolean access(Host host) {
        return cloudGateway(host, "", null).get("externalAccess").getAsBoolean();
    }

    /** The owner's GW1 (or a part of it) as the cloud stand-in serves it, read or put as a second client. */
    private static JsonObject cloudGateway(Host host, String part, RequestBody put) {
        Request.Builder request = new Request.Builder().url(host.cloud.url() + "users/U200/hc/gateways/GW1" + part)
                .header("Authorization", Credentials.basic("owner@example.com", "Owner123!"));
        try (Response reply = new OkHttpClient().newCall((put == null ? request : request.put(put)).build()).execute()) {
            return JsonParser.parseString(reply.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Address, add URL, button press, firmware update, backup choice and pairing on the
     * stand-ins. After Finish the paired gateway, the user's in the cloud, is the active one within
     * seconds (not at the gateway list's next timed reload, 45 s after login), and its device pairing opens.
     */
    @Test
    public void addGatewayWizard() throws Exception {
        try (Host host = new Host()) {
            Screens s = gateways(app);
            wizardToFoundGateway(s);
            assertTrue(s.texts().contains("GW4"));
            s.tap(s.nav.getString(R.string.action_next));
            s.waitForText(s.nav.getString(R.string.home_control_wizard_title_backup_selection));
            Screens.first(s.content(), android.widget.Spinner.class).setSelection(1);
            Host.idle();
            s.tap(s.nav.getString(R.string.home_control_wizard_primary_button_backup_selection));
            s.tap(s.nav.getString(R.string.home_control_wizard_primary_button_finish));
            long finish = System.currentTimeMillis();
            Host.waitFor("GW4 active", () -> "GW4".equals(App.defaultPreferences().getString("home_control_id", null)));
            assertTrue("GW4 active after " + (System.currentTimeMillis() - finish) + " ms", System.currentTimeMillis() - finish < 10000);
            s.waitForTitle(s.nav.getString(R.string.navigation_device_pairing));
            assertEquals("GW4", App.defaultPreferences().getString("home_control_id", null));
        }
    }

    /** The wizard's branches: manual entry, a failed search, and a gateway of another owner reset and paired. */
    @Test
    public void wizardStepBranches() throws Exception {
        try (Host host = new Host()) {
            Screens s = gateways(app);
            wizardToFoundGateway(s);
            s.tap(s.nav.getString(R.string.home_control_wizard_secondary_button_unit_found));
            String noUnits = s.nav.getString(R.string.home_control_wizard_title_no_units_found);
            s.waitForText(noUnits);
            s.type(0, "GW9");
            s.tap(s.nav.getString(R.string.action_next));
            s.waitForText(s.nav.getString(R.string.home_control_wizard_title_search_interaction));
            s.waitForText(noUnits);

            s.type(0, "GW5");
            s.tap(s.nav.getString(R.string.action_next));
            s.tap(s.nav.getString(R.string.home_control_wizard_primary_button_different_ownership));
            s.tap(s.nav.getString(R.string.home_control_wizard_primary_button_finish));
            s.waitForText("GW5");
        }
    }

    /** A zone renamed, devices moved into it and out of it, then the empty zone deleted. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void zonesRenamedMovedDeleted() throws Exception {
        try (Host host = new Host()) {
            Screens s = gateways(app);
            s.tap("GW1");
            s.tap(s.nav.getString(R.string.layout1_locations));
            s.tap("Hall");
            s.field(0).setText("Entrance");
            pickDevices(s, 0); // Lamp joins
            s.toolbar(R.id.action_save);
            s.waitForTitle(s.nav.getString(R.string.navigation_home_control_locations));
            s.waitForText("Entrance");
            assertEquals(Arrays.asList("Entrance", "Lamp, Front door, Wall plug"),
                    s.texts().subList(s.texts().indexOf("Entrance"), s.texts().size()));

            s.tap("Entrance");
            pickDevices(s, 0, 5, 7); // all three leave, for the first other zone
            s.toolbar(R.id.action_save);
            s.waitForTitle(s.nav.getString(R.string.navigation_home_control_locations));
            s.waitForText("Lamp, Ceiling light, Shutter, Colour lamp, Front door, Wall plug");

            s.tap("Entrance");
            s.toolbar(R.id.action_remove);
            Host.waitFor("zone deleted", () -> s.texts().contains("Living room") && !s.texts().contains("Entrance"));
        }
    }

    /** Toggles devices in the zone editor's picker (its rows in device-list order). */
    private static void pickDevices(Screens s, int... rows) {
        s.tap(s.nav.getString(R.string.layout3_zone_devices));
        AlertDialog picker = s.dialog(s.nav.getString(R.string.group_editor_devices));
        ListView list = picker.getListView();
        for (int row : rows) {
            list.performItemClick(list.getChildAt(row), row, row);
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    /** Users and invitations listed; an invitation sent at the first Save; both removed; an invalid or known address refused. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void sharingListInviteDelete() throws Exception {
        try (Host host = new Host()) {
            Screens s = gateways(app);
            s.tap("GW1");
            s.tap(s.nav.getString(R.string.layout1_sharers));
            s.waitForText("guest@example.com");
            assertTrue(s.texts().contains("Sam Friend"));

            s.nav.findViewById(R.id.homeControlSharingListFab).performClick();
            Host.idle();
            s.type(0, "new.friend@example.com");
            s.toolbar(R.id.action_save); // the first Save of a valid address sends it
            s.waitForTitle(s.nav.getString(R.string.navigation_home_control_sharing_list));
            s.waitForText("new.friend@example.com");

            s.toolbar(R.id.action_edit);
            removeRow(s, "Sam Friend");
            Host.waitFor("user removed", () -> !s.texts().contains("Sam Friend"));
            s.toolbar(R.id.action_edit);
            removeRow(s, "new.friend@example.com");
            Host.waitFor("invitation removed", () -> !s.texts().contains("new.friend@example.com"));
            assertTrue(s.texts().contains("guest@example.com"));

            s.nav.findViewById(R.id.homeControlSharingListFab).performClick();
            Host.idle();
            EditText email = s.field(0);
            s.type(0, "not-an-email");
            s.toolbar(R.id.action_save);
            assertEquals(s.nav.getString(R.string.home_control_sharing_editor_error_email_invalid), String.valueOf(email.getError()));
            s.type(0, "guest@example.com");
            s.toolbar(R.id.action_save);
            s.waitForText(s.nav.getString(R.string.home_control_sharing_editor_error_email_duplicate));
        }
    }

    private static void removeRow(Screens s, String row) {
        View rowView = (View) Screens.find(s.content(), row).getParent().getParent();
        for (View v : Screens.all(rowView)) {
            if (v.isClickable() && s.nav.getString(R.string.layout2_sharer_remove).contentEquals(String.valueOf(v.getContentDescription()))) {
                v.performClick();
            }
        }
        Host.idle();
    }
}
