/*
 * Backs the schedule list screen with data-binding flags for whether schedules exist, whether a
 * refresh is running and whether adding is allowed. The constructor sets up subscriptions that
 * last until destroy. bind adds one subscription per binding that updates the flags each time the
 * widget groups emit. A swipe refresh pushes into the refresh subject, which also restarts the
 * sunrise/sunset calculation. The same widget group, event, ownership, ACL and sunrise/sunset
 * streams are passed on unchanged to the detail and add screens.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.page.Schedules;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class ScheduleListViewModel extends PreferenceViewModel<ScheduleListViewModel.Consumer> {
    public final ObservableBoolean hasSchedules = new ObservableBoolean(true);
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableBoolean canAdd = new ObservableBoolean(false);
    /**
     * Mirrored into canAdd and passed on to the schedule detail screen.
     */
    private final Observable<Boolean>  activeOwner;
    public final Observable<EventData> eventStream;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Today's sunrise and sunset as a pair of seconds of day, cached so later subscribers get the
     * last pair without a new calculation.
     */
    private final Observable<Pair<Integer, Integer>> astronomicalTimesObservable;
    private final Observable<UserACL> aclObservable;
    private       Observable<WidgetGroups>    widgetGroups;


    public ScheduleListViewModel(String preferenceNamespace, SharedPreferences prefs, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
                          PublishSubject<Void> refreshSubject, Observable<Boolean> activeOwner, Observable<UserACL> aclObs) {
        super(preferenceNamespace, prefs);

        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.activeOwner = activeOwner;
        this.aclObservable = aclObs;

        // Each swipe refresh emits into refreshSubject, which restarts the sunrise/sunset chain
        // below; startWith makes that chain also run once with no refresh at all.
        refreshListener = () -> {
            C.logD("Refreshing the schedule list");
            refreshSubject.onNext(null);
        };

        // Cookie store used by the service call in the sunrise/sunset chain, created once and
        // reused on every refresh. switchMap drops an unfinished calculation when a newer refresh
        // arrives. Each value falls back after 3 seconds to 7*3600 = 25200 or 19*3600 = 68400.
        // replay(1).autoConnect starts the chain with the first subscriber and hands the last pair
        // to later ones.
        SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(App.get());

        // Fallback times (seconds of day) when sunrise/sunset can't be calculated in time
        astronomicalTimesObservable = refreshSubject.startWith((Void) null)
                .switchMap(aVoid -> Observables.fimService(this.prefs, cookiePersistor).flatMap(Schedules.Factory::all)
                        .compose(T.firstOf())
                        .flatMap(schedules -> Observable
                                .zip(
                                        schedules.calculateTodaySunrise().timeout(3, TimeUnit.SECONDS)
                                                .onErrorReturn(throwable -> 7 * 3600),
                                        schedules.calculateTodaySunset().timeout(3, TimeUnit.SECONDS)
                                                .onErrorReturn(throwable -> 19 * 3600),
                                        Pair::new
                                )
                        )
                        .take(1)
                )
                .compose(takeUntilDestroy())
                .replay(1)
                .autoConnect();

        // canAdd follows activeOwner on the main thread until destroy, because changes to the
        // bound ObservableBoolean drive the views.
        activeOwner.observeOn(AndroidSchedulers.mainThread()).compose(takeUntilDestroy())
                .subscribe(canAdd::set, new ErrorLogger("schedule list active owner"));

        // Once both the home control id and the server URL have emitted, any later change to
        // either marks the list as refreshing; distinctUntilChanged ignores writes of the same
        // value.
        Observable.combineLatest(
                this.prefs.getString("home_control_id").asObservable().distinctUntilChanged(),
                this.prefs.getString("mprm_url").asObservable().distinctUntilChanged(),
                (s, s2) -> ((Void) null)
        ).observeOn(AndroidSchedulers.mainThread()).compose(takeUntilDestroy())
                .subscribe(aVoid -> refreshing.set(true), new ErrorLogger());

        // One-off tick right after construction sets refreshing on the main thread, so the list
        // shows as refreshing until bind receives the first schedule list.
        Observable.timer(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> refreshing.set(true), new ErrorLogger());
    }

    @Override
    public void bind(Consumer consumer) {
        super.bind(consumer);
        // A failure in the widget groups stream becomes an empty list, so hasSchedules turns false
        // and the subscription does not end.
        addToBindingDisp(widgetGroups
                .map(groups -> groups.schedules)
                .onErrorResumeNext(Observable.just(Collections.emptyList()))
                .compose(takeUntilDestroy())
                .compose(T.infinite(5L, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(schedules -> {
                    // ObservableBoolean notifies only on a real change, so setting true first
                    // makes sure the drop to false is always reported, even when refreshing was
                    // already false.
                    refreshing.set(true);
                    refreshing.set(false);
                    hasSchedules.set(!schedules.isEmpty());
                }, new ErrorLogger("group list refreshing set"))
        );
    }

    /**
     * Schedule list for the bound view, delivered on the main thread and ended on unbind; unlike
     * bind, errors from widgetGroups are passed through.
     */
    public Observable<List<Schedule>> schedules() {
        return widgetGroups.map(groups -> groups.schedules)
                           .observeOn(AndroidSchedulers.mainThread())
                           .compose(takeUntilUnbind());
    }

    /**
     * Does nothing while unbound; otherwise hands the shared streams to the add screen, including
     * the cached sunrise/sunset pair.
     */
    public void onAddSchedule() {
        if (consumer != null) consumer.addSchedule(widgetGroups, eventStream, astronomicalTimesObservable);
    }


    /**
     * Each click opens the detail screen for that schedule, again only while a consumer is bound.
     */
    public Action1<Schedule> clickListener() {
        return schedule -> {
            if (consumer != null)
                consumer.showScheduleDetails(schedule, widgetGroups, eventStream, activeOwner, astronomicalTimesObservable, aclObservable);
        };
    }

    public interface Consumer {
        void showScheduleDetails(Schedule schedule, Observable<WidgetGroups> wg, Observable<EventData> evs, Observable<Boolean> ao, Observable<Pair<Integer, Integer>> ato, Observable<UserACL> aclObs);

        void addSchedule(Observable<WidgetGroups> wg, Observable<EventData> evs, Observable<Pair<Integer, Integer>> ato);
    }
}
