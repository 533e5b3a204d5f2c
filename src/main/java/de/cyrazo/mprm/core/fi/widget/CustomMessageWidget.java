package de.cyrazo.mprm.core.fi.widget;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Unlike CameraWidget, this class observes no events; base is read once when the widget is built.
 */
public class CustomMessageWidget extends Widget {
	public static final String FILTER_CLASS = "com.cyrazo.fi.widget.CustomMessageWidget";
	
	private boolean base;
	public CustomMessageWidget(FIMService service, FunctionalItemInfo item) {
		super(service, item);
		// Requires the "base" property: a null parse result cannot unbox into boolean, so the
		// constructor throws.
		this.base = gson.fromJson(item.properties.get("base"), Boolean.TYPE);
	}
	
	/////////////////////////////////////////////////
	// getter
	/////////////////////////////////////////////////
	public boolean getBase() {
		return this.base;
	}
	
	///////////////////////////////////////////////////
	// Factory to create CustomMessageWidget
	///////////////////////////////////////////////////
	public static class Factory {
		
		/**
		 * Get CustomMessageWidget with specific UID
		 * 
		 * @param uid unique ID for the FI to be retrieved
		 * @param service FIM connector
		 * @return
		 */
		public static Observable<CustomMessageWidget> create(String uid, FIMService service) {
			// A missing item or one lacking FILTER_CLASS completes empty instead of emitting a
			// widget.
			return service.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(fiSet -> fiSet.item != null 
							&& fiSet.item.objectClasses.length > 0
							&& Arrays.asList(fiSet.item.objectClasses).contains(FILTER_CLASS))
					.map(fiSet -> new CustomMessageWidget(service, fiSet.item));
		}
		
		/**
		 * Get all CustomMessageWidget FIs
		 * 
		 * FIM call to fetch FI IDs, then another call to fetch all FIs should be done. 
		 * 
		 * @param service FIM connector
		 * @return
		 */
		public static Observable<List<CustomMessageWidget>> all(FIMService service) {
			// First fetches the uids that match the class filter, then loads those items in one
			// batch.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(uids -> list(uids, service));
		}
		
		/**
		 * Get list of CustomMessageWidget FIs
		 * 
		 * @param uids 
		 * @param service FIM connector
		 * @return
		 */
		public static Observable<List<CustomMessageWidget>> list(final String[] uids, final FIMService service) {
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
					.first()
					.map(fiSet -> {
						List<CustomMessageWidget> widgets = new ArrayList<>(fiSet.items.length);
						for (FunctionalItemInfo item : fiSet.items) {
							if (item.objectClasses.length > 0 && 
									java.util.Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
								widgets.add(new CustomMessageWidget(service, item));
						}
						// An empty list is dropped by the following filter, so subscribers see no
						// emission at all.
						return widgets;
					})
					.filter(widgets -> widgets.size() > 0);
		}
		
	}
}
