/*
 * Builds the URL for a web fallback screen and fills the WebView cookie store for it. The
 * constructor reads the server URL from preferences and loads the cookies persisted for that URL.
 * It copies each of them into the Android CookieManager. Then it picks a page anchor from the
 * section number.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class WebviewFallbackViewModel
        extends PreferenceViewModel<WebviewFallbackViewModel.Consumer> {

    public final String url;
    /**
     * Section numbers accepted by the constructor; any other value leaves url null.
     */
    public static class Sections {

        public static final int SECTION_GROUP         = 0;
        public static final int SECTION_SCHEDULE      = 1;
        public static final int SECTION_SCENE         = 2;
        public static final int SECTION_NOTIFICATION  = 3;
        public static final int SECTION_RULE          = 4;
    }

    /**
     * Empty Bundle exposed to the consumer; this class itself never writes to it.
     */
    public final Bundle webviewState = new Bundle();

    private final CookiePersistor persistor = new SharedPrefsCookiePersistor(App.get());

    public WebviewFallbackViewModel(String namespace, SharedPreferences prefs, int section) {
        super(namespace, prefs);

        String mprmUrl = this.prefs.getString("mprm_url").get();

        // The cookie jar is built on the persisted store only to look up the cookies that match
        // the server URL.
        List<Cookie> cookies = new PersistentCookieJar(new SetCookieCache(), persistor)
                .loadForRequest(HttpUrl.parse(mprmUrl));

        CookieManager manager = CookieManager.getInstance();
        for (Cookie maybeCookie : cookies) {
            // Each cookie is set under its own domain so the WebView sends it with requests to the
            // server.
            manager.setCookie(maybeCookie.domain(), maybeCookie.toString());
        }



        // Section 1, for example, appends /root/index.html#schedule to the server URL.
        String baseUrl = mprmUrl + "/root/index.html";
        switch(section) {
            case Sections.SECTION_GROUP:
                url = baseUrl + "#grouping";
                break;
            case Sections.SECTION_SCHEDULE:
                url = baseUrl + "#schedule";
                break;
            case Sections.SECTION_SCENE:
                url = baseUrl + "#scenes";
                break;
            case Sections.SECTION_NOTIFICATION:
                url = baseUrl + "#messages";
                break;
            case Sections.SECTION_RULE:
                url = baseUrl + "#services";
                break;

            default:
                url = null;
                break;
        }
    }

    public interface Consumer { }
}
