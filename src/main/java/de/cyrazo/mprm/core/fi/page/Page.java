/*
 * Wraps a functional item whose object classes include the page class, adding no state beyond what
 * Base holds. The nested Factory loads items through FIMService and uses only the first response.
 * It keeps items carrying that class and wraps each one.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.Base;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class Page extends Base {
    /**
     * Class string checked on each loaded item and passed as the object-class filter when listing
     * all pages.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.page.Page";


    public Page(FIMService service, FunctionalItemInfo info) {
        super(service, info);
    }

    public static class Factory {

        /**
         * Completes without emitting when the item is null or does not list FILTER_CLASS; only the
         * first service response is considered.
         */
        public static Observable<Page> create(String uuid, FIMService service) {
            return service.getFunctionalItem(new FunctionalItem(uuid, 0))
                    .first()
                    .filter(t -> t.item != null && t.item.objectClasses.length > 0 && Arrays.asList(t.item.objectClasses).contains(Page.FILTER_CLASS))
                    .map(t -> new Page(service, t.item));
        }

        /**
         * Chains the filtered UID query into list, so each UID array becomes at most one emitted
         * list.
         */
        public static Observable<List<Page>> all(FIMService service) {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(Page.FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        public static Observable<List<Page>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(t -> {
                        // Non-matching items are skipped, and an empty result is filtered out
                        // below, so a batch with no pages emits nothing.
                        List<Page> newList = new ArrayList<>(t.items.length);
                        for (FunctionalItemInfo foo : t.items)
                            if (foo.objectClasses.length > 0 && Arrays.asList(foo.objectClasses).contains(Page.FILTER_CLASS))
                                newList.add(new Page(service, foo));
                        return newList;
                    })
                    .filter(ls -> ls.size() > 0);
        }

    }
}
