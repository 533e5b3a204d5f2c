package de.cyrazo.homecontrol.v2.connection.provider;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.dcloud.UserDCloudService;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMEventService;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;

/**
 * Wraps a connection to a gateway, from request settings to result.
 * Grants direct access to the fim service and the fim event service.
 */
public class ConnectionResult implements Result  {

  private final String gatewayId;
  private final Observable<EventData> events;
  private final FIMEventService eventService;
  private final FIMService service;
  private final Optional<UserDCloudService> userDCloudService;
  private final UserACL acl;

  /**
   * Constructor
   * @param gatewayId the gateway id
   * @param acl the user acl
   * @param service fim service
   * @param eventService fim event service
   * @param events an observable that generates a standard event, which are abstracted events from the mprm backend
   * @param userDCloudService the user dcloud service
   */
  public ConnectionResult(String gatewayId, UserACL acl, FIMService service,
                          FIMEventService eventService, Observable<EventData> events,
                          UserDCloudService userDCloudService) {
    // Optional.of rejects null, so a null service here throws. Use the five-argument constructor
    // for "no dcloud service".
    this(gatewayId, acl, service, eventService, events, Optional.of(userDCloudService));
  }

  /**
   * Constructor
   * @param gatewayId the gateway id
   * @param acl the user acl
   * @param service fim service
   * @param eventService fim event service
   * @param events an observable that generates a standard event, which are abstracted events from the mprm backend
   */
  public ConnectionResult(String gatewayId, UserACL acl, FIMService service,
                          FIMEventService eventService, Observable<EventData> events) {
    // Results built this way report an empty dcloud service.
    this(gatewayId, acl, service, eventService, events, Optional.empty());
  }

  /**
   * Constructor
   * @param gatewayId the gateway id
   * @param role the user acl
   * @param service fim service
   * @param eventService fim event service
   * @param events an observable that generates a standard event, which are abstracted events from the mprm backend
   * @param userDCloudService the optional user dcloud service
   */
  public ConnectionResult(String gatewayId, UserACL role, FIMService service,
                          FIMEventService eventService, Observable<EventData> events, Optional<UserDCloudService> userDCloudService) {
    this.gatewayId = gatewayId;
    // The events observable is stored as given. Whether subscribers share one upstream
    // subscription depends on the caller, and the provider passes a shared stream.
    this.events = events;
    this.eventService = eventService;
    this.service = service;
    this.userDCloudService = userDCloudService;
    // The parameter named role holds the ACL, and getAcl returns it.
    this.acl = role;
  }

  @Override
  public String getGatewayId() {
    return gatewayId;
  }

  @Override
  public FIMService getService() {
    return service;
  }

  @Override
  public FIMEventService getEventService() {
    return eventService;
  }

  @Override
  public Observable<EventData> getEvents() {
    return events;
  }

  @Override
  public Optional<UserDCloudService> getDCloudService() {
    return userDCloudService;
  }

  @Override
  public UserACL getAcl() {
    return acl;
  }

}
