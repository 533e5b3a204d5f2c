/*
 * Tests the shell that NavigationActivity draws around its content: the header's gateway list,
 * status and gear, the loading, offline and wizard screens, the firmware-update dialogs and the
 * partner branding. Each test keeps a Host open in try-with-resources and logs in through the
 * AppRun rule. The gateway's state is prepared or changed through its JSON-RPC before or during a
 * test, and the app's reaction is polled on the toolbar title, the shown texts or the latest
 * dialog. The package-level helpers at the end are also used by NavigationJobsTest.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;
import de.cyrazo.homecontrol.viewmodel.NavigationViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;


/** The navigation shell around the content, run from the login on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NavigationShellJobsTest {

    /**
     * Every test below logs in, creates or restarts activities through this rule, which JUnit
     * wraps around each test method.
     */
    @Rule
    public final AppRun app = new AppRun();

    /** The header's list switches to another online gateway; an offline one can't be picked. */
    @Test
    public void headerListSwitchesTheGateway() throws Exception {
        try (Host host = new Host()) {
            // friend@example.com shares GW1 and GW2 and owns the offline GW4.
            NavigationActivity nav = app.logIn("friend@example.com", "Friend123!");
            Host.waitFor("dashboard", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            ViewGroup list = nav.findViewById(R.id.deviceList);
            // This account must list exactly three gateways before the header is used: two shared
            // ones and one offline one.
            Host.waitFor("gateway list", () -> list.getChildCount() == 3);
            nav.findViewById(R.id.naviHeader).performClick();
            Host.idle();
            // Index 2 holds the offline gateway; it must be shown but not clickable, and a click
            // anyway must leave the stored home_control_id at GW1.
            TextView offline = (TextView) list.getChildAt(2);
            assertEquals("GW4", offline.getText().toString());
            assertFalse(offline.isClickable());
            offline.performClick();
            Host.idle();
            assertEquals("GW1", App.defaultPreferences().getString("home_control_id", null));

            // Index 1 holds GW2; the switch is checked in the header's first text and in the
            // stored preference, and Lamp reappearing shows GW2's dashboard loaded.
            list.getChildAt(1).performClick();
            Host.waitFor("GW2 active", () -> Host.texts(nav.findViewById(R.id.naviHeader)).get(0).equals("GW2"));
            assertEquals("GW2", App.defaultPreferences().getString("home_control_id", null));
            Host.waitFor("dashboard of GW2", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
        }
    }

    /** The header's status opens the status screen, and so does the widget's error start message. */
    @Test
    public void statusScreenFromHeaderAndStartMessage() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
            Host.waitFor("dashboard", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            nav.findViewById(R.id.online).performClick();
            Host.waitFor("status screen", () -> title(nav).equals(nav.getString(R.string.gatewayStatusView_title)));
            // The status screen must show the gateway-online header text, since the gateway has
            // not been set offline in this test.
            assertTrue(Host.texts(nav.findViewById(R.id.contentParent)).contains(nav.getString(R.string.gatewayStatusView_header_gw_online)));

            // What LoginActivity.loginSuccess("from_widget_error") starts.
            NavigationActivity fromWidget = app.start(NavigationActivity.class,
                    NavigationActivity.newIntent(nav).putExtra("startmessage", "from_widget_error"));
            // Advancing the main looper's clock by 300 ms runs work the new activity posted with a
            // delay before polling starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Host.waitFor("status screen from the start message",
                    () -> title(fromWidget).equals(nav.getString(R.string.gatewayStatusView_title)));
            // Asserting again after the access role's follow-up has run shows that the role does
            // not replace the status screen the start message opened.
            waitForAccessRole(fromWidget);
            assertEquals(nav.getString(R.string.gatewayStatusView_title), title(fromWidget));
        }
    }

    /** The header's gear opens the details of the active gateway. */
    @Test
    public void headerGearOpensGatewayDetails() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
            Host.waitFor("dashboard", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            nav.findViewById(R.id.settings).performClick();
            // The gear opens details of the active gateway, so GW1 must appear in the content, and
            // the title is checked only after that.
            Host.waitFor("details", () -> Host.texts(nav.findViewById(R.id.contentParent)).contains("GW1"));
            assertEquals(nav.getString(R.string.navigation_home_control_details), title(nav));
        }
    }

    /** Loading first, then the Offline screen when the gateway reports it is offline. */
    @Test
    public void loadingThenOfflineWhenTheGatewayReportsOffline() throws Exception {
        try (Host host = new Host()) {
            // The activity is built but not yet started, so the title can be read while it still
            // shows the loading string.
            ActivityController<NavigationActivity> created = app.create(NavigationActivity.class, app.loginIntent("user@example.com", "Secret123!"));
            NavigationActivity nav = created.get();
            assertEquals(nav.getString(R.string.navigation_loading), title(nav));
            // The remaining lifecycle steps run in their normal order; visible attaches the window
            // so its views can be found and clicked.
            created.start().postCreate(null).resume().visible();
            Host.waitFor("dashboard", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            // Setting isGwOnline to false through the gateway's RPC, with no other change, must
            // switch the shown screen to Offline.
            rpc(host, "setProperty", "[\"gw.PortalManager\",\"isGwOnline\",false]");
            Host.waitFor("offline screen", () -> title(nav).equals(nav.getString(R.string.navigation_offline)));
        }
    }

    /** A user without a gateway gets the add-gateway wizard. */
    @Test
    public void userWithoutGatewayGetsTheWizard() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = app.logIn("nogateway@example.com", "Newbie123!");
            // This account owns no gateway, so the title must become the wizard's and not the
            // dashboard's.
            Host.waitFor("wizard", () -> title(nav).equals(nav.getString(R.string.navigation_home_control_wizard)));
        }
    }

    /** An update is offered and postponed; once postponed as often as allowed it is forced and runs with progress. */
    @Test
    public void firmwareUpdatePostponedThenForced() throws Exception {
        try (Host host = new Host()) {
            // Firmware 0.9.0 is older than the 1.0.0 the update installs, and the postpone counter
            // starts at 2, so one more postponement reaches 3 and the next start offers the update
            // as forced.
            rpc(host, "setProperty", "[\"gw.PortalManager\",\"currentFirmwareVersion\",\"0.9.0\"]");
            rpc(host, "setProperty", "[\"admin.CyrazoGateway\",\"fwUpdatePostponeCounter\",2]");
            NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
            AlertDialog offer = waitForDialog(nav.getString(R.string.firmware_update_dialog_text));
            offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The postponement is recorded on the gateway itself: the counter read back through
            // RPC must go from 2 to 3.
            Host.waitFor("postponed", () -> rpc(host, "getProperty", "[\"admin.CyrazoGateway\",\"fwUpdatePostponeCounter\"]").getAsInt() == 3);

            // The next start of the app checks again.
            app.close(nav);
            // A new start of the activity repeats the update check against the counter of 3.
            NavigationActivity again = app.start(NavigationActivity.class, NavigationActivity.newIntent(nav));
            AlertDialog forced = waitForDialog(again.getString(R.string.firmware_update_dialog_text_forced));
            // The forced offer must show no negative button, leaving only the positive one to
            // start the update.
            assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
            forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The progress dialog is recognized as any shown dialog newer than the forced one; the
            // test then waits for it to close and reads the installed version back from the
            // gateway.
            Host.waitFor("progress", () -> ShadowDialog.getLatestDialog() != forced && ShadowDialog.getLatestDialog().isShowing());
            android.app.Dialog progress = ShadowDialog.getLatestDialog();
            Host.waitFor("progress closed", () -> !progress.isShowing());
            assertEquals("1.0.0", rpc(host, "getProperty", "[\"gw.PortalManager\",\"currentFirmwareVersion\"]").getAsString());
        }
    }

    /** GW2's partner nags its owner once, and the view is recorded; GEV's branding dials at once. */
    @Test
    public void partnerNagScreenShownOnceAndMarkedViewed() throws Exception {
        try (Host host = new Host()) {
            // The dial intent is registered before login so that the partner's dial confirmation
            // later has an app to hand its intent to.
            handle(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:0123 4567891")));
            NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
            Host.waitFor("dashboard", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            ViewGroup list = nav.findViewById(R.id.deviceList);
            nav.findViewById(R.id.naviHeader).performClick();
            // This account lists two gateways, GW1 and GW2, and index 1 selects GW2, whose partner
            // has a nag screen.
            Host.waitFor("gateway list", () -> list.getChildCount() == 2);
            list.getChildAt(1).performClick();
            // The nag's message is the partner format string filled with the logged-in user's
            // e-mail.
            AlertDialog nag = waitForDialog(nav.getString(R.string.partner_nagscreen_gev_message_format, "user@example.com"));
            // The view is already recorded in preferences while the nag is still open: the stored
            // data must mention GW2.
            assertTrue(App.defaultPreferences().getString("partnernagscreenmanager-data", "").contains("GW2"));
            nag.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Three seconds of real time and an idle give any repeated nag the chance to appear;
            // exactly one dialog shown in the whole test proves it came once.
            Thread.sleep(3000);
            Host.idle();
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertFalse(nag.isShowing());

            // GEV's branding is no call menu: the drawer item asks to dial at once.
            ((NavigationView) nav.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_branding, 0);
            // For this partner the branding item asks for dial confirmation straight away instead
            // of opening the call menu screen.
            waitForDialog("Do you want to call Partner GEV at 0123 4567891?");
        }
    }

    /** GW1's partner brands the drawer item with the call menu, which dials and mails. */
    @Test
    public void brandingItemOpensTheCallMenu() throws Exception {
        try (Host host = new Host()) {
            // Handlers for the partner's dial intent and for mailto are registered before login,
            // so the dial and mail steps below can resolve their intents.
            handle(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:0123 4567893")));
            handle(new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")));
            NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
            NavigationView navView = nav.findViewById(R.id.navView);
            // The tap waits until the branding item is visible, since tapping a hidden item would
            // not open the call menu.
            Host.waitFor("branding item", () -> navView.getMenu().findItem(R.id.nav_branding).isVisible());
            navView.getMenu().performIdentifierAction(R.id.nav_branding, 0);
            Host.waitFor("call menu", () -> title(nav).equals(nav.getString(R.string.call_menu_title)));

            ((View) nav.findViewById(R.id.service_hotline_title).getParent()).performClick();
            // Clicking the row holding the hotline title must ask for confirmation before dialing.
            AlertDialog call = waitForDialog("Do you want to call Partner ZUV at 0123 4567893?");
            call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.idle();
            // Confirming starts a dial intent whose data is exactly the partner's tel URI that was
            // registered above.
            Intent dial = shadowOf(nav).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0123 4567893", dial.getDataString());

            // The second header row starts a SENDTO intent whose first EXTRA_EMAIL entry is the
            // partner's emergency contact address string.
            nav.findViewById(R.id.header2).performClick();
            Intent mail = shadowOf(nav).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals(nav.getString(R.string.zuv_menu_emergency_contacts_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        }
    }

    // ---- as the user does it ----

    static String title(Activity nav) {
        return ((TextView) nav.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Waits for the first access role of the navigation's gateway and runs what it sets off. */
    static void waitForAccessRole(NavigationActivity nav) {
        // The view model is looked up in the activity's retained fragment under
        // NavigationViewModel's class name.
        NavigationViewModel model = RetainedFragment.getViewModel(nav.getSupportFragmentManager(), NavigationViewModel.class.getName(), null);
        AtomicBoolean role = new AtomicBoolean();
        // take(1) ends the subscription after the first ACL, so the flag is set once and the
        // subscription does not outlive the wait.
        model.aclObservable().take(1).subscribe(acl -> role.set(true));
        Host.waitFor("access role", role::get);
        // Idling after the role arrives lets the main-thread work it triggers run before the
        // caller asserts anything.
        Host.idle();
    }

    /** The shown dialog whose message is the given text. */
    static AlertDialog waitForDialog(String message) {
        // All three checks rerun on each poll: the latest dialog must be an AlertDialog, showing,
        // with the text of its android.R.id.message view equal to the given one. A matching dialog
        // covered by a newer one never counts.
        Host.waitFor("dialog " + message, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        // The latest dialog is read again, which is the one just matched unless another dialog
        // appeared in between.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** An app on the device that takes the intent. */
    static void handle(Intent intent) {
        // Registers a ResolveInfo for this exact intent with Robolectric's package manager, so the
        // app's query for it finds a handler; the package and class names only need to be
        // non-empty.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    // ---- the gateway's own JSON-RPC, as any client of the device reaches it ----

    static JsonElement rpc(Host host, String method, String params) {
        // params must be a JSON array string, and each element is passed on as a JsonElement. For
        // example, ["gw.PortalManager","isGwOnline",false] becomes three arguments: two JSON
        // strings and a JSON boolean.
        JsonArray array = JsonParser.parseString(params).getAsJsonArray();
        Object[] each = new Object[array.size()];
        for (int i = 0; i < each.length; i++) each[i] = array.get(i);
        // The call goes to the gateway of the Host passed in, so the test must still hold that
        // Host open.
        return Host.rpc(host.gateway, method, each);
    }

}
