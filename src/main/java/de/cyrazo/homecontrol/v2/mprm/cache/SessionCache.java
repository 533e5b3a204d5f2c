/*
 * Keeps gateway roles and sessions in two repositories, each loaded from preference storage at
 * construction, with an empty one used when nothing is stored. Each mutating method is
 * synchronized, updates one repository and immediately writes that whole repository back under its
 * configured key, so storage matches memory once a call returns. getSession combines both
 * repositories and yields a session only for a gateway that also has role data. Cookie jars
 * created here call back into this cache, so HTTP responses and requests read and update the same
 * stored sessions.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

import android.util.Pair;

import de.cyrazo.homecontrol.v2.storage.PreferenceStoring;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;

public class SessionCache implements SessionCaching {
  private final PreferenceStoring storage;
  private final CacheConfiguration config;
  private final Sessions sessions;
  private final GatewayDataRepo gatewayData;

  public SessionCache (PreferenceStoring storage, CacheConfiguration config) {
    this.storage = storage;
    this.config = config;
    // The third argument is the default returned when the key holds nothing.
    this.sessions = storage.getObject(config.getPreferencesFieldSessions(), Sessions.class, new Sessions());
    this.gatewayData = storage.getObject(config.getPreferencesFieldGatewayData(), GatewayDataRepo.class, new GatewayDataRepo());
  }

  @Override
  public synchronized void setGatewayData (String gatewayId, String role) {
    gatewayData.set(gatewayId, role);
    saveGatewayData();
  }

  @Override
  public synchronized void remGatewayData (String gatewayId) {
    gatewayData.rem(gatewayId);
    saveGatewayData();
  }

  @Override
  public synchronized void setSession (Session session) {
    sessions.set(session);
    saveSessions();
  }

  @Override
  public synchronized void remSession (Session session) {
    sessions.rem(session);
    saveSessions();
  }

  @Override
  public synchronized void remSession (String gatewayId) {
    sessions.rem(gatewayId);
    saveSessions();
  }

  @Override
  public synchronized Pair<Session, String> getSession (String gatewayId) {
    // A session without gateway data is treated as absent, so remGatewayData hides that gateway's
    // session from readers without deleting it.
    final GatewayData data = gatewayData.get(gatewayId);
    if (data != null) {
      final Session session = sessions.get(gatewayId);
      if (session != null)
        return new Pair<>(session, data.getRole());
    } 
    return null;
  }

  private synchronized void saveGatewayData () { 
    storage.putObject(config.getPreferencesFieldGatewayData(), gatewayData);
  }

  private synchronized void saveSessions () {
    storage.putObject(config.getPreferencesFieldSessions(), sessions);
  }

  @Override
  public Session createSession (String url, String gatewayId, List<Cookie> cookies) {
    return new SessionImpl(url, gatewayId, cookies);
  }

  @Override
  public CookieJar cookieJar (String gatewayId) {
    return new SessionCacheCookieJar(gatewayId, this);
  }
}
