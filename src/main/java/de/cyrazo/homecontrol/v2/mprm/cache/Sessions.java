/*
 * In-memory list of sessions keyed by gateway id; set removes every entry with that id and stores
 * a new SessionImpl copy, so the stored entry is a separate object from the one passed in.
 */
package de.cyrazo.homecontrol.v2.mprm.cache;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;

import java.util.ArrayList;
import java.util.List;

class Sessions {
  private final ArrayList<SessionImpl> sessions = new ArrayList<>();
  public Sessions () {}

  private int indexOf (String gatewayId) {
    for (int i = 0, len = sessions.size(); i < len; i++) {
      Session impl = sessions.get(i);
      // The first match wins, and ids are compared case-sensitively.
      if (impl.getGatewayId().equals(gatewayId))
        return i;
    }
    return -1;
  }

  private List<Integer> indexesOf (String gatewayId) {
    return Util.map(
      Util.filter(Stream.of(sessions).indexed(), oP -> oP.getSecond().getGatewayId().equals(gatewayId)), 
      iP -> iP.getFirst()
    );
  }

  private int indexOf (Session impl) {
    return indexOf(impl.getGatewayId());
  }

  public void set (Session session) {
    rem(session);
    sessions.add(new SessionImpl(session));
  }

  public Session get (String gatewayId) {
    int index = indexOf(gatewayId);
    if (index > -1)
      return sessions.get(index);
    else
      return null;
  }

  public void rem (Session session) {
    rem(session.getGatewayId());
  }

  public void rem(String gatewayId) {
    // Removes every session with this id, not only the first.
    Util.removeIf(sessions, s -> s.getGatewayId().equals(gatewayId));
  }
}
