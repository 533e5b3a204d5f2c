/*
 * Builds Retrofit service proxies for one base URL, with Gson conversion and RxJava call
 * adaptation on the given scheduler. The fluent setters store credentials, a Base64 encoder and
 * extra OkHttp interceptors, and mark the builder dirty. build then makes an OkHttpClient with
 * 65-second read and connect timeouts. It adds a header interceptor when both username and
 * password are set, appends the extra interceptors and installs the client. A build with no setter
 * call since the last one keeps the installed client.
 */
package de.cyrazo.dcloud.restful.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Scheduler;

/**
 * Builds Retrofit services with optional basic authentication and additional interceptors.
 */
public class Builder {
    private Retrofit.Builder builder;

    /**
     * Set initially and by every setter. build creates a new client only while this is set; otherwise the client
     * from the previous build is reused.
     */
    private boolean dirty = true;

    private String username;
    private String password;
    private Base64Encoder encoder;

    private Interceptor[] interceptors;

    public Builder(String baseUrl, Scheduler scheduler) {
        this.builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(scheduler));

        // Commons Codec Base64 is used unless encoder replaces it.
        this.encoder = new DefaultEncoder();
    }

    public Builder username(String value) {
        this.username = value;
        this.dirty = true;

        return this;
    }

    public Builder password(String value) {
        this.password = value;
        this.dirty = true;

        return this;
    }

    public Builder encoder(Base64Encoder encoder) {
        this.encoder = encoder;
        this.dirty = true;

        return this;
    }

    /**
     * Replaces any earlier array rather than adding to it.
     */
    public Builder interceptors(Interceptor... value) {
        this.interceptors = value;
        this.dirty = true;

        return this;
    }

    public <T> T build(Class<T> serviceClass) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .readTimeout(65, TimeUnit.SECONDS)
                .connectTimeout(65, TimeUnit.SECONDS);

        // Username "a" and password "b" give credentials "a:b" and the header value "Basic YTpi".
        if (username != null && password != null && dirty) {
            String credentials = username + ":" + password;
            final String authorization = "Basic " + encoder.encodeToString(credentials);
            // Sets Authorization, Accept and Content-Type on every request, replacing any values
            // the request already had.
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Request eventRequest = original.newBuilder()
                            .header("Authorization", authorization)
                            .header("Accept", "application/json")
                            .header("Content-Type", "application/json")
                            .build();

                    return chain.proceed(eventRequest);
                }
            };

            clientBuilder.addInterceptor(interceptor);
        }

        // Added after the header interceptor, so these interceptors see the added headers.
        if (interceptors != null && dirty) {
            for (Interceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
        }

        // When not dirty, the new clientBuilder is dropped and Retrofit keeps the client from the
        // earlier build.
        if (dirty) {
            dirty = false;
            builder.client(clientBuilder.build());
        }

        // Each call builds a fresh Retrofit instance from the shared builder.
        return builder.build().create(serviceClass);
    }

    public interface Base64Encoder {
        String encodeToString(String value);
    }


    private static class DefaultEncoder implements Base64Encoder {
        @Override
        public String encodeToString(String value) {
            // getBytes uses the platform default charset.
            return new String(Base64.encodeBase64(value.getBytes()));
        }
    }
}
