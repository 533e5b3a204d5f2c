/*
 * Declares Retrofit endpoints for a user's hotspots: list, read, create, update and delete, plus
 * email notifications. Each returns an Observable that sends its request on subscription.
 */
package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.Hotspot;
import de.cyrazo.dcloud.restful.core.Status;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

@SuppressWarnings({"UnusedParameters", "CanBeFinal", "unused"})
public interface HotspotService {
	@GET("users/{cyrazo-id}/hs")
	Observable<Hotspot.LocationItems> getHotspots(@Path("cyrazo-id") String cyrazoId);

	@GET("users/{cyrazo-id}/hs/{hs-id}")
	Observable<Hotspot.Data> getHotspot(@Path("cyrazo-id") String cyrazoId, @Path("hs-id") String hotspotId);

	// Creating returns Hotspot.Status, while update and delete return the shared Status type.
	@POST("users/{cyrazo-id}/hs/{hs-id}")
	Observable<Hotspot.Status> createHotspot(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hs-id") String hotspotId,
		@Body Hotspot newHotspot
	);

	@PUT("users/{cyrazo-id}/hs/{hs-id}")
	Observable<Status> updateHotspot(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hs-id") String hotspotId,
		@Body Hotspot updateHotspot
	);

	// Deletion uses a path without the user segment, so the hotspot id alone selects the hotspot.
	@DELETE("hs/{hs-id}")
	Observable<Status> deleteHotspot(@Path("hs-id") String hotspotId);

	// Retrofit writes each constant's toString into the {type} segment; the private constructor
	// keeps callers to these two values.
	static class NotificationType {
		public static final NotificationType OFFLINE = new NotificationType("hotspotOffline");
		public static final NotificationType ONLINE = new NotificationType("hotspotOnline");
		private String value;

		private NotificationType(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return this.value;
		}
	}

	@POST("users/{cyrazo-id}/hs/{hs-id}/notifications/email/{type}")
	Observable<Status> sendNotification(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hs-id") String hotspotId,
		@Path("type") NotificationType type,
		@Body Hotspot.Notification notificationTyped
	);

	// Sends no body; the notification kind is fixed in the path rather than chosen through
	// NotificationType.
	@POST("users/{cyrazo-id}/hs/{hs-id}/notifications/email/subscriptionRunsOut")
	Observable<Status> sendSubscriptionRunsOutNotification(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hs-id") String hotspotId
	);
}
