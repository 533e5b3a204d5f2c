/*
 * Maps functional items carrying the IftttWidget object class onto IftttWidget instances, each
 * built with the FIMService it came from. Factory.all looks up the matching uids and flatMaps them
 * into list, which fetches those items in one request. create validates one uid on its own.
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

public class IftttWidget extends BaseWidget {
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.IftttWidget";

    public IftttWidget(FIMService service, FunctionalItemInfo item) {
        super( service, item );
    }

    public static class Factory {
        public static Observable<IftttWidget> create(String uid, FIMService service) {
            // Only the first emission is used. When the returned item is null or its objectClasses
            // miss FILTER_CLASS, the filter swallows it and the observable completes empty instead
            // of failing.
            return service.getFunctionalItem( new FunctionalItem( uid, 0 ) )
                    .first()
                    .filter(fio -> fio.item != null && fio.item.objectClasses.length > 0 && Arrays.asList( fio.item.objectClasses ).contains( FILTER_CLASS ) )
                    .map(fio -> new IftttWidget( service, fio.item ) );
        }

        public static Observable<List<IftttWidget>> all( FIMService service ) {
            return service.getFunctionalItemUIDs( FunctionalItemsByFilter.objectClassFilter( FILTER_CLASS ) )
                    .flatMap(uids -> list( uids, service ) );
        }

        public static Observable<List<IftttWidget>> list( String[] uids, FIMService service ) {
            return service.getFunctionalItems( new FunctionalItems( uids, 0 ) )
                    .first()
                    .map(items -> {
                        // The list is sized to the response length as an upper bound, since
                        // untagged items may be skipped.
                        List<IftttWidget> list = new ArrayList<>( items.items.length );
                        for( FunctionalItemInfo item : items.items ) {
                            if( item.objectClasses.length > 0 && Arrays.asList( item.objectClasses ).contains( FILTER_CLASS ) ) {
                                list.add( new IftttWidget( service, item ) );
                            }
                        }
                        // The list is returned even when empty; the filter that follows suppresses
                        // empty lists, so subscribers see either at least one widget or nothing.
                        return list;
                    })
                    .filter(iftttWidgets -> iftttWidgets.size() > 0);
        }
    }
}
