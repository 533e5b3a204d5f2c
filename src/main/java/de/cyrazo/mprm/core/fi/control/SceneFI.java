/*
 * Wraps a scene functional item, caching its scene description and running flag from the item's
 * properties and keeping both current from the event stream. Each cached field has its own lock.
 * That lock is shared between observe(), which updates the field and emits only the property name,
 * and observeScene() or observeRunning(), which emit the old and new value. start() sends the
 * scene's start operation. The nested Factory builds instances for one UID, for a UID array or for
 * every item of the filter class, and skips items that lack that class.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.SceneBean;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * {@link WidgetElement} for scenes.
 */
public class SceneFI extends WidgetElement implements EventableFI {

    /**
     * Object class an item must list to be wrapped; all() sends it as the server-side filter, and
     * create() and list() check it again on each returned item.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.SceneFI";

    /**
     * Two separate locks let scene and running updates proceed independently; each lock pairs the
     * read of a field's old value with the write of its new one.
     */
    private Object sceneLock = new Object();
    private Object runningLock = new Object();

    private SceneBean scene;
    /**
     * Boxed, so getRunning() returns null when the property decodes to null.
     */
    private Boolean running;

    public SceneFI(FIMService service,
                   FunctionalItemInfo info) {
        super(service, info);
        // Both fields start from the properties delivered with the item and change only through
        // the event streams below.
        this.scene = gson.fromJson(info.properties.get("scene"), SceneBean.class);
        this.running = gson.fromJson(info.properties.get("running"), Boolean.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> eventDataObservable) {
        List<Observable<String>> triggers = new ArrayList<>(5);
        triggers.add(super.observe(eventDataObservable));
        // Each scene event replaces the cached scene before the property name is passed on, so
        // getScene() already returns the new value when subscribers react.
        triggers.add(observeProperty(eventDataObservable, "scene")
                .map(eventData -> {
                    synchronized (sceneLock) {
                        this.scene = gson.fromJson(eventData.newPropertyValue, SceneBean.class);
                        return eventData.propertyName;
                    }
                }));

        // Running events are handled the same way under their own lock, so getRunning() is current
        // when the name is emitted.
        triggers.add(observeProperty(eventDataObservable, "running")
                .map(eventData -> {
                    synchronized (runningLock) {
                        this.running = gson.fromJson(eventData.newPropertyValue, Boolean.class);
                        return eventData.propertyName;
                    }
                }));
        // Names from the base stream and both property streams are emitted interleaved, in the
        // order their events arrive.
        return rx.Observable.merge(triggers);
    }

    /**
     * Returns Observable for changes of current scene.
     * @return Observable for events
     */
    public Observable<PropChange<SceneBean>> observeScene(Observable<EventData> eventDataObservable) {
        // The old value is the cached scene at the moment the event is handled; the new one then
        // replaces it for getScene().
        return observeProperty(eventDataObservable, "scene").map(eventData -> {
            synchronized (sceneLock) {
                SceneBean newValue = gson.fromJson(eventData.newPropertyValue, SceneBean.class);
                PropChange<SceneBean> propChange = new PropChange<>(scene, newValue);
                this.scene = newValue;
                return propChange;
            }
        });
    }

    /**
     * Returns the current scene.
     * @return Current scene
     */
    public SceneBean getScene() {
        // Read without the lock; it returns the value from the last scene event handled by a
        // subscribed stream, or the initial property if there was none.
        return scene;
    }

    /**
     * Returns Observable for changes of scene state.
     * @return Observable for events
     */
    public Observable<PropChange<Boolean>> observeRunning(Observable<EventData> eventDataObservable) {
        // Emits, e.g., PropChange(false, true) when the cached flag is false and the event carries
        // true, and leaves true cached. An earlier update of the same event by observe() can make
        // old and new equal.
        return observeProperty(eventDataObservable, "running").map(eventData -> {
            synchronized (this.runningLock) {
                Boolean newValue = gson.fromJson(eventData.newPropertyValue, Boolean.class);
                PropChange<Boolean> propChange = new PropChange<>(this.running, newValue);
                this.running = newValue;
                return propChange;
            }
        });
    }

    /**
     * Returns a boolean if a scene is running.
     * @return True if a scene is running otherwise false
     */
    public Boolean getRunning() {
        return running;
    }

    /**
     * Starts the scene.
     * @return An Observable without a result when the operation was executed
     */
    public Observable<Void> start() {
        // Sends the "start" operation with no arguments; the JSON reply is decoded as Void.
        return invokeOperation("start")
                .map(jsonElement -> gson.fromJson(jsonElement, Void.class));
    }


    /**
     * Utility-Class to receive new instances of {@link SceneFI}.
     */
    public static class Factory {
        public static Observable<SceneFI> create(String functionalItemUid,
                                                 FIMService service) {
            // first() takes only the first response; the filter then lets the Observable complete
            // empty when the item is null or lacks FILTER_CLASS.
            return service.getFunctionalItem(new FunctionalItem(functionalItemUid, 0))
                    .first()
                    .filter(functionalItemObject -> functionalItemObject.item != null
                            && functionalItemObject.item.objectClasses.length > 0
                            && Arrays.asList(functionalItemObject.item.objectClasses).contains(FILTER_CLASS))
                    .map(functionalItemObject -> new SceneFI(service, functionalItemObject.item));
        }

        public static Observable<List<SceneFI>> all(FIMService service) {
            // Fetches the UIDs matching FILTER_CLASS and makes one list() call for each UID array
            // emitted.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        public static Observable<List<SceneFI>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(functionalItemSet -> {
                        // Sized to the full response, but only items listing FILTER_CLASS are
                        // added, so the list can come out shorter.
                        List<SceneFI> sceneFIs = new ArrayList<>(functionalItemSet.items.length);
                        for (FunctionalItemInfo info : functionalItemSet.items) {
                            if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                sceneFIs.add(new SceneFI(service, info));
                            }
                        }
                        // The filter after this map drops an empty list, so when no scene matches,
                        // the Observable completes without emitting anything.
                        return sceneFIs;
                    })
                    .filter(remoteControlFIs -> remoteControlFIs.size() > 0);
        }
    }
}
