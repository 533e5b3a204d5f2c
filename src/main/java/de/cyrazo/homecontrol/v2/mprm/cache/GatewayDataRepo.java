/*
 * Keeps gateway roles in an in-memory list keyed by gateway id: set replaces the entry for an id,
 * get finds it by linear scan, and rem drops it.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

import de.cyrazo.homecontrol.v2.Util;

import java.util.ArrayList;

class GatewayDataRepo {
  private final ArrayList<GatewayDataImpl> data = new ArrayList<GatewayDataImpl>();
  public GatewayDataRepo () {}

  private int indexOf (String gatewayId) {
    for (int i = 0, len = data.size(); i < len; i++) {
      GatewayData impl = data.get(i);
      // Ids are compared with equals, so matching is case-sensitive and the first match wins.
      if (impl.getGatewayId().equals(gatewayId))
        return i;
    }
    return -1;
  }

  private int indexOf (GatewayData impl) {
    return indexOf(impl.getGatewayId());
  }

  public void set (String gatewayId, String role) {
    // A null id or role is ignored, so nothing is stored or removed.
    if (gatewayId == null || role == null)
      return;
    indexOf(gatewayId);
    // Removing before appending keeps one entry per id and moves the updated entry to the end of
    // the list.
    rem (gatewayId);
    data.add(new GatewayDataImpl(gatewayId, role));
  }

  public GatewayData get (String gatewayId) {
    int indexOf = indexOf(gatewayId);
    // Returns the stored object itself, or null when the id is unknown.
    if (indexOf > -1)
      return data.get(indexOf);
    else
      return null;
  }

  public void rem (String gatewayId) {
    Util.removeIf(data, e -> e.getGatewayId().equals(gatewayId));
  }
}
