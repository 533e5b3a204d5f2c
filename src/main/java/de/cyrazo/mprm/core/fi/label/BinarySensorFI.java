/*
 * Wraps one binary-sensor functional item: the constructor copies its subType, state and
 * sensorType properties out of the item info, and observe or observeState then keep state current
 * from a shared event stream. Both state streams write the same field under stateLock. The nested
 * Factory builds instances only from items whose objectClasses contain FILTER_CLASS: one item by
 * UID, or all matching items by first fetching their UIDs. The nested constant classes hold the
 * strings used for sensor types, subtypes and alarm subtypes.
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

public class BinarySensorFI extends WidgetElement implements EventableFI {
  /**
   * Object-class string that an item must list for the Factory to wrap it, and the filter sent to
   * the service when asking for all UIDs.
   */
  public static final String FILTER_CLASS = "com.cyrazo.fi.label.BinarySensorFI";

  // properties
  private String subType;
  private Integer state;
  private String sensorType;

  /**
   * Guards each read-modify-write of state done by the stream mappers, so an old/new pair is taken
   * and stored as one step.
   */
  private Object stateLock = new Object();

  public BinarySensorFI(FIMService fiService, FunctionalItemInfo info) {
    super(fiService, info);
    // Each property is decoded once from the item info; only state is later refreshed from events,
    // while subType and sensorType keep their construction values.
    subType = gson.fromJson(info.properties.get("subType"), String.class);
    state = gson.fromJson(info.properties.get("state"), Integer.class);
    sensorType = gson.fromJson(info.properties.get("sensorType"), String.class);
  }

  @Override
  public Observable<String> observe(Observable<EventData> sharedDataObservable) {
    // The 5 is only an initial capacity; two streams are added.
    List<Observable<String>> observables = new ArrayList<>(5);
    observables.add(super.observe(sharedDataObservable));

    // Every "state" event overwrites the cached state and emits just the property name, so
    // subscribers learn what changed and read the new value through getState.
    Observable<String> stateObservable = observeProperty(sharedDataObservable, "state")
        .map(eventData -> {
          synchronized (stateLock) {
            state = gson.fromJson(eventData.newPropertyValue, Integer.class);
            return eventData.propertyName;
          }
        });
    observables.add(stateObservable);

    // Merged, so events from the parent stream and from the state stream arrive interleaved in a
    // single stream.
    return Observable.merge(observables);
  }

  public String getSubType() {
    return subType;
  }

  /**
   * Emits the previous and new state together, for example a cached 0 and an event value of 1 give
   * a change from 0 to 1, then stores 1 as the cached state.
   */
  public Observable<PropChange<Integer>> observeState(Observable<EventData> sharedDataObservable) {
    return observeProperty(sharedDataObservable, "state")
        .map(eventData -> {
          synchronized (stateLock) {
            Integer newState = gson.fromJson(eventData.newPropertyValue, Integer.class);
            PropChange<Integer> propChange = new PropChange<>(state, newState);
            state = newState;
            return propChange;
          }
        });
  }

  public Integer getState() {
    return state;
  }

  public String getSensorType() {
    return sensorType;
  }

  public static class Factory {

    /**
     * Takes only the first reply; if the item is null or its objectClasses lack FILTER_CLASS, the
     * stream completes without emitting anything.
     */
    public static Observable<BinarySensorFI> create(String binarySensorFiUid,
        FIMService fiService) {

      return fiService.getFunctionalItem(new FunctionalItem(binarySensorFiUid, 0))
          .first()
          .filter(functionalItemObject ->
              functionalItemObject.item != null
                  && functionalItemObject.item.objectClasses.length > 0
                  && Arrays.asList(functionalItemObject.item.objectClasses).contains(FILTER_CLASS))
          .map(functionalItemObject -> new BinarySensorFI(fiService, functionalItemObject.item));
    }

    public static Observable<List<BinarySensorFI>> all(FIMService fiService) {
      // The service is asked for UIDs matching FILTER_CLASS, and each UID array is passed on to
      // list for the full item data.
      return fiService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
          .flatMap((String[] uids) -> list(uids, fiService));
    }

    /**
     * Items without FILTER_CLASS are skipped, and an empty result list is filtered out, so the
     * stream then completes with no emission rather than emitting an empty list.
     */
    public static Observable<List<BinarySensorFI>> list(String[] fiUids, FIMService fiService) {
      return fiService.getFunctionalItems(new FunctionalItems(fiUids, 0))
          .first()
          .map(functionalItemSet -> {
            List<BinarySensorFI> binarySensors = new ArrayList<>(functionalItemSet.items.length);
            for (FunctionalItemInfo info : functionalItemSet.items) {
              if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                binarySensors.add(new BinarySensorFI(fiService, info));
              }
            }
            return binarySensors;
          }).filter(functionalItemInfos -> functionalItemInfos.size() > 0);
    }
  }

  public static class SensorType {
    public static final String INPUT = "input";
    public static final String INPUT_I2 = "input_i2";
    public static final String INPUT_I3 = "input_i3";
    public static final String DOOR = "door";
    public static final String SHUTTER = "shutter";
    public static final String VOLUME = "volume";
    public static final String MILDEW = "mildew";
    public static final String WARNING = "warning";
    public static final String ALARM = "alarm";
    public static final String SIREN = "siren";
    public static final String UNKNOWN = "unknown";
  }

  public static class SensorSubType {
    public static final String OVERLOAD = "overload";
    public static final String SHUTTER_MOVEMENT = "shutter_movement";
  }

  /**
   * Same strings as LastActivityFI.AlarmSubType, plus HOME_SECURITY and GENERAL_PURPOSE_ALARM.
   */
  public static class AlarmSubType {
    public static final String BURGLAR_ALARM = "Burglar Alarm";
    public static final String SMOKE_ALARM = "Smoke Alarm";
    public static final String CO_ALARM = "CO Alarm";
    public static final String CO2_ALARM = "CO2 Alarm";
    public static final String HEAT_ALARM = "Heat Alarm";
    public static final String WATER_ALARM = "Water Alarm";
    public static final String ACCESS_CONTROL = "Access Control Alarm";
    public static final String HOME_SECURITY = "Home Security";
    public static final String POWER_MANAGEMENT_ALARM = "Power Management Alarm";
    public static final String SYSTEM_ALARM = "System Alarm";
    public static final String EMERGENCY_ALARM = "Emergency Alarm";
    public static final String CLOCK_ALARM = "Clock Alarm";
    public static final String GENERAL_PURPOSE_ALARM = "General Purpose Alarm";
  }
}
