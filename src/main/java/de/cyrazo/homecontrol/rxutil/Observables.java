/*
 * Builds the shared RxJava pipelines that reach a home control gateway and turn its pages into
 * live widget lists. A single builder stream is created lazily under lock. It follows the
 * connection mode and the stored gateway id, resets cookies, fetches a base URL and emits a
 * Builder. fimService and the shared event stream derive their services from that builder, and
 * refreshServices pushes a renewal into it. Widget data flows from a page source through
 * widgetsFor and uidMapper into lists that re-emit on uid, property or element changes, and
 * widgetGroups combines seven such families, with mappers attaching filtered groups to scenes and
 * notifications. Gateway listing, address lists, dashboard tabs and partners are separate REST
 * pipelines.
 */
package de.cyrazo.homecontrol.rxutil;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.fernandocejas.frodo.annotation.RxLogObservable;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.dcloud.restful.core.LocationItems;
import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.dcloud.restful.core.Partner;
import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.dcloud.restful.retrofit.AddressService;
import de.cyrazo.dcloud.restful.retrofit.HomeControlService;
import de.cyrazo.dcloud.restful.retrofit.PartnerService;
import de.cyrazo.dcloud.restful.retrofit.UserService;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.service.LocalConnectionService;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.DeviceOfflineMessageData;
import de.cyrazo.mprm.core.fi.common.LowBattMessageData;
import de.cyrazo.mprm.core.fi.common.SceneBean;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.control.DeviceOfflineSystemMessageFI;
import de.cyrazo.mprm.core.fi.control.LowBattSystemMessageFI;
import de.cyrazo.mprm.core.fi.control.SceneFI;
import de.cyrazo.mprm.core.fi.gw.CyrazoGateway;
import de.cyrazo.mprm.core.fi.page.AllDevices;
import de.cyrazo.mprm.core.fi.page.Dashboard;
import de.cyrazo.mprm.core.fi.page.DashboardTab;
import de.cyrazo.mprm.core.fi.page.DashboardWidgetData;
import de.cyrazo.mprm.core.fi.page.Grouping;
import de.cyrazo.mprm.core.fi.page.HttpDevices;
import de.cyrazo.mprm.core.fi.page.IPDevices;
import de.cyrazo.mprm.core.fi.page.Messages;
import de.cyrazo.mprm.core.fi.page.Page;
import de.cyrazo.mprm.core.fi.page.Scenes;
import de.cyrazo.mprm.core.fi.page.Schedules;
import de.cyrazo.mprm.core.fi.setting.GeneralDeviceSettings;
import de.cyrazo.mprm.core.fi.util.DeviceUIDs;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.BaseWidget;
import de.cyrazo.mprm.core.fi.widget.CustomMessageWidget;
import de.cyrazo.mprm.core.fi.widget.SceneWidget;
import de.cyrazo.mprm.core.fi.widget.ScheduleWidget;
import de.cyrazo.mprm.core.fi.widget.ServiceWidget;
import de.cyrazo.mprm.core.fi.widget.SmartGroupWidget;
import de.cyrazo.mprm.core.fi.widget.SystemMessageWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.Builder;
import de.cyrazo.mprm.retrofit.FIMEventService;
import de.cyrazo.mprm.retrofit.FIMService;

import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import static rx.Observable.combineLatest;
import static rx.Observable.just;

public class Observables {

    /**
     * Starts as external with no error. Each new value makes the switchMap in builder drop the
     * running chain and rebuild for that mode. uidMapper, schedules, scenes and rules read
     * getValue() whenever they wrap widgets, to set each wrapper's local flag.
     */
    public static BehaviorSubject<Observables.ConnectionMode> connectionMode = BehaviorSubject.create(Observables.ConnectionMode.external());
    /**
     * Created once by builder and then kept; null until the first builder call, which is why
     * refreshServices may find nothing to refresh. Read and written only while holding lock.
     */
    private static Observable<Builder> builderObservable;
    /**
     * Guards the lazy creation of builderObservable and eventStream and the refresh push, so
     * concurrent callers end up sharing one stream instead of each building their own.
     */
    private static final Object lock = new Object();
    /**
     * Feeds refresh signals from refreshServices into the builder chain. Being a PublishSubject,
     * it drops a signal sent while nothing is subscribed to the chain.
     */
    private static PublishSubject<Void> builderRefresher = PublishSubject.create();
    /** True from the moment the builder chain clears the cookies until it has made the builder with the new ones. */
    private static volatile boolean renewingSession;

    /**
     * When no builder stream exists yet there is no session to renew, so the returned Completable
     * completes at once without touching any cookies.
     */
    public static Completable refreshServices() {
        synchronized (lock) {
            if (builderObservable != null) {
                // Pushes a refresh into the builder chain. The returned Completable finishes on
                // the first builder made after the cookies were cleared, so that a retry carries
                // the new session's cookie.
                builderRefresher.onNext(null);
                return builderObservable.filter(builder -> !renewingSession).take(1).toCompletable();
            }
            else {
                return Completable.complete();
            }
        }
    }

    /**
     * Maps each builder to a FIMService; replay(1).refCount() gives late subscribers the latest
     * service while all of them share one subscription to the builder stream. Each call creates
     * its own replayed stream over the same shared builder.
     */
    public static Observable<FIMService> fimService(final RxSharedPreferences preferences, CookiePersistor cookiePersistor) {
        return builder(preferences, cookiePersistor)
                .map((Builder builder) -> builder.build(FIMService.class))
                .replay(1)
                .refCount();
    }

    private static void logFimBuilderSubscribed() {
        C.logD("fimEvent builder subscribed to");
    }

    private static void logFimBuilderUnsubscribed() {
        C.logD("fimEvent builder unsubscribed from");
    }

    /**
     * Asks the REST service for a gateway URL under the stored user id and opens services against
     * it with a fresh cookie jar. A null uuid sends an empty JSON object as the body; otherwise an
     * Address.URL wrapping uuid is sent. The event stream in the pair is built in pairing mode.
     */
    public static Observable<Pair<FIMService, Observable<EventData>>>
    createGatewayServices(final RxSharedPreferences preferences, CookiePersistor cookiePersistor, String uuid) {
        return getServiceAndEventStream(Services.homeControlServiceObservable(preferences)
                .compose(T.latest( (HomeControlService service) ->
                {
                    if (uuid == null) {
                        return service.createGatewayURL(preferences.getString("user_id").get(), new JsonObject());
                    }
                    else {
                        return service.createGatewayURL(preferences.getString("user_id").get(), new Address.URL(uuid));
                    }
                })),
                preferences, cookiePersistor);
    }

    /**
     * Same flow as createGatewayServices, but the URL comes from deleteGatewayURL for gatewayId;
     * the pair again holds a FIMService and a pairing-mode event stream.
     */
    public static Observable<Pair<FIMService, Observable<EventData>>>
    deleteGatewayServices(final RxSharedPreferences preferences, CookiePersistor cookiePersistor, String gatewayId) {
        return getServiceAndEventStream(Services.homeControlServiceObservable(preferences)
                .compose(T.latest( (HomeControlService service) ->
                        service.deleteGatewayURL(preferences.getString("user_id").get(), gatewayId))),
                preferences, cookiePersistor);
    }

    /**
     * Sends data as an update for gatewayId under the stored user id and emits the server's
     * Status; unlike the create and delete variants it opens no FIM services and touches no
     * cookies.
     */
    public static Observable<Status> updateGatewayServices(final RxSharedPreferences preferences, String gatewayId, final HomeControl.UpdateData data) {
        return Services.homeControlServiceObservable(preferences)
                .compose(T.latest( (HomeControlService service) ->
                        service.updateHomeControl(preferences.getString("user_id").get(), gatewayId, data)));
    }

    /**
     * Event stream for the stored gateway, created once by standardEvents(preferences,
     * cookiePersistor) under lock and then handed to every later caller.
     */
    private static Observable<EventData> eventStream;

    /**
     * Subscribes directly on the given service for gatewayId, bypassing the shared builder and any
     * caching, so each call opens a separate subscription.
     */
    public static Observable<EventData> createStandardEvents(FIMEventService service, String gatewayId) {
        return standardEvents(service, gatewayId);
    }

    /**
     * The first call builds the stream from the builder-derived event service in non-pairing mode
     * and wraps it in share(); later calls ignore their arguments and return the cached stream.
     * share() keeps one upstream subscription while any subscriber stays attached.
     */
    public static Observable<EventData> standardEvents(final RxSharedPreferences preferences, CookiePersistor cookiePersistor) {
        synchronized(lock) {
            if(eventStream == null) {
                eventStream = standardEvents(fimEventService(preferences, cookiePersistor), false, preferences).share();
            }
            return eventStream;
        }
    }

