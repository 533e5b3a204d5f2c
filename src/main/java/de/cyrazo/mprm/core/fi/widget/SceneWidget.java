/*
 * Builds scene widgets from functional items whose object classes include FILTER_CLASS, returning
 * them as RxJava Observables backed by the FIM service. A single UID goes through create, a UID
 * array through list, and all first fetches the UIDs that match the class filter, then hands each
 * emitted array to list. Matching is repeated on the client side before any widget is constructed.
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

public class SceneWidget extends Widget {

    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.SceneWidget";

    public SceneWidget(FIMService service, FunctionalItemInfo info) {
        super(service, info);
    }


    public static class Factory {

        public static Observable<SceneWidget> create(String uid, FIMService service) {
            // Takes the first emission only; when the item is null or not of FILTER_CLASS, nothing
            // is emitted and the stream just completes.
            return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                    .filter(object -> object.item != null && object.item.objectClasses.length > 0 &&
                        Arrays.asList(object.item.objectClasses).contains(FILTER_CLASS))
                    .map(object -> new SceneWidget(service, object.item));
        }

        public static Observable<List<SceneWidget>> all(FIMService service) {
            // flatMap runs list once per emitted UID array, so each array yields at most one
            // widget list.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(uids -> list(uids, service));
        }

        public static Observable<List<SceneWidget>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0)).first().map(set -> {
                // The capacity is the response size, an upper bound since entries that fail the
                // class check below are left out.
                List<SceneWidget> widgets = new ArrayList<>(set.items.length);
                for(FunctionalItemInfo info : set.items) {
                    if(info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                        widgets.add(new SceneWidget(service, info));
                    }
                }
                return widgets;
            }).filter(list -> list.size() > 0);
        }
    }

}
