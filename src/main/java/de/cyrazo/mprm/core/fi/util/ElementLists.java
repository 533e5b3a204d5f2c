package de.cyrazo.mprm.core.fi.util;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Scheduler;

/**
 * Factory for lists of {@link WidgetElement}
 */
public class ElementLists {

	/**
	 * Create an asynchronous list of widget elements.
	 */
	public static Observable<List<WidgetElement>> listWidgetElements(FIMService fimService, Scheduler scheduler, String...uids) {
		return list(uids, fimService, scheduler, WidgetElement.class);
	}


	/**
	 * Create an asynchronous list of widgets from an UID array.
	 */
	public static Observable<List<Widget>> listWidgets(FIMService fimService, Scheduler scheduler, String... uids) {
		return list(uids, fimService, scheduler, Widget.class);
	}


	/**
	 * Create an asynchronous list of device settings.
	 */
	public static Observable<List<DeviceSetting>> listDeviceSettings(FIMService fimService, Scheduler scheduler, String... uids) {
		return list(uids, fimService, scheduler, DeviceSetting.class);
	}

	/**
	 * Create an asynchronous list of elements.
	 */
	private static <T> Observable<List<T>> list(String[] uids, FIMService fimService, Scheduler scheduler, Class<T> clazz) {
		// All UIDs are fetched in one request, and the mapping runs on the given scheduler.
		return fimService.getFunctionalItems(new FunctionalItems(uids, 0))
				.observeOn(scheduler)
				.map(functionalItemSet -> {
					// Items that cannot be instantiated or have the wrong type are dropped. The
					// list can therefore be shorter than uids, and it follows the order of the
					// response.
					List<T> items = new ArrayList<>(functionalItemSet.items.length);

					for (FunctionalItemInfo item : functionalItemSet.items) {
						for (String objectClass : item.objectClasses) {
							// Server class names are mapped to local ones, e.g.
							// "com.cyrazo.fi.widget.AllCustomMessagesWidget" becomes
							// "de.cyrazo.mprm.core.fi.widget.AllCustomMessagesWidget".
							objectClass = objectClass.replace("com.cyrazo.fi.", "de.cyrazo.mprm.core.fi.");
							try {
								// A local class needs a public (FIMService, FunctionalItemInfo)
								// constructor to be used.
								Constructor<?> ctor = Class.forName(objectClass).getConstructor(FIMService.class, FunctionalItemInfo.class);
								Object object = ctor.newInstance(fimService, item);

								// The first class that can be instantiated determines the Java class of the item;
								// it is only added if it matches the requested type.
								if (clazz.isAssignableFrom(object.getClass())) {
									//noinspection unchecked
									items.add((T)object);
								}
								break;
							}
							catch (Exception e) {
								// A missing class, a missing constructor or a failing constructor
								// only moves on to the next object class.
								e.printStackTrace();
							}
						}
					}

					return items;
				});
	}


	/**
	 * Wraps an unexpected exception of the API.
	 */
	public static class APIException extends RuntimeException {
		public APIException(Throwable t) {
			super("Unexpected API exception", t);
		}
	}
}
