/*
 * Turns a growing set of Android home-screen widget ids into one shared stream of display data.
 * load(int) pushes an id into widgetIdReceiver, and the scanned id set drives the private load
 * pipeline. For each id that pipeline reads the widget's config, matches it to a gateway, builds a
 * header, and gets item data from DataMapper objects built in loadWidget. Mappers are kept per
 * gateway id in widgetMapperCache, so widgets on the same gateway reuse them and only items not
 * yet cached are fetched from the provider. finish() marks every header as no longer running, and
 * destroy() ends the shared connection and the action stream.
 */
package de.cyrazo.homecontrol.widget.manager;

import android.content.Context;
import android.util.Pair;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.fernandocejas.frodo.annotation.RxLogObservable;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.rxutil.Triplet;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.androidwidget.CyrazoWidgetProvider;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.DataMapper;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.DeviceMapperFactory;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.GroupDataMapperImpl;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.HttpDataMapperImpl;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.HueDataMapperImpl;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.PowerMeterDataMapperImpl;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.RuleDataMapperImpl;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.SceneDataMapperImpl;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.ScheduleDataMapperImpl;
import de.cyrazo.homecontrol.v2.connection.provider.error.ConnectionException;
import de.cyrazo.homecontrol.v2.devices.Device;
import de.cyrazo.homecontrol.v2.groups.Group;
import de.cyrazo.homecontrol.v2.rules.Rule;
import de.cyrazo.homecontrol.v2.scenes.Scene;
import de.cyrazo.homecontrol.v2.schedules.Schedule;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.special.HttpWidget;
import de.cyrazo.homecontrol.v2.widgets.special.HueWidget;
import de.cyrazo.homecontrol.v2.widgets.special.PowerMeterWidget;
import de.cyrazo.homecontrol.widget.GatewayStatus;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfig;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfigProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;
import rx.subscriptions.SerialSubscription;

public class WidgetManagerImpl implements WidgetManager {
	private final Context context;
	/**
	 * Holds the latest id passed to load(int); the scan in the constructor folds these ids into
	 * activeWidgets.
	 */
	private final BehaviorSubject<Integer> widgetIdReceiver;
	private final CyrazoWidgetProvider provider;
	private final Observable<HashSet<Integer>> activeWidgets;
	private final Observable<HomeScreenWidgetData> homeScreenWidgetData;
	private final DeviceMapperFactory deviceMapperFactory;
	private final HomeScreenWidgetConfigProvider configProvider;
	private final IconMapper iconMapper;
	/**
	 * Size-one replay of the stopped flag. The seed false lets the combineLatest in the private
	 * load emit before finish() is ever called; finish() pushes true.
	 */
	private final ReplaySubject<Boolean> finished;
	/**
	 * Size-one replay of the mapper cache, keyed by gateway id and then widget type. The empty
	 * seed gives the take(1) snapshot in loadWidget a value at once, and loadWidget pushes the
	 * merged map back after each fetch.
	 */
	private final ReplaySubject<Map<String, Map<PreciseWidgetType, List<DataMapper>>>> widgetMapperCache;
	/**
	 * Receives the connection made by autoConnect on homeScreenWidgetData, so destroy() can
	 * unsubscribe it.
	 */
	private final SerialSubscription homeScreenWidgetDataDisp;
	private final PublishSubject<Void> destroyed = PublishSubject.create();

