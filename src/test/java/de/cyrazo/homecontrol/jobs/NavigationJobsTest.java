/*
 * Drives a logged-in NavigationActivity through its drawer, its back handling and the intent a
 * push-notification tap delivers. The AppRun rule supplies the activity and delivers, closes and
 * restarts it, while each test keeps a Host open in try-with-resources for its whole run. Results
 * are never asserted right after a tap; they are polled through Host.waitFor on the toolbar title
 * or the window's texts. Titles are read with NavigationShellJobsTest.title, so both test classes
 * depend on the same toolbar view.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;
import de.cyrazo.homecontrol.ui.path.EventLogPath;

/** Login hands over to NavigationActivity, which shows the dashboard; the drawer, back and push taps. */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest {
    /**
     * Every test below goes through this rule instance to log in and to deliver, close or start
     * activities, and JUnit wraps each test method with it.
     */
    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void loginOpensTheDashboard() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = app.logIn("user@example.com", "Secret123!");
            // Waiting for the Lamp tile before reading the title keeps the check from running
            // while the loading screen, whose title differs, is still shown.
            Host.waitFor("dashboard tile", () -> Host.texts(navigation.getWindow().getDecorView()).contains("Lamp"));
            assertEquals(navigation.getString(R.string.navigation_dashboard),
                    ((android.widget.TextView) navigation.findViewById(R.id.toolbar_title)).getText().toString());
        }
    }

    /** Each drawer item opens its screen (the shop, the browser); back walks up the path chain and then leaves the app. */
    @Test
    public void drawerItemsOpenTheirScreensAndBackWalksUp() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
            Host.waitFor("dashboard tile", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            Menu menu = ((NavigationView) nav.findViewById(R.id.navView)).getMenu();
            // The order matters: nav_dashboard comes last, so the loop ends back on the dashboard,
            // which the shop and back-stack steps below start from.
            for (int id : new int[] {R.id.nav_devices, R.id.nav_groups, R.id.nav_schedules, R.id.nav_scenes, R.id.nav_notifications,
                    R.id.nav_rules, R.id.nav_event_log, R.id.nav_settings, R.id.nav_branding, R.id.nav_dashboard}) {
                MenuItem item = menu.findItem(id);
                // A hidden item fails here with its title as the message, before any tap is tried.
                assertTrue(item.getTitle().toString(), item.isVisible());
                menu.performIdentifierAction(id, 0);
                // The menu item's title doubles as the expected toolbar title, so a menu label and
                // its screen's title must stay identical for this wait to finish.
                Host.waitFor(item.getTitle().toString(), () -> NavigationShellJobsTest.title(nav).equals(item.getTitle().toString()));
            }
            // The shop item opens no screen in the content; it starts another activity, whose
            // intent must carry the shop URL string as its data.
            menu.performIdentifierAction(R.id.nav_shop, 0);
            Intent shop = shadowOf(nav).getNextStartedActivity();
            assertEquals(nav.getString(R.string.cyrazo_shop_url), shop.getDataString());

            // Dashboard (depth 0) > gateway status (1) > gateway details (2), and back down again.
            nav.findViewById(R.id.online).performClick();
            // The online view in the header opens the status screen (depth 1), and the settings
            // view then opens the details (depth 2).
            Host.waitFor("status", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.gatewayStatusView_title)));
            nav.findViewById(R.id.settings).performClick();
            Host.waitFor("details", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_home_control_details)));
            // Each back press pops one level of the path chain, and each wait checks that the
            // title of the screen below comes back.
            nav.onBackPressed();
            Host.waitFor("status again", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.gatewayStatusView_title)));
            nav.onBackPressed();
            Host.waitFor("dashboard again", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_dashboard)));
            // At depth 0 a further back press moves the task to the back, which the shadow reports
            // through isTaskMovedToBack.
            nav.onBackPressed();
            Host.waitFor("app left", () -> shadowOf(nav).isTaskMovedToBack());
        }
    }

    /**
     * The tap on a push notification (MessagingService's intent) shows the event log of its gateway,
     * and back from it leaves the app;
     * with the app's activity closed, the event log of the other gateway stays.
     */
    @Test
    public void showPathOpensTheEventLog() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
            Host.waitFor("dashboard tile", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            // Tapped on gateway details (depth 2): the event log (depth 0) takes the whole chain's place.
            nav.findViewById(R.id.online).performClick();
            Host.waitFor("status", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.gatewayStatusView_title)));
            nav.findViewById(R.id.settings).performClick();
            Host.waitFor("details", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_home_control_details)));
            // The intent carries what a notification tap sends: the gateway id and the class name
            // of the path to show, with CLEAR_TOP. Delivered to the running activity at depth 2,
            // it must replace the whole status and details chain, so one back press below leaves
            // the app.
            app.deliver(nav, new Intent(nav, NavigationActivity.class)
                    .putExtra("home_control_id", "GW1")
                    .putExtra("show_path", EventLogPath.class.getName())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            Host.waitFor("event log", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_event_log)));
            nav.onBackPressed();
            Host.waitFor("app left", () -> shadowOf(nav).isTaskMovedToBack());

            // With the activity closed, a fresh start for GW2 must open the event log with GW2 as
            // the header's first text.
            app.close(nav);
            NavigationActivity again = app.start(NavigationActivity.class, new Intent(nav, NavigationActivity.class)
                    .putExtra("home_control_id", "GW2")
                    .putExtra("show_path", EventLogPath.class.getName()));
            Host.waitFor("event log of GW2", () -> NavigationShellJobsTest.title(again).equals(nav.getString(R.string.navigation_event_log))
                    && Host.texts(again.findViewById(R.id.naviHeader)).get(0).equals("GW2"));
            // The title is checked again once the first access role has arrived and its follow-up
            // work has run, so a role-triggered switch away from the event log would fail here.
            NavigationShellJobsTest.waitForAccessRole(again);
            assertEquals(nav.getString(R.string.navigation_event_log), NavigationShellJobsTest.title(again));
        }
    }
}
