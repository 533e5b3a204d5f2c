/*
 * Builds ServiceWidget objects from functional items fetched through FIMService, keeping only
 * items whose object classes include FILTER_CLASS. Factory.all looks up matching UIDs by filter
 * and passes them to list, which fetches those items in one call; create handles a single UID.
 * Each widget reads its integer type from the item's properties.
 */
package de.cyrazo.mprm.core.fi.widget;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class ServiceWidget extends Widget {

    /**
     * Marker object class; both factory paths check each item's objectClasses for this exact
     * string before wrapping it.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.ServiceWidget";

    private int type;

    public static class Factory {
        public static Observable<ServiceWidget> create(String uid, FIMService fim) {
            // Only the first response is used; a null item or one without the marker class yields
            // an Observable that completes without emitting.
            return fim.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                    .filter(fiObject -> (fiObject.item != null && fiObject.item.objectClasses.length > 0 && Arrays.asList(fiObject.item.objectClasses).contains(FILTER_CLASS)))
                    .map(fiObject -> new ServiceWidget(fim, fiObject.item));
        }

        public static Observable<List<ServiceWidget>> all(FIMService fim) {
            return fim.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(ServiceWidget.FILTER_CLASS))
                    .flatMap(uids -> list(uids, fim));
        }

        public static Observable<List<ServiceWidget>> list(String[] uids, FIMService fim) {
            return fim.getFunctionalItems(new FunctionalItems(uids, 0)).first()
                    .map(fiSet -> {
                        List<ServiceWidget> list = new ArrayList<>(fiSet.items.length);
                        for (FunctionalItemInfo info : fiSet.items) {
                            if(info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS))
                                list.add(new ServiceWidget(fim, info));
                        }
                        return list;
                    })
                    .filter(list -> list.size() > 0);
        }
    }

    public static class Type {
        public static final int NORMAL = 0;
        public static final int SMOKE = 1;
        public static final int ALARM = 2;
    }

    public ServiceWidget(FIMService fim, FunctionalItemInfo info) {
        super(fim, info);

        // Parsed with gson from the "type" property and meant to match one of the Type constants.
        type = gson.fromJson(info.properties.get("type"), int.class);
    }

    public int getType() {
        return type;
    }
}
