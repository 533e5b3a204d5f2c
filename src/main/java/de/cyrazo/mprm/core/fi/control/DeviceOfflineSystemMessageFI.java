package de.cyrazo.mprm.core.fi.control;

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
import de.cyrazo.mprm.core.fi.common.DeviceOfflineMessageData;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Wraps one functional item of FILTER_CLASS, caching its five properties locally and keeping the
 * cache current from property events.
 */
public class DeviceOfflineSystemMessageFI extends WidgetElement implements EventableFI {

	public static final String FILTER_CLASS = "com.cyrazo.fi.control.DeviceOfflineSystemMessageFI";

	/**
	 * Each property has its own lock, so updates to different properties never wait on each other.
	 * The same lock guards a property's event update and its setter.
	 */
	private Object guiEnabledLock = new Object();
	private Object itemIdLock = new Object();
	private Object msgDataLock = new Object();
	private Object lastActivityTimeLock = new Object();
	private Object enabledLock = new Object();

	// Properties
	private Boolean guiEnabled;
	private String itemId;
	private DeviceOfflineMessageData msgData;
	private Long lastActivityTime;
	private Boolean enabled;

	/**
	 * Each field starts from the item's snapshot. Getters return these values until a matching
	 * event or a successful setter replaces them.
	 */
	public DeviceOfflineSystemMessageFI(FIMService fimService, FunctionalItemInfo functionalItemInfo) {
		super(fimService, functionalItemInfo);

		this.guiEnabled = this.gson.fromJson(functionalItemInfo.properties.get("guiEnabled"), Boolean.class);
		this.itemId = this.gson.fromJson(functionalItemInfo.properties.get("itemId"), String.class);
		this.msgData = this.gson.fromJson(functionalItemInfo.properties.get("msgData"), DeviceOfflineMessageData.class);
		this.lastActivityTime = this.gson.fromJson(functionalItemInfo.properties.get("lastActivityTime"), Long.class);
		this.enabled = this.gson.fromJson(functionalItemInfo.properties.get("enabled"), Boolean.class);
	}

	/**
	 * Every property stream writes the shared cached field. If this and an observeX method are
	 * both subscribed, the stream that runs second finds the field already updated, so its
	 * PropChange old value equals the new one.
	 */
	@Override
	public Observable<String> observe(Observable<EventData> eventDataObservable) {

		List<Observable<String>> propertyUpdateObservables = new ArrayList<>(5);

		// Changes handled by the superclass also come through the merged stream, alongside the
		// five properties below.
		propertyUpdateObservables.add(super.observe(eventDataObservable));

		propertyUpdateObservables.add(
				observeProperty(eventDataObservable, "guiEnabled")
						.map(eventData -> {
							synchronized (this.guiEnabledLock) {
								this.guiEnabled = this.gson.fromJson(eventData.newPropertyValue, Boolean.class);
								return eventData.propertyName;
							}
						})
		);
		propertyUpdateObservables.add(
				observeProperty(eventDataObservable, "itemId")
						.map(eventData -> {
							synchronized (this.itemIdLock) {
								this.itemId = this.gson.fromJson(eventData.newPropertyValue, String.class);
								return eventData.propertyName;
							}
						})
		);
		propertyUpdateObservables.add(
				observeProperty(eventDataObservable, "msgData")
						.map(eventData -> {
							synchronized (this.msgDataLock) {
								this.msgData = this.gson.fromJson(eventData.newPropertyValue, DeviceOfflineMessageData.class);
								return eventData.propertyName;
							}
						})
		);
		propertyUpdateObservables.add(
				observeProperty(eventDataObservable, "lastActivityTime")
						.map(eventData -> {
							synchronized (this.lastActivityTimeLock) {
								this.lastActivityTime = this.gson.fromJson(eventData.newPropertyValue, Long.class);
								return eventData.propertyName;
							}
						})
		);
		propertyUpdateObservables.add(
				observeProperty(eventDataObservable, "enabled")
						.map(eventData -> {
							synchronized (this.enabledLock) {
								this.enabled = this.gson.fromJson(eventData.newPropertyValue, Boolean.class);
								return eventData.propertyName;
							}
						})
		);

		// Emits only the changed property's name, after its field has been updated, so a getter
		// called from a subscriber already sees the new value.
		return Observable.merge(propertyUpdateObservables);
	}

