/*
 * Adapts the session cache to OkHttp's CookieJar for one gateway id: cookies from each response
 * are merged into that gateway's cached session, and each request is sent with that session's
 * cookies whatever its URL.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

class SessionCacheCookieJar implements CookieJar {
  private final String gatewayId;
  private final SessionCaching cache;

  SessionCacheCookieJar (String gatewayId, SessionCaching cache) {
    this.gatewayId = gatewayId;
    this.cache = cache;
  }

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    // The base URL is the scheme, host and explicit port with a trailing slash, and it is used
    // only when a new session is created.
    String sUrl = url.scheme() + "://" + url.host() + ":" + url.port() + "/";

    final Pair<Session, String> cached = cache.getSession(this.gatewayId);
    if (cached != null) {
      Session session = cached.first;
      // Cached cookies with the same name, ignoring case, are replaced; setSession then persists a
      // copy.
      session.mergeCookies(cookies);
      cache.setSession(session);
    } else {
      // Also reached when a session exists but the gateway has no role data, because getSession
      // then returns null.
      cache.setSession(new SessionImpl(sUrl, gatewayId, cookies));
    }
  }

  @Override
  public List<Cookie> loadForRequest (HttpUrl url) {
    final Pair<Session, String> cached = cache.getSession(this.gatewayId);
    // An empty list, never null, is returned when nothing is cached.
    List<Cookie> cookies = new ArrayList<>();

    if (cached != null) {
      List<Cookie> sessionCookies = cached.first.getCookies();
      if (sessionCookies != null)
        return sessionCookies;
    }
    return cookies;
  }
}
