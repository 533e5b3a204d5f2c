package de.cyrazo.mprm.core.fi.widget;

import com.google.gson.JsonElement;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.DailyEventsBean;
import de.cyrazo.mprm.core.fi.common.DailyEventsData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Widget functional item providing daily event data of devices.
 */
public class DeviceEventsWidget extends Widget implements EventableFI {
    /**
     * Each property has its own lock, so an update to newData never waits on one to forceRetrieve.
     * The lock makes reading the old value and storing the new one a single step.
     */
    private Object newDataLock = new Object();
    private Object forceRetrieveLock = new Object();


    /**
     * The filter string used to retrieve events functional items.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.DeviceEventsWidget";


    ///////////////////////////////////////////////////////////////////////////
    // Day selector enumeration
    ///////////////////////////////////////////////////////////////////////////

    /**
     * An enumeration that makes it easier to select needed events.
     * Just pass one of these constants as a function parameter.
     */
    public static class Day {
        /**
         * This day is today.
         */
        public static final int TODAY = 0;

        /**
         * This day is yesterday.
         */
        public static final int YESTERDAY = 1;

        /**
         * This day is two days ago.
         */
        public static final int TWO_DAYS_AGO = 2;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The last known value of the newData property.
     */
    private de.cyrazo.mprm.core.fi.common.DailyEventsData newData;

    /**
     * The last known value of the forceRetrieve property.
     */
    private Boolean forceRetrieve;


    ///////////////////////////////////////////////////////////////////////////
    // Initializers and factories
    ///////////////////////////////////////////////////////////////////////////

    public DeviceEventsWidget(FIMService service, FunctionalItemInfo info) {
        // The base class is set up first; the gson used below to decode the properties is only
        // used after this call.
        super(service, info);

        // Interpret properties
        this.newData = gson.fromJson(info.properties.get("newData"),
                de.cyrazo.mprm.core.fi.common.DailyEventsData.class);
        // The field is a boxed Boolean, so it can hold null as well as true or false.
        this.forceRetrieve = gson.fromJson(info.properties.get("forceRetrieve"),
                Boolean.class);
    }

    public static class Factory {
        /**
         * Create a DeviceEventsWidget from an UID.
         */
        public static Observable<DeviceEventsWidget> create(String uid, FIMService service) {
            // first() takes one response only. If the item is missing or lacks FILTER_CLASS, the
            // result completes without emitting anything instead of failing.
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter((FunctionalItemObject fi) -> fi.item != null && fi.item.objectClasses.length > 0 && Arrays.asList(fi.item.objectClasses).contains(FILTER_CLASS))
                    .map((FunctionalItemObject object) -> new DeviceEventsWidget(service, object.item));
        }

        /**
         * Create a collection of DeviceEventsWidget for all FIs that implement that class.
         */
        public static Observable<List<DeviceEventsWidget>> all(FIMService service) {
            // Get the UIDs of all DeviceEventsWidget FIs
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        /**
         * Create a collection of DeviceEventsWidget from a list of UIDs.
         */
        public static Observable<List<DeviceEventsWidget>> list(String[] uids, FIMService service) {
            // Items without FILTER_CLASS are skipped. If none are left, nothing is emitted, so
            // all() with no matching items also completes empty.
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map((FunctionalItemSet observation) -> {
                        // Decode the FunctionalItems and cast them
                        List<DeviceEventsWidget> widgets = new ArrayList<>(observation.items.length);
                        for (FunctionalItemInfo fi : observation.items) {
                            if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
                                widgets.add(new DeviceEventsWidget(service, fi));
                            }
                        }

                        return widgets;
                    })
                    .filter(list -> list.size() > 0);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Property observation with type-safe value
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Observes all properties of a source observable for changes.
     * <p>
     * The resulting observable emits a string value describing the property name.
     *
     * @param source The source observable producing the source events.
     */
    @Override
    public Observable<String> observe(Observable<EventData> source) {
        List<Observable<String>> observables = new ArrayList<>(5);

        // Changes to inherited properties are reported through the base observable and are merged
        // with the ones below.
        observables.add(super.observe(source));

        observables.add(observeProperty(source, "newData").map((EventData event) -> {
            // Protect the property for concurrent access
            synchronized (newDataLock) {
                // Only the cached field changes and only the name is emitted. observeNewData()
                // also reports the previous value.
                newData = gson.fromJson(event.newPropertyValue, de.cyrazo.mprm.core.fi.common.DailyEventsData.class);
                return event.propertyName;
            }
        }));

        observables.add(observeProperty(source, "forceRetrieve").map((EventData event) -> {
            // Protect the property for concurrent access
            synchronized (forceRetrieveLock) {
                forceRetrieve = gson.fromJson(event.newPropertyValue, Boolean.class);
                return event.propertyName;
            }
        }));

        // Emits one property name per change, in arrival order, from any of the merged sources.
        return Observable.merge(observables);
    }

    /**
     * Observes the newData property.
     *
     * @param source The source observable producing the source events.
     */
    public Observable<PropChange<de.cyrazo.mprm.core.fi.common.DailyEventsData>> observeNewData(Observable<EventData> source) {
        return observeProperty(source, "newData").map((EventData event) -> {
            // Protect the property for concurrent access
            synchronized (newDataLock) {
                de.cyrazo.mprm.core.fi.common.DailyEventsData data = gson.fromJson(event.newPropertyValue,
                        de.cyrazo.mprm.core.fi.common.DailyEventsData.class);
                // The change is built before the field is overwritten, so it carries the earlier
                // value. If observe() handles the same event first, the field already holds the
                // new value and old equals new here.
                PropChange<de.cyrazo.mprm.core.fi.common.DailyEventsData> result = new PropChange<de.cyrazo.mprm.core.fi.common.DailyEventsData>(newData, data);
                newData = data;
                return result;
            }
        });
    }

    /**
     * Observes the forceRetrieve property.
     *
     * @param source The source observable producing the source events.
     */
    public Observable<PropChange<Boolean>> observeForceRetrieve(Observable<EventData> source) {
        return observeProperty(source, "forceRetrieve").map((EventData event) -> {
            // Protect the property for concurrent access
            synchronized (forceRetrieveLock) {
                Boolean data = gson.fromJson(event.newPropertyValue, Boolean.class);
                // The previous value is captured before the assignment below. Swapping the two
                // lines would make old and new identical.
                PropChange<Boolean> result = new PropChange<Boolean>(forceRetrieve, data);
                forceRetrieve = data;
                return result;
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // Element access
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Try to obtain all data of all days from the source.
     */
    public Observable<de.cyrazo.mprm.core.fi.common.DailyEventsBean[]> retrieveAllData() {
        // The reply is expected to be a JsonElement. Any other type throws inside map() and
        // reaches subscribers as an error.
        return invokeOperation("retrieveAllData")
                .map((Object data) -> gson.fromJson((JsonElement)data, DailyEventsBean[].class));
    }

    /**
     * Try to obtain daily data of specific days from the source.
     */
    public Observable<de.cyrazo.mprm.core.fi.common.DailyEventsData[]> retrieveDailyData(int today, int yesterday, int twoDaysAgo) {
        // The three values are sent in this order. Day.TODAY, YESTERDAY and TWO_DAYS_AGO are 0, 1
        // and 2.
        return invokeOperation("retrieveDailyData", today, yesterday, twoDaysAgo)
                .map((Object data) -> gson.fromJson((JsonElement)data, DailyEventsData[].class));
    }
}
