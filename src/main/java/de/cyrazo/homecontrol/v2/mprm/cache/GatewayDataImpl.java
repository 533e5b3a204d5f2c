/*
 * Holds a gateway id and its role; the no-argument constructor leaves both null, and only the
 * package-private constructor sets them.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

class GatewayDataImpl implements GatewayData {
  private String role;
  private String gatewayId;

  public GatewayDataImpl () {}

  @Override
  public String getRole() {
    return role;
  }

  @Override
  public String getGatewayId() {
    return gatewayId;
  }
  
  /**
   * Takes the id before the role; no setter changes either field afterwards.
   */
  GatewayDataImpl (String gatewayId, String role) {
    this.role = role;
    this.gatewayId = gatewayId;
  }
}
