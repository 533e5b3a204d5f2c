/*
 * Wraps a page-type functional item whose object classes include FILTER_CLASS, caching its
 * "httpWidgetsUIDs" property as a string array parsed from JSON. Incoming events update that
 * cache, either through observe, which emits the changed property name, or through
 * observeHttpWidgetsUIDs, which emits old and new values. Both paths share one lock. addHttpWidget
 * and deleteHttpWidget invoke remote operations. Factory builds instances from service lookups.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.HttpData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class HttpDevices extends Page implements EventableFI {
	public static final String FILTER_CLASS = "com.cyrazo.fi.page.HttpDevices";

	public HttpDevices(FIMService service, FunctionalItemInfo fiInfo) {
		super(service, fiInfo);
		// The initial cache comes from the JSON property string; later property events replace it.
		this.httpWidgetsUIDs = gson.fromJson(fiInfo.properties.get("httpWidgetsUIDs"), String[].class);

	}

	@Override
	public Observable<String> observe(Observable<EventData> events) {
		List<Observable<String>> list = new ArrayList<>(5);

		// The base class stream is merged with this class's own, so one subscriber gets names of
		// changes from both.
		list.add(super.observe(events));

		list.add(
				observeProperty(events, "httpWidgetsUIDs").map(values -> {
					// This lock is shared with observeHttpWidgetsUIDs, so the two update paths
					// replace the field one at a time.
					synchronized(httpWidgetsUIDsLock) {
						httpWidgetsUIDs = gson.fromJson(values.newPropertyValue, String[].class);

					}
					return values.propertyName;
				}));
		return Observable.merge(list);
	}


	// ==================================================
	// Property "httpWidgetsUIDs": []

	private Object httpWidgetsUIDsLock = new Object();
	private String[] httpWidgetsUIDs;

	public Observable<PropChange<String[]>> observeHttpWidgetsUIDs(Observable<EventData> events) {
		return observeProperty(events, "httpWidgetsUIDs").map(values -> {
			synchronized(httpWidgetsUIDsLock) {
				String[] newValue = gson.fromJson(values.newPropertyValue, String[].class);
				// The pair is built under the lock, so its old value is exactly the array the
				// field held before this event stored the new one.
				PropChange<String[]> prop = new PropChange<>(httpWidgetsUIDs, newValue);
				httpWidgetsUIDs = newValue;
				return prop;
			}
		});
	}

	public String[] getHttpWidgetsUIDs() {
		return httpWidgetsUIDs;
	}

	// ==================================================
	// Operation "addHttpWidget"(HttpData properties): string

	public Observable<String> addHttpWidget(HttpData properties) {
		return invokeOperation("addHttpWidget", properties).map(value -> gson.fromJson(value, String.class));
	}

	// ==================================================
	// Operation "deleteHttpWidget"(string uid): void

	public Observable<Void> deleteHttpWidget(String uid) {
		return invokeOperation("deleteHttpWidget", uid).map(value -> gson.fromJson(value, Void.class));
	}

	public static class Factory {
		public static Observable<HttpDevices> create(String filterValue, FIMService service) {
			// first() keeps only the first reply; if the item is null or lacks FILTER_CLASS, the
			// stream completes without emitting.
			return service.getFunctionalItem(new FunctionalItem(filterValue, 0)).first()
				.filter(entry -> entry.item != null && entry.item.objectClasses.length > 0 && Arrays.asList(entry.item.objectClasses).contains(FILTER_CLASS))
				.map(entry -> new HttpDevices(service, entry.item));
		}
		public static Observable<List<HttpDevices>> all(FIMService service) {
			// UIDs matching the class filter are fetched first, then loaded as items by list.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(uids -> list(uids, service));
		}
		public static Observable<List<HttpDevices>> list(String[] uids, FIMService service) {
			return service.getFunctionalItems(new FunctionalItems(uids, 0)).first()
				.map(set -> {
					List<HttpDevices> list = new ArrayList<>(set.items.length);
					for (FunctionalItemInfo fiInfo : set.items) {
						// Items fetched by UID are re-checked, and any without FILTER_CLASS are
						// skipped.
						if (fiInfo.objectClasses.length > 0 && Arrays.asList(fiInfo.objectClasses).contains(FILTER_CLASS)) {
							list.add(new HttpDevices(service, fiInfo));
						}
					}
					return list;
				})
				.filter(list -> list.size() > 0);
		}
	}
}
