/*
 * Wraps a remote functional item whose object classes include the low-battery system message class
 * as a local widget element. It caches three properties decoded from JSON with gson: the enabled
 * flag, the message data and the last activity time. The constructor fills these caches from the
 * item's property map. observe merges the parent's event stream with one stream per property; each
 * refreshes its cache under its own lock and emits the property name. The observeX methods refresh
 * the cache the same way but emit old and new values, and the nested Factory builds instances
 * through the service.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.LowBattMessageData;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

@SuppressWarnings("unused")
public class LowBattSystemMessageFI extends WidgetElement implements EventableFI {
    /**
     * Each cached property has its own lock object, so an update to one property never waits on
     * another; the getters read the fields without taking any lock.
     */
    private Object enabledLock = new Object();
    private Object msgDataLock = new Object();
    private Object lastActivityTimeLock = new Object();
    private Boolean enabled;
    private LowBattMessageData msgData;
    private Long lastActivityTime;

    /**
     * An item must list this object class to be wrapped; it is used both as the service-side
     * filter in all and in the checks inside create and list.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.LowBattSystemMessageFI";

    public LowBattSystemMessageFI(FIMService service, FunctionalItemInfo item) {
        super(service, item);

        // do no lock at this point, object is new and not shared yet
        enabled = gson.fromJson(item.properties.get("enabled"), Boolean.class);
        msgData = gson.fromJson(item.properties.get("msgData"), LowBattMessageData.class);
        lastActivityTime = gson.fromJson(item.properties.get("lastActivityTime"), Long.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events) {
        ArrayList<Observable<String>> eventList = new ArrayList<>(5);

        // The parent's own event stream is merged in, so its emissions appear alongside the three
        // properties handled here.
        eventList.add(super.observe(events));

        // Each mapping updates the cache and emits only the property name, so a subscriber learns
        // what changed and reads the new value through the matching getter.
        eventList.add(observeProperty(events, "enabled").map(p -> {
            synchronized(enabledLock) {
                enabled = gson.fromJson(p.newPropertyValue, Boolean.class);
                return p.propertyName;
            }
        }));
        eventList.add(observeProperty(events, "msgData").map(p -> {
            synchronized(msgDataLock) {
                msgData = gson.fromJson(p.newPropertyValue, LowBattMessageData.class);
                return p.propertyName;
            }
        }));
        eventList.add(observeProperty(events, "lastActivityTime").map(p -> {
            synchronized(lastActivityTimeLock) {
                lastActivityTime = gson.fromJson(p.newPropertyValue, Long.class);
                return p.propertyName;
            }
        }));

        // merge interleaves all four streams, and none of the caches is refreshed until the merged
        // result is subscribed.
        return Observable.merge(eventList);
    }

    /**
     * The old value is read and the field overwritten inside the same lock, so the pair matches
     * the cache at that moment; for example, a cached false and an incoming "true" yield
     * PropChange(false, true).
     */
    public Observable<PropChange<Boolean>> observeEnabled(Observable<EventData> events) {
        return observeProperty(events, "enabled").map(p -> {
            synchronized(enabledLock) {
                Boolean oldValue = enabled;
                Boolean newValue = gson.fromJson(p.newPropertyValue, Boolean.class);

                enabled = newValue;

                return new PropChange<>(oldValue, newValue);
            }
        });
    }

    /**
     * Returns the cached value unlocked; it changes only when a subscribed property stream emits
     * or when setEnabled's write emits.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * The cache is updated only after setProperty emits, so a write that fails or never emits
     * leaves the cached value unchanged; the emitted instance allows chaining.
     */
    public Observable<LowBattSystemMessageFI> setEnabled(Boolean enabled) {
        return setProperty("enabled", enabled).map(p -> {
            synchronized(enabledLock) {
                this.enabled = enabled;
                return this;
            }
        });
    }

    public Observable<PropChange<LowBattMessageData>> observeMsgData(Observable<EventData> events) {
        return observeProperty(events, "msgData").map(p -> {
            synchronized(msgDataLock) {
                LowBattMessageData oldValue = msgData;
                LowBattMessageData newValue = gson.fromJson(p.newPropertyValue, LowBattMessageData.class);

                msgData = newValue;

                return new PropChange<>(oldValue, newValue);
            }
        });
    }

    public LowBattMessageData getMsgData() {
        return msgData;
    }

    public Observable<PropChange<Long>> observeLastActivityTime(Observable<EventData> events) {
        return observeProperty(events, "lastActivityTime").map(p -> {
            synchronized(lastActivityTimeLock) {
                Long oldValue = lastActivityTime;
                Long newValue = gson.fromJson(p.newPropertyValue, Long.class);

                lastActivityTime = newValue;

                return new PropChange<>(oldValue, newValue);
            }
        });
    }

    public Long getLastActivityTime() {
        return lastActivityTime;
    }

    public static class Factory {

        /**
         * creates a new LowBattSystemMessageFI instance, with the given "Unique ID" of the FI and uses the given FIM
         * @param uid unique ID of the FI.
         * @param service FIM proxy where the FI is running on.
         * @return Returns an observable emitting the instance, if the FI is a <tt>LowBattSystemMessageFI</tt>.
         */
        public static Observable<LowBattSystemMessageFI> create(String uid, FIMService service) {
            // first() keeps only the first response, and a null item or one lacking FILTER_CLASS
            // makes the observable complete without emitting rather than signal an error.
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(f -> { return f.item != null && f.item.objectClasses.length > 0 && Arrays.asList(f.item.objectClasses).contains(FILTER_CLASS);})
                    .map(f -> { return new LowBattSystemMessageFI(service, f.item); });
        }

        /**
         * gets all LowBattSystemMessageFI instances known to the given FIM.
         * @param service FIM proxy where the LowBattSystemMessageFI instances are running on.
         * @return Returns a list of <tt>LowBattSystemMessageFI</tt> instances.
         */
        public static Observable<List<LowBattSystemMessageFI>> all(FIMService service) {
            // Class filtering is done by the service here, and the returned UIDs are then fetched
            // in one batch through list.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(result -> list(result, service));
        }

        /**
         * gets a list of LowBattSystemMessageFI instances, running on <tt>fis</tt>.
         * @param fis unique IDs of the FIs.
         * @param service FIM proxy where the FIs are running on.
         * @return Returns a list of <tt>LowBattSystemMessageFI</tt> instances.
         */
        public static Observable<List<LowBattSystemMessageFI>> list(String[] fis, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(fis, 0))
                    .first()
                    .map(f -> {
                        List<LowBattSystemMessageFI> instances = new ArrayList<>(f.items.length);
                        for (FunctionalItemInfo item : f.items) {
                            // The class check is repeated because a UID array passed straight to
                            // list may name other kinds of items, which are dropped without
                            // notice.
                            if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                                instances.add(new LowBattSystemMessageFI(service, item));
                            }
                        }

                        // An empty list is filtered out below, so a caller with no matches sees
                        // completion without any emission instead of an empty list.
                        return instances;
                    })
                    .filter(instances -> instances.size() > 0);
        }
    }
}
