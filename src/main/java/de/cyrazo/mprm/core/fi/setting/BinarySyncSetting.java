package de.cyrazo.mprm.core.fi.setting;

import com.google.gson.JsonElement;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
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
import rx.functions.Func1;

/**
 * This is the functional item for device specific settings/status. 
 * 
 * This corresponds to the following FIM side class: 
 * 
 * - com.cyrazo.fi.setting.BinarySyncSetting
 *
 */
public class BinarySyncSetting extends DeviceSetting implements EventableFI {
	/**
	 * The functional item class of the components underlying functional items.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.setting.BinarySyncSetting";	
	
	/**
	 * itemId and value each have their own lock, so an update to one property never waits on an
	 * update to the other.
	 */
	private Object itemIdLock = new Object();
	private Object valueLock = new Object();
	
	private String itemId;
	/**
	 * This is boxed so that a missing or JSON-null "value" property can be held as null.
	 */
	private Boolean value;
		
	/**
	 * Construct a new BinarySyncSetting given by a functional item info. Note
	 * that you should not use this constructor directly, but instead use the
	 * static factory methods in this class.
	 * 
	 * The functional item must have an objectClass containing 
	 * {@link de.cyrazo.mprm.core.fi.setting.BinarySyncSetting#FILTER_CLASS FILTER_CLASS}.
	 * 
	 * @param service The IoT access
	 * @param fi The functional item info to wrap
	 * 
	 */
	public BinarySyncSetting(FIMService service, FunctionalItemInfo fi) {
		super(service, fi);		

		// Gson returns null for a null element, so an absent property leaves the field null
		// instead of failing construction.
		this.itemId = gson.fromJson(fi.properties.get("itemId"), String.class);
		this.value = gson.fromJson(fi.properties.get("value"), Boolean.class);
	}
	
	/* (non-Javadoc)
	 * @see de.cyrazo.mprm.core.fi.EventableFI#observe(rx.Observable)
	 */
	@Override
	public Observable<String> observe(Observable<EventData> fiEventObservable) {
		List<Observable<String>> observables = new ArrayList<Observable<String>>(5);
		
		// Observe properties from parent class
		observables.add(super.observe(fiEventObservable));
		
		// Observe our own properties
		observables.add(observeProperty(fiEventObservable, "itemId").map(new Func1<EventData, String>() {
			@Override
			public String call(EventData t) {
				// This uses the same lock as observeItemId, so both paths update itemId one event
				// at a time.
				synchronized (itemIdLock) {
					itemId = gson.fromJson(t.newPropertyValue, String.class);
					// Only the property name is emitted; subscribers read the new value through
					// getItemId.
					return t.propertyName;
				}
			}
		}));
		
		
		
		observables.add(observeProperty(fiEventObservable, "value").map(new Func1<EventData, String>() {
			@Override
			public String call(EventData t) {
				synchronized (valueLock) {
					value = gson.fromJson(t.newPropertyValue, Boolean.class);
					return t.propertyName;
				}
			}
		}));
		
		// The parent and own-property streams are merged, so their events interleave in arrival
		// order.
		return Observable.merge(observables);
	}
		
	/**
	 * Observe the itemId of this setting. The itemId property of this
	 * setting always contains the current state, whereas its the itemId in the 
	 * event data is the new value after the event has been processed.
	 * 
	 * The calling code should do something like
	 * <pre>
	 * {@code
	 * setting.observeItemId(fiEventObservable)
	 *     .subscribe(new Action1<PropChange<String>>() {
	 *         public void call(PropChange<String> t) {
	 *             // Note: t.oldValue == setting.getItemId()
	 *             // Note: t.newValue will become the new state of the setting
	 *         }
	 *     });
	 * }
	 * </pre>
	 * 
	 * @param fiEventObservable The observable for the functional item events
	 * @return An observable observing the change of this properties
	 */	
	public Observable<PropChange<String>> observeItemId(Observable<EventData> fiEventObservable) {
		return observeProperty(fiEventObservable, "itemId").map(new Func1<EventData, PropChange<String>>() {
			@Override
			public PropChange<String> call(EventData t) {
				// The old value is captured before the field is overwritten. Both steps run under
				// the lock, so two events cannot report the same old value. Example: with itemId
				// "a", an event carrying "b" emits a→b, and itemId becomes "b".
				synchronized (itemIdLock) {
					String newVal = gson.fromJson(t.newPropertyValue, String.class);
					PropChange<String> ret = new PropChange<String>(itemId, newVal);
					itemId = newVal;
					return ret;
				}
			}
		}); 
	}	
	
	/**
	 * Get the current status of the itemId property.  The itemId property of this
	 * setting always contains the current state, whereas its the itemId in the 
	 * event data is the new value after the event has been processed.
	 * 
	 * @return The current status
	 */
	public String getItemId() {		
		return itemId;
	}
	
