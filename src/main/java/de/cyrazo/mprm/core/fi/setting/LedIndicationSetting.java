/*
 * Wraps a remote functional item that carries a boolean LED flag, an array of pending operations
 * and a current operation status. All three are seeded from the item's JSON properties and kept
 * current from a stream of property-change events. observe merges one update stream per property
 * with the parent's stream, while each observeX method emits old/new pairs. Each field has its own
 * lock, so updates to different properties do not wait on each other. save invokes the remote save
 * operation and turns failed or canceled statuses into errors, and the nested Factory builds
 * instances only for items whose object classes include FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.setting;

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
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class LedIndicationSetting extends DeviceSetting implements EventableFI {
	
	/**
	 * Object class string used both to query matching uids and to reject fetched items of other
	 * classes.
	 */
	public final static String FILTER_CLASS = "com.cyrazo.fi.setting.LedIndicationSetting";
	
	private Object ledLock = new Object();
	private Object pendingOperationsLock = new Object();
	private Object operationStatusLock = new Object();
	
	private Boolean led;
	private OperationStatus[] pendingOperations;
	private OperationStatus operationStatus;
	
	public LedIndicationSetting(FIMService service, FunctionalItemInfo info) {
		super(service, info);
		
		this.led = this.gson.fromJson(info.properties.get("led"), Boolean.class);
		this.pendingOperations = this.gson.fromJson(info.properties.get("pendingOperations"), OperationStatus[].class);
		this.operationStatus = this.gson.fromJson(info.properties.get("operationStatus"), OperationStatus.class);
	}

	@Override
	public Observable<String> observe(final Observable<EventData> eventObservable) {
		@SuppressWarnings("unchecked")
		List<Observable<String>> observables = new ArrayList(5);
		
		// The parent's stream is merged in so events the parent class handles still reach
		// subscribers; each stream added below stores the parsed value and emits only the property
		// name.
		observables.add(super.observe(eventObservable));
		observables.add(this.observeProperty(eventObservable, "led")
				.map(eventData -> {
					synchronized (this.ledLock) {
						this.led = this.gson.fromJson(eventData.newPropertyValue, Boolean.class);
						return eventData.propertyName;
					}
				}));
		observables.add(this.observeProperty(eventObservable, "pendingOperations")
				.map(eventData -> {
					synchronized (this.pendingOperationsLock) {
						this.pendingOperations = this.gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
						return eventData.propertyName;
					}
				}));
		observables.add(this.observeProperty(eventObservable, "operationStatus")
				.map(eventData -> {
					synchronized (this.operationStatusLock) {
						this.operationStatus = this.gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
						return eventData.propertyName;
					}
				}));
		
		// Names from all four sources are emitted interleaved, in the order events arrive.
		return Observable.merge(observables);
	}
	
	public Observable<PropChange<Boolean>> observeLed(final Observable<EventData> eventObservable) {
		return this.observeProperty(eventObservable, "led")
			.map(eventData -> {
				// Reading the old value and storing the new one under the same lock makes each
				// PropChange pair consecutive values, e.g. false then true yields (false, true),
				// even when observe updates the same field concurrently.
				synchronized (this.ledLock) {
					Boolean newLed = this.gson.fromJson(eventData.newPropertyValue, Boolean.class);
					PropChange<Boolean> propChange = new PropChange<Boolean>(this.led, newLed);
					this.led = newLed;
					
					return propChange;
				}
			});
	}
	
	/**
	 * Reads without taking ledLock and returns whichever value was last stored.
	 */
	public Boolean getLed() {
		return this.led;
	}
	
	public Observable<PropChange<OperationStatus[]>> observePendingOperations(final Observable<EventData> eventObservable) {
		return this.observeProperty(eventObservable, "pendingOperations")
			.map(eventData -> {
				// Same old/new pairing as observeLed; the arrays are swapped whole, not merged
				// element by element.
				synchronized (this.pendingOperationsLock) {
					OperationStatus[] newPendingOperations = this.gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
					PropChange<OperationStatus[]> propChange = new PropChange<OperationStatus[]>(this.pendingOperations, newPendingOperations);
					this.pendingOperations = newPendingOperations;
					
					return propChange;
				}
			});
	}
	
	public OperationStatus[] getPendingOperations() {
		return this.pendingOperations;
	}
	
	public Observable<PropChange<OperationStatus>> observeOperationStatus(final Observable<EventData> eventObservable) {
		return this.observeProperty(eventObservable, "operationStatus")
			.map(eventData -> {
				synchronized (this.operationStatusLock) {
					OperationStatus newOperationStatus = this.gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
					PropChange<OperationStatus> propChange = new PropChange<OperationStatus>(this.operationStatus, newOperationStatus);
					this.operationStatus = newOperationStatus;
					
					return propChange;
				}
			});
	}

	public Observable<Void> save(boolean value, final Observable<EventData> eventObservable) {
		// Sends the boolean as the single argument and follows updates of the save operation
		// through the operationStatus property; each status is cached in the field before it is
		// checked.
		return this.invokeOperation("save", new Object[] { value }, eventObservable, "operationStatus", "save", OperationStatus.class)
			.map(operationStatus -> {
				synchronized (this.operationStatusLock) {
					this.operationStatus = operationStatus;
				}
				return operationStatus;
			})
			.filter(status -> {
				// status 3: failed, status 4: canceled
				if (status.status == BaseStatus.Status.FAILED) {
					// Throwing inside filter ends the stream with onError, so no further statuses
					// are delivered after a failure or cancellation.
					throw new OperationFailedException("Operation save failed");
				} else if (status.status == BaseStatus.Status.CANCELED) {
					throw new OperationCanceledException("Operation save failed");
				}
				
				// Any other status passes and is then mapped to null, so callers learn only that a
				// status arrived.
				return true;
			})
			.map(operationStatus -> null);
	}
	
	public static class Factory {
		
		public static Observable<LedIndicationSetting> create(final String uid, FIMService service) {
			// Takes only the first response and completes without emitting if the item is absent
			// or lacks FILTER_CLASS.
			return service.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(fio -> (fio.item != null && fio.item.objectClasses.length > 0 && Arrays.asList(fio.item.objectClasses).contains(LedIndicationSetting.FILTER_CLASS)))
					.map(fio -> new LedIndicationSetting(service, fio.item));
		}
		
		public static Observable<List<LedIndicationSetting>> all(final FIMService service) {
			// First fetches the uids matching the class filter, then loads them through list.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(LedIndicationSetting.FILTER_CLASS))
					.flatMap(uids -> list(uids, service));
		}
		
		public static Observable<List<LedIndicationSetting>> list(String[] uids, final FIMService service) {
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
					.first()
					.map(s -> {
						List<LedIndicationSetting> items = new ArrayList<LedIndicationSetting>(s.items.length);
						
						for (FunctionalItemInfo info: s.items) {
							// Items without FILTER_CLASS among their object classes are skipped.
							if (info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(LedIndicationSetting.FILTER_CLASS)) {
								items.add(new LedIndicationSetting(service, info));
							}
						}
						
						// The filter below drops an empty result, so list completes without
						// emitting rather than emitting an empty list.
						return items;
					})
					.filter(list -> (list.size() > 0));
		}
		
	} 
	
}
