/*
 * Wraps a protection setting item, filling its cached state (operation status, local and remote
 * switch, pending operations) from the item's JSON properties at construction. Incoming
 * property-change events then keep each field current, through observe or the per-property observe
 * methods, with each field guarded by its own lock. save invokes the remote save operation, caches
 * each status it reports, turns failed or canceled statuses into errors and emits null otherwise.
 * The nested Factory fetches items through the service and wraps only those whose object classes
 * include the filter class.
 */
package de.cyrazo.mprm.core.fi.setting;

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
import de.cyrazo.mprm.core.fi.common.ProtectionData;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class ProtectionSetting extends DeviceSetting implements EventableFI {
   /**
    * One lock per cached field, so an update to one property never waits on another; the getters
    * read the fields without taking these locks.
    */
   private Object operationStatusLock = new Object();
   private Object localSwitchLock = new Object();
   private Object remoteSwitchLock = new Object();
   private Object pendingOperationsLock = new Object();
   /**
    * Object class an item must list to be wrapped by Factory; Factory's methods spell out the same
    * literal rather than using this constant.
    */
   public static final String FILTER_CLASS = "com.cyrazo.fi.setting.ProtectionSetting";
   private OperationStatus operationStatus;
   private Boolean localSwitch;
   private Boolean remoteSwitch;
   private OperationStatus[] pendingOperations;

   public ProtectionSetting(final FIMService service, final FunctionalItemInfo item) {
      super(service, item);
      // Each property is parsed with gson into its field type; the pending operations arrive as a
      // JSON array of statuses.
      this.operationStatus = gson.fromJson(item.properties.get("operationStatus"), OperationStatus.class);
      this.localSwitch = gson.fromJson(item.properties.get("localSwitch"), Boolean.class);
      this.remoteSwitch = gson.fromJson(item.properties.get("remoteSwitch"), Boolean.class);
      this.pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), OperationStatus[].class);
   }

   public Observable<String> observe(final Observable<EventData> eventObservable) {
      // Five streams go into the merge: the parent's plus one per cached property. Each subscriber
      // receives the name of every property that changed, emitted after the cached field has been
      // replaced.
      ArrayList observables = new ArrayList(5);
      observables.add(super.observe(eventObservable));
      observables.add(this.observeProperty(eventObservable, "operationStatus").map((data) -> {
         synchronized(this.operationStatusLock) {
            // The field is overwritten without reporting the old value; observeOperationStatus is
            // the variant that emits both old and new.
            this.operationStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
            return data.propertyName;
         }
      }));
      observables.add(this.observeProperty(eventObservable, "localSwitch").map((data) -> {
         synchronized(this.localSwitchLock) {
            this.localSwitch = gson.fromJson(data.newPropertyValue, Boolean.class);
            return data.propertyName;
         }
      }));
      observables.add(this.observeProperty(eventObservable, "remoteSwitch").map((data) -> {
         synchronized(this.remoteSwitchLock) {
            this.remoteSwitch = gson.fromJson(data.newPropertyValue, Boolean.class);
            return data.propertyName;
         }
      }));
      observables.add(this.observeProperty(eventObservable, "pendingOperations").map((data) -> {
         synchronized(this.pendingOperationsLock) {
            this.pendingOperations = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
            return data.propertyName;
         }
      }));
      return Observable.merge(observables);
   }

   public Observable<PropChange<OperationStatus>> observeOperationStatus(final Observable<EventData> eventObservable) {
      return this.observeProperty(eventObservable, "operationStatus").map((data) -> {
         synchronized(this.operationStatusLock) {
            OperationStatus newValue = gson.fromJson(data.newPropertyValue, OperationStatus.class);
            // The old value is read and replaced under the same lock, so two concurrent updates
            // cannot both report the same previous value.
            PropChange<OperationStatus> propChange = new PropChange(this.operationStatus, newValue);
            this.operationStatus = newValue;
            return propChange;
         }
      });
   }

   public Observable<PropChange<Boolean>> observeLocalSwitch(final Observable<EventData> eventObservable) {
      return this.observeProperty(eventObservable, "localSwitch").map((data) -> {
         synchronized(this.localSwitchLock) {
            Boolean newValue = gson.fromJson(data.newPropertyValue, Boolean.class);
            PropChange<Boolean> propChange = new PropChange(this.localSwitch, newValue);
            this.localSwitch = newValue;
            return propChange;
         }
      });
   }

   /**
    * Returns the last cached value, which only changes while one of the observe streams is
    * subscribed.
    */
   public Boolean getLocalSwitch() {
      return this.localSwitch;
   }

   public Observable<PropChange<Boolean>> observeRemoteSwitch(final Observable<EventData> eventObservable) {
      return this.observeProperty(eventObservable, "remoteSwitch").map((data) -> {
         synchronized(this.remoteSwitchLock) {
            Boolean newValue = gson.fromJson(data.newPropertyValue, Boolean.class);
            PropChange<Boolean> propChange = new PropChange(this.remoteSwitch, newValue);
            this.remoteSwitch = newValue;
            return propChange;
         }
      });
   }

   public Boolean getRemoteSwitch() {
      return this.remoteSwitch;
   }

   public Observable<PropChange<OperationStatus[]>> observePendingOperations(final Observable<EventData> eventObservable) {
      return this.observeProperty(eventObservable, "pendingOperations").map((data) -> {
         synchronized(this.pendingOperationsLock) {
            OperationStatus[] newValue = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
            // The previous array is handed over as is, so the change carries both the old and the
            // new pending list.
            PropChange<OperationStatus[]> propChange = new PropChange(this.pendingOperations, newValue);
            this.pendingOperations = newValue;
            return propChange;
         }
      });
   }

   public OperationStatus[] getPendingOperations() {
      return this.pendingOperations;
   }

   public Observable<Void> save(final ProtectionData data, final Observable<EventData> eventObservable) {
      // Each status that invokeOperation emits for the save operation is cached before filtering,
      // so the field also holds a failed or canceled status.
      return this.invokeOperation("save", new Object[]{data}, eventObservable, "operationStatus", "save", OperationStatus.class).map((operationStatus) -> {
         synchronized (operationStatusLock) {
             this.operationStatus = operationStatus;
         }
         return operationStatus;
      }).filter((status) -> {
         // status 3 means failed, 4 means canceled
         if (status.status == BaseStatus.Status.FAILED) {
            // Throwing inside filter ends the stream with this error instead of emitting a value.
            throw new OperationFailedException("Operation save failed");
         } else if (status.status == BaseStatus.Status.CANCELED) {
            throw new OperationCanceledException("Operation save failed");
         } else {
            return true;
         }
      }).map((status) -> {
         // Statuses that are neither failed nor canceled are mapped to null, so subscribers see
         // one empty emission per such status.
         return null;
      });
   }

   public static class Factory {
      public static Observable<ProtectionSetting> create(final String uid, final FIMService service) {
         // first() keeps only the first response; if the item is null, has no object classes or
         // lacks the filter class, the filter drops it and the observable completes without a
         // value rather than erroring.
         return service.getFunctionalItem(new FunctionalItem(uid, 0)).first().filter((object) -> {
            return object.item != null && object.item.objectClasses.length > 0 && Arrays.asList(object.item.objectClasses).contains("com.cyrazo.fi.setting.ProtectionSetting");
         }).map((object) -> {
            return new ProtectionSetting(service, object.item);
         });
      }

      public static Observable<List<ProtectionSetting>> all(final FIMService service) {
         // Fetches the UIDs matching the class filter, then loads all of them in one batch through
         // list.
         return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter("com.cyrazo.fi.setting.ProtectionSetting")).flatMap((uids) -> {
            return list(uids, service);
         });
      }

      public static Observable<List<ProtectionSetting>> list(final String[] uids, final FIMService service) {
         return service.getFunctionalItems(new FunctionalItems(uids, 0)).first().map((set) -> {
            // Items that lack the filter class are skipped without error; for example three UIDs
            // of which one is another class yield a list of two.
            List<ProtectionSetting> list = new ArrayList(set.items.length);
            for(FunctionalItemInfo item : set.items) {
               if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains("com.cyrazo.fi.setting.ProtectionSetting")) {
                  list.add(new ProtectionSetting(service, item));
               }
            }

            return list;
         }).filter((list) -> {
            // An empty result emits nothing instead of an empty list, so callers of all or list
            // must handle completion without a value.
            return list.size() > 0;
         });
      }
   }
}
