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
import de.cyrazo.mprm.core.fi.common.CameraSettingsData;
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
 * - com.cyrazo.fi.setting.CameraSettings
 *
 */
public class CameraSettings extends DeviceSetting implements EventableFI {
	/**
	 * The functional item class of the components underlying functional items.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.setting.CameraSettings";	
	
	/**
	 * This guards writes to settings from both event paths; getSettings reads the field without
	 * it.
	 */
	private Object settingsLock = new Object();
	
	private CameraSettingsData settings;
	
	/**
	 * The value of settings before the last event applied through observe, and that event.
	 */
	private CameraSettingsData previousSettings;
	
	private EventData lastSettingsEvent;

	/**
	 * Construct a new CameraSettings given by a functional item info. Note
	 * that you should not use this constructor directly, but instead use the
	 * static factory methods in this class.
	 * 
	 * The functional item must have an objectClass containing 
	 * {@link de.cyrazo.mprm.core.fi.setting.CameraSettings#FILTER_CLASS FILTER_CLASS}.
	 * 
	 * @param service The IoT access
	 * @param fi The functional item info to wrap
	 * 
	 */
	public CameraSettings (FIMService service, FunctionalItemInfo fi) {
		super(service, fi);		
		
		// An absent "settings" property gives null here instead of an exception.
		settings = gson.fromJson(fi.properties.get("settings"), CameraSettingsData.class);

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
		observables.add(observeProperty(fiEventObservable, "settings").map(new Func1<EventData, String>() {
			@Override
			public String call(EventData t) {
				// This lock is shared with observeSettings, so events update settings one at a
				// time.
				synchronized (settingsLock) {
					previousSettings = settings;
					lastSettingsEvent = t;
					settings = gson.fromJson(t.newPropertyValue, CameraSettingsData.class);
					// Only the property name is emitted; the new value is read back through
					// getSettings.
					return t.propertyName;
				}
			}
		}));		
		
		// The parent and own-property streams are merged and interleave in arrival order.
		return Observable.merge(observables);
	}
	
	/**
	 * Observe the settings of this setting. The settings property of this
	 * setting always contains the current state, whereas it's the settings in the 
	 * event data is the new value after the event has been processed.
	 * 
	 * The calling code should do something like
	 * <pre>
	 * {@code
	 * setting.observeSettings(fiEventObservable)
	 *     .subscribe(new Action1<PropChange<CameraSettingsData>>() {
	 *         public void call(PropChange<CameraSettingsData> t) {
	 *             // Note: t.oldValue == setting.getSettings()
	 *             // Note: t.newValue will become the new state of the setting
	 *         }
	 *     });
	 * }
	 * </pre>
	 * 
	 * @param fiEventObservable The observable for the functional item events
	 * @return An observable observing the change of the properties
	 */	
	public Observable<PropChange<CameraSettingsData>> observeSettings(Observable<EventData> fiEventObservable) {
		return observeProperty(fiEventObservable, "settings").map(new Func1<EventData, PropChange<CameraSettingsData>>() {
			@Override
			public PropChange<CameraSettingsData> call(EventData t) {
				// The old value is taken before the overwrite, inside the lock, so each PropChange
				// pairs the real previous state with the new one. Example: with settings A, an
				// event carrying B emits A→B, and settings becomes B.
				synchronized (settingsLock) {
					CameraSettingsData newVal = gson.fromJson(t.newPropertyValue, CameraSettingsData.class);
					CameraSettingsData oldVal = (lastSettingsEvent == t) ? previousSettings : settings;
					PropChange<CameraSettingsData> ret = new PropChange<CameraSettingsData>(oldVal, newVal);
					settings = newVal;
					return ret;
				}
			}
		});
	}	
	
	/**
	 * Get the current values of the settings property. The settings property of this
	 * setting always contains the current state, whereas its the settings in the 
	 * event data is the new value after the event has been processed.
	 * 
	 * @return The current status
	 */
	public CameraSettingsData getSettings() {		
		return settings;
	}	
	
	/**
	 * Save a value to the backend. Internally calls the
	 * CameraSettings save function with the given parameter
	 * 
	 * 
	 * @param newValue The newValue
	 * @return The success of the operation
	 */
	public Observable<Void> save(CameraSettingsData newValue) {
		// The settings object is the only operation argument; converting it for the request is
		// left to invokeOperation.
		return invokeOperation("save", new Object[]{newValue})
				.map(new Func1<JsonElement, Void>() {
					@Override
					public Void call(JsonElement t) {
						// The result is typed as Void, so subscribers learn only whether the save
						// finished or failed.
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
		 * CameraSettings
		 */
		public static Observable<CameraSettings> create(String uid, final FIMService backend) {
			// first() takes one response, and an empty backend stream signals an error instead of
			// completing.
			return backend.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(new Func1<FunctionalItemObject, Boolean>() {
						@Override
						public Boolean call(FunctionalItemObject t) {
							// A null item or a class mismatch completes the observable with no
							// CameraSettings emitted.
							return t.item != null && t.item.objectClasses.length > 0 
									&& Arrays.asList(t.item.objectClasses).contains(FILTER_CLASS);			
						}
					})
					.map(new Func1<FunctionalItemObject,CameraSettings>() {
						@Override
						public CameraSettings call(FunctionalItemObject t) {
							return new CameraSettings(backend, t.item);
						}
					});
		}
		
		/**
		 * Return a list of all CameraSettings currently in the Backend by observable.
		 * 
		 * @param backend The backend to communicate with
		 * @return The observable setting list
		 */
		public static Observable<List<CameraSettings>> all(final FIMService backend) {
			// Every uid from the class filter goes through list(), which checks each item's class
			// again.
			return backend.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(new Func1<String[], Observable<List<CameraSettings>>>() {
						@Override
						public Observable<List<CameraSettings>> call(String [] input) {
							return list(input, backend);
						}
					});
		}
		
		
		/**
		 * Build a new setting list based on a list of uids
		 * 
		 * @param uidList The list of functional item uids to build
		 * @param backend The provider to communicate with
		 * @return The list of CameraSettings from the uids. The list is filtered for 
		 * object classes of the discovery info element to only contain CameraSettings;
		 * nothing is emitted if no such element remains.
		 */
		public static Observable<List<CameraSettings>> list(String [] uidList, final FIMService backend) {
			return backend.getFunctionalItems(new FunctionalItems(uidList, 0))
					.first()
					.map(new Func1<FunctionalItemSet,List<CameraSettings>>() {
						@Override
						public List<CameraSettings> call(FunctionalItemSet input) {
							// The capacity is sized to the full result, which is the most items
							// that can match.
							List<CameraSettings> ret = new ArrayList<CameraSettings>(input.items.length);
							for (FunctionalItemInfo fi : input.items) {
								if(fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
									ret.add(new CameraSettings(backend, fi));
								}
							}
							return ret;
						}
					})
					.filter(new Func1<List<CameraSettings>, Boolean>() {
						@Override
						public Boolean call(List<CameraSettings> t) {					
							// An empty result is filtered out, so no list is emitted when nothing
							// matches.
							return t.size() > 0;
						}
					});		
		}
	}
}
