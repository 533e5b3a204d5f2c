package de.cyrazo.mprm.core.fi.widget;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.Base;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Representation of the WidgetElement functional item in the MPRM.
 * <p>
 * The id of the referenced functional item is available in {@link #getItemId()}<br/>
 * The widget to which this element belongs is referenced in {@link #getWidgetUID()}.
 * </p>
 */
public class WidgetElement extends Base
{

	/**
	 * Object class of this functional item.
	 * The string is used as filter in {@link Factory#all(FIMService)} and {@link Factory#list(String[], FIMService)}.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.widget.WidgetElement";

	private int type;
	private String widgetUID;
	private String itemId;

	/**
	 * Creates a new instance of a {@link WidgetElement}.
	 * @param fiService {@link FIMService} to fetch data.
	 * @param info {@link FunctionalItemInfo} object which will be copied.
	 */
	public WidgetElement(final FIMService fiService, final FunctionalItemInfo info)
	{
		super(fiService, info);
		// Each field is read from its own property of info, converted with gson to the field's
		// type.
		this.type = gson.fromJson(info.properties.get("type"), int.class);
		this.widgetUID = gson.fromJson(info.properties.get("widgetUID"), String.class);
		this.itemId = gson.fromJson(info.properties.get("itemId"), String.class);
	}

	public int getType()
	{
		return type;
	}

	/**
	 * Returns the UID of the widget to which this element belongs.
	 * @return widget UID.
	 */
	public String getWidgetUID()
	{
		return widgetUID;
	}

	/**
	 * Returns the id of the functional item referenced by this element.
	 * @return reference to another functional item.
	 */
	public String getItemId()
	{
		return itemId;
	}

	/**
	 * Builds WidgetElement instances from data fetched through a FIMService.
	 */
	public static class Factory
	{

		/**
		 * Creates a WidgetElement by a given functional item id.
		 * @param uid id of a functional item.
		 * @param fiService {@link FIMService} to fetch data.
		 * @return Observer to receive a new WidgetElement instance asynchronously.
		 */
		public static Observable<WidgetElement> create(final String uid, final FIMService fiService)
		{
			// Only the first response is used. If the item is missing or is not a WidgetElement,
			// nothing is emitted and the stream completes without an error.
			return fiService.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(object -> object.item != null && object.item.objectClasses.length > 0 && Arrays.asList(object.item.objectClasses).contains(FILTER_CLASS))
					.map(object -> new WidgetElement(fiService, object.item));
		}

		/**
		 * Lists all widget elements and creates a {@link List} of WidgetElement out of it.
		 * @param fiService {@link FIMService} to fetch data.
		 * @return Observer to receive a list of new widget elements asynchronously.
		 */
		public static Observable<List<WidgetElement>> all(final FIMService fiService)
		{
			// Emits one list for each UID array the filter query delivers. UID arrays with no
			// matching elements produce no list.
			return fiService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(uids -> list(uids, fiService));
		}

		/**
		 * Creates a list of WidgetElements out of an array of functional item IDs.
		 * Empty lists are not emitted.
		 * @param uids array of functional item ids.
		 * @param fiService {@link FIMService} to fetch data.
		 * @return Observer to receive a list of new widget elements asynchronously.
		 */
		public static Observable<List<WidgetElement>> list(final String[] uids, final FIMService fiService)
		{
			// Only the first response is used. The element order follows the response order.
			return fiService.getFunctionalItems(new FunctionalItems(uids, 0))
					.first()
					.map(functionalItemSet -> {
						// The size of the response is an upper bound on the list size, since some
						// items may be skipped.
						List<WidgetElement> list = new ArrayList<>(functionalItemSet.items.length);
						for (FunctionalItemInfo item : functionalItemSet.items)
						{
							// Items of any other object class are skipped silently, so the list
							// can be shorter than uids.
							if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
							{
								list.add(new WidgetElement(fiService, item));
							}
						}
						return list;
					})
					.filter(list -> list.size() > 0);
		}
	}
}
