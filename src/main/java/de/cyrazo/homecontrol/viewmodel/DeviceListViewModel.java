/*
 * Backs a device list screen with bindable flags for an empty list, a refresh spinner and whether
 * adding is allowed. It turns a stream of widget groups and a search text into the visible device
 * list. The search text sits in a behavior subject. The toolbar SearchView feeds it and collapsing
 * the search clears it, and filterableDevices combines it with the devices. The click and add
 * handlers reach only the bound consumer and pass on the same streams, so the next screen reuses
 * them.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.mprm.core.EventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class DeviceListViewModel extends PreferenceViewModel<DeviceListViewModel.Consumer> implements ToolbarMenuHandler, SearchActionViewHandler {

    public final ObservableBoolean hasDevices = new ObservableBoolean(true);
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableBoolean canAdd = new ObservableBoolean(false);
    /**
     * Current search text. It starts empty, so getValue works before any typing and combineLatest
     * in filterableDevices gets a filter value at once.
     */
    private final BehaviorSubject<String> filterSubject = BehaviorSubject.create("");
    private final Observable<WidgetGroups> widgetGroups;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    public final Observable<EventData> eventStream;
    private final Observable<Boolean> activeOwner;
    private final PublishSubject<Void> refresher;


    public DeviceListViewModel(@NonNull String name,
                               @NonNull SharedPreferences preferences,
                               @NonNull Observable<WidgetGroups> widgetGroups,
                               @NonNull Observable<EventData> eventStream,
                               @NonNull PublishSubject<Void> refresher,
                               @NonNull Observable<Boolean> activeOwner) {
        super(name, preferences);
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.activeOwner = activeOwner;
        this.refresher = refresher;
        // Pull-to-refresh only signals the shared refresher. The spinner is cleared when bind
        // receives the next device list.
        refreshListener = () -> {
            C.logD("Refreshing the device list");
            refresher.onNext(null);
        };
        // Adding is enabled only while the owner stream reports true. Updates move to the main
        // thread because the flag is bound to views.
        activeOwner.observeOn(AndroidSchedulers.mainThread())
                .compose(takeUntilDestroy())
                .subscribe(canAdd::set, new ErrorLogger("device list active owner"));
        // Shows the spinner whenever the stored id or server URL changes. distinctUntilChanged
        // stops repeated writes of the same value from retriggering it, and the combined value is
        // discarded.
        Observable.combineLatest(prefs.getString("home_control_id").asObservable().distinctUntilChanged(),
                prefs.getString("mprm_url").asObservable().distinctUntilChanged(),
                (id, url) -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(takeUntilDestroy())
                .subscribe(ignored -> refreshing.set(true), new ErrorLogger());
        // Turns the spinner on right after construction, on the main thread, so it shows until the
        // first device list clears it.
        Observable.timer(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> refreshing.set(true), new ErrorLogger());
    }


    @Override
    public void setMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView itself, since filtering
                // already follows every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Pushes only real changes, so filtering does not rerun for the same text, for
                // example when setQuery below replays the stored filter.
                if (!TextUtils.equals(filterSubject.getValue(), s)) {
                    filterSubject.onNext(s);
                }
                return true;
            }
        });
        // Re-applies the current filter to a fresh menu. Whitespace-only text such as "  " has a
        // trimmed length of 0 and leaves the search collapsed.
        String filterText = filterSubject.getValue();
        int length = TextUtils.getTrimmedLength(filterText);
        if (length > 0) {
            MenuItemCompat.expandActionView(searchItem);
            searchView.setQuery(filterText, true);
        }
    }

    @Override
    public void bind(Consumer consumer) {
        super.bind(consumer);
        // The subscription is tied to the binding. A failing source is replaced by an empty list,
        // so the screen shows the no-devices state instead of an error.
        addToBindingDisp(widgetGroups
                .map(widgetGroups -> widgetGroups.devices)
                .onErrorResumeNext(Observable.just(Collections.emptyList()))
                .compose(takeUntilDestroy())
                .compose(T.infinite(5, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> {
                    // ObservableBoolean notifies only on a change. Setting true first makes false
                    // a real change, so listeners always see the spinner stop.
                    refreshing.set(true);
                    refreshing.set(false);
                    hasDevices.set(!devices.isEmpty());
                }, new ErrorLogger("device list refreshing set")));
    }

    @Override
    public boolean onMenuSearchViewExpand(MenuItem item) {
        C.logD("Search expanded");
        return true;
    }

    @Override
    public boolean onMenuSearchViewCollapse(MenuItem item) {
        C.logD("Search collapsed");
        // Collapsing restores the full list. The empty check avoids a redundant emission.
        if (!TextUtils.isEmpty(filterSubject.getValue())) {
            filterSubject.onNext("");
        }
        return true;
    }

    /**
     * Emits once both the device list and the debounced filter have produced a value, then again
     * on each change of either. replay(1) with refCount shares one upstream subscription and hands
     * late subscribers the last filtered list.
     */
    public Observable<List<Device>> filterableDevices() {
        return Observable.combineLatest(
                widgetGroups.map(wgs -> wgs.devices),
                filterSubject.compose(T.debounce()),
                (allDevices, filterString) -> {
                    C.logD("device filter %s", filterString);
                    // A blank or whitespace-only filter returns the unfiltered list itself.
                    // Otherwise matching devices are copied into a new list in their original
                    // order.
                    int tLen = TextUtils.getTrimmedLength(filterString);
                    if (tLen == 0) {
                        return allDevices;
                    }
                    List<Device> fd = new ArrayList<>();
                    for (Device device : allDevices) {
                        if (device.match(filterString)) {
                            fd.add(device);
                        }
                    }
                    return fd;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount()
                .compose(takeUntilUnbind());
    }

    public Action1<Device> clickListener() {
        return device -> {
            // Clicks while no consumer is bound are dropped.
            if (consumer != null) {
                consumer.showDeviceDetails(device, widgetGroups, eventStream, activeOwner, refresher);
            }
        };
    }

    public void onAddDevice() {
        if (consumer != null) {
            consumer.initiateAddDevice(widgetGroups, eventStream);
        }
    }

    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        // No toolbar items are handled here. Returning false lets the caller process them.
        return false;
    }


    /**
     * Implemented by the hosting view. It receives this list's streams and refresher, so the
     * detail and add screens share the same data.
     */
    public interface Consumer {
        void showDeviceDetails(@NonNull Device device,
                               @NonNull Observable<WidgetGroups> widgetGroups,
                               @NonNull Observable<EventData> eventStream,
                               @NonNull Observable<Boolean> activeOwner,
                               @NonNull PublishSubject<Void> refresher);

        void initiateAddDevice(@NonNull Observable<WidgetGroups> widgetGroups,
                               @NonNull Observable<EventData> eventStream);
    }

}
