/*
 * Wraps one remote functional item of a calibration-setting class and caches seven of its
 * properties: value, itemId, operationStatus, minValue, pendingOperations, maxValue and
 * targetValue. The constructor fills them from the item's property map, and later events from a
 * stream refresh them. observe merges per-property streams that overwrite the cached fields and
 * emit the changed property name, while each observeX stream emits the old and new value of one
 * property. save and sendValue call remote operations through the inherited invokeOperation, and
 * the nested Factory fetches items through FIMService, keeping those whose object classes include
 * FILTER_CLASS. Apart from sendValue, the cached fields change only while a stream built here is
 * subscribed, because the updates run inside RxJava map steps.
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

public class MultiLevelCalibrationSetting extends DeviceSetting implements EventableFI {

    /**
     * Object class name matched against each item's objectClasses in Factory and also passed as
     * the server-side filter in all.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.MultiLevelCalibrationSetting";

    /**
     * One lock per property, so an update to one field never waits on an update to another; each
     * lock guards the writes to its field in the observe methods and in sendValue.
     */
    private Object valueLock = new Object();
    private Object itemIdLock = new Object();
    private Object operationStatusLock = new Object();
    private Object minValueLock = new Object();
    private Object pendingOperationsLock = new Object();
    private Object maxValueLock = new Object();
    private Object targetValueLock = new Object();

    /**
     * Boxed types, so a property that is absent or sent as JSON null can be held as null.
     */
    private Integer value;
    private String itemId;
    private OperationStatus operationStatus;
    private Integer minValue;
    private OperationStatus[] pendingOperations;
    private Integer maxValue;
    private Integer targetValue;

    public MultiLevelCalibrationSetting(FIMService fimService, FunctionalItemInfo item) {
        super(fimService, item);
        // Each property is decoded with the inherited Gson instance, keyed by the same name that
        // the event streams below listen for.
        this.value = gson.fromJson(item.properties.get("value"), Integer.class);
        this.itemId = gson.fromJson(item.properties.get("itemId"), String.class);
        this.operationStatus = gson.fromJson(item.properties.get("operationStatus"), OperationStatus.class);
        this.minValue = gson.fromJson(item.properties.get("minValue"), Integer.class);
        this.pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), OperationStatus[].class);
        this.maxValue = gson.fromJson(item.properties.get("maxValue"), Integer.class);
        this.targetValue = gson.fromJson(item.properties.get("targetValue"), Integer.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events) {
        List<Observable<String>> eventObservables = new ArrayList<>(5);
        // Keeps the events handled by DeviceSetting in the same merged stream as this class's
        // seven properties.
        eventObservables.add(super.observe(events));
        // Each branch replaces its cached field under that field's own lock and emits only the
        // property name; callers then read the new value through the matching getter.
        eventObservables.add(observeProperty(events, "value").map(eventData -> {
            synchronized (valueLock) {
                value = gson.fromJson(eventData.newPropertyValue, Integer.class);
            }
            return eventData.propertyName;
        }));
        eventObservables.add(observeProperty(events, "itemId").map(eventData -> {
            synchronized (itemIdLock) {
                itemId = gson.fromJson(eventData.newPropertyValue, String.class);
            }
            return eventData.propertyName;
        }));
        eventObservables.add(observeProperty(events, "operationStatus").map(eventData -> {
            synchronized (operationStatusLock) {
                operationStatus = gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
            }
            return eventData.propertyName;
        }));
        eventObservables.add(observeProperty(events, "minValue").map(eventData -> {
            synchronized (minValueLock) {
                minValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
            }
            return eventData.propertyName;
        }));
        eventObservables.add(observeProperty(events, "pendingOperations").map(eventData -> {
            synchronized (pendingOperationsLock) {
                pendingOperations = gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
            }
            return eventData.propertyName;
        }));
        eventObservables.add(observeProperty(events, "maxValue").map(eventData -> {
            synchronized (maxValueLock) {
                maxValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
            }
            return eventData.propertyName;
        }));
        eventObservables.add(observeProperty(events, "targetValue").map(eventData -> {
            synchronized (targetValueLock) {
                targetValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
            }
            return eventData.propertyName;
        }));

        // merge interleaves the names in the order events arrive; an error in any branch, such as
        // a Gson parse failure, ends the whole merged stream.
        return Observable.merge(eventObservables);
    }

    public Observable<PropChange<Integer>> observeValue(Observable<EventData> events) {
        // The old value is read and the new one stored inside one synchronized block, so an update
        // through observe cannot slip between them; for example, a cached 10 and an event carrying
        // 25 yield a change from 10 to 25 and leave value at 25.
        return observeProperty(events, "value").map((eventData) -> {
            synchronized (valueLock) {
                Integer newVal = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(value, newVal);
                value = newVal;
                return change;
            }
        });
    }

    public Integer getValue() {
        return value;
    }

    public Observable<PropChange<String>> observeItemId(Observable<EventData> events) {
        return observeProperty(events, "itemId").map((eventData) -> {
            synchronized (itemIdLock) {
                String newVal = gson.fromJson(eventData.newPropertyValue, String.class);
                PropChange<String> change = new PropChange<>(itemId, newVal);
                itemId = newVal;
                return change;
            }
        });
    }

    public String getItemId() {
        return itemId;
    }

    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
        return observeProperty(events, "operationStatus").map((eventData) -> {
            synchronized (operationStatusLock) {
                OperationStatus newVal = gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> change = new PropChange<>(operationStatus, newVal);
                operationStatus = newVal;
                return change;
            }
        });
    }

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }

    public Observable<PropChange<Integer>> observeMinValue(Observable<EventData> events) {
        return observeProperty(events, "minValue").map((eventData) -> {
            synchronized (minValueLock) {
                Integer newVal = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(minValue, newVal);
                minValue = newVal;
                return change;
            }
        });
    }

    public Integer getMinValue() {
        return minValue;
    }

    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
        return observeProperty(events, "pendingOperations").map((eventData) -> {
            synchronized (pendingOperationsLock) {
                OperationStatus[] newVal = gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
                // The previous array reference goes into the change as it is, and the field is
                // then pointed at the newly decoded array.
                PropChange<OperationStatus[]> change = new PropChange<>(pendingOperations, newVal);
                pendingOperations = newVal;
                return change;
            }
        });
    }

    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    public Observable<PropChange<Integer>> observeMaxValue(Observable<EventData> events) {
        return observeProperty(events, "maxValue").map((eventData) -> {
            synchronized (maxValueLock) {
                Integer newVal = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(maxValue, newVal);
                maxValue = newVal;
                return change;
            }
        });
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public Observable<PropChange<Integer>> observeTargetValue(Observable<EventData> events) {
        return observeProperty(events, "targetValue").map((eventData) -> {
            synchronized (targetValueLock) {
                Integer newVal = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(targetValue, newVal);
                targetValue = newVal;
                return change;
            }
        });
    }

    public Integer getTargetValue() {
        return targetValue;
    }

    public Observable<Void> save(int minValue, int maxValue) {
        // Sends both limits as positional arguments of the remote save operation; the result is
        // decoded to Void, so subscribers learn only that the call emitted or completed.
        return invokeOperation("save", new Object[]{ minValue, maxValue })
            .map(result -> gson.fromJson(result, Void.class));
    }

    public Observable<Void> sendValue(int value, Observable<EventData> events) {
        // Unlike save, this call also takes the event stream and follows the operationStatus
        // property for the sendValue operation, giving OperationStatus values to the steps below.
        return invokeOperation("sendValue", new Object[]{ value }, events, "operationStatus", "sendValue", OperationStatus.class)
            .map(opStatus -> {
                // The status is cached before the filter runs, so a FAILED or CANCELED status is
                // still stored in operationStatus before the error is raised.
                synchronized (operationStatusLock) {
                    operationStatus = opStatus;
                }
                return opStatus;
            })
            .filter(status -> {
                // status 3 means failed, 4 means canceled
                if (status.status == BaseStatus.Status.FAILED) {
                    // Throwing inside filter turns the status into an onError for the subscriber;
                    // any other status passes and is mapped to null, so progress shows up only as
                    // Void emissions.
                    throw new OperationFailedException("Operation sendValue failed");
                } else if (status.status == BaseStatus.Status.CANCELED){
                    throw new OperationCanceledException("Operation sendValue failed");
                }
                return true;
            }).map(opStatus -> null);
    }

    public static class Factory {
        /**
         * Requests the single item with a second argument of 0 and takes only the first response;
         * if the item is missing or lacks FILTER_CLASS, the stream completes without emitting.
         */
        public static Observable<MultiLevelCalibrationSetting> create(String uid, FIMService service) {
            return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                .filter(fi -> fi.item != null && fi.item.objectClasses.length > 0 && Arrays.asList(fi.item.objectClasses).contains(FILTER_CLASS))
                .map(fi -> new MultiLevelCalibrationSetting(service, fi.item));
        }

        public static Observable<List<MultiLevelCalibrationSetting>> all(FIMService service) {
            // Asks the service for the UIDs that carry FILTER_CLASS, then loads them in one batch
            // through list.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                .flatMap(uids -> list(uids, service));
        }

        public static Observable<List<MultiLevelCalibrationSetting>> list(
            String[] items,
            FIMService fimService
        ) {
            // Fetches all requested items in one call and uses only the first response.
            return fimService.getFunctionalItems(new FunctionalItems(items, 0))
                .first()
                .map(fiSet -> {
                    List<MultiLevelCalibrationSetting> resultList = new ArrayList<>(fiSet.items.length);
                    for (FunctionalItemInfo fiInfo : fiSet.items) {
                        // Items whose classes do not include FILTER_CLASS are skipped, so for
                        // three UIDs of which one matches, the list holds one wrapper.
                        if (fiInfo.objectClasses.length > 0 && Arrays.asList(fiInfo.objectClasses).contains(FILTER_CLASS)) {
                            resultList.add(new MultiLevelCalibrationSetting(fimService, fiInfo));
                        }
                    }
                    // The filter after this map drops an empty list, so when no item matches, the
                    // stream completes without emitting rather than emitting an empty list.
                    return resultList;
                }).filter(list -> list.size() > 0);
        }
    }
}
