/*
 * Wraps service items whose object classes include FILTER_CLASS as colour-switch objects, built
 * only through the nested Factory. create looks up one UID. all asks the service for every UID
 * matching the class filter and hands them to list, which fetches those items in one call and
 * keeps the matching ones. Each factory uses only the first response of its service call, and a
 * lookup that finds no match completes without emitting.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class HueBulbColorFI extends ColorSwitchHSBFI {

    /**
     * Class name sent as the server-side filter in all and checked again locally in create and
     * list.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.HueBulbColorFI";

    public HueBulbColorFI(FIMService fimService, FunctionalItemInfo functionalItem) {
        super(fimService, functionalItem);
    }

    public static class Factory {

        public static Observable<HueBulbColorFI> create(final String uid, final FIMService fimService) {
            // first() keeps only the first response, and RxJava signals NoSuchElementException if
            // the call completes without one. A null item, or one lacking FILTER_CLASS, is dropped
            // by the filter, so the result then completes empty.
            return fimService.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(functionalItemsInfo -> functionalItemsInfo.item != null && functionalItemsInfo.item.objectClasses.length > 0 && Arrays.asList(functionalItemsInfo.item.objectClasses).contains(FILTER_CLASS))
                    .map(functionalItemsInfo -> new HueBulbColorFI(fimService, functionalItemsInfo.item));
        }

        public static Observable<List<HueBulbColorFI>> all(final FIMService fimService) {
            return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(functionalItemIDUIDs -> list(functionalItemIDUIDs, fimService));
        }

        public static Observable<List<HueBulbColorFI>> list(final String[] functionalUIDs, final FIMService fimService) {
            return fimService.getFunctionalItems(new FunctionalItems(functionalUIDs, 0))
                    .first()
                    .map(functionalItemSet -> {
                        final List<HueBulbColorFI> list = new ArrayList<>(functionalItemSet.items.length);
                        for (FunctionalItemInfo info : functionalItemSet.items) {
                            // Items are checked again here because the UIDs passed in may come
                            // from callers other than all.
                            if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                list.add(new HueBulbColorFI(fimService, info));
                            }
                        }
                        return list;
                    })
                    .filter(list -> list.size() > 0);
        }
    }
}
