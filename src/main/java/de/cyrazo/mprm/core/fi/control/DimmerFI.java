package de.cyrazo.mprm.core.fi.control;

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

/**
 * FI class for dimmer functional items
 */

public class DimmerFI extends BaseMultiLevelSwitchFI implements EventableFI {

    /**
     * Filter class for getting dimmer functional items
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.DimmerFI";

    /**
     * Each property has its own lock, so state and targetState events do not wait on each other; a
     * lock only covers its own field.
     */
    private Object stateLock = new Object();
    private Object targetStateLock = new Object();

    // Dimmer FI properties
    private Integer state;
    private Integer targetState;

    /**
     * Create a new DimmerFI
     *
     * @param service
     * @param fi
     */
    public DimmerFI(FIMService service, FunctionalItemInfo fi) {
        super(service, fi);

        // Parse properties
        state = gson.fromJson(fi.properties.get("state"), Integer.class);
        // Integer fields rather than int, so a null parse result can be stored without unboxing.
        targetState = gson.fromJson(fi.properties.get("targetState"), Integer.class);
    }

    // EventableFI interface implementation
    @Override
    public Observable<String> observe(Observable<EventData> ev$) {
        List<Observable<String>> streams = new ArrayList<>(5);
        streams.add(super.observe(ev$));
        // Updates the cached state and emits the name "state"; the value is read through
        // getState().
        streams.add(observeProperty(ev$, "state").map(ev -> {
            synchronized(stateLock) {
                state = gson.fromJson(ev.newPropertyValue, Integer.class);
                return ev.propertyName;
            }
        }));
        streams.add(observeProperty(ev$, "targetState").map(ev -> {
            synchronized(targetStateLock) {
                targetState = gson.fromJson(ev.newPropertyValue, Integer.class);
                return ev.propertyName;
            }
        }));

        // Merges the base stream with both property streams; names arrive in event order, and
        // capacity 5 is only an initial size.
        return Observable.merge(streams);
    }

    /**
     * Observe state changes
     *
     * @param ev$
     * @return Stream of PropChange, change type is Integer
     */
    public Observable<PropChange<Integer>> observeState(Observable<EventData> ev$) {
        // Reads the old state and stores the new one under stateLock, so each PropChange pairs the
        // previous cached value with this event's value.
        return observeProperty(ev$, "state").map(ev -> {
            synchronized(stateLock) {
                Integer newState = gson.fromJson(ev.newPropertyValue, Integer.class);
                PropChange<Integer> propChange = new PropChange<>(state, newState);
                state = newState;
                return propChange;
            }
        });
    }

    /**
     * Get state
     *
     * @return state
     */
    public Integer getState() {
        return state;
    }

    /**
     * Observe targetState changes
     *
     * @param ev$
     * @return Stream of PropChange, change type is Integer
     */
    public Observable<PropChange<Integer>> observeTargetState(Observable<EventData> ev$) {
        // Same pattern as observeState, guarded by targetStateLock.
        return observeProperty(ev$, "targetState").map(ev -> {
            synchronized(targetStateLock) {
                Integer newTargetState = gson.fromJson(ev.newPropertyValue, Integer.class);
                PropChange<Integer> propChange = new PropChange<>(targetState, newTargetState);
                targetState = newTargetState;
                return propChange;
            }
        });
    }

    /**
     * Get targetState
     *
     * @return targetState
     */
    public Integer getTargetState() {
        return targetState;
    }

    /**
     * Dimmer FI factory
     */
    public static class Factory {

        /**
         * Get dimmer FI by UID.
         *
         * @param FIuid FI UID
         * @param service
         * @return Publishes only one DimmerFI or nothing.
         */
        public static Observable<DimmerFI> create(String FIuid, FIMService service) {
            // first() keeps one response; if the item is null or lacks FILTER_CLASS the stream
            // completes empty, so only dimmers are built.
            return service.getFunctionalItem(new FunctionalItem(FIuid, 0)).first()
                .filter(x -> x.item != null &&
                    x.item.objectClasses.length > 0 &&
                    Arrays.asList(x.item.objectClasses).contains(FILTER_CLASS))
                .map(x -> new DimmerFI(service, x.item));
        }

        /**
         * List all dimmer FIs
         *
         * @param service
         * @return Publishes only one non-empty list of DimmerFI or nothing.
         */
        public static Observable<List<DimmerFI>> all(FIMService service) {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                .flatMap(x -> list(x, service));
        }

        /**
         * Fetches all given UIDs in one call and keeps only items whose object classes include
         * FILTER_CLASS.
         */
        public static Observable<List<DimmerFI>> list(String[] FIuids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(FIuids, 0))
                .first()
                .map(x -> {
                    // Sized for the case where every returned item is a dimmer.
                    List<DimmerFI> dimmers = new ArrayList<>(x.items.length);
                    for (FunctionalItemInfo info : x.items) {
                        if (info.objectClasses.length > 0 &&
                            Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                            dimmers.add(new DimmerFI(service, info));
                        }
                    }

                    // A list with no dimmers is dropped by the filter below, so nothing is emitted
                    // rather than an empty list.
                    return dimmers;
                })
                .filter(x -> x.size() > 0);
        }
    }
}
