/*
 * Builds the event log for one device or for all devices, plus a search filter for it. A widget
 * taken from the fim service is cached and shared. From it the log stream pages through three
 * modes of daily data, framed by a start marker, a header and placeholder per mode, and an end
 * marker, while live events are merged in. The refresher subject restarts that cycle on
 * swipe-to-refresh or when the widget requests a forced retrieval. bind turns the markers into the
 * public refreshing flag.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.LogEntry;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceEventsWidget;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import static de.cyrazo.homecontrol.rxutil.Observables.fimService;
import static de.cyrazo.homecontrol.rxutil.T.commonOperators;
import static de.cyrazo.homecontrol.rxutil.T.debounce;
import static de.cyrazo.homecontrol.rxutil.T.latest;
import static de.cyrazo.homecontrol.rxutil.T.onExpiredSessionRetryAndReturn;
import static de.cyrazo.homecontrol.rxutil.T.refresh;

public class EventLogViewModel extends PreferenceViewModel<EventLogViewModel.Consumer> implements ToolbarMenuHandler, SearchActionViewHandler {
   /**
    * Entries requested per page; a page shorter than this ends the paging of a mode.
    */
   private static final int BATCH_SIZE = 30;
   /**
    * Upper bound on pages per mode, so at most 5000 × 30 = 150000 entries are requested for one
    * mode even when every page comes back full.
    */
   private static final int ITERATIONS = 5000;

   public interface Consumer {}

   public final ObservableBoolean refreshing = new ObservableBoolean(false);
   private final PublishSubject<Void> refresher = PublishSubject.create();
   /**
    * Search text, starting empty; being a BehaviorSubject, its last value can be read
    * synchronously by setMenu and the collapse handler.
    */
   private final BehaviorSubject<String> filterSubject = BehaviorSubject.create("");
   public final SwipeRefreshLayout.OnRefreshListener refreshListener;
   private final Observable<LogEntry> logObservable;
   private final Observable<DeviceEventsWidget> logServiceObservable;
   private final CookiePersistor persistor;
   private final Observable<EventData> eventStream;

   public EventLogViewModel(String name, SharedPreferences prefs, Observable<EventData> eventStream) {
      this(name, prefs, eventStream, null);
   }

   /**
    * device may be null, which disables the element filter so entries of all devices are kept.
    */
   public EventLogViewModel(String name, SharedPreferences prefs, final Observable<EventData> eventStream, final Device device) {
      super(name, prefs);

      this.eventStream = eventStream;
      persistor = new SharedPrefsCookiePersistor(App.get());

      // Pushing into refresher restarts the log cycle; the force-retrieve subscription at the end
      // of the constructor feeds the same subject.
      refreshListener = () -> {
         C.logD("Refreshing the log list");
         refresher.onNext(null);
      };

      // Takes the first widget of the list and drops null results. replay(1).autoConnect lets the
      // log stream and the force-retrieve stream share one lookup, started by whichever subscribes
      // first.
      logServiceObservable = fimService(this.prefs, persistor).compose(latest(fim -> DeviceEventsWidget.Factory
            .all(fim)
            .map(l -> l.get(0))
            .compose(T.onExpiredSessionRetryAndReturn(null))
      )).filter(w -> w != null)
        .compose(T.networkErrors())
        .compose(takeUntilDestroy())
        .replay(1)
        .autoConnect();

      //Events for this device if a device is submitted or for all devices if not
      final Set<String> logElementFilter = (device == null) ? null : new HashSet<>(Arrays.asList(device.widget.getElementUIDs()));

      // Modes 0, 1 and 2 are fetched one after another, each page by page, at offsets 0, 30, 60 …,
      // with each request covering offset to offset+29. takeUntil passes the batch that ends
      // paging. A mode with 65 entries therefore yields 30, 30 and 5 and stops. With exactly 60
      // entries the third request returns an empty array, which stops paging and is then filtered
      // out. Null results from the session retry are removed after the merge.
      logObservable = logServiceObservable
        .compose(refresh(refresher))
        .compose(latest(w -> Observable
         .just(0, 1, 2)
         .concatMap(mode -> Observable
            .range(0, ITERATIONS)
            .map(iteration -> iteration * BATCH_SIZE)
            .concatMap(page -> w
               .retrieveDailyData(mode, page, (page+BATCH_SIZE-1))
               .compose(T.networkErrors())
            )
            .takeUntil(a -> a.length == 0 || a.length % BATCH_SIZE != 0)
            .filter(a -> a.length > 0)
            .flatMap(Observable::from)
            .filter(data -> logElementFilter == null || logElementFilter.contains(data.widgetElementUID))
            .map(data -> new LogEntry(mode, data)))
         .startWith(
            new LogEntry(true), //Signal start of progress
            new LogEntry(0),
            LogEntry.placeholder(0),
            new LogEntry(1),
            LogEntry.placeholder(1),
            new LogEntry(2),
            LogEntry.placeholder(2))
         .concatWith(Observable.just(new LogEntry(false))) //Signal end of progress
         .mergeWith(w.observeNewData(eventStream)
            .map(event -> event.current)
            .map(data -> new LogEntry(0, data))) //Make sure we get new entries
         .compose(onExpiredSessionRetryAndReturn(null))))
        .filter(data -> data != null)
        .compose(T.networkErrors())
        .compose(takeUntilDestroy())
        .observeOn(AndroidSchedulers.mainThread())
        .share();

         //Make sure that the service to retrieve log items emits when being asked to
         logServiceObservable
            .compose(refresh(refresher))
            .compose(latest(w -> w
               .observeForceRetrieve(eventStream)
               .map(e -> e.current))
            )
            .filter(current -> current)
            .compose(commonOperators(takeUntilDestroy()))
            .subscribe(current -> refresher.onNext(null), new ErrorLogger("event log force refresh"));
   }

   @Override
   public boolean onMenuSearchViewExpand(MenuItem item) {
      C.logD("Search expanded");
      return true;
   }

   @Override
   public boolean onMenuSearchViewCollapse(MenuItem item) {
      C.logD("Search collapsed");
      // Clears the filter only when it holds text, so collapsing an already empty search emits no
      // duplicate empty value.
      if (!TextUtils.isEmpty(filterSubject.getValue())) filterSubject.onNext("");
      return true;
   }

   @Override
   public void setMenu(Menu menu) {
      final MenuItem item = menu.findItem(R.id.action_search);
      final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
      searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
         @Override
         public boolean onQueryTextSubmit(String text) {
            //Ignore
            return false;
         }

         @Override
         public boolean onQueryTextChange(String text) {
            if (!TextUtils.equals(filterSubject.getValue(), text)) {
               //Prevent the initiation of another refresh cycle by the same query
               filterSubject.onNext(text);
            }
            return true;
         }
      });

      // When the menu is rebuilt, a non-blank filter expands the search view again and puts the
      // text back; onQueryTextChange then sees the same value and does not emit it again.
      final String initial = filterSubject.getValue();
      if (TextUtils.getTrimmedLength(initial) > 0) {
         //Restore filter state
         MenuItemCompat.expandActionView(item);
         searchView.setQuery(initial, true);
      }
   }

   @Override
   public boolean onToolbarMenuItemClickListener(MenuItem item) {
      // Returns false, so toolbar clicks are left to other handlers.
      return false;
   }

   /**
    * Both subscriptions end on unbind and return to the main thread after a 1 ms delay. Headers
    * and placeholders are emitted by startWith before any data, so they must not clear the flag;
    * only an entry that is none of event, header or placeholder does.
    */
   @CallSuper @Override public void bind(Consumer consumer) {
      super.bind(consumer);

      logObservable
         .compose(takeUntilUnbind())
         .delay(1, TimeUnit.MILLISECONDS)
         .filter(entry -> entry.isStart) //Start of an updating cycle
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(entry -> refreshing.set(true), new ErrorLogger("event log start refresher"));

      logObservable
         .compose(takeUntilUnbind())
         .delay(1, TimeUnit.MILLISECONDS)
         .filter(entry -> !entry.isEvent && !entry.isHeader && !entry.isPlaceholder) //First item which marks the end of an updating cycle
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(entry -> refreshing.set(false), new ErrorLogger("event log stop refresher"));
   }

   /**
    * Subscribes to the shared stream, so a caller sees entries from the moment it subscribes, and
    * the stream ends for it on unbind.
    */
   public Observable<LogEntry> events() {
      return logObservable.compose(takeUntilUnbind());
   }

   /**
    * Debounced search text on the main thread; each call builds its own replayed stream that keeps
    * the latest value for late subscribers.
    */
   public Observable<String> filter() {
      return filterSubject
         .compose(debounce())
         .compose(takeUntilUnbind())
         .observeOn(AndroidSchedulers.mainThread())
         .replay(1)
         .autoConnect();
   }
}
