package de.cyrazo.mprm.core.fi.label;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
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

public class MeterFI extends WidgetElement implements EventableFI {
	
	/**
	 * Used both as the server-side filter in all() and for the client-side class checks in
	 * create() and list().
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.label.MeterFI";
	
	/**
	 * String values to compare with getSensorType().
	 */
	public static class SensorType {
		public static final String ENERGY = "energy";
		public static final String GAS = "gas";
		public static final String HEAT = "heat";
		public static final String WATER = "water";
		public static final String UNKNOWN = "unknown";
	}
	
	/**
	 * One lock per mutable property, so updates to different properties never wait on each other.
	 * sensorType has no lock because only the constructor sets it.
	 */
	private Object pendingOperationsLock = new Object();
	private Object operationStatusLock = new Object();
	private Object sinceTimeLock = new Object();
	private Object currentValueLock = new Object();
	private Object totalValueLock = new Object();
	
	private String sensorType;
	private OperationStatus[] pendingOperations;
	private OperationStatus operationStatus;
	private Long sinceTime;
	private Double currentValue;
	private Double totalValue;
	
	public MeterFI(FIMService fimService, FunctionalItemInfo info) {
		super(fimService, info);
		// Each property is read once from the initial info; afterwards only the observe methods
		// change the cached values.
		sensorType = gson.fromJson(info.properties.get("sensorType"), String.class);
		pendingOperations = gson.fromJson(info.properties.get("pendingOperations"), OperationStatus[].class);
		operationStatus = gson.fromJson(info.properties.get("operationStatus"), OperationStatus.class);
		sinceTime = gson.fromJson(info.properties.get("sinceTime"), Long.class);
		currentValue = gson.fromJson(info.properties.get("currentValue"), Double.class);
		totalValue = gson.fromJson(info.properties.get("totalValue"), Double.class);
	}
	
	/**
	 * Will start an observable loop and send events when a property of this FI changes
	 * @param source - the source event stream of events the loop is build upon
	 * @return - a stream of the names of changed properties of this FI
	 */
	@Override
	public Observable<String> observe(Observable<EventData> source) {
		List<Observable<String>> list = new ArrayList<Observable<String>>(5);
		list.add(super.observe(source));
		list.add(observeProperty(source, "pendingOperations").map(event -> {
			synchronized(pendingOperationsLock) {
				// If observePendingOperations is also subscribed to the same source, whichever
				// handler runs second for an event finds the field already updated, so its
				// PropChange may carry equal old and new values.
				this.pendingOperations = gson.fromJson(event.newPropertyValue, OperationStatus[].class);
				return event.propertyName;
			}
		}));
		list.add(observeProperty(source, "operationStatus").map(event -> {
			synchronized(operationStatusLock) {
				this.operationStatus = gson.fromJson(event.newPropertyValue, OperationStatus.class);
				return event.propertyName;
			}
		}));
		list.add(observeProperty(source, "sinceTime").map(event -> {
			synchronized(sinceTimeLock) {
				this.sinceTime = gson.fromJson(event.newPropertyValue, Long.class);
				return event.propertyName;
			}
		}));
		list.add(observeProperty(source, "currentValue").map(event -> {
			synchronized(currentValueLock) {
				this.currentValue = gson.fromJson(event.newPropertyValue, Double.class);
				return event.propertyName;
			}
		}));
		list.add(observeProperty(source, "totalValue").map(event -> {
			synchronized(totalValueLock) {
				this.totalValue = gson.fromJson(event.newPropertyValue, Double.class);
				return event.propertyName;
			}
		}));
		// Merged so a single stream reports the names of all changed properties, including those
		// handled by the superclass.
		return Observable.merge(list);
	}
	
	/**
	 * The sensorType property describes the kind of operating meter.
	 */
	public String getSensorType() {
		return sensorType;
	}
	
	/**
	 * This property holds a list of OperationStatus for any operations that have not yet
	 * been completed.
	 * 
	 * See {@link OperationStatus}
	 */
	public OperationStatus[] getPendingOperations() {
		// Returns the held array itself, so changes made by the caller show up in this instance.
		return pendingOperations;
	}
	
