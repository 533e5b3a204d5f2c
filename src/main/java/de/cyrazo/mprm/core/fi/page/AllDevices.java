/*
 * Wraps a functional item of object class com.cyrazo.fi.page.AllDevices and keeps a local copy of
 * its deviceUIDs list, parsed from JSON. The constructor fills that copy from the item's
 * properties, and observe and observeDeviceUIDs replace it under a lock whenever the event stream
 * reports a new value. The nested Factory fetches items through FIMService and builds instances
 * only for items whose objectClasses include FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.page;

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

public class AllDevices extends Page implements EventableFI {


    /**
     * Object class an item must list to be wrapped here; Factory.all also sends it to the server
     * as the lookup filter.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.page.AllDevices";


    private String[] deviceUIDs;
    /**
     * Guards swaps of deviceUIDs so that reading the old array and writing the new one in
     * observeDeviceUIDs cannot interleave with the swap in observe.
     */
    private Object deviceUIDsLock = new Object();


    public AllDevices(FIMService client, FunctionalItemInfo item) {
        super(client, item);
        // The property is a JSON array string, so for example ["a","b"] becomes a two-element
        // array.
        this.deviceUIDs = gson.fromJson(item.properties.get("deviceUIDs"), String[].class);
    }


    @Override
    public Observable<String> observe(Observable<EventData> eventData) {
        // Merges the inherited stream with the deviceUIDs stream, so each emission is the name of
        // a changed property, sent after the local field has been replaced.
        List<Observable<String>> observables = new ArrayList<>(5);
        observables.add(super.observe(eventData));
        observables.add(this.observeProperty(eventData, "deviceUIDs")
                .map((x) -> {
                    synchronized (this.deviceUIDsLock) {
                        this.deviceUIDs = gson.fromJson(x.newPropertyValue, String[].class);
                        return x.propertyName;
                    }
                }));
        return Observable.merge(observables);
    }


    public Observable<PropChange<String[]>> observeDeviceUIDs(Observable<EventData> eventData) {
        return this.observeProperty(eventData, "deviceUIDs")
                .map((x) -> {
                    synchronized (this.deviceUIDsLock) {
                        String[] newDeviceUIDs = gson.fromJson(x.newPropertyValue, String[].class);
                        // The previous array is captured before the field is overwritten, so the
                        // change carries both the old and the new value.
                        PropChange<String[]> change = new PropChange<>(this.deviceUIDs, newDeviceUIDs);
                        this.deviceUIDs = newDeviceUIDs;
                        return change;
                    }
                });
    }


    public String[] getDeviceUIDs() {
        return this.deviceUIDs;
    }


    public static class Factory {


        public static Observable<AllDevices> create(String uid, FIMService client) {
            // first() takes only the initial response, and the filter then drops a null item or
            // one without FILTER_CLASS, so the result completes without emitting.
            return client.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter((x) -> x.item != null && x.item.objectClasses.length > 0 && Arrays.asList(x.item.objectClasses).contains(FILTER_CLASS))
                    .map((x) -> new AllDevices(client, x.item));
        }


        public static Observable<List<AllDevices>> all(FIMService client) {
            // Asks the server for the UIDs matching FILTER_CLASS, then loads all of them in one
            // batch through list.
            return client.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap((x) -> list(x, client));
        }


        public static Observable<List<AllDevices>> list(String[] uids, FIMService client) {
            return client.getFunctionalItems(new FunctionalItems(uids, 0))
                .first()
                .map((x) -> {
                    List<AllDevices> allDevices = new ArrayList<>(x.items.length);
                    for (FunctionalItemInfo item : x.items) {
                        // Checks each item's class again, so any UID of another class in the input
                        // is skipped.
                        if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                            allDevices.add(new AllDevices(client, item));
                        }
                    }
                    // An empty list is dropped by the filter below, so the Observable completes
                    // without emitting when nothing matches.
                    return allDevices;
                })
                .filter((x) -> x.size() > 0);
        }

    }
}
