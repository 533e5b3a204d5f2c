/*
 * Wraps a remote functional item whose object classes include FILTER_CLASS, and keeps local copies
 * of its pendingOperations and operationStatus properties. The constructor fills both copies from
 * the item's JSON properties. observe and the two typed observe methods replace them as
 * property-change events arrive, each under its own lock. removeDevice and removeDeviceSilent
 * start a remote operation, follow its status events and turn a failed or canceled status into an
 * error. The nested Factory fetches items through FIMService and wraps only the items that list
 * FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.wizard;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.async.base.OperationStatus;
import de.cyrazo.mprm.core.fi.page.Page;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class RemoveDevice extends Page implements EventableFI {
    /**
     * Object class that an item must list before Factory wraps it; all also uses it as the
     * server-side filter.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.wizard.RemoveDevice";

    /**
     * Each property has its own lock, so updating one never waits on the other; every write from
     * an event mapper happens inside the matching lock.
     */
    private Object                pendingOperationsLock = new Object();
    private Object                operationStatusLock   = new Object();

    private OperationStatus[]     pendingOperations;
    private OperationStatus       operationStatus;

    public RemoveDevice(FIMService fimService, FunctionalItemInfo item) {
        super(fimService, item);

        this.pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), OperationStatus[].class);
        this.operationStatus = gson.fromJson(item.properties.get("operationStatus"), OperationStatus.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> upstreamObservable) {
        // The capacity of 5 only sizes the list up front; three streams are added.
        List<Observable<String>> upstreams = new ArrayList<>(5);
        // Page's own property events stay in the merged stream, so subscribers also get names of
        // properties other than these two.
        upstreams.add(super.observe(upstreamObservable));

        // Each event replaces the cached array and emits only the property name; callers read the
        // new value through getPendingOperations.
        upstreams.add(observeProperty(upstreamObservable, "pendingOperations").map((EventData data) -> {
            synchronized (pendingOperationsLock) {
                this.pendingOperations = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
                return data.propertyName;
            }
        }));
        upstreams.add(observeProperty(upstreamObservable, "operationStatus").map((EventData data) -> {
            synchronized (operationStatusLock) {
                this.operationStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
                return data.propertyName;
            }
        }));
        // merge interleaves the three streams and emits names in the order events arrive from any
        // of them.
        return Observable.merge(upstreams);
    }

    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> upstreamObservable) {
        return observeProperty(upstreamObservable, "pendingOperations").map((EventData data) -> {
            synchronized (pendingOperationsLock) {
                OperationStatus[] newValue = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
                // PropChange pairs the value cached before this event with the newly parsed one.
                // Reading and replacing both inside the lock stops two concurrent events from
                // reporting the same old value.
                PropChange<OperationStatus[]> res = new PropChange<OperationStatus[]>(pendingOperations, newValue);
                pendingOperations = newValue;
                return res;
            }
        });
    }

    /**
     * Reads without the lock and returns whatever array the constructor or the latest event
     * stored.
     */
    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> upstreamObservable) {
        return observeProperty(upstreamObservable, "operationStatus").map((EventData data) -> {
            synchronized (operationStatusLock) {
                OperationStatus newValue = gson.fromJson(data.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> res = new PropChange<OperationStatus>(operationStatus, newValue);
                operationStatus = newValue;
                return res;
            }
        });
    }

    public Observable<Void> removeDevice(Observable<EventData> upstreamObservable) {
        // The empty argument array passes no parameters. Status is followed through the
        // operationStatus property and parsed as OperationStatus.
        return invokeOperation("removeDevice", new Object[] {}, upstreamObservable, "operationStatus", "removeDevice", OperationStatus.class)
                .map((OperationStatus status) -> {
                    synchronized (operationStatusLock) {
                        // The status is cached before the filter can throw, so a failed or
                        // canceled status is still stored in operationStatus.
                        this.operationStatus = status;
                    }
                    return status;
                }).filter((OperationStatus status) -> {
                    // 3 = failed, 4 = canceled
                    if (status.status == BaseStatus.Status.FAILED) {
                        // Throwing inside filter ends the stream with onError, so a subscriber
                        // tells failure from cancellation by the exception type rather than by a
                        // value.
                        throw new OperationFailedException("Operation removeDevice failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation removeDevice failed");
                    }
                    // Every other status passes through and becomes one null emission, so
                    // subscribers only learn that another status event arrived.
                    return true;
                }).map((OperationStatus status) -> null);
    }

    public Observable<Void> removeDeviceSilent(Observable<EventData> upstreamObservable) {
        // Follows the same flow as removeDevice but invokes removeDeviceSilent, still tracking the
        // status under the name removeDevice; its error messages name removeDeviceSilent.
        return invokeOperation("removeDeviceSilent", new Object[] {}, upstreamObservable, "operationStatus", "removeDevice", OperationStatus.class)
                .map((OperationStatus status) -> {
                    synchronized (operationStatusLock) {
                        this.operationStatus = status;
                    }
                    return status;
                }).filter((OperationStatus status) -> {
                    // 3 = failed, 4 = canceled
                    if (status.status == BaseStatus.Status.FAILED) {
                        throw new OperationFailedException("Operation removeDeviceSilent failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation removeDeviceSilent failed");
                    }
                    return true;
                }).map((OperationStatus status) -> null);
    }

    public Observable<Void> cancel() {
        // The reply is mapped to Void, so subscribers use an emission only as a sign that the call
        // returned.
        return invokeOperation("cancel", new Object[] {}).map(json -> gson.fromJson(json, Void.class));
    }

    public static class Factory {
        public static Observable<RemoveDevice> create(String objectId, FIMService fimService) {
            // first() keeps only the first reply. If the item is null or lacks FILTER_CLASS,
            // filter drops it and the Observable completes without a value.
            return fimService.getFunctionalItem(new FunctionalItem(objectId, 0))
                    .first()
                    .filter((FunctionalItemObject fio) -> fio.item != null && fio.item.objectClasses.length > 0 
                            && Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
                    .map((FunctionalItemObject fio) -> new RemoveDevice(fimService, fio.item));
        }
        
        public static Observable<List<RemoveDevice>> all(FIMService fimService) {
            // The server picks UIDs by object class; list then fetches those items and checks the
            // class again on each one.
            return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap((String[] uids) -> list(uids, fimService));
        }

        public static Observable<List<RemoveDevice>> list(String[] uids, FIMService fimService) {
            return fimService.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map((FunctionalItemSet set) -> {
                        // Items without FILTER_CLASS are skipped, so the list can be shorter than
                        // set.items.
                        List<RemoveDevice> items = new ArrayList<>(set.items.length);
                        for (FunctionalItemInfo item : set.items) {
                            if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {                        
                                items.add(new RemoveDevice(fimService, item));
                            }
                        }
                        return items;
                    }).filter((List<RemoveDevice> items) -> items.size() > 0);
        }
    }
}
