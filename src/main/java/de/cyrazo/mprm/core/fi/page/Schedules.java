package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.ScheduleBean;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Schedules page.
 */
public class Schedules extends Page implements EventableFI {

  /**
   * This object class is used both to query the FIM and to check each returned item before a
   * Schedules is built.
   */
  public static final String FILTER_CLASS = "com.cyrazo.fi.page.Schedules";

  private Object scheduleUIDsLock = new Object();
  private String[] scheduleUIDs;

  /**
   * Constructs a Schedules instance from a {@link FIMService} and a {@link FunctionalItemInfo}.
   *
   * @param service the {@link FIMService} for communicating with the FIM
   * @param info the {@link FunctionalItemInfo} containing all base informations of the instance
   */
  public Schedules(FIMService service, FunctionalItemInfo info) {
    super(service, info);
    // The initial value comes from the JSON in the item's properties. Later events replace it.
    this.scheduleUIDs = gson.fromJson(info.properties.get("scheduleUIDs"), String[].class);
  }

  @Override
  public Observable<String> observe(Observable<EventData> eventStream) {
    List<Observable<String>> observables = new ArrayList<>(5);
    observables.add(super.observe(eventStream));
    observables.add(observeProperty(eventStream, "scheduleUIDs").map(
        eventData -> {
          // Writes to scheduleUIDs from event handlers and setters share this lock, so updates
          // from different streams never interleave.
          synchronized (scheduleUIDsLock) {
            this.scheduleUIDs = gson.fromJson(eventData.newPropertyValue, String[].class);
            return eventData.propertyName;
          }
        }
    ));
    // Emits the property names of both the base page changes and scheduleUIDs changes as one
    // stream.
    return Observable.merge(observables);
  }

  /**
   * Observes changes of the scheduleUIDs property.
   * Whenever the property is changed, the new value will be read and the old one will be replaced.
   * The object that you get from this.getScheduleUIDs() is always the newest one.
   *
   * @param eventStream the event stream to observe
   * @return an observable containing a {@link PropChange} with oldValue and newValue types as
   * String[]
   */
  public Observable<PropChange<String []>> observeScheduleUIDs(
      Observable<EventData> eventStream) {
    return observeProperty(eventStream, "scheduleUIDs").map(
        eventData -> {
          // The old value is read before the field is replaced, inside the same lock, so each
          // PropChange pairs the value that was actually replaced with its successor.
          synchronized (scheduleUIDsLock) {
            String[] newPropertyValue =
                gson.fromJson(eventData.newPropertyValue, String[].class);
            PropChange<String []> propChange =
                new PropChange<>(this.scheduleUIDs, newPropertyValue);
            this.scheduleUIDs = newPropertyValue;
            return propChange;
          }
        }
    );
  }

  public String[] getScheduleUIDs() {
    return scheduleUIDs;
  }

  /**
   * Sets the scheduleUIDs.
   *
   * @param scheduleUIDs the scheduleUIDs which shall be set for this page
   * @return the changed Schedules page observable
   */
  public Observable<Schedules> setScheduleUIDs(
      String[] scheduleUIDs) {
    return setProperty("scheduleUIDs", scheduleUIDs).map(v -> {
      synchronized (scheduleUIDsLock) {
        // The cached value changes only after setProperty emits. If the remote set fails, the map
        // never runs and getScheduleUIDs keeps the previous array.
        this.scheduleUIDs = scheduleUIDs;
        return this;
      }
    });
  }

  /**
   * Adds an {@link ScheduleBean} to the {@link Schedules} FI and returns the schedule UID.
   *
   * @param scheduleBean to be added
   * @return uid of the added schedule
   */
  public Observable<String> addSchedule(ScheduleBean scheduleBean) {
    return invokeOperation("addSchedule", new Object[]{scheduleBean}).map(
        jsonObject -> gson.fromJson(jsonObject, String.class));
  }

  /**
   * Updates an {@link ScheduleBean} in the {@link Schedules} FI.
   *
   * @param scheduleUID of the schedule
   * @param scheduleBean the new schedule bean
   * @return void
   */
  public Observable<Void> updateSchedule(String scheduleUID, ScheduleBean scheduleBean) {
    return invokeOperation("updateSchedule", new Object[]{scheduleUID, scheduleBean}).map(
        jsonObject -> gson.fromJson(jsonObject, Void.class));
  }

  /**
   * Removes an {@link ScheduleBean} from the {@link Schedules} FI.
   *
   * @param scheduleUID of the schedule
   * @return void
   */
  public Observable<Void> deleteSchedule(String scheduleUID) {
    return invokeOperation("deleteSchedule", new Object[]{scheduleUID}).map(
        jsonObject -> gson.fromJson(jsonObject, Void.class));
  }

  /**
   * Calculates sunrise time for today.
   */
  public Observable<Integer> calculateTodaySunrise() {
    return invokeOperation("calculateTodaySunrise", new Object[]{}).map(
        jsonObject -> gson.fromJson(jsonObject, Integer.class));
  }

  /**
   * Calculates sunset time for today.
   */
  public Observable<Integer> calculateTodaySunset() {
    return invokeOperation("calculateTodaySunset", new Object[]{}).map(
        jsonObject -> gson.fromJson(jsonObject, Integer.class));
  }

  /**
   * Static Factory class for creation of an observable {@link Schedules} page.
   */
  public static class Factory {

    /**
     * Creates an observable {@link Schedules} instance with given info about it.
     *
     * @param retrofitKey uid of the {@link Schedules} FI.
     * @param fimService that points to the FIM
     * @return Observable containing a {@link Schedules} instance
     */
    public static Observable<Schedules> create(String retrofitKey, FIMService fimService) {
      // Only the first response is used. A missing item, or one whose object classes lack
      // FILTER_CLASS, is dropped by the filter, so the observable completes without emitting
      // anything instead of raising an error.
      return fimService.getFunctionalItem(new FunctionalItem(retrofitKey, 0))
          .first()
          .filter(result -> result.item != null
              && result.item.objectClasses.length > 0
              && Arrays.asList(result.item.objectClasses).contains(FILTER_CLASS))
          .map(result -> new Schedules(fimService, result.item));
    }

    /**
     * Creates an observable list of all {@link Schedules} instances in the FIM.
     * Get all UIDs of the Schedules instances and call list method.
     *
     * @param fimService points to the FIM
     * @return an observable list of all {@link Schedules} instances.
     */
    public static Observable<List<Schedules>> all(FIMService fimService) {
      // Each emitted UID array is turned into its own list request through list().
      return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
          .flatMap(uids -> list(uids, fimService));
    }

    /**
     * Creates an observable list of particular {@link Schedules} instances in the FIM.
     *
     * @param uids an array with uids of those Schedules instances
     * @param fimService points to the FIM
     * @return an observable list of all {@link Schedules} instances
     */
    public static Observable<List<Schedules>> list(String[] uids, FIMService fimService) {
      return fimService.getFunctionalItems(new FunctionalItems(uids, 0)).first()
          .map(schedulesSet -> {
            List<Schedules> result = new ArrayList<>(schedulesSet.items.length);
            for (FunctionalItemInfo fi : schedulesSet.items) {
              // Items without FILTER_CLASS are skipped without notice. The list can therefore be
              // shorter than uids, for example 3 UIDs with one non-matching item gives 2 pages.
              if (fi.objectClasses.length > 0
                  && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
                result.add(new Schedules(fimService, fi));
              }
            }
            return result;
          })
          .filter(result -> result.size() > 0);
    }
  }

}