	public WidgetManagerImpl(Context context, CyrazoWidgetProvider provider,
	                         HomeScreenWidgetConfigProvider configProvider, DeviceMapperFactory deviceFactory,
	                         IconMapper iconMapper, Observable<HomeScreenWidgetAction> homeScreenWidgetActions) {
		this.context = context;
		this.provider = provider;
		this.configProvider = configProvider;
		widgetIdReceiver = BehaviorSubject.create();
		homeScreenWidgetDataDisp = new SerialSubscription();
		// Accumulates every id ever passed to load() into a new set instance per id. Ids are only
		// added, never removed. The empty seed is emitted first.
		activeWidgets = widgetIdReceiver.scan(new HashSet<Integer>(), (set, integer) -> {
				HashSet<Integer> next = new HashSet<>(set);
				next.add(integer);
				return next;
			}).replay(1).autoConnect();
		deviceMapperFactory = deviceFactory;
		this.iconMapper = iconMapper;
		finished = ReplaySubject.createWithSize(1);
		finished.onNext(false);
		widgetMapperCache = ReplaySubject.createWithSize(1);
		widgetMapperCache.onNext(new HashMap<>());
		// Connects once, on the first subscriber. The connection is kept so destroy() can end it,
		// and autoConnect never reconnects after that. destroy() also ends the action stream, which
		// ends the mappers' action handlers and lets go of the caller's action source.
		homeScreenWidgetData = this.load(activeWidgets, homeScreenWidgetActions.takeUntil(destroyed).share()).replay(1).autoConnect(1, homeScreenWidgetDataDisp::set);
	}

	@RxLogObservable
	@Override
	public Observable<HomeScreenWidgetData> load(int widgetId) {
		// Local copies are what the deferred lambda captures.
		BehaviorSubject widgetIdReceiver = this.widgetIdReceiver;
		Observable homeScreenWidgetData = this.homeScreenWidgetData;
		return Observable.defer(() -> {
				widgetIdReceiver.onNext(widgetId);
				return homeScreenWidgetData;
			});
	}

	@Override
	public Observable<HomeScreenWidgetData> getDataObservable() {
		return homeScreenWidgetData;
	}

	@Override
	public Observable<HashSet<Integer>> activeWidgets() {
		return activeWidgets;
	}

	@Override
	public Observable<Boolean> finish() {
		return Observable.defer(() -> {
				finished.onNext(true);
				return homeScreenWidgetData.take(1).map(HomeScreenWidgetData::isEmpty);
			});
	}

	@Override
	public void destroy() {
		// The connection ends first, then destroyed fires and ends the action stream passed
		// through takeUntil.
		homeScreenWidgetDataDisp.unsubscribe();
		destroyed.onNext(null);
	}

