package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.PNEndpoint;
import de.cyrazo.dcloud.restful.core.Status;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit calls for the push notification endpoints under a user's mobile path. Each Observable
 * sends its request on subscription, so subscribing twice sends the POST or DELETE twice. The list
 * call yields PNEndpoint.LocationItems. In updateEndpoint the endpoint id and the PNEndpoint body
 * are separate arguments.
 */
public interface PushEndpointService {

  /**
   * Create push notification endpoint
   *
   * @param uuid     from uuid field
   * @param endpoint push endpoint
   */
  @POST("users/{cyrazo-id}/mobile/pnEndpoints")
  Observable<Status> createEndpoint(@Path("cyrazo-id") final String uuid, @Body final PNEndpoint endpoint);

  /**
   * Delete push notification endpoint
   *
   * @param uuid     from uuid field
   * @param endpoint id of endpoint
   */
  @DELETE("users/{cyrazo-id}/mobile/pnEndpoints/{endpoint-id}")
  Observable<Status> deleteEndpoint(@Path("cyrazo-id") final String uuid, @Path("endpoint-id") final String endpoint);

  /**
   * Get push notification endpoint
   *
   * @param uuid     from uuid field
   * @param endpoint id of endpoint
   */
  @GET("users/{cyrazo-id}/mobile/pnEndpoints/{endpoint-id}")
  Observable<PNEndpoint.Data> getEndpoint(@Path("cyrazo-id") String uuid, @Path("endpoint-id") final String endpoint);

  /**
   * Get push notification endpoints
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}/mobile/pnEndpoints")
  Observable<PNEndpoint.LocationItems> getEndpoints(@Path("cyrazo-id") final String uuid);

  /**
   * Set push notification endpoint
   *
   * @param uuid     from uuid field
   * @param endpoint id of endpoint
   * @param pushEndpoint push endpoint
   */
  @PUT("users/{cyrazo-id}/mobile/pnEndpoints/{endpoint-id}")
  Observable<Status> updateEndpoint(@Path("cyrazo-id") final String uuid, @Path("endpoint-id") final String endpoint, @Body final PNEndpoint pushEndpoint);

}
