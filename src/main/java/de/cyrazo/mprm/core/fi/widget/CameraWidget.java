package de.cyrazo.mprm.core.fi.widget;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.CameraData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Widget FI that caches its camData property and keeps the cache in step with incoming property
 * events.
 */
public class CameraWidget extends BaseWidget implements EventableFI {
	public static final String FILTER_CLASS = "com.cyrazo.fi.widget.CameraWidget";

	/*
	 * this is used during interlocked operations
	 */
	private Object camDataLock = new Object();
	
	/**
	 * Replaced only under camDataLock by the event handlers below; getCamData reads it without the
	 * lock.
	 */
	private CameraData camData;
	
	public CameraWidget(FIMService service, FunctionalItemInfo item) {
		super(service, item);
		// get camData
		this.camData = gson.fromJson(
				item.properties.get("camData"), CameraData.class);
	}

	@Override
	public Observable<String> observe(Observable<EventData> source) {
		List<Observable<String>> observables = new ArrayList<>(5);
		observables.add(super.observe(source));
		
		// camData: keep the cached value current and emit the property name
		observables.add(this.observeProperty(source, "camData")
				.map(v -> {
					// Same lock as observeCamData, so each parse-and-store finishes before the
					// other stream reads or replaces the cache.
					synchronized (camDataLock) {
						this.camData = gson.fromJson(v.newPropertyValue, CameraData.class);
						return v.propertyName;
					}
				}));
		
		// The merged stream emits the base widget's property names plus "camData".
		return Observable.merge(observables);
	}
	
	/**
	 * Observed CameraData and emit PropChange<CameraData> when CameraData changes.
	 * @param source
	 * @return
	 */
	public Observable<PropChange<CameraData>> observeCamData(Observable<EventData> source) {
		return this.observeProperty(source, "camData")
				.map(v -> {
				    // Reading the old value and storing the new one under one lock keeps the
				    // PropChange pair in step with the cache, even with both streams subscribed.
				    synchronized (camDataLock) {
						CameraData newCamData = gson.fromJson(v.newPropertyValue, CameraData.class);
						PropChange<CameraData> pc = new PropChange<CameraData>(this.camData, newCamData);
						this.camData = newCamData;
						return pc;
                    }
				});
	}
	
	
	/////////////////////////////////////////////////
	// Getter for FI properties 
	/////////////////////////////////////////////////
	
	/**
	 * Get camera data
	 * @return
	 */
	public CameraData getCamData() {
		return camData;
	}
	
	
	///////////////////////////////////////////////////
	// Factory to create CameraWidget
	///////////////////////////////////////////////////
	public static class Factory {
		
		/**
		 * Get CameraWidget with specific UID
		 * 
		 * @param uid unique ID for the FI to be retrieved
		 * @param service FIM connector
		 * @return
		 */
		public static Observable<CameraWidget> create(String uid, FIMService service) {
			// Only the first response counts; an item that is null, has no classes or lacks
			// FILTER_CLASS yields an empty completion, not an error.
			return service.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(fiSet -> fiSet.item != null 
							&& fiSet.item.objectClasses.length > 0
							&& Arrays.asList(fiSet.item.objectClasses).contains(FILTER_CLASS))
					.map(fiSet -> new CameraWidget(service, fiSet.item));
		}
		
		/**
		 * Get all CameraWidget FIs
		 * 
		 * FIM call to fetch FI IDs, then another call to fetch all FIs should be done. 
		 * 
		 * @param service FIM connector
		 * @return
		 */
		public static Observable<List<CameraWidget>> all(FIMService service) {
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(uids -> list(uids, service));
		}
		
		/**
		 * Get list of CameraWidget FIs
		 * 
		 * @param uids 
		 * @param service FIM connector
		 * @return
		 */
		public static Observable<List<CameraWidget>> list(final String[] uids, final FIMService service) {
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
					.first()
					.map(fiSet -> {
						List<CameraWidget> widgets = new ArrayList<>(fiSet.items.length);
						for (FunctionalItemInfo item : fiSet.items) {
							// Items without FILTER_CLASS are skipped silently rather than failing
							// the batch.
							if (item.objectClasses.length > 0 && 
									java.util.Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
								widgets.add(new CameraWidget(service, item));
						}
						// An empty result is filtered out next, so no matches (or no uids)
						// completes without emitting.
						return widgets;
					})
					.filter(widgets -> widgets.size() > 0);
		}
		
	}
}