	@RxLogObservable
	private Observable<HomeScreenWidgetData> load(
		Observable<? extends Set<Integer>> widgetIdObservable,
		Observable<HomeScreenWidgetAction> homeScreenWidgetActions
	) {
		Observable<Boolean> finishedObservable = this.finished.asObservable();
		HomeScreenWidgetConfigProvider configProvider = this.configProvider;
		CyrazoWidgetProvider provider = this.provider;
		// For each id set, reads the config once and collects the gateway id of every widget that
		// has config data; ids without config are skipped. switchMap drops a pending config read
		// when a newer set arrives.
		Observable gatewayIdsObservable = widgetIdObservable.switchMap(set -> configProvider.retrieveConfig().map(config -> Stream.of(set).reduce(new HashSet(), (set2, widgetId) -> {
			HomeScreenWidgetConfig.Data widgetConfigData = config.getWidgetConfigData((int) widgetId);
			if (widgetConfigData != null) {
				set2.add(widgetConfigData.gateway_id);
			}
			return set2;
		})));
		// throttleWithTimeout waits for 500 ms without a new set, so a burst of load() calls
		// (including the empty seed) causes one rebuild. Each rebuild, through switchMap, drops
		// all per-widget streams of the previous set.
		return widgetIdObservable.throttleWithTimeout(500L, TimeUnit.MILLISECONDS).switchMap(set -> {
			// One gateway subscription is shared by every widget in the set. A gateway error turns
			// into an empty set, which sends each widget into the gateway-unavailable branch
			// below.
			Observable<Set<Gateway>> gatewaysReplay = provider.observeGateways(gatewayIdsObservable).onErrorReturn(throwable -> new HashSet()).replay(1).autoConnect();
			// Builds one stream per widget id and merges them; each emits whole Widget objects for
			// that id.
			return Observable.merge(Util.toList(Stream.of(set).map(widgetId -> {
				// Shared by the header stream, the action filter and loadWidget. A missing config
				// fails it with NO_CONFIGURATION_FOUND, which reaches the outer onErrorReturn.
				Observable widgetDataReplay = this.dataForWidgetId((int) widgetId).replay(1).autoConnect();
				// Picks the first gateway whose gatewayId equals the config's gateway_id, ignoring
				// case; a new gateway set rebuilds the header.
				Observable<Triplet> widgetDataWithGatewaysObservable = widgetDataReplay.switchMap((Func1<HomeScreenWidgetConfig.Data, Observable>) data -> gatewaysReplay.map((Func1<Set<Gateway>, Optional>) set1 -> Stream.of(set1).filter(gateway -> gateway.homeControl.gatewayId.equalsIgnoreCase(data.gateway_id)).findFirst()).map(optionalGateway -> {
					HomeScreenWidgetData.Widget widget = new HomeScreenWidgetData.Widget();
					widget.hsWidgetId = data.hsWidgetId;
					widget.header.title = data.hsWidgetTitle;
					Gateway gateway;
					if (optionalGateway.isPresent()) {
						gateway = (Gateway) optionalGateway.get();
						// The shown name is the address name when an address exists, else the
						// gateway id; the error flag is simply the gateway being offline.
						GatewayStatus status = new GatewayStatus(data.gateway_id, (gateway.address != null ? gateway.address.name : gateway.homeControl.gatewayId), !gateway.isOnline());
						if (!gateway.isOnline()) {
							status.errorDescription = context.getString(R.string.home_control_offline_message);
						}
						widget.header.gateway = status.name;
						widget.header.errorDescription = status.errorDescription;
						widget.header.hasError = status.hasError;
					} else {
						// No matching gateway: the header shows the raw gateway_id and an error,
						// and the null gateway disables the local-mode check later.
						widget.header.hasError = true;
						widget.header.gateway = data.gateway_id;
						widget.header.errorDescription = context.getString(R.string.hswidget_error_gateway_unavailable);
						gateway = null;
					}
					return new Pair<>(widget, gateway);
				}).map(pair -> new Triplet<>(pair.first, data, pair.second)));
				// Looks up the config of the widget each action targets; a lookup error becomes
				// null data. An action is kept only when its widget is on the same gateway as this
				// widget, matching how mappers are shared per gateway. switchMap drops a pending
				// lookup when a newer action arrives.
				Observable actionsForWidget = homeScreenWidgetActions.switchMap(action -> this.dataForWidgetId(action.homescreenWidgetId).take(1).onErrorReturn(e -> null).map(data -> new Pair<>(action, data))).withLatestFrom(widgetDataReplay, (pair, data) -> {
					if (pair.second != null && pair.second.gateway_id.equalsIgnoreCase(((HomeScreenWidgetConfig.Data) data).gateway_id)) {
						return pair.first;
					} else {
						return null;
					}
				}).filter(action -> action != null);
				Observable widgetList = this.loadWidget(widgetId, widgetDataReplay, actionsForWidget);
				// For each header triplet, re-emits a Widget for every new item list from
				// loadWidget; a newer triplet replaces the previous item subscription.
				return Observable.combineLatest(finishedObservable, widgetDataWithGatewaysObservable.switchMap((Func1<Triplet, Observable<HomeScreenWidgetData.Widget>>) triplet -> widgetList.map((Func1<List<HomeScreenWidgetData.Data>, HomeScreenWidgetData.Widget>) data -> {
					HomeScreenWidgetData.Widget widgetData = (HomeScreenWidgetData.Widget) triplet.first;
					HomeScreenWidgetConfig.Data configData = (HomeScreenWidgetConfig.Data) triplet.second;
					Gateway gateway = (Gateway) triplet.third;
					// Lowercased ids in config order, used as the sort key.
					List orderIds = Util.map(configData.widgets, widget -> widget.cyrazoWidgetId.toLowerCase());
					// Sorts the emitted list in place by its position in the config. Example:
					// config order [b, a] and data [a, b] give [b, a]; an id not in the config
					// gets index -1 and sorts first.
					Collections.sort(data, (widget1, widget2) -> Integer.valueOf(orderIds.indexOf(widget1.cyrazoWidgetId.toLowerCase())).compareTo(Integer.valueOf(orderIds.indexOf(widget2.cyrazoWidgetId.toLowerCase()))));
					widgetData.data = data;
					// A known but offline gateway with items shows local mode: errorType becomes
					// local and the offline message is replaced, while hasError stays true.
					if (data.size() > 0 && gateway != null && !gateway.isOnline()) {
						widgetData.header.errorType = HomeScreenWidgetData.ErrorType.local;
						widgetData.header.errorDescription = this.context.getString(R.string.hs_widget_notice_local_mode_active);
					}
					return widgetData;
				}).onErrorReturn(throwable -> {
					String errorDescription = this.context.getString(R.string.hswidget_error_general);
					boolean showOpenAppButton = false;
					String errorExtra = null;
					if (throwable instanceof ConnectionException) {
						// Codes not listed here keep the general message set above.
						switch (((ConnectionException) throwable).getConnectionCode()) {
						case NO_USER:
							errorDescription = this.context.getString(R.string.hswidget_error_no_login);
							// Only a missing login offers the open-app button.
							showOpenAppButton = true;
							break;
						case NETWORK_ERROR:
							errorDescription = this.context.getString(R.string.hswidget_config_error_network_error);
							errorExtra = this.context.getString(R.string.hswidget_error_network_error_extra_info);
							break;
						case CONNECTION_ERROR:
							errorDescription = this.context.getString(R.string.hswidget_error_server_response);
							break;
						}
					}
					HomeScreenWidgetData.Widget widgetData = (HomeScreenWidgetData.Widget) triplet.first;
					widgetData.data = new ArrayList<>();
					widgetData.header.errorDescription = errorDescription;
					widgetData.header.hasError = true;
					if (errorExtra != null) {
						widgetData.header.errorExtraDescription = errorExtra;
					}
					widgetData.header.errorShowOpenApp = showOpenAppButton;
					return widgetData;
				})), (finishedFlag, widget) -> {
					widget.header.serviceRunning = !finishedFlag;
					return widget;
				}).onErrorReturn(throwable -> {
					HomeScreenWidgetData.Widget widget = new HomeScreenWidgetData.Widget();
					widget.hsWidgetId = widgetId;
					return widget;
				});
			}))).scan(new HashSet(), (widgets, widget) -> {
				widgets.remove(widget);
				if (!widget.header.gateway.isEmpty()) {
    			    widgets.add(widget);
                }
				return widgets;
			});
		}).map(HomeScreenWidgetData::new);
	}

