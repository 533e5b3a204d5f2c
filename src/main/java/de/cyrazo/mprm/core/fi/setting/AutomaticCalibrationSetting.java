/*
 * Wraps a remote functional item for automatic calibration and keeps local copies of five of its
 * properties, first from the item's property map and then from an event stream. observe() merges
 * the updates for all properties and emits the names of those that changed, while each observeX
 * method emits old/new pairs for one property. startCalibration and stopCalibration call remote
 * operations and cache each returned status in operationStatus. Each property has its own lock, so
 * an update to one property never waits on another, and getters read without locking. The nested
 * Factory builds instances by id, from an id array, or for every item carrying FILTER_CLASS.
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

public class AutomaticCalibrationSetting
extends DeviceSetting
implements EventableFI
{
    /**
     * Object class an item must list to be wrapped here; Factory.create and Factory.list check for
     * it, and Factory.all queries the service by it.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.AutomaticCalibrationSetting";

    /**
     * One lock per cached property; observe, the matching observeX method and, for
     * operationStatus, both operation methods take the same lock, so no two updates interleave on
     * one field.
     */
    private Object targetCalibrationStatusLock = new Object();
    private Object calibrationStatusLock = new Object();
    private Object itemIdLock = new Object();
    private Object operationStatusLock = new Object();
    private Object pendingOperationsLock = new Object();
    private Integer targetCalibrationStatus;
    private Integer calibrationStatus;
    private String itemId;
    private OperationStatus operationStatus;
    private OperationStatus[] pendingOperations;

    public AutomaticCalibrationSetting(FIMService service, FunctionalItemInfo data)
    {
        super(service, data);
        // Each field is decoded with gson from the JSON value stored under the property's name in
        // the item's property map.
        targetCalibrationStatus = gson.fromJson(data.properties.get("targetCalibrationStatus"), Integer.class);
        calibrationStatus = gson.fromJson(data.properties.get("calibrationStatus"), Integer.class);
        itemId = gson.fromJson(data.properties.get("itemId"), String.class);
        operationStatus = gson.fromJson(data.properties.get("operationStatus"), OperationStatus.class);
        pendingOperations = gson.fromJson(data.properties.get("pendingOperations"), OperationStatus[].class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> observable)
    {
        List<Observable<String>> observables = new ArrayList<>(5);
        // Includes the base class's stream, so property names it handles are merged into the same
        // output.
        observables.add(super.observe(observable));
        // Each mapped stream overwrites the cached field under that property's lock and emits only
        // the property name; subscribers read the new value through the getter.
        observables.add(observeProperty(observable, "targetCalibrationStatus").map(x -> { synchronized (targetCalibrationStatusLock) { targetCalibrationStatus = gson.fromJson(x.newPropertyValue, Integer.class); return x.propertyName; } }));
        observables.add(observeProperty(observable, "calibrationStatus").map(x -> { synchronized (calibrationStatusLock) { calibrationStatus = gson.fromJson(x.newPropertyValue, Integer.class); return x.propertyName; } }));
        observables.add(observeProperty(observable, "itemId").map(x -> { synchronized (itemIdLock) { itemId = gson.fromJson(x.newPropertyValue, String.class); return x.propertyName; } }));
        observables.add(observeProperty(observable, "operationStatus").map(x -> { synchronized (operationStatusLock) { operationStatus = gson.fromJson(x.newPropertyValue, OperationStatus.class); return x.propertyName; } }));
        observables.add(observeProperty(observable, "pendingOperations").map(x -> { synchronized (pendingOperationsLock) { pendingOperations = gson.fromJson(x.newPropertyValue, OperationStatus[].class); return x.propertyName; } }));
        return Observable.merge(observables);
    }

    public Observable<PropChange<Integer>> observeTargetCalibrationStatus(Observable<EventData> observable)
    {
        return observeProperty(observable, "targetCalibrationStatus").map(x ->
        {
            synchronized (targetCalibrationStatusLock)
            {
                // Reading the old value and storing the new one inside one lock keeps the pair
                // consistent. If the cache holds 1 and an event carries 2, this emits
                // PropChange(1, 2) and the getter then returns 2. If observe() is also subscribed
                // and handles the same event first, this stream sees 2 as both old and new.
                Integer oldValue = targetCalibrationStatus;
                Integer newValue = gson.fromJson(x.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(oldValue, newValue);
                targetCalibrationStatus = newValue;
                return change;
            }
        });
    }

    public Integer getTargetCalibrationStatus()
    {
        // Returns the last cached value without taking the lock.
        return targetCalibrationStatus;
    }

    public Observable<PropChange<Integer>> observeCalibrationStatus(Observable<EventData> observable)
    {
        return observeProperty(observable, "calibrationStatus").map(x ->
        {
            synchronized (calibrationStatusLock)
            {
                // Same old/new capture as for targetCalibrationStatus, under
                // calibrationStatusLock.
                Integer oldValue = calibrationStatus;
                Integer newValue = gson.fromJson(x.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(oldValue, newValue);
                calibrationStatus = newValue;
                return change;
            }
        });
    }

    public Integer getCalibrationStatus()
    {
        return calibrationStatus;
    }

    public Observable<PropChange<String>> observeItemId(Observable<EventData> observable)
    {
        return observeProperty(observable, "itemId").map(x ->
        {
            synchronized (itemIdLock)
            {
                // Same old/new capture as for targetCalibrationStatus, under itemIdLock.
                String oldValue = itemId;
                String newValue = gson.fromJson(x.newPropertyValue, String.class);
                PropChange<String> change = new PropChange<>(oldValue, newValue);
                itemId = newValue;
                return change;
            }
        });
    }

    public String getItemId()
    {
        return itemId;
    }

    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> observable)
    {
        return observeProperty(observable, "operationStatus").map(x ->
        {
            synchronized (operationStatusLock)
            {
                // Same old/new capture, under operationStatusLock, which the operation methods
                // also use.
                OperationStatus oldValue = operationStatus;
                OperationStatus newValue = gson.fromJson(x.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> change = new PropChange<>(oldValue, newValue);
                operationStatus = newValue;
                return change;
            }
        });
    }

    public OperationStatus getOperationStatus()
    {
        return operationStatus;
    }

    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> observable)
    {
        return observeProperty(observable, "pendingOperations").map(x ->
        {
            synchronized (pendingOperationsLock)
            {
                // Old and new are whole arrays; the PropChange holds the references, not
                // element-wise differences.
                OperationStatus[] oldValue = pendingOperations;
                OperationStatus[] newValue = gson.fromJson(x.newPropertyValue, OperationStatus[].class);
                PropChange<OperationStatus[]> change = new PropChange<>(oldValue, newValue);
                pendingOperations = newValue;
                return change;
            }
        });
    }

    public OperationStatus[] getPendingOperations()
    {
        // Returns the cached array reference itself, not a copy.
        return pendingOperations;
    }

    public Observable<Void> startCalibration(Observable<EventData> observable)
    {
        // Calls the remote operation with an empty argument array and gets a stream of
        // OperationStatus values. Each one is cached, FAILED and CANCELED become errors, and any
        // other status is passed on as a null item. Subscribers therefore see one null tick per
        // progress status, or an error.
        return invokeOperation("startCalibration", new Object[]
            {
            }, observable, "operationStatus", "startCalibration", OperationStatus.class)
            .map(status ->
            {
                // Cached under the same lock that observeOperationStatus uses, so
                // getOperationStatus reflects the latest reported state.
                synchronized (operationStatusLock) { operationStatus = status; }
                return status;
            })
            .filter(status ->
            {
                // In RxJava 1 an exception thrown inside filter is delivered as onError, which
                // ends the stream.
                if (status.status == BaseStatus.Status.FAILED)
                    throw new OperationFailedException("Operation startCalibration failed");
                if (status.status == BaseStatus.Status.CANCELED)
                    throw new OperationCanceledException("Operation startCalibration failed");
                return true;
            })
            .map(status -> null);
    }

    public Observable<Void> stopCalibration(Observable<EventData> observable)
    {
        // Same sequence as startCalibration, for the remote stopCalibration operation.
        return invokeOperation("stopCalibration", new Object[]
            {
            }, observable, "operationStatus", "stopCalibration", OperationStatus.class)
            .map(status ->
            {
                synchronized (operationStatusLock) { operationStatus = status; }
                return status;
            })
            .filter(status ->
            {
                if (status.status == BaseStatus.Status.FAILED)
                    throw new OperationFailedException("Operation stopCalibration failed");
                if (status.status == BaseStatus.Status.CANCELED)
                    throw new OperationCanceledException("Operation stopCalibration failed");
                return true;
            })
            .map(status -> null);
    }

    /**
     * Static builders that fetch item data from the service and wrap only items listing
     * FILTER_CLASS.
     */
    public static class Factory
    {
        public static Observable<AutomaticCalibrationSetting> create(String id, FIMService service)
        {
            // first() takes only the first response. The filter drops a missing item and items
            // without FILTER_CLASS, so in that case the observable completes without emitting
            // rather than failing.
            return service.getFunctionalItem(new FunctionalItem(id, 0))
                    .first()
                    .filter(x -> x.item != null && x.item.objectClasses.length > 0 && Arrays.asList(x.item.objectClasses).contains(FILTER_CLASS))
                    .map(x -> new AutomaticCalibrationSetting(service, x.item));
        }

        public static Observable<List<AutomaticCalibrationSetting>> all(FIMService service)
        {
            // Fetches the ids of all items matching FILTER_CLASS, then loads and wraps them
            // through list.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(x -> list(x, service));
        }

        public static Observable<List<AutomaticCalibrationSetting>> list(String[] ids, FIMService service)
        {
            return service.getFunctionalItems(new FunctionalItems(ids, 0))
                    .first()
                    .map(x ->
                    {
                        // Items that do not list FILTER_CLASS are skipped without error.
                        List<AutomaticCalibrationSetting> list = new ArrayList<>(x.items.length);
                        for (FunctionalItemInfo data : x.items)
                            if (data.objectClasses.length > 0 && Arrays.asList(data.objectClasses).contains(AutomaticCalibrationSetting.FILTER_CLASS))
                                list.add(new AutomaticCalibrationSetting(service, data));

                        // An empty list is removed by the filter that follows, so when nothing
                        // matches, the observable completes without emitting instead of emitting
                        // an empty list.
                        return list;
                    })
                    .filter(x -> x.size() > 0);
        }
    }
}
