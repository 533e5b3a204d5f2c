/*
 * Wraps one last-activity functional item: the constructor reads its lastActivityTime and subType
 * from the item info, and observe or observeLastActivityTime then keep lastActivityTime current
 * from a shared event stream. Both streams write the same field under lastActivityTimeLock. The
 * nested Factory builds instances only from items whose objectClasses contain FILTER_CLASS, either
 * one item by UID or all items found by a class filter.
 */
package de.cyrazo.mprm.core.fi.label;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class LastActivityFI extends WidgetElement implements EventableFI {
  public static final String FILTER_CLASS = "com.cyrazo.fi.label.LastActivityFI";

  // properties
  private Long lastActivityTime;
  private String subType;

  /**
   * Makes the read of the old time and the write of the new one a single step in each mapper.
   */
  private Object lastActivityTimeLock = new Object();

  public LastActivityFI(FIMService fiService, FunctionalItemInfo info) {
    super(fiService, info);
    // Decoded as a Long; only this property is refreshed later, while subType stays as read here.
    lastActivityTime = gson.fromJson(info.properties.get("lastActivityTime"), Long.class);
    subType = gson.fromJson(info.properties.get("subType"), String.class);
  }

  @Override
  public Observable<String> observe(Observable<EventData> sharedDataObservable) {
    List<Observable<String>> observables = new ArrayList<>(5);
    observables.add(super.observe(sharedDataObservable));

    // Each "lastActivityTime" event replaces the cached time and emits the property name, so
    // subscribers read the value afterwards through getLastActivityTime.
    Observable<String> lastActivityTimeObservable = observeProperty(sharedDataObservable, "lastActivityTime")
        .map(eventData -> {
          synchronized (lastActivityTimeLock) {
            lastActivityTime = gson.fromJson(eventData.newPropertyValue, Long.class);
            return eventData.propertyName;
          }
        });
    observables.add(lastActivityTimeObservable);

    // Merges the parent's event names with this class's, giving subscribers one stream.
    return Observable.merge(observables);
  }

  /**
   * Returns old and new times as a pair; for example a cached 100 and an event of 250 emit a
   * change from 100 to 250, then 250 is kept.
   */
  public Observable<PropChange<Long>> observeLastActivityTime(Observable<EventData> sharedDataObservable) {
    return observeProperty(sharedDataObservable, "lastActivityTime")
        .map(eventData -> {
          synchronized (lastActivityTimeLock) {
            Long newActivityTime = gson.fromJson(eventData.newPropertyValue, Long.class);
            PropChange<Long> propChange = new PropChange<>(lastActivityTime, newActivityTime);
            lastActivityTime = newActivityTime;
            return propChange;
          }
        });
  }

  public Long getLastActivityTime() {
    return lastActivityTime;
  }

  public String getSubType() {
    return subType;
  }

  public static class Factory {
    public static Observable<LastActivityFI> create(String lastActivityFiUid,
        FIMService fiService) {

      // Only the first reply is used; a null item or a missing FILTER_CLASS yields an empty,
      // completed stream.
      return fiService.getFunctionalItem(new FunctionalItem(lastActivityFiUid, 0))
          .first()
          .filter(functionalItemObject ->
              functionalItemObject.item != null
                  && functionalItemObject.item.objectClasses.length > 0
                  && Arrays.asList(functionalItemObject.item.objectClasses).contains(FILTER_CLASS))
          .map(functionalItemObject -> new LastActivityFI(fiService, functionalItemObject.item));
    }

    public static Observable<List<LastActivityFI>> all(FIMService fiService) {
      return fiService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
          .flatMap((String[] uids) -> list(uids, fiService));
    }

    /**
     * Keeps only items listing FILTER_CLASS, and suppresses an empty list so nothing is emitted
     * when none match.
     */
    public static Observable<List<LastActivityFI>> list(String[] fiUids, FIMService fiService) {
      return fiService.getFunctionalItems(new FunctionalItems(fiUids, 0))
          .first()
          .map(functionalItemSet -> {
            List<LastActivityFI> lastActivityFis = new ArrayList<>(functionalItemSet.items.length);
            for (FunctionalItemInfo info : functionalItemSet.items) {
              if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                lastActivityFis.add(new LastActivityFI(fiService, info));
              }
            }
            return lastActivityFis;
          }).filter(functionalItemInfos -> functionalItemInfos.size() > 0);
    }
  }

  /**
   * Omits the HOME_SECURITY and GENERAL_PURPOSE_ALARM strings found in
   * BinarySensorFI.AlarmSubType.
   */
  public static class AlarmSubType {
    public static final String BURGLAR_ALARM = "Burglar Alarm";
    public static final String SMOKE_ALARM = "Smoke Alarm";
    public static final String CO_ALARM = "CO Alarm";
    public static final String CO2_ALARM = "CO2 Alarm";
    public static final String HEAT_ALARM = "Heat Alarm";
    public static final String WATER_ALARM = "Water Alarm";
    public static final String ACCESS_CONTROL = "Access Control Alarm";
    public static final String POWER_MANAGEMENT_ALARM = "Power Management Alarm";
    public static final String SYSTEM_ALARM = "System Alarm";
    public static final String EMERGENCY_ALARM = "Emergency Alarm";
    public static final String CLOCK_ALARM = "Clock Alarm";
  }

}
