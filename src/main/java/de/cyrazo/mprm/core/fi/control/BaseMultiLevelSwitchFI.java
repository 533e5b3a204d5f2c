/*
 * Models a multi-level switch functional item on the client side. The constructor reads its range,
 * current and target value, pending operations, operation status and switch type from the item's
 * JSON properties. The observe methods keep the cached fields current from a shared event stream.
 * sendValue, stepUp and stepDown start remote operations and turn FAILED or CANCELED statuses into
 * errors. Factory fetches items through FIMService and keeps only those whose object classes
 * include FILTER_CLASS. Each mutable field has its own lock object, held while event handlers or
 * operation results write it; the getters read without any lock.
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
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.async.base.OperationStatus;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * A functional item wrapper whose cached state changes only while an Observable returned by one of
 * its observe or operation methods is subscribed.
 */
public class BaseMultiLevelSwitchFI extends WidgetElement implements EventableFI {
    private double min;
    private double max;
    /**
     * Boxed as Double, unlike min and max, so value and targetValue can hold null.
     */
    private Double value;
    private Double targetValue;
    private OperationStatus[] pendingOperations;
    private OperationStatus operationStatus;
    private String switchType;

    /**
     * Each field that events or operations overwrite has its own lock, so a write to one property
     * never waits on another property's writer.
     */
    private Object valueLock = new Object();
    private Object targetValueLock = new Object();
    private Object pendingOperationsLock = new Object();
    private Object operationStatusLock = new Object();

    public static final String FILTER_CLASS = "com.cyrazo.fi.control.BaseMultiLevelSwitchFI";

    public BaseMultiLevelSwitchFI (FIMService service, FunctionalItemInfo fi) {
        super(service, fi);

        // min, max and switchType are read only here; no event handler updates them, so they keep
        // their construction values for the object's lifetime.
        min = gson.fromJson(fi.properties.get("min"), double.class);
        max = gson.fromJson(fi.properties.get("max"), double.class);
        value = gson.fromJson(fi.properties.get("value"), Double.class);
        targetValue = gson.fromJson(fi.properties.get("targetValue"), Double.class);
        pendingOperations = gson.fromJson(fi.properties.get("pendingOperations"), OperationStatus[].class);
        operationStatus = gson.fromJson(fi.properties.get("operationStatus"), OperationStatus.class);
        switchType = gson.fromJson(fi.properties.get("switchType"), String.class);
    }

