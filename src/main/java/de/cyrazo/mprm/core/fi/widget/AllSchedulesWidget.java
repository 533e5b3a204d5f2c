/*
 * Creates AllSchedulesWidget objects from functional items loaded through FIMService and exposes
 * them as RxJava Observables. create fetches one item by uid. all requests the uids matching
 * FILTER_CLASS from the service and hands them to list, which fetches all of those items in a
 * single call. Each method takes only the first response and keeps items only when their
 * objectClasses contain FILTER_CLASS, so an item of a different class leads to no emission rather
 * than a failure.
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

public class AllSchedulesWidget extends Widget
{
    /**
     * This string acts both as the server-side object-class filter in all and as the client-side
     * check on each loaded item.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.AllSchedulesWidget";

    public AllSchedulesWidget(FIMService fim, FunctionalItemInfo functionalItem)
    {
        super(fim, functionalItem);
    }

    public static class Factory
    {
        public static Observable<AllSchedulesWidget> create(String uid, FIMService fim)
        {
            return fim.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(item -> {
                        // Testing item.item for null before reading objectClasses avoids a
                        // NullPointerException; a response that fails the test is dropped without
                        // any emission.
                        return item.item != null && item.item.objectClasses.length > 0 && Arrays.asList(item.item.objectClasses).contains(FILTER_CLASS);
                    })
                    .map(item -> new AllSchedulesWidget(fim, item.item));
        }

        public static Observable<List<AllSchedulesWidget>> all(FIMService fim)
        {
            // Through flatMap, each uid array emitted by the service becomes one batched list
            // request.
            return fim.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, fim));
        }

        public static Observable<List<AllSchedulesWidget>> list(String[] uids, FIMService fim)
        {
            return fim.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(schedules -> {

                        List<AllSchedulesWidget> result = new ArrayList<>(schedules.items.length);
                        for (FunctionalItemInfo item : schedules.items)
                        {
                            if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
                            {
                                result.add(new AllSchedulesWidget(fim, item));
                            }
                        }

                        return result;
                    })
                    .filter(result -> result.size() > 0);
        }
    }
}
