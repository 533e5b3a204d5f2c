package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNsdManager;

import rx.Subscription;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.ui.NavigationActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.cloud.CloudStandIn;
import stubs.gateway.GatewayStandIn;

/** With the cloud down the app finds the gateway on the LAN, works locally, syncs its clock and goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocalModeTest.Lan.class, qualifiers = "w400dp-h1800dp")
public class LocalModeTest {

    /** The gateway's clock port the app uses in local mode. */
    private static final int CLOCK_PORT = 22879;

    /**
     * The LAN as the app sees it through NsdManager: every search for HTTP services finds the
     * gateway stand-in, which resolves to its address and port on this machine.
     */
    @Implements(NsdManager.class)
    public static class Lan extends ShadowNsdManager {
        static volatile int gatewayPort;

        private static NsdServiceInfo gateway(boolean resolved) throws Exception {
            NsdServiceInfo service = new NsdServiceInfo();
            service.setServiceName("Home Control GW1");
            service.setServiceType("_http._tcp.");
            if (resolved) {
                service.setHost(InetAddress.getByName("127.0.0.1"));
                service.setPort(gatewayPort);
            }
            return service;
        }

        @Implementation
        protected void discoverServices(String serviceType, int protocolType, NsdManager.DiscoveryListener listener) {
            super.discoverServices(serviceType, protocolType, listener);
            try {
                if (serviceType.equals("_http._tcp.")) listener.onServiceFound(gateway(false));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Implementation
        protected void resolveService(NsdServiceInfo service, NsdManager.ResolveListener listener) {
            try {
                listener.onServiceResolved(gateway(true));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper and its clock (the app's discovery starts after a delay), for at most 20 seconds. */
    private static void waitFor(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    private static String clock(String key) throws Exception {
        try (Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + CLOCK_PORT + "/?version=1&target=NTPClient&key=" + key).build()).execute()) {
            return JsonParser.parseString(reply.body().string()).getAsJsonObject().getAsJsonObject("result").get(key).getAsString();
        }
    }

    private static long clockSkew() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return Math.abs(format.parse(clock("CurrentTime")).getTime() - System.currentTimeMillis());
    }

    @Test
    public void cloudDownLocalModeOverTheLanAndBack() throws Exception {
        GatewayStandIn gateway = new GatewayStandIn(0, CLOCK_PORT);
        try (Host host = new Host()) {
            gateway.start();
            Lan.gatewayPort = gateway.port();
            host.cloud.setGatewayUrl(gateway.url());
            // Online first: the app learns the gateway's local credentials (for user ids of 3 or more characters).
            ActivityController<NavigationActivity> online = Robolectric.buildActivity(NavigationActivity.class,
                    HomeScreenWidgetTest.logIn("lan@example.com", "Local123!")).setup();
            waitFor("known gateways", () -> App.defaultPreferences().getString("known_gateways", null) != null);
            online.pause().stop().destroy();

            // The cloud goes down; the gateway, cut off from it, reports so and its clock runs an hour late.
            int cloudPort = host.cloud.port();
            host.cloud.stop();
            Host.rpc(gateway, "setProperty", "gw.PortalManager", "isGwOnline", false);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            new OkHttpClient().newCall(new Request.Builder().put(RequestBody.create(null, ""))
                    .url("http://127.0.0.1:" + CLOCK_PORT + "/?version=1&type=sync&target=NTPClient&key=SetTime&value="
                            + format.format(new Date(System.currentTimeMillis() - 3600_000L)).replace(" ", "%20")).build()).execute().close();
            assertTrue(clockSkew() > 3500_000L);

            // The app started again logs in locally and shows the gateway's items over the LAN.
            int[] localModes = {0};
            Subscription modes = Observables.connectionMode.subscribe(mode -> localModes[0] += mode.mode == Observables.ConnectionMode.Mode.local ? 1 : 0);
            Activity login = Host.start(Host.launcher(), new Intent());
            Intent[] next = new Intent[1];
            waitFor("local login", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
            ActivityController<NavigationActivity> local = Robolectric.buildActivity(NavigationActivity.class, next[0]).setup();
            NavigationActivity navigation = local.get();
            waitFor("dashboard over the LAN", () -> Host.texts(navigation.getWindow().getDecorView()).contains("Lamp"));
            // The local indicator.
            assertEquals(View.VISIBLE, navigation.findViewById(R.id.toolbar_indicator_layout).getVisibility());
            // The Lamp's switch reaches the gateway, also tapped as the app renews its local session
            // (the mode watcher confirms local mode once more, and the builder logs in to the gateway again).
            ((NavigationView) navigation.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_devices, 0);
            DevicesJobsTest.openDetails(navigation, "Lamp");
            waitFor("local mode confirmed", () -> localModes[0] == 2);
            modes.unsubscribe();
            navigation.findViewById(R.id.device_binary_switch).performClick();
            waitFor("lamp on", () -> Host.rpc(gateway, "getProperty", "cyrazo.BinarySwitch:hdm:ZWave:sw1", "state").getAsInt() == 1);
            // The clock was set.
            waitFor("clock set", () -> {
                try {
                    return clockSkew() < 10_000L;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });

            // The cloud returns and the app goes back to it.
            CloudStandIn cloud = new CloudStandIn(cloudPort);
            cloud.setGatewayUrl(gateway.url());
            cloud.start();
            try {
                waitFor("external mode", () -> navigation.findViewById(R.id.toolbar_indicator_layout).getVisibility() == View.GONE);
            } finally {
                // Leaving the app closes its event streams before the stand-ins stop.
                local.pause().stop().destroy();
                Host.idle();
                cloud.stop();
            }
        } finally {
            gateway.stop();
            Observables.connectionMode.onNext(Observables.ConnectionMode.external());
        }
    }
}
