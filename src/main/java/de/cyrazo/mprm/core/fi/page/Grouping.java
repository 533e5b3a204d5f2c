package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.SmartGroupData;
import de.cyrazo.mprm.core.fi.common.ZoneData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class Grouping extends Page implements EventableFI {
  public final static String FILTER_CLASS = "com.cyrazo.fi.page.Grouping";

  public static class Factory {
    public static Observable<Grouping> create(String functionalItemKey, FIMService fimService) {
      // Only the first response is used. If the item is null or lacks FILTER_CLASS, the observable
      // completes without emitting.
      return fimService
          .getFunctionalItem(new FunctionalItem(functionalItemKey, 0))
          .first()
          .filter(functionalItemObject ->
              functionalItemObject.item != null && functionalItemObject.item.objectClasses.length > 0 && Arrays.asList(functionalItemObject.item.objectClasses).contains(FILTER_CLASS)
          )
          .map(functionalItemObject ->
              new Grouping(fimService, functionalItemObject.item)
          );
    }

    /**
     * Each UID array from the filter query becomes one list request, so an empty match emits
     * nothing.
     */
    public static Observable<List<Grouping>> all(FIMService fimService) {
      return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
          .flatMap(uids -> list(uids, fimService));
    }

    /**
     * Emits nothing, rather than an empty list, when no fetched item lists FILTER_CLASS among its
     * object classes.
     */
    public static Observable<List<Grouping>> list(String[] uids, FIMService fimService) {
      return fimService.getFunctionalItems(new FunctionalItems(uids, 0))
          .first()
          .map(functionalItemSet -> {
            List<Grouping> groupings = new ArrayList<>(functionalItemSet.items.length);
            for (FunctionalItemInfo item : functionalItemSet.items) {
              // Items of other classes in the set are dropped, so the list can be shorter than
              // uids.
              if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                groupings.add(new Grouping(fimService, item));
              }
            }
            return groupings;
          })
          .filter(l -> l.size() > 0);
    }
  }


  /**
   * Each array field has its own lock, so zone updates and widget UID updates do not block each
   * other.
   */
  private Object smartGroupWidgetUIDsLock = new Object();
  private String[] smartGroupWidgetUIDs;

  private Object zonesLock = new Object();
  private ZoneData[] zones;
  private ZoneData defaultZone;

  @SuppressWarnings("unchecked")
  public Grouping(FIMService fimService, FunctionalItemInfo functionalItemInfo) {
    super(fimService, functionalItemInfo);
    // A null property value gives a null field, because Gson returns null for null input.
    this.smartGroupWidgetUIDs = gson.fromJson(functionalItemInfo.properties.get("smartGroupWidgetUIDs"), String[].class);
    this.zones = gson.fromJson(functionalItemInfo.properties.get("zones"), ZoneData[].class);
    // defaultZone is only set here. observe() does not refresh it, so it keeps the value it had at
    // construction.
    this.defaultZone = gson.fromJson(functionalItemInfo.properties.get("defaultZone"), ZoneData.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Observable<String> observe(Observable<EventData> eventDataObservable) {
    // Each emitted string is a property name. The backing field is replaced before its name is
    // emitted, and only while the result is subscribed.
    List<Observable<String>> eventables = new ArrayList<>(5);
    eventables.add(super.observe(eventDataObservable));
    eventables.add(observeProperty(eventDataObservable, "smartGroupWidgetUIDs").map(eventData -> {
      synchronized (smartGroupWidgetUIDsLock) {
        smartGroupWidgetUIDs = gson.fromJson(eventData.newPropertyValue, String[].class);
        return eventData.propertyName;
      }
    }));
    eventables.add(observeProperty(eventDataObservable, "zones").map(eventData -> {
      synchronized (zonesLock) {
        zones = gson.fromJson(eventData.newPropertyValue, ZoneData[].class);
        return eventData.propertyName;
      }
    }));

    // Base page events and these property updates arrive interleaved on one stream.
    return Observable.merge(eventables);
  }

  /**
   * The property ::smartGroupWidgetUIDs get/sets the list of widgets which are part of the smart group.
   *
   * @param eventDataObservable the observable for the newly pushed event data
   * @return the old and new smartGroupWidgetUIDs if observing got an event
   */
  public Observable<PropChange<String[]>> observeSmartGroupWidgetUIDs(Observable<EventData> eventDataObservable) {
    return observeProperty(eventDataObservable, "smartGroupWidgetUIDs").map(eventData -> {
      // Reading the old value and replacing it share one lock, so an update made at the same time
      // through observe() cannot land between the two steps.
      synchronized (smartGroupWidgetUIDsLock) {
        String[] property = gson.fromJson(eventData.newPropertyValue, String[].class);
        // If observe() has already applied this same event, the field holds the new value, so the
        // change reports old and new as equal.
        PropChange<String[]> thePropChange = new PropChange<>(smartGroupWidgetUIDs, property);
        smartGroupWidgetUIDs = property;
        return thePropChange;
      }
    });
  }

  /**
   * Returns the current array reference without taking smartGroupWidgetUIDsLock.
   */
  public String[] getSmartGroupWidgetUIDs() {
    return smartGroupWidgetUIDs;
  }

  /**
   * The property ::zones can be used to obtain device zones configured by the user.
   *
   * @param eventDataObservable the observable for the newly pushed event data
   * @return the old and new zones if observing got an event
   */
  public Observable<PropChange<ZoneData[]>> observeZones(Observable<EventData> eventDataObservable) {
    return observeProperty(eventDataObservable, "zones").map(eventData -> {
      synchronized (zonesLock) {
        ZoneData[] property = gson.fromJson(eventData.newPropertyValue, ZoneData[].class);
        PropChange<ZoneData[]> thePropChange = new PropChange<>(zones, property);
        zones = property;
        return thePropChange;
      }
    });
  }

  public ZoneData[] getZones() {
    return zones;
  }

  /**
   * The property ::defaultZone provides a zone which will be used to store newly detected devices.
   */
  public ZoneData getDefaultZone() {
    return defaultZone;
  }

  /**
   * The operation renameZone() can be used to change the user assignable name of an existing zone
   *
   * @param oldName old name of the zone
   * @param newName new name to use until further changes
   * @return nop
   */
  public Observable<Void> renameZone(String oldName, String newName) {
    // Parsing any reply as Void yields null, so a successful call emits a single null.
    return invokeOperation("renameZone", oldName, newName)
        .map(element -> gson.fromJson(element, Void.class));
  }

  /**
   * The operation deleteZone() can be used to remove an existing zone
   *
   * @param name name of the zone to remove
   * @return nop
   */
  public Observable<Void> deleteZone(String name) {
    return invokeOperation("deleteZone", name)
        .map(element -> gson.fromJson(element, Void.class));
  }

  /**
   * The operation addSmartGroup() can be used to add a new smart group
   *
   * @param smartGroup smart group data to add
   * @return smartGroupWidgetUID of the new smart group
   */
  public Observable<String> addSmartGroup(SmartGroupData smartGroup) {
    // The reply is parsed as the new smart group's widget UID.
    return invokeOperation("addSmartGroup", smartGroup)
        .map(element -> gson.fromJson(element, String.class));
  }

  /**
   * The operation removeSmartGroup() can be used to remove an existing smart group
   *
   * @param smartGroupWidgetUID smartGroupWidgetUID of the smart group
   * @return nop
   */
  public Observable<Void> removeSmartGroup(String smartGroupWidgetUID) {
    return invokeOperation("removeSmartGroup", smartGroupWidgetUID)
        .map(element -> gson.fromJson(element, Void.class));
  }

  /**
   * The operation updateSmartGroup() can be used to update an existing smart group
   *
   * @param smartGroupWidgetUID smartGroupWidgetUID of the smart group
   * @param smartGroup new smart group data
   * @return nop
   */
  public Observable<Void> updateSmartGroup(String smartGroupWidgetUID, SmartGroupData smartGroup) {
    return invokeOperation("updateSmartGroup", smartGroupWidgetUID, smartGroup)
        .map(element -> gson.fromJson(element, Void.class));
  }

  /**
   * The operation addZone() can be used to add a new zone.
   *
   * @param name name for the new zone
   * @return zoneUID of the new zone
   */
  public Observable<String> addZone(String name) {
    // The reply is parsed as the new zone's UID.
    return invokeOperation("addZone", name)
        .map(element -> gson.fromJson(element, String.class));
  }

}
