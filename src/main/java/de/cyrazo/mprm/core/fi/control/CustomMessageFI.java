package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.CustomMessageData;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * FI class for custom message functional items
 */

public class CustomMessageFI extends WidgetElement implements EventableFI {

    /**
     * Filter class for getting custom message functional items
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.CustomMessageFI";

    /**
     * Guards msgData so the read of the old value and the write of the new one in each event
     * handler happen together.
     */
    private Object msgDataLock = new Object();

    // Custom message FI properties
    private CustomMessageData msgData;

    /**
     * Create a new CustomMessageFI
     *
     * @param service
     * @param fi
     */
    public CustomMessageFI(FIMService service, FunctionalItemInfo fi) {
        super(service, fi);

        // Parse properties
        msgData = gson.fromJson(fi.properties.get("msgData"), CustomMessageData.class);
    }

    // EventableFI interface implementation
    @Override
    public Observable<String> observe(Observable<EventData> ev$) {
        List<Observable<String>> streams = new ArrayList<>(5);
        streams.add(super.observe(ev$));
        // Stores the new msgData as a side effect and emits only the property name; subscribers
        // read the value through getMsgData().
        streams.add(observeProperty(ev$, "msgData").map(ev -> {
            synchronized(msgDataLock) {
                msgData = gson.fromJson(ev.newPropertyValue, CustomMessageData.class);
                return ev.propertyName;
            }
        }));

        // Emits names from the base stream and the msgData stream in arrival order; the list
        // capacity is only an initial size.
        return Observable.merge(streams);
    }

    /**
     * Observe msgData changes
     *
     * @param ev$
     * @return Stream of PropChange, change type is CustomMessageData
     */
    public Observable<PropChange<CustomMessageData>> observeMsgData(Observable<EventData> ev$) {
        // Old and new values are taken under the same lock, so the PropChange pairs the value
        // cached before this event with the one it sets.
        return observeProperty(ev$, "msgData").map(ev -> {
            synchronized(msgDataLock) {
                CustomMessageData newMsgData = gson.fromJson(ev.newPropertyValue, CustomMessageData.class);
                PropChange<CustomMessageData> propChange = new PropChange<>(msgData, newMsgData);
                msgData = newMsgData;
                return propChange;
            }
        });
    }

    /**
     * Get msgData
     *
     * @return msgData
     */
    public CustomMessageData getMsgData() {
        return msgData;
    }

    /**
     * Send the custom message
     *
     * @return Publishes nothing
     */
    public Observable<Void> send() {
        // The operation takes no arguments, but an empty array is still passed.
        return invokeOperation("send", new Object[]{}).map(x -> gson.fromJson(x, Void.class));
    }

    /**
     * Send the custom message with the given snapshot IDs
     *
     * @param snapshotIDs
     * @return Publishes nothing
     */
    public Observable<Void> sendWithSnapshots(String snapshotIDs) {
        return invokeOperation("sendWithSnapshots", new Object[]{snapshotIDs}).map(x -> gson.fromJson(x, Void.class));
    }

    /**
     * Custom message FI factory
     */
    public static class Factory {

        /**
         * Get custom message FI by UID.
         *
         * @param FIuid FI UID
         * @param service
         * @return Publishes only one CustomMessageFI or nothing.
         */
        public static Observable<CustomMessageFI> create(String FIuid, FIMService service) {
            // first() keeps only the first response; a missing item or one without FILTER_CLASS in
            // its object classes completes empty instead of building a wrong FI type.
            return service.getFunctionalItem(new FunctionalItem(FIuid, 0)).first()
                .filter(x -> x.item != null &&
                    x.item.objectClasses.length > 0 &&
                    Arrays.asList(x.item.objectClasses).contains(FILTER_CLASS))
                .map(x -> new CustomMessageFI(service, x.item));
        }

        /**
         * List all custom message FIs
         *
         * @param service
         * @return Publishes only one non-empty list of CustomMessageFI or nothing.
         */
        public static Observable<List<CustomMessageFI>> all(FIMService service) {
            // Finds UIDs by object class, then fetches them; list() checks the class again on each
            // item.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                .flatMap(x -> list(x, service));
        }

        public static Observable<List<CustomMessageFI>> list(String[] FIuids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(FIuids, 0))
                .first()
                .map(x -> {
                    List<CustomMessageFI> messages = new ArrayList<>(x.items.length);
                    for (FunctionalItemInfo info : x.items) {
                        if (info.objectClasses.length > 0 &&
                            Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                            messages.add(new CustomMessageFI(service, info));
                        }
                    }

                    // An empty result is dropped by the filter below, so callers get no emission
                    // rather than an empty list.
                    return messages;
                })
                .filter(x -> x.size() > 0);
        }
    }
}
