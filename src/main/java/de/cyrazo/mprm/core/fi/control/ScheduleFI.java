/*
 * Wraps a remote functional item that carries a schedule and an enabled flag, and keeps local
 * copies of both in step with property-change events. The constructor parses both values from the
 * item's JSON properties. The observe streams overwrite the copies, each under its own lock.
 * setEnabled writes to the service before it updates the local flag. The nested factory fetches
 * items by uid or by object-class filter, and it wraps only items whose object classes include
 * FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.ScheduleBean;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class ScheduleFI extends WidgetElement implements EventableFI {
	public final static String FILTER_CLASS = "com.cyrazo.fi.control.ScheduleFI";

	/**
	 * Separate locks let schedule and enabled updates proceed without blocking each other; the
	 * getters read without taking either lock.
	 */
	private Object scheduleLock = new Object();
	private Object enabledLock = new Object();

	private ScheduleBean schedule;
	private Boolean enabled;

	public ScheduleFI(FIMService service, FunctionalItemInfo item) {
		super(service, item);

		this.schedule = gson.fromJson(item.properties.get("schedule"), ScheduleBean.class);
		this.enabled = gson.fromJson(item.properties.get("enabled"), Boolean.class);
	}

	@Override
	public Observable<String> observe(Observable<EventData> event) {
		List<Observable<String>> observables = new ArrayList<>(5);
		observables.add(super.observe(event));
		observables.add(observeProperty(event, "schedule").map(data -> {
			synchronized (scheduleLock) {
				schedule = gson.fromJson(data.newPropertyValue, ScheduleBean.class);
				return data.propertyName;
			}
		}));
		observables.add(observeProperty(event, "enabled").map(data -> {
			synchronized (enabledLock) {
				enabled = gson.fromJson(data.newPropertyValue, Boolean.class);
				return data.propertyName;
			}
		}));
		// The merged stream emits a property name each time one of the cached values is refreshed,
		// alongside whatever the parent stream emits.
		return Observable.merge(observables);

	}

	public Observable<PropChange<ScheduleBean>> observeSchedule(Observable<EventData> event) {
		return observeProperty(event, "schedule").map(data -> {
			synchronized (scheduleLock) {
				ScheduleBean newValue = gson.fromJson(data.newPropertyValue, ScheduleBean.class);
				// The old value is read and replaced inside one lock, so a concurrent update
				// cannot slip between them; e.g. with enabled false, an event carrying true yields
				// a change from false to true.
				PropChange<ScheduleBean> change = new PropChange<>(schedule, newValue);
				schedule = newValue;
				return change;
			}
		});
	}

	public ScheduleBean getSchedule() {
		return schedule;
	}

	public Observable<PropChange<Boolean>> observeEnabled(Observable<EventData> event) {
		return observeProperty(event, "enabled").map(data -> {
			synchronized (enabledLock) {
				Boolean newValue = gson.fromJson(data.newPropertyValue, Boolean.class);
				PropChange<Boolean> change = new PropChange<>(enabled, newValue);
				enabled = newValue;
				return change;
			}
		});
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public Observable<ScheduleFI> setEnabled(final Boolean enabled) {
		// The local flag changes only after setProperty emits, so if the remote call errors, the
		// cached value stays as it was.
		return setProperty("enabled", enabled).map(no -> {
			synchronized (enabledLock) {
				this.enabled = enabled;
				return this;
			}
		});
	}

	/**
	 * Factory to create ScheduleFI's.
	 */
	public static class Factory {
		/**
		 * Returns the {@link ScheduleFI} which belongs to the given uid.
		 * 
		 * @param uid
		 *            The Uid of the ScheduleFI
		 * @param fimService
		 *            The service used to find the ScheduleFI
		 * @return ScheduleFI
		 */
		public static Observable<ScheduleFI> create(String uid, FIMService fimService) {
			// Only the first response is used; the result completes empty when the item is null,
			// has no object classes, or lacks FILTER_CLASS.
			return fimService.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(it -> it.item != null && it.item.objectClasses.length > 0 &&
							Arrays.asList(it.item.objectClasses).contains(FILTER_CLASS))
					.map(it -> new ScheduleFI(fimService, it.item));
		}

		/**
		 * Returns a list of all known {@link ScheduleFI}s.
		 * 
		 * @param fimService
		 *            The service used to find ScheduleFI's
		 * @return {@code List<ScheduleFI>}
		 */
		public static Observable<List<ScheduleFI>> all(FIMService fimService) {
			// Each uid array the filter query emits is resolved through list into one list.
			return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(it -> Factory.list(it, fimService));
		}

		/**
		 * List of {@link ScheduleFI}s
		 */
		public static Observable<List<ScheduleFI>> list(String[] uids, FIMService fimService) {
			return fimService.getFunctionalItems(new FunctionalItems(uids, 0)).first()
					.map(it -> {
						List<ScheduleFI> items = new ArrayList<>(it.items.length);
						for (FunctionalItemInfo item : it.items) {
							if (item.objectClasses.length > 0
									&& Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
								items.add(new ScheduleFI(fimService, item));
							}
						}
						// An empty list is never emitted, because the trailing filter completes
						// the stream without a value instead.
						return items;
					}).filter(it -> it.size() > 0);
		}
	}

}