    /**
     * Observe events for this FI. The Observable returned needs to be subscribed to in order to receive events.
     * @return Observable that emits the name of each changed property of the FI
     */
    @Override
    public Observable<String> observe (Observable<EventData> events) {
        // Capacity 5 covers the inherited stream plus the four property streams added below.
        List<Observable<? extends String>> observables = new ArrayList<>(5);
        // The inherited WidgetElement properties are handled by the superclass, and its emitted
        // names are merged with the ones below.
        observables.add(super.observe(events));
        // The field is written before the property name is emitted, so a subscriber that calls
        // getValue on receiving "value" already sees the new number.
        observables.add(observeProperty(events, "value").map((EventData data) -> {
            synchronized (valueLock) {
                value = gson.fromJson(data.newPropertyValue, Double.class);
                return data.propertyName;
            }
        }));
        observables.add(observeProperty(events, "targetValue").map((EventData data) -> {
            synchronized (targetValueLock) {
                targetValue = gson.fromJson(data.newPropertyValue, Double.class);
                return data.propertyName;
            }
        }));
        observables.add(observeProperty(events, "pendingOperations").map((EventData data) -> {
            synchronized (pendingOperationsLock) {
                pendingOperations = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
                return data.propertyName;
            }
        }));
        observables.add(observeProperty(events, "operationStatus").map((EventData data) -> {
            synchronized (operationStatusLock) {
                operationStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
                return data.propertyName;
            }
        }));
        // merge interleaves all five streams, so a single subscription keeps every cached field
        // current.
        return Observable.merge(observables);
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    /**
     * Reads the cached value as the old side, parses the new one, stores it and emits both. For
     * example, cached 20.0 and an event carrying 35.0 yield PropChange(20.0, 35.0), and the field
     * becomes 35.0. If observe is subscribed to the same events, its mapping may store the value
     * first, so this change can report equal old and new values.
     */
    public Observable<PropChange<Double>> observeValue (Observable<EventData> events) {
        return observeProperty(events, "value").map((EventData data) -> {
            synchronized (valueLock) {
                Double value = gson.fromJson(data.newPropertyValue, Double.class);
                PropChange<Double> change = new PropChange<Double>(BaseMultiLevelSwitchFI.this.value, value);
                BaseMultiLevelSwitchFI.this.value = value;
                return change;
            }
        });
    }

    /**
     * Reads without valueLock; the result may be null before any value is known.
     */
    public Double getValue() {
        return value;
    }

    public Observable<PropChange<Double>> observeTargetValue (Observable<EventData> events) {
        return observeProperty(events, "targetValue").map((EventData data) -> {
            synchronized (targetValueLock) {
                Double targetValue = gson.fromJson(data.newPropertyValue, Double.class);
                PropChange<Double> change = new PropChange<Double>(BaseMultiLevelSwitchFI.this.targetValue, targetValue);
                BaseMultiLevelSwitchFI.this.targetValue = targetValue;
                return change;
            }
        });
    }

    public Double getTargetValue() {
        return targetValue;
    }

    /**
     * Works like observeValue, but the old and new sides are whole arrays of operation statuses.
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations (Observable<EventData> events) {
        return observeProperty(events, "pendingOperations").map((EventData data) -> {
            synchronized (pendingOperationsLock) {
                OperationStatus[] operationStatus = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
                PropChange<OperationStatus[]> change = new PropChange<OperationStatus[]>(BaseMultiLevelSwitchFI.this.pendingOperations, operationStatus);
                BaseMultiLevelSwitchFI.this.pendingOperations = operationStatus;
                return change;
            }
        });
    }

    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    public Observable<PropChange<OperationStatus>> observeOperationStatus (Observable<EventData> events) {
        return observeProperty(events, "operationStatus").map((EventData data) -> {
            synchronized (operationStatusLock) {
                OperationStatus operationStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> change = new PropChange<OperationStatus>(BaseMultiLevelSwitchFI.this.operationStatus, operationStatus);
                BaseMultiLevelSwitchFI.this.operationStatus = operationStatus;
                return change;
            }
        });
    }

    public String getSwitchType() {
        return switchType;
    }

    /**
     * Each status emitted by invokeOperation is first cached in operationStatus, then checked.
     * FAILED ends the stream with OperationFailedException and CANCELED with
     * OperationCanceledException. Any other status passes and is emitted as null, so callers see
     * progress and completion but never the status itself.
     */
    public Observable<Void> sendValue (double valueToSet, Observable<EventData> events) {
        return invokeOperation("sendValue", new Object[] {valueToSet}, events, "operationStatus", "sendValue", OperationStatus.class).map((OperationStatus operationStatus) ->
            {
                synchronized (operationStatusLock) {
                    BaseMultiLevelSwitchFI.this.operationStatus = operationStatus;
                }
                return operationStatus;
            }
        ).filter((OperationStatus status) -> {
            // These exceptions are thrown from inside the filter lambda, so they must be
            // unchecked; RxJava delivers them to the subscriber's onError.
            if (status.status == BaseStatus.Status.FAILED) {
                throw new OperationFailedException("Operation sendValue failed");
            }
            else if (status.status == BaseStatus.Status.CANCELED) {
                throw new OperationCanceledException("Operation sendValue failed");
            }
            else {
                return true;
            }
        }).map((OperationStatus status) -> {
            // Mapped to null so the result fits Observable<Void>.
            return null;
        });
    }

    /**
     * Same flow as sendValue, but the remote operation takes no arguments.
     */
    public Observable<Void> stepUp (Observable<EventData> events) {
        return invokeOperation("stepUp", new Object[0], events, "operationStatus", "stepUp", OperationStatus.class).map((OperationStatus operationStatus) ->
                {
                    synchronized (operationStatusLock) {
                        BaseMultiLevelSwitchFI.this.operationStatus = operationStatus;
                    }
                    return operationStatus;
                }
        ).filter((OperationStatus status) -> {
            if (status.status == BaseStatus.Status.FAILED) {
                throw new OperationFailedException("Operation stepUp failed");
            }
            else if (status.status == BaseStatus.Status.CANCELED) {
                throw new OperationCanceledException("Operation stepUp failed");
            }
            else {
                return true;
            }
        }).map((OperationStatus status) -> {
            return null;
        });
    }

    /**
     * Same flow as stepUp, for the opposite direction.
     */
    public Observable<Void> stepDown (Observable<EventData> events) {
        return invokeOperation("stepDown", new Object[0], events, "operationStatus", "stepDown", OperationStatus.class).map((OperationStatus operationStatus) ->
                {
                    synchronized (operationStatusLock) {
                        BaseMultiLevelSwitchFI.this.operationStatus = operationStatus;
                    }
                    return operationStatus;
                }
        ).filter((OperationStatus status) -> {
            if (status.status == BaseStatus.Status.FAILED) {
                throw new OperationFailedException("Operation stepDown failed");
            }
            else if (status.status == BaseStatus.Status.CANCELED) {
                throw new OperationCanceledException("Operation stepDown failed");
            }
            else {
                return true;
            }
        }).map((OperationStatus status) -> {
            return null;
        });
    }

    /**
     * Builds instances from server data, keeping only items whose object classes include
     * FILTER_CLASS.
     */
    public static class Factory {
        public static Observable<BaseMultiLevelSwitchFI> create (String uid, FIMService service) {
            // first() takes only the first response. The filter drops a missing item or one
            // without FILTER_CLASS, so the result completes empty instead of emitting a
            // wrong-typed wrapper or failing.
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter((FunctionalItemObject obj) -> obj.item != null && obj.item.objectClasses.length > 0 && Arrays.asList(obj.item.objectClasses).contains(FILTER_CLASS))
                    .map((FunctionalItemObject obj) -> new BaseMultiLevelSwitchFI(service, obj.item));
        }

        public static Observable<List<BaseMultiLevelSwitchFI>> all (FIMService service) {
            // Asks the server for the UIDs that match the class filter, then loads them all in one
            // batch through list.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap((String[] uids) -> list(uids, service));
        }

        public static Observable<List<BaseMultiLevelSwitchFI>> list (String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map((FunctionalItemSet set) -> {
                        List<BaseMultiLevelSwitchFI> fis = new ArrayList<>(set.items.length);
                        for (FunctionalItemInfo info : set.items) {
                            // Rechecks each item's classes, so UIDs that belong to other kinds of
                            // items are skipped rather than wrapped.
                            if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS))
                                fis.add(new BaseMultiLevelSwitchFI(service, info));
                        }
                        return fis;
                    })
                    .filter((List<BaseMultiLevelSwitchFI> list) -> list.size() > 0);
        }
    }

    /**
     * Known values of getSwitchType; compare them with equals, because the string comes from JSON.
     */
    public static class Type {
        public static final String BLINDS = "blinds";
        public static final String DIMMER = "dimmer";
        public static final String HUE = "hue";
        public static final String TEMPERATURE = "temperature";
        public static final String TONE = "tone";
        public static final String UNKNOWN = "unknown";
    }
}
