/*
 * Assembles the clients for the remote FIM API. A constructor sets up a shared OkHttp client, a
 * Gson configured with the argument serializers and the EventData deserializer, and a Retrofit
 * builder whose Observables run on a given scheduler. build then hands out one of two things: a
 * Retrofit proxy for a JSON-RPC interface such as FIMService, or, for FIMEventService, a
 * hand-written websocket client that reuses the same client settings without a read timeout. The
 * websocket client turns each incoming JSON text frame into an EventData through the nested
 * serializer and a switchMap chain.
 */
package de.cyrazo.mprm.retrofit;

import com.appunite.websocket.rx.RxWebSockets;
import com.appunite.websocket.rx.object.ObjectParseException;
import com.appunite.websocket.rx.object.ObjectSerializer;
import com.appunite.websocket.rx.object.RxObjectWebSockets;
import com.appunite.websocket.rx.object.messages.RxObjectEvent;
import com.appunite.websocket.rx.object.messages.RxObjectEventMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.segment.jsonrpc.JsonRPCConverterFactory;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.args.CreationMetadata;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.args.Metadata;
import de.cyrazo.mprm.core.args.Operation;
import de.cyrazo.mprm.core.args.OperationMetadataGetter;
import de.cyrazo.mprm.core.args.Property;
import de.cyrazo.mprm.core.args.PropertyMetadataGetter;
import de.cyrazo.mprm.core.args.PropertySetter;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Builder {

    /**
     * Default server used by the constructor that takes only a cookie jar.
     */
    private static final String API_BASE_URL = "https://rpc-test.example";

    /**
     * Kept as a string so build can pass it to the websocket client, which parses it itself.
     */
    private String baseUrl;
    private final Scheduler scheduler;
    private OkHttpClient client;
    /**
     * Kept so build can create a fresh Gson with the same adapters for the websocket client.
     */
    private GsonBuilder gsonBuilder;
    private Retrofit.Builder builder;

    /**
     * Uses the I/O scheduler and no extra interceptors.
     */
    public Builder(String baseUrl, CookieJar cookieJar) {
        this(baseUrl, cookieJar, Schedulers.io(), new Interceptor[0]);
    }

    public Builder(String baseUrl, CookieJar cookieJar, Scheduler scheduler, Interceptor[] interceptors) {
        this.baseUrl = baseUrl;
        this.scheduler = scheduler;

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .cookieJar(cookieJar);

        // Interceptors are added in array order, which is the order OkHttp runs them for each
        // call.
        for (Interceptor interceptor : interceptors) {
            httpClientBuilder.addInterceptor(interceptor);
        }

        // Reads may wait up to 90 seconds; the websocket client replaces this with no timeout at
        // all.
        httpClientBuilder.readTimeout(90, TimeUnit.SECONDS);

        client = httpClientBuilder.build();

        gsonBuilder = new GsonBuilder();

        // Each request argument type gets its own serializer; EventData is the one type registered
        // for reading, and it is used when parsing websocket events.
        gsonBuilder.registerTypeAdapter(FunctionalItems.class, new FunctionalItems.Serializer());
        gsonBuilder.registerTypeAdapter(FunctionalItemsByFilter.class, new FunctionalItemsByFilter.Serializer());
        gsonBuilder.registerTypeAdapter(FunctionalItem.class, new FunctionalItem.Serializer());
        gsonBuilder.registerTypeAdapter(Property.class, new Property.Serializer());
        gsonBuilder.registerTypeAdapter(PropertyMetadataGetter.class, new PropertyMetadataGetter.Serializer());
        gsonBuilder.registerTypeAdapter(PropertySetter.class, new PropertySetter.Serializer());
        gsonBuilder.registerTypeAdapter(Operation.class, new Operation.Serializer());
        gsonBuilder.registerTypeAdapter(OperationMetadataGetter.class, new OperationMetadataGetter.Serializer());
        gsonBuilder.registerTypeAdapter(Metadata.class, new Metadata.Serializer());
        gsonBuilder.registerTypeAdapter(CreationMetadata.class, new CreationMetadata.Serializer());
        gsonBuilder.registerTypeAdapter(EventData.class, new EventData.Deserializer());

        // Retrofit asks converter factories in the order they were added, so the JSON-RPC factory
        // is consulted before the Gson one that carries the adapters above; the call adapter makes
        // each Observable subscribe on the chosen scheduler.
        builder =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(JsonRPCConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(scheduler));
    }

    /**
     * Targets the default server with the I/O scheduler and no interceptors.
     */
    public Builder(CookieJar cookieJar) {
        this(API_BASE_URL, cookieJar);
    }

    /**
     * Builds a new service instance on every call; the cast is unchecked, so the class must be
     * FIMEventService or an interface Retrofit can implement.
     */
    public <T> T build(Class<T> serviceClass) {
        // The event service runs over a websocket and must not time out while waiting for events
        if(serviceClass == FIMEventService.class){
            // newBuilder shares the connection pool and dispatcher with the main client, and a
            // zero read timeout means no timeout, so the client never cuts an idle event stream.
            return (T) new FIMEventServiceImpl(
                    baseUrl,
                    client.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build(),
                    gsonBuilder.create(),
                    scheduler
            );
        }

        return builder.build().create(serviceClass);
    }

    /**
     * Bridges Gson to the websocket library: incoming text frames become JsonObject values and
     * outgoing objects become JSON text; binary frames are refused in both directions.
     */
    static class GsonObjectSerializer implements ObjectSerializer {
        private final Gson gson;

        public GsonObjectSerializer(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Object serialize(String text) throws ObjectParseException {
            try {
                return gson.fromJson(text, JsonObject.class);
            } catch (JsonParseException e) {
                throw new ObjectParseException("Could not parse", e);
            }
        }

        @Override
        public Object serialize(byte[] bytes) throws ObjectParseException {
            throw new ObjectParseException("Could not parse binary messages");
        }

        @Override
        public byte[] deserializeBinary(Object object) throws ObjectParseException {
            throw new IllegalStateException("Only serialization to string is available");
        }

        @Override
        public String deserializeString(Object object) throws ObjectParseException {
            try {
                return gson.toJson(object);
            } catch (JsonParseException e) {
                throw new ObjectParseException("Could not parse", e);
            }
        }

        /**
         * Always false, so no outgoing object is treated as binary.
         */
        @Override
        public boolean isBinary(Object value) {
            return false;
        }
    }

    /**
     * Websocket-backed FIMEventService returned by build; each subscribe call builds its own
     * request and socket.
     */
    static class FIMEventServiceImpl implements FIMEventService {
        final HttpUrl baseUrl;
        final OkHttpClient client;
        final Gson gson;
        final Scheduler scheduler;

        FIMEventServiceImpl(String url, OkHttpClient okHttpClient, Gson gson, Scheduler scheduler) {
            this.baseUrl = HttpUrl.parse(url);
            this.client = okHttpClient;
            this.gson = gson;
            this.scheduler = scheduler;
        }

        @Override
        public Observable<EventData> subscribe(String filter, String... topics) {
            // With no topics there is nothing to listen to, so an empty Observable completes
            // without opening a socket.
            if(topics.length == 0) {
                return Observable.empty();
            }

            // Topics are joined with commas after the prefix and the filter is appended as is; for
            // example, topics a and b with filter f give topics=a,b&filter=f.
            StringBuilder topicsQuery = new StringBuilder("topics=");
            for(String topic : topics) {
                if(topicsQuery.length() > "topics=".length()) topicsQuery.append(',');

                topicsQuery.append(topic);
            }
            topicsQuery
                    .append("&filter=")
                    .append(filter);
            String query = topicsQuery.toString();
            // HttpUrl.Builder.query encodes characters that are not allowed in a query, and the
            // path is always /remote/events/ whatever the base URL's path is.
            HttpUrl url = baseUrl.newBuilder().encodedPath("/remote/events/").query(query).build();
            String urlString = url.toString();
            Request request = new Request.Builder().get().url(urlString).build();

            RxWebSockets webSockets = new RxWebSockets(client, request);
            RxObjectWebSockets objectWebSockets = new RxObjectWebSockets(webSockets, new GsonObjectSerializer(gson));
            // Connection work and teardown both run on the scheduler; only message events pass the
            // filter, and of those only frames parsed into a JsonObject reach switchMap.
            return objectWebSockets.webSocketObservable()
                    .subscribeOn(scheduler)
                    .unsubscribeOn(scheduler)
                    .filter(new Func1<RxObjectEvent, Boolean>() {
                        @Override
                        public Boolean call(RxObjectEvent rxObjectEvent) {
                            return RxObjectEventMessage.class.isInstance(rxObjectEvent);
                        }
                    })
                    .map(new Func1<RxObjectEvent, RxObjectEventMessage>() {
                        @Override
                        public RxObjectEventMessage call(RxObjectEvent rxObjectEvent) {
                            return (RxObjectEventMessage) rxObjectEvent;
                        }
                    })
                    .compose(RxObjectEventMessage.<JsonObject>filterAndMap(JsonObject.class))
                    .switchMap(new Func1<Object, Observable<? extends EventData>>() {

                        @Override
                        public Observable<? extends EventData> call(Object o) {
                            final JsonObject value = (JsonObject) o;
                            // Each message becomes a one-element Observable; switchMap drops the
                            // previous inner Observable when a new message arrives.
                            return Observable.create(new Observable.OnSubscribe<EventData>() {
                                @Override
                                public void call(Subscriber<? super EventData> subscriber) {
                                    // A message lacking topic or properties raises an error
                                    // carrying the raw JSON, which switchMap passes on, ending the
                                    // whole event stream.
                                    if (value.has("topic") &&
                                            value.has("properties")) {

                                        final JsonObject properties = value.getAsJsonObject("properties");
                                        // Only the properties object is parsed, through the
                                        // EventData deserializer registered in the constructor.
                                        final EventData eventData = gson.fromJson(properties, EventData.class);
                                        subscriber.onNext(eventData);
                                        subscriber.onCompleted();

                                    } else {
                                        subscriber.onError(OnErrorThrowable.addValueAsLastCause(
                                                new RuntimeException("unknown message"), value));
                                    }
                                }
                            });
                        }
                    });
        }
    }
}
