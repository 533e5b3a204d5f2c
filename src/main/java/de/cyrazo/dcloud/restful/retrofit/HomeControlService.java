/*
 * Declares the Retrofit endpoints for gateways under a user: listing, status, access URLs,
 * location, invitations, members and notifications. Each returns an RxJava 1 Observable that sends
 * its request when subscribed. Transformers chains these calls. devices turns a gateway listing
 * into full gateway records. deviceAddresses pairs those records with a user uuid to fetch each
 * location. urlCookie opens a gateway URL through a caller-supplied cookie jar and reduces it to
 * its base. The transformers share no state and hold only the arguments they were built with.
 */
package de.cyrazo.dcloud.restful.retrofit;

import com.google.gson.JsonObject;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.dcloud.restful.core.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;
import rx.subscriptions.Subscriptions;

@SuppressWarnings({"UnusedParameters", "CanBeFinal", "unused"})
public interface HomeControlService {
	@GET("users/{cyrazo-id}/hc/gateways")
	Observable<HomeControl.LocationItems> getHomeControls(@Path("cyrazo-id") String cyrazoId);

	@GET("users/{cyrazo-id}/hc/gateways/status")
	Observable<HomeControl.StatusItems> getStatus(@Path("cyrazo-id") String cyrazoId);

	// Posts a JSON object to the same path as the Address.URL overload further down; Java picks
	// between the two by the static type of the body argument.
	@POST("users/{cyrazo-id}/hc/gateways/addGwURL")
	Observable<HomeControl.Url> createGatewayURL(@Path("cyrazo-id") String cyrazoId, @Body JsonObject placeHolderBody);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/deleteGwURL")
	Observable<HomeControl.Url> deleteGatewayURL(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}")
	Observable<HomeControl.Data> getHomeControl(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/status")
	Observable<HomeControl.Status> getStatus(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/fullURL")
	Observable<HomeControl.Url> getFullUrl(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/lightURL")
	Observable<HomeControl.Url> getLightUrl(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/location")
	Observable<Address.Data> getAddress(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	@PUT("users/{cyrazo-id}/hc/gateways/{hc-id}/location")
	Observable<Status> updateAddress(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Body HomeControl.Address address
	);

	@POST("users/{cyrazo-id}/hc/gateways/addGwURL")
	Observable<HomeControl.Url> createGatewayURL(@Path("cyrazo-id") String cyrazoId, @Body Address.URL url);

	@POST("users/{cyrazo-id}/hc/gateways/{hc-id}")
	Observable<Status> createHomeControl(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Body HomeControl newHomeControl
	);

	@PUT("users/{cyrazo-id}/hc/gateways/{hc-id}")
	Observable<Status> updateHomeControl(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Body HomeControl.UpdateData partialUpdateHomeControl
	);

	@DELETE("users/{cyrazo-id}/hc/gateways/{hc-id}")
	Observable<Status> deleteHomeControl(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	// Unlike the overload above, this path has no user segment, so the gateway id alone selects
	// the gateway.
	@DELETE("hc/gateways/{hc-id}")
	Observable<Status> deleteHomeControl(@Path("hc-id") String hcId);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/invitations")
	Observable<HomeControl.Invitations> getInvitations(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	@POST("users/{cyrazo-id}/hc/gateways/{hc-id}/invitations")
	Observable<Status> createInvitation(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Body HomeControl.Invitations.Email email
	);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/invitations/{invitation-id}")
	Observable<HomeControl.Invitations.Data> getInvitation(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("invitation-id") String invitationId
	);

	@DELETE("users/{cyrazo-id}/hc/gateways/{hc-id}/invitations/{invitation-id}")
	Observable<Status> deleteInvitation(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("invitation-id") String invitationId
	);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/users")
	Observable<HomeControl.RoleItems> getUsers(@Path("cyrazo-id") String cyrazoId, @Path("hc-id") String hcId);

	@GET("users/{cyrazo-id}/hc/gateways/{hc-id}/users/{user-id}")
	Observable<User> getUser(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("user-id") String userId
	);

	@DELETE("users/{cyrazo-id}/hc/gateways/{hc-id}/users/{user-id}")
	Observable<Status> deleteUser(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("user-id") String userId
	);

	// Retrofit fills a path segment from the parameter's toString, so each constant's value
	// becomes the {channel} segment; the private constructor limits callers to these three
	// constants.
	static class NotificationChannel {
		public static final NotificationChannel EMAIL = new NotificationChannel("email");
		public static final NotificationChannel SMS = new NotificationChannel("sms");
		public static final NotificationChannel PN = new NotificationChannel("pn");
		private String value;

		private NotificationChannel(String value) {
			this.value = value;
		}

		@Override
		public String toString() {
			return this.value;
		}
	}

	// The six sendNotification overloads differ only in body type and final path segment; the
	// compiler picks the endpoint from the static type of the body argument.
	@POST("users/{cyrazo-id}/hc/gateways/{hc-id}/notifications/{channel}/alarm")
	Observable<Status> sendNotification(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("channel") NotificationChannel channel,
		@Body HomeControl.Notification.Alarm aAlarm
	);

	@POST("users/{cyrazo-id}/hc/gateways/{hc-id}/notifications/{channel}/custom")
	Observable<Status> sendNotification(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("channel") NotificationChannel channel,
		@Body HomeControl.Notification.Custom aCustom
	);

	@POST("users/{cyrazo-id}/hc/gateways/{hc-id}/notifications/{channel}/lowBattery")
	Observable<Status> sendNotification(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("channel") NotificationChannel channel,
		@Body HomeControl.Notification.LowBattery aLowBattery
	);

	@POST("users/{cyrazo-id}/hc/gateways/{hc-id}/notifications/{channel}/rule")
	Observable<Status> sendNotification(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("channel") NotificationChannel channel,
		@Body HomeControl.Notification.Rule aRule
	);

	@POST("users/{cyrazo-id}/hc/gateways/{hc-id}/notifications/{channel}/scene")
	Observable<Status> sendNotification(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("channel") NotificationChannel channel,
		@Body HomeControl.Notification.Scene aScene
	);

	@POST("users/{cyrazo-id}/hc/gateways/{hc-id}/notifications/{channel}/schedule")
	Observable<Status> sendNotification(
		@Path("cyrazo-id") String cyrazoId,
		@Path("hc-id") String hcId,
		@Path("channel") NotificationChannel channel,
		@Body HomeControl.Notification.Schedule aSchedule
	);

	// Carries the gateway's name and href both in the message and as public fields for callers to
	// read without parsing text.
	class InvalidHomeControlException extends RuntimeException {
		public final String name;
		public final String href;

		public InvalidHomeControlException(String name, String href) {
			super("invalid home control " + name + " " + href);
			this.name = name;
			this.href = href;
		}
	}

	class Transformers {
		/**
		 * Resolves each gateway URL to its base after a successful GET through a new OkHttpClient
		 * built on the given cookie jar, so cookies set by that reply go through the jar. The GET
		 * runs blocking on the given scheduler. A non-2xx reply fails the stream with its message
		 * and the status code attached. An I/O error fails it with the Url attached.
		 */
		public static Observable.Transformer<HomeControl.Url, String> urlCookie(
			final CookieJar jar,
			final Scheduler scheduler
		) {
			return new Observable.Transformer<HomeControl.Url, String>() {
				@Override
				public Observable<String> call(Observable<HomeControl.Url> homeControlUrlObservable) {
					return homeControlUrlObservable
						.flatMap(new Func1<HomeControl.Url, Observable<String>>() {
							@Override
							public Observable<String> call(final HomeControl.Url url) {
								return Observable
									.create(new Observable.OnSubscribe<String>() {
										@Override
										public void call(Subscriber<? super String> subscriber) {
											Request request = new Request.Builder()
												.url(url.url)
												.build();
											Call call = new OkHttpClient.Builder()
												.cookieJar(jar)
												.build()
												.newCall(request);
											// Unsubscribing cancels the in-flight call, which
											// makes the blocking execute below end with an
											// IOException.
											subscriber.add(Subscriptions.create(call::cancel));

											try {
												Response response = call.execute();

												// isSuccessful holds for codes 200 to 299; any other
												// code becomes an error whose last cause carries
												// that code as its value.
												if (response.isSuccessful()) {
													subscriber.onNext(url.url);
													subscriber.onCompleted();
												} else {
													Exception e = new RuntimeException(response.message());
													subscriber.onError(
														OnErrorThrowable.addValueAsLastCause(e, response.code())
													);
												}

												// Closed on both branches to release the body; when
												// execute throws there is no response to close.
												response.close();
											} catch (IOException e) {
												subscriber.onError(OnErrorThrowable.addValueAsLastCause(e, url));
											}
										}
									})
									.subscribeOn(scheduler)
								;
							}
						})
						.map(new Func1<String, String>() {
							@Override
							public String call(String url) {
								// Keeps only scheme, host and port. port() returns the scheme's
								// default when the URL names none, so an https URL with no port
								// and any path becomes its scheme, host, ':443' and a trailing
								// slash. The port is always written out, even when it is the
								// default.
								HttpUrl parsedUrl = HttpUrl.parse(url);
								return parsedUrl.scheme() + "://" + parsedUrl.host() + ":" + parsedUrl.port() + "/";
							}
						})
					;
				}
			};
		}

		/**
		 * Expands a gateway listing into full records. It makes one getHomeControl request per
		 * item, with the id taken from the item's href. zip combines them, so the list emits only
		 * after every request answers, and one failed request fails the whole list.
		 */
		static public Observable.Transformer<HomeControl.LocationItems, List<HomeControl.Data>> devices(
			final String cyrazoId,
			final HomeControlService homeControlService
		) {
			return new Observable.Transformer<HomeControl.LocationItems, List<HomeControl.Data>>() {
				@Override
				public Observable<List<HomeControl.Data>> call(Observable<HomeControl.LocationItems> items) {
					return items
						.flatMap(new Func1<HomeControl.LocationItems, Observable<List<HomeControl.Data>>>() {
							@Override
							public Observable<List<HomeControl.Data>> call(HomeControl.LocationItems items) {
								List<Observable<HomeControl.Data>> observableList = new ArrayList<>();

								// Returns an empty list at once because zip over no sources would
								// complete without emitting, leaving downstream with no list at
								// all.
								if (items.items.size() == 0) {
									return Observable.just(new ArrayList<>());
								}

								for (final NamedInfoLocation item : items.items) {
									observableList.add(
										homeControlService.getHomeControl(cyrazoId, HomeControl.Data.id(item.href))
									);
								}

								return Observable.zip(observableList, new FuncN<List<HomeControl.Data>>() {
									@Override
									public List<HomeControl.Data> call(Object... args) {
										List<HomeControl.Data> data = new ArrayList<>();

										for (Object arg : args) {
											// Keeps results in listing order and drops records
											// whose type is exactly "D"; values that are not Data
											// are skipped too.
											if (arg instanceof HomeControl.Data && !"D".equals(((HomeControl.Data)arg).type)) {
												data.add((HomeControl.Data)arg);
											}
										}

										return data;
									}
								});
							}
						})
					;
				}
			};
		}

		/**
		 * Fetches the location of each gateway in a device list, using the uuid from
		 * uuidObservable for the user segment. zipWith pairs the n-th list with the n-th uuid, so
		 * each list waits for a uuid and the stream ends when either source ends.
		 */
		public static Observable.Transformer<List<HomeControl.Data>, List<Address.Data>> deviceAddresses(
			final HomeControlService homeControlService,
			final Observable<User.Uuid> uuidObservable
		) {
			return new Observable.Transformer<List<HomeControl.Data>, List<Address.Data>>() {
				@Override
				public Observable<List<Address.Data>> call(Observable<List<HomeControl.Data>> deviceObservable) {
					return deviceObservable
						.zipWith(uuidObservable, new Func2<List<HomeControl.Data>, User.Uuid, Observable<List<Address.Data>>>() {
							@Override
							public Observable<List<Address.Data>> call(List<HomeControl.Data> deviceList, final User.Uuid uuid) {
								List<Observable<Address.Data>> observableList = new ArrayList<>();

								for (final HomeControl.Data device : deviceList) {
									observableList.add(
										homeControlService
											.getAddress(uuid.uuid, device.gatewayId)
											.onErrorResumeNext(new Func1<Throwable, Observable<? extends Address.Data>>() {
												@Override
												public Observable<? extends Address.Data> call(Throwable throwable) {
													// A 404 becomes a null entry so that one gateway
													// without a location does not fail the whole list;
													// any other error, HTTP or not, still propagates.
													if (throwable instanceof HttpException) {
														HttpException e = (HttpException)throwable;

														if (e.code() == 404) {
															return Observable.just(null);
														}
													}

													return Observable.error(throwable);
												}
											})
									);
								}

								// concatEager subscribes to all requests at once but emits in list
								// order, so the n-th address lines up with the n-th device; an
								// empty device list yields an empty address list.
								return Observable.concatEager(observableList).toList();
							}
						})
						// flatten the nested observable
						.flatMap(new Func1<Observable<List<Address.Data>>, Observable<List<Address.Data>>>() {
							@Override
							public Observable<List<Address.Data>> call(Observable<List<Address.Data>> listObservable) {
								return listObservable;
							}
						})
					;
				}
			};
		}
	}
}
