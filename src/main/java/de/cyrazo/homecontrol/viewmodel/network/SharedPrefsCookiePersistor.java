package de.cyrazo.homecontrol.viewmodel.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * This persister persists the cookies via {@link SharedPreferences}.
 *
 * Cookies can be saved under a user specific preferences name, so that they are kept across logins.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private SharedPreferences prefs;

    private static final String PREF_NAME = "cookie_storage";

    public SharedPrefsCookiePersistor(Context c) {
        prefs = c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the cookies per user to give them meaning across log ins
     * @param c the context
     * @param userEmail suffix of the preferences name identifying the user
     */
    public SharedPrefsCookiePersistor(Context c, String userEmail) {
        prefs = c.getSharedPreferences(PREF_NAME + "_" + userEmail, Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> pref : prefs.getAll().entrySet()) {
            String serializedCookie = (String) pref.getValue();
            Cookie cookie = new SerializableCookie().decode(serializedCookie);
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            String key = createCookieKey(cookie);
            editor.putString(key, new SerializableCookie().encode(cookie));
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            String key = createCookieKey(cookie);
            editor.remove(key);
        }
        editor.apply();
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    private static String createCookieKey(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

}
