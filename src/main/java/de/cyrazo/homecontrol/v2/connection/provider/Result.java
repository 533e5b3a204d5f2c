package de.cyrazo.homecontrol.v2.connection.provider;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.dcloud.UserDCloudService;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMEventService;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;

/**
 * A gateway connection handed to request blocks. After a session expires and the user logs in
 * again, a new instance replaces the old one. Its dcloud service may be empty when a cached
 * session is reused.
 */
public interface Result {

  /**
   * The id of the resulting gateway
   * @return a String containing the identifier
   */
  String getGatewayId();

  /**
   * The fim service
   * @return fim service
   */
  FIMService getService();

  /**
   * The fim event service
   * @return fim event service
   */
  FIMEventService getEventService();

  /**
   * Standard events from mprm
   * @return event observable
   */
  Observable<EventData> getEvents();

  /**
   * @return Gets the user dcloud service
   */
  Optional<UserDCloudService> getDCloudService();

  /**
   * Get the clients user scope ACL
   */
  UserACL getAcl();

}
