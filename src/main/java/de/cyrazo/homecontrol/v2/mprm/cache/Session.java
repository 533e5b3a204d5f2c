/*
 * Describes a persisted session for one gateway: its base URL, gateway id and cookies, plus a way
 * to merge in newly received cookies.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

import java.util.List;

import okhttp3.Cookie;

public interface Session {
  String getUrl();
  String getGatewayId();
  List<Cookie> getCookies();
  List<Cookie> mergeCookies (List<Cookie> cookies);
}