	private Observable<HomeScreenWidgetConfig.Data> dataForWidgetId(int widgetId) {
		// An empty Optional becomes a WidgetManagerException with NO_CONFIGURATION_FOUND,
		// delivered as an error.
		return configProvider.retrieveWidgetData(widgetId).map(optionalHomeScreenWidget -> {
			if (!optionalHomeScreenWidget.isPresent()) {
				throw new WidgetManagerException(ErrorCode.NO_CONFIGURATION_FOUND);
			}
			return optionalHomeScreenWidget.get();
		});
	}

	@Override
	public Optional<HomeScreenWidgetConfig.Data> configDataForWidgetId(int widgetId) {
		return configProvider.getWidgetData(widgetId);
	}

	@RxLogObservable
	private Observable<List<HomeScreenWidgetData.Data>> loadWidget(
		int widgetId,
		Observable<HomeScreenWidgetConfig.Data> widgetDataObservable,
		Observable<HomeScreenWidgetAction> homeScreenWidgetActions
	) {
		DeviceMapperFactory deviceMapperFactory = this.deviceMapperFactory;
		IconMapper iconMapper = this.iconMapper;
        // One shallow copy of the cache, taken once and shared, so cache updates made later, by
        // this or other widgets, do not restart this pipeline.
        Observable<HashMap<String, Map<PreciseWidgetType, List<DataMapper>>>> replayObservable = widgetMapperCache.map(HashMap::new).take(1).replay(1).autoConnect();
        // Only the first config value is used. It is turned into the gateway id plus a map of type
        // to distinct widget ids; example: [(device, A), (device, A), (scene, S)] gives {device:
        // [A], scene: [S]}.
        Observable<Pair<String, Map>> widgetIdsObservable = widgetDataObservable.map(widgetData -> {
			Map idMap = Stream.of((HashMap<PreciseWidgetType, Set<String>>) Stream.of(widgetData.widgets).reduce(new HashMap(), (map, widget) -> {
				Set ids = (Set<String>) map.get(widget.type);
				if (ids == null) {
					ids = new HashSet();
				}
				ids.add(widget.cyrazoWidgetId);
				map.put(widget.type, ids);
				return map;
			})).reduce(new HashMap(), (map, entry) -> {
				map.put(entry.getKey(), new ArrayList(entry.getValue()));
				return map;
			});
			return new Pair<>(widgetData.gateway_id, idMap);
		}).take(1).replay(1).autoConnect();
		// Removes ids that already have a cached mapper for this gateway, ignoring case. Example:
		// cached device mapper A and requested device [A, B] give device [B]; a type with no
		// cached entry keeps all its ids.
		return Observable.combineLatest(replayObservable, widgetIdsObservable, (map, pair) -> {
			String widgetIdFinished = pair.first;
            HashMap widgetIds = (HashMap) pair.second;
			Map<PreciseWidgetType, List<DataMapper>> widgetsFinished = map.get(widgetIdFinished);
			HashMap<PreciseWidgetType, List<String>> filtered = new HashMap(widgetIds);
            if (widgetsFinished != null) {
                filtered = (HashMap) Stream.of(widgetsFinished).reduce(filtered, (m, entry) -> {
                    List<String> idList = m.get(entry.getKey());
                    if (idList == null) {
                        return m;
                    }
                    List filteredIds = Util.filter(idList, s -> Stream.of(entry.getValue()).map(DataMapper::getWidgetId).noneMatch(s2 -> s2.equalsIgnoreCase(s)));
                    m.put(entry.getKey(), filteredIds);
                    return m;
                });
            }
            return filtered;
		}).take(1).replay(1).autoConnect().withLatestFrom(replayObservable, widgetIdsObservable, (filteredWidgetIds, map, pair) -> {
			String widgetIdFinished = pair.first;
            HashMap<PreciseWidgetType, List<String>> widgetIds = (HashMap) pair.second;
			Map widgetsFinished = (Map) map.get(widgetIdFinished);
            // The map is empty only when the config lists no widgets; a type whose ids are all
            // cached keeps an empty list, so provider.load still runs.
            return (filteredWidgetIds.isEmpty() ? Observable.just(new HashMap()) : this.provider.load(widgetIdFinished, filteredWidgetIds).map(allWidgets -> Stream.of(allWidgets).reduce(new HashMap(), (mapperMap, entry) -> {
                    List widgetList = (List<DataMapper>) mapperMap.get(entry.getKey());
                    if (widgetList == null) {
                        widgetList = new ArrayList();
                    }
                    // Each loaded object becomes the mapper for its type and is bound to this
                    // widget's gateway-filtered action stream. A type not listed here still gets
                    // an empty list under its key.
                    switch (entry.getKey()) {
                        case device:
                            widgetList.addAll(Util.map(entry.getValue(), widget -> deviceMapperFactory.map((Device) widget).addAction(homeScreenWidgetActions)));
                            break;
                        case scene:
                            widgetList.addAll(Util.map(entry.getValue(), widget -> new SceneDataMapperImpl((Scene) widget, iconMapper).addAction(homeScreenWidgetActions)));
                            break;
                        case rule:
                            widgetList.addAll(Util.map(entry.getValue(), widget -> new RuleDataMapperImpl((Rule) widget, iconMapper).addAction(homeScreenWidgetActions)));
                            break;
                        case group:
                            widgetList.addAll(Util.map(entry.getValue(), widget -> new GroupDataMapperImpl((Group) widget, iconMapper).addAction(homeScreenWidgetActions)));
                            break;
                        case schedule:
                            widgetList.addAll(Util.map(entry.getValue(), widget -> new ScheduleDataMapperImpl((Schedule) widget, iconMapper).addAction(homeScreenWidgetActions)));
                            break;
                        case hue:
                            widgetList.addAll(Util.map(entry.getValue(), widget -> new HueDataMapperImpl((HueWidget) widget, iconMapper).addAction(homeScreenWidgetActions)));
                            break;
                        case powerMeter:
                            widgetList.addAll(Util.map(entry.getValue(), widget -> new PowerMeterDataMapperImpl((PowerMeterWidget) widget, iconMapper).addAction(homeScreenWidgetActions)));
                            break;
						case http:
							widgetList.addAll(Util.map(entry.getValue(), widget -> new HttpDataMapperImpl((HttpWidget) widget, iconMapper).addAction(homeScreenWidgetActions)));
							break;
                    }
                    mapperMap.put(entry.getKey(), widgetList);
                    return mapperMap;
                }))).map(map2 -> {
                    // Merges the new mappers into this gateway's cached ones: a cached mapper with
                    // the same id as a new one is dropped, and the new ones are appended. Example:
                    // cached device [A] and new device [B] give [A, B].
                    HashMap mapToStore = new HashMap(map2);
                    if (widgetsFinished != null) {
                        mapToStore = Stream.of((Map<PreciseWidgetType, List<DataMapper>>) map2).reduce(new HashMap(widgetsFinished), (m, entry) -> {
                            PreciseWidgetType key = entry.getKey();
                            List list = entry.getValue();
                            List<DataMapper> existingList = (List<DataMapper>) m.get(key);
                            if (existingList == null) {
                                m.put(key, list);
                                return m;
                            }
                            List filtered = Util.filter(existingList, mapper -> Stream.of(entry.getValue()).map(DataMapper::getWidgetId).noneMatch(s -> s.equalsIgnoreCase(mapper.getWidgetId())));
                            filtered.addAll(list);
                            m.put(key, filtered);
                            return m;
                        });
                    }
                    Map finalMapsToStore = mapToStore;
                    // From the merged map keeps only mappers whose id this widget's config lists,
                    // so the widget does not show other widgets' items on the same gateway.
                    Map mapToFetch = (Map) Stream.of(widgetIds).reduce(new HashMap(), (m, entry) -> {
                        PreciseWidgetType key = entry.getKey();
                        List<DataMapper> list = (List<DataMapper>) finalMapsToStore.get(key);
                        if (list == null) {
                            return m;
                        }
                        List filtered = Util.filter(list, mapper -> Stream.of(entry.getValue()).anyMatch(s -> mapper.getWidgetId().equalsIgnoreCase(s)));
                        m.put(key, filtered);
                        return m;
                    });
                    return new Pair<>(mapToFetch, finalMapsToStore);
                }).doOnNext(pair1 -> {
                    Map allWidgetsFinished = pair1.second;
                    map.put(widgetIdFinished, allWidgetsFinished);
                    widgetMapperCache.onNext(map);
                }).map(pair1 -> (Map<PreciseWidgetType, List<DataMapper>>) pair1.first);
		}).switchMap(allWidgets -> allWidgets)
        .switchMap(allWidgets -> {
            // Puts the mappers of every type into one flat list.
            List<DataMapper> rawMappers = (List<DataMapper>) Stream.of(allWidgets).reduce(new ArrayList(), (list, entry) -> {
                list.addAll(entry.getValue());
                return list;
            });
            // Each mapper starts with an empty item for its id, so the combined list can emit
            // before every mapper has data. A failing mapper becomes an error item for its own id
            // instead of failing the whole list.
            List widgetDataObservables = Util.map(rawMappers, mapper -> mapper.observeWidgetData().startWith(HomeScreenWidgetData.Data.empty(mapper.getWidgetId())).
                    onErrorReturn(throwable -> HomeScreenWidgetData.Data.error(mapper.getWidgetId(), "Could not load data")));
            return Util.combineLatest(widgetDataObservables, objects -> objects);
        });
	}
}
