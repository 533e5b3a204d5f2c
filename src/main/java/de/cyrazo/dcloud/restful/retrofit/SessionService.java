package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.Session;
import de.cyrazo.dcloud.restful.core.Status;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit calls for one user's sessions. session() posts with no body. deleteSession and
 * validateSession address a session by its id in the path.
 */
public interface SessionService {
  /**
   * Session login
   *
   * @param uuid from uuid field
   */
  @POST("users/{cyrazo-id}/sessions")
  Observable<Session> session(@Path("cyrazo-id") final String uuid);

  /**
   * Delete session
   *
   * @param uuid from uuid field
   * @param session session id
   */
  @DELETE("users/{cyrazo-id}/sessions/{session-id}")
  Observable<Status> deleteSession(@Path("cyrazo-id") final String uuid, @Path("session-id") String session);

  /**
   * Validate session
   *
   * @param uuid from uuid field
   * @param session session id
   */
  @GET("users/{cyrazo-id}/sessions/{session-id}")
  Observable<Session.Validation> validateSession(@Path("cyrazo-id") final String uuid, @Path("session-id") String session);

}
