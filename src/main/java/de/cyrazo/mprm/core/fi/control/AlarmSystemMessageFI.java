/*
 * Wraps one functional item of the alarm-system message class and keeps local copies of its
 * enabled flag, message data and last activity time. The nested Factory fetches items through the
 * FIMService, keeps those whose object classes include FILTER_CLASS, and builds instances from
 * them. The constructor seeds the three cached values from the item's JSON properties. Event
 * streams passed to observe or the observeX methods keep the cache current, and setEnabled writes
 * through the service first. Each cached field has its own lock object guarding its
 * read-and-replace steps.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.AlarmMessageData;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class AlarmSystemMessageFI extends WidgetElement implements EventableFI {

    public static class Factory {

        public static Observable<AlarmSystemMessageFI> create(final String awsControlMessageFIUID, FIMService fiService) {

            // Only the first response is used; if the item is null, has no object classes or lacks
            // FILTER_CLASS, the filters drop it and the stream completes without emitting.
            return fiService.getFunctionalItem(new FunctionalItem(awsControlMessageFIUID, 0))
                    .first()
                    .filter(fiObj -> fiObj.item != null && fiObj.item.objectClasses.length > 0)
                    .filter(fiObj -> Arrays.asList(fiObj.item.objectClasses).contains(AlarmSystemMessageFI.FILTER_CLASS))
                    .map(fiObj -> new AlarmSystemMessageFI(fiService, fiObj.item));

        }

        public static Observable<List<AlarmSystemMessageFI>> all(FIMService fiService) {
            // Looks up the UIDs of every item carrying FILTER_CLASS, then resolves them all in one
            // batch through list.
            return fiService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(AlarmSystemMessageFI.FILTER_CLASS)).flatMap(uids -> list(uids, fiService));
        }

        public static Observable<List<AlarmSystemMessageFI>> list(String[] uids, FIMService service) {
            // Builds instances only for items whose classes include FILTER_CLASS; for example,
            // three returned items of which one matches give a one-element list.
            return service.getFunctionalItems(new FunctionalItems(uids, 0)).first().map(fis -> {
                List<AlarmSystemMessageFI> list = new ArrayList<>(fis.items.length);
                for (FunctionalItemInfo fi : fis.items) {
                    if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(AlarmSystemMessageFI.FILTER_CLASS)) {
                        list.add(new AlarmSystemMessageFI(service, fi));
                    }
                }
                // The filter after this map drops an empty result, so when nothing matches the
                // stream completes without emitting rather than emitting an empty list.
                return list;
            }).filter(list -> list.size() > 0);
        }
    }

    /**
     * Object class name used both in the server-side lookup of all and in the client-side checks
     * of the factory methods.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.AlarmSystemMessageFI";

    public AlarmSystemMessageFI(final FIMService fiService, final FunctionalItemInfo fi) {
        super(fiService, fi);
        // Each property is decoded from its JSON text in the item's property map; these seeds are
        // what the getters return until an event or setEnabled replaces them.
        this.enabled = gson.fromJson(fi.properties.get("enabled"), Boolean.class);
        this.msgData = gson.fromJson(fi.properties.get("msgData"), AlarmMessageData.class);
        this.lastActivityTime = gson.fromJson(fi.properties.get("lastActivityTime"), Long.class);
    }

    @Override
    public Observable<String> observe(final Observable<EventData> events) {
        // Combines the base element's stream with one stream per cached property; each property
        // stream replaces its field under that field's lock and emits the property name, so
        // subscribers learn what changed and read the new value through the getters.
        List<Observable<String>> observables = new ArrayList<>(5);
        observables.add(super.observe(events));
        observables.add(observeProperty(events, "enabled")
                .map(ev -> {
                    synchronized (enabledLock) {
                        this.enabled = gson.fromJson(ev.newPropertyValue, Boolean.class);
                        return ev.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "msgData")
                .map(ev -> {
                    synchronized (msgDataLock) {
                        this.msgData = gson.fromJson(ev.newPropertyValue, AlarmMessageData.class);
                        return ev.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "lastActivityTime")
                .map(ev -> {
                    synchronized (lastActivityTimeLock) {
                        this.lastActivityTime = gson.fromJson(ev.newPropertyValue, Long.class);
                        return ev.propertyName;
                    }
                }));
        // merge forwards names as each source emits them and ends in error if any source errors.
        return Observable.merge(observables);
    }

    /**
     * Guards enabled in observe, observeEnabled and setEnabled; one lock per property lets updates
     * of different properties proceed independently.
     */
    private Object enabledLock = new Object();
    private Boolean enabled;

    /**
     * Reads the previous cached value and stores the decoded one inside one critical section, so
     * another writer holding the same lock cannot slip between them; with false cached, an event
     * carrying true yields the pair (false, true) and leaves true cached.
     */
    public Observable<PropChange<Boolean>> observeEnabled(final Observable<EventData> events) {
        return observeProperty(events, "enabled")
                .map(ev -> {
                    synchronized (enabledLock) {
                        Boolean newEnabled = gson.fromJson(ev.newPropertyValue, Boolean.class);
                        PropChange<Boolean> change = new PropChange<>(this.enabled, newEnabled);
                        this.enabled = newEnabled;
                        return change;
                    }
                });
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    /**
     * The cached flag changes only when setProperty emits, and the instance itself is emitted to
     * allow chaining; if setProperty errors, the cache keeps its old value.
     */
    public Observable<AlarmSystemMessageFI> setEnabled(Boolean newEnabled) {
        return this.setProperty("enabled", newEnabled)
                .map(ev -> {
                    synchronized (enabledLock) {
                        this.enabled = newEnabled;
                        return this;
                    }
                });
    }

    private Object msgDataLock = new Object();
    private AlarmMessageData msgData;

    /**
     * Same old/new pattern as observeEnabled, guarded by msgDataLock; the pair holds decoded
     * message objects, not their JSON.
     */
    public Observable<PropChange<AlarmMessageData>> observeMsgData(final Observable<EventData> events) {
        return observeProperty(events, "msgData")
                .map(ev -> {
                    synchronized (msgDataLock) {
                        AlarmMessageData newMsgData = gson.fromJson(ev.newPropertyValue, AlarmMessageData.class);
                        PropChange<AlarmMessageData> change = new PropChange<>(this.msgData, newMsgData);
                        this.msgData = newMsgData;
                        return change;
                    }
                });
    }

    public AlarmMessageData getMsgData() {
        return this.msgData;
    }

    private Object lastActivityTimeLock = new Object();
    private Long lastActivityTime;

    /**
     * Same pattern for the activity timestamp; an event whose value is JSON null stores null and
     * yields a pair with null as the new value.
     */
    public Observable<PropChange<Long>> observeLastActivityTime(final Observable<EventData> events) {
        return observeProperty(events, "lastActivityTime")
                .map(ev -> {
                    synchronized (lastActivityTimeLock) {
                        Long newLastActivityTime = gson.fromJson(ev.newPropertyValue, Long.class);
                        PropChange<Long> change = new PropChange<>(this.lastActivityTime, newLastActivityTime);
                        this.lastActivityTime = newLastActivityTime;
                        return change;
                    }
                });
    }

    /**
     * This class has no setter for this property or for msgData, so only the constructor and the
     * event streams change them.
     */
    public Long getLastActivityTime() {
        return this.lastActivityTime;
    }
}
