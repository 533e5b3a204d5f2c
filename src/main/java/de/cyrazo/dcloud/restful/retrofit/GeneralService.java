package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.Version;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Interface for the requests general to the cyrazo cloud (e.g. version requests)
 */
public interface GeneralService {
    /**
     * Gets the version information.
     *
     * @return The response.
     */
    @GET("versions")
    Observable<Version> getVersion();
}
