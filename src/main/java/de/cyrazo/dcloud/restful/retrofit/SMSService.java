package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.SMS;
import de.cyrazo.dcloud.restful.core.Status;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit calls for a user's SMS settings. getSMS reads the whole group; the other getters read
 * its balance, gateway and journal parts. updateQuota writes to the same balance path that
 * getSMSBalance reads. testSMS posts to the gateway and yields SMS.Test.Status rather than the
 * shared Status.
 */
public interface SMSService {

  /**
   * Get SMS Balance
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}/sms/balance")
  Observable<SMS.Balance.Data> getSMSBalance(@Path("cyrazo-id") final String uuid);

  /**
   * Get SMS Gateway
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}/sms/gateway")
  Observable<SMS.Gateway> getGateway(@Path("cyrazo-id") final String uuid);

  /**
   * Get SMS Journal
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}/sms/journal")
  Observable<SMS.Journal> getJournal(@Path("cyrazo-id") final String uuid);

  /**
   * Get SMS group
   *
   * @param uuid from uuid field
   */
  @GET("users/{cyrazo-id}/sms")
  Observable<SMS> getSMS(@Path("cyrazo-id") final String uuid);

  /**
   * Update SMS quota
   *
   * @param uuid      from uuid field
   * @param quotaType new quota type option
   */
  @PUT("users/{cyrazo-id}/sms/balance")
  Observable<Status> updateQuota(@Path("cyrazo-id") final String uuid, @Body final SMS.Balance.Quota quotaType);

  /**
   * Update SMS Gateway
   *
   * @param uuid    from uuid field
   * @param gateway Gateway type entity
   */
  @PUT("users/{cyrazo-id}/sms/gateway")
  Observable<Status> updateGateway(@Path("cyrazo-id") final String uuid, @Body final SMS.Gateway gateway);

  /**
   * Test SMS Gateway
   *
   * @param uuid      from uuid field
   * @param testEntity test entity
   */
  @POST("users/{cyrazo-id}/sms/gateway/testSMS")
  Observable<SMS.Test.Status> testSMS(@Path("cyrazo-id") final String uuid, @Body final SMS.Test testEntity);

}
