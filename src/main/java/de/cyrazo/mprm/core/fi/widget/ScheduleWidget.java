/*
 * Creates schedule widgets for functional items whose object classes contain FILTER_CLASS,
 * exposing them through RxJava Observables over the FIM service. Factory.create resolves a single
 * UID, Factory.list resolves a UID array, and Factory.all queries the UIDs by class filter before
 * calling list. Every path tests the class array itself before building a widget.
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

public class ScheduleWidget extends Widget {

    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.ScheduleWidget";

    public ScheduleWidget(FIMService service, FunctionalItemInfo info) {
        super(service, info);
    }

    public static class Factory {

        public static Observable<ScheduleWidget> create(String uid, FIMService service) {
            // first() keeps only the initial response; an item that is null or lacks FILTER_CLASS
            // produces completion without a widget.
            return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                    .filter(object -> object.item != null && object.item.objectClasses.length > 0 &&
                        Arrays.asList(object.item.objectClasses).contains(FILTER_CLASS))
                    .map(object -> new ScheduleWidget(service, object.item));
        }

        public static Observable<List<ScheduleWidget>> all(FIMService service) {
            // The server-side class filter picks the UIDs, and list still re-checks each returned
            // item.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(uids -> list(uids, service));
        }

        public static Observable<List<ScheduleWidget>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0)).first().map(set -> {
                List<ScheduleWidget> widgets = new ArrayList<>(set.items.length);
                for(FunctionalItemInfo info : set.items) {
                    // Items of other classes are ignored, so requesting four UIDs where two match
                    // gives a two-element list.
                    if(info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                        widgets.add(new ScheduleWidget(service, info));
                    }
                }
                return widgets;
            }).filter(list -> list.size() > 0);
        }
    }

}
