/*
 * Robolectric tests of push handling. message() broadcasts a push intent to the app, and
 * runMessagingService() then finds the MessagingService start the Firebase library queued and runs
 * it by hand; newToken() feeds a token through the same path. One test checks the notifications
 * that messages raise, their actions, and the taps that open a gateway's event log. The other
 * reads the user's endpoints from the Host's cloud server over HTTP.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.service.MessagingService;
import de.cyrazo.homecontrol.ui.NavigationActivity;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Push messages and the push endpoint. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow lists the posted notifications, for the counts and contents checked below.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Runs the messaging-service starts the Firebase library asked for, as the system does. */
    private void runMessagingService() {
        // A one-element array lets the polling lambda hand the found intent out.
        Intent[] start = new Intent[1];
        Host.waitFor("messaging service start", () -> {
            // Each poll drains the queue of started services; a later match overwrites an earlier
            // one, and other services are dropped from the queue.
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(MessagingService.class.getName())) start[0] = i;
            }
            return start[0] != null;
        });
        // Robolectric does not run started services on its own, so the service is built with the
        // captured intent and given create and one start command.
        Robolectric.buildService(MessagingService.class, start[0]).create().startCommand(0, 1);
    }

    /** A high-priority message as the push service broadcasts it to the app (ids new per run: Firebase drops repeats). */
    private void message(String id, String... data) {
        // Scoping the broadcast to the app's package keeps it to this app's receivers; the
        // foreground flag matches high-priority delivery.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("google.message_id", id + System.nanoTime()).putExtra("message_type", "gcm").putExtra("from", "100000000000");
        // Data comes as key/value pairs: ("type", "X", "title", "Y") puts type=X and title=Y; an
        // odd count throws on data[i + 1].
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        app.sendBroadcast(intent);
        runMessagingService();
    }

    /** Messages show notifications; each tap opens its message's event log; the partner emergency has Dismiss and Call. */
    @Test
    public void pushMessagesShowNotifications() throws Exception {
        try (Host host = new Host()) {
            // A dialer is installed, so the emergency can offer Call.
            NavigationShellJobsTest.handle(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+491510000001")));
            // The app is open on the dashboard when the messages come.
            ActivityController<NavigationActivity> screen = Robolectric.buildActivity(NavigationActivity.class, HomeScreenWidgetTest.logIn()).setup();
            NavigationActivity navigation = screen.get();
            // The toolbar title is polled rather than read once, so the messages arrive only after
            // the dashboard shows.
            Host.waitFor("dashboard", () -> title(navigation).equals(navigation.getString(R.string.navigation_dashboard)));
            message("m1", "type", "PARTNER_EMERGENCY", "title", "Emergency", "body", "Alex needs help",
                    "partner_phone", "+491510000001", "partner_name", "Alex", "gw_id", "GW1");
            Host.waitFor("emergency notification", () -> shadowOf(notifications).getAllNotifications().size() == 1);
            Notification emergency = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("Emergency", emergency.extras.getString(Notification.EXTRA_TITLE));
            // Two actions: index 0 is sent below as Dismiss, and index 1 is Call.
            assertEquals(2, emergency.actions.length);
            // The shadow gives the intent wrapped in the action's PendingIntent without sending
            // it; it must be the dial intent for the partner's number.
            Intent call = shadowOf(emergency.actions[1].actionIntent).getSavedIntent();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:+491510000001", call.getDataString());

            // Two event messages: the later replaces the earlier's notification; it shows beside the emergency.
            message("m2", "title", "Window open", "body", "Kitchen", "gw_id", "GW1");
            message("m3", "title", "Door opened", "body", "Front door", "gw_id", "GW2");
            // Both conditions are needed, since a count of two alone would also hold before the
            // door message replaced the window one.
            Host.waitFor("door notification", () -> shadowOf(notifications).getAllNotifications().size() == 2 && shadowOf(notifications)
                    .getAllNotifications().stream().anyMatch(n -> "Front door".equals(n.extras.getString(Notification.EXTRA_TEXT))));
            // Sending the content intent acts as a tap; the started activity is read after
            // Host.idle().
            emergency.contentIntent.send();
            Host.idle();
            assertEquals("GW1", shadowOf(app).getNextStartedActivity().getStringExtra("home_control_id"));
            emergency.actions[0].actionIntent.send();
            Host.waitFor("dismissed", () -> shadowOf(notifications).getAllNotifications().size() == 1);
            Notification door = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("Front door", door.extras.getString(Notification.EXTRA_TEXT));
            door.contentIntent.send();
            Host.idle();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(NavigationActivity.class.getName(), open.getComponent().getClassName());
            // CLEAR_TOP must be set, so the open NavigationActivity is reused rather than stacked.
            assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertEquals("GW2", open.getStringExtra("home_control_id"));
            // The started intent is not delivered to the open activity by Robolectric, so it is
            // handed over as a new intent.
            screen.newIntent(open);
            // The header's first text must name the message's gateway, not just show the event
            // log.
            Host.waitFor("event log of GW2", () -> title(navigation).equals(navigation.getString(R.string.navigation_event_log))
                    && Host.texts(navigation.findViewById(R.id.naviHeader)).get(0).equals("GW2"));
            // Checking the title again after this wait means the screen must still be on the event
            // log once that wait ends.
            NavigationShellJobsTest.waitForAccessRole(navigation);
            assertEquals(navigation.getString(R.string.navigation_event_log), title(navigation));
        }
    }

    /** A new token, handed on by the Firebase library as it does once the push service issued one. */
    private void newToken(String token) {
        // The NEW_TOKEN intent goes through the library's own broadcast processor, and the service
        // start it leads to is run like a push message's.
        new FcmBroadcastProcessor(app).process(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        runMessagingService();
    }

    /** After login the endpoint is created with the stored token; with a later token it is updated. */
    @Test
    public void loginRegistersThePushEndpoint() throws Exception {
        try (Host host = new Host()) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
            newToken("T-1");
            Host.waitFor("token stored", () -> "T-1".equals(App.defaultPreferences().getString("fcm_token", null)));
            HomeScreenWidgetTest.logIn();
            // This matches on the array's JSON text, so the stored token must appear as a "token"
            // field.
            Host.waitFor("endpoint created", () -> endpoints(host).toString().contains("\"token\":\"T-1\""));
            newToken("T-2");
            // The app started again logs in with the stored credentials.
            Host.start(Host.launcher(), new Intent());
            // A size of one shows the endpoint was updated in place; a second entry would fail the
            // wait.
            Host.waitFor("endpoint updated", () -> endpoints(host).size() == 1 && endpoints(host).toString().contains("\"token\":\"T-2\""));
        }
    }

    private static String title(NavigationActivity navigation) {
        return ((TextView) navigation.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The user's push endpoints on the cloud stand-in, read as a second client. */
    private static JsonArray endpoints(Host host) {
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(host.cloud.url() + "users/U1/mobile/pnEndpoints")
                .header("Authorization", Credentials.basic("user@example.com", "Secret123!")).build()).execute()) {
            // This fails if the body is not a JSON object, and a missing items key yields null.
            return JsonParser.parseString(reply.body().string()).getAsJsonObject().getAsJsonArray("items");
        } catch (Exception e) {
            // Wrapping every failure as an AssertionError lets the method skip a throws clause, so
            // it can run inside waitFor lambdas and still fail the test.
            throw new AssertionError(e);
        }
    }
}
