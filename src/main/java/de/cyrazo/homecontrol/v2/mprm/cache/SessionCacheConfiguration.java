/*
 * Holds the two preference keys that SessionCache reads at construction and on every save; no
 * setter changes them.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

public class SessionCacheConfiguration implements CacheConfiguration {
  private String fieldGatewayData;
  private String fieldSessions;

  public SessionCacheConfiguration (String fieldGatewayData, String fieldSessions) {
    this.fieldGatewayData = fieldGatewayData;
    this.fieldSessions = fieldSessions;
  }

  @Override
  public String getPreferencesFieldGatewayData() {
    return fieldGatewayData;
  }

  @Override
  public String getPreferencesFieldSessions() {
    return fieldSessions;
  }
}
