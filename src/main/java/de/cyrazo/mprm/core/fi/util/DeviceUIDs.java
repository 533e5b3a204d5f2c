/*
 * Collects the UIDs of the items shown on a page, either once as an array (get) or as a stream of
 * old/new array changes (observe). Both methods test the page's runtime type in the same order, so
 * a page matching several checks takes the first branch. IPDevices pages combine three widget UID
 * groups, Messages pages add their non-blank system message UIDs after the custom ones, and
 * DashboardTab pages map widget records to their widgetUID. Other pages give an empty array or an
 * empty stream. addAll does the array concatenation.
 */
package de.cyrazo.mprm.core.fi.util;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.fi.page.AllDevices;
import de.cyrazo.mprm.core.fi.page.Dashboard;
import de.cyrazo.mprm.core.fi.page.DashboardTab;
import de.cyrazo.mprm.core.fi.page.DashboardWidgetData;
import de.cyrazo.mprm.core.fi.page.Grouping;
import de.cyrazo.mprm.core.fi.page.HttpDevices;
import de.cyrazo.mprm.core.fi.page.IPDevices;
import de.cyrazo.mprm.core.fi.page.Messages;
import de.cyrazo.mprm.core.fi.page.Page;
import de.cyrazo.mprm.core.fi.page.Scenes;
import de.cyrazo.mprm.core.fi.page.Schedules;
import de.cyrazo.mprm.core.fi.page.Services;

import java.lang.reflect.Array;

import rx.Observable;

public class DeviceUIDs {

	public static <P extends Page> String[] get(P page) {
		if (page instanceof AllDevices) {
			return ((AllDevices)page).getDeviceUIDs();
		}
		else if (page instanceof HttpDevices) {
			return ((HttpDevices)page).getHttpWidgetsUIDs();
		}
		else if (page instanceof IPDevices) {
			IPDevices ipDevicesPage = (IPDevices)page;
			// The groups are joined in the order hue bulbs, Sonos rooms, power meters, e.g. {a},
			// {b} and {c, d} give {a, b, c, d}.
			return addAll(
					ipDevicesPage.getHueBulbWidgetsUIDs(),
					addAll(
							ipDevicesPage.getSonosRoomWidgetsUIDs(),
							ipDevicesPage.getPowerMeterWidgetsUIDs()
					)
			);
		}
		else if (page instanceof Grouping) {
			return ((Grouping)page).getSmartGroupWidgetUIDs();
		}
		else if (page instanceof Schedules) {
			return ((Schedules)page).getScheduleUIDs();
		}
		else if (page instanceof Scenes) {
			return ((Scenes)page).getSceneUIDs();
		}
		else if (page instanceof Messages) {
			Messages messagesPage = (Messages)page;
			String[] customMessageUIDs = messagesPage.getCustomMessageUIDs();
			String lowBatUID = messagesPage.getLowBattSystemMessageUID(),
			       alarmUID = messagesPage.getAlarmSystemMessageUID(),
			       deviceOfflineUID = messagesPage.getDeviceOfflineSystemMessageUID();

			// Each system UID is added only if it is non-null and non-empty, in the order low
			// battery, alarm, device offline. For example, custom {m1}, low battery "x", alarm ""
			// and offline "y" give {m1, x, y}. A null custom array becomes a copy of the first
			// added UID.
			if (lowBatUID != null && !lowBatUID.equals("")) {
				customMessageUIDs = addAll(customMessageUIDs, lowBatUID);
			}
			if (alarmUID != null && !alarmUID.equals("")) {
				customMessageUIDs = addAll(customMessageUIDs, alarmUID);
			}
			if (deviceOfflineUID != null && !deviceOfflineUID.equals("")) {
				customMessageUIDs = addAll(customMessageUIDs, deviceOfflineUID);
			}

			return customMessageUIDs;
		}
		else if (page instanceof Services) {
			return ((Services)page).getServiceUIDs();
		}
		else if (page instanceof Dashboard) {
			return ((Dashboard)page).getTabUIDs();
		}
		else if (page instanceof DashboardTab) {
			DashboardWidgetData[] widgets = ((DashboardTab)page).getWidgets();
			String[] uids = new String[widgets.length];
			for (int i = 0; i < widgets.length; i++) {
				uids[i] = widgets[i].widgetUID;
			}
			return uids;
		}
		else {
			// Pages of any other type have no UIDs here, so the result is a fresh empty array
			// rather than null.
			return new String[] {};
		}
	}


