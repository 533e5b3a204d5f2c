package de.cyrazo.mprm.core.fi.setting;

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
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Represents function item {@code com.cyrazo.fi.setting.MotionSensitivitySetting}.
 * Motion sensitivity setting of a device
 */
public class MotionSensitivitySetting extends DeviceSetting implements EventableFI {
	/** Filter class identifier for class {@code com.cyrazo.fi.setting.MotionSensitivitySetting} */
	public static final String FILTER_CLASS = "com.cyrazo.fi.setting.MotionSensitivitySetting";

	/*
	 * locks for the properties
	 */
	private Object targetValueLock = new Object();
	private Object valueLock = new Object();
	private Object pendingOperationsLock = new Object();
	private Object operationStatusLock = new Object();
	private Object itemIdLock = new Object();

	/*
	 * property fields
	 */
	private Integer targetValue;
	private Integer value;
	private OperationStatus[] pendingOperations;
	private OperationStatus operationStatus;
	private String itemId;

	/**
	 * Creates the MotionSensitivitySetting object from gson objects.
	 *
	 * @param retrofitService retrofitService to get update operations properly
	 * @param gsonObject gson objects that was returned by the operation getFunctionalItems
	 */
	public MotionSensitivitySetting(FIMService retrofitService, FunctionalItemInfo gsonObject) {
		super(retrofitService, gsonObject);

		// If a property is absent, properties.get yields null and Gson turns that into a null
		// field. This is what the getters' "null if not existing" refers to.
		targetValue = gson.fromJson(gsonObject.properties.get("targetValue"), Integer.class);
		value = gson.fromJson(gsonObject.properties.get("value"), Integer.class);
		pendingOperations = gson.fromJson(gsonObject.properties.get("pendingOperations"), OperationStatus[].class);
		operationStatus = gson.fromJson(gsonObject.properties.get("operationStatus"), OperationStatus.class);
		itemId = gson.fromJson(gsonObject.properties.get("itemId"), String.class);
	}

	@Override
	public Observable<String> observe(Observable<EventData> events) {
		List<Observable<String>> list = new ArrayList<Observable<String>>(5);

		list.add(super.observe(events));
		list.add(observeProperty(events, "targetValue").map(eventData -> {
			synchronized (targetValueLock) {
				targetValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
			}
			return eventData.propertyName;
		}));
		list.add(observeProperty(events, "value").map(eventData -> {
			synchronized (valueLock) {
				value = gson.fromJson(eventData.newPropertyValue, Integer.class);
			}
			return eventData.propertyName;
		}));
		list.add(observeProperty(events, "pendingOperations").map(eventData -> {
			synchronized (pendingOperationsLock) {
				pendingOperations = gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
			}
			return eventData.propertyName;
		}));
		list.add(observeProperty(events, "operationStatus").map(eventData -> {
			synchronized (operationStatusLock) {
				operationStatus = gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
			}
			return eventData.propertyName;
		}));
		list.add(observeProperty(events, "itemId").map(eventData -> {
			synchronized (itemIdLock) {
				itemId = gson.fromJson(eventData.newPropertyValue, String.class);
			}
			return eventData.propertyName;
		}));

		// One subscription keeps every property field current and emits only the changed
		// property's name. The base class properties are included via super.observe.
		return Observable.merge(list);
	}

	/**
	 * Represents property "targetValue".
	 *
	 * @param events events to listen to
	 * @return the property
	 */
	public Observable<PropChange<Integer>> observeTargetValue(Observable<EventData> events) {
		return observeProperty(events, "targetValue").map(eventData -> {
			// Reading the old value, parsing the new one and storing it all happen under the same
			// lock. Two subscriptions to this property therefore cannot interleave and report the
			// same old value twice.
			synchronized (targetValueLock) {
				Integer newValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
				PropChange<Integer> change = new PropChange<Integer>(targetValue, newValue);
				targetValue = newValue;
				return change;
			}
		});
	}

	/**
	 * Reads the property "targetValue".
	 *
	 * @return property value or null if not existing
	 */
	public Integer getTargetValue() {
		return targetValue;
	}

	/**
	 * Represents property "value".
	 *
	 * @param events events to listen to
	 * @return the property
	 */
	public Observable<PropChange<Integer>> observeValue(Observable<EventData> events) {
		return observeProperty(events, "value").map(eventData -> {
			synchronized (valueLock) {
				Integer newValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
				PropChange<Integer> change = new PropChange<Integer>(value, newValue);
				value = newValue;
				return change;
			}
		});
	}

	/**
	 * Reads the property "value".
	 *
	 * @return property value or null if not existing
	 */
	public Integer getValue() {
		return value;
	}

