/*
 * Client-side model of a setting whose numeric level is changed asynchronously on a device. It
 * decodes five properties (value, itemId, operationStatus, pendingOperations, targetValue) from
 * JSON when built and keeps them current from an event stream. `observe` refreshes all of them and
 * emits only property names, while each `observeX` method refreshes one field and emits the old
 * and new value. `save` runs the remote "save" operation and turns a failed or canceled status
 * into an error. The nested `Factory` loads instances by id, by this class's filter, or from a
 * list of ids.
 */
package de.cyrazo.mprm.core.fi.setting;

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
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class MultiLevelAsyncSetting extends DeviceSetting implements EventableFI {

    /**
     * Each field has its own lock, so an event for one property never waits on an event for
     * another. The read of the old value and the write of the new one stay atomic per field.
     */
    private Object valueLock = new Object();

    private Object itemIdLock = new Object();

    private Object operationStatusLock = new Object();

    private Object pendingOperationsLock = new Object();

    private Object targetValueLock = new Object();

    public MultiLevelAsyncSetting(FIMService fimService, FunctionalItemInfo info) {
        super(fimService, info);
        // Every property is decoded from the item's property map with the shared gson instance, so
        // the getters return data right after construction, before any event arrives.
        value = gson.fromJson(info.properties.get("value"), Double.class);
        itemId = gson.fromJson(info.properties.get("itemId"), String.class);
        operationStatus = gson.fromJson(info.properties.get("operationStatus"), OperationStatus.class);
        pendingOperations = gson.fromJson(info.properties.get("pendingOperations"), OperationStatus[].class);
        targetValue = gson.fromJson(info.properties.get("targetValue"), Double.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events) {
        // The list holds the superclass stream plus one stream per property. Merging them gives a
        // single subscriber the name of every property an event touched.
        List<Observable<String>> lst = new ArrayList<>(5);
        lst.add(super.observe(events));
        lst.add(observeProperty(events, "value").map((e) -> {
            synchronized (valueLock) {
                value = gson.fromJson(e.newPropertyValue, Double.class);
            }
            return e.propertyName;
        }));
        lst.add(observeProperty(events, "itemId").map((e) -> {
            synchronized (itemIdLock) {
                itemId = gson.fromJson(e.newPropertyValue, String.class);
            }
            return e.propertyName;
        }));
        lst.add(observeProperty(events, "operationStatus").map((e) -> {
            synchronized (operationStatusLock) {
                operationStatus = gson.fromJson(e.newPropertyValue, OperationStatus.class);
            }
            return e.propertyName;
        }));
        lst.add(observeProperty(events, "pendingOperations").map((e) -> {
            synchronized (pendingOperationsLock) {
                pendingOperations = gson.fromJson(e.newPropertyValue, OperationStatus[].class);
            }
            return e.propertyName;
        }));
        lst.add(observeProperty(events, "targetValue").map((e) -> {
            synchronized (targetValueLock) {
                targetValue = gson.fromJson(e.newPropertyValue, Double.class);
            }
            return e.propertyName;
        }));
        // `merge` passes names on in the order the events arrive, across all six sources.
        return Observable.merge(lst);
    }

    /**
     * The actual value of the item.
     */
    private Double value;

    /**
     * The old value is read and replaced inside the same lock, so each PropChange pairs consistent
     * values. For example, a current value of 20.0 and an event carrying 35.0 yields
     * PropChange(20.0, 35.0), and value becomes 35.0. If `observe` is also subscribed to the same
     * events and maps first, it has already stored 35.0, so this pair would read (35.0, 35.0).
     */
    public Observable<PropChange<Double>> observeValue(Observable<EventData> events) {
        return observeProperty(events, "value").map((e) -> {
            synchronized (valueLock) {
                Double propValue = gson.fromJson(e.newPropertyValue, Double.class);
                PropChange<Double> propChange = new PropChange<>(value, propValue);
                value = propValue;
                return propChange;
            }
        });
    }

    /**
     * Returns the last value seen, from the constructor or from whichever observing stream handled
     * the latest event.
     */
    public Double getValue() {
        return value;
    }

    /**
     * Identifier of the backing item.
     */
    private String itemId;

    /**
     * Same old/new pairing as `observeValue`, guarded by `itemIdLock`.
     */
    public Observable<PropChange<String>> observeItemId(Observable<EventData> events) {
        return observeProperty(events, "itemId").map((e) -> {
            synchronized (itemIdLock) {
                String propValue = gson.fromJson(e.newPropertyValue, String.class);
                PropChange<String> propChange = new PropChange<>(itemId, propValue);
                itemId = propValue;
                return propChange;
            }
        });
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * A state showing the last operation handled.
     */
    private OperationStatus operationStatus;

    /**
     * Same old/new pairing, guarded by `operationStatusLock`, which `save` also takes when it
     * stores a status.
     */
    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
        return observeProperty(events, "operationStatus").map((e) -> {
            synchronized (operationStatusLock) {
                OperationStatus propValue = gson.fromJson(e.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> propChange = new PropChange<>(operationStatus, propValue);
                operationStatus = propValue;
                return propChange;
            }
        });
    }

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }

    /**
     * A list of all operations waiting to be executed.
     */
    private OperationStatus[] pendingOperations;

    /**
     * The whole array is replaced on each event rather than merged, so the PropChange holds the
     * previous array and the newly decoded one.
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
        return observeProperty(events, "pendingOperations").map((e) -> {
            synchronized (pendingOperationsLock) {
                OperationStatus[] propValue = gson.fromJson(e.newPropertyValue, OperationStatus[].class);
                PropChange<OperationStatus[]> propChange = new PropChange<>(pendingOperations, propValue);
                pendingOperations = propValue;
                return propChange;
            }
        });
    }

    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    /**
     * The target value of the item.
     */
    private Double targetValue;

    /**
     * Same old/new pairing as `observeValue`, guarded by `targetValueLock`.
     */
    public Observable<PropChange<Double>> observeTargetValue(Observable<EventData> events) {
        return observeProperty(events, "targetValue").map((e) -> {
            synchronized (targetValueLock) {
                Double propValue = gson.fromJson(e.newPropertyValue, Double.class);
                PropChange<Double> propChange = new PropChange<>(targetValue, propValue);
                targetValue = propValue;
                return propChange;
            }
        });
    }

    public Double getTargetValue() {
        return targetValue;
    }

    /**
     * push the given value to the device.
     *
     * @param targetValue the desired target value
     * @param events the event stream the operation status is read from
     * @return emits once the operation has finished; errors if it failed or was canceled
     */
    public Observable<Void> save(double targetValue, Observable<EventData> events) {
        // Each status that `invokeOperation` reports for "save" is stored before it is checked.
        // `getOperationStatus` therefore shows a FAILED or CANCELED status even after the stream
        // has errored.
        return invokeOperation("save", new Object[] {targetValue}, events, "operationStatus", "save", OperationStatus.class).map((os) -> {
            synchronized (operationStatusLock) {
                operationStatus = os;
            }
            return os;
        }).filter((os) -> {
            // The filter never drops an item. It passes every status through or throws, which
            // makes FAILED or CANCELED the stream's error.
            boolean result = true;
            // status 3: failed, status 4: canceled
            if (os.status == BaseStatus.Status.FAILED) {
                throw new OperationFailedException("Operation save failed");
            } else if (os.status == BaseStatus.Status.CANCELED) {
                throw new OperationCanceledException("Operation save failed");
            }
            return result;
        }).map((os) -> null);
    }

    public static class Factory {

        /**
         * Fetches the item once and keeps it only if its object classes contain FILTER_CLASS. A
         * null item or a non-matching item completes the stream without emitting.
         */
        public static Observable<MultiLevelAsyncSetting> create(String id, FIMService fimService) {
            return fimService.getFunctionalItem(new FunctionalItem(id, 0)).first().filter((data) -> {
                boolean result = false;
                // Without this null check, reading objectClasses on a missing item would throw and
                // turn an unknown id into an error instead of an empty result.
                if (data.item != null) {
                    result = (data.item.objectClasses.length > 0 &&
                                  Arrays.asList(data.item.objectClasses).contains(FILTER_CLASS));
                }
                return result;
            }).map((FunctionalItemObject data) -> new MultiLevelAsyncSetting(fimService, data.item));
        }

        public static Observable<List<MultiLevelAsyncSetting>> all(FIMService fimService) {
            // Asks the server for the ids matching FILTER_CLASS, then loads them through `list`,
            // so every instance comes from a fresh fetch.
            return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(ids -> list(ids, fimService));
        }

        public static Observable<List<MultiLevelAsyncSetting>> list(String[] ids, FIMService fimService) {
            // Only the first response is used. Each returned item is checked against FILTER_CLASS
            // again, so ids of other classes are skipped rather than wrapped.
            return fimService.getFunctionalItems(new FunctionalItems(ids, 0)).first().map((FunctionalItemSet sets) -> {
                List<MultiLevelAsyncSetting> lst = new ArrayList<>(sets.items.length);
                for (FunctionalItemInfo item : sets.items) {
                    if (item.objectClasses.length > 0 &&
                            Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                        lst.add(new MultiLevelAsyncSetting(fimService, item));
                    }
                }
                // The filter below suppresses an empty result. For example, three ids with no
                // matching item complete without emitting any list.
                return lst;
            }).filter(lst -> lst.size() > 0);
        }
    }

    /**
     * Used both as the server-side filter in `all` and as the client-side membership check in
     * `create` and `list`.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.MultiLevelAsyncSetting";
}
