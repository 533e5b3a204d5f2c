/*
 * Wraps a remote functional item that can be told to send a request, and keeps local copies of its
 * pendingOperations and operationStatus properties, decoded from JSON. The constructor seeds both
 * from the item's initial property map. observe and the two property observers then replace them
 * as change events arrive, each under its own lock. send invokes the remote operation, caches
 * every status it reports and turns a failed or canceled status into an error. Factory loads items
 * by serial number, by object-class filter or by UID list, and wraps only those listing
 * FILTER_CLASS among their object classes.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.async.base.OperationStatus;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class IftttRequestFI extends WidgetElement implements EventableFI
{
  /**
   * Matched against each item's objectClasses in Factory, and also passed to the server as the
   * object-class filter in all.
   */
  public static final String FILTER_CLASS = "com.cyrazo.fi.control.IftttRequestFI";
  
  /**
   * Separate locks let updates to one property proceed without waiting on the other. Each lock
   * guards the reassignment of one field inside the Rx lambdas.
   */
  private Object                     pendingOperationsLock = new Object();
  private Object                     operationStatusLock   = new Object();

  private OperationStatus[]          pendingOperations;
  private OperationStatus            operationStatus;

  public IftttRequestFI(FIMService fiService, FunctionalItemInfo functionalItemInfo)
  {
    // Base
    super(fiService, functionalItemInfo);
    
    // Both fields are decoded from the JSON strings of the initial property map. Later events
    // replace them wholesale instead of mutating them.
    pendingOperations = gson.fromJson(functionalItemInfo.properties.get("pendingOperations"), OperationStatus[].class);
    operationStatus = gson.fromJson(functionalItemInfo.properties.get("operationStatus"), OperationStatus.class);
  }

  @Override
  public Observable<String> observe(Observable<EventData> eventProvider)
  {
    List<Observable<String>> observables = new ArrayList<Observable<String>>(5);
    observables.add(super.observe(eventProvider));

    // The cached field is updated as a side effect of map, so it changes only while someone
    // subscribes to the returned stream. The stream itself carries only the property name.
    observables.add(observeProperty(eventProvider, "pendingOperations").map(data -> 
    { 
      synchronized(pendingOperationsLock) { 
        pendingOperations = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
        return data.propertyName; } 
    }));
    observables.add(observeProperty(eventProvider, "operationStatus").map(data -> 
    { 
      synchronized(operationStatusLock) { 
        operationStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
        return data.propertyName; } 
    }));

    // Merging yields one stream of changed property names covering base-class properties and both
    // properties cached here.
    return Observable.merge(observables);
  }


  
  // PROPERTIES
  
  public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> eventProvider)
  {
    return observeProperty(eventProvider, "pendingOperations").map(data -> 
    { 
      synchronized(pendingOperationsLock) { 
        OperationStatus[] newPropertyValue = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
        // The previous cached value is read and replaced inside the lock. That way two concurrent
        // events cannot both report the same old value as their "before".
        PropChange<OperationStatus[]> propChange = new PropChange<OperationStatus[]>(pendingOperations, newPropertyValue);
        pendingOperations = newPropertyValue;
        return propChange; } 
    });
  }
  public OperationStatus[] getPendingOperations()
  {
    return pendingOperations;
  }
  public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> eventProvider)
  {
    return observeProperty(eventProvider, "operationStatus").map(data -> 
    { 
      synchronized(operationStatusLock) { 
        OperationStatus newPropertyValue = gson.fromJson(data.newPropertyValue, OperationStatus.class);
        PropChange<OperationStatus> propChange = new PropChange<OperationStatus>(operationStatus, newPropertyValue);
        operationStatus = newPropertyValue;
        return propChange; } 
    });
  }


  
  // EVENT TYPES
  
  public static class EventType
  {
    public final static String DEVICE   = "device";
    public final static String RULE     = "rule";
    public final static String SCENE    = "scene";
    public final static String SCHEDULE = "schedule";
  }


  
  // OPERATION: send
  
  public Observable<Void> send(Observable<EventData> eventProvider)
  {
    // Invokes send with an empty argument array. Each emitted OperationStatus is decoded as
    // OperationStatus.
    Observable<OperationStatus> result = invokeOperation("send", new Object[] {  }, eventProvider, "operationStatus", "send", OperationStatus.class)
        .map(event -> {
          // Every reported status, including a terminal one, is cached before it is checked.
          synchronized(operationStatusLock) {
            operationStatus = event;
            return operationStatus; } })
        .filter(event -> {
          // A throw inside an RxJava filter ends the stream with onError. A FAILED status
          // therefore reaches the subscriber as OperationFailedException, and a CANCELED status as
          // OperationCanceledException.
          if (event.status == BaseStatus.Status.FAILED) throw new OperationFailedException("Operation send failed");
          if (event.status == BaseStatus.Status.CANCELED) throw new OperationCanceledException("Operation send failed");
          return true; });

    // Each non-failing status becomes a null Void emission, so callers see one onNext per progress
    // update.
    return result.map(event -> (Void)null);
  }

  // CREATOR AND LISTER
  
  public static class Factory
  {
    public static Observable<IftttRequestFI> create(String serialnumber, FIMService fiService)
    {
      // first() keeps only the initial response. If the item is missing or lacks FILTER_CLASS, the
      // filter leaves an observable that completes without emitting.
      return fiService.getFunctionalItem(new FunctionalItem(serialnumber, 0))
          .first()
          .filter(functionalItem -> (functionalItem.item != null &&
                                     functionalItem.item.objectClasses.length > 0 &&
                                     Arrays.asList(functionalItem.item.objectClasses).contains(IftttRequestFI.FILTER_CLASS)))
          .map(functionalItem -> 
            new IftttRequestFI(fiService, functionalItem.item));
    }

    public static Observable<List<IftttRequestFI>> all(FIMService fiService)
    {
      // The server resolves the matching UIDs, and list then fetches and wraps those items.
      return fiService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(IftttRequestFI.FILTER_CLASS))
          .flatMap(uids -> list(uids, fiService));
    }

    public static Observable<List<IftttRequestFI>> list(String[] uids, FIMService fiService)
    {
      return fiService.getFunctionalItems(new FunctionalItems(uids, 0))
          .first()
          .map(functionalItems -> 
          {
            List<IftttRequestFI> fix = new ArrayList<IftttRequestFI>(functionalItems.items.length);
            for (FunctionalItemInfo functionalItem : functionalItems.items)
            {
              // An item is dropped if it lacks FILTER_CLASS, even though it was requested by UID.
              if (functionalItem.objectClasses.length > 0 &&
                  Arrays.asList(functionalItem.objectClasses).contains(IftttRequestFI.FILTER_CLASS))
              {
                fix.add(new IftttRequestFI(fiService, functionalItem));
              }
            }
            return fix;
          }
          )
          .filter(fis -> fis.size() > 0);
    }
  }
}
