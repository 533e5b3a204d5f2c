/*
 * Wraps a device setting item and keeps its "colorSettings" property cached as a ColorData, parsed
 * with the inherited gson when the object is built and replaced whenever a change event for that
 * property arrives. Both event streams write the cache under one lock. save sends a new value
 * through the "save" operation. The nested Factory loads instances by uid or by object class, and
 * it skips any item whose class list does not contain FILTER_CLASS.
 */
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
import de.cyrazo.mprm.core.fi.common.ColorData;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ColorSetting extends DeviceSetting implements EventableFI {
	/**
	 * Class string that an item must list in objectClasses before the Factory will wrap it; all()
	 * also sends it to the server as the filter.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.setting.ColorSetting";
	/**
	 * Last known value; the constructor and both event streams replace it with a new object rather
	 * than changing it in place.
	 */
	private ColorData colorSettings;
	/**
	 * Shared by observe and observeColorSettings, so that reading the old value and writing the
	 * new one happen as one step across both streams.
	 */
	private Object colorSettingsLock = new Object();

	public ColorSetting(FIMService service, FunctionalItemInfo fii) {
		super(service, fii);
		colorSettings = gson.fromJson(fii.properties.get("colorSettings"), ColorData.class);
	}

	/**
	 * Merges the base property-name stream with one that emits "colorSettings" only after the
	 * cache already holds the new value, so a subscriber can read getColorSettings() at once.
	 */
	@Override
	public Observable<String> observe(Observable<EventData> events) {
		List<Observable<String>> list = new ArrayList<Observable<String>>(5);
		list.add(super.observe(events));
		list.add(observeProperty(events, "colorSettings")
			.map(new Func1<EventData, String>() {
				@Override
				public String call(EventData evtData) {
					synchronized(colorSettingsLock) {
						colorSettings = gson.fromJson(evtData.newPropertyValue, ColorData.class);
						return evtData.propertyName;
					}
				}
			})
		);

		// merge interleaves both sources, and an error in either one ends the combined stream.
		return Observable.merge(list);
	}

	/**
	 * Emits the old and new values; it also writes the shared cache, so if observe is subscribed
	 * too, the old value here is whatever either stream stored last.
	 */
	public Observable<PropChange<ColorData>> observeColorSettings(Observable<EventData> events) {
		return observeProperty(events, "colorSettings")
			.map(new Func1<EventData, PropChange<ColorData>>() {
				@Override
				public PropChange<ColorData> call(EventData evtData) {
					synchronized(colorSettingsLock) {
						ColorData newValue = gson.fromJson(evtData.newPropertyValue, ColorData.class);
						// Reads the previous value before overwriting it, so the PropChange holds
						// the value from before and after this event.
						PropChange<ColorData> prop = new PropChange<>(colorSettings, newValue);
						colorSettings = newValue;
						return prop;
					}
				}
			});
	}

	public ColorData getColorSettings() {
		return colorSettings;
	}

	/**
	 * Sends colorData as the single argument of "save"; the reply is turned into Void, so callers
	 * only learn whether the call completed or failed.
	 */
	public Observable<Void> save(ColorData colorData) {
		return invokeOperation("save", new Object[]{colorData})
			.map(new Func1<JsonElement, Void>() {
				@Override
				public Void call(JsonElement element) {
					return gson.fromJson(element, Void.class);
				}
			});
	}

	public static class Factory {
		public static Observable<ColorSetting> create (String uid, final FIMService service) {
			// first() takes only the first reply; if the item is null or of another class, the
			// filter drops it and the result completes without emitting.
			return service.getFunctionalItem(new FunctionalItem(uid, 0))
				.first()
				.filter(new Func1<FunctionalItemObject, Boolean>() {
					@Override
					public Boolean call(FunctionalItemObject fio) {
						return (fio.item != null)
							? (fio.item.objectClasses.length > 0 && Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
							: false;
					}
				})
				.map(new Func1<FunctionalItemObject, ColorSetting>() {
					@Override
					public ColorSetting call(FunctionalItemObject fio) {
						return new ColorSetting(service, fio.item);
					}
				});
		}

		public static Observable<List<ColorSetting>> all(final FIMService service) {
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
				.flatMap(new Func1<String[], Observable<List<ColorSetting>>>() {
					@Override
					public Observable<List<ColorSetting>> call(String[] items) {
						return list(items, service);
					}
				});
		}

		/**
		 * Example: three uids, of which two are this class, give a list of two; if none match, the
		 * empty list is filtered out and nothing is emitted.
		 */
		public static Observable<List<ColorSetting>> list(String[] uids, final FIMService service) {
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
				.first()
				.map(new Func1<FunctionalItemSet, List<ColorSetting>>() {
					@Override
					public List<ColorSetting> call(FunctionalItemSet fis) {
						List<ColorSetting> items = new ArrayList<>(fis.items.length);
						for (FunctionalItemInfo item : fis.items) {
							if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
								items.add(new ColorSetting(service, item));
							}
						}
						return items;
					}
				})
				.filter(new Func1<List<ColorSetting>, Boolean>() {
					@Override
					public Boolean call(List<ColorSetting> items) {
						return items.size() > 0;
					}
				});
		}
	}
}
