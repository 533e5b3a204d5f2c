/*
 * Contract for storing gateway roles and per-gateway sessions, looking up a session together with
 * its role, and building sessions and OkHttp cookie jars bound to one gateway.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

import android.util.Pair;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;

public interface SessionCaching {
  void setGatewayData (String gatewayId, String role);
  void remGatewayData (String gatewayId);
  void setSession (Session session);
  void remSession (Session session);
  void remSession (String gatewayId);
  Pair<Session, String> getSession (String gatewayId);
  Session createSession (String url, String gatewayId, List<Cookie> cookies);
  CookieJar cookieJar (String gatewayId);
}