	/**
	 * Will start an observable loop for the FI property pendingOperations and will emit a PropChange across this loop every time
	 * the property changes.
	 * @param source - the source event stream of events the loop is build upon
	 * @return - a property change stream for the FI property pendingOperations
	 */
	public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> source) {
		return observeProperty(source, "pendingOperations").map(event -> {
			synchronized(pendingOperationsLock) {
				OperationStatus[] newValue = gson.fromJson(event.newPropertyValue, OperationStatus[].class);
				// The PropChange must be built from the cached value before it is overwritten, or
				// old and new would be equal.
				PropChange<OperationStatus[]> propChange = new PropChange<OperationStatus[]>(pendingOperations, newValue);
				pendingOperations = newValue;
				return propChange;
			}
		});
	}
	
	/**
	 * Will start an observable loop for the FI property operationStatus and will emit a PropChange across this loop every time
	 * the property changes.
	 * @param source - the source event stream of events the loop is build upon
	 * @return - a property change stream for the FI property operationStatus
	 */
	public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> source) {
		return observeProperty(source, "operationStatus").map(event -> {
			synchronized(operationStatusLock) {
				OperationStatus newValue = gson.fromJson(event.newPropertyValue, OperationStatus.class);
				PropChange<OperationStatus> propChange = new PropChange<OperationStatus>(operationStatus, newValue);
				operationStatus = newValue;
				return propChange;
			}
		});
	}
	
	/**
	 * The time the values of this instance correspond to.
	 */
	public Long getSinceTime() {
		// Null until the property has been set, like the other boxed values.
		return sinceTime;
	}
	
	/**
	 * Will start an observable loop for the FI property sinceTime and will emit a PropChange across this loop every time
	 * the property changes.
	 * @param source - the source event stream of events the loop is build upon
	 * @return - a property change stream for the FI property sinceTime
	 */
	public Observable<PropChange<Long>> observeSinceTime(Observable<EventData> source) {
		return observeProperty(source, "sinceTime").map(event -> {
			synchronized(sinceTimeLock) {
				Long newValue = gson.fromJson(event.newPropertyValue, Long.class);
				PropChange<Long> propChange = new PropChange<Long>(sinceTime, newValue);
				sinceTime = newValue;
				return propChange;
			}
		});
	}
	
	/**
	 * The current value of the measurement.
	 */
	public Double getCurrentValue() {
		return currentValue;
	}
	
	/**
	 * Will start an observable loop for the FI property currentValue and will emit a PropChange across this loop every time
	 * the property changes.
	 * @param source - the source event stream of events the loop is build upon
	 * @return - a property change stream for the FI property currentValue
	 */
	public Observable<PropChange<Double>> observeCurrentValue(Observable<EventData> source) {
		return observeProperty(source, "currentValue").map(event -> {
			synchronized(currentValueLock) {
				Double newValue = gson.fromJson(event.newPropertyValue, Double.class);
				PropChange<Double> propChange = new PropChange<Double>(currentValue, newValue);
				currentValue = newValue;
				return propChange;
			}
		});
	}
	
	/**
	 * The value of the total consumption.
	 */
	public Double getTotalValue() {
		return totalValue;
	}
	
	/**
	 * Will start an observable loop for the FI property totalValue and will emit a PropChange across this loop every time
	 * the property changes.
	 * @param source - the source event stream of events the loop is build upon
	 * @return - a property change stream for the FI property totalValue
	 */
	public Observable<PropChange<Double>> observeTotalValue(Observable<EventData> source) {
		return observeProperty(source, "totalValue").map(event -> {
			synchronized(totalValueLock) {
				Double newValue = gson.fromJson(event.newPropertyValue, Double.class);
				PropChange<Double> propChange = new PropChange<Double>(totalValue, newValue);
				totalValue = newValue;
				return propChange;
			}
		});
	}
	
	/**
	 * This observable starts the execution of the operation resetTotalConsumption and
	 * emits an empty {@link Void} result after the operation terminates.
	 * If the operation failed an OperationFailedException will be sent along the error-channel,
	 * if the operation was canceled an OperationCanceledException will be sent along the error-channel.
	 * 
	 * The operation does not return a result, but it has got side effects on this instance.
	 */
	public Observable<Void> resetTotalConsumption(Observable<EventData> source) {
		return invokeOperation("resetTotalConsumption", new Object[]{}, source, "operationStatus", "resetTotalConsumption", OperationStatus.class)
			// update the operation status
			.map(result -> {
				// The operation status reported by the operation is cached here so getters see it
				// without a separate operationStatus event.
				synchronized (operationStatusLock) {
					this.operationStatus = result;
				}
				return result;
			})
			// raise exception if the operation was canceled (4) or failed (3)
			.filter(result -> {
				if(result.status == BaseStatus.Status.FAILED) {
					throw new OperationFailedException("Operation resetTotalConsumption failed");
				} else if(result.status == BaseStatus.Status.CANCELED) {
					throw new OperationCanceledException("Operation resetTotalConsumption failed");
				} else {
					return true;
				}
			})
			// replace result with null because this operation has side-effects only
			.map(result -> null);
	}
	
	/**
	 * Companion object for the {@link MeterFI}
	 */
	public static class Factory {
		
		public static Observable<MeterFI> create(String uid, FIMService fimService) {
			// Only the first response is used.
			return fimService.getFunctionalItem(new FunctionalItem(uid, 0))
				.first()
				.filter(fiObject -> {
					// An item that is missing or not of the MeterFI class is dropped, so the
					// stream completes without emitting rather than failing.
					return fiObject.item != null && 
						fiObject.item.objectClasses.length > 0 && 
						Arrays.asList(fiObject.item.objectClasses).contains(MeterFI.FILTER_CLASS);
				}).map(fiObject -> {
					return new MeterFI(fimService, fiObject.item);
				});
		}
		
		public static Observable<List<MeterFI>> all(FIMService fimService) {
			// Emits nothing when no meter is found, because list() suppresses empty results.
			return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(MeterFI.FILTER_CLASS))
				.flatMap(uids -> list(uids, fimService));
		}
		
		public static Observable<List<MeterFI>> list(String[] uids, FIMService fimService) {
			return fimService.getFunctionalItems(new FunctionalItems(uids, 0))
				.first()
				.map(fiSet -> {
					List<MeterFI> list = new ArrayList<MeterFI>(fiSet.items.length);
					for(FunctionalItemInfo info : fiSet.items) {
						// Items of other classes are skipped without error, so the list can be
						// shorter than uids.
						if(info.objectClasses.length > 0 && Arrays.asList(info.objectClasses).contains(MeterFI.FILTER_CLASS)) {
							list.add(new MeterFI(fimService, info));
						}
					}
					return list;
				}).filter(list -> {
					// An empty list is never emitted; the stream completes instead.
					return list.size() > 0;
				});
		}
	}
	
}
