/*
 * Wraps a server-side functional item of the switch-type setting object class, caching its
 * switchType integer and exposing changes to it. The nested Factory loads items through FIMService
 * and wraps only those whose objectClasses include FILTER_CLASS. The cached switchType is
 * refreshed only while observe or observeSwitchType is subscribed to an event stream, both writing
 * under switchTypeLock. save pushes a new integer value to the server through the "save"
 * operation.
 */
package de.cyrazo.mprm.core.fi.setting;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class SwitchTypeSetting extends DeviceSetting implements EventableFI {

	/**
	 * Object class name each factory method requires in an item's objectClasses before wrapping
	 * it.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.setting.SwitchTypeSetting";

	// === Factory =====================================================================================================

	public static class Factory {

		public static Observable<SwitchTypeSetting> create(String uid, FIMService service) {
			// Takes the first response only; a null item or one without FILTER_CLASS is filtered
			// out, leaving an Observable that completes with no value.
			return service.getFunctionalItem(new FunctionalItem(uid, 0))
							  .first()
							  .filter(object -> (object.item != null && object.item.objectClasses.length > 0 && Arrays.asList(
									  object.item.objectClasses).contains(SwitchTypeSetting.FILTER_CLASS)))
							  .map(object -> new SwitchTypeSetting(service, object.item));
		}

		/**
		 * Creates a list of all switch type settings in the current FIM instance.
		 */
		public static Observable<List<SwitchTypeSetting>> all(FIMService service) {
			// Asks the server for the UIDs of all items with FILTER_CLASS, then delegates loading
			// and wrapping to list.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(uids -> {
						return list(uids, service);
					});
		}

		public static Observable<List<SwitchTypeSetting>> list(String[] uids, FIMService service) {
			// Non-matching items in the batch are skipped; when no item matches, the trailing
			// filter means nothing is emitted instead of an empty list.
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
					.first()
					.map(set -> {
						List<SwitchTypeSetting> tmp = new ArrayList<SwitchTypeSetting>(set.items.length);
						for (FunctionalItemInfo fi : set.items) {
							if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
								tmp.add(new SwitchTypeSetting(service, fi));
							}
						}
						return tmp;
					}).filter(devices -> devices.size() > 0);
		}
	}

	// === Properties ==================================================================================================
	private Integer switchType;

	/**
	 * Lock making each read of the old switchType and write of the new one atomic across both
	 * observer methods.
	 */
	private Object switchTypeLock = new Object();

	// === Constants ===================================================================================================
	public static class SwitchType {
		/**
		 * The two numeric codes declared for switchType; save accepts any int, so it is the
		 * caller's job to pass one of these.
		 */
		public static final int SINGLE_ROCKER = 0x1;
		public static final int DOUBLE_ROCKER  = 0x2;
	}

	// === Constructor =================================================================================================
	// constructor
	public SwitchTypeSetting(FIMService service, FunctionalItemInfo info) {
		super(service, info);
		// Parsed as Integer from the item's JSON property map once at construction; later changes
		// arrive only through the observer methods.
		switchType = gson.fromJson(info.properties.get("switchType"), Integer.class);
	}

	// === Properties ==================================================================================================
	public Integer getSwitchType() {
		return switchType;
	}

	// === EventableFI =================================================================================================
	@Override public Observable<String> observe(Observable<EventData> events) {
		// Merges base-class event names with this class's "switchType" updates into a single
		// stream of property names.
		List<Observable<String>> eventList = new ArrayList<Observable<String>>(5);
		eventList.add(super.observe(events));

		// Updates the cached switchType before emitting the property name, so getSwitchType
		// reflects the event by the time subscribers react.
		eventList.add(observeProperty(events, "switchType").map((e) -> {
			synchronized (switchTypeLock) {
				switchType = gson.fromJson(e.newPropertyValue, Integer.class);
				return e.propertyName;
			}
		}));

		return Observable.merge(eventList);
	}

	// === Observables =================================================================================================
	public Observable<PropChange<Integer>> observeSwitchType(Observable<EventData> events) {
		// For each "switchType" event, emits the old and new value as a PropChange. If observe is
		// also subscribed to the same events, whichever runs first updates the field, which
		// decides the old value seen here.
		return observeProperty(events, "switchType").map(e -> {
			synchronized (switchTypeLock) {
				Integer value = gson.fromJson(e.newPropertyValue, Integer.class);
				PropChange<Integer> change = new PropChange<>(switchType, value);
				switchType = value;
				return change;
			}
		});
	}

// === save method ==============================================================================================

	public Observable<Void> save(int value) {
		// Sends the int as the single argument of the "save" operation and maps the JSON reply to
		// Void.
		return invokeOperation("save", new Object[]{value}).map((json) -> gson.fromJson(json, Void.class));
	}

}
