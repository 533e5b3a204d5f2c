/*
 * Supplies the two preference keys under which gateway data and sessions are persisted.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

public interface CacheConfiguration {
  String getPreferencesFieldGatewayData();
  String getPreferencesFieldSessions();
}
