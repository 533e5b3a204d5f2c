/*
 * Builds AllRulesWidget instances from functional items fetched through FIMService, returned as
 * RxJava Observables. create loads one item by uid. all asks the service for the uids that match
 * FILTER_CLASS and passes them to list, which loads those items in one request. Every path keeps
 * only the first response and only items whose objectClasses contain FILTER_CLASS, so an item
 * without that class yields no emission rather than an error.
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

public class AllRulesWidget extends Widget
{
    /**
     * The same string is used as the server-side object-class filter in all and as the local check
     * on each loaded item.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.AllRulesWidget";

    public AllRulesWidget(FIMService fim, FunctionalItemInfo functionalItem)
    {
        super(fim, functionalItem);
    }

    public static class Factory
    {
        public static Observable<AllRulesWidget> create(String uid, FIMService fim)
        {
            return fim.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(item -> {
                        // item.item may be null, so it is tested before objectClasses is read; a
                        // response that fails the check makes the Observable complete without
                        // emitting.
                        return item.item != null && item.item.objectClasses.length > 0 && Arrays.asList(item.item.objectClasses).contains(FILTER_CLASS);
                    })
                    .map(item -> new AllRulesWidget(fim, item.item));
        }

        public static Observable<List<AllRulesWidget>> all(FIMService fim)
        {
            // Each uid array the service emits is turned into one batched list call through
            // flatMap.
            return fim.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, fim));
        }

        public static Observable<List<AllRulesWidget>> list(String[] uids, FIMService fim)
        {
            return fim.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(rules -> {

                        List<AllRulesWidget> result = new ArrayList<>(rules.items.length);
                        for (FunctionalItemInfo item : rules.items)
                        {
                            if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
                            {
                                result.add(new AllRulesWidget(fim, item));
                            }
                        }

                        return result;
                    })
                    .filter(result -> result.size() > 0);
        }
    }
}
