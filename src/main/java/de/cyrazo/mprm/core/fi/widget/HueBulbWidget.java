/*
 * Builds HueBulbWidget objects from functional items whose objectClasses contain FILTER_CLASS,
 * fetching them through FIMService as RxJava observables. In Factory, all requests the uids that
 * match the class filter and flatMaps them into list. list loads those items in one call and wraps
 * the matching ones, and create does the same check for a single uid.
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

public class HueBulbWidget extends BaseWidget {
    /**
     * This string serves both as the server-side filter in all and for the local objectClasses
     * checks, so it has to match the item's class string exactly.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.HueBulbWidget";

    public HueBulbWidget(FIMService service, FunctionalItemInfo item) {
        super( service, item );
    }

    public static class Factory {
        public static Observable<HueBulbWidget> create(String uid, FIMService service) {
            return service.getFunctionalItem( new FunctionalItem( uid, 0 ) )
                    .first()
                    .filter( fio -> fio.item != null && fio.item.objectClasses.length > 0 && Arrays.asList( fio.item.objectClasses ).contains( FILTER_CLASS ) )
                    .map(fio -> new HueBulbWidget( service, fio.item ) );
        }

        public static Observable<List<HueBulbWidget>> all( FIMService service ) {
            return service.getFunctionalItemUIDs( FunctionalItemsByFilter.objectClassFilter( FILTER_CLASS ) )
                    .flatMap(uids -> list( uids, service ) );
        }

        public static Observable<List<HueBulbWidget>> list( String[] uids, FIMService service ) {
            return service.getFunctionalItems( new FunctionalItems( uids, 0 ) )
                    .first()
                    .map(items -> {
                        List<HueBulbWidget> list = new ArrayList<>( items.items.length );
                        for( FunctionalItemInfo item : items.items ) {
                            // Items in the response that lack FILTER_CLASS are skipped: with two
                            // tagged items and one untagged item, the list holds two widgets.
                            if( item.objectClasses.length > 0 && Arrays.asList( item.objectClasses ).contains( FILTER_CLASS ) ) {
                                list.add( new HueBulbWidget( service, item ) );
                            }
                        }
                        return list;
                    })
                    .filter(hueBulbWidgets -> hueBulbWidgets.size() > 0);
        }
    }
}
