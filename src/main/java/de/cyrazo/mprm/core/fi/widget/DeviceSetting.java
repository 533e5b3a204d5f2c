package de.cyrazo.mprm.core.fi.widget;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.Base;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Device setting functional item.
 */
public class DeviceSetting extends Base {

    /**
     * The filter string used to retrieve device setting FIs.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.DeviceSetting";


    ///////////////////////////////////////////////////////////////////////////
    // Initializers and factories
    ///////////////////////////////////////////////////////////////////////////

    public DeviceSetting(FIMService service, FunctionalItemInfo info) {
        // Adds no properties of its own; all state comes from the base class.
        super(service, info);
    }

    public static class Factory {
        /**
         * Create a DeviceSetting from an UID.
         */
        public static Observable<DeviceSetting> create(String uid, FIMService service) {
            // first() keeps one response. The result completes empty when the item is missing or
            // does not list FILTER_CLASS.
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter((FunctionalItemObject fi) -> fi.item != null && fi.item.objectClasses.length > 0 && Arrays.asList(fi.item.objectClasses).contains(FILTER_CLASS))
                    .map((FunctionalItemObject object) -> new DeviceSetting(service, object.item));
        }

        /**
         * Create a collection of DeviceSetting for all FIs that implement that class.
         */
        public static Observable<List<DeviceSetting>> all(FIMService service) {
            // Get the UIDs of all DeviceSetting FIs
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        /**
         * Create a collection of DeviceSetting from a list of UIDs.
         */
        public static Observable<List<DeviceSetting>> list(String[] uids, FIMService service) {
            // Only items listing FILTER_CLASS become DeviceSetting objects; the others are dropped
            // without an error.
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map((FunctionalItemSet observation) -> {
                        // Decode the FunctionalItems and cast them
                        List<DeviceSetting> widgets = new ArrayList<>(observation.items.length);
                        for (FunctionalItemInfo fi : observation.items) {
                            if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
                                widgets.add(new DeviceSetting(service, fi));
                            }
                        }

                        // The filter below stops an empty list from being emitted. Callers receive
                        // either a non-empty list or a completion with no value.
                        return widgets;
                    })
                    .filter(list -> list.size() > 0);
        }
    }
}
