/*
 * Wraps functional items that carry the system message widget class into SystemMessageWidget
 * objects, which extend Widget. Factory.create loads one item by uid and emits a widget only if
 * FILTER_CLASS is among its object classes. Factory.all gets the matching uids from the service
 * and flatMaps them into list, which fetches those items in one request and rechecks each item's
 * classes.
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

public class SystemMessageWidget extends Widget {

    /**
     * Used both as the service-side object class filter and for the local containment check on
     * each item's objectClasses.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.SystemMessageWidget";

    public SystemMessageWidget(FIMService service, FunctionalItemInfo info) {
        super(service, info);
    }

    public static class Factory {
        public static Observable<SystemMessageWidget> create(String uid, FIMService service) {
            // first() limits this to one service reply; a missing item or a class mismatch means
            // the Observable completes empty instead of emitting a widget.
            return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                    .filter(object -> object.item != null && object.item.objectClasses.length > 0 &&
                            Arrays.asList(object.item.objectClasses).contains(FILTER_CLASS))
                    .map(object -> new SystemMessageWidget(service, object.item));

        }

        public static Observable<List<SystemMessageWidget>> all(FIMService service) {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uidInfo -> list(uidInfo, service));
        }

        public static Observable<List<SystemMessageWidget>> list(String[] uidInfo, FIMService service) {
            // The result list is sized to the reply, but only matching items are added; e.g. three
            // items with one match give a list of size one, and zero matches emit nothing.
            return service.getFunctionalItems(new FunctionalItems(uidInfo, 0)).first()
                    .map(itemSet -> {
                        List<SystemMessageWidget> list = new ArrayList<>(itemSet.items.length);
                        for (FunctionalItemInfo info : itemSet.items) {
                            if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                list.add(new SystemMessageWidget(service, info));
                            }
                        }
                        return list;
                    })
                    .filter(list -> list.size() > 0);
        }
    }

}
