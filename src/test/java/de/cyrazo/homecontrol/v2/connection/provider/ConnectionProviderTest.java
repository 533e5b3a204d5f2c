/*
 * Runs inside a Host, closed by try-with-resources, whose gateway URL the cached session points
 * at. Credentials go into the default preferences, and a session cache in the store named here is
 * seeded with a session cookie the gateway no longer accepts. The provider built by
 * ContextBuilderImpl from the same store then requests a functional item: it can only return the
 * item's name "Lamp" after logging in again and repeating the request. Re-reading the cache
 * afterwards shows that the new session replaced the expired cookie.
 */
package de.cyrazo.homecontrol.v2.connection.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.v2.androidwidget.ContextBuilderImpl;
import de.cyrazo.homecontrol.v2.mprm.cache.SessionCache;
import de.cyrazo.homecontrol.v2.mprm.cache.SessionCacheConfiguration;
import de.cyrazo.homecontrol.v2.storage.PreferenceStorage;
import de.cyrazo.homecontrol.viewmodel.security.Encryption;
import de.cyrazo.mprm.core.args.FunctionalItem;

import okhttp3.Cookie;

/** The widget side's gateway connection: a cached session is used, and a 401 in a reply logs in again and repeats the request. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionProviderTest {

    @Test
    public void expiredCachedSessionLogsInAgain() throws Exception {
        try (Host host = new Host()) {
            // The default preferences are the ones rx wraps below for the credentials provider;
            // the password is stored in its encrypted form.
            App.defaultPreferences().edit().putString("username", "user@example.com")
                    .putString("password", Encryption.instance().encrypt("Secret123!")).commit();
            SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("HomescreenWidgetServiceTests", 0);
            // What ContextBuilderImpl's session cache finds: a session the gateway no longer knows.
            SessionCache stale = new SessionCache(new PreferenceStorage(store, new Gson()),
                    new SessionCacheConfiguration("sessioncache_default_field_gw_data", "sessioncache_default_sessions"));
            // Gateway data with the role "owner" has to be set, because getSession hands out
            // nothing for a gateway without a known role.
            stale.setGatewayData("GW1", "owner");
            stale.setSession(stale.createSession(host.gateway.url(), "GW1", Collections.singletonList(
                    new Cookie.Builder().name("session").value("expired").domain("127.0.0.1").path("/").build())));

            RxSharedPreferences rx = RxSharedPreferences.create(App.defaultPreferences());
            ContextBuilderImpl builder = new ContextBuilderImpl();
            // Built over the same store and Gson setup, so the provider finds the stale session
            // seeded above.
            ConnectionProviding provider = builder.buildConnectionProvider(store, new Gson(), rx);
            // The result mapper fetches the functional item "w.sw1" and reads its itemName
            // property; the 20-second timeout turns a stalled re-login into a failure instead of a
            // hang.
            String name = provider.request("GW1", builder.createUserCredentialsProvider(rx), false,
                    result -> result.getService().getFunctionalItem(new FunctionalItem("w.sw1", 0)).map(o -> o.item.properties.get("itemName").getAsString()))
                    .timeout(20, TimeUnit.SECONDS).toBlocking().first();

            assertEquals("Lamp", name);
            // A fresh SessionCache over the same store reads what was persisted, not an in-memory
            // copy.
            SessionCache now = new SessionCache(new PreferenceStorage(store, new Gson()),
                    new SessionCacheConfiguration("sessioncache_default_field_gw_data", "sessioncache_default_sessions"));
            // The first stored cookie must no longer carry the expired value.
            assertNotEquals("expired", now.getSession("GW1").first.getCookies().get(0).value());
        }
    }
}
