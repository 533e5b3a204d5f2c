/*
 * Wraps a functional item whose object classes include the navigation-bar class and exposes the
 * page strings stored in its properties. The nested Factory loads items through FIMService and
 * uses only the first response. It drops items lacking that class and wraps each remaining one.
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

public class NavigationBar extends Base {
    /**
     * Object-class string an item must list to be wrapped here; all() also sends it to the service
     * as the query filter.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.page.NavigationBar";

    private String[] pages;

    public NavigationBar(FIMService service, FunctionalItemInfo info) {
        super(service, info);
        // Parsed once at construction from the JSON array text under the "pages" property, using
        // the gson instance inherited from Base.
        pages = gson.fromJson(info.properties.get("pages"), String[].class);
    }

    public String[] getPages() {
        return pages;
    }

    public static class Factory {

        /**
         * Emits at most one NavigationBar: only the first response is used, and if the item is
         * null or lacks FILTER_CLASS the stream completes without emitting.
         */
        public static Observable<NavigationBar> create(String uuid, FIMService service) {
            return service.getFunctionalItem(new FunctionalItem(uuid, 0))
                    .first()
                    .filter(t -> t.item != null && t.item.objectClasses.length > 0 && Arrays.asList(t.item.objectClasses).contains(NavigationBar.FILTER_CLASS))
                    .map(t -> new NavigationBar(service, t.item));
        }

        /**
         * Queries UIDs matching FILTER_CLASS, then loads each UID array through list, so a batch
         * yielding no matches emits nothing.
         */
        public static Observable<List<NavigationBar>> all(FIMService service) {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(NavigationBar.FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        /**
         * Builds one list from the first batch response and skips items without FILTER_CLASS; for
         * example, 3 uids of which 2 match give a list of 2.
         */
        public static Observable<List<NavigationBar>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(t -> {
                        List<NavigationBar> newList = new ArrayList<>(t.items.length);
                        for (FunctionalItemInfo foo : t.items)
                            if (foo.objectClasses.length > 0 && Arrays.asList(foo.objectClasses).contains(NavigationBar.FILTER_CLASS))
                                newList.add(new NavigationBar(service, foo));
                        // An empty list is dropped by the filter that follows, so callers get no
                        // emission rather than an empty list.
                        return newList;
                    })
                    .filter(ls -> ls.size() > 0);
        }

    }
}