	/**
	 * Represents property "pendingOperations".
	 *
	 * @param events events to listen to
	 * @return the property
	 */
	public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
		return observeProperty(events, "pendingOperations").map(eventData -> {
			synchronized (pendingOperationsLock) {
				OperationStatus[] newValue = gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
				PropChange<OperationStatus[]> change = new PropChange<OperationStatus[]>(pendingOperations, newValue);
				pendingOperations = newValue;
				return change;
			}
		});
	}

	/**
	 * Reads the property "pendingOperations".
	 *
	 * @return property value or null if not existing
	 */
	public OperationStatus[] getPendingOperations() {
		return pendingOperations;
	}

	/**
	 * Represents property "operationStatus".
	 *
	 * @param events events to listen to
	 * @return the property
	 */
	public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
		return observeProperty(events, "operationStatus").map(eventData -> {
			synchronized (operationStatusLock) {
				OperationStatus newValue = gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
				PropChange<OperationStatus> change = new PropChange<OperationStatus>(operationStatus, newValue);
				operationStatus = newValue;
				return change;
			}
		});
	}

	/**
	 * Represents property "itemId".
	 *
	 * @param events events to listen to
	 * @return the property
	 */
	public Observable<PropChange<String>> observeItemId(Observable<EventData> events) {
		return observeProperty(events, "itemId").map(eventData -> {
			synchronized (itemIdLock) {
				String newValue = gson.fromJson(eventData.newPropertyValue, String.class);
				PropChange<String> change = new PropChange<String>(itemId, newValue);
				itemId = newValue;
				return change;
			}
		});
	}

	/**
	 * Reads the property "itemId".
	 *
	 * @return property value or null if not existing
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * Executes operation "save".
	 *
	 * @param sensitivity Value the motion sensitivity should be set to
	 * @param events events to listen to
	 * @return {@link Observable} that completes on exit of the operation
	 */
	public Observable<Void> save(int sensitivity, Observable<EventData> events) {
		// Each status reported for "save" passes through three steps. It is stored, then failure
		// or cancellation is turned into an error, and every other status is emitted as null.
		// Subscribers therefore see one null per non-final status, not a single completion signal.
		return invokeOperation("save", new Object[] {
				sensitivity,
		}, events, "operationStatus", "save", OperationStatus.class).map(operationStatus -> {
			// The status is stored before the filter runs, so getOperationStatus-style readers of
			// the field still see a failed or canceled status after the stream errors out.
			synchronized (operationStatusLock) {
				this.operationStatus = operationStatus;
			}
			return operationStatus;
		}).filter(op -> {
			// status 3: failed, status 4: canceled
			if (op.status == BaseStatus.Status.FAILED) {
				// Throwing inside filter ends the stream with onError. Both cases use the same
				// message, so callers must check the exception type to tell a cancel from a
				// failure.
				throw new OperationFailedException("Operation save failed");
			} else if (op.status == BaseStatus.Status.CANCELED) {
				throw new OperationCanceledException("Operation save failed");
			}
			// Any status other than 3 or 4 is forwarded, including intermediate ones, so the
			// stream can emit several times before it completes.
			return true;
		}).map(operationStatus1 -> null);
	}

	/**
	 * Factory to create functional items of class {@code com.cyrazo.fi.setting.MotionSensitivitySetting}.
	 */
	public static class Factory {
		/**
		 * Create one.
		 *
		 * @param uid Unique ID of the functional item
		 * @param retrofitService retrofitService to be used
		 * @return Created item, if exists
		 */
		public static Observable<MotionSensitivitySetting> create(String uid, FIMService retrofitService) {
			// Only the first response is used. If the item is missing or does not carry
			// FILTER_CLASS, the result completes empty instead of emitting null or an error.
			return retrofitService.getFunctionalItem(new FunctionalItem(uid, 0)).first().filter(objects ->
					objects.item != null && objects.item.objectClasses.length > 0 &&
					Arrays.asList(objects.item.objectClasses).contains(FILTER_CLASS)
			).map(objects -> new MotionSensitivitySetting(retrofitService, objects.item));
		}


		/**
		 * Create an observable for a list of all existing functional items of this class.
		 * There is no guarantee for ordering.
		 *
		 * @param retrofitService retrofitService to be used
		 * @return observable
		 */
		public static Observable<List<MotionSensitivitySetting>> all(FIMService retrofitService) {
			// The uid list is handed straight to list. If no items of this class exist, the
			// observable completes without emitting rather than emitting an empty list.
			return retrofitService.getFunctionalItemUIDs(
					FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)
			).flatMap(uids -> list(uids, retrofitService));
		}

		/**
		 * Create an observable for a list of functional items of this class based on a list of UIDs.
		 * There is no guarantee for ordering.
		 *
		 * @param uids List of IDs for which to get the objects
		 * @param retrofitService retrofitService to be used
		 * @return observable
		 */
		public static Observable<List<MotionSensitivitySetting>> list(String[] uids, FIMService retrofitService) {
			return retrofitService.getFunctionalItems(new FunctionalItems(uids, 0)).first()
					.map(fiSet -> {
						List<MotionSensitivitySetting> list = new ArrayList<MotionSensitivitySetting>(fiSet.items.length);
						for (FunctionalItemInfo fiInfo : fiSet.items) {
							// Items whose classes do not include FILTER_CLASS are skipped
							// silently. The result can therefore be shorter than uids.
							if (fiInfo.objectClasses.length > 0 &&
									Arrays.asList(fiInfo.objectClasses).contains(FILTER_CLASS)) {
								list.add(new MotionSensitivitySetting(retrofitService, fiInfo));
							}
						}
						// The filter below drops an empty result. Callers never receive an empty
						// list and must handle completion without a value.
						return list;
					}).filter(objects -> objects.size() > 0);
		}
	}
}
