package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.common.DeviceStatisticsData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * A DeviceStatistics page is a {@link Page}.
 */
public class DeviceStatistics extends Page
{

	public static final String FILTER_CLASS = "com.cyrazo.fi.page.DeviceStatistics";

	public DeviceStatistics(FIMService service, FunctionalItemInfo info)
	{
		super(service, info);
	}

	/**
	 * Invokes the "retrieveDailyStatistics" operation for the given day.
	 *
	 * @param day the day, see {@link Day Day}
	 * @return a list of {@link DeviceStatisticsData}
	 */
	public Observable<DeviceStatisticsData[]> retrieveDailyStatistics(int day)
	{
		// day should be one of the Day constants. It is sent as the only operation argument, and
		// the reply is parsed as an array of entries.
		return invokeOperation("retrieveDailyStatistics", day)
				.map(result -> {
					return gson.fromJson(result, DeviceStatisticsData[].class);
				});
	}


	/**
	 * This factory is useful if you want to create a single {@link DeviceStatistics}
	 * of already known uid string.
	 */
	public static class Factory
	{
		/**
		 * @param uid the device statistics' uid
		 * @param as FIMService instance
		 * @return object that provides a new {@link DeviceStatistics} or will return nothing
		 */
		public static Observable<DeviceStatistics> create(String uid, FIMService as)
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
						return new DeviceStatistics(as, response.item);
					});
		}

		/**
		 * Queries for all available device statistics and returns a list of {@link DeviceStatistics}.
		 *
		 * @param service the FIMService instance
		 * @return observable object that provides a list of {@link DeviceStatistics}
		 */
		public static Observable<List<DeviceStatistics>> all(final FIMService service)
		{
			// If no uid matches, list() filters the empty list out, so this emits nothing.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(uids -> list(uids, service));
		}


		/**
		 * Creates a new list of {@link DeviceStatistics} from a predefined list of uids.
		 * @param uids the list of pre-defined uids
		 * @param service the FIMService instance
		 * @return observable object that provides a non-empty list of {@link DeviceStatistics}
		 */
		public static Observable<List<DeviceStatistics>> list(String[] uids, final FIMService service)
		{
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
				.first()
				.map(result ->
				{
					List<DeviceStatistics> stats = new ArrayList<DeviceStatistics>(result.items.length);
					for(FunctionalItemInfo item: result.items)
					{
						// Items lacking FILTER_CLASS are skipped. The kept items stay in the order
						// the service returned them.
						if(item.objectClasses.length > 0 &&
							Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
						{
							stats.add(new DeviceStatistics(service, item));
						}
					}
					return stats;
				})
				.filter(stats -> stats.size() > 0);
		}
	}

	/** Decides which day has to be requested in {@link DeviceStatistics#retrieveDailyStatistics(int) retrieveDailyStatistics(day)}*/
	public static class Day
	{
		/**
		 * Values count days back from the current day: 0 is today, 1 is yesterday, 2 is two days
		 * ago.
		 */
		public static final int TODAY = 0;
		public static final int YESTERDAY = 1;
		public static final int TWO_DAYS_AGO = 2;
	}

}
