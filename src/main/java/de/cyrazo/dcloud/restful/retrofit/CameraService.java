package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.Camera;
import de.cyrazo.dcloud.restful.core.DemoCamera;
import de.cyrazo.dcloud.restful.core.LocationItems;
import de.cyrazo.dcloud.restful.core.Status;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * Interface for the requests specific to cameras.
 */
public interface CameraService {
    /**
     * Get all cameras of a given user.
     *
     * @param user The user
     * @return The response.
     */
    @GET("users/{cyrazo-id}/cams")
    Observable<Camera.LocationItems> getCameras(@Path("cyrazo-id") String user);

    /**
     * Get information on a specific camera.
     *
     * @param user   The user
     * @param camera The camera
     * @return The response.
     */
    @GET("users/{cyrazo-id}/cams/{camera-id}")
    Observable<Camera.Data> getCamera(
            @Path("cyrazo-id") String user,
            @Path("camera-id") String camera);

    /**
     * Create a new camera.
     *
     * @param user   The user
     * @param camera The camera
     * @return The response.
     */
    @POST("users/{cyrazo-id}/cams")
    Observable<Status> createCamera(@Path("cyrazo-id") String user, @Body Camera camera);

    /**
     * Update the information on a specific camera.
     *
     * @param user   The user
     * @param camera The camera
     * @param body   The camera description used as request body
     * @return The response.
     */
    @PUT("users/{cyrazo-id}/cams/{camera-id}")
    Observable<Status> updateCamera(@Path("cyrazo-id") String user, @Path("camera-id") String camera, @Body Camera body);

    /**
     * Delete a camera.
     *
     * @param user   The user
     * @param camera The camera
     * @return The response.
     */
    @DELETE("users/{cyrazo-id}/cams/{camera-id}")
    Observable<Status> deleteCamera(@Path("cyrazo-id") String user, @Path("camera-id") String camera);

    /**
     * Stream a camera.
     *
     * @param user   The user
     * @param camera The camera
     * @return The response.
     */
    @Streaming
    @GET("users/{cyrazo-id}/streamcam/{camera-id}")
    Call<ResponseBody> getCameraStream(@Path("cyrazo-id") String user, @Path("camera-id") String camera);

    /**
     * Get all demo cameras.
     *
     * @return The response.
     */
    @GET("content/demos/cams")
    Observable<LocationItems> getDemoCameras();

    /**
     * Get information on a specific demo camera.
     *
     * @param camera The demo camera
     * @return The response.
     */
    @GET("content/demos/cams/{camera-id}")
    Observable<DemoCamera.Data> getDemoCamera(@Path("camera-id") String camera);

    /**
     * Create a new demo camera.
     *
     * @param camera The demo camera
     * @return The response.
     */
    @POST("content/demos/cams")
    Observable<Status> createDemoCamera(@Body DemoCamera camera);

    /**
     * Update information on a demo camera.
     *
     * @param camera The demo camera
     * @param body   The camera description used as request body
     * @return The response.
     */
    @PUT("content/demos/cams/{camera-id}")
    Observable<Status> updateDemoCamera(@Path("camera-id") String camera, @Body DemoCamera body);

    /**
     * Delete a demo camera.
     *
     * @param camera The demo camera
     * @return The response.
     */
    @DELETE("content/demos/cams/{camera-id}")
    Observable<Status> deleteDemoCamera(@Path("camera-id") String camera);
}
