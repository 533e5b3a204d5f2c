/*
 * Turns functional items that carry FILTER_CLASS among their object classes into power meter
 * widgets, delivered through RxJava Observables from the FIM service. Factory has three entry
 * points: create for one UID, list for a known UID array, and all, which asks the service for UIDs
 * matching the class filter and passes them to list. Each path checks the class array again
 * locally, so items of other classes are dropped instead of being wrapped.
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

public class PowerMeterWidget extends BaseWidget {

    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.PowerMeterWidget";

    public PowerMeterWidget(FIMService service, FunctionalItemInfo info) {
        super(service, info);
    }

    public static class Factory {

        public static Observable<PowerMeterWidget> create(String uid, FIMService service) {
            // Only the first response is used; a null item or one lacking FILTER_CLASS makes the
            // stream complete without emitting, not fail.
            return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                    .filter(object -> object.item != null && object.item.objectClasses.length > 0 &&
                            Arrays.asList(object.item.objectClasses).contains(FILTER_CLASS))
                    .map(object -> new PowerMeterWidget(service, object.item));
        }

        public static Observable<List<PowerMeterWidget>> all(FIMService service) {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(uids -> list(uids, service));
        }

        public static Observable<List<PowerMeterWidget>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0)).first().map(set -> {
                List<PowerMeterWidget> widgets = new ArrayList<>(set.items.length);
                for(FunctionalItemInfo info : set.items) {
                    // Non-matching items are skipped, so three UIDs with one of another class give
                    // a two-element list.
                    if(info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                        widgets.add(new PowerMeterWidget(service, info));
                    }
                }
                return widgets;
            }).filter(list -> list.size() > 0);
        }
    }

}
