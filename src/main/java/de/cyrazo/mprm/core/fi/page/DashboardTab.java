package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * The DashboardTab page is a {@link Page}.
 */
public class DashboardTab extends Page implements EventableFI
{

	public static final String FILTER_CLASS = "com.cyrazo.fi.page.DashboardTab";

	private Object itemNameLock = new Object();
	private Object widgetsLock = new Object();

	private String itemName;
	private DashboardWidgetData[] widgets;


	public DashboardTab(FIMService service, FunctionalItemInfo info)
	{
		super(service, info);
		itemName = gson.fromJson(info.properties.get("itemName"), String.class);
		widgets = gson.fromJson(info.properties.get("widgets"), DashboardWidgetData[].class);
	}

	@Override
	public Observable<String> observe(Observable<EventData> events)
	{
		// Merges the base page's stream with the itemName and widgets streams, so one subscription
		// keeps both cached fields current. Each stream emits the name of the property that
		// changed.
		List<Observable<String>> eventableFiList = new ArrayList<Observable<String>>(5);
		eventableFiList.add(super.observe(events));

		eventableFiList.add(
			observeProperty(events, "itemName").map(done ->
			{
				// Each field has its own lock, so name updates never wait on widget updates.
				// observeItemName and setItemName take this same lock.
				synchronized (itemNameLock)
				{
					itemName = gson.fromJson(done.newPropertyValue, String.class);
					return done.propertyName;
				}
			}));

		eventableFiList.add(
			observeProperty(events, "widgets").map(done ->
			{
				synchronized (widgetsLock)
				{
					widgets = gson.fromJson(done.newPropertyValue, DashboardWidgetData[].class);
					return done.propertyName;
				}
			}));

		return Observable.merge(eventableFiList);
	}

	/**
	 * Observes the dashboard's name.
	 * <br>
	 * It is emitted when the name has changed.
	 *
	 * @param events the events observable
	 * @return the stream of PropChange Strings
	 */
	public Observable<PropChange<String>> observeItemName(Observable<EventData> events)
	{
		return observeProperty(events, "itemName").map(done ->
		{
			synchronized (itemNameLock)
			{
				String newVal = gson.fromJson(done.newPropertyValue, String.class);
				// The old value is read and replaced inside one lock, so no other update can land
				// between building the PropChange and storing the new value.
				PropChange<String> event = new PropChange<String>(itemName, newVal);
				itemName = newVal;
				return event;
			}
		});
	}

	/**
	 * Returns the locally cached name of the dashboard.
	 *
	 * @return the name of the dashboard
	 */
	public String getItemName()
	{
		return itemName;
	}

	/**
	 * Sets the name of the dashboard to a new value.
	 *
	 * @param name the new dashboard name
	 * @return observable emitting this dashboard tab once the name has been set
	 */
	public Observable<DashboardTab> setItemName(final String name)
	{
		return setProperty("itemName", name).map(done ->
		{
			synchronized (itemNameLock)
			{
				// The cache changes only after setProperty emits. If that call fails, the field
				// keeps its previous name.
				itemName = name;
				return this;
			}
		});
	}

	/**
	 * Observes widgets.
	 * <br>
	 * It is emitted when the widgets have changed.
	 *
	 * @param events the events observable
	 * @return the stream of PropChange DashboardWidgetData arrays
	 */
	public Observable<PropChange<DashboardWidgetData[]>> observeWidgets(Observable<EventData> events)
	{
		return observeProperty(events, "widgets").map(done ->
		{
			synchronized (widgetsLock)
			{
				DashboardWidgetData[] newVal = gson.fromJson(done.newPropertyValue, DashboardWidgetData[].class);
				// The PropChange holds the cached array from before this event and the newly
				// parsed one.
				PropChange<DashboardWidgetData[]> event = new PropChange<DashboardWidgetData[]>(widgets, newVal);
				widgets = newVal;
				return event;
			}
		});
	}

	/**
	 * Gets all DashboardWidgetData.
	 *
	 * @return an array of DashboardWidgetData
	 */
	public DashboardWidgetData[] getWidgets()
	{
		return widgets;
	}

	/**
	 * Invokes the "saveConfiguration" operation with the given widgets.
	 *
	 * @param widgets a list of configured widgets which are to be added to the dashboard
	 * @return observable of the operation's result
	 */
	public Observable<Void> saveConfiguration(DashboardWidgetData[] widgets)
	{
		// The array is wrapped so it travels as one operation argument, not one argument per
		// widget.
		return invokeOperation("saveConfiguration", new Object[]{widgets})
				.map(result ->
				{
					return gson.fromJson(result, Void.class);
				});
	}

	/**
	 * This factory is useful if you want to create a single {@link DashboardTab}
	 * of already known uid string.
	 */
	public static class Factory
	{
		/**
		 * @param uid the dashboard's uid
		 * @param as FIMService instance
		 * @return object that provides a new {@link DashboardTab} or will return nothing
		 */
		public static Observable<DashboardTab> create(String uid, FIMService as)
		{
			// Only the first response is used. A missing item, or one without FILTER_CLASS, makes
			// this complete without emitting.
			return as.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(response ->
					{
						return response.item != null
								&& response.item.objectClasses.length > 0
								&& Arrays.asList(response.item.objectClasses).contains(FILTER_CLASS);
					})
					.map(response ->
					{
						return new DashboardTab(as, response.item);
					});
		}

		/**
		 * Queries for all available dashboards and returns a list of {@link DashboardTab}.
		 *
		 * @param service the FIMService instance
		 * @return observable object that provides a list of {@link DashboardTab}
		 */
		public static Observable<List<DashboardTab>> all(final FIMService service)
		{
			// If no uid matches, list() drops the empty result, so this emits nothing rather than
			// an empty list.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(uids -> list(uids, service));
		}


		/**
		 * Creates a new list of {@link DashboardTab} from a predefined list of uids.
		 * @param uids the list of pre-defined uids
		 * @param service the FIMService instance
		 * @return observable object that provides a non-empty list of {@link DashboardTab}
		 */
		public static Observable<List<DashboardTab>> list(String[] uids, final FIMService service)
		{
			// Uids whose items lack FILTER_CLASS are skipped. An all-skipped result is filtered
			// out, so there is never an empty emission.
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
				.first()
				.map(result ->
				{
					List<DashboardTab> dashboards = new ArrayList<DashboardTab>(result.items.length);
					for(FunctionalItemInfo item: result.items)
					{
						if(item.objectClasses.length > 0 &&
							Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
						{
							dashboards.add(new DashboardTab(service, item));
						}
					}
					return dashboards;
				})
				.filter(dashboards -> dashboards.size() > 0);
		}
	}

}
