/*
 * Wraps functional items of the colour-temperature bulb object class and adds nothing to
 * BaseMultiLevelSwitchFI except its own class name and a Factory. The Factory fetches items by
 * UID, by UID list or by object-class filter, and wraps only those whose object classes contain
 * FILTER_CLASS.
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

public class HueBulbCTFI extends BaseMultiLevelSwitchFI {

    /**
     * The class name that every Factory method matches, on the service side in all and locally in
     * create and list.
     */
    public final static String FILTER_CLASS = "com.cyrazo.fi.control.HueBulbCTFI";

    public HueBulbCTFI(FIMService fimService, FunctionalItemInfo item) {
        super(fimService, item);
    }

    public static class Factory {
        /**
         * Only the first reply is considered; a null item or one lacking FILTER_CLASS makes the
         * observable complete without emitting a wrapper.
         */
        public static Observable<HueBulbCTFI> create(String uid, FIMService fiService) {
            return fiService.getFunctionalItem(new FunctionalItem(uid, 0)).first().filter(
                    fi -> fi.item != null
                            && fi.item.objectClasses.length > 0
                            && Arrays.asList(fi.item.objectClasses).contains(FILTER_CLASS)
            ).map(fi -> new HueBulbCTFI(fiService, fi.item));
        }

        public static Observable<List<HueBulbCTFI>> all(FIMService fiService) {
            return fiService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(
                    uids -> list(uids, fiService)
            );
        }

        /**
         * Items that don't match are skipped; when none are left, the trailing filter drops the
         * empty list, so callers of list or all receive nothing instead of an empty list.
         */
        public static Observable<List<HueBulbCTFI>> list(String[] uids, FIMService fiService) {
            return fiService.getFunctionalItems(new FunctionalItems(uids, 0)).first().map(fis -> {
                List<HueBulbCTFI> converted = new ArrayList<>(fis.items.length);
                for (FunctionalItemInfo fi : fis.items) {
                    if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
                        converted.add(new HueBulbCTFI(fiService, fi));
                    }
                }
                return converted;
            }).filter(m -> m.size() > 0);
        }
    }
}
