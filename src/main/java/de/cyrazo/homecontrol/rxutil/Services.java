/*
 * Builds Rx streams of backend service clients from stored or given credentials, plus OkHttp
 * interceptors that set a User-Agent header and report failed calls. The preference-based builder
 * reads the API URL once, watches username and password, and decrypts the password. It then
 * combines them so that each credential change emits a fresh Builder carrying the interceptors.
 * The public service methods map that Builder to a concrete service class, and most share the
 * latest client through replay(1).refCount(). Every failure the interceptors detect is pushed to
 * the shared globalServiceErrorReceiver subject.
 */
package de.cyrazo.homecontrol.rxutil;

import android.os.Build;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.segment.jsonrpc.JsonRPCError;

import de.cyrazo.dcloud.restful.retrofit.AddressService;
import de.cyrazo.dcloud.restful.retrofit.Builder;
import de.cyrazo.dcloud.restful.retrofit.HomeControlService;
import de.cyrazo.dcloud.restful.retrofit.PartnerService;
import de.cyrazo.dcloud.restful.retrofit.PhoneNumberService;
import de.cyrazo.dcloud.restful.retrofit.PushEndpointService;
import de.cyrazo.dcloud.restful.retrofit.SMSService;
import de.cyrazo.dcloud.restful.retrofit.UserService;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.viewmodel.security.Encryption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public class Services {

    /**
     * A PublishSubject keeps no history, so a subscriber only sees errors emitted after it
     * subscribed; every builder in this class reports here.
     */
    public static final PublishSubject<ServiceError> globalServiceErrorReceiver = PublishSubject.create();

    public static Observable<UserService> userServiceObservable(final RxSharedPreferences preferences) {
        // replay(1).refCount() lets all subscribers share one upstream and get the latest client
        // at once; after the last one unsubscribes, the next subscription restarts the chain.
        return builder(preferences, globalServiceErrorReceiver).map(builder -> builder.build(UserService.class)).replay(1).refCount();
    }

    public static Observable<UserService> userServiceObservable(final String username, final String password, final String apiUrl) {
        // Observable.just emits each credential once, so combineLatest yields exactly one Builder;
        // without replay each subscriber triggers its own build.
        return builder(Observable.just(username), Observable.just(password), apiUrl, globalServiceErrorReceiver).map(builder -> builder.build(UserService.class));
    }

    public static Observable<HomeControlService> homeControlServiceObservable(RxSharedPreferences preferences) {
    	return builder(preferences, globalServiceErrorReceiver).map(builder -> builder.build(HomeControlService.class)).replay(1).refCount();
    }

    /**
     * Emits a new service each time either credential stream emits, but only after both have
     * emitted at least once.
     */
    public static Observable<HomeControlService> homeControlServiceObservable(Observable<String> username, Observable<String> password, String url) {
        return builder(username, password, url, globalServiceErrorReceiver).map(builder -> builder.build(HomeControlService.class));
    }

    public static Observable<HomeControlService> homeControlServiceObservable(final String username, final String password, final String baseUrl) {
    	return builder(Observable.just(username), Observable.just(password), baseUrl, globalServiceErrorReceiver).map(builder -> builder.build(HomeControlService.class));
    }

    public static Observable<AddressService> addressServiceObservable(RxSharedPreferences preferences) {
    	return builder(preferences, globalServiceErrorReceiver).map(builder -> builder.build(AddressService.class)).replay(1).refCount();
    }

    public static Observable<PhoneNumberService> phoneServiceObservable(RxSharedPreferences preferences) {
    	return builder(preferences, globalServiceErrorReceiver).map(builder -> builder.build(PhoneNumberService.class)).replay(1).refCount();
    }

    public static Observable<SMSService> smsServiceObservable(RxSharedPreferences preferences) {
    	return builder(preferences, globalServiceErrorReceiver).map(builder -> builder.build(SMSService.class)).replay(1).refCount();
    }

    public static Observable<PushEndpointService> pushEndpointServiceObservable(RxSharedPreferences preferences) {
    	return builder(preferences, globalServiceErrorReceiver).map(builder -> builder.build(PushEndpointService.class)).replay(1).refCount();
    }

    public static Observable<PartnerService> partnerServiceObservable(RxSharedPreferences preferences) {
    	return builder(preferences, globalServiceErrorReceiver).map(builder -> builder.build(PartnerService.class)).replay(1).refCount();
    }

    /**
     * The URL is read only here, so later changes to "dcloud_url" do not reach an existing
     * observable. Null credentials are filtered out, and the password is decrypted on every
     * emission. The private builder already applies replay(1).refCount(), and callers apply it
     * again after their map.
     */
    private static Observable<Builder> builder(RxSharedPreferences preferences, Observer<ServiceError> observer) {
        String apiUrl = preferences.getString("dcloud_url").get();
        if (apiUrl == null) {
            apiUrl = "https://www.mydevolo.com/v1/";
        }

        Observable<String> usernameObservable = preferences.getString("username").asObservable().filter(value -> value != null);
        Observable<String> passwordObservable = preferences.getString("password").asObservable().filter(value -> value != null).map(value -> Encryption.instance().decrypt(value));
        return builder(usernameObservable, passwordObservable, apiUrl, observer).replay(1).refCount();
    }

    private static Observable<Builder> builder(Observable<String> username, Observable<String> password, String apiUrl, Observer<ServiceError> observer) {
    	// The null check guards the string overloads, where Observable.just may carry a null; the
    	// exception thrown in the combiner ends the stream with onError. The service type is
    	// always dcloud here, whatever service is built later.
    	return Observable.combineLatest(username, password, (user, pass) -> {
            if (user == null || pass == null) {
                throw new IllegalArgumentException("username or password is empty");
            }
            Builder builder = new Builder(apiUrl, App.ioScheduler)
                    .username(user)
                    .password(pass);
            builder.interceptors(createServiceInterceptors(observer, ServiceType.dcloud));
            return builder;
        });
    }

    /**
     * Passes ServiceType.none, so errors from these interceptors carry no specific service.
     */
    public static Interceptor[] createServiceInterceptors(Observer<ServiceError> observer) {
        return createServiceInterceptors(observer, ServiceType.none);
    }

    public static Interceptor[] createServiceInterceptors(Observer<ServiceError> observer, ServiceType serviceType) {
        // The User-Agent is built once per call; Build fields that are null become empty strings,
        // so the format never prints "null" for brand, model or display.
        final String appVersion = "1.9.7";
        final String release = Build.VERSION.RELEASE;
        final String display = (Build.DISPLAY != null ? Build.DISPLAY : "");
        final String brand = (Build.MANUFACTURER != null ? Build.MANUFACTURER : "");
        final String model = (Build.MODEL != null ? Build.MODEL : "");
        final String userAgent = String.format("Home Control/%s (Linux; Android %s; %s %s Build/%s)", appVersion, release, brand, model, display);

        Interceptor userAgentInterceptor = chain -> {
            Request originalRequest = chain.request();
            // header() replaces any User-Agent already on the request instead of adding a second
            // one.
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .header("User-Agent", userAgent)
                    .build();
            return chain.proceed(requestWithUserAgent);
        };

        // With a null observer this stays null and the returned array holds only the User-Agent
        // interceptor.
        Interceptor responseCodeInterceptor = null;

        if (observer != null) {
            responseCodeInterceptor = chain -> {
                // Host and port are read before proceed so they are still available when proceed
                // throws.
                Request request = chain.request();
                String host = request.url().host();
                int port = request.url().port();
                Response response;
                try {
                    response = chain.proceed(request);
                    // A 200 response whose JSON body carries error code 401 is treated as an auth
                    // failure: it is reported, the response is closed because the caller never
                    // receives it, and a JsonRPCError is thrown instead.
                    if (isMPRM401ResponseInBody(response)) {
                        JsonRPCError jsonRPCError = new JsonRPCError();
                        jsonRPCError.code = 401;
                        jsonRPCError.data = null;
                        jsonRPCError.message = "";
                        observer.onNext(new ServiceError(serviceType, 401, host, port));
                        response.close();
                        throw jsonRPCError;
                    }
                    int code = response.code();
                    // Codes of 400 and above are only reported; the response is still returned to
                    // the caller unchanged.
                    if (code >= 400) {
                        ServiceError serviceError = new ServiceError(serviceType, code, host, port);
                        observer.onNext(serviceError);
                    }
                } catch (IOException e) {
                    // The IOException is reported with code -1 and rethrown, so the caller still
                    // sees the failure.
                    observer.onNext(new ServiceError(serviceType, e, host, port));
                    throw e;
                }

                return response;
            };
        }

        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(userAgentInterceptor);
        if (responseCodeInterceptor != null) {
            interceptors.add(responseCodeInterceptor);
        }

        // The User-Agent interceptor is always first in the array, and the response interceptor,
        // when present, is second.
        return interceptors.toArray(new Interceptor[interceptors.size()]);
    }

    /**
     * Only status 200 is inspected; any other code returns false. peekBody(128) copies at most 128
     * bytes without consuming the real body, so the caller can still read it. A longer body is cut
     * off, usually fails the endsWith check and returns false. For example, {"error":{"code":401}}
     * returns true.
     */
    public static boolean isMPRM401ResponseInBody(Response response) {
        int code = response.code();
        boolean isMPRM401 = false;
        if (code == 200) {
            ResponseBody responseBody = null;
            try {
                responseBody = response.peekBody(128);
                String body = responseBody.string();
                if (body.trim().endsWith("}")) {
                    // Any JSONException or IOException is swallowed below, so malformed or partial
                    // JSON simply yields false.
                    JSONObject json = new JSONObject(body);
                    JSONObject error = json.optJSONObject("error");
                    if (error != null) {
                        // optInt defaults to 0, so a missing or non-numeric code never counts as
                        // 401.
                        int responseCode = error.optInt("code", 0);
                        if (responseCode == 401) {
                            isMPRM401 = true;
                        }
                    }
                }
            } catch (JSONException | IOException ignored) {
            } finally {
                // Closing the peeked copy frees its buffer without affecting the original
                // response.
                if (responseBody != null) {
                    responseBody.close();
                }
            }
        }
        return isMPRM401;
    }

    public enum ServiceType {mprm, dcloud, lmprm, none}

    /**
     * Holds either an HTTP-style code with a null exception, or an exception with code set to -1;
     * hasException tells the two apart.
     */
    public static class ServiceError {
        private final ServiceType serviceType;
        private final Throwable exception;
        private final int code;
        private final String host;
        private final int port;

        /**
         * Used for status codes, including the synthetic 401 from a JSON-RPC error body.
         */
        ServiceError(ServiceType serviceType, int code, String host, int port) {
            this.serviceType = serviceType;
            this.exception = null;
            this.code = code;
            this.host = host;
            this.port = port;
        }

        public ServiceError(ServiceType serviceType, Throwable exception, String host, int port) {
            this.serviceType = serviceType;
            this.exception = exception;
            this.code = -1;
            this.host = host;
            this.port = port;
        }

        public boolean hasException() {
            return exception != null;
        }

        public ServiceType serviceType() {
            return serviceType;
        }

        public int code() {
            return code;
        }

        public Throwable exception() {
            return exception;
        }

        public String host() {
            return host;
        }

        public int port() {
            return port;
        }
    }
}
