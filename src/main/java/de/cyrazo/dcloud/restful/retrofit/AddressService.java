package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.dcloud.restful.core.LocationItems;
import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.dcloud.restful.core.Weather;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Interface for the requests specific to addresses.
 */
public interface AddressService {
    /**
     * Get all addresses of a given user.
     *
     * @param user The user
     * @return The data embedded in a list.
     */
    @GET("users/{cyrazo-id}/addresses")
    Observable<LocationItems> getAddresses(@Path("cyrazo-id") String user);

    /**
     * Get meta data information about an address.
     *
     * @param user    The user
     * @param address The address
     * @return The response.
     */
    @GET("users/{cyrazo-id}/addresses/{address-id}")
    Observable<Address.Data> getAddress(@Path("cyrazo-id") String user, @Path("address-id") String address);

    /**
     * Create a new address.
     *
     * @param user    The user
     * @param address The address
     * @return The response.
     */
    @POST("users/{cyrazo-id}/addresses")
    Observable<Status> createAddress(@Path("cyrazo-id") String user, @Body Address address);

    /**
     * Alter address.
     *
     * @param user    The user
     * @param address The address
     * @param body    The address description used as request body
     * @return The response.
     */
    @PUT("users/{cyrazo-id}/addresses/{address-id}")
    Observable<Status> updateAddress(@Path("cyrazo-id") String user, @Path("address-id") String address, @Body Address body);

    /**
     * Delete address.
     *
     * @param user    The user
     * @param address The address
     * @return The response.
     */
    @DELETE("users/{cyrazo-id}/addresses/{address-id}")
    Observable<Status> deleteAddress(@Path("cyrazo-id") String user, @Path("address-id") String address);

    /**
     * Get weather information.
     *
     * @param user The user
     * @param id   The {@link de.cyrazo.dcloud.restful.core.Address} identifier address id
     * @return The response.
     */
    @GET("users/{cyrazo-id}/addresses/{address-id}/weather")
    Observable<Weather> getWeather(@Path("cyrazo-id") String user,
                                   @Path("address-id") String id);
}
