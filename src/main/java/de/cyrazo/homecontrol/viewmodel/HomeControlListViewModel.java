/*
 * Backs the list of home control gateways with a gateway stream, a swipe-to-refresh listener and
 * click handlers that forward to the bound consumer. Each emission of the private subject makes
 * Observables.gateways fetch the list again. The refreshing flag is raised by a 1 ms timer at
 * start and by onChildPathRemoved, and every delivered list resets it. The widget groups, ACL and
 * event streams received here are passed unchanged to the details screen.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;
import de.cyrazo.mprm.core.EventData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class HomeControlListViewModel extends PreferenceViewModel<HomeControlListViewModel.Consumer> implements TraversalListener {

    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<UserACL> userACLObservable;
    private final Observable<EventData> eventStream;

    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final Observable<List<Gateway>> gatewaysObservable;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public HomeControlListViewModel(String key, SharedPreferences prefs, String username, Observable<WidgetGroups> widgetGroups, Observable<UserACL> userACLObservable, Observable<EventData> eventStream) {
        super(key, prefs);
        this.widgetGroups = widgetGroups;
        this.userACLObservable = userACLObservable;
        this.eventStream = eventStream;
        final PublishSubject<Void> pSub = PublishSubject.create();
        // The stream is public for the view to subscribe to, and it ends when the view model is
        // destroyed.
        gatewaysObservable = Observables.gateways(this.prefs, pSub)
                .compose(takeUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(gateways -> {
                    // ObservableBoolean notifies only when its value changes. Setting true before
                    // false makes sure observers see a change, so the spinner stops even if the
                    // flag was already false.
                    refreshing.set(true);
                    refreshing.set(false);
                });
        refreshListener = () -> {
            C.logD("Refreshing the home control list");
            // Each null emission asks Observables.gateways for a new list.
            pSub.onNext(null);
        };
        // Show the initial progress bar
        Observable.timer(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> refreshing.set(true), new ErrorLogger());
    }

    @Override
    public void onChildPathRemoved() {
        C.logD("Child path has been removed");
        // Raised before the fetch so the spinner shows until the next list resets it.
        refreshing.set(true);
        refreshListener.onRefresh();
    }

    public void onAddHomeControl() {
        if (consumer != null) {
            consumer.startAddWizard();
        }
    }

    public Action1<Gateway> clickListener() {
        // A new listener is returned on each call, and the consumer is looked up when a gateway is
        // clicked, not when the listener is created.
        return gateway -> {
            if (consumer != null) {
                consumer.showHomeControlDetails(gateway, widgetGroups, userACLObservable, eventStream);
            }
        };
    }

    public interface Consumer {
        void startAddWizard();
        void showHomeControlDetails(Gateway gateway, Observable<WidgetGroups> widgetGroups, Observable<UserACL> userACLObservable, Observable<EventData> eventStream);
    }
}
