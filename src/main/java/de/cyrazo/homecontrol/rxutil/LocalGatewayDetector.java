/*
 * Finds services named "Home Control" of HTTP type on the local network through Android NSD,
 * resolves each one to a host and port, and publishes the results as GatewayConnectionInfo events.
 * One lazily created instance holds the resolved infos. gateways() replays a snapshot of them and
 * then follows live additions and removals from gatewayConnectionInfoPS. Discovery starts 20 ms
 * after the shared stream gets its first subscriber and stops when the last subscriber leaves.
 * Resolves refused as already active are queued in resolveList, which a 333 ms interval drains one
 * entry per tick.
 */
package de.cyrazo.homecontrol.rxutil;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.core.Gateway;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Discovers local gateways via NSD.
 * Found services are resolved directly; services whose resolve is
 * already active are queued and polled for resolving again.
 */
public class LocalGatewayDetector {


    /**
     *
     * private static LocalGatewayDetector Singleton
     */
    private static LocalGatewayDetector INSTANCE;

    /**
     * Found services are compared against this type case-insensitively.
     */
    static String SERVICE_TYPE = "_http._tcp.";
    static String TAG = "GCI";
    /**
     * Guards resolveList and makes start, stop and the queue drain run one at a time. infos is
     * guarded separately by its own monitor.
     */
    private final Object resolveListLock = new Object();
    private ArrayList<GatewayConnectionInfo> infos;
    private PublishSubject<List<GatewayConnectionInfo>> subject;
    /**
     * Carries both additions (active true) and removals (active false) of single gateways.
     */
    private PublishSubject<GatewayConnectionInfo> gatewayConnectionInfoPS;
    /**
     * Setting a new subscription unsubscribes the previous one, so stop cancels the polling and a
     * restart replaces it instead of adding a second interval.
     */
    private SerialSubscription resolveSubscription;
    private NsdManager nsdManager;
    private LGDDiscoveryListener discoveryListener;

    // Resolving queue
    private final List<NsdServiceInfo> resolveList;
    private Observable<GatewayConnectionInfo> gateways;

    /**
     * defer takes the snapshot when a subscriber arrives, not when gateways() is called, and
     * copies it under the infos lock so iteration cannot meet a concurrent change.
     */
    public Observable<GatewayConnectionInfo> gateways() {
        return Observable.defer(() -> {
            synchronized (infos) {
                return Observable.from(new ArrayList<GatewayConnectionInfo>(infos));
            }
        }).concatWith(gateways);
    }

    private LocalGatewayDetector() {
        infos = new ArrayList<GatewayConnectionInfo>();
        subject = PublishSubject.create();
        gatewayConnectionInfoPS = PublishSubject.create();
        resolveSubscription = new SerialSubscription();

        nsdManager = (NsdManager) App.get().getSystemService(Context.NSD_SERVICE);
        discoveryListener = initializeDiscoveryListener();
        resolveList = new ArrayList<NsdServiceInfo>();
        // The subscriber joins gatewayConnectionInfoPS before start runs, so it misses none of the
        // first results. Its unsubscribe also calls stop. Because of share(), this block runs only
        // for the first concurrent subscriber, and stop runs when the last one leaves.
        gateways = Observable.create(new Observable.OnSubscribe<GatewayConnectionInfo>() {
            @Override
            public void call(Subscriber<? super GatewayConnectionInfo> subscriber) {
                subscriber.add(Subscriptions.from(gatewayConnectionInfoPS.subscribe(subscriber), Subscriptions.create(() -> stop())));

                subscriber.add(Completable.timer(20, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(() -> start()));
            }
        }).share();
    }

    /**
     * Synchronized, so concurrent first calls create just one instance.
     */
    public static synchronized LocalGatewayDetector instance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalGatewayDetector();
        }

