/*
 * Models a remote color switch item on the client: hue, saturation, brightness, a target HSB
 * array, pending operations and the last operation status. The factory loads item records through
 * the service and keeps only those whose object classes contain the filter class, building one
 * instance per match. The constructor seeds the fields from the record's JSON properties. After
 * that, observe and the observeX methods keep them current from a property-change event stream,
 * each field under its own lock. sendHSB runs a remote operation and turns failed or canceled
 * statuses into errors.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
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

public class ColorSwitchHSBFI extends WidgetElement implements EventableFI {
	
	/**
	 * Matched exactly against each record's objectClasses, and also sent to the service as the
	 * object-class filter in all.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.control.ColorSwitchHSBFI";

	public static class Factory {
		/**
		 * Takes only the first emission of the lookup. If the item is null, has no object classes,
		 * or lacks the filter class, the result completes without emitting rather than failing.
		 */
		public static Observable<ColorSwitchHSBFI> create(String uid, FIMService service) {
			return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
				.filter((FunctionalItemObject obj) -> 
					obj.item != null && 
					obj.item.objectClasses.length > 0 &&
					Arrays.asList(obj.item.objectClasses).contains(ColorSwitchHSBFI.FILTER_CLASS)
				).map((FunctionalItemObject obj) -> 
					new ColorSwitchHSBFI(service, obj.item)
				);
		}
		public static Observable<List<ColorSwitchHSBFI>> all(FIMService service) {
			// Works in two steps: the service first returns the UIDs whose object class matches,
			// then list fetches those records and builds the instances.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(ColorSwitchHSBFI.FILTER_CLASS)).flatMap((String[] uids) -> ColorSwitchHSBFI.Factory.list(uids, service));
		}
		public static Observable<List<ColorSwitchHSBFI>> list(String[] uids, FIMService service) {
			// Uses only the first set the service emits. For example, three UIDs of which one
			// record lacks the filter class yield a list of two.
			return service.getFunctionalItems(new FunctionalItems(uids, 0)).first()
				.map((FunctionalItemSet set) -> {
					// Sized for every returned record, which is an upper bound because
					// non-matching records are skipped.
					List<ColorSwitchHSBFI> list = new ArrayList<>(set.items.length);
					for(FunctionalItemInfo info : set.items) {
						if(info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(ColorSwitchHSBFI.FILTER_CLASS)) {
							list.add(new ColorSwitchHSBFI(service, info));
						}
					}
					return list;
				}).filter((List<ColorSwitchHSBFI> list) -> list.size() > 0);
		}
	}

	
	private String switchType;
	/**
	 * There is one lock per property, so an update to one property never waits on another; the
	 * getters read without taking these locks.
	 */
	private Object hueLock = new Object();
	private Integer hue;
	private Object satLock = new Object();
	private Integer sat;
	private Object briLock = new Object();
	private Integer bri;
	private Object targetHsbLock = new Object();
	private int[] targetHsb;
	private Object pendingOperationsLock = new Object();
	private OperationStatus[] pendingOperations;
	private Object operationStatusLock = new Object();
	private OperationStatus operationStatus;

	
	public ColorSwitchHSBFI(FIMService service, FunctionalItemInfo info) {
		super(service, info);
		// Each field is decoded from its own JSON property, so a constructed instance already
		// reflects the server state before any events arrive.
		this.switchType = gson.fromJson(info.properties.get("switchType"), String.class);
		this.hue = gson.fromJson(info.properties.get("hue"), Integer.class);
		this.sat = gson.fromJson(info.properties.get("sat"), Integer.class);
		this.bri = gson.fromJson(info.properties.get("bri"), Integer.class);
		this.targetHsb = gson.fromJson(info.properties.get("targetHsb"), int[].class);
		this.pendingOperations = gson.fromJson(info.properties.get("pendingOperations"), OperationStatus[].class);
		this.operationStatus = gson.fromJson(info.properties.get("operationStatus"), OperationStatus.class);
	}

	@Override
	public Observable<String> observe(Observable<EventData> events) {
		List<Observable<String>> list = new ArrayList<>(5);
		// The superclass stream is merged with one stream per property, and each emits the name of
		// the property it just stored.
		list.add(super.observe(events));
		// The field is assigned inside map, so the update happens once per emitted event on each
		// subscription, and only while the merged stream is subscribed.
		list.add(observeProperty(events,"hue").map((data) -> {
			synchronized(hueLock) {
				this.hue = gson.fromJson(data.newPropertyValue, Integer.class);
				return data.propertyName;
			}
		}));
		list.add(observeProperty(events,"sat").map((data) -> {
			synchronized(satLock) {
				this.sat = gson.fromJson(data.newPropertyValue, Integer.class);
				return data.propertyName;
			}
		}));
		list.add(observeProperty(events,"bri").map((data) -> {
			synchronized(briLock) {
				this.bri = gson.fromJson(data.newPropertyValue, Integer.class);
				return data.propertyName;
			}
		}));
		list.add(observeProperty(events,"targetHsb").map((data) -> {
			synchronized(targetHsbLock) {
				this.targetHsb = gson.fromJson(data.newPropertyValue, int[].class);
				return data.propertyName;
			}
		}));
		list.add(observeProperty(events,"pendingOperations").map((data) -> {
			synchronized(pendingOperationsLock) {
				this.pendingOperations = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
				return data.propertyName;
			}
		}));
		list.add(observeProperty(events,"operationStatus").map((data) -> {
			synchronized(operationStatusLock) {
				this.operationStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
				return data.propertyName;
			}
		}));
		return Observable.merge(list);
	}

	public String getSwitchType() {
		return this.switchType;
	}

	/**
	 * Old and new values are captured under the same lock as the assignment, so the old value is
	 * exactly what gets replaced. For example, hue 120 followed by an event carrying 200 emits a
	 * change of 120 to 200. If observe also handles the same event first, this stream sees 200 to
	 * 200.
	 */
	public Observable<PropChange<Integer>> observeHue(Observable<EventData> events) {
		return observeProperty(events,"hue").map((data) -> {
			synchronized(hueLock) {
				Integer newHue = gson.fromJson(data.newPropertyValue, Integer.class);
				PropChange<Integer> change = new PropChange<Integer>(this.hue, newHue);
				this.hue = newHue;
				return change;
			}
		});
	}

	/**
	 * Returns the last decoded value, which may be null if the property was absent or decoded to
	 * null.
	 */
	public Integer getHue() {
		return this.hue;
	}

	public Observable<PropChange<Integer>> observeSat(Observable<EventData> events) {
		return observeProperty(events,"sat").map((data) -> {
			synchronized(satLock) {
				Integer newSat = gson.fromJson(data.newPropertyValue, Integer.class);
				PropChange<Integer> change = new PropChange<Integer>(this.sat, newSat);
				this.sat = newSat;
				return change;
			}
		});
	}

	public Integer getSat() {
		return this.sat;
	}

	public Observable<PropChange<Integer>> observeBri(Observable<EventData> events) {
		return observeProperty(events,"bri").map((data) -> {
			synchronized(briLock) {
				Integer newBri = gson.fromJson(data.newPropertyValue, Integer.class);
				PropChange<Integer> change = new PropChange<Integer>(this.bri, newBri);
				this.bri = newBri;
				return change;
			}
		});
	}

	public Integer getBri() {
		return this.bri;
	}

	public Observable<PropChange<int[]>> observeTargetHsb(Observable<EventData> events) {
		return observeProperty(events,"targetHsb").map((data) -> {
			synchronized(targetHsbLock) {
				int[] newTargetHsb = gson.fromJson(data.newPropertyValue, int[].class);
				// Arrays are stored and compared by reference; the change keeps the previous array
				// object.
				PropChange<int[]> change = new PropChange<int[]>(this.targetHsb, newTargetHsb);
				this.targetHsb = newTargetHsb;
				return change;
			}
		});
	}

	/**
	 * Returns the stored array itself rather than a copy, so writes into it change this object's
	 * state.
	 */
	public int[] getTargetHsb() {
		return this.targetHsb;
	}

	public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
		return observeProperty(events,"pendingOperations").map((data) -> {
			synchronized(pendingOperationsLock) {
				OperationStatus[] newPendingOperations = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
				PropChange<OperationStatus[]> change = new PropChange<OperationStatus[]>(this.pendingOperations, newPendingOperations);
				this.pendingOperations = newPendingOperations;
				return change;
			}
		});
	}

	public OperationStatus[] getPendingOperations() {
		return this.pendingOperations;
	}

	public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
		return observeProperty(events,"operationStatus").map((data) -> {
			synchronized(operationStatusLock) {
				OperationStatus newOperationStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
				PropChange<OperationStatus> change = new PropChange<OperationStatus>(this.operationStatus, newOperationStatus);
				this.operationStatus = newOperationStatus;
				return change;
			}
		});
	}

	/**
	 * The whole hsb array is passed as the operation's single argument. Each resulting status is
	 * stored before it is checked, so getters reflect even a failed outcome.
	 */
	public Observable<Void> sendHSB(int[] hsb, Observable<EventData> events) {
		return invokeOperation("sendHSB", new Object[] {hsb}, events, "operationStatus", "sendHSB", OperationStatus.class).map((operationStatus) -> {
			synchronized(operationStatusLock) {
				this.operationStatus = operationStatus;
			}
			return operationStatus;
		}).filter((operationStatus) -> {
			// An exception thrown inside filter ends the stream with onError carrying that
			// exception, so callers tell failure from cancellation by the exception type.
			if(operationStatus.status == BaseStatus.Status.FAILED) {
				throw new OperationFailedException("Operation sendHSB failed");
			} else if(operationStatus.status == BaseStatus.Status.CANCELED) {
				throw new OperationCanceledException("Operation sendHSB failed");
			}
			// Any status other than failed or canceled passes through unchanged.
			return true;
		}).map((operationStatus) -> {
			// Statuses are reduced to null Void values, so subscribers learn only that a status
			// arrived or that the stream completed.
			return null;
		});
	}

}
