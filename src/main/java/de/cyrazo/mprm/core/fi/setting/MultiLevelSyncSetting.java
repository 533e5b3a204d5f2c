/*
 * Wraps a remote functional item whose numeric "value" property is cached locally, kept current
 * from an event stream, and written back through a "save" operation. The constructor seeds the
 * cache from the item's initial properties, and observe and observeValue both overwrite it under a
 * shared lock as "value" events arrive. The nested factory fetches items by UID or by class filter
 * and builds instances only for items whose object classes include the filter class.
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

public class MultiLevelSyncSetting extends DeviceSetting implements EventableFI {

	public static final String FILTER_CLASS = "com.cyrazo.fi.setting.MultiLevelSyncSetting";

	private Object valueLock = new Object();
	private Double value;

	public MultiLevelSyncSetting(FIMService service, FunctionalItemInfo functionalItem) {
		super(service, functionalItem);
		value = gson.fromJson(functionalItem.properties.get("value"), Double.class);
	}

	@Override
	public Observable<String> observe(Observable<EventData> events) {
		List<Observable<String>> observables = new ArrayList<>(5);
		observables.add(super.observe(events));
		// Each "value" event replaces the cached number and emits the property name, merged with
		// the parent's notifications.
		observables.add(observeProperty(events, "value")
			.map(eventData -> {
				synchronized(valueLock) {
					value = gson.fromJson(eventData.newPropertyValue, Double.class);
					return eventData.propertyName;
				}
			}));
		return Observable.merge(observables);
	}

	public Observable<PropChange<Double>> observeValue(Observable<EventData> events) {
		return observeProperty(events, "value")
			.map(eventData -> {
				synchronized(valueLock) {
					Double newValue = gson.fromJson(eventData.newPropertyValue, Double.class);
					// The old value is read before the overwrite so the change carries both: with
					// a cache of 2.0 and an event of 5.0, the change is (2.0, 5.0) and the cache
					// becomes 5.0.
					PropChange<Double> change = new PropChange<>(value, newValue);
					this.value = newValue;
					return change;
				}
			});
	}

	public Double getValue() {
		return value;
	}

	public Observable<Void> save(double value) {
		// The single argument travels in an Object array, and the reply is parsed as Void.
		return invokeOperation("save", new Object[] {value})
			.map(jsonElement -> gson.fromJson(jsonElement, Void.class));
	}

	public static class Factory {

		public static Observable<MultiLevelSyncSetting> create(String fiUid, FIMService service) {
			// Only the first response is used, and items that are null or lack the filter class
			// are dropped, so the stream may complete without emitting.
			return service.getFunctionalItem(new FunctionalItem(fiUid, 0))
				.first()
				.filter(functionalItemObject -> functionalItemObject.item != null && functionalItemObject.item.objectClasses.length > 0 && Arrays.asList(functionalItemObject.item.objectClasses).contains(FILTER_CLASS))
				.map(functionalItemObject -> new MultiLevelSyncSetting(service, functionalItemObject.item));
		}

		public static Observable<List<MultiLevelSyncSetting>> all(FIMService service) {
			// Looks up the UIDs that match the class filter, then loads them all in one batch
			// through list.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
				.flatMap(uids -> list(uids, service));
		}

		public static Observable<List<MultiLevelSyncSetting>> list(String[] uids, FIMService service) {
			// If no item carries the filter class, the empty list is filtered out and nothing is
			// emitted.
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
				.first()
				.map(functionalItemSet-> {
					List<MultiLevelSyncSetting> result = new ArrayList<>(functionalItemSet.items.length);
					for(FunctionalItemInfo functionalItem : functionalItemSet.items) {
						if (functionalItem.objectClasses.length > 0 && Arrays.asList(functionalItem.objectClasses).contains(FILTER_CLASS)) {
							result.add(new MultiLevelSyncSetting(service, functionalItem));
						}
					}
					return result;
				})
				.filter(deviceSettings-> deviceSettings.size() > 0);
		}
	}
}