        return INSTANCE;
    }

    /**
     * Folds events into a list. Each step copies the previous list, so lists already emitted never
     * change. Inactive events remove the entry by reference equality, since equals is not
     * overridden, and active events append. For example, adding A, adding B and losing A gives
     * [A], then [A, B], then [B]. The empty seed is emitted first as well. debounce keeps only
     * lists followed by 3 s of quiet. A 13 s gap ends the stream through timeout, which
     * onErrorResumeNext turns into a normal completion.
     */
    public Observable<List<GatewayConnectionInfo>> observableInfos() {
        return gateways().scan(new ArrayList<GatewayConnectionInfo>(), (acc, e) -> {
            ArrayList<GatewayConnectionInfo> current = new ArrayList<>(acc);

            if (!e.active) {
                current.remove(e);
            } else {
                current.add(e);
            }

            return current;
        })
        .<List<GatewayConnectionInfo>>map((e) -> e)
        .debounce(3, TimeUnit.SECONDS)
        .timeout(13, TimeUnit.SECONDS)
        .onErrorResumeNext((e) -> Observable.empty());
    }

    /**
     * Starts NSD listener.
     */
    private void start() {
        Log.d(TAG, "start discover ?");
        synchronized (resolveListLock) {
            // inUse becomes true only in onDiscoveryStarted, so a running discovery is not started
            // a second time.
            if(!discoveryListener.isInUse()) {

                Log.d(TAG, "start discover !");
                // Every 333 ms, on the computation scheduler, at most one queued service is taken
                // from the head of the queue and resolved again. Ticks that cannot be handled in
                // time are dropped.
                resolveSubscription.set(Observable.interval(333, TimeUnit.MILLISECONDS)
                        .onBackpressureDrop()
                        .observeOn(App.computationScheduler)
                        .subscribe(val -> {
                            synchronized (resolveListLock) {

                                if (resolveList.isEmpty()) return;

                                NsdServiceInfo service = resolveList.remove(0);
                                nsdManager.resolveService(service, createResolveListener());
                            }
                        }, new ErrorLogger("LGD resolve subscription"))
                );

                synchronized (infos) {
                    // Clearing infos keeps gateways from an earlier run out of later snapshots.
                    infos.clear();
                }
                subject.onNext(infos);

                try {
                    nsdManager.discoverServices(SERVICE_TYPE,  NsdManager.PROTOCOL_DNS_SD, discoveryListener);
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Stop NSD listener
     */
    private void stop() {
        synchronized (resolveListLock) {
            // Replaces the polling with an empty subscription and empties the queue. If discovery
            // is not registered, stopServiceDiscovery throws IllegalArgumentException, which is
            // only logged.
            resolveSubscription.set(Subscriptions.empty());
            resolveList.clear();
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "discovery not active");
            }
            Log.d(TAG, "stop discover");
        }
    }

    /**
     *
     * Initialize NsD Listener
     */
    public LGDDiscoveryListener initializeDiscoveryListener() {
        return new LGDDiscoveryListener() {
            // Set by the started and stopped callbacks and read by start under resolveListLock.
            boolean inUse = false;
            @Override
            public boolean isInUse() {
                return inUse;
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                Log.d(TAG, "Service discovery started");
                inUse = true;
            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                // A service was found! Do something with it.
                Log.d(TAG, "Service discovery success. " + service);

                // Check service type
                if (!service.getServiceType().equalsIgnoreCase(SERVICE_TYPE)) {
                    // Service type is the string containing the protocol and
                    // transport layer for this service.
                    Log.d(TAG, "Unknown Service Type: " + service.getServiceType());
                } else if (service.getServiceName().startsWith("Home Control")){

                    Log.d(TAG, "Resolving Type: " + service.getServiceType());

                            // Removes queued entries with the same name before the direct resolve.
                            // The loop runs backwards so that each removal does not shift entries
                            // not yet checked.
                            synchronized (resolveListLock) {
                                for (int i = resolveList.size() - 1; i >= 0; i--) {
                                    if (resolveList.get(i).getServiceName().equalsIgnoreCase(service.getServiceName())) {
                                        resolveList.remove(i);
                                    }
                                }
                            }
                            nsdManager.resolveService(service, createResolveListener());
                    }

            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                // When the network service is no longer available.
                Log.d(TAG, "service lost: " + service);
                // A lost service is matched by name against the resolved infos.
                deactivateInfoWithName(service.getServiceName());
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.i(TAG, "Discovery stopped: " + serviceType);
                inUse = false;
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.d(TAG, "Discovery failed: Error code:" + errorCode);
                nsdManager.stopServiceDiscovery(this);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.d(TAG, "Discovery failed: Error code:" + errorCode);
                nsdManager.stopServiceDiscovery(this);
            }
        };
    }

    /**
     * Marks the first info whose name matches case-insensitively as inactive, removes it from
     * infos and emits that same object. observableInfos can then remove it by reference. If
     * nothing matches, nothing is emitted.
     */
    private void deactivateInfoWithName(String name) {
        GatewayConnectionInfo gatewayConnectionInfo = null;
        for (GatewayConnectionInfo info : infos) {
            if (info.name.equalsIgnoreCase(name)) {
                gatewayConnectionInfo = info;
                break;
            }
        }
        if (null != gatewayConnectionInfo) {
            gatewayConnectionInfo.active = false;
            synchronized (infos) {
                infos.remove(gatewayConnectionInfo);
            }
            subject.onNext(infos);
            gatewayConnectionInfoPS.onNext(gatewayConnectionInfo);
        }
    }

    /**
     * Builds a fresh listener for each resolve, because NsdManager rejects a listener that is
     * already registered.
     */
    public NsdManager.ResolveListener createResolveListener() {
        return new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                // Called when the resolve fails. Use the error code to debug.
                Log.d(TAG, "Resolve failed: " + errorCode);

                // Only FAILURE_ALREADY_ACTIVE is retried through the queue. For the other failures
                // the service is only logged and is resolved again only if discovery finds it
                // again.
                switch (errorCode) {
                    case NsdManager.FAILURE_ALREADY_ACTIVE:
                        Log.d(TAG, "FAILURE_ALREADY_ACTIVE");
                        reresolveService(serviceInfo, this);
                        break;
                    case NsdManager.FAILURE_INTERNAL_ERROR:
                        Log.d(TAG, "FAILURE_INTERNAL_ERROR");
                        break;
                    case NsdManager.FAILURE_MAX_LIMIT:
                        Log.d(TAG, "FAILURE_MAX_LIMIT");
                        break;
                }
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "Resolve Succeeded. " + serviceInfo);

                // Entries found this way keep the empty gwid and a null gateway.
                GatewayConnectionInfo gwci = new GatewayConnectionInfo();
                gwci.port = serviceInfo.getPort();
                gwci.host = serviceInfo.getHost();
                gwci.name = serviceInfo.getServiceName();
                gwci.active = true;
                addGwConnectionInfo(gwci);
            }
        };
    }

    /**
     * Puts the service back in the resolve queue,
     * unless a service with the same name is already queued.
     */
    private void reresolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener resolveListener) {
        // Services without a name are dropped, because the queue compares entries by name.
        if (serviceInfo.getServiceName() == null) {
            return;
        }
        synchronized (resolveListLock) {
            boolean alreadyInQueue = false;
            // Names are compared case-insensitively, so a name is queued at most once.
            for (NsdServiceInfo s : resolveList) {
                if (s.getServiceName().equalsIgnoreCase(serviceInfo.getServiceName()))
                    alreadyInQueue = true;
            }
            if (!alreadyInQueue) {
                resolveList.add(serviceInfo);
            }
        }
    }

    /**
     * The event goes to live subscribers first and is then stored for later snapshots. There is no
     * duplicate check, so resolving the same service twice adds two entries.
     */
    private void addGwConnectionInfo(GatewayConnectionInfo info) {
        gatewayConnectionInfoPS.onNext(info);
        synchronized (infos) {
            infos.add(info);
        }
        subject.onNext(infos);
    }

    public static class GatewayConnectionInfo {
        public boolean active;
        public int port = 0;
        public InetAddress host;
        public String name = "";
        public String gwid = "";
        public Gateway gateway;

        /**
         * Builds an inactive entry that carries only a gateway id and its Gateway, with the port
         * at 0 and the name empty.
         */
        public static GatewayConnectionInfo inactiveWithId(String id, Gateway gw) {
            GatewayConnectionInfo info = new GatewayConnectionInfo();
            info.gwid = id;
            info.active = false;
            info.gateway = gw;

            return info;
        }

        public String infoString() {
            // An inactive entry with gwid "g1" gives "GW - ID:g1 -- inactive". An active entry
            // also shows the name, the port and the host address, or an empty address when host is
            // null.
            return "GW - ID:" + gwid + ( active ? " -- " + name +" active on Port " + port + " at " + (host!=null?host.getHostAddress() : "")  : " -- inactive" );
        }

        @Override
        public String toString() {
            return infoString();
        }
    }

    /**
     * Adds isInUse so that start can ask whether discovery is currently running.
     */
    interface LGDDiscoveryListener extends NsdManager.DiscoveryListener{
        public boolean isInUse();
    }
}
