/*
 * Session holding its cookies in two forms: a decoded list for use and a set of encoded strings
 * for persistence. The list is transient and is rebuilt lazily from the strings on the first
 * getCookies call, so an instance restored with only the strings still yields cookies. The list
 * constructor and mergeCookies keep both forms in step.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

import com.annimon.stream.Stream;
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;

import de.cyrazo.homecontrol.v2.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;

class SessionImpl implements Session {
  private String url;
  private String gatewayId;
  /**
   * Transient, so serializers that honor the modifier skip it; it stays null until it is set or
   * rebuilt.
   */
  private transient List<Cookie> cookies;
  private Set<String> serializedCookies;

  public SessionImpl () {}

  SessionImpl (String url, String gatewayId, Set<String> serializedCookies) {
    this.url = url;
    this.gatewayId = gatewayId;
    this.serializedCookies = serializedCookies;
  }

  SessionImpl (String url, String gatewayId, List<Cookie> cookies) {
    this.url = url;
    this.gatewayId = gatewayId;
    this.cookies = cookies;
    // A HashSet, so identical encodings collapse and their order is not kept after reloading.
    this.serializedCookies = new HashSet<>();
    for (Cookie cookie : cookies) {
      this.serializedCookies.add(new SerializableCookie().encode(cookie));
    }
  }

  public SessionImpl (Session session) {
    // Copies by re-encoding the source's cookies; both objects then refer to the same cookie list.
    this(session.getUrl(), session.getGatewayId(), session.getCookies());
  }

  @Override
  public String getUrl () {
    return url;
  }

  @Override
  public String getGatewayId () {
    return gatewayId;
  }

  @Override
  public List<Cookie> getCookies () {
    if (this.cookies == null) {
      List<Cookie> cookiesList = new ArrayList<>();
      for (String element: this.serializedCookies) {
        cookiesList.add(new SerializableCookie().decode(element));
      }
      this.cookies = cookiesList;
    }
    return this.cookies;
  }

  @Override
  public List<Cookie> mergeCookies (List<Cookie> cookies) {
    if (getCookies() == null) {
      this.cookies = cookies;
    }
    // Example: cached cookies a and B merged with new b give a then b, since names match ignoring
    // case and the new cookies go at the end.
    List<Cookie> cacheCookies = new ArrayList<>(getCookies());
    List<String> newCookieNames = Util.map(cookies, c -> c.name());
    Util.removeIf(cacheCookies, c -> Stream.of(newCookieNames).anyMatch(name -> c.name().equalsIgnoreCase(name)));
    cacheCookies.addAll(cookies);
    this.cookies = cacheCookies;
    // The encoded set is rebuilt from scratch so that it matches the merged list exactly.
    this.serializedCookies.clear();
    for (Cookie cookie : this.cookies) {
      this.serializedCookies.add(new SerializableCookie().encode(cookie));
    }
    return this.cookies;
  }
}
