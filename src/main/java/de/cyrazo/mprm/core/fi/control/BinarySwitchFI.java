package de.cyrazo.mprm.core.fi.control;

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
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class BinarySwitchFI extends WidgetElement implements EventableFI {

    public static final String FILTER_CLASS = "com.cyrazo.fi.control.BinarySwitchFI";

    /**
     * One lock per cached property, so updates to different properties never block each other.
     */
    private Object operationStatusLock = new Object();
    private Object stateLock = new Object();
    private Object targetStateLock = new Object();
    private Object pendingOperationsLock = new Object();

    private OperationStatus operationStatus;
    private String switchType;
    private Integer state;
    private Integer targetState;
    private OperationStatus[] pendingOperations;

    public BinarySwitchFI(FIMService fimService, FunctionalItemInfo functionalItemInfo) {
        super(fimService, functionalItemInfo);
        // A property missing from the map leaves its field null, and its getter returns null until
        // a matching event arrives.
        operationStatus = gson.fromJson(functionalItemInfo.properties.get("operationStatus"), OperationStatus.class);
        // Only the constructor sets switchType; no event listener updates it, so it keeps the
        // value it was built with.
        switchType = gson.fromJson(functionalItemInfo.properties.get("switchType"), String.class);
        state = gson.fromJson(functionalItemInfo.properties.get("state"), Integer.class);
        targetState = gson.fromJson(functionalItemInfo.properties.get("targetState"), Integer.class);
        pendingOperations = gson.fromJson(functionalItemInfo.properties.get("pendingOperations"), OperationStatus[].class);
    }

    /**
     * Observe all property changes of this FI.
     *
     * @param deviceEvents Event stream that is produced from external
     * @return Propertyname changed
     */
    @Override
    public Observable<String> observe(Observable<EventData> deviceEvents) {

        // Capacity 5 holds the base stream plus the four property streams added below.
        List<Observable<String>> observables = new ArrayList<>(5);
        observables.add(super.observe(deviceEvents));
        // Each listener swaps its cached field under that field's own lock, so it never
        // interleaves with the matching observeX method on the same field.
        observables.add(observeProperty(deviceEvents, "operationStatus").map(eventData -> {
            synchronized (operationStatusLock) {
                operationStatus = gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
                return eventData.propertyName;
            }
        }));
        observables.add(observeProperty(deviceEvents, "state").map(eventData -> {
            synchronized (stateLock) {
                state = gson.fromJson(eventData.newPropertyValue, Integer.class);
                return eventData.propertyName;
            }
        }));
        observables.add(observeProperty(deviceEvents, "targetState").map(eventData -> {
            synchronized (targetStateLock) {
                targetState = gson.fromJson(eventData.newPropertyValue, Integer.class);
                return eventData.propertyName;
            }
        }));
        observables.add(observeProperty(deviceEvents, "pendingOperations").map(eventData -> {
            synchronized (pendingOperationsLock) {
                pendingOperations = gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
                return eventData.propertyName;
            }
        }));

        // Merge emits property names from all five streams in arrival order; an error in any one
        // of them ends the merged stream.
        return Observable.merge(observables);
    }


    /**
     * Observe changes of the property operationStatus.
     *
     * @param deviceEvents Event stream that is produced from external
     * @return property change for operationStatus
     */
    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> deviceEvents) {
        return observeProperty(deviceEvents, "operationStatus").map(eventData -> {
            synchronized (operationStatusLock) {
                // The old value is read and the new one stored under the same lock, so the
                // PropChange pair matches what the cache held even while observe() updates the
                // same field.
                OperationStatus oldValue = operationStatus;
                OperationStatus newValue = gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> propChange = new PropChange<>(oldValue, newValue);
                operationStatus = newValue;
                return propChange;
            }
        });
    }

    /**
     * Gets the local value of the property switchType.
     *
     * @return local cache copy of the switch type
     */
    public String getSwitchType() {
        return switchType;
    }

    /**
     * Observe changes of the property state.
     *
     * @param deviceEvents Event stream that is produced from external
     * @return property change for state
     */
    public Observable<PropChange<Integer>> observeState(Observable<EventData> deviceEvents) {
        return observeProperty(deviceEvents, "state").map(eventData -> {
            synchronized (stateLock) {
                // Same read-swap-return order as observeOperationStatus, for the state field.
                Integer oldValue = state;
                Integer newValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> propChange = new PropChange<>(oldValue, newValue);
                state = newValue;
                return propChange;
            }
        });
    }

    /**
     * Gets the local value of the property state.
     *
     * @return local cache copy of the state
     */
    public Integer getState() {
        return state;
    }

    /**
     * Observe changes of the property targetState.
     *
     * @param deviceEvents Event stream that is produced from external
     * @return property change for targetState
     */
    public Observable<PropChange<Integer>> observeTargetState(Observable<EventData> deviceEvents) {
        return observeProperty(deviceEvents, "targetState").map(eventData -> {
            synchronized (targetStateLock) {
                // Same read-swap-return order as observeOperationStatus, for the targetState
                // field.
                Integer oldValue = targetState;
                Integer newValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> propChange = new PropChange<>(oldValue, newValue);
                targetState = newValue;
                return propChange;
            }
        });
    }

    /**
     * Gets the local value of the property targetState.
     *
     * @return local cache copy of the targetState
     */
    public Integer getTargetState() {
        return targetState;
    }

    /**
     * Observe changes of the property pendingOperations.
     *
     * @param deviceEvents Event stream that is produced from external
     * @return property change for pendingOperations
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> deviceEvents) {
        return observeProperty(deviceEvents, "pendingOperations").map(eventData -> {
            synchronized (pendingOperationsLock) {
                // The previous array reference goes into the PropChange as the old value, and the
                // field then points at the newly parsed array.
                OperationStatus[] oldValue = pendingOperations;
                OperationStatus[] newValue = gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
                PropChange<OperationStatus[]> propChange = new PropChange<>(oldValue, newValue);
                pendingOperations = newValue;
                return propChange;
            }
        });
    }

    /**
     * Gets the local value of the property pendingOperations.
     *
     * @return local cache copy of the pendingOperations
     */
    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    /**
     * Turns the switch on.
     */
    public Observable<Void> turnOn(Observable<EventData> events) {
        // Passes no arguments. Each status update becomes one null item, so subscribers can count
        // progress but get no payload. The stream errors on status 3 or 4.
        return invokeOperation("turnOn", new Object[]{}, events, "operationStatus", "turnOn", OperationStatus.class)
            .map(operationStatus -> {
                // This map runs before the filter, so the cache also keeps status 3 and 4 before
                // the filter throws.
                synchronized (operationStatusLock) {
                    this.operationStatus = operationStatus;
                }
                return operationStatus;
            }).filter(operationStatus -> {
                // Status 3 ends the stream with OperationFailedException and status 4 with
                // OperationCanceledException. Any other status passes.
                if (operationStatus.status == BaseStatus.Status.FAILED) {
                    throw new OperationFailedException("Operation turnOn failed");
                } else if (operationStatus.status == BaseStatus.Status.CANCELED) {
                    throw new OperationCanceledException("Operation turnOn failed");
                } else {
                    return true;
                }
            })
            .map(operationStatus -> null);
    }

    /**
     * Turns the switch off.
     */
    public Observable<Void> turnOff(Observable<EventData> events) {
        // Same flow as turnOn, with the exception messages naming turnOff.
        return invokeOperation("turnOff", new Object[]{}, events, "operationStatus", "turnOff", OperationStatus.class)
            .map(operationStatus -> {
                synchronized (operationStatusLock) {
                    this.operationStatus = operationStatus;
                }
                return operationStatus;
            })
            .filter(operationStatus -> {
                if (operationStatus.status == BaseStatus.Status.FAILED) {
                    throw new OperationFailedException("Operation turnOff failed");
                } else if (operationStatus.status == BaseStatus.Status.CANCELED) {
                    throw new OperationCanceledException("Operation turnOff failed");
                } else {
                    return true;
                }
            }).map(operationStatus -> null);
    }

    /**
     * The currentState of a key defines whether a switch is enabled or disabled.
     */
    public static class State {
        /**
         * The value when the switch on and enabled.
         */
        public static final int ON = 0x01;

        /**
         * The value when the switch off and disabled.
         */
        public static final int OFF = 0x00;
    }

    /**
     * Types of a BinarySwitch.
     */
    public static class Type {
        /**
         * Normal binary switch.
         */
        public static final String NORMAL = "normal";

        /**
         * HUE switch.
         */
        public static final String HUE = "hue";
    }

    /**
     * Factory for {@code BinarySwitchFIS}.
     */
    public static class Factory {

        /**
         * Gets the BinarySwitchFIs from the given FIM.
         *
         * @param uid     UID of the BinarySwitchFIs
         * @param service FIM to get BinarySwitchFIs from
         * @return BinarySwitchFIs with the given {@code UID}
         */
        public static Observable<BinarySwitchFI> create(String uid, FIMService service) {
            // first() takes only the first response. The filter drops it when item is null or
            // FILTER_CLASS is missing, so a UID that is not a binary switch completes empty
            // instead of raising an error.
            return service
                .getFunctionalItem(new FunctionalItem(uid, 0)).first()
                .filter(functionalItemObject -> functionalItemObject.item != null
                    && functionalItemObject.item.objectClasses.length > 0
                    && Arrays.asList(functionalItemObject.item.objectClasses).contains(FILTER_CLASS))
                .map(functionalItemObject -> new BinarySwitchFI(service, functionalItemObject.item));
        }

        /**
         * Gets all BinarySwitchFIs from the given FIM.
         *
         * @param service FIM to get all BinarySwitchFIs from
         * @return All BinarySwitchFIs on the given FIM
         */
        public static Observable<List<BinarySwitchFI>> all(FIMService service) {
            // Looks up UIDs by object class, then builds the whole set in one batch request
            // through list().
            return service
                .getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                .flatMap(uids -> Factory.list(uids, service));
        }

        /**
         * Gets all BinarySwitchFIs with the given {@code uids}, from the given FIM.
         *
         * @param uids    UIDs of BinarySwitchFIs
         * @param service FIM to get BinarySwitchFIs from
         * @return BinarySwitchFIs with the given {@code uids}
         */
        public static Observable<List<BinarySwitchFI>> list(String[] uids, FIMService service) {
            // The final filter emits nothing when no item matches, so callers get completion
            // without a value rather than an empty list.
            return service
                .getFunctionalItems(new FunctionalItems(uids, 0)).first()
                .map(list -> {
                    // Sized for every returned item. Entries lacking FILTER_CLASS are skipped, so
                    // the result can be shorter than uids.
                    List<BinarySwitchFI> newList = new ArrayList<>(list.items.length);
                    for (FunctionalItemInfo info : list.items) {
                        if (info.objectClasses.length > 0
                            && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                            newList.add(
                                new BinarySwitchFI(service, info)
                            );
                        }
                    }
                    return newList;
                })
                .filter(list -> list.size() > 0);
        }
    }

}