	/**
	 * Observe the value of this setting. The value property of this
	 * setting always contains the current state, whereas its the value in the 
	 * event data is the new value after the event has been processed.
	 * 
	 * The calling code should do something like
	 * <pre>
	 * {@code
	 * setting.observeValue(fiEventObservable)
	 *     .subscribe(new Action1<PropChange<Boolean>>() {
	 *         public void call(PropChange<Boolean> t) {
	 *             // Note: t.oldValue == setting.getValue()
	 *             // Note: t.newValue will become the new state of the setting
	 *         }
	 *     });
	 * }
	 * </pre>
	 * 
	 * @param fiEventObservable The observable for the functional item events
	 * @return An observable observing the change of this properties
	 */		
	public Observable<PropChange<Boolean>> observeValue(Observable<EventData> fiEventObservable) {
		return observeProperty(fiEventObservable, "value").map(new Func1<EventData, PropChange<Boolean>>() {
			@Override
			public PropChange<Boolean> call(EventData t) {
				// The old value is read before the assignment so the PropChange pairs the previous
				// state with the new one. Example: if value is false and the event carries true,
				// it emits false→true.
				synchronized (valueLock) {
					Boolean newVal = gson.fromJson(t.newPropertyValue, Boolean.class);
					PropChange<Boolean> ret = new PropChange<Boolean>(value, newVal);
					value = newVal;
					return ret;
				}
			}
		});
	}
	
	/**
	 * Get the current value of the value property. The value property of this
	 * setting always contains the current state, whereas its the value in the 
	 * event data is the new value after the event has been processed.
	 * 
	 * @return The current status
	 */
	public Boolean getValue() {		
		return value;
	}
	
	/**
	 * Save a value to the backend. Internally calls the
	 * BinarySyncSetting save function with the given parameter
	 * 
	 * 
	 * @param newValue The newValue
	 * @return The success of the operation
	 */
	public Observable<Void> save(boolean newValue) {
		// The boolean is boxed into the single-element argument array of the backend "save"
		// operation.
		return invokeOperation("save", new Object[]{Boolean.valueOf(newValue)})
				.map(new Func1<JsonElement, Void>() {
					@Override
					public Void call(JsonElement t) {
						// Each JSON result is converted to Void, so callers use this stream only
						// for completion or error.
						return gson.fromJson(t, Void.class);
					};
				});
	}

	/**
	 * Inner class for factory methods
	 */
	public static class Factory {
		/**
		 * Build a new setting based on id and filter class.
		 * 
		 * @param uid The uid of the functional item to build
		 * @param backend The backend to communicate with
		 * @return The setting corresponding to the given id; emits
		 * nothing if the functional item does not exist or is not a 
		 * BinarySyncSetting
		 */
		public static Observable<BinarySyncSetting> create(String uid, final FIMService backend) {
			// first() keeps only the first response. In RxJava 1, an empty response stream makes
			// first() signal an error instead of completing.
			return backend.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(new Func1<FunctionalItemObject, Boolean>() {
						@Override
						public Boolean call(FunctionalItemObject t) {
							// A null item, or one whose object classes lack FILTER_CLASS, is
							// filtered out, so the observable completes without emitting.
							return t.item != null && t.item.objectClasses.length > 0 
									&& Arrays.asList(t.item.objectClasses).contains(FILTER_CLASS);			
						}
					})
					.map(new Func1<FunctionalItemObject,BinarySyncSetting>() {
						@Override
						public BinarySyncSetting call(FunctionalItemObject t) {
							return new BinarySyncSetting(backend, t.item);
						}
					});
		}
		
		/**
		 * Return a list of all BinarySyncSettings currently in the Backend by observable.
		 * 
		 * @param backend The backend to communicate with
		 * @return The observable setting list
		 */
		public static Observable<List<BinarySyncSetting>> all(final FIMService backend) {
			// The backend already filters by class, but list() checks each item's classes again
			// before wrapping it.
			return backend.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(new Func1<String[], Observable<List<BinarySyncSetting>>>() {
						@Override
						public Observable<List<BinarySyncSetting>> call(String [] input) {
							return list(input, backend);
						}
					});
		}
		
		
		/**
		 * Build a new setting list based on a list of uids
		 * 
		 * @param uidList The list of functional item uids to build
		 * @param backend The provider to communicate with
		 * @return The list of BinarySyncSettings from the uids. The list is filtered for 
		 * object classes of the discovery info element to only contain BinarySyncSettings;
		 * nothing is emitted if no such element remains.
		 */
		public static Observable<List<BinarySyncSetting>> list(String [] uidList, final FIMService backend) {
			return backend.getFunctionalItems(new FunctionalItems(uidList, 0))
					.first()
					.map(new Func1<FunctionalItemSet,List<BinarySyncSetting>>() {
						@Override
						public List<BinarySyncSetting> call(FunctionalItemSet input) {
							// The capacity is the number of returned items, which is an upper
							// bound on the matches.
							List<BinarySyncSetting> ret = new ArrayList<BinarySyncSetting>(input.items.length);
							for (FunctionalItemInfo fi : input.items) {
								if(fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
									ret.add(new BinarySyncSetting(backend, fi));
								}
							}
							return ret;
						}
					})
					.filter(new Func1<List<BinarySyncSetting>, Boolean>() {
						@Override
						public Boolean call(List<BinarySyncSetting> t) {					
							// An empty match list is dropped, so callers get completion with no
							// list instead of an empty one.
							return t.size() > 0;
						}
					});		
		}
	}
}
