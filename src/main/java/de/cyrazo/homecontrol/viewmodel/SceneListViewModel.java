/*
 * Drives the scene list screen: scenes() exposes the scene list from the shared widget-groups
 * stream, and clicks, the add button and pull-to-refresh are forwarded to the bound Consumer or
 * the refresher subject. The refreshing flag is raised when the gateway preferences change and
 * shortly after construction. It is lowered by the subscription made in bind once a scene list
 * arrives, which also sets hasScenes. canAdd follows the user's ACL permission to create scenes.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.Scene;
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

/**
 * ViewModel for the scene list.
 */
@SuppressWarnings("unused")
public class SceneListViewModel extends PreferenceViewModel<SceneListViewModel.Consumer> {

    public final ObservableBoolean hasScenes = new ObservableBoolean(true);
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableBoolean canAdd = new ObservableBoolean(false);
    public final Observable<UserACL> aclObservable;

    private final Observable<WidgetGroups> widgetGroups;

    /** event stream */
    public final Observable<EventData> eventStream;



    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public SceneListViewModel(final String cyrazoId, final SharedPreferences sp,
                              final Observable<WidgetGroups> widgets,
                              final Observable<EventData> events,
                              final PublishSubject<Void> refresher,
                              final Observable<Boolean> chainExchangeFistFound,
                              final Observable<UserACL> aclObservable) {
        super(cyrazoId, sp);
        widgetGroups = widgets;
        eventStream = events;
        this.aclObservable = aclObservable;
        // Pull-to-refresh only pushes a signal into the refresher subject; the indicator is
        // cleared by the next scene list handled in bind.
        refreshListener = () -> {
            C.logD("Refreshing the scene list");
            refresher.onNext(null);
        };


        // canAdd is true only when the ACL allows creating scenes, and it is re-evaluated on every
        // ACL emission.
        aclObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(acl -> this.canAdd.set(acl.allowed(UserACLItem.scenes, UserACLType.create)), new ErrorLogger("scene list acl"));

        // show the refresh indicator whenever the gateway settings change
        Observable.combineLatest(
                prefs.getString("home_control_id").asObservable().distinctUntilChanged(),
                prefs.getString("mprm_url").asObservable().distinctUntilChanged(),
                (homecontrolid, mprmurl) -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(takeUntilDestroy())
                .subscribe(o ->refreshing.set(true), new ErrorLogger());
        // Raises the indicator once, on the main thread, right after construction. The combined
        // preference stream above also raises it whenever the home control id or the mprm url
        // changes, once both have emitted.
        Observable.timer(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l ->refreshing.set(true), new ErrorLogger());
    }

    @Override
    public void bind(Consumer consumer) {
        super.bind(consumer);
        // Registered with the binding disposables, so it is tied to the consumer binding. A
        // failing widget stream is replaced by an empty list, so hasScenes turns false and the
        // indicator is still cleared.
        this.addToBindingDisp(widgetGroups
                .map(wgs -> wgs.scenes)
                .onErrorResumeNext(Observable.just(Collections.emptyList()))
                .compose(takeUntilDestroy())
                .compose(T.infinite(5, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scenes -> {
                    // ObservableBoolean notifies only when its value changes, so setting true
                    // first guarantees a change notification for false even if the flag was
                    // already false.
                    refreshing.set(true);
                    refreshing.set(false);
                    hasScenes.set(!scenes.isEmpty());
                }, new ErrorLogger("group list refreshing set")));
    }

    public Observable<List<Scene>> scenes() {
        // Delivered on the main thread and ended when the consumer unbinds; unlike bind, there is
        // no error fallback here.
        return widgetGroups.map(wgs -> wgs.scenes).observeOn(AndroidSchedulers.mainThread()).compose(takeUntilUnbind());
    }

    public Action1<Scene> clickListener() {
        return scene -> {
            if (consumer != null) {

                consumer.showSceneDetails(scene, widgetGroups, eventStream);
            }
        };
    }

    public void onAddScene() {
        if (consumer != null) {
            consumer.addScene(widgetGroups, eventStream);
        }
    }

    /**
     * Interface for a class that consumes some SceneListViewModel events.
     */
    public interface Consumer {
        /**
         * Will be called when a scene 'display' page shall be shown.
         * @param scene selected scene.
         * @param widgetGroups current widgets groups information stream.
         * @param events event stream.
         */
        void showSceneDetails(Scene scene, Observable<WidgetGroups> widgetGroups, Observable<EventData> events);

        /**
         * Will be called when the user wants to add a new scene.
         * @param widgetGroups current widgets groups information stream.
         * @param events event stream.
         */
        void addScene(Observable<WidgetGroups> widgetGroups, Observable<EventData> events);
    }
}
