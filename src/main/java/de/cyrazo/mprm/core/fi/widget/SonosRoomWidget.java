/*
 * Turns functional items from the FIM service whose object classes include the Sonos room widget
 * class into SonosRoomWidget objects, either one item by uid or all of them at once. Factory.all
 * asks the service for the uids matching FILTER_CLASS, then passes that array to list, which loads
 * the items in one request and checks each one again. Every method returns a lazy RxJava
 * Observable.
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

public class SonosRoomWidget extends BaseWidget {

    /**
     * Compared by exact string equality with each entry of an item's objectClasses, and also sent
     * to the service as the uid filter in all.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.SonosRoomWidget";

    public SonosRoomWidget(FIMService service, FunctionalItemInfo info) {
        super(service, info);
    }

    public static class Factory {
        public static Observable<SonosRoomWidget> create(String uid, FIMService service) {
            // Only the first reply is used; a null item or one without FILTER_CLASS is filtered
            // out, so the Observable completes without emitting anything.
            return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                    .filter(object -> object.item != null && object.item.objectClasses.length > 0 &&
                            Arrays.asList(object.item.objectClasses).contains(FILTER_CLASS))
                    .map(object -> new SonosRoomWidget(service, object.item));

        }

        public static Observable<List<SonosRoomWidget>> all(FIMService service) {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uidInfo -> list(uidInfo, service));
        }

        public static Observable<List<SonosRoomWidget>> list(String[] uidInfo, FIMService service) {
            // Example: returned items with classes [A] and [A, FILTER_CLASS] yield a one-widget
            // list; if none match, the empty list is filtered out and nothing is emitted.
            return service.getFunctionalItems(new FunctionalItems(uidInfo, 0)).first()
                    .map(itemSet -> {
                        List<SonosRoomWidget> list = new ArrayList<>(itemSet.items.length);
                        for (FunctionalItemInfo info : itemSet.items) {
                            if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                list.add(new SonosRoomWidget(service, info));
                            }
                        }
                        return list;
                    })
                    .filter(list -> list.size() > 0);
        }
    }

}
