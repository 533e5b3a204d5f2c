/*
 * Turns functional items tagged with FILTER_CLASS into HttpWidget objects, served as RxJava
 * observables from FIMService. Factory.create checks a single uid. Factory.list fetches a batch of
 * uids and keeps only the tagged items. Factory.all asks the service for the uids matching the
 * class filter and passes them on to list.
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

public class HttpWidget extends BaseWidget {
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.HttpWidget";

    public HttpWidget(FIMService service, FunctionalItemInfo item) {
        super( service, item );
    }

    public static class Factory {
        public static Observable<HttpWidget> create(String uid, FIMService service) {
            // first takes only the first response from the service. The filter after it makes the
            // observable complete with no widget when the item is null or lacks FILTER_CLASS.
            return service.getFunctionalItem( new FunctionalItem( uid, 0 ) )
                    .first()
                    .filter( fio -> fio.item != null && fio.item.objectClasses.length > 0 && Arrays.asList( fio.item.objectClasses ).contains( FILTER_CLASS ) )
                    .map(fio -> new HttpWidget( service, fio.item ) );
        }

        public static Observable<List<HttpWidget>> all( FIMService service ) {
            return service.getFunctionalItemUIDs( FunctionalItemsByFilter.objectClassFilter( FILTER_CLASS ) )
                    .flatMap(uids -> list( uids, service ) );
        }

        public static Observable<List<HttpWidget>> list( String[] uids, FIMService service ) {
            return service.getFunctionalItems( new FunctionalItems( uids, 0 ) )
                    .first()
                    .map(items -> {
                        List<HttpWidget> list = new ArrayList<>( items.items.length );
                        for( FunctionalItemInfo item : items.items ) {
                            if( item.objectClasses.length > 0 && Arrays.asList( item.objectClasses ).contains( FILTER_CLASS ) ) {
                                list.add( new HttpWidget( service, item ) );
                            }
                        }
                        // The map can yield an empty list, but the filter below drops it, so list
                        // and all complete without emitting when no uid matched.
                        return list;
                    })
                    .filter(httpWidgets -> httpWidgets.size() > 0);
        }
    }
}
