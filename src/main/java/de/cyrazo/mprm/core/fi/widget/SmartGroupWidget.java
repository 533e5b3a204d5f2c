/*
 * Wraps a functional item whose object classes include FILTER_CLASS and caches five of its
 * properties, decoded with gson from the item info at construction. Event streams keep that cache
 * current. observe merges the base widget stream with one stream per property; each one stores the
 * decoded new value under that property's own lock and emits the property name. The observeX
 * methods instead emit old/new pairs. Only the device model UID is written back to the service.
 * The nested Factory fetches items through FIMService and builds widgets only for items carrying
 * FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.widget;

import com.google.gson.annotations.SerializedName;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class SmartGroupWidget extends Widget implements EventableFI {

    /**
     * Object class name used both to select items from the service and to confirm that a fetched
     * item belongs to this widget type.
     */
    public final static String FILTER_CLASS = "com.cyrazo.fi.widget.SmartGroupWidget";

    /**
     * Each cached property has its own lock object, so updates to different properties never block
     * one another. Every writer of a given field, whether in observe, in its observeX method or in
     * the setter, synchronizes on the same lock.
     */
    private Object controlTypeLock = new Object();
    private String controlType;
    private Object syncedLock = new Object();
    /**
     * The Java field cannot be named synchronized because that is a keyword, so the annotation
     * maps it to the JSON key "synchronized". The constructor and event handlers use that key too.
     */
    @SerializedName("synchronized")
    private Boolean synced;
    private Object deviceUIDsLock = new Object();
    private String[] deviceUIDs;
    private Object outOfSyncLock = new Object();
    private Boolean outOfSync;
    private Object deviceModelUIDLock = new Object();
    private String deviceModelUID;

    public SmartGroupWidget(FIMService fim, FunctionalItemInfo info) {
        super(fim, info);
        controlType = gson.fromJson(info.properties.get("controlType"), String.class);
        synced = gson.fromJson(info.properties.get("synchronized"), Boolean.class);
        deviceUIDs = gson.fromJson(info.properties.get("deviceUIDs"), String[].class);
        outOfSync = gson.fromJson(info.properties.get("outOfSync"), Boolean.class);
        deviceModelUID = gson.fromJson(info.properties.get("deviceModelUID"), String.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events) {
        // Capacity is five, but six streams are added: the base one plus five properties.
        List<Observable<String>> observables = new ArrayList<>(5);
        observables.add(super.observe(events));
        // Each mapper stores the value and then returns only the property name. Subscribers learn
        // which property changed and read the new value through the getter.
        observables.add(observeProperty(events, "controlType")
                .map(eData -> {
                    synchronized (controlTypeLock) {
                        controlType = gson.fromJson(eData.newPropertyValue, String.class);
                        return eData.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "synchronized")
                .map(eData -> {
                    synchronized (syncedLock) {
                        synced = gson.fromJson(eData.newPropertyValue, Boolean.class);
                        return eData.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "deviceUIDs")
                .map(eData -> {
                    synchronized (deviceUIDsLock) {
                        deviceUIDs = gson.fromJson(eData.newPropertyValue, String[].class);
                        return eData.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "outOfSync")
                .map(eData -> {
                    synchronized (outOfSyncLock) {
                        outOfSync = gson.fromJson(eData.newPropertyValue, Boolean.class);
                        return eData.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "deviceModelUID")
                .map(eData -> {
                    synchronized (deviceModelUIDLock) {
                        deviceModelUID = gson.fromJson(eData.newPropertyValue, String.class);
                        return eData.propertyName;
                    }
                }));
        // merge interleaves all six streams, so emissions follow event arrival order across
        // properties rather than the order the streams were added.
        return Observable.merge(observables);
    }

    public Observable<PropChange<String>> observeControlType(Observable<EventData> events) {
        return observeProperty(events, "controlType")
                .map(eData -> {
                    synchronized (controlTypeLock) {
                        String newControlType = gson.fromJson(eData.newPropertyValue, String.class);
                        // The pair is built before the field is overwritten and inside the same
                        // lock, so it holds the value cached just before this event. For example,
                        // a cached "A" and an incoming "B" give (A, B), and the field then becomes
                        // "B".
                        PropChange<String> res = new PropChange<>(controlType, newControlType);
                        controlType = newControlType;
                        return res;
                    }
                });
    }
    public String getControlType() { return controlType; }

    public Observable<PropChange<Boolean>> observeSynchronized(Observable<EventData> events) {
        return observeProperty(events, "synchronized")
                .map(eData -> {
                    synchronized (syncedLock) {
                        Boolean newSynced = gson.fromJson(eData.newPropertyValue, Boolean.class);
                        PropChange<Boolean> res = new PropChange<>(synced, newSynced);
                        synced = newSynced;
                        return res;
                    }
                });
    }
    public Boolean getSynchronized() { return synced; }

    public Observable<PropChange<String[]>> observeDeviceUIDs(Observable<EventData> events) {
        return observeProperty(events, "deviceUIDs")
                .map(eData -> {
                    synchronized (deviceUIDsLock) {
                        String[] newDeviceUIDs = gson.fromJson(eData.newPropertyValue, String[].class);
                        PropChange<String[]> res = new PropChange<>(deviceUIDs, newDeviceUIDs);
                        deviceUIDs = newDeviceUIDs;
                        return res;
                    }
                });
    }
    public String[] getDeviceUIDs() { return deviceUIDs; }

    public Observable<PropChange<Boolean>> observeOutOfSync(Observable<EventData> events) {
        return observeProperty(events, "outOfSync")
                .map(eData -> {
                    synchronized (outOfSyncLock) {
                        Boolean newOutOfSync = gson.fromJson(eData.newPropertyValue, Boolean.class);
                        PropChange<Boolean> res = new PropChange<>(outOfSync, newOutOfSync);
                        outOfSync = newOutOfSync;
                        return res;
                    }
                });
    }
    public Boolean getOutOfSync() { return outOfSync; }

    public Observable<PropChange<String>> observeDeviceModelUID(Observable<EventData> events) {
        return observeProperty(events, "deviceModelUID")
                .map(eData -> {
                    synchronized (deviceModelUIDLock) {
                        String newDeviceModelUID = gson.fromJson(eData.newPropertyValue, String.class);
                        PropChange<String> res = new PropChange<>(deviceModelUID, newDeviceModelUID);
                        deviceModelUID = newDeviceModelUID;
                        return res;
                    }
                });
    }
    public String getDeviceModelUID() { return deviceModelUID; }
    /**
     * The cache is updated only in the map step, so it changes after setProperty emits. If that
     * call errors, the cached value stays unchanged and the error reaches the subscriber. The
     * widget itself is emitted so callers can chain further calls.
     */
    public Observable<SmartGroupWidget> setDeviceModelUID(String newDeviceModelUID) {
        return setProperty("deviceModelUID", newDeviceModelUID)
                .map(f -> {
                    synchronized (deviceModelUIDLock) {
                        deviceModelUID = newDeviceModelUID;
                        return this;
                    }
                });
    }

    public static class Factory {
        public static Observable<SmartGroupWidget> create(String uid, FIMService fim) {
            // first takes a single response. When the item is missing or lacks FILTER_CLASS, the
            // filter drops it, and the returned Observable completes without emitting a widget.
            return fim.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(f -> {
                        return f.item != null &&
                                f.item.objectClasses.length > 0 &&
                                Arrays.asList(f.item.objectClasses).contains(FILTER_CLASS);
                    })
                    .map(f -> new SmartGroupWidget(fim, f.item));
        }

        /**
         * Asks the service for the UIDs of every item with FILTER_CLASS, then loads them all in
         * one batch through list.
         */
        public static Observable<List<SmartGroupWidget>> all(FIMService fim) {
            return fim.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, fim));
        }

        /**
         * Fetches all UIDs in one request and keeps only items whose object classes contain
         * FILTER_CLASS. For example, with three UIDs of which two match, one list of two widgets
         * is emitted.
         */
        public static Observable<List<SmartGroupWidget>> list(String[] uids, FIMService fim) {
            return fim.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(fis -> {
                        // The list is sized for the full response, even though non-matching items
                        // are skipped.
                        List<SmartGroupWidget> widgets = new ArrayList<>(fis.items.length);
                        for (FunctionalItemInfo item : fis.items) {
                            // The length check also skips items with an empty class array before
                            // the contains lookup.
                            if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
                                widgets.add(new SmartGroupWidget(fim, item));
                        }
                        // An empty result is filtered out below, so callers receive no emission at
                        // all instead of an empty list.
                        return widgets;
                    })
                    .filter(widgets -> widgets.size() > 0);
        }

    }
}
