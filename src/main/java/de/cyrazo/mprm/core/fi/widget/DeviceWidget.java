package de.cyrazo.mprm.core.fi.widget;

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
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

@SuppressWarnings("unused")
public class DeviceWidget extends BaseWidget implements EventableFI {

	public static final String FILTER_CLASS = "com.cyrazo.fi.widget.DeviceWidget";
	
	/**
	 * Each dynamic property has its own lock, so an update to one property never blocks another.
	 */
	private Object pendingOperationsLock = new Object();
	private Object batteryLevelLock = new Object();
	private Object batteryLowLock = new Object();
	private Object operationStatusLock = new Object();
	
	private String prodID;
	private String deviceModelUID;
	private boolean isSecurelyIncluded;
	private OperationStatus[] pendingOperations;
	private String prodTypeID;
	private Integer batteryLevel;
	private Boolean batteryLow;
	private boolean wrongDevicePaired;
	private OperationStatus operationStatus;
	private String manID;
	
	/**
	 * Creates a new DeviceWidget object.
	 * @param service The functional item manager service.
	 * @param item The functional item information.
	 */
	public DeviceWidget(FIMService service, FunctionalItemInfo item) {
		super(service, item);
		// Only the four properties with observe methods are refreshed later. The rest keep the
		// values read here.
		this.prodID = gson.fromJson(item.properties.get("prodID"), String.class);
		this.deviceModelUID = gson.fromJson(item.properties.get("deviceModelUID"), String.class);
		this.isSecurelyIncluded = gson.fromJson(item.properties.get("isSecurelyIncluded"), boolean.class);
		this.pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), OperationStatus[].class);
		this.prodTypeID = gson.fromJson(item.properties.get("prodTypeID"), String.class);
		this.batteryLevel = gson.fromJson(item.properties.get("batteryLevel"), Integer.class);
		this.batteryLow = gson.fromJson(item.properties.get("batteryLow"), Boolean.class);
		this.wrongDevicePaired = gson.fromJson(item.properties.get("wrongDevicePaired"), boolean.class);
		this.operationStatus = gson.fromJson(item.properties.get("operationStatus"), OperationStatus.class);
		this.manID = gson.fromJson(item.properties.get("manID"), String.class);
	}
	
	/**
	* Creates the event stream of property names and applies typed property changes
	* from the underlying sync stream of event data.
	* 
	* @param events sync stream of event data associated with this item only
	* @return merge of event stream and typed property changes
	*/
	@Override
	public Observable<String> observe(Observable<EventData> events) {
		// The capacity covers the base stream plus the four dynamic properties.
		List<Observable<String>> stream = new ArrayList<>(5);
		// The base class events are merged in so its own property updates and names still reach
		// subscribers.
		stream.add(super.observe(events));
		stream.add(
		observeProperty(events, "pendingOperations").map(e -> {
			// Uses the same lock as observePendingOperations, so the two update paths never
			// interleave on this field.
			synchronized(pendingOperationsLock) {
				this.pendingOperations =
						gson.fromJson(e.newPropertyValue, OperationStatus[].class);
			}
			// Only the property name is emitted. Subscribers read the new value through the
			// getter.
			return e.propertyName;
		}));
		stream.add(
		observeProperty(events, "batteryLevel").map(e -> {
			synchronized(batteryLevelLock) {
				this.batteryLevel =
						gson.fromJson(e.newPropertyValue, Integer.class);
			}
			return e.propertyName;
		}));
		stream.add(
		observeProperty(events, "batteryLow").map(e -> {
			synchronized(batteryLowLock) {
				this.batteryLow =
						gson.fromJson(e.newPropertyValue, Boolean.class);
			}
			return e.propertyName;
		}));
		stream.add(
		observeProperty(events, "operationStatus").map(e -> {
			synchronized(operationStatusLock) {
				this.operationStatus =
						gson.fromJson(e.newPropertyValue, OperationStatus.class);
			}
			return e.propertyName;
		}));
		// Merging interleaves the streams as events arrive. The order is kept within one property
		// but not across properties.
		return Observable.merge(stream);
	}
	
	
	/**
	 * Getter for property prodID.
	 */
	public String getProdID() {
		return this.prodID;
	}
	
	/**
	 * Getter for property deviceModelUID.
	 */
	public String getDeviceModelUID() {
		return this.deviceModelUID;
	}
	
	/**
	 * Getter for property isSecurelyIncluded.
	 */
	public boolean getIsSecurelyIncluded() {
		return this.isSecurelyIncluded;
	}
	
	/**
	 * Creates the pendingOperations event stream by given sync stream of event data.
	 * @param events sync stream of event data associated with "pendingOperations" property only
	 * @return stream of "pendingOperations" property changes
	 */
	public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
		return observeProperty(events, "pendingOperations").map(e -> {
			synchronized(pendingOperationsLock) {
				OperationStatus[] newPendingOperations =
						gson.fromJson(e.newPropertyValue, OperationStatus[].class);
				// The old value is read before the field is overwritten, and both happen under the
				// property's lock. This keeps the old/new pair consistent when observe() updates
				// the same field at the same time.
				final PropChange<OperationStatus[]> propChange = new PropChange<>(this.pendingOperations, newPendingOperations);
				this.pendingOperations = newPendingOperations;
				return propChange;
			}
		});
	}
	
	/**
	 * Getter for pendingOperations.
	 */
	public OperationStatus[] getPendingOperations() {
		return this.pendingOperations;
	}
	
	/**
	 * Getter for property prodTypeID.
	 */
	public String getProdTypeID() {
		return this.prodTypeID;
	}
	
	/**
	 * Creates the batteryLevel event stream by given sync stream of event data.
	 * @param events sync stream of event data associated with "batteryLevel" property only
	 * @return stream of "batteryLevel" property changes
	 */
	public Observable<PropChange<Integer>> observeBatteryLevel(Observable<EventData> events) {
		return observeProperty(events, "batteryLevel").map(e -> {
			synchronized(batteryLevelLock) {
				Integer newBatteryLevel =
						gson.fromJson(e.newPropertyValue, Integer.class);
				final PropChange<Integer> propChange = new PropChange<>(this.batteryLevel, newBatteryLevel);
				this.batteryLevel = newBatteryLevel;
				return propChange;
			}
		});
	}
	
	/**
	 * Getter for batteryLevel.
	 */
	public Integer getBatteryLevel() {
		return this.batteryLevel;
	}
	
	/**
	 * Creates the batteryLow event stream by given sync stream of event data.
	 * @param events sync stream of event data associated with "batteryLow" property only
	 * @return stream of "batteryLow" property changes
	 */
	public Observable<PropChange<Boolean>> observeBatteryLow(Observable<EventData> events) {
		return observeProperty(events, "batteryLow").map(e -> {
			synchronized(batteryLowLock) {
				Boolean newBatteryLow =
						gson.fromJson(e.newPropertyValue, Boolean.class);
				final PropChange<Boolean> propChange = new PropChange<>(this.batteryLow, newBatteryLow);
				this.batteryLow = newBatteryLow;
				return propChange;
			}
		});
	}
	
	/**
	 * Getter for batteryLow.
	 */
	public Boolean getBatteryLow() {
		return this.batteryLow;
	}
	
	/**
	 * Getter for property wrongDevicePaired.
	 */
	public boolean getWrongDevicePaired() {
		return this.wrongDevicePaired;
	}
	
	/**
	 * Creates the operationStatus event stream by given sync stream of event data.
	 * @param events sync stream of event data associated with "operationStatus" property only
	 * @return stream of "operationStatus" property changes
	 */
	public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
		return observeProperty(events, "operationStatus").map(e -> {
			synchronized(operationStatusLock) {
				OperationStatus newOperationStatus =
						gson.fromJson(e.newPropertyValue, OperationStatus.class);
				final PropChange<OperationStatus> propChange = new PropChange<>(this.operationStatus, newOperationStatus);
				this.operationStatus = newOperationStatus;
				return propChange;
			}
		});
	}
	
	/**
	 * Getter for property manID.
	 */
	public String getManID() {
		return this.manID;
	}
	
	/**
	 * invokeOperation forceRemove
	 * @param events sync stream of event data associated with this item only
	 */
	public Observable<Void> forceRemove(Observable<EventData> events) {
		// Waits for the "operationStatus" property to change under the "forceRemove" condition and
		// emits each matching status.
		return this.<OperationStatus>invokeOperation(
				"forceRemove", // operation name
				new Object[] {
				}, // operation parameters
				events, // sync stream of event data associated with this item only
				"operationStatus", // dynamic property name
				"forceRemove", // dynamic property condition
				OperationStatus.class // dynamic property class
		).map(x -> {
			// The status is stored before the failure check, so the widget holds the failed or
			// canceled status as well as a successful one.
			synchronized(operationStatusLock) {
				this.operationStatus = x;
			}
			return x;
		}).filter(x -> {
			// status 3: failed, status 4: canceled
			if (x.status == BaseStatus.Status.FAILED) {
				// An exception thrown inside the filter ends the stream with an error. Status 3
				// becomes OperationFailedException and status 4 becomes
				// OperationCanceledException, so callers can tell the two apart.
				throw new OperationFailedException("Operation forceRemove failed");
			} else if (x.status == BaseStatus.Status.CANCELED) {
				throw new OperationCanceledException("Operation forceRemove failed");
			} else {
				return true;
			}
		}).map(x -> {
			// Every status that passes the checks is turned into a single null, so subscribers see
			// one Void item per status and learn only that the operation is still alive or done.
			return null;
		});
	}
	
	/**
	 * DeviceWidget Factory contains static factory methods
	 */
	@SuppressWarnings("unused")
	public static class Factory {
		
		/**
		 * Creates a DeviceWidget instance by given item id.
		 */
		public static Observable<DeviceWidget> create(String itemID, FIMService service) {
			return service
				.getFunctionalItem(new FunctionalItem(itemID, 0))
				.first()
				.filter(fio -> fio.item != null && fio.item.objectClasses.length > 0 && Arrays.asList(fio.item.objectClasses).contains("com.cyrazo.fi.widget.DeviceWidget"))
				.map(fio -> new DeviceWidget(service, fio.item));
		}
		
		/**
		* Lists all available functional items being DeviceWidget instances
		*
		* @return list of DeviceWidget instances available through FIM service
		*/
		public static Observable<List<DeviceWidget>> all(FIMService service) {
			// Only the matching UIDs are fetched here, and list() then loads the full items. An
			// empty match reaches list() the same way.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(
					uids -> list(uids, service)
			);
		}
	
		/**
		 * Lists the DeviceWidget instances among the functional items with the given ids.
		 */
		public static Observable<List<DeviceWidget>> list(String[] ids, FIMService service) {
		return service.getFunctionalItems(new FunctionalItems(ids, 0)).first().map(fi -> {
				List<DeviceWidget> f = new ArrayList<>(fi.items.length);
				for (FunctionalItemInfo fii : fi.items) {
					// The ids may name items of other classes, so each item is checked again.
					// Items with no object classes are skipped.
					if (fii.objectClasses.length > 0 && Arrays.asList(fii.objectClasses).contains(FILTER_CLASS)) {
						f.add(new DeviceWidget(service, fii));
					}
				}
				return f;
			}).filter(f -> f.size() > 0);
		}
		
	}
}
