/*
 * Builds binary-switch wrappers for service items tagged with FILTER_CLASS through the nested
 * Factory, on the same plan as the colour variant. create resolves one UID. all gets the matching
 * UIDs from a class filter on the server, then delegates to list. list loads those items in one
 * request and wraps only the tagged ones. Each pipeline reads just the first service response, and
 * an unmatched lookup completes with nothing emitted.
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

public class HueBulbSwitchFI extends BinarySwitchFI {

    /**
     * Compared both by the server-side UID filter and by the local objectClasses checks below.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.HueBulbSwitchFI";

    public HueBulbSwitchFI(FIMService fimService, FunctionalItemInfo functionalItem) {
        super(fimService, functionalItem);
    }

    public static class Factory {

        public static Observable<HueBulbSwitchFI> create(final String uid, final FIMService fimService) {
            // If the call completes without emitting, first() turns that into a
            // NoSuchElementException error. A missing item or a wrong class passes the filter as
            // no emission rather than as null.
            return fimService.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(functionalItemsInfo -> functionalItemsInfo.item != null && functionalItemsInfo.item.objectClasses.length > 0 && Arrays.asList(functionalItemsInfo.item.objectClasses).contains(FILTER_CLASS))
                    .map(functionalItemsInfo -> new HueBulbSwitchFI(fimService, functionalItemsInfo.item));
        }

        public static Observable<List<HueBulbSwitchFI>> all(final FIMService fimService) {
            return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(functionalItemIDUIDs -> list(functionalItemIDUIDs, fimService));
        }

        public static Observable<List<HueBulbSwitchFI>> list(final String[] functionalUIDs, final FIMService fimService) {
            return fimService.getFunctionalItems(new FunctionalItems(functionalUIDs, 0))
                    .first()
                    .map(functionalItemSet -> {
                        final List<HueBulbSwitchFI> list = new ArrayList<>(functionalItemSet.items.length);
                        for (FunctionalItemInfo info : functionalItemSet.items) {
                            // This local check still runs when list is called directly with
                            // arbitrary UIDs.
                            if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                list.add(new HueBulbSwitchFI(fimService, info));
                            }
                        }
                        return list;
                    })
                    .filter(list -> list.size() > 0);
        }
    }
}
