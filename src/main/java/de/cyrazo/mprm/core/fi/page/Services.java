/*
 * Wraps a remote functional item whose object classes include FILTER_CLASS and keeps a local copy
 * of its serviceUIDs property, a JSON string array. The constructor seeds that copy from the
 * item's properties. observe and observeServiceUIDs replace the copy from property-change events,
 * and setServiceUIDs replaces it after the remote set emits, all under serviceUIDsLock. Adding,
 * updating and deleting services are forwarded as remote operations whose JSON results are
 * decoded. The nested Factory fetches items through FIMService and builds instances only for items
 * that list FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.ServiceBean;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class Services extends Page
        implements EventableFI
{
    /**
     * Object class an item must list to be wrapped here; Factory uses it both as a server-side
     * filter and as a client-side check.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.page.Services";

    private String[] serviceUIDs;

    /**
     * Guards each replacement of serviceUIDs made inside the stream mapping functions below.
     */
    private Object serviceUIDsLock = new Object();

    public Services(FIMService service, FunctionalItemInfo item)
    {
        super(service, item);
        this.serviceUIDs = gson.fromJson(item.properties.get("serviceUIDs"), String[].class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events)
    {
        // Capacity 5 is only an initial size; two streams are added.
        List<Observable<String>> observables = new ArrayList<Observable<String>>(5);
        observables.add(super.observe(events));
        // Each serviceUIDs change replaces the local copy and emits just the property name, merged
        // with the parent's emissions.
        observables.add(observeProperty(events,"serviceUIDs").map(e -> {
            synchronized(serviceUIDsLock)
            {
                this.serviceUIDs = gson.fromJson(e.newPropertyValue, String[].class);
                return e.propertyName;
            }
        }));
        return Observable.merge(observables);
    }

    public Observable<PropChange<String[]>> observeServiceUIDs(Observable<EventData> events)
    {
        return observeProperty(events,"serviceUIDs").map(ed ->
        {
            synchronized(serviceUIDsLock)
            {
                String[] newValue = gson.fromJson(ed.newPropertyValue, String[].class);
                // The old array is read before the overwrite, so the change pairs previous and new
                // values, for example ["a"] then ["a","b"].
                PropChange<String[]> pc = new PropChange<String[]>(this.serviceUIDs, newValue);
                this.serviceUIDs = newValue;
                return pc;
            }
        });
    }
    
    public String[] getServiceUIDs()
    {
        return this.serviceUIDs;
    }
    
    public Observable<Services> setServiceUIDs(String[] serviceUIDs)
    {
        // The local copy is replaced only when setProperty's observable emits, so an error there
        // leaves it unchanged.
        return setProperty("serviceUIDs", serviceUIDs).map(v -> {
            synchronized(serviceUIDsLock)
            {
                this.serviceUIDs = serviceUIDs;
                return this;
            }
        });
    }
    
    public Observable<String> addService(ServiceBean service)
    {
        return invokeOperation("addService", service).map(r -> gson.fromJson(r, String.class));
    }
    
    public Observable<Void> updateService(String id, ServiceBean service)
    {
        return invokeOperation("updateService", id, service).map(r -> gson.fromJson(r, Void.class));
    }
    
    public Observable<Void> deleteService(String id)
    {
        return invokeOperation("deleteService", id).map(r -> gson.fromJson(r, Void.class));
    }
    
    public static class Factory
    {
        public static Observable<Services> create(String id, FIMService service)
        {
            // Only the first response is used; a null item, an empty class list or a missing
            // FILTER_CLASS yields an empty stream rather than an error.
            return service.getFunctionalItem(new FunctionalItem(id, 0)).first().filter(fii -> (fii.item != null && fii.item.objectClasses.length > 0 && Arrays.asList(fii.item.objectClasses).contains(FILTER_CLASS))).map(
                    q -> (new Services(service, q.item)));
        }

        public static Observable<List<Services>> all(FIMService service)
        {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(uids -> list(uids, service));
        }

        public static Observable<List<Services>> list(String[] uids, FIMService service)
        {
            // If no fetched item lists FILTER_CLASS, the empty list is filtered out, so the stream
            // completes without emitting.
            return service.getFunctionalItems(new FunctionalItems(uids, 0)).first().map((FunctionalItemSet q) -> {
                List<Services> aiList = new ArrayList<Services>(q.items.length);
                for (FunctionalItemInfo ii : q.items)
                {
                    if (ii.objectClasses.length > 0 && Arrays.asList(ii.objectClasses).contains(FILTER_CLASS))
                    {
                        aiList.add(new Services(service, ii));
                    }
                }
                return aiList;
            }).filter(pcList -> (pcList.size() > 0));
        }
    }
}
