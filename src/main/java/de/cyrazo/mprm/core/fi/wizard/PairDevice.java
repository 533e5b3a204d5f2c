/*
 * Wraps a remote functional item whose object classes include FILTER_CLASS, and keeps two of its
 * properties, pendingOperations and operationStatus, as local fields parsed from JSON with gson.
 * Factory looks items up through FIMService and keeps only those carrying the class. observe
 * merges the base page's events with updates to the two properties, and each update replaces its
 * field under that field's own lock before the property name is emitted. pairDevice and
 * pairDeviceSecurely start remote operations, store each reported status, and turn failed or
 * canceled statuses into errors.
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
import de.cyrazo.mprm.core.fi.async.base.PairDeviceOperationStatus;
import de.cyrazo.mprm.core.fi.common.PairDeviceBean;
import de.cyrazo.mprm.core.fi.page.Page;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class PairDevice extends Page implements EventableFI {
    /**
     * Every factory path checks an item's object classes for this exact string and drops items
     * that lack it.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.wizard.PairDevice";

    public static class Factory {
        public static Observable<PairDevice> create(String uid, FIMService service) {
            // Only the first emission is used; if the item is null or lacks FILTER_CLASS, the
            // filter drops it, so the Observable completes without a value instead of failing.
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(fio -> fio.item != null && fio.item.objectClasses.length > 0 && Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
                    .map(fio -> new PairDevice(service, fio.item));
        }

        public static Observable<List<PairDevice>> all(FIMService service) {
            // Asks the service for the uids matching the class filter, then hands them to list,
            // which checks each item's classes again.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> PairDevice.Factory.list(uids, service));
        }

        public static Observable<List<PairDevice>> list(String[] uids, FIMService service) {
            // Uses only the first item set the service emits.
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(itemSet -> {
                        // For example, three items of which only one lists FILTER_CLASS produce a
                        // list of one PairDevice; items with an empty objectClasses array are
                        // skipped without building a list from the array.
                        List<PairDevice> result = new ArrayList<>(itemSet.items.length);
                        for (FunctionalItemInfo info: itemSet.items) {
                            if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                result.add(new PairDevice(service, info));
                            }
                        }
                        // When nothing matched, the filter after this map drops the empty list, so
                        // subscribers see completion with no emission rather than an empty list.
                        return result;
                    })
                    .filter(list -> list.size() > 0);
        }
    }

    /**
     * Separate locks for the two cached properties, so an update to one never waits on the other;
     * each lock guards the read and replacement of its own field.
     */
    private Object pendingOperationsLock = new Object();
    private Object operationStatusLock = new Object();

    /**
     * the pending operations.
     */
    private PairDeviceOperationStatus[] pendingOperations;

    /**
     * the operation status.
     */
    private PairDeviceOperationStatus operationStatus;

    public PairDevice(FIMService service, FunctionalItemInfo item) {
        super(service, item);
        // Both fields start from the item's property snapshot; a missing property leaves the field
        // null, since Gson returns null for null input.
        pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), PairDeviceOperationStatus[].class);
        operationStatus = gson.fromJson(item.properties.get("operationStatus"), PairDeviceOperationStatus.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> eventData) {
        List<Observable<String>> eventList = new ArrayList<Observable<String>>(5);

        // The merged stream emits property names: the base page's and those of the two properties
        // below.
        eventList.add(super.observe(eventData));
        eventList.add(observeProperty(eventData, "pendingOperations").map(data -> {
            synchronized(pendingOperationsLock) {
                // The field is replaced before the name is emitted, so a subscriber that calls the
                // getter on receiving the name sees the new value.
                pendingOperations = gson.fromJson(data.newPropertyValue, PairDeviceOperationStatus[].class);
                return data.propertyName;
            }
        }));
        eventList.add(observeProperty(eventData, "operationStatus").map(data -> {
            synchronized(operationStatusLock) {
                operationStatus = gson.fromJson(data.newPropertyValue, PairDeviceOperationStatus.class);
                return data.propertyName;
            }
        }));

        // merge interleaves the three streams as events arrive, so names come in event order, not
        // in list order.
        return Observable.merge(eventList);
    }

    //
    // Property Observers
    //

    /**
     * Observe the property pendingOperations.
     *
     * @param eventData The shared event data observable
     * @return The notification observable
     */
    public Observable<PropChange<PairDeviceOperationStatus[]>> observePendingOperations(Observable<EventData> eventData) {
        // Reads the old value and parses the new one inside one lock, so the PropChange pairs a
        // value with the one that directly replaced it in this field.
        return observeProperty(eventData, "pendingOperations").map(data -> {
            synchronized(pendingOperationsLock) {
                PairDeviceOperationStatus[] currentValue = pendingOperations;
                pendingOperations = gson.fromJson(data.newPropertyValue, PairDeviceOperationStatus[].class);
                PropChange<PairDeviceOperationStatus[]> change = new PropChange<PairDeviceOperationStatus[]>(currentValue, pendingOperations);
                return change;
            }
        });
    }

    /**
     * Get the property pendingOperations.
     *
     * @return pendingOperations
     */
    public PairDeviceOperationStatus[] getPendingOperations() {
        // Returns the cached array without taking the lock, as last set by the constructor, an
        // event or an observer.
        return pendingOperations;
    }

    /**
     * Observe the property operationStatus.
     *
     * @param eventData The shared event data observable
     * @return The notification observable
     */
    public Observable<PropChange<PairDeviceOperationStatus>> observeOperationStatus(Observable<EventData> eventData) {
        return observeProperty(eventData, "operationStatus").map(data -> {
            synchronized(operationStatusLock) {
                PairDeviceOperationStatus currentValue = operationStatus;
                operationStatus = gson.fromJson(data.newPropertyValue, PairDeviceOperationStatus.class);
                PropChange<PairDeviceOperationStatus> change = new PropChange<PairDeviceOperationStatus>(currentValue, operationStatus);
                return change;
            }
        });
    }

    /**
     * Invoke the operation pairDevice.
     *
     * @param filter The operation argument
     * @param eventData The shared event data observable
     * @return An Observable that'll be notified when the operation completed
     */
    public Observable<PairDeviceBean> pairDevice(String filter, Observable<EventData> eventData) {
        // Each status the operation reports is saved to operationStatus and then checked; a FAILED
        // status throws OperationFailedException and a CANCELED one throws
        // OperationCanceledException, both ending the stream with an error.
        return invokeOperation("pairDevice", new Object[] { filter }, eventData, "operationStatus", "pairDevice", PairDeviceOperationStatus.class).map(operationStatus -> {
            synchronized (operationStatusLock) {
                this.operationStatus = operationStatus;
            }
            return operationStatus;
        }).filter(operationStatus -> {
            // 3 = failed, 4 = canceled
            if( operationStatus.status == BaseStatus.Status.FAILED ) {
                throw new OperationFailedException("Operation pairDevice failed");
            } else if( operationStatus.status == BaseStatus.Status.CANCELED ) {
                throw new OperationCanceledException("Operation pairDevice failed");
            }
            // Any other status passes, and its result field becomes the emitted PairDeviceBean.
            return true;
        }).map(operationStatus -> operationStatus.result);
    }

    /**
     * Invoke the operation pairDeviceSecurely.
     *
     * @param param The operation argument
     * @param eventData The shared event data observable
     * @return An Observable that'll be notified when the operation completed
     */
    public Observable<PairDeviceBean> pairDeviceSecurely(String param, Observable<EventData> eventData) {
        // Works like pairDevice and passes the same status property and the same "pairDevice"
        // name; only the invoked operation name and the exception messages differ.
        return invokeOperation("pairDeviceSecurely", new Object[] { param }, eventData, "operationStatus", "pairDevice", PairDeviceOperationStatus.class).map(operationStatus -> {
            synchronized (operationStatusLock) {
                this.operationStatus = operationStatus;
            }
            return operationStatus;
        }).filter(operationStatus -> {
            if( operationStatus.status == BaseStatus.Status.FAILED ) {
                throw new OperationFailedException("Operation pairDeviceSecurely failed");
            } else if( operationStatus.status == BaseStatus.Status.CANCELED ) {
                throw new OperationCanceledException("Operation pairDeviceSecurely failed");
            }
            return true;
        }).map(operationStatus -> operationStatus.result);
    }

    // operation: cancel
    public Observable<Void> cancel() {
        // Uses the shorter invokeOperation form without status tracking; the raw JSON result is
        // mapped through gson to Void, so the emission signals completion and carries no data.
        return invokeOperation("cancel", new Object[] {  } ).map(jsonResult -> {
            return gson.fromJson(jsonResult, Void.class);
        });
    }
}
