/*
 * Wraps a server-side functional item of the scene-setting object class as a Java object holding
 * its keyNum and a parsed SceneData. The nested Factory fetches items through FIMService and
 * builds instances only for items whose objectClasses contain FILTER_CLASS. After construction,
 * the cached scene stays current only while observe or observeScene is subscribed to an event
 * stream; both overwrite it under sceneLock. save sends a new SceneData to the server as the
 * "save" operation.
 */
package de.cyrazo.mprm.core.fi.setting;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class SceneSetting extends DeviceSetting implements EventableFI {

	/**
	 * Object class name that every factory method matches against an item's objectClasses to
	 * accept it as a scene setting.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.setting.SceneSetting";

	// === Factory =====================================================================================================

	public static class Factory {

		public static Observable<SceneSetting> create(String uid, FIMService service) {
			// Only the first response is used; if the item is absent or lacks FILTER_CLASS, the
			// filter drops it and the Observable completes without emitting.
			return service.getFunctionalItem(new FunctionalItem(uid, 0))
							  .first()
							  .filter(object -> (object.item != null && object.item.objectClasses.length > 0 && Arrays.asList(
									  object.item.objectClasses).contains(SceneSetting.FILTER_CLASS)))
							  .map(object -> new SceneSetting(service, object.item));
		}

		/**
		 * Creates a list of all scene settings in the current FIM instance.
		 */
		public static Observable<List<SceneSetting>> all(FIMService service) {
			// The server first resolves the UIDs carrying FILTER_CLASS, and list then loads and
			// wraps those items.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(uids -> {
						return list(uids, service);
					});
		}

		public static Observable<List<SceneSetting>> list(String[] uids, FIMService service) {
			// Items in the batch that lack FILTER_CLASS are skipped, and if none remain the final
			// filter suppresses emission, so subscribers get nothing rather than an empty list.
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
					.first()
					.map(set -> {
						List<SceneSetting> tmp = new ArrayList<SceneSetting>(set.items.length);
						for (FunctionalItemInfo fi : set.items) {
							if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
								tmp.add(new SceneSetting(service, fi));
							}
						}
						return tmp;
					}).filter(devices -> devices.size() > 0);
		}
	}

	// === Properties ==================================================================================================
	private int keyNum;

	/**
	 * Cached scene, replaced whenever a "scene" property event passes through observe or
	 * observeScene.
	 */
	private SceneData scene;

	/**
	 * Guards scene so reading the old value and writing the new one happen as one step.
	 */
	private Object sceneLock = new Object();

	// === Constructor =================================================================================================
	// constructor
	public SceneSetting(FIMService service, FunctionalItemInfo info) {
		super(service, info);
		// Both values come from the item's JSON property map at construction and are not refetched
		// here.
		keyNum = gson.fromJson(info.properties.get("keyNum"), int.class);
		scene = gson.fromJson(info.properties.get("scene"), SceneData.class);
	}

	// === Properties ==================================================================================================
	public int getKeyNum() {
		return keyNum;
	}

	public SceneData getScene() {
		return scene;
	}

	// === EventableFI =================================================================================================
	@Override public Observable<String> observe(Observable<EventData> events) {
		// Combines the base class's event names with this class's own "scene" updates into one
		// stream.
		List<Observable<String>> eventList = new ArrayList<Observable<String>>(5);
		eventList.add(super.observe(events));

		// Each "scene" event replaces the cached scene before its property name is emitted, so
		// subscribers reading getScene afterwards see the new value.
		eventList.add(observeProperty(events, "scene").map((e) -> {
			synchronized (sceneLock) {
				scene = gson.fromJson(e.newPropertyValue, SceneData.class);
				return e.propertyName;
			}
		}));

		return Observable.merge(eventList);
	}

	// === Observables =============================================================================================
	public Observable<PropChange<SceneData>> observeScene(Observable<EventData> events) {
		// Emits the previous and new scene for each "scene" event. Because observe also overwrites
		// scene, when both are subscribed to the same events the old value here depends on which
		// handler runs first.
		return observeProperty(events, "scene").map(e -> {
			synchronized (sceneLock) {
				SceneData value = gson.fromJson(e.newPropertyValue, SceneData.class);
				PropChange<SceneData> change = new PropChange<>(scene, value);
				scene = value;
				return change;
			}
		});
	}

	// === save method ==============================================================================================

	public Observable<Void> save(SceneData sceneData) {
		// Sends sceneData as the single argument of the "save" operation and maps the JSON reply
		// to Void.
		return invokeOperation("save", new Object[]{sceneData}).map((json) -> gson.fromJson(json, Void.class));
	}


}