	public static <P extends Page> Observable<PropChange<String[]>> observe(P page, Observable<EventData> eventData){
		if (page instanceof AllDevices) {
			return ((AllDevices)page).observeDeviceUIDs(eventData);
		}
		else if (page instanceof HttpDevices) {
			return ((HttpDevices)page).observeHttpWidgetsUIDs(eventData);
		}
		else if (page instanceof IPDevices) {
			IPDevices ipDevicesPage = (IPDevices)page;
			// Unlike get, the three streams are merged and not concatenated, so each emitted
			// change holds only the UIDs of the one group that changed.
			return ipDevicesPage.observeHueBulbWidgetsUIDs(eventData)
				.mergeWith(ipDevicesPage.observeSonosRoomWidgetsUIDs(eventData))
				.mergeWith(ipDevicesPage.observePowerMeterWidgetsUIDs(eventData));
		}
		else if (page instanceof Grouping) {
			return ((Grouping)page).observeSmartGroupWidgetUIDs(eventData);
		}
		else if (page instanceof Schedules) {
			return ((Schedules)page).observeScheduleUIDs(eventData);
		}
		else if (page instanceof Scenes) {
			return ((Scenes)page).observeSceneUIDs(eventData);
		}
		else if (page instanceof Messages) {
			Messages messagesPage = (Messages)page;

			// combineLatest emits only after every source has emitted. Seeding each source with
			// its current value (old = null) lets a change in any single source produce a result
			// at once. The old array is rebuilt from each source's last old value, which stays
			// null for a source still at its seed.
			return Observable.combineLatest(
					messagesPage.observeCustomMessageUIDs(eventData)
						.startWith(new PropChange<String[]>(null, messagesPage.getCustomMessageUIDs())),
					messagesPage.observeLowBattSystemMessageUID(eventData)
						.startWith(new PropChange<>(null, messagesPage.getLowBattSystemMessageUID())),
					messagesPage.observeAlarmSystemMessageUID(eventData)
						.startWith(new PropChange<>(null, messagesPage.getAlarmSystemMessageUID())),
					messagesPage.observeDeviceOfflineSystemMessageUID(eventData)
						.startWith(new PropChange<>(null, messagesPage.getDeviceOfflineSystemMessageUID())),
					(customMessages, lowBatt, alarm, deviceOffline) -> new PropChange<>(
							messageUIDs(customMessages.old, lowBatt.old, alarm.old, deviceOffline.old),
							messageUIDs(customMessages.current, lowBatt.current, alarm.current, deviceOffline.current)
					)
			).skip(1); // drop the combination built only from the start values
		}
		else if (page instanceof Services) {
			return ((Services)page).observeServiceUIDs(eventData);
		}
		else if (page instanceof Dashboard) {
			return ((Dashboard)page).observeTabUIDs(eventData);
		}
		else if (page instanceof DashboardTab) {
			// Each widget array change becomes a UID change of the same lengths, with positions
			// kept.
			return ((DashboardTab)page).observeWidgets(eventData).map(change -> {
				String[] oldUIDs = new String[change.old.length], newUIDs = new String[change.current.length];

				for (int i = 0; i < change.old.length; i++) {
					oldUIDs[i] = change.old[i].widgetUID;
				}
				for (int i = 0; i < change.current.length; i++) {
					newUIDs[i] = change.current[i].widgetUID;
				}
				return new PropChange<>(oldUIDs, newUIDs);
			});
		}
		else {
			// The empty stream completes without emitting, so subscribers for other pages see no
			// changes.
			return Observable.empty();
		}
	}

	/**
	 * Builds the array the same way as the Messages branch of get, so the old and new arrays in
	 * observe match a snapshot.
	 */
	private static String[] messageUIDs(String[] custom, String lowBatt, String alarm, String deviceOffline) {
		String[] uids = custom;
		for (String uid : new String[] {lowBatt, alarm, deviceOffline}) {
			if (uid != null && !uid.equals("")) {
				uids = addAll(uids, uid);
			}
		}
		return uids;
	}

	/**
	 * Returns a new array with source followed by addition. With a null source it returns a copy
	 * of addition, or null if both are null. With a null addition it returns a copy of source. For
	 * example, String[2] plus one String gives String[3].
	 */
	@SafeVarargs
	public static <T> T[] addAll(T[] source, T... addition) {
		if (source == null)
			return addition == null ? null : addition.clone();
		else if (addition == null)
			return source.clone();

		Class sourceComponentType = source.getClass().getComponentType();
		// The result uses the runtime component type of source rather than T, so a String[] source
		// yields a String[].
		T[] newArray = (T[])Array.newInstance(sourceComponentType, source.length + addition.length);

		System.arraycopy(source, 0, newArray, 0, source.length);

		try {
			System.arraycopy(addition, 0, newArray, source.length, addition.length);
		} catch(ArrayStoreException ase) {
			Class additionComponentType = addition.getClass().getComponentType();
			// An addition whose array type cannot fit the source type is reported as an
			// IllegalArgumentException that names both types.
			if (!sourceComponentType.isAssignableFrom(additionComponentType)) {
				throw new IllegalArgumentException("Cannot store " + additionComponentType.getName() +
						" in an array of " + sourceComponentType.getName(), ase);
			}

			// Here the array types are compatible, so the failure came from one element, and the
			// original exception is rethrown.
			throw ase;
		}

		return newArray;

	}
}
