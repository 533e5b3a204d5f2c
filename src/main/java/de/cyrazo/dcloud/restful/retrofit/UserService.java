package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.LocationItems;
import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.dcloud.restful.core.User;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit calls for user accounts. getUuid, createUser and passwordStrength need no user id;
 * every other call puts uuid in the path. Credentials and passwords travel only in request bodies.
 * createUser yields a User.Uuid. resetPassword posts a User.Birthday body. updateSupport yields
 * User.Support.Status rather than the shared Status. Each call sends its request only when the
 * returned Observable is subscribed.
 */
public interface UserService {

  /**
   * Get UUID
   */
  @GET("users/uuid")
  Observable<User.Uuid> getUuid();

  /**
   * Validate user credentials
   *
   * @param uuid        from uuid field
   * @param credentials User credentials
   */
  @POST("users/{cyrazo-id}/credentials")
  Observable<User.SessionStatus> validateUser(@Path("cyrazo-id") final String uuid, @Body final User.Credentials credentials);

  /**
   * Get User UUID
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}/uuid")
  Observable<User.Uuid> getUserUuid(@Path("cyrazo-id") final String uuid);


  /**
   * Get user profile
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}")
  Observable<User.MasterData> getUser(@Path("cyrazo-id") final String uuid);

  /**
   * Update user profile
   *
   * @param uuid     from uuid field
   * @param userData profile data
   */
  @PUT("users/{cyrazo-id}")
  Observable<Status> updateUser(@Path("cyrazo-id") final String uuid, @Body final User userData);

  /**
   * Get user partners
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}/partners")
  Observable<LocationItems> getUserPartners(@Path("cyrazo-id") final String uuid);

  /**
   * Get an user partner
   *
   * @param uuid        from uuid field
   * @param partnerUuid partner's id
   */
  @GET("users/{cyrazo-id}/partners/{user-partner-id}")
  Observable<User.Partner> getUserPartner(@Path("cyrazo-id") String uuid, @Path("user-partner-id") final String partnerUuid);


  /**
   * Create new user
   *
   * @param userData user data
   */
  @POST("users")
  Observable<User.Uuid> createUser(@Body final User.Data userData);

  /**
   * Reset password
   *
   * @param uuid     user's uuid
   * @param userData user birthday
   */
  @POST("users/{cyrazo-id}/password/forgot")
  Observable<Status> resetPassword(@Path("cyrazo-id") String uuid, @Body final User.Birthday userData);

  /**
   * Update password
   *
   * @param uuid        user's uuid
   * @param newPassword updating pwd
   */
  @PUT("users/{cyrazo-id}/password")
  Observable<Status> updatePassword(@Path("cyrazo-id") String uuid, @Body final User.PasswordUpdate newPassword);

  /**
   * Check password strength
   *
   * @param credentials user credentials
   */
  @POST("password/strength")
  Observable<User.PasswordStrength> passwordStrength(@Body final User.Credentials credentials);


  /**
   * Get user support
   *
   * @param uuid user's uuid
   */
  @GET("users/{cyrazo-id}/support")
  Observable<User.Support.Data> getSupport(@Path("cyrazo-id") String uuid);

  /**
   * Update support
   *
   * @param uuid        user's uuid
   * @param supportData support data
   */
  @PUT("users/{cyrazo-id}/support")
  Observable<User.Support.Status> updateSupport(@Path("cyrazo-id") String uuid, @Body User.Support supportData);

}
