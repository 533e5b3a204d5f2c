/*
 * Read-only view of one gateway's stored role, keyed by its gateway id.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

public interface GatewayData {
  String getRole();
  String getGatewayId();
}
