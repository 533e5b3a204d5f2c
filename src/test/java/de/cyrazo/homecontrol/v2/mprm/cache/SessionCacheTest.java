/*
 * Each cache() call builds a new SessionCache over the same preferences file, so a second instance
 * only sees what the first persisted. The test saves cookies through gateway GW1's cookie jar
 * before and after the gateway's role is set, reloads, and checks the session URL, the role, the
 * merged cookies, that another gateway's jar is empty, and that remSession removes the session for
 * later instances too.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import de.cyrazo.homecontrol.v2.storage.PreferenceStorage;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** The widget side's per-gateway session cache: kept in preferences, handed out with the gateway's role, cookies merged by name. */
@RunWith(RobolectricTestRunner.class)
public class SessionCacheTest {
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("sessions", 0);
    private final SessionCacheConfiguration config = new SessionCacheConfiguration("gw_data", "sessions");

    private SessionCache cache() {
        return new SessionCache(new PreferenceStorage(preferences, new Gson()), config);
    }

    private static Cookie cookie(String name, String value) {
        return new Cookie.Builder().name(name).value(value).domain("127.0.0.1").path("/").build();
    }

    @Test
    public void sessionsAreKeptPerGatewayWithRoleAndMergedCookies() {
        // The stored session URL is cut down to scheme, host, port and root path: the query and
        // /login are dropped, as the assert on getUrl shows.
        HttpUrl login = HttpUrl.parse("http://127.0.0.1:8080/login?t=1");
        SessionCache cache = cache();
        CookieJar jar = cache.cookieJar("GW1");
        // The jar saves cookies even before a role is known, but getSession still returns nothing.
        jar.saveFromResponse(login, Arrays.asList(cookie("session", "a"), cookie("lang", "en")));
        // No role known yet: no session is handed out.
        assertNull(cache.getSession("GW1"));
        cache.setGatewayData("GW1", "owner");
        // "SESSION" replaces the earlier "session" because names are merged regardless of case;
        // "lang" survives, giving {SESSION=b, lang=en}.
        jar.saveFromResponse(login, Collections.singletonList(cookie("SESSION", "b")));

        // A new instance proves that URL, role and cookies were persisted, not merely held in
        // memory.
        SessionCache reloaded = cache();
        Pair<Session, String> session = reloaded.getSession("GW1");
        assertEquals("http://127.0.0.1:8080/", session.first.getUrl());
        assertEquals("owner", session.second);
        // TreeMap sorts names so the string compare does not depend on jar order; uppercase sorts
        // first, so SESSION precedes lang.
        Map<String, String> cookies = new TreeMap<>();
        for (Cookie c : reloaded.cookieJar("GW1").loadForRequest(login)) cookies.put(c.name(), c.value());
        assertEquals("{SESSION=b, lang=en}", cookies.toString());
        // GW2 has stored nothing, so its jar is empty: cookies are kept per gateway.
        assertTrue(reloaded.cookieJar("GW2").loadForRequest(login).isEmpty());

        // The removal is checked with yet another instance, so it must reach the preferences.
        reloaded.remSession("GW1");
        assertNull(cache().getSession("GW1"));
    }
}