	public Observable<PropChange<Boolean>> observeGuiEnabled(Observable<EventData> eventDataObservable) {

		return observeProperty(eventDataObservable, "guiEnabled")
				.map(eventData -> {
					synchronized (this.guiEnabledLock) {
						final Boolean value = this.gson.fromJson(eventData.newPropertyValue, Boolean.class);
						// Reading the old value, building the change and writing the new value
						// happen under one lock, so concurrent events for this property cannot
						// interleave between them.
						final PropChange<Boolean> propChange = new PropChange<>(this.guiEnabled, value);
						this.guiEnabled = value;
						return propChange;
					}
				});
	}
	/**
	 * Returns the current value of the <code>guiEnabled</code> property, which can be outdated. Make sure you are
	 * subscribed to {@link #observeGuiEnabled(Observable)} before calling this method.
	 *
	 * @return current value of guiEnabled, can be outdated if no subscription was made on {@link #observeGuiEnabled(Observable)}
	 */
	public Boolean getGuiEnabled() {

		// Read without the lock, so it may return a value that is about to be replaced.
		return this.guiEnabled;
	}

	public Observable<PropChange<String>> observeItemId(Observable<EventData> eventDataObservable) {

		return observeProperty(eventDataObservable, "itemId")
				.map(eventData -> {
					synchronized (this.itemIdLock) {
						final String value = this.gson.fromJson(eventData.newPropertyValue, String.class);
						final PropChange<String> propChange = new PropChange<>(this.itemId, value);
						this.itemId = value;
						return propChange;
					}
				});
	}
	/**
	 * Returns the current value of the <code>itemId</code> property, which can be outdated. Make sure you are
	 * subscribed to {@link #observeItemId(Observable)} before calling this method.
	 *
	 * @return current value of itemId, can be outdated if no subscription was made on {@link #observeItemId(Observable)}
	 */
	@Override
	public String getItemId() {

		return this.itemId;
	}

	public Observable<PropChange<DeviceOfflineMessageData>> observeMsgData(Observable<EventData> eventDataObservable) {

		return observeProperty(eventDataObservable, "msgData")
				.map(eventData -> {
					synchronized (this.msgDataLock) {
						final DeviceOfflineMessageData value = this.gson.fromJson(eventData.newPropertyValue, DeviceOfflineMessageData.class);
						final PropChange<DeviceOfflineMessageData> propChange = new PropChange<>(this.msgData, value);
						this.msgData = value;
						return propChange;
					}
				});
	}
	/**
	 * Returns the current value of the <code>msgData</code> property, which can be outdated. Make sure you are
	 * subscribed to {@link #observeMsgData(Observable)} before calling this method.
	 *
	 * @return current value of msgData, can be outdated if no subscription was made on {@link #observeMsgData(Observable)}
	 */
	public DeviceOfflineMessageData getMsgData() {

		return this.msgData;
	}

	public Observable<PropChange<Long>> observeLastActivityTime(Observable<EventData> eventDataObservable) {

		return observeProperty(eventDataObservable, "lastActivityTime")
				.map(eventData -> {
					synchronized (this.lastActivityTimeLock) {
						final Long value = this.gson.fromJson(eventData.newPropertyValue, Long.class);
						final PropChange<Long> propChange = new PropChange<>(this.lastActivityTime, value);
						this.lastActivityTime = value;
						return propChange;
					}
				});
	}
	/**
	 * Returns the current value of the <code>lastActivityTime</code> property, which can be outdated. Make sure you are
	 * subscribed to {@link #observeLastActivityTime(Observable)} before calling this method.
	 *
	 * @return current value of lastActivityTime, can be outdated if no subscription was made on {@link #observeLastActivityTime(Observable)}
	 */
	public Long getLastActivityTime() {

		return this.lastActivityTime;
	}

