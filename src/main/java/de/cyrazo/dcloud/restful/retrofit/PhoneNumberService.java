package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.LocationItems;
import de.cyrazo.dcloud.restful.core.PhoneNumber;
import de.cyrazo.dcloud.restful.core.Status;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit calls for one user's phone numbers. A request is sent only when the returned Observable
 * is subscribed, and again on every subscription. uuid and the ids fill the path segments and are
 * URL-encoded. The list call yields LocationItems, not PhoneNumber entries.
 */
public interface PhoneNumberService {

  /**
   * Create Phone number
   *
   * @param uuid     from uuid field
   * @param component phone number entity
   */
  @POST("users/{cyrazo-id}/phoneNumbers")
  Observable<Status> createPhoneNumber(@Path("cyrazo-id") final String uuid, @Body final PhoneNumber component);

  /**
   * Delete PhoneNumber
   *
   * @param uuid     from uuid field
   * @param componentId phone number id
   */
  @DELETE("users/{cyrazo-id}/phoneNumbers/{phone-id}")
  Observable<Status> deletePhoneNumber(@Path("cyrazo-id") final String uuid, @Path("phone-id") final String componentId);

  /**
   * Get phoneNumber
   *
   * @param uuid from uuid field
   * @param componentId phone number id
   */
  @GET("users/{cyrazo-id}/phoneNumbers/{phone-id}")
  Observable<PhoneNumber.Data> getPhoneNumber(@Path("cyrazo-id") final String uuid, @Path("phone-id") String componentId);

  /**
   * Get phoneNumbers
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}/phoneNumbers")
  Observable<LocationItems> getPhoneNumbers(@Path("cyrazo-id") final String uuid);

  /**
   * Update phone number
   *
   * @param uuid     from uuid field
   * @param componentId phone number id
   * @param component phone number entity
   */
  @PUT("users/{cyrazo-id}/phoneNumbers/{phone-id}")
  Observable<Status> updatePhoneNumber(@Path("cyrazo-id") final String uuid, @Path("phone-id") final String componentId, @Body final PhoneNumber component);

}
