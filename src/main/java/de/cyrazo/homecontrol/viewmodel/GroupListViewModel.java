/*
 * Drives the smart group list screen. It exposes the groups on the main thread, whether the list
 * is empty, whether the user may add groups according to the ACL, and a refreshing flag for
 * swipe-to-refresh. Pulling to refresh pushes into the shared refresh subject. refreshing is set
 * true shortly after construction and whenever the home control id or mprm url prefs change. Each
 * groups emission while bound clears it. Item clicks and the add button pass the shared
 * widgetGroups stream to the Consumer.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.mprm.core.EventData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class GroupListViewModel extends PreferenceViewModel<GroupListViewModel.Consumer> {

    public final ObservableBoolean hasGroups = new ObservableBoolean(true);
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * Mirrors the ACL's permission to create groups; false until the first ACL arrives.
     */
    public final ObservableBoolean canAdd = new ObservableBoolean(false);
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<UserACL> aclObservable;
    public final Observable<EventData> eventStream;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public interface Consumer {
        void addGroup(Observable<WidgetGroups> widgetGroups);
        void showGroupDetails(Group group, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream);
    }

    public GroupListViewModel(String id, SharedPreferences prefs, Observable<WidgetGroups> groups,
                              Observable<EventData> eventStream, PublishSubject<Void> refreshSubject,
                              Observable<UserACL> aclObservable) {
        super(id, prefs);

        this.aclObservable = aclObservable;
        this.widgetGroups = groups;
        this.eventStream = eventStream;

        //
        // Manage UI based on ACL
        // ======================
        aclObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(acl -> this.canAdd.set(
                        acl.allowed(UserACLItem.groups, UserACLType.create)
                ), new ErrorLogger("group list acl"));

        // 
        // manage group reloading
        // ================================

        refreshListener = () -> {
            C.logD("Refreshing the group list");
            // Emits null into the subject supplied by the caller to request a reload.
            refreshSubject.onNext(null);
        };

        // Emits once both prefs have a value and again on each distinct change, marking the list
        // as refreshing until the next groups emission.
        Observable.combineLatest(this.prefs.getString("home_control_id").asObservable().distinctUntilChanged(),
                this.prefs.getString("mprm_url").asObservable().distinctUntilChanged(),
                (id1, base) -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(takeUntilDestroy())
                .subscribe(ignore -> {
                    refreshing.set(true);
                }, new ErrorLogger());

        // Sets refreshing on the main thread one millisecond after construction rather than
        // synchronously.
        Observable.timer(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    refreshing.set(true);
                }, new ErrorLogger());
    }

    public Observable<UserACL> aclObservable() {
        return aclObservable;
    }

    @Override
    public void bind(Consumer consumer) {
        super.bind(consumer);

        // stop refreshing when we have now either got nothing or a non empty list
        addToBindingDisp(widgetGroups.map(wgs -> wgs.groups)
                // on error emit an empty list instead
                .onErrorResumeNext(Observable.just(Collections.emptyList()))
                .compose(takeUntilDestroy())
                .compose(T.infinite(5, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    // update refresh state to avoid flickering loader if list flashes an update
                    refreshing.set(true);
                    refreshing.set(false);
                    // set the hasGroups accordingly
                    hasGroups.set(!groups.isEmpty());
                }, new ErrorLogger("group list refreshing set")));
    }

    /**
     * observable for list of groups
     */
    public Observable<List<Group>> groups() {
        // Subscriptions made through this stream end when the consumer unbinds.
        return widgetGroups
                .map(wgs -> wgs.groups)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(takeUntilUnbind());
    }

    /**
     * click listener for a group item click
     */
    public Action1<Group> clickListener() {
        return group -> {
            if (consumer != null) {
                // The detail screen receives the same groups and event streams this list uses.
                consumer.showGroupDetails(group, widgetGroups, eventStream);
            }
        };
    }

    /**
     * Click listener for add button
     */
    public void onAddGroup() {
        if (consumer != null)
            consumer.addGroup(widgetGroups);
    }
}
