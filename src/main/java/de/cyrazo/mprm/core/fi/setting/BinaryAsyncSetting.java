/*
 * Mirrors one remote functional item of object class FILTER_CLASS, caching five properties that
 * are decoded from JSON with gson: a Boolean value, an item id, an operation status, an array of
 * pending operations and a Boolean target value. The constructor seeds the cached fields from the
 * item's property map. After that, the event streams keep them current: observe merges one
 * updating stream per property, and each observeX method updates the same field while emitting old
 * and new values. save runs a remote operation and turns failed or canceled statuses into stream
 * errors. The nested Factory fetches items from the service and builds instances only for items
 * whose object classes contain FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.setting;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.async.base.OperationStatus;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class BinaryAsyncSetting
        extends DeviceSetting
        implements EventableFI
{
    /**
     * One lock per cached field, so an event for one property never waits on an update to another.
     * Every write to a field inside a stream lambda takes the matching lock.
     */
    private Object valueLock = new Object();
    private Object itemIdLock = new Object();
    private Object operationStatusLock = new Object();
    private Object pendingOperationsLock = new Object();
    private Object targetValueLock = new Object();

    private Boolean value;
    private String itemId;
    private OperationStatus operationStatus;
    private OperationStatus[] pendingOperations;
    private Boolean targetValue;

    /**
     * Used twice in Factory: as the object-class filter sent to the service in all, and as the
     * value each returned item's objectClasses must contain before an instance is built.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.BinaryAsyncSetting";

    public BinaryAsyncSetting(FIMService fiService,
                              FunctionalItemInfo item)
    {
        super(fiService, item);

        // Each field is decoded from the property of the same name; the fields hold boxed types,
        // so any of them can hold null.
        this.value = gson.fromJson(item.properties.get("value"), Boolean.class);
        this.itemId = gson.fromJson(item.properties.get("itemId"), String.class);
        this.operationStatus = gson.fromJson(item.properties.get("operationStatus"), OperationStatus.class);
        this.pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), OperationStatus[].class);
        this.targetValue = gson.fromJson(item.properties.get("targetValue"), Boolean.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events)
    {
        // Collects the base-class property stream and one stream per property of this class, so a
        // single subscription keeps every cached field current.
        List<Observable<String>> observables = new ArrayList<>(5);

        // assure to observe all properties of base class
        observables.add(super.observe(events));

        // Each stream replaces the cached field and emits only the property name. Subscribers
        // learn which property changed and read the new value through its getter.
        observables.add(observeProperty(events, "value").
                map(e -> {
                    synchronized (this.valueLock) {
                        this.value = gson.fromJson(e.newPropertyValue, Boolean.class);
                        return e.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "itemId").
                map(e -> {
                    synchronized (this.itemIdLock) {
                        this.itemId = gson.fromJson(e.newPropertyValue, String.class);
                        return e.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "operationStatus").
                map(e -> {
                    synchronized (this.operationStatusLock) {
                        this.operationStatus = gson.fromJson(e.newPropertyValue, OperationStatus.class);
                        return e.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "pendingOperations").
                map(e -> {
                    synchronized (this.pendingOperationsLock) {
                        this.pendingOperations = gson.fromJson(e.newPropertyValue, OperationStatus[].class);
                        return e.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "targetValue").
                map(e -> {
                    synchronized (this.targetValueLock) {
                        this.targetValue = gson.fromJson(e.newPropertyValue, Boolean.class);
                        return e.propertyName;
                    }
                }));

        // The field updates run in the map lambdas as events arrive on the merged stream, so the
        // cached state only changes from events that reach these lambdas.
        return Observable.merge(observables);
    }

    /**
     * Emits a PropChange pairing the cached value with the decoded new one, then stores the new
     * one. Reading and replacing under valueLock keeps two concurrent events from pairing with the
     * same old value; for example, with false cached, an event carrying true yields (false, true)
     * and leaves true cached.
     */
    public Observable<PropChange<Boolean>> observeValue(Observable<EventData> events)
    {
        return observeProperty(events, "value").
                map(e -> {
                    synchronized (BinaryAsyncSetting.this.valueLock) {
                        Boolean newValue = gson.fromJson(e.newPropertyValue, Boolean.class);
                        PropChange change = new PropChange<>(BinaryAsyncSetting.this.value, newValue);
                        BinaryAsyncSetting.this.value = newValue;
                        return change;
                    }
                });
    }

    public Boolean getValue()
    {
        return this.value;
    }

    /**
     * Same read-pair-replace pattern as observeValue, guarded by itemIdLock.
     */
    public Observable<PropChange<String>> observeItemId(Observable<EventData> events)
    {
        return observeProperty(events, "itemId").
                map(e -> {
                    synchronized (BinaryAsyncSetting.this.itemIdLock) {
                        String newValue = gson.fromJson(e.newPropertyValue, String.class);
                        PropChange change = new PropChange<>(BinaryAsyncSetting.this.itemId, newValue);
                        BinaryAsyncSetting.this.itemId = newValue;
                        return change;
                    }
                });
    }

    public String getItemId()
    {
        return this.itemId;
    }

    /**
     * Same read-pair-replace pattern, guarded by operationStatusLock, which save also takes when
     * it caches a returned status.
     */
    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events)
    {
        return observeProperty(events, "operationStatus").
                map(e -> {
                    synchronized (BinaryAsyncSetting.this.operationStatusLock) {
                        OperationStatus newValue = gson.fromJson(e.newPropertyValue, OperationStatus.class);
                        PropChange change = new PropChange<>(BinaryAsyncSetting.this.operationStatus, newValue);
                        BinaryAsyncSetting.this.operationStatus = newValue;
                        return change;
                    }
                });
    }

    public OperationStatus getOperationStatus()
    {
        return this.operationStatus;
    }

    /**
     * Pairs the whole previous array with the whole newly decoded array; elements are not
     * compared.
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events)
    {
        return observeProperty(events, "pendingOperations").
                map(e -> {
                    synchronized (BinaryAsyncSetting.this.pendingOperationsLock) {
                        OperationStatus[] newValue = gson.fromJson(e.newPropertyValue, OperationStatus[].class);
                        PropChange change = new PropChange<>(BinaryAsyncSetting.this.pendingOperations, newValue);
                        BinaryAsyncSetting.this.pendingOperations = newValue;
                        return change;
                    }
                });
    }

    public OperationStatus[] getPendingOperations()
    {
        return this.pendingOperations;
    }

    /**
     * Same read-pair-replace pattern as observeValue, guarded by targetValueLock.
     */
    public Observable<PropChange<Boolean>> observeTargetValue(Observable<EventData> events)
    {
        return observeProperty(events, "targetValue").
                map(e -> {
                    synchronized (BinaryAsyncSetting.this.targetValueLock) {
                        Boolean newValue = gson.fromJson(e.newPropertyValue, Boolean.class);
                        PropChange change = new PropChange<>(BinaryAsyncSetting.this.targetValue, newValue);
                        BinaryAsyncSetting.this.targetValue = newValue;
                        return change;
                    }
                });
    }

    public Boolean getTargetValue()
    {
        return this.targetValue;
    }

    /**
     * Invokes the remote "save" operation with confirm as its only argument. Every status it emits
     * is first cached in operationStatus under its lock, so getOperationStatus reflects progress
     * even when the stream then fails.
     */
    public Observable<Void> save(boolean confirm, Observable<EventData> events)
    {
        return invokeOperation("save", new Object[]{confirm}, events, "operationStatus", "save", OperationStatus.class).
                map(op -> {
                    synchronized (this.operationStatusLock) {
                        this.operationStatus = op;
                        return this.operationStatus;
                    }
                }).
                filter(op -> {
                    // status 3: failed, status 4: canceled
                    if (op.status == BaseStatus.Status.FAILED) {
                        // An exception thrown inside filter ends the stream with onError. A FAILED
                        // status surfaces as OperationFailedException and a CANCELED one as
                        // OperationCanceledException, with the same message text for both.
                        throw new OperationFailedException("Operation save failed");
                    } else if (op.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation save failed");
                    } else {
                        return true;
                    }
                }).
                map(op -> null);
    }

    /**
     * Builds instances from service lookups; every path checks the item's object classes against
     * FILTER_CLASS before construction.
     */
    public static class Factory
    {
        /**
         * Takes only the first response for the id. If the item is null or lacks FILTER_CLASS, the
         * stream completes without emitting rather than failing, so callers must handle an empty
         * result.
         */
        public static Observable<BinaryAsyncSetting> create(String functionalItemId,
                                                            FIMService fiService)
        {
            return fiService.
                    getFunctionalItem(new FunctionalItem(functionalItemId, 0)).
                    first().
                    filter(functionalItemObject ->
                            functionalItemObject.item != null &&
                            functionalItemObject.item.objectClasses.length > 0 &&
                            Arrays.asList(functionalItemObject.item.objectClasses).contains(FILTER_CLASS)).
                    map(functionalItemObject -> new BinaryAsyncSetting(fiService, functionalItemObject.item));
        }

        /**
         * Lets the service select UIDs by object class, then fetches them in batch through list.
         * The flatMap means each UID array the service emits produces its own list request.
         */
        public static Observable<List<BinaryAsyncSetting>> all(FIMService fiService)
        {
            return fiService.
                    getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).
                    flatMap(uids -> list(uids, fiService));
        }

        /**
         * Fetches the given ids in one request and keeps only items carrying FILTER_CLASS. For
         * example, with ids a and b where only a matches, it emits a one-element list.
         */
        public static Observable<List<BinaryAsyncSetting>> list(String[] functionalItemIds,
                                                                FIMService fiService)
        {
            return fiService.
                    getFunctionalItems(new FunctionalItems(functionalItemIds, 0)).
                    first().
                    map(functionalItemSet -> {
                        // The response size is an upper bound, since non-matching items are
                        // skipped.
                        List<BinaryAsyncSetting> instances = new ArrayList<>(functionalItemSet.items.length);
                        for(FunctionalItemInfo info : functionalItemSet.items) {
                            if (info.objectClasses.length > 0 &&
                                Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                instances.add(new BinaryAsyncSetting(fiService, info));
                            }
                        }
                        // The filter that follows drops an empty list, so when nothing matches the
                        // stream completes with no emission instead of emitting an empty list.
                        return instances;
                    }).
                    filter(instances -> instances.size() > 0);
        }
    }
}
