/*
 * Turns gateway ids into widgets and widget metadata by running requests through a
 * ConnectionProviding and passing the results to a BaseWidgetLoader. The constructor creates a
 * single user cloud service observable and shares it with replay(1).autoConnect(). Gateway lookup
 * and both load variants switchMap onto that observable, so a newly emitted service cancels the
 * request running for the previous one. loadMeta bypasses the service, calling the boolean
 * overload of request, and keeps an in-memory cache per gateway. Widget outputs are reduced to the
 * successful ones before being emitted.
 */
package de.cyrazo.homecontrol.v2.androidwidget;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.connection.provider.ConnectionProviding;
import de.cyrazo.homecontrol.v2.dcloud.UserDCloudService;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProvider;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.Widget;
import de.cyrazo.homecontrol.v2.widgets.factory.BaseWidgetLoader;
import de.cyrazo.homecontrol.v2.widgets.factory.Output;
import de.cyrazo.homecontrol.v2.widgets.factory.WidgetLoaderMetaData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

public class CyrazoWidgetProviderImpl implements CyrazoWidgetProvider {
    /**
     * Pairs a gateway with its widget map; both references are stored exactly as given.
     */
    public class LoadResultImpl implements LoadResult {
        private final Gateway gateway;
        private final Map<PreciseWidgetType, List<? extends Widget>> widgetsMap;

        public LoadResultImpl(Gateway gateway, Map<PreciseWidgetType, List<? extends Widget>> widgetsMap) {
            this.gateway = gateway;
            this.widgetsMap = widgetsMap;
        }

        @Override
        public Gateway getGateway() {
            return gateway;
        }

        @Override
        public Map<PreciseWidgetType, List<? extends Widget>> getWidgetsMap() {
            return widgetsMap;
        }
    }

    private final Observable<UserDCloudService> userDCloudServiceObservable;
    private final ConnectionProviding connectionProvider;
    private final UserCredentialsProvider userDataProvider;
    private final BaseWidgetLoader widgetLoader;
    /**
     * Keyed by gateway id and filled only by loadMeta when useCache is true; a repeated id
     * overwrites its entry, and nothing here removes entries.
     */
    private final HashMap<String, Map<PreciseWidgetType, List<WidgetLoaderMetaData>>> metaDataCache;


    public CyrazoWidgetProviderImpl(ConnectionProviding connectionProvider,
                                    UserCredentialsProvider userDataProvider,
                                    BaseWidgetLoader widgetLoader) {
        this.connectionProvider = connectionProvider;
        this.userDataProvider = userDataProvider;
        this.widgetLoader = widgetLoader;

        metaDataCache = new HashMap<>();
        // Creates the service stream once and starts it on the first subscriber; later subscribers
        // receive the latest service replayed, so the service is not recreated per load.
        this.userDCloudServiceObservable = connectionProvider.createUserDCloudService(userDataProvider).replay(1).autoConnect();
    }

    @Override
    public Observable<Set<Gateway>> observeGateways(Observable<? extends Iterable<String>> ids) {
        // switchMap drops the previous gateway query whenever a new service arrives, so
        // subscribers only see gateways from the latest service.
        return userDCloudServiceObservable.switchMap(service -> service.getGateways(ids));
    }

    @Override
    public Observable<Map<PreciseWidgetType, List<? extends Widget>>> load(String gatewayId) {
        // Requests every PreciseWidgetType constant, so a constant added to the enum is loaded
        // here without further changes.
        PreciseWidgetType[] types = PreciseWidgetType.values();
        List<PreciseWidgetType> widgetTypes = Arrays.asList(types);

        // The lambdas below capture these locals rather than reading the fields through the
        // enclosing instance.
        ConnectionProviding connectionProvider = this.connectionProvider;
        BaseWidgetLoader widgetLoader = this.widgetLoader;
        UserCredentialsProvider userDataProvider = this.userDataProvider;

        // Each emitted service triggers a fresh request; the result's acl, service and events feed
        // the loader, and its outputs are filtered to successful widgets.
        return userDCloudServiceObservable.switchMap(service ->
                connectionProvider.request(gatewayId, userDataProvider, service,
                        result -> outputToWidgets(widgetLoader.load(widgetTypes, result.getAcl(), result.getService(), result.getEvents())))
        );
    }

    @Override
    public Observable<Map<PreciseWidgetType, List<? extends Widget>>> load(String gatewayId, Map<PreciseWidgetType, List<String>> widgetTypes) {
        ConnectionProviding connectionProvider = this.connectionProvider;
        BaseWidgetLoader widgetLoader = this.widgetLoader;
        UserCredentialsProvider userDataProvider = this.userDataProvider;

        return userDCloudServiceObservable.switchMap(service ->
                connectionProvider.request(gatewayId, userDataProvider, service,
                        result -> outputToWidgets(widgetLoader.load(widgetTypes, result.getAcl(), result.getService(), result.getEvents())))
        );
    }

    @Override
    public Observable<Map<PreciseWidgetType, List<WidgetLoaderMetaData>>> loadMeta(String gatewayId,
                                                                                   List<PreciseWidgetType> widgetTypes,
                                                                                   Boolean useCache) {
        HashMap<String, Map<PreciseWidgetType, List<WidgetLoaderMetaData>>> metaDataCache = this.metaDataCache;
        BaseWidgetLoader widgetLoader = this.widgetLoader;
        UserCredentialsProvider userDataProvider = this.userDataProvider;
        // defer runs the cache check at subscription time, so a later subscriber can hit an entry
        // stored by an earlier one; a null useCache throws here when it is unboxed.
        return Observable.defer(() -> {
            if (useCache) {
                Map<PreciseWidgetType, List<WidgetLoaderMetaData>> cacheEntry = metaDataCache.get(gatewayId);
                if (cacheEntry != null) {
                    return Observable.just(cacheEntry);
                }
            }
            // Uses the request overload that takes false in place of a cloud service, so metadata
            // loading never waits on the shared service observable.
            return connectionProvider.request(gatewayId, userDataProvider, false,
                    result -> widgetLoader.loadMeta(widgetTypes, result.getService()))
                    .doOnNext(entry -> {
                        if (useCache) {
                            metaDataCache.put(gatewayId, entry);
                        }
                    });
        });
    }

    /**
     * Builds a new HashMap for each emitted map. Example: {A: [ok w1, failed, ok w2]} becomes {A:
     * [w1, w2]}, and a type whose outputs all failed still maps to an empty list.
     */
    private Observable<Map<PreciseWidgetType, List<? extends Widget>>> outputToWidgets(Observable<Map<PreciseWidgetType, List<Output>>> map) {
        return map.map(outputMap -> Stream.of(outputMap).reduce(new HashMap<>(), (acc, val) -> {
            List<? extends Widget> widgets = Util.toList(Stream.of(val.getValue())
                    .filter(Output::isSuccess)
                    .map(Output::getWidget));

            acc.put(val.getKey(), widgets);
            return acc;
        }));
    }
}
