package de.cyrazo.mprm.core.fi.label;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Any alarm sensor functional item which consist mostly of a single state. The binary sensor type
 * indicates which state should be considered the 'on' state.
 * <p>
 * DAC for notification sensor functional items of com.cyrazo.fi.label.
 * Use only if the DAC is available.
 */
public class NotificationSensorFI extends BinarySensorFI {

    /**
     * Filter Class. This string identifies the functional item class being constructed by this DAC.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.label.NotificationSensorFI";

    /**
     * Shared by observe and observeExtState, so reading the previous extState and storing the new
     * one stays paired.
     */
    private Object extStateLock = new Object();

    /**
     * The only state added here. The binary sensor state is kept by BinarySensorFI.
     */
    private volatile Integer extState;

    /**
     * Creates a NotificationSensorFI instance.
     *
     * @param service the FIM client service.
     * @param item    the functional item to wrap.
     */
    @SuppressWarnings("unchecked")
    public NotificationSensorFI(FIMService service, FunctionalItemInfo item) {
        super(service, item);

        // Initial extState. Later it changes only through extState events seen by observe or
        // observeExtState.
        extState = gson.fromJson(item.properties.get("extState"), Integer.class);
    }

    /**
     * Factory class to create a NotificationSensorFI from filter criteria produced by its
     * creating DAC.
     */
    public static class Factory {

        /**
         * Creates a new NotificationSensorFI for a given functional item UID.
         * <p>
         * The Observable resulting from this method contains an item only if the FI found
         * for the given UID is constructed by this DAC, i.e. the object classes or a FI
         * contain a class this DAC accepts. For most clients, this one of the safest methods
         * to create a NotificationSensorFI DAC if it isn't clear which kind of FI that ID
         * is constructed by.
         *
         * @param uid     the ID for which the NotificationSensorFI is to be created for.
         * @param service the FIM client service.
         * @return observable which yields the NotificationSensorFI.
         */
        public static Observable<BinarySensorFI> create(String uid, FIMService service) {
            // Declared as BinarySensorFI, so callers must cast to reach getExtState. Responses
            // without an item or without FILTER_CLASS complete empty.
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(fi -> fi.item != null
                            && fi.item.objectClasses.length > 0
                            && Arrays.asList(fi.item.objectClasses).contains(FILTER_CLASS))
                    .map(fi -> new NotificationSensorFI(service, fi.item));
        }

        /**
         * Creates a new NotificationSensorFI for all functional items detected to
         * be NotificationSensorFI, which are the objects for which the NotificationSensorFI is an
         * allowed
         * filtering class.
         *
         * @param service the FIM client service.
         * @return observable which yields the list of NotificationSensorFI.
         */
        public static Observable<List<BinarySensorFI>> all(FIMService service) {
            // UIDs are selected by class on the server, and list checks each returned item again.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        /**
         * Creates a list new NotificationSensorFI for a given functional item UIDs (see {@link
         * Factory#create(String, FIMService)}).
         *
         * @param uids    the IDs for which the NotificationSensorFI is to be created for.
         * @param service the FIM client service.
         * @return observable which yields the list of NotificationSensorFI.
         */
        public static Observable<List<BinarySensorFI>> list(String[] uids, FIMService service) {
            // Only the first response is used.
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(fis -> {
                        // Sized to the returned item count, the largest the result can be.
                        List<BinarySensorFI> switches = new ArrayList<>(fis.items.length);
                        for (FunctionalItemInfo fi : fis.items) {
                            // Items lacking FILTER_CLASS are skipped, so the list can be shorter
                            // than uids.
                            if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
                                switches.add(new NotificationSensorFI(service, fi));
                            }
                        }
                        // This list may be empty. The following filter then suppresses it, so
                        // nothing is emitted.
                        return switches;
                    })
                    .filter(l -> l.size() > 0);
        }

    }

    /**
     * Observable for value change events.
     * <p>
     * This observable emits all binary sensor change events and all change events for {@code extState} as well as the
     * property name. If an event with name {@code extState} was received the extState property will be updated before
     * propagating it to subscribers.
     *
     * @param eventSource the event source to decorate.
     * @return the decorated event source.
     */
    @Override
    public Observable<String> observe(Observable<EventData> eventSource) {
        // Only an initial capacity; two sources are added.
        List<Observable<String>> decorated = new ArrayList<>(6);

        // Decorate with all binary sensor value events.
        decorated.add(super.observe(eventSource));

        // Decorate with change events for the sensors extState.
        decorated.add(observeProperty(eventSource, "extState").map(ev -> {
            // Same lock as observeExtState, so writes to extState from both streams happen one at
            // a time.
            synchronized (extStateLock) {
                extState = gson.fromJson(ev.newPropertyValue, Integer.class);
                // Only the property name is emitted. The new state is read through getExtState.
                return ev.propertyName;
            }
        }));

        // Binary sensor events and extState events are interleaved. An error from either source
        // ends the merged stream.
        return Observable.merge(decorated);
    }

    /**
     * Observable for extState change events.
     * <p>
     * Reacts to events announcing a change of the extState property and wraps them in a {@link
     * PropChange} item containing the new value as well as the previous known value. The new state
     * will be used afterwards to emit the next extState change event.
     *
     * @param eventSource tha event source, usually the entire event pipeline.
     * @return the observable for extState change events.
     */
    public Observable<PropChange<Integer>> observeExtState(Observable<EventData> eventSource) {
        return observeProperty(eventSource, "extState").map(ev -> {
            synchronized (extStateLock) {
                // The previous state is captured before it is replaced. For example, cached 2 and
                // an event carrying 5 yield PropChange(2, 5), and the cache becomes 5.
                Integer newState = gson.fromJson(ev.newPropertyValue, Integer.class);
                PropChange<Integer> data = new PropChange<>(extState, newState);
                extState = newState;
                return data;
            }
        });
    }

    /**
     * Retrieves the current extState being cached.
     *
     * @return the state.
     */
    public Integer getExtState() {
        // Reflects later changes only while observe or observeExtState is subscribed. Otherwise it
        // keeps the value from construction.
        return extState;
    }
}
