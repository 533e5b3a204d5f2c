/*
 * Wraps a remote-control functional item fetched through FIMService, caching its key count and
 * last pressed key from the item's properties and keeping the pressed key current from the event
 * stream. observe() and observeKeyPressed() both rewrite the cached keyPressed under one lock: the
 * first emits only the property name, the second the old and new value. pressKey() sends an
 * operation to the item. The nested Factory builds instances for one UID, for a UID array or for
 * every item of the filter class, and drops items that do not list that class.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * {@link WidgetElement} for remote controls.
 */
public class RemoteControlFI extends WidgetElement implements EventableFI {

    /**
     * Object class an item must list to be wrapped; all() sends it as the server-side filter, and
     * create() and list() check it again on each returned item.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.RemoteControlFI";

    /**
     * Guards keyPressed so that observeKeyPressed's read of the old value and write of the new one
     * cannot interleave with the update in observe().
     */
    private Object keyPressedLock = new Object();

    private int keyCount;
    /**
     * Boxed, so it can hold null when the property decodes to null.
     */
    private Integer keyPressed;

    public RemoteControlFI(FIMService service,
                           FunctionalItemInfo info) {
        super(service, info);
        // keyCount is read once here; no event stream in this class updates it.
        this.keyCount = gson.fromJson(info.properties.get("keyCount"), Integer.TYPE);
        this.keyPressed = gson.fromJson(info.properties.get("keyPressed"), Integer.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> eventDataObservable) {
        List<Observable<String>> triggers = new ArrayList<>(5);
        triggers.add(super.observe(eventDataObservable));
        // Each keyPressed event replaces the cached key before the property name is passed on, so
        // the field is already current when subscribers react.
        triggers.add(observeProperty(eventDataObservable, "keyPressed")
                .map(eventData -> {
                    synchronized (keyPressedLock) {
                        this.keyPressed = gson.fromJson(eventData.newPropertyValue, Integer.class);
                        return eventData.propertyName;
                    }
                }));

        // The names from both streams are emitted interleaved, in the order their events arrive.
        return rx.Observable.merge(triggers);
    }

    /**
     * Returns the number of available keys.
     * @return Key count
     */
    public int getKeyCount() {
        return keyCount;
    }

    /**
     * Returns Observable for changes of last pressed key.
     * @return Observable for events
     */
    public Observable<PropChange<Integer>> observeKeyPressed(Observable<EventData> eventDataObservable) {
        // Emits the old and new key, e.g. a cached 3 and an event value 7 give PropChange(3, 7)
        // and leave 7 cached. If observe() has already applied the same event, the old value read
        // here can equal the new one.
        return observeProperty(eventDataObservable, "keyPressed").map(eventData -> {
            synchronized (keyPressedLock) {
                Integer newValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> propChange = new PropChange<>(keyPressed, newValue);
                this.keyPressed = newValue;
                return propChange;
            }
        });
    }

    /**
     * Triggers the given key.
     * @param key Key to trigger
     * @return An Observable without a result when the operation was executed
     */
    public Observable<Void> pressKey(int key) {
        // Sends the "pressKey" operation with the key as its only argument; the JSON reply is
        // decoded as Void.
        return invokeOperation("pressKey", key)
                .map(jsonElement -> gson.fromJson(jsonElement, Void.class));
    }

    /**
     * Utility-Class to receive new instances of {@link RemoteControlFI}.
     */
    public static class Factory {
        public static Observable<RemoteControlFI> create(String functionalItemUid,
                                                         FIMService service) {
            // first() takes only the first response; the filter then lets the Observable complete
            // empty when the item is null or does not list FILTER_CLASS, instead of emitting.
            return service.getFunctionalItem(new FunctionalItem(functionalItemUid, 0))
                    .first()
                    .filter(functionalItemObject -> functionalItemObject.item != null
                            && functionalItemObject.item.objectClasses.length > 0
                            && Arrays.asList(functionalItemObject.item.objectClasses).contains(FILTER_CLASS))
                    .map(functionalItemObject -> new RemoteControlFI(service, functionalItemObject.item));
        }

        public static Observable<List<RemoteControlFI>> all(FIMService service) {
            // Fetches the UIDs matching FILTER_CLASS and makes one list() call for each UID array
            // emitted.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        public static Observable<List<RemoteControlFI>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(functionalItemSet -> {
                        List<RemoteControlFI> sceneFIs = new ArrayList<>(functionalItemSet.items.length);
                        for (FunctionalItemInfo info : functionalItemSet.items) {
                            // Items without FILTER_CLASS are skipped, e.g. three UIDs of which one
                            // is not a remote control give a list of two.
                            if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                sceneFIs.add(new RemoteControlFI(service, info));
                            }
                        }
                        // The filter after this map drops an empty list, so when no item matches,
                        // the Observable completes without emitting anything.
                        return sceneFIs;
                    })
                    .filter(remoteControlFIs -> remoteControlFIs.size() > 0);
        }
    }
}
