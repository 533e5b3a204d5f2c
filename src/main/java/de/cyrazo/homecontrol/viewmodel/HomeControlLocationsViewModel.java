/*
 * Builds the location list for one gateway: each zone of the primary group is paired with the
 * devices whose widget names that zone. Zone data follows live zone events from the event stream,
 * starting with the group's current zones, and is combined again with the latest device list
 * whenever either changes. The stream is built on the first zones() call and shared through
 * replay(1), so later callers get the last list at once. Pull-to-refresh pushes to refresher,
 * which is passed to the service chain. Clicks hand a zone and the widget groups to the consumer's
 * editor.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.core.Zone;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ZoneData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class HomeControlLocationsViewModel extends PreferenceViewModel<HomeControlLocationsViewModel.Consumer> {

    private final CookiePersistor persistor;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final PublishSubject<Void> refresher = PublishSubject.create();

    /**
     * Null until the first zones() call, then reused for every later caller.
     */
    private Observable<List<Zone>> zones;

    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public HomeControlLocationsViewModel(String key, SharedPreferences prefs, Gateway gateway, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream) {
        super(key, prefs);
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        persistor = new SharedPrefsCookiePersistor(App.get());
        refreshListener = () -> {
            C.logD("Refreshing the location list");
            refresher.onNext(null);
        };
    }

    public Observable<List<Zone>> zones() {
        if (zones == null) {
            // combineLatest emits only after both zones and devices have emitted once, then again
            // on every change of either. switchMap drops the zone events of an older grouping when
            // a refresh delivers a new one.
            zones = Observable.combineLatest(
                    Observables.primaryGroup(Observables.fimService(prefs, persistor)
                            .compose(T.refresh(refresher)))
                            .switchMap(grouping -> grouping.observeZones(eventStream)
                                    .map(eventData -> eventData.current)
                                    .startWith(grouping.getZones())
                            ),
                    widgetGroups.map(groups -> groups.devices),
                    (zoneData, deviceList) -> {
                        // Each zone scans the whole device list. A device whose zone id matches no
                        // zone appears in no zone. TextUtils.equals treats two nulls as equal, so
                        // a device without a zone id matches a zone whose id is null.
                        List<Zone> zones = new ArrayList<>(zoneData.length);
                        List<Device> deviceListByZone;
                        for (ZoneData data : zoneData) {
                            deviceListByZone = new ArrayList<>();
                            for (Device device : deviceList) {
                                if (TextUtils.equals(device.widget.getZoneId(), data.id)) {
                                    deviceListByZone.add(device);
                                }
                            }
                            zones.add(new Zone(data, deviceListByZone));
                        }
                        // Give the first zone a default name if it has none
                        if (zones.size() > 0) {
                            // Only the first zone gets the default name. The name is written into
                            // its ZoneData object itself, not into a copy.
                            Zone item = zones.get(0);
                            if (TextUtils.isEmpty(item.data.name)) {
                                item.data.name = App.get().getString(R.string.group_location_default_name);
                            }
                        }
                        return zones;
                    })
                    .compose(T.commonOperators(takeUntilDestroy()))
                    .replay(1)
                    .autoConnect();
            // This subscription starts the shared stream. Each list then resets refreshing with a
            // true and false pair, so the bound spinner always sees a change.
            zones
                    .subscribe(zones -> {
                        refreshing.set(true);
                        refreshing.set(false);
                    }, new ErrorLogger("hc location refresh"));
            // Show the initial progress bar
            Observable.timer(1, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> refreshing.set(true), new ErrorLogger());
        }
        // Each caller gets a view limited to its own binding, while the shared stream underneath
        // lives until destroy.
        return zones.compose(takeUntilUnbind());
    }

    public Action1<Zone> clickListener() {
        // The consumer is looked up at click time; with none bound the click does nothing.
        return zone -> {
            if (consumer != null) {
                consumer.showZoneEditor(zone, widgetGroups);
            }
        };
    }

    public interface Consumer {
        void showZoneEditor(Zone zone, Observable<WidgetGroups> widgetGroups);
    }
}
