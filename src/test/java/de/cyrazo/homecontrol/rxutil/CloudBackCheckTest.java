/*
 * A single Robolectric test runs the cloud check across three server states: running with its
 * default maintenance state, running after the state was set to "off" over the API, and stopped.
 * Login credentials are written to the preferences first, with the password encrypted as the app
 * stores it, and the same preferences go to each call.
 */
package de.cyrazo.homecontrol.rxutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.viewmodel.security.Encryption;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The check local mode polls before going back to the cloud: the cloud's port answers and its maintenance state is "on". */
@RunWith(RobolectricTestRunner.class)
public class CloudBackCheckTest {

    @Test
    public void cloudCountsOnlyWhenReachableAndOn() throws Exception {
        try (Host host = new Host()) {
            // commit() writes synchronously, so the check sees the credentials.
            App.defaultPreferences().edit().putString("username", "user@example.com")
                    .putString("password", Encryption.instance().encrypt("Secret123!")).commit();
            RxSharedPreferences prefs = RxSharedPreferences.create(App.defaultPreferences());
            // toBlocking().value() waits for the single result.
            assertTrue(T.isHostAvailableAndNoMaintenance("127.0.0.1", host.cloud.port(), 1500, true, prefs).toBlocking().value());

            new OkHttpClient().newCall(new Request.Builder().url(host.cloud.url() + "hc/maintenance")
                    .header("Authorization", Credentials.basic("user@example.com", "Secret123!"))
                    .put(RequestBody.create(MediaType.parse("application/json"), "{\"state\":\"off\"}")).build()).execute().close();
            assertFalse(T.isHostAvailableAndNoMaintenance("127.0.0.1", host.cloud.port(), 1500, true, prefs).toBlocking().value());

            // The port is kept before stopping, so the last call aims at the same address.
            int port = host.cloud.port();
            host.cloud.stop();
            assertFalse(T.isHostAvailableAndNoMaintenance("127.0.0.1", port, 1500, true, prefs).toBlocking().value());
        }
    }
}
