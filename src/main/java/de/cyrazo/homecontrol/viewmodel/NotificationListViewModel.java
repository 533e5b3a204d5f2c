package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * List of notifications. The refresh indicator is raised by preference changes and by a swipe, and
 * lowered when the next list arrives.
 */
public class NotificationListViewModel extends PreferenceViewModel<NotificationListViewModel.Consumer> {

  /** Indicator, if the list is populated or not */
  public final ObservableBoolean hasNotifications = new ObservableBoolean(true);
  /** Indicator that the processing is ongoing of retrieving the notification data */
  public final ObservableBoolean refreshing = new ObservableBoolean(false);
  /** Whether adding notifications is allowed, follows the active owner status */
  public final ObservableBoolean canAdd = new ObservableBoolean(false);

  /** Widget groups containing the notifications */
  private final Observable<WidgetGroups> widgetGroups;
  /** Stream of events from the gateway */
  public final Observable<EventData> eventStream;
  private final Observable<Boolean> activeOwner;
  private Observable<UserACL> aclObservable;

  /** Swipe-to-refresh handler, requests a reload of the notifications */
  public final SwipeRefreshLayout.OnRefreshListener refreshListener;

  public NotificationListViewModel(String uid, SharedPreferences preferences,
                                   Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
                                   Observable<Boolean> active, PublishSubject<Void> resetNotifications,
                                   Observable<UserACL> acl) {
    super(uid, preferences);
    this.widgetGroups = widgetGroups;
    this.eventStream = eventStream;
    this.activeOwner = active;
    this.aclObservable = acl;
    // A swipe only pushes into the shared reset subject; the next widget group emission lowers the
    // indicator again in bind.
    refreshListener = () -> {
      C.logD("Refreshing the notification list");
      resetNotifications.onNext(null);
    };
    //show the refresh icon when the home control id or the mprm url changes
    Observable.combineLatest(prefs.getString("home_control_id").asObservable().distinctUntilChanged(),
        prefs.getString("mprm_url").asObservable().distinctUntilChanged(), (s, s2) -> null)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilDestroy())
        .subscribe(valueChanged -> refreshing.set(true),
            new ErrorLogger());
    //only an active owner may add notifications
    activeOwner.observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilDestroy())
        .subscribe(active1 -> canAdd.set(active1), new ErrorLogger("notification list active owner"));
    //initial value for the refreshing icon
    Observable.timer(1, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(time -> refreshing.set(true), new ErrorLogger());
}

@Override public void bind(Consumer consumer) {
    super.bind(consumer);
    addToBindingDisp(widgetGroups.map(w -> w.notifications)
        .onErrorResumeNext(Observable.just(Collections.<Notification>emptyList()))
        .compose(takeUntilDestroy())
        .compose(T.<List<Notification>>infinite(5, TimeUnit.SECONDS))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(n -> {
          // ObservableBoolean notifies only on an actual change. Setting true first makes sure
          // listeners see the transition to false even when it was already false.
          refreshing.set(true);
          refreshing.set(false);
          // An empty list, including the fallback after an error, switches the view to its empty
          // state.
          hasNotifications.set(!n.isEmpty());
        }, new ErrorLogger("group list refreshing set")));
}

public Observable<List<Notification>> notifications() {
    return widgetGroups
        .map(w -> w.notifications)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilUnbind());
}

public void onAddNotification() {
    if (consumer != null) consumer.addNotification(widgetGroups, eventStream);
}

/**
 * Each click hands the consumer the same shared streams, so the details screen observes the same
 * data as this list.
 */
public Action1<Notification> clickListener() {
    return group -> {
      if (consumer != null) {
        consumer.showNotificationDetails(group, widgetGroups, eventStream, activeOwner, aclObservable);
      }
    };
  }

  public interface Consumer {
    /**
     * Show details of the notification
     * @param notification Selected one by user
     * @param widgetGroups All widgetGroups to select from for the notify event target
     * @param eventStream Issued events on gateway
     */
    void showNotificationDetails(Notification notification, Observable<WidgetGroups> widgetGroups,
        Observable<EventData> eventStream, Observable<Boolean> activeOwner, Observable<UserACL> acl);

    /* add a new notification */
    void addNotification(Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream);
  }
}