	public Observable<PropChange<Boolean>> observeEnabled(Observable<EventData> eventDataObservable) {

		return observeProperty(eventDataObservable, "enabled")
				.map(eventData -> {
					synchronized (this.enabledLock) {
						final Boolean value = this.gson.fromJson(eventData.newPropertyValue, Boolean.class);
						final PropChange<Boolean> propChange = new PropChange<>(this.enabled, value);
						this.enabled = value;
						return propChange;
					}
				});
	}
	/**
	 * Returns the current value of the <code>enabled</code> property, which can be outdated. Make sure you are
	 * subscribed to {@link #observeEnabled(Observable)} before calling this method.
	 *
	 * @return current value of enabled, can be outdated if no subscription was made on {@link #observeEnabled(Observable)}
	 */
	public Boolean getEnabled() {

		return this.enabled;
	}
	/**
	 * Sets <code>enabled</code> property.
	 */
	public Observable<DeviceOfflineSystemMessageFI> setEnabled(Boolean value) {

		// The cache changes only after setProperty emits. If the call errors or never emits,
		// getEnabled keeps the old value.
		return setProperty("enabled", value)
				.map(returnValue -> {
					synchronized (this.enabledLock) {
						this.enabled = value;
						// Returning this lets callers chain further calls on the same instance.
						return this;
					}
				});
	}

	public Observable<String[]> retrieveReferencedWidgets() {

		// Takes no arguments; the returned JSON is parsed as an array of strings.
		return invokeOperation("retrieveReferencedWidgets", new Object[0])
				.map(returnValue -> this.gson.fromJson(returnValue, String[].class));
	}

	public static class Factory {

		public static Observable<DeviceOfflineSystemMessageFI> create(String uid, FIMService fimService) {

			// Only the first response is used. A missing item or an item without FILTER_CLASS
			// yields an observable that completes without emitting, not an error.
			return fimService
					.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					// If fi.item == null no FI was found with the specified uid
					.filter(fi -> fi.item != null
							// If fi.item.objectClasses.length == 0 this is a FI without any class assigned
							&& fi.item.objectClasses.length > 0
							&& Arrays.asList(fi.item.objectClasses).contains(DeviceOfflineSystemMessageFI.FILTER_CLASS))
					.map(fi -> new DeviceOfflineSystemMessageFI(fimService, fi.item));
		}

		public static Observable<List<DeviceOfflineSystemMessageFI>> all(FIMService fimService) {

			// An item is included only if the server matches it to the class filter and list()
			// confirms that class again.
			return fimService
					.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(DeviceOfflineSystemMessageFI.FILTER_CLASS))
					.flatMap(uids -> list(uids, fimService));
		}

		public static Observable<List<DeviceOfflineSystemMessageFI>> list(String[] uids, FIMService fimService) {

			return fimService
					.getFunctionalItems(new FunctionalItems(uids, 0))
					.first()
					.map(fiSet -> {
						// Items without FILTER_CLASS are skipped silently, so the result can be
						// shorter than uids.
						List<DeviceOfflineSystemMessageFI> fiList = new ArrayList<>(fiSet.items.length);
						for (FunctionalItemInfo uid : fiSet.items) {
							if (uid.objectClasses.length > 0
									&& Arrays.asList(uid.objectClasses).contains(DeviceOfflineSystemMessageFI.FILTER_CLASS)) {
								fiList.add(new DeviceOfflineSystemMessageFI(fimService, uid));
							}
						}
						// An empty result is never emitted: the filter below drops it, and the
						// observable completes with no value, both here and from all().
						return fiList;
					})
					.filter(list -> list.size() > 0);
		}
	}
}