    /**
     * Value type pushed on connectionMode: the mode plus the ServiceError handed to local(), which
     * is null for an external mode.
     */
    public static class ConnectionMode {
        public enum Mode {
            external,
            local;
        }
        public Mode mode = Mode.external;
        public Services.ServiceError error;

        /**
         * Private, so instances are made only through external() and local().
         */
        private ConnectionMode(Mode mode, Services.ServiceError error) {
            this.mode = mode;
            this.error = error;
        }

        public static ConnectionMode external() {
            return new ConnectionMode(Mode.external, null);
        }

        public static ConnectionMode local(Services.ServiceError error) {
            return new ConnectionMode(Mode.local, error);
        }

        @Override
        public String toString() {
            // Example: local mode with error e prints as "local: error-> " followed by e; external
            // mode prints null after the arrow.
            return mode + ": error-> " + error;
        }
    }

    /**
     * Lazily builds the single builder stream. One cookie cache and jar are made here and shared
     * by every Builder the chain emits. Per connection mode the chain follows the stored home
     * control id, resets cookies on an id change or refresh, looks up a missing id, fetches the
     * base URL (local or cloud) and maps it to a Builder; replay(1).refCount() gives late
     * subscribers the newest one. Once the stream exists, the arguments of later calls are
     * ignored.
     */
    @RxLogObservable
    private static Observable<Builder>
    builder(final RxSharedPreferences preferences,final  CookiePersistor cookiePersistor) {
        synchronized(lock) {
            if (builderObservable == null) {
                final SetCookieCache cookieCache = new SetCookieCache();
                final CookieJar cookieJar = new PersistentCookieJar(cookieCache, cookiePersistor);
                // switchMap: a mode change unsubscribes the chain for the old mode, cancelling any
                // URL fetch in flight, and starts a new chain that reads the current id again.
                builderObservable = connectionMode.switchMap((Observables.ConnectionMode cmode) -> {

                    // distinctUntilChanged drops repeated writes of the same id, so only a real id
                    // change or a refresh signal leads to new cookies.
                    return preferences.getString("home_control_id")
                            .asObservable()
                            .distinctUntilChanged()
                            .doOnNext((String hcid) -> {
                                C.logD("HC ID changed: " + hcid);
                            })
                            .compose(T.refresh(builderRefresher))
                            .doOnNext((String hcid) -> {
                                // Runs for every id that gets this far, including ones replayed by
                                // a refresh signal. Both the in-memory cache and the persisted
                                // cookies are emptied so the following URL request collects a new
                                // session; renewingSession stays true until the final map builds
                                // the Builder.
                                renewingSession = true;
                                cookieCache.clear();
                                cookiePersistor.clear();
                            })
                            .subscribeOn(App.computationScheduler)
                            .observeOn(App.ioScheduler)
                            // load home control-id if needed
                            .compose(T.latest((String homeControlId) -> {
                                // Cached values were removed. We need to fetch new cookies.

                                if (TextUtils.isEmpty(homeControlId)) {
                                    // With no stored id, the user's gateways are fetched and the
                                    // gatewayId of the HomeControl.Data that arrives is written to
                                    // the preference. The lookup itself emits null, which the
                                    // isEmpty filter drops; the write makes the preference
                                    // observable emit the new id, which runs the chain again and
                                    // fetches that gateway's URL.
                                    C.logD("No known home control id");
                                    return Services.homeControlServiceObservable(preferences)
                                            .compose(T.latest((HomeControlService service) -> {
                                                final String userID = preferences.getString("user_id").get();
                                                return service.getHomeControls(userID)
                                                        .compose(HomeControlService.Transformers.devices(userID, service))
                                                        .compose(T.deviceList())
                                                        .compose(T.firstOf())
                                                        .map((HomeControl.Data te) -> {
                                                            preferences.getString("home_control_id").set(te.gatewayId);
                                                            return null;
                                                        });
                                            }));
                                }
                                return Observable.just(homeControlId);
                            }))
                            .doOnNext((String hcid) -> {
                                C.logD("Current hc id: " + hcid);
                            })
                            .filter((String hcid) -> !TextUtils.isEmpty(hcid))
                            // fetch base url
                            .compose(T.latest( (String homeControlId) -> {
                                // Local mode asks LocalConnectionService for the gateway's local
                                // URL and tags it lmprm; external mode asks the cloud service for
                                // the full URL and tags it mprm. In both cases the URL response
                                // fills cookieJar and the base URL is saved under mprm_url before
                                // the Triplet is formed.
                                C.logD("Fetching new cookies");
                                if (cmode.mode == ConnectionMode.Mode.local) {
                                    return LocalConnectionService.getLocalUrl(preferences, homeControlId)
                                            .compose(HomeControlService.Transformers.urlCookie(cookieJar, App.ioScheduler))
                                            .doOnNext((String baseUrl) -> {
                                                // Starts the time check on its own io subscription;
                                                // its outcome neither delays nor fails this chain.
                                                syncTimeWithLocalGateway(baseUrl);
                                            })
                                            .map((String baseUrl) -> {
                                                preferences.getString("mprm_url").set(baseUrl);
                                                return new Triplet<>(baseUrl, homeControlId, Services.ServiceType.lmprm);
                                            });
                                }
                                else {
                                    return Services.homeControlServiceObservable(preferences)
                                            .compose(T.latest((HomeControlService service) -> {
                                                return service.getFullUrl(preferences.getString("user_id").get(), homeControlId)
                                                        .compose(HomeControlService.Transformers.urlCookie(cookieJar, App.ioScheduler))
                                                        .map((String baseUrl) -> {
                                                            C.logD("New cookies stored");
                                                            preferences.getString("mprm_url").set(baseUrl);
                                                            return new Triplet<>(baseUrl, homeControlId, Services.ServiceType.mprm);
                                                        });
                                            }));
                                }
                            }))
                            .compose(T.networkErrorsOrDCloudMissing())
                            .retryWhen((Observable<? extends Throwable> observable) -> {
                                // A failed URL lookup is retried only for HTTP 404, and not again
                                // when the same home control id fails twice in a row. Both stored
                                // preferences are deleted first, so the resubscribed chain reads
                                // an empty home control id and looks up the user's first gateway
                                // again. Any other error ends the retry and reaches the subscriber.
                                final String[] lastFailedId = {null};
                                // Example: id A fails with 404, so lastFailedId becomes A, both
                                // preferences are cleared and the chain resubscribes; if the
                                // lookup stores A again and it fails with 404 again, the ids match
                                // and the error goes to the subscriber. lastFailedId lives per
                                // retryWhen subscription, so a mode switch starts it fresh.
                                return observable.zipWith(Observable.range(0, Integer.MAX_VALUE), (Throwable throwable, Integer integer) -> throwable)
                                        .flatMap((Throwable throwable) -> {
                                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404
                                                    && !TextUtils.equals(preferences.getString("home_control_id").get(), lastFailedId[0])) {
                                                lastFailedId[0] = preferences.getString("home_control_id").get();
                                                preferences.getString("home_control_id").delete();
                                                preferences.getString("mprm_url").delete();
                                                return Observable.just(null);
                                            }
                                            else {
                                                return Observable.error(throwable);
                                            }
                                        });
                            });
                })
                .map((Triplet<String, String, Services.ServiceType> hcData) -> {
                    // The flag is cleared just before the Builder is made, so refreshServices can
                    // tell builders made after the cookie reset. The Builder uses the base URL
                    // (first) and service type (third) of the triplet plus the shared cookieJar;
                    // the id (second) is not used here.
                    renewingSession = false;
                    return new Builder(hcData.first, cookieJar, App.ioScheduler,
                            Services.createServiceInterceptors(Services.globalServiceErrorReceiver, hcData.third));
                })
                .replay(1)
                .refCount();
            }
            return builderObservable;
        }
    }

    private static void logNewBuilder(Builder builder) {
        C.logD("Creating a new builder");
    }

    /**
     * Runs a fire-and-forget clock check against the host of url on the io scheduler, in up to
     * three HTTP calls on port 22879: read status codes, read the gateway's current time, then PUT
     * the phone's time in GMT. Exceptions are caught inside and logged, and the Integer result is
     * discarded by the empty subscriber.
     */
    private static void syncTimeWithLocalGateway(String url) {

        // Build fields that are null become empty strings, so the User-Agent never contains the
        // text null.
        String buildDisplay = "";
        String manufacturer = "";
        String model = "";

        if ( Build.DISPLAY != null) {
            buildDisplay = Build.DISPLAY;
        }
        if ( Build.MANUFACTURER != null) {
            manufacturer = Build.MANUFACTURER;
        }
        if ( Build.MODEL != null) {
            model = Build.MODEL;
        }

        // Example: release 10, manufacturer X, model Y and display Z fill the slots as "Android
        // 10; X Y Build/Z".
        String userAgent = String.format("Home Control/%s (Linux; Android %s; %s %s Build/%s)",
                "1.9.7", Build.VERSION.RELEASE,
                manufacturer, model, buildDisplay);

        Observable.defer(() -> {

            URL gatewayURL;

            // Only the host of url is used; a URL that does not parse ends the check with 0 before
            // any request is sent.
            try {
                gatewayURL = new URL(url);
            }
            catch(Exception x) {
                return Observable.just(0);
            }

            final String deviceIP = gatewayURL.getHost();

            boolean intTimeSuccessfullySet = false;
            int respCode = 0;
            String respMessage = "";

            try {

                final OkHttpClient client = new OkHttpClient();
                // The %2A in the key is the percent-encoded form of an asterisk.
                String urltext = "http://" + deviceIP +":22879/?version=1&target=HomeControl&key=StatusCodes{%2A}.Status";
                Request request = new Request.Builder()
                        .url(urltext)
                        .get()
                        .addHeader("User-Agent", userAgent)
                        .addHeader("Accept", "*/*")
                        .addHeader("Cache-Control", "no-cache")
                        .addHeader("Host", deviceIP + ":22879")
                        .addHeader("Accept-Encoding", "gzip, deflate")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("cache-control", "no-cache")
                        .build();
                // execute() blocks; it runs on the io thread chosen by subscribeOn at the end of
                // this method.
                Response resp = client.newCall(request).execute();

                String result = resp.body().string();
                resp.close();

                JSONObject obj = new JSONObject(result);
                JSONObject tmpObj = obj.getJSONObject("result");
                JSONArray jsonArray = tmpObj.getJSONArray("Status");
                boolean isGWOnline = false;
                // Scans the status entries in order. A 101 found before any 201 sets isGWOnline
                // and ends the check without changing the time; a 201 first, or neither code, goes
                // on to the time read. Example: ["201", "101"] stops at 201 and continues to the
                // time read.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String item = jsonArray.getString(i);
                    if (item.equalsIgnoreCase("101")) {
                        isGWOnline = true;
                        break;
                    }
                    if (item.equalsIgnoreCase("201")) {
                        break;
                    }
                }

                if (isGWOnline) {

                    C.logD("GWTIME / Time on local gateway not set. Gateway is online.");
                    return Observable.just(1);
                }

                // Reached only when the scan above did not find 101 first.
                urltext = "http://" + deviceIP +":22879/?version=1&target=NTPClient&key=CurrentTime";
                request = new Request.Builder()
                        .url(urltext)
                        .get()
                        .addHeader("User-Agent", userAgent)
                        .addHeader("Accept", "*/*")
                        .addHeader("Cache-Control", "no-cache")
                        .addHeader("Host", deviceIP + ":22879")
                        .addHeader("Accept-Encoding", "gzip, deflate")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("cache-control", "no-cache")
                        .build();
                resp = client.newCall(request).execute();

                result = resp.body().string();
                resp.close();

                obj = new JSONObject(result);
                tmpObj = obj.getJSONObject("result");
                // The gateway's time string is parsed as yyyy-MM-dd HH:mm:ss in GMT and compared
                // with the phone clock.
                String currentTime = tmpObj.getString("CurrentTime");
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
                Date gmt = new Date();
                // Skipped when the string is null or at most one character; a ParseException also
                // falls through, and both cases go on to set the time.
                if (currentTime != null && currentTime.length() > 1) {
                    try {
                        Date d = dateFormat.parse(currentTime);
                        // Whole seconds, truncated toward zero: a gateway 9999 ms ahead gives 9,
                        // under 10, so nothing is sent; one 12 s behind gives -12, absolute value
                        // 12, so the time is set.
                        long delta = (d.getTime()-gmt.getTime())/1000L;

                        if (Math.abs(delta) < 10L) {
                            C.logD("GWTIME / Time on local gateway was within 10 seconds GMT");
                            return Observable.just(1);
                        }
                    } catch (ParseException x) {}
                }

                // The phone's current time, in the same GMT format, goes out as the value query
                // parameter of a PUT with an empty body.
                String gmtString = dateFormat.format(gmt);

                HttpUrl httpUrl = new HttpUrl.Builder()
                        .scheme("http")
                        .host(deviceIP)
                        .port(22879)
                        .addQueryParameter("version", "1")
                        .addQueryParameter("type", "sync")
                        .addQueryParameter("target", "NTPClient")
                        .addQueryParameter("key", "SetTime")
                        .addQueryParameter("value", gmtString)
                        .build();

                RequestBody body = RequestBody.create(null, "");
                Request request_putTime = new Request.Builder()
                        .url(httpUrl)
                        .put(body)
                        .addHeader("Host", deviceIP + ":22879")
                        .addHeader("User-Agent", userAgent)
                        .addHeader("Accept", "*/*")
                        .addHeader("Content-Length", "" + httpUrl.query().length())
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .build();


                resp = client.newCall(request_putTime).execute();

                if (resp != null) {
                    respMessage = resp.message();
                }
                // Success is judged by the response message text OK, ignoring case, not by the
                // numeric code; only then does respCode become 1.
                if (respMessage != null && respMessage.equalsIgnoreCase("OK")) {
                    respCode = 1;
                    intTimeSuccessfullySet = true;
                }

                if (intTimeSuccessfullySet) {
                    C.logD("GWTIME / Time on local gateway successfully set to GMT: " + gmtString);
                }
                else {
                    C.logD("GWTIME / Gateway answered with response >" + respMessage + "< and code >" + (resp != null ? resp.code() : "") + "< to time setting");
                }

                resp.close();

            } catch (Exception x) {
                // Network, JSON or other failures end up here; the result is respCode as far as it
                // got, 0 unless the PUT already succeeded.
                C.logE(x, "GWTIME / Time on local gateway could not be set");
                return Observable.just(respCode);
            }

            return Observable.just(respCode);

        }).subscribeOn(Schedulers.io()).subscribe((Integer returnValue) -> {}, new ErrorLogger("sync time with local gateway"));
    }


    /**
     * Reloads the user's gateways together with their addresses on first subscription, on every
     * trigger emission and on each new REST service. The user id is read once, when this method is
     * called, not on each reload.
     */
    public static Observable<List<Gateway>> gateways(final RxSharedPreferences preferences, Observable<Void> trigger) {

        final String userId = preferences.getString("user_id").get();

        User.Uuid uuid = new User.Uuid();
        uuid.uuid = userId;

        return
                Observable.combineLatest(
                        Services.homeControlServiceObservable(preferences), trigger.startWith((Void)null),
                        (HomeControlService service, Void aVoid) -> service)
                    .compose(T.latest((HomeControlService service) -> {
                        // share() makes the gateway request run once even though both the zip and
                        // the address lookup subscribe to it.
                        Observable<List<HomeControl.Data>> gateways = service.getHomeControls(userId)
                                .compose(HomeControlService.Transformers.devices(userId, service))
                                .share();

                        return gateways.zipWith(gateways
                                .compose(HomeControlService.Transformers.deviceAddresses(service, just(uuid)))
                            , (List<HomeControl.Data> gatewayData, List<Address.Data> addresses) -> {
                                C.logD("Generating a list of home control devices and their addresses");

                                List<Gateway> accu = new ArrayList<>();
                                // Pairs by index, so gateway i gets address i; the address list
                                // must match gatewayData in size and order.
                                for (int i = 0; i <gatewayData.size(); i++) {
                                    HomeControl.Data data = gatewayData.get(i);
                                    Address.Data address = addresses.get(i);
                                    accu.add(new Gateway(data, address));
                                }
                                return accu;
                            });
                    }))
                .compose(T.networkErrorsOrDCloudMissing());
    }

    /**
     * Emits the Grouping loaded for each FIMService; null results, passed on when the session has
     * expired, are dropped, and replay(1).refCount() shares the last group with late subscribers.
     */
    public static Observable<Grouping> primaryGroup(Observable<FIMService> fimServiceObservable) {
        return fimServiceObservable
                .compose(T.latest((FIMService service) -> {
                    return Grouping.Factory.all(service)
                            .compose(T.firstOf())
                            .compose(T.onExpiredSessionRetryAndReturn(null));
                }))
                .filter((Grouping pg) -> pg != null)
                .replay(1)
                .refCount();
    }

    /**
     * Loads the general settings for the fixed uids each time a FIMService arrives.
     */
    public static Observable<GeneralDeviceSettings> primaryDeviceSettings(Observable<FIMService> fimServiceObservable, final String[] uids) {
        return fimServiceObservable
                .compose(T.latest((FIMService service) -> {
                    return GeneralDeviceSettings.Factory.list(uids, service)
                            .compose(T.firstOf());
                }));
    }

    /**
     * Loads the gateway item each time a FIMService arrives.
     */
    public static Observable<CyrazoGateway> cyrazoGatewayObs(Observable<FIMService> fimServiceObservable) {
        return fimServiceObservable
                .compose(T.latest((FIMService service) -> {
                    return CyrazoGateway.Factory.all(service)
                            .compose(T.firstOf());
                }));
    }

    /**
     * Waits for the widget's first non-empty setting uid array, taken from its current value or a
     * later change, for at most 15 s; on timeout or error the list stays empty and
     * Optional.empty() is emitted. Otherwise the settings for those uids are loaded and the first
     * is emitted, or empty when none come back.
     */
    public static Observable<Optional<GeneralDeviceSettings>> primaryDeviceSettings(Observable<FIMService> fimServiceObservable, Observable<EventData> fimEvents, BaseWidget bw) {

        final Observable<List<String>> uidObs =
                bw.observeSettingUIDs(fimEvents)
                        .map((PropChange<String[]> changes) -> changes.current)
                        .startWith(bw.getSettingUIDs())
                        .map(s -> Arrays.asList(s))
                        .filter(uids -> uids.size() > 0)
                        .take(1)
                        .timeout(15, TimeUnit.SECONDS)
                        .onErrorReturn(ex -> {
                            return new ArrayList<String>();
                        });

        return fimServiceObservable
                .compose(T.latest((FIMService service) -> {
                    return uidObs
                            .map((List<String> uids) -> uids.toArray(new String[uids.size()]))
                            .switchMap((String[] uids) -> {
                                if(uids.length > 0) {
                                    return GeneralDeviceSettings.Factory.list(uids, service).map((List<GeneralDeviceSettings> gds) -> {
                                        return Stream.of(gds).findFirst();
                                    });
                                } else {
                                    return Observable.just(Optional.empty());
                                }
                            });
                }));
    }

    /**
     * Uses the app's string resource as the label of the unassigned entry.
     */
    public static Observable<Pair<List<NamedInfoLocation>, String[]>> addressList(RxSharedPreferences preferences) {
        return addressList(preferences, App.get().getString(R.string.home_control_no_address));
    }

    public static Observable<Pair<List<NamedInfoLocation>, String[]>> addressList(RxSharedPreferences preferences, String notAssignedText) {

        // Fetch list of available addresses and create an
        // 'unassigned' entry afterwards

        return  Services.addressServiceObservable(preferences)
                .compose(T.latest( (AddressService service) -> {
                    return service.getAddresses(preferences.getString("user_id").get())
                            .map((LocationItems addresses) -> {
                                // Sorted by name ignoring case before null is appended, so the
                                // unassigned entry always closes the list. Example: Office, attic
                                // becomes attic, Office, null.
                                Collections.sort(addresses.items, (NamedInfoLocation lhs, NamedInfoLocation rhs) -> lhs.name.compareToIgnoreCase(rhs.name));
                                addresses.items.add(null);
                                return addresses.items;
                            })
                            .map((List<NamedInfoLocation> addresses) -> {
                                // Labels line up with addresses index for index, so a picked
                                // position maps straight back to its NamedInfoLocation, where null
                                // means unassigned.
                                List<String> labels = new ArrayList<>(addresses.size());
                                for(NamedInfoLocation address : addresses) {
                                    if(address == null) {
                                        labels.add(notAssignedText);
                                    } else {
                                        labels.add(address.name);
                                    }
                                }
                                return new Pair<>(addresses, labels.toArray(new String[labels.size()]));
                            });
                }))
                .observeOn(AndroidSchedulers.mainThread());

    }

    // Computes differences between current and next dashboard's tab uuid list and obtains
    // objects representing the additions. Performs a scan where each "visible dom" is
    // merged onto the previous one.

    public static Observable<List<DashboardTab>> dashboardTabs(final FIMService service, Observable<EventData> fimEvents, Dashboard dashboard) {

        // Get the current list of visible dashboard tabs. An empty list is used
        // in case of error.

        final Observable<String[]> currentObs =
                dashboard.observeTabUIDs(fimEvents)
                        .map((PropChange<String[]> changes) -> {
                            return changes.current;
                        })
                        .startWith(dashboard.getTabUIDs())
                        .startWith(new String[]{})
                        .onErrorReturn((Throwable x) -> {
                            return new String[]{};
                        });

        // Compute differences between current and next list of dashboard uuids

        final Observable<Pair<List<String>, List<String>>> deltaObs =
                Observable.zip(currentObs, currentObs.skip(1), (String[] cur, String[] next) -> {

                            // Example: cur [a, b] and next [b, c] give add [c] and del [a]. The
                            // first pair is the empty seed against the initial tab uids, so every
                            // initial tab counts as added.
                            List<String> listCur = Arrays.asList(cur);
                            List<String> listNext = Arrays.asList(next);

                    List<String> add = new ArrayList<>(listNext);
                    List<String> del = new ArrayList<>(listCur);
                    add.removeAll(listCur);
                    del.removeAll(listNext);
                    return Pair.create(add, del);
                        });

        return deltaObs
                .switchMap((Pair<List<String>, List<String>> pair) -> {

                    final List<String> toBeAdded = pair.first;
                    final List<String> toBeRemoved = pair.second;

                    // Nothing to load: the removals are passed on at once with an empty added
                    // list.
                    if (toBeAdded.size() == 0) {
                        return just(Pair.<List<DashboardTab>, List<String>>create(new ArrayList<>(), toBeRemoved));
                    }

                    // switchMap cancels a tab load still running when the next delta arrives. A
                    // failed load becomes an empty pair, so that step neither adds nor removes
                    // tabs.
                    return DashboardTab.Factory.list(toBeAdded.toArray(new String[]{}), service)
                            .map((List<DashboardTab> pages) -> {
                                return Pair.create(pages, toBeRemoved);
                            })
                            .onErrorReturn((Throwable throwable) -> Pair.create(new ArrayList<>(), new ArrayList<String>()));
                })

                // The code below scans through a sequence of events. Each event carries the following
                // parts of a dashboard:
                // + Added pages
                // + Deleted pages (by pageId)
                // Then, from visible, it removes deleted pages and finally extends the resulting list.

                .scan(new ArrayList<DashboardTab>(), (List<DashboardTab> visible, Pair<List<DashboardTab>, List<String>> next) -> {

                    List<DashboardTab> added = next.first;
                    List<String> deletedIds = next.second;

                    // Builds a new list instead of editing visible, leaving earlier emissions
                    // untouched; added tabs go to the end, in the order they loaded.
                    List<DashboardTab> newVisible = Stream.of(visible).filter((DashboardTab page) -> !deletedIds.contains(page.uid)).collect(Collectors.toList());

                    newVisible.addAll(added);

                    return newVisible;
                })

                // Skip the initial empty list which is used merely to initialise the reduction
                .skip(1);
    }

    /**
     * Re-emits whenever the widget groups or the tab's widget list change. Only groups whose
     * widget uid is on the tab are kept. Scenes and notifications keep the widget groups that
     * widgetGroups mapped over all widgets; they are shared with every other screen.
     */
    public static Observable<List<CommonWidget<? extends Widget>>> tabWidgets(DashboardTab tab, Observable<WidgetGroups> widgetGroupsObs, Observable<EventData> fimEvents) {
        return Observable.combineLatest(widgetGroupsObs,
                tab.observeWidgets(fimEvents)
                        .map((PropChange<DashboardWidgetData[]> changes) -> changes.current)
                        .startWith(tab.getWidgets()),
                (WidgetGroups groups, DashboardWidgetData[] widgetData) -> {
                    // Collects the uids from this emission's widget data to filter the groups by.
                    List<String> widgetUids = new ArrayList<>();
                    for (DashboardWidgetData data : widgetData) {
                        widgetUids.add(data.widgetUID);
                    }
                    return groups.filterByWidgetUID(widgetUids);
                })
                .map(WidgetGroups::toList)
                .map(widgets -> {
                    // Indexes widgets by uid; a later widget with the same uid replaces an earlier
                    // one.
                    Map<String, CommonWidget<? extends Widget>> widgetsByUid = new HashMap<>();
                    for (CommonWidget<? extends Widget> widget : widgets) {
                        widgetsByUid.put(widget.uid, widget);
                    }
                    return widgetsByUid;
                })
                .map(widgetsByUid -> {
                    // Keep the order of the widgets on the tab
                    List<CommonWidget<? extends Widget>> ordered = new ArrayList<>();
                    // The order comes from tab.getWidgets(); uids on the tab that have no matching
                    // widget are skipped.
                    for (DashboardWidgetData data : tab.getWidgets()) {
                        if (widgetsByUid.containsKey(data.widgetUID)) {
                            ordered.add(widgetsByUid.get(data.widgetUID));
                        }
                    }
                    return ordered;
                });
    }

    private static void logEventStreamSubscribed() {
        C.logD("Event stream subscribed to");
    }

    private static void logEvent(EventData event) {
        C.logD("Event " + new Gson().toJson(event) );
    }

    private static void logEventStreamUnsubscribed() {
        C.logD("Event stream unsubscribed from");
    }

    /**
     * Same pattern as fimService, building a FIMEventService from each builder with its own
     * replayed stream.
     */
    private static Observable<FIMEventService> fimEventService(final RxSharedPreferences preferences, CookiePersistor cookiePersistor) {
        return builder(preferences, cookiePersistor)
                .map((Builder builder) -> builder.build(FIMEventService.class))
                .replay(1)
                .refCount();
    }

    private static void logFEventBuilderSubscribed() {
        C.logD("fEvent builder subscribed to");
    }

    private static void logFEventBuilderUnsubscribed() {
        C.logD("fEvent builder unsubscribed from");
    }

    /**
     * Subscribes each event service to property-changed and unregistered events, filtered by
     * gateway. In pairing mode the stored id is ignored, so only events without a GW_ID pass;
     * otherwise events of the stored gateway or without GW_ID pass. Example: stored id g1 gives
     * (|(GW_ID=g1)(!(GW_ID=*))).
     */
    private static Observable<EventData> standardEvents(Observable<FIMEventService> fimEventServiceObservable, boolean pairing, RxSharedPreferences preferences) {
        return fimEventServiceObservable
                .compose(T.latest((FIMEventService fs) -> {
                        String gwId = null;
                        if (!pairing) {
                            // The id is read when the lambda runs for an event service, not when
                            // this method is called.
                            gwId = preferences.getString("home_control_id").get();
                        }
                        String filter = gwId == null ? "(!(GW_ID=*))" : "(|(GW_ID=" + gwId + ")(!(GW_ID=*)))";
                        C.logD("New event service with filter: " + filter);
                        Observable<EventData> observable = fs.subscribe(filter,
                                "com/prosyst/mbs/services/fim/FunctionalItemEvent/PROPERTY_CHANGED",
                                "com/prosyst/mbs/services/fim/FunctionalItemEvent/UNREGISTERED");
                        if (pairing) {
                            return observable;
                        }
                        else {
                            return observable
                                    .compose(T.onExpiredSessionRetryAndReturn(new EventData("", "", new Date().getTime(),
                                            new String[0], new String[]{}, "", JsonNull.INSTANCE, JsonNull.INSTANCE, "")));
                        }
                }))
                .compose(T.networkErrors())
                .replay(1)
                .refCount();
    }

    /**
     * Same filter as the preference-based variant but for an explicit gwId, on a given service and
     * without caching; a null gwId matches only events without GW_ID.
     */
    private static Observable<EventData> standardEvents(FIMEventService fs, String gwId) {
        String filter = gwId == null ? "(!(GW_ID=*))" : "(|(GW_ID=" + gwId + ")(!(GW_ID=*)))";
        return fs.subscribe(filter,
                "com/prosyst/mbs/services/fim/FunctionalItemEvent/PROPERTY_CHANGED",
                "com/prosyst/mbs/services/fim/FunctionalItemEvent/UNREGISTERED")
                .compose(T.onExpiredSessionRetryAndReturn(new EventData("", "", new Date().getTime(),
                        new String[0], new String[]{}, "", JsonNull.INSTANCE, JsonNull.INSTANCE, "")))
                .compose(T.networkErrors());
    }

    /**
     * Clears the persisted cookies as soon as it is called, not on subscription, and makes a cache
     * and jar separate from the shared builder's. The URL response fills this jar, and one Builder
     * yields both the FIMService and a pairing-mode event stream; results are delivered on the
     * Android main thread.
     */
    private static Observable<Pair<FIMService, Observable<EventData>>>
    getServiceAndEventStream(Observable<HomeControl.Url> getUrlObservable, RxSharedPreferences preferences, CookiePersistor cookiePersistor) {

        // Clean cookies for new builder
        cookiePersistor.clear();
        final SetCookieCache cookieCache = new SetCookieCache();
        final CookieJar cookieJar = new PersistentCookieJar(cookieCache, cookiePersistor);

        return getUrlObservable
                .compose(HomeControlService.Transformers.urlCookie(cookieJar, App.ioScheduler))
                .map((String url) -> new Builder(url, cookieJar))
                .map((Builder builder) -> new Pair<>(builder.build(FIMService.class),
                        standardEvents(just(builder.build(FIMEventService.class)), true, preferences)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Overload that passes a null debug label.
     */
    private static <P extends Page, W extends Widget> Observable<List<CommonWidget<W>>> widgetsFor(FIMService service, Observable<EventData> eventStream,
                                                                final Observable<List<P>> pageSource, final Class<W> clz, final boolean widgetElements) {
        return widgetsFor(service, eventStream, pageSource, clz, widgetElements, null);
    }

    /**
     * Follows the page that pageSource yields and keeps one widget observer per device uid listed
     * on it. The initial uids load in one batch; each later uid list change drops observers for
     * uids that left and loads all newcomers in one batch. The map's values are combined into a
     * list of type clz. An error reaching the end becomes an empty list.
     */
    private static <P extends Page, W extends Widget> Observable<List<CommonWidget<W>>> widgetsFor(FIMService service, Observable<EventData> eventStream,
                                                                final Observable<List<P>> pageSource, final Class<W> clz, final boolean widgetElements, String debug) {

        return pageSource
                .compose(T.firstOf())
                .switchMap((Page page) -> {

                    // The uids come from DeviceUIDs.get(page) at the moment the page arrives.
                    final List<String> currentInitial = new ArrayList<>();
                    Collections.addAll(currentInitial, DeviceUIDs.get(page));

                    // Process the page list to spawn widget observer's for all devices
                    // so that they can be listed as initial values if their observer's
                    // are not yet completely started when creating the visible map.

                    final Observable<List<CommonWidget<W>>> initialWidgetListObs =
                            uidMapper(service, eventStream, currentInitial.toArray(new String[currentInitial.size()]), clz, widgetElements)
                                    .replay(1)
                                    .refCount();

                    // LinkedHashMap keeps page order in the combined list. Each value picks one
                    // uid out of the shared batch, matching case-insensitively, and is empty when
                    // the batch lacks that uid.
                    final Map<String, Observable<Optional<CommonWidget<W>>>> initialMap = new LinkedHashMap<>();

                    for (int i = 0; i < currentInitial.size(); i++) {

                        final String uid = currentInitial.get(i);


                        initialMap.put(uid, initialWidgetListObs
                                .map((List<CommonWidget<W>> widgets) -> {
                                    return Stream.of(widgets)
                                            .filter((CommonWidget<W> cw) -> {
                                                return cw.uid.equalsIgnoreCase(uid);
                                            })
                                            .findFirst();
                                }));
                    }

                    // scan edits and re-emits the same map; because the seed is emitted first, the
                    // initial widgets are observed before any change arrives. Example: map [a, b]
                    // and change [b, c] removes a, keeps b's observer and loads only c.
                    return DeviceUIDs.observe(page, eventStream)
                        .scan(initialMap, (Map<String, Observable<Optional<CommonWidget<W>>>> currentMap, PropChange<String[]> changes) -> {

                            C.logD("Current map size: " + currentMap.size());

                            // Lookup set of current
                            final Set<String> currentUids = new HashSet<>();
                            for (String s : changes.current) {
                                currentUids.add(s);
                            }

                            // Remove unnecessary observers
                            Iterator<String> it = currentMap.keySet().iterator();
                            while (it.hasNext()) {
                                String s = it.next();
                                if (!currentUids.contains(s)) {
                                    it.remove();
                                }
                            }

                            // Create a list of necessary observers
                            final List<String> missingUids = new ArrayList<>();
                            for (String uid : changes.current) {
                                if (!currentMap.containsKey(uid)) {
                                    missingUids.add(uid);
                                }
                            }

                            // One batch request for all missing uids; with none missing, uidMapper
                            // returns an empty list without a request.
                            final Observable<List<CommonWidget<W>>> missingWidgetListObs =
                                    uidMapper(service, eventStream, missingUids.toArray(new String[missingUids.size()]), clz, widgetElements)
                                            .replay(1)
                                            .refCount();

                            // Create a map of necessary new observers for each missing widget
                            Action2<Integer, String> miss = (k, uid) -> {
                                currentMap.put(uid, missingWidgetListObs.map((List<CommonWidget<W>> widgets) -> Stream.of(widgets)
                                        .filter((CommonWidget<W> cw) -> cw.uid.equalsIgnoreCase(uid))
                                        .findFirst()));
                            };

                            for (int i = 0; i < missingUids.size(); i++) {
                                miss.call(i, missingUids.get(i));
                            }

                            // Return
                            return currentMap;
                        })

                        // observe widgets declared on page
                        .switchMap((Map<String, Observable<Optional<CommonWidget<W>>>> uidsToWidgets) -> {

                            // An empty map emits an empty list directly instead of combining zero
                            // sources.
                            if (uidsToWidgets.size() == 0) {
                                return just(Collections.<CommonWidget<W>>emptyList());
                            }

                            Observable<List<CommonWidget<W>>> widgets = Util.combineLatest(new ArrayList<>(uidsToWidgets.values()),
                                    args -> {
                                        List<CommonWidget<W>> accu = new ArrayList<>();
                                        for (Optional<CommonWidget<W>> oCW : args) {
                                            // Absent optionals and widgets not of type clz are
                                            // left out.
                                            if (oCW.isPresent() && oCW.get() instanceof CommonWidget && clz.isAssignableFrom(oCW.get().widget.getClass())) {
                                                accu.add(oCW.get());
                                            }
                                        }
                                        return accu;
                                    });

                            return widgets;
                        });
                })
                // If some error happened while loading the list of page uids
                // or widgets then return an empty list as a fallback value
                .onErrorReturn(ex -> {
                    return new ArrayList<>();
                });
    }

    /**
     * Loads the widgets for uids and emits a list that refreshes when any widget's properties
     * change. With widgetElements set, it also loads and watches the widgets' elements and
     * attaches them; otherwise each CommonWidget gets an empty element list. Only widgets of type
     * clz are wrapped, each with the local flag read from connectionMode.
     */
    private static <W extends Widget> Observable<List<CommonWidget<W>>>
    uidMapper(FIMService service, Observable<EventData> eventStream, String[] uids, Class<W> clz, boolean widgetElements) {

        // No uids, no request: an empty list is emitted at once.
        if (uids.length == 0) {
            return Observable.just(Collections.<CommonWidget<W>>emptyList());
        }

        // A failed list request becomes an empty list. share() lets the element branch and the
        // final combine use one widget subscription.
        Observable<List<Widget>> widgetListObs = ElementLists.listWidgets(service, App.computationScheduler, uids)
                .onErrorReturn((Throwable ex) -> {
                    return Collections.emptyList();
                })
                .switchMap((List<Widget> widgets) -> {

                    final List<Observable<Widget>> or = new ArrayList<>();
                    for(final Widget w : widgets) {
                        // startWith(w) makes each source emit at once, so combineLatest produces a
                        // first list without waiting for a change; later property changes re-emit
                        // the same, updated widget object.
                        final Observable<Widget> updates = w.observe(eventStream)
                                .map((String property) -> {
                                    C.logD("Widget '%s' property '%s' updated", w.getItemName(), property);
                                    return w;
                                })
                                .startWith(w);
                        or.add(updates);
                    }
                    return Observable.combineLatest(or, (Object[] x) -> {
                        List<Widget> accu = new ArrayList<>(x.length);
                        for(Object i : x) {
                            if(i instanceof Widget) {
                                accu.add((Widget)i);
                            }
                        }
                        return accu;
                    });
                }).share();

        if (widgetElements) {

            // Gathers the element uids of all visible widgets into a set, so an element used by
            // two widgets is requested once.
            final Observable<List<WidgetElement>> watcherObs = widgetListObs.switchMap((List<Widget> visible) -> {
                        final Set<String> elementIds = new HashSet<>();
                        for (Widget widget : visible) {
                            elementIds.addAll(Arrays.asList(widget.getElementUIDs()));
                        }
                        if(elementIds.size() == 0) {
                            return Observable.just(Collections.<WidgetElement>emptyList());
                        } else {
                            return ElementLists.listWidgetElements(service, App.computationScheduler, elementIds.toArray(new String[elementIds.size()]));
                        }
                    }).onErrorReturn((Throwable throwable) -> Collections.<WidgetElement>emptyList())
                    .switchMap((List<WidgetElement> elements) -> {
                        List<Observable<WidgetElement>> widgetElementObservables = new ArrayList<>();
                        if(elements.size() == 0) {
                            return Observable.just(Collections.<WidgetElement>emptyList());
                        } else {
                            for(WidgetElement element : elements) {
                                if(element instanceof EventableFI) {
                                    // Eventable elements re-emit on property changes; other
                                    // elements emit once.
                                    widgetElementObservables.add(((EventableFI) element)
                                            .observe(eventStream)
                                            .map(property -> {
                                                C.logD("Widget element '%s' property '%s' updated", element.uid, property);
                                                return element;
                                            })
                                            .startWith(element));
                                } else {
                                    widgetElementObservables.add(just(element));
                                }
                            }
                            return Observable.combineLatest(widgetElementObservables, (Object[] x) -> {
                                List<WidgetElement> accu = new ArrayList<>(x.length);
                                for(Object i : x) {
                                    if(i instanceof WidgetElement) {
                                        accu.add((WidgetElement) i);
                                    }
                                }
                                // debounce folds element updates arriving within 100 ms of each
                                // other into one list.
                                return accu;
                            }).debounce(100, TimeUnit.MILLISECONDS);
                        }
                    });

            // Combine widgets and elements

            return Observable.combineLatest(widgetListObs, watcherObs, (List<Widget> widgets, List<WidgetElement> watchers) -> {

                // Create accumulator for widgets combined with their elements
                List<CommonWidget<W>> accu = new ArrayList<>(widgets.size());

                // Create a map of elements by uid
                Map<String, WidgetElement> updateMap = new HashMap<>();
                // Indexes elements by uid; widgets sharing an element receive the same object.
                for(WidgetElement watcher : watchers) {
                    updateMap.put(watcher.uid, watcher);
                }

                // For each widget collect its elements
                for(Widget widget : widgets) {

                    // Create an entry for each observed element
                    List<WidgetElement> features = new ArrayList<>(widget.getElementUIDs().length);

                    // One entry per element uid in the widget's order; a uid without a loaded
                    // element adds null, keeping positions aligned with getElementUIDs.
                    for(String elementId : widget.getElementUIDs()) {
                        features.add(updateMap.get(elementId));
                    }

                    // If the widget type matches then add it to the result list
                    if (clz.isAssignableFrom(widget.getClass())) {
                        // Read on each emission, so the flag follows the mode current when the
                        // list is rebuilt.
                        final boolean local = Observables.connectionMode.getValue().mode == ConnectionMode.Mode.local;
                        accu.add(new CommonWidget<W>(local, (W) widget, features));
                    }
                }

                // Return the result
                return accu;
            });
        }
        else {
            return widgetListObs.map((List<Widget> widgets) -> {
                List<CommonWidget<W>> accu = new ArrayList<>(widgets.size());
                for(Widget widget : widgets) {
                    if (clz.isAssignableFrom(widget.getClass())) {
                        accu.add(new CommonWidget<>(Observables.connectionMode.getValue().mode == ConnectionMode.Mode.local, (W) widget, new ArrayList<>()));
                    }
                }
                return accu;
            });
        }
    }

    /**
     * Combines the seven widget families into one WidgetGroups, re-emitting when any of them
     * changes once all have emitted. Each flag bit turns on element loading for its family;
     * special widgets get elements only when all six bits are set. Example: 8 | 32 = 40 loads
     * elements for scenes and rules only. devices is replayed so the groups family reuses the same
     * device subscription.
     */
    private static Observable<WidgetGroups> widgetGroups(FIMService service, Observable<EventData> eventStream, int accentuation) {

        Observable<List<Device>> devices = Observables.devices(service, eventStream, (accentuation & ACCENT_DEVICES) == ACCENT_DEVICES).replay(1).refCount();

        return Observable.combineLatest(
                devices,
                Observables.groups(service, eventStream, devices, (accentuation & ACCENT_SMART_GROUPS) == ACCENT_SMART_GROUPS),
                Observables.schedules(service, eventStream, (accentuation & ACCENT_SCHEDULES) == ACCENT_SCHEDULES),
                Observables.scenes(service, eventStream, (accentuation & ACCENT_SCENES) == ACCENT_SCENES),
                Observables.notifications(service, eventStream, (accentuation & ACCENT_NOTIFICATIONS) == ACCENT_NOTIFICATIONS),
                Observables.rules(service, eventStream, (accentuation & ACCENT_RULES) == ACCENT_RULES),
                Observables.special(service, eventStream, accentuation == ACCENT_ALL),
                WidgetGroups::new);
    }

    /**
     * Bit flags for the accentuation argument; ACCENT_ALL is 63, with all six bits set.
     */
    private static final int ACCENT_NONE = 0;
    private static final int ACCENT_DEVICES = 1;
    private static final int ACCENT_SMART_GROUPS = 1 << 1;
    private static final int ACCENT_SCHEDULES = 1 << 2;
    private static final int ACCENT_SCENES = 1 << 3;
    private static final int ACCENT_NOTIFICATIONS = 1 << 4;
    private static final int ACCENT_RULES = 1 << 5;
    private static final int ACCENT_ALL = ACCENT_DEVICES | ACCENT_SMART_GROUPS | ACCENT_SCHEDULES | ACCENT_SCENES | ACCENT_NOTIFICATIONS | ACCENT_RULES;

    /**
     * With no class, emits the full groups with element loading for every family. With a class, it
     * first emits one WidgetGroups holding only the matching family, then the full groups; both
     * pass through SceneMapper and NotificationMapper. The checks run in the order Device, Group,
     * Schedule, Scene, Notification, Rule, and the first one that passes wins; if none passes, the
     * lookahead is empty.
     */
    public static Observable<WidgetGroups> widgetGroups(FIMService service, Observable<EventData> eventStream,  final Class<? extends CommonWidget> accentuation) {

        if(accentuation == null) {
            return widgetGroups(service, eventStream, ACCENT_ALL)
                    .map(new Observables.SceneMapper())
                    .map((new Observables.NotificationMapper()));
        } else {

            Observable<WidgetGroups> lookahead = Observable.empty();

            if (accentuation.isAssignableFrom(Device.class)) {
                lookahead = devices(service, eventStream, true)
                        .map((List<Device> devices) -> {
                            return new WidgetGroups(devices, Collections.<Group>emptyList(), Collections.<Schedule>emptyList(), Collections.<Scene>emptyList(), Collections.<Notification>emptyList(), Collections.<Rule>emptyList(), Collections.<CommonWidget<? extends Widget>>emptyList());
                        });
            } else if (accentuation.isAssignableFrom(Group.class)) {
                // Groups need devices to resolve their members; these devices are loaded without
                // elements.
                lookahead = groups(service, eventStream, devices(service, eventStream, false), true)
                        .map((List<Group> groups) -> {
                            return new WidgetGroups(Collections.<Device>emptyList(), groups, Collections.<Schedule>emptyList(), Collections.<Scene>emptyList(), Collections.<Notification>emptyList(), Collections.<Rule>emptyList(), Collections.<CommonWidget<? extends Widget>>emptyList());
                        });
            } else if (accentuation.isAssignableFrom(Schedule.class)) {
                lookahead = schedules(service, eventStream, true)
                        .map((List<Schedule> schedules) -> {
                            return new WidgetGroups(Collections.<Device>emptyList(), Collections.<Group>emptyList(), schedules, Collections.<Scene>emptyList(), Collections.<Notification>emptyList(), Collections.<Rule>emptyList(), Collections.<CommonWidget<? extends Widget>>emptyList());
                        });
            } else if (accentuation.isAssignableFrom(Scene.class)) {
                lookahead = scenes(service, eventStream, true)
                        .map((List<Scene> scenes) -> {
                            return new WidgetGroups(Collections.<Device>emptyList(), Collections.<Group>emptyList(), Collections.<Schedule>emptyList(), scenes, Collections.<Notification>emptyList(), Collections.<Rule>emptyList(), Collections.<CommonWidget<? extends Widget>>emptyList());
                        });
            } else if (accentuation.isAssignableFrom(Notification.class)) {
                lookahead = notifications(service, eventStream, true)
                        .map((List<Notification> notifications) -> {
                            return new WidgetGroups(Collections.<Device>emptyList(), Collections.<Group>emptyList(), Collections.<Schedule>emptyList(), Collections.<Scene>emptyList(), notifications, Collections.<Rule>emptyList(), Collections.<CommonWidget<? extends Widget>>emptyList());
                        });
            } else if (accentuation.isAssignableFrom(Rule.class)) {
                lookahead = rules(service, eventStream, true)
                        .map((List<Rule> rules) -> {
                            return new WidgetGroups(Collections.<Device>emptyList(), Collections.<Group>emptyList(), Collections.<Schedule>emptyList(), Collections.<Scene>emptyList(), Collections.<Notification>emptyList(), rules, Collections.<CommonWidget<? extends Widget>>emptyList());
                        });
            }

            // take(1) keeps only the first single-family emission. concatWith subscribes to the
            // full stream only after that, so the family's data is requested again there.
            return lookahead.take(1)
                    .concatWith(widgetGroups(service, eventStream, ACCENT_ALL))
                    .map(new Observables.SceneMapper())
                    .map((new Observables.NotificationMapper()));
        }
    }

    /**
     * Edits each notification in the groups it receives and returns the same object. A
     * notification without elements gets WidgetGroups.empty(); otherwise each low-battery or
     * device-offline element sets its groups to those filtered by the widget uids in its message
     * data, and a null uid array gives an empty filter list. With several such elements the last
     * one wins; other element types leave the field as it was.
     */
    private static class NotificationMapper implements Func1<WidgetGroups, WidgetGroups> {

        @Override
        public WidgetGroups call(WidgetGroups widgetGroups) {
            List<Notification> notifications = widgetGroups.notifications;
            for(Notification notification : notifications.toArray(new Notification[0])) {

                if(notification.elements.isEmpty()) {
                    notification.widgetGroups = WidgetGroups.empty();
                }
                else {
                    for (WidgetElement elem : notification.elements) {
                        if (elem instanceof LowBattSystemMessageFI) {
                            LowBattMessageData msgData = ((LowBattSystemMessageFI) elem).getMsgData();
                            List<String> uids = new ArrayList<>();
                            if(msgData.widgetUIDs != null) {
                                Collections.addAll(uids, msgData.widgetUIDs);
                            }
                            // The filter runs against the full groups passed in, so every
                            // notification is filtered from the same WidgetGroups instance.
                            notification.widgetGroups = widgetGroups.filterByWidgetUID(uids);
                        }
                        if (elem instanceof DeviceOfflineSystemMessageFI) {
                            DeviceOfflineMessageData msgData = ((DeviceOfflineSystemMessageFI) elem).getMsgData();
                            List<String> uids = new ArrayList<>();
                            if(msgData.widgetUIDs != null) {
                                Collections.addAll(uids, msgData.widgetUIDs);
                            }
                            notification.widgetGroups = widgetGroups.filterByWidgetUID(uids);
                        }
                    }
                }
            }
            return widgetGroups;
        }
    }

    /**
     * Same pattern for scenes: a scene without elements gets WidgetGroups.empty(); each SceneFI
     * element sets the scene's groups to the result of filterByElementUID over the widget element
     * uids in its scene data, collected in a set so duplicates count once.
     */
    private static class SceneMapper implements Func1<WidgetGroups, WidgetGroups> {

        @Override
        public WidgetGroups call(WidgetGroups widgetGroups) {
            List<Scene> scenes = widgetGroups.scenes;
            for(Scene scene : scenes.toArray(new Scene[0])) {
                if(scene.elements.isEmpty()) {
                    scene.widgetGroups = WidgetGroups.empty();
                }
                else {
                    for (WidgetElement elem : scene.elements) {
                        if (elem instanceof SceneFI) {
                            SceneBean sceneBean = ((SceneFI) elem).getScene();
                            Set<String> elementUIDs = new HashSet<>();
                            for (SceneData sceneData : sceneBean.sceneData) {
                                elementUIDs.add(sceneData.widgetElementUID);
                            }
                            scene.widgetGroups = widgetGroups.filterByElementUID(elementUIDs);
                        }
                    }
                }
            }
            return widgetGroups;
        }
    }

    /**
     * Turns the device widgets of the all-devices, HTTP and IP pages, in that order, into Device
     * objects, emitting a new list whenever any of the three changes once all three have emitted.
     * A failing all-devices page source becomes an empty page list.
     */
    private static Observable<List<Device>>
    devices(FIMService service, Observable<EventData> eventStream, boolean widgetElements) {

        return combineLatest(
                widgetsFor(service, eventStream, AllDevices.Factory.all(service).onErrorReturn((Throwable ex) -> {
                    return Collections.<AllDevices>emptyList();
                }), BaseWidget.class, widgetElements, "devices"),
                widgetsFor(service, eventStream, HttpDevices.Factory.all(service), BaseWidget.class, widgetElements),
                widgetsFor(service, eventStream, IPDevices.Factory.all(service), BaseWidget.class, widgetElements),
                (List<CommonWidget<BaseWidget>> allDevices, List<CommonWidget<BaseWidget>> httpDevices, List<CommonWidget<BaseWidget>> ipDevices) -> {
                    List<Device> devices = new ArrayList<>();
                    for (CommonWidget<BaseWidget> cw : allDevices) {
                        devices.add(new Device(cw.widget, cw.elements));
                    }
                    for (CommonWidget<BaseWidget> cw : httpDevices) {
                        devices.add(new Device(cw.widget, cw.elements));
                    }
                    for (CommonWidget<BaseWidget> cw : ipDevices) {
                        devices.add(new Device(cw.widget, cw.elements));
                    }
                    return devices;
                })
                .replay(1)
                .refCount();
    }

    /**
     * Pairs each smart group widget with the devices whose uids it lists, looked up in the map
     * built from cw. Uids without a device are left out, and member order follows getDeviceUIDs.
     */
    @RxLogObservable
    private static Observable<List<Group>>
    groups(FIMService service, Observable<EventData> eventStream, Observable<List<Device>> cw, boolean widgetElements) {
        return
                combineLatest(
                        widgetsFor(service, eventStream, Grouping.Factory.all(service), SmartGroupWidget.class, widgetElements),
                        cw.compose(T.widgetMap()),
                        (List<CommonWidget<SmartGroupWidget>> smrtWidgets, Map<String, Device> deviceByUid) -> {
                            List<Group> groups = new ArrayList<>(smrtWidgets.size());
                            for (CommonWidget<SmartGroupWidget> cw2 : smrtWidgets) {
                                List<Device> sGroup = new ArrayList<>();
                                for (String deviceUid : cw2.widget.getDeviceUIDs()) {
                                    if (deviceByUid.containsKey(deviceUid)) {
                                        sGroup.add(deviceByUid.get(deviceUid));
                                    }
                                }
                                groups.add(new Group(cw2.widget, cw2.elements, sGroup));
                            }
                            return groups;
                        })
                        .replay(1)
                        .refCount();
    }

    /**
     * Wraps each schedule widget in a Schedule, with the local flag read from connectionMode at
     * mapping time.
     */
    private static Observable<List<Schedule>>
    schedules(final FIMService service, Observable<EventData> eventStream, boolean widgetElements) {
        return
                widgetsFor(service, eventStream, Schedules.Factory.all(service), ScheduleWidget.class, widgetElements)
                        .map((List<CommonWidget<de.cyrazo.mprm.core.fi.widget.ScheduleWidget>> swidgets) -> {
                            List<Schedule> schedules = new ArrayList<>();
                            for (CommonWidget<de.cyrazo.mprm.core.fi.widget.ScheduleWidget> cw : swidgets) {
                                final boolean local = connectionMode.getValue().mode == ConnectionMode.Mode.local;
                                schedules.add(new Schedule(local, cw.widget, cw.elements));
                            }
                            return schedules;
                        })
                        .replay(1)
                        .refCount();
    }

    /**
     * Wraps each scene widget in a Scene, with the local flag read from connectionMode at mapping
     * time.
     */
    private static Observable<List<Scene>>
    scenes(final FIMService service, Observable<EventData> eventStream, boolean widgetElements) {
        return
                widgetsFor(service, eventStream, Scenes.Factory.all(service), SceneWidget.class, widgetElements)
                        .map((List<CommonWidget<de.cyrazo.mprm.core.fi.widget.SceneWidget>> sswidgets) -> {
                            List<Scene> scenes = new ArrayList<>();
                            for (CommonWidget<de.cyrazo.mprm.core.fi.widget.SceneWidget> cw : sswidgets) {
                                final boolean local = connectionMode.getValue().mode == ConnectionMode.Mode.local;
                                scenes.add(new Scene(local, cw.widget, cw.elements));
                            }
                            return scenes;
                        })
                        .replay(1)
                        .refCount();
    }

    /**
     * Keeps only custom and system message widgets; any other widget type on the messages page is
     * dropped.
     */
    private static Observable<List<Notification>>
    notifications(FIMService service, Observable<EventData> eventStream, boolean widgetElements) {
        return
                widgetsFor(service, eventStream, Messages.Factory.all(service), Widget.class, widgetElements)
                        .map((List<CommonWidget<Widget>> messageWidgets) -> {
                            List<Notification> notifications = new ArrayList<>();
                            for (CommonWidget<Widget> w : messageWidgets) {
                                if (w.widget instanceof CustomMessageWidget) {
                                    notifications.add(new Notification((CustomMessageWidget)w.widget, w.elements));
                                }
                                else if (w.widget instanceof SystemMessageWidget) {
                                    notifications.add(new Notification((SystemMessageWidget)w.widget, w.elements));
                                }
                            }
                            return notifications;
                        })
                        .replay(1)
                        .refCount();
    }

    /**
     * Wraps each service widget in a Rule, with the local flag read from connectionMode at mapping
     * time.
     */
    private static Observable<List<Rule>>
    rules(final FIMService service, Observable<EventData> eventStream, boolean widgetElements) {
        // The page source is the Services class from the page package, written out in full because
        // the name clashes with the Services used elsewhere in this class.
        return
                widgetsFor(service, eventStream, de.cyrazo.mprm.core.fi.page.Services.Factory.all(service), ServiceWidget.class, widgetElements)
                        .map((List<CommonWidget<de.cyrazo.mprm.core.fi.widget.ServiceWidget>> srwidgets) -> {
                            List<Rule> rules = new ArrayList<>();
                            for (CommonWidget<de.cyrazo.mprm.core.fi.widget.ServiceWidget> cw : srwidgets) {
                                final boolean local = connectionMode.getValue().mode == ConnectionMode.Mode.local;
                                rules.add(new Rule(local, cw.widget, cw.elements));
                            }
                            return rules;
                        })
                        .replay(1)
                        .refCount();
    }

    /**
     * Looks up the uids of a fixed list of widget classes, takes the first uid of each non-empty
     * result and loads those widgets. zip waits until every lookup has answered. An empty result
     * contributes nothing, so with no uids uidMapper emits an empty list. The final map only
     * widens the element type.
     */
    private static Observable<List<CommonWidget<? extends Widget>>>
    special(final FIMService service, Observable<EventData> eventStream, boolean widgetElements) {

        final List<Observable<String[]>> uids = new ArrayList<>();

        List<String> cls= new ArrayList<>();

        // The only class looked up; each added name adds one lookup to the zip.
        cls.add("com.cyrazo.fi.widget.WeatherWidget");

        for(String cl : cls) {
            uids.add(service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(cl)));
        }

        return Observable.zip(uids, (Object[] arr) -> {

            List<String> specialUids = new ArrayList<>();

            for(Object string : arr) {
                if(string instanceof String[] && ((String[])string).length > 0) {
                    specialUids.add(((String[])string)[0]);
                }
            }

            return specialUids.toArray(new String[specialUids.size()]);

        }).flatMap((String[] specialUids) -> {
            return uidMapper(service, eventStream, specialUids, Widget.class, widgetElements);
        }).map((List<CommonWidget<Widget>> widgets) -> {
            return Stream.of(widgets).<CommonWidget<? extends Widget>>map((CommonWidget<Widget> w) -> {

                return w;
            }).collect(Collectors.toList());
        })
                .replay(1)
                .refCount();
    }

    /**
     * For each pair of services, loads the user, then the user's partner entries, then the partner
     * record behind each entry. A failing partner fetch becomes null and is filtered out, so one
     * bad entry does not fail the whole list. With no entries an empty list is emitted at once.
     */
    public static Observable<List<Partner>> partnersOfUser(final String userId, Observable<UserService> userServiceObservable, Observable<PartnerService> partnerServiceObservable) {
        return Observable.combineLatest(userServiceObservable,
                partnerServiceObservable,
                Pair::new)
                .switchMap(pair ->
                {
                    final UserService userService = pair.first;
                    final PartnerService partnerService = pair.second;

                    return userService.getUser(userId)
                            .switchMap(data ->
                            {
                                return userService.getUserPartners(userId)
                                        .switchMap(items ->
                                        {
                                            List<Observable<Partner>> observables = Stream.of(items.items)
                                                    .map(namedInfo -> userService.getUserPartner(userId, namedInfo.getId())
                                                            .switchMap(userPartner -> partnerService.getPartner(userPartner.getPartnerId()))
                                                            .compose(T.networkErrors())
                                                            .onErrorReturn((Throwable ex) -> null))
                                                    .collect(Collectors.toList());

                                            if (observables.isEmpty()) {
                                                return just(new ArrayList<>());
                                            }

                                            // Re-emits the filtered list whenever any partner
                                            // stream emits, once each has emitted at least once.
                                            return Observable.combineLatest(observables, (Object[] p) ->

                                                    Stream.of(p)
                                                            .filter(o -> o != null)
                                                            .map(o -> (Partner) o).collect(Collectors.toList()));
                                        });
                            });

                });
    }
}
