/*
 * Presents widgets without a dedicated view model. A WeatherWidget gets the current temperature
 * with the home's city, the precipitation chance, a weather icon, the last-update time and up to
 * three forecast tiles. Any other widget shows only its name and description. The city comes from
 * addressObservable, which gets the home control service from preferences and requests the address
 * for the stored user id and home control id. hasDetails is cleared when there is no forecast or
 * the address call returns 404, and that disables the header click handlers.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.mprm.core.fi.common.ForecastWeatherData;
import de.cyrazo.mprm.core.fi.widget.WeatherWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.Calendar;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SpecialViewModel extends WidgetViewModel<CommonWidget<? extends Widget>>
{
	/**
	 * Holds the bindable fields for one forecast tile. The icon value 0 stands for no icon set.
	 */
	public static class WeatherForecast
	{
		public final ObservableField<String> day = new ObservableField<>("");
		public final ObservableInt icon = new ObservableInt(0);
		public final ObservableField<String> max = new ObservableField<>("");
		public final ObservableField<String> min = new ObservableField<>("");
	}

	public final WeatherForecast forecast1 = new WeatherForecast();
	public final WeatherForecast forecast2 = new WeatherForecast();
	public final WeatherForecast forecast3 = new WeatherForecast();

	private final RxSharedPreferences prefs = RxSharedPreferences.create(App.defaultPreferences());

	/**
	 * The ids are read from preferences when the service emits, not when this field is built.
	 * replay(1).refCount() lets concurrent subscribers share one request and receive its latest
	 * result on the main thread.
	 */
	private final Observable<Address.Data> addressObservable =
		Services.homeControlServiceObservable(prefs)
			.flatMap(service -> service.getAddress(
				prefs.getString("user_id").get(),
				prefs.getString("home_control_id").get()
			))
			.replay(1)
			.refCount()
			.observeOn(AndroidSchedulers.mainThread());

	private SpecialViewModel(final CommonWidget widget)
	{
		updateItem(widget);
	}

	public static SpecialViewModel create(final CommonWidget widget)
	{
		return new SpecialViewModel(widget);
	}

	@Override
	public void updateItem(final CommonWidget widget)
	{
		super.updateItem(widget);

		final Resources resources = App.get().getResources();
		final String packageName = App.get().getPackageName();
		if(widget.widget instanceof WeatherWidget)
		{
			final WeatherWidget weatherWidget = (WeatherWidget) widget.widget;
			final ForecastWeatherData[] fcList = weatherWidget.getForecastData();
			if(fcList.length > 0)
			{
				hasDetails.set(true);
				// The temperature is rounded to a whole number, so 21.6 shows as 22.
				final float temp = Math.round(weatherWidget.getCurrentTemp().doubleValue() + 0.0);
				// The name is shown without a city at once, and replaced when the address arrives.
				name.set(resources.getString(R.string.weather_current_condition_no_city, temp));
				addressObservable.subscribe(
					address -> {
						hasDetails.set(true);
						if(TextUtils.isEmpty(address.city))
						{
							name.set(resources.getString(R.string.weather_current_condition_no_city, temp));
						}
						else
						{
							name.set(resources.getString(R.string.weather_current_condition, temp, address.city));
						}
					},
					throwable -> {
						// A 404 from the address call marks the weather as unavailable and clears
						// the detail texts. Any other error is only logged.
						if(throwable instanceof HttpException && ((HttpException) throwable).code() == 404)
						{
							hasDetails.set(false);
							name.set(resources.getString(R.string.weather_not_available));
							icon.set(R.drawable.icon_error_warning);
							location.set("");
							sensor.set("");
						}
						else
						{
							new ErrorLogger("weather widget address").call(throwable);
						}
					}
				);
				// The first forecast entry supplies today's precipitation probability.
				location.set(resources.getString(R.string.weather_current_precipitation, fcList[0].precipProb));
				int id;
				id = resources.getIdentifier("weather_icon_" + fcList[0].weatherCode,
					"drawable", packageName);
				// getIdentifier returns 0 when no drawable matches the weather code, and in that
				// case the previous icon is kept.
				if(id > 0)
				{
					icon.set(id);
				}
				final Calendar now = Calendar.getInstance();
				final Calendar then = Calendar.getInstance();
				// The last-update timestamp is read as epoch milliseconds.
				then.setTimeInMillis(weatherWidget.getLastUpdateTimestamp());
				try
				{
					// Year and day of year are compared, so an update from an earlier month or
					// year shows the full date.
					final Calendar yesterday = Calendar.getInstance();
					// Calendar.add handles month and year boundaries, so on January 1 this gives
					// December 31 of the previous year.
					yesterday.add(Calendar.DAY_OF_YEAR, -1);
					if(isSameDay(now, then))
					{
						sensor.set(resources.getString(R.string.weather_last_update,
							resources.getString(R.string.weather_date_today),
							DateFormat.format("HH:mm", then)));
					}
					else if(isSameDay(yesterday, then))
					{
						sensor.set(resources.getString(R.string.weather_last_update,
							resources.getString(R.string.device_event_yesterday),
							DateFormat.format("HH:mm", then)));
					}
					else
					{
						// Updates older than yesterday show only the date, in the user's date
						// format, without a time.
						sensor.set(DateFormat.getDateFormat(App.get()).format(then.getTime()));
					}
				}
				catch(IllegalArgumentException e)
				{
					// If date handling throws IllegalArgumentException, the text falls back to
					// "unknown".
					sensor.set(resources.getString(R.string.weather_date_unknown));
				}
				// Only the first three entries are shown.
				for(int i = 0; i < fcList.length && i < 3; i++)
				{
					WeatherForecast tag;
					if(i == 0)
					{
						tag = forecast1;
					}
					else if(i == 1)
					{
						tag = forecast2;
					}
					else
					{
						tag = forecast3;
					}
					// Tile 0 is labelled today, tile 1 tomorrow and tile 2 with a weekday name.
					tag.day.set(relativeDay(i));
					// Forecast temperatures are rounded to whole degrees, the same way as the
					// current temperature.
					tag.max.set(resources.getString(R.string.weather_forecast_temp,
						(float) (Math.round(fcList[i].maxTemp + 0.0))));
					tag.min.set(resources.getString(R.string.weather_forecast_temp,
						(float) (Math.round(fcList[i].minTemp + 0.0))));
					final int forecastId = resources
						.getIdentifier("weather_icon_" + fcList[i].weatherCode,
							"drawable", packageName);
					if(forecastId > 0)
					{
						tag.icon.set(forecastId);
					}
				}

			}
			else // no forecast data
			{
				// Clearing hasDetails also turns off both header click handlers below.
				hasDetails.set(false);
				name.set(resources.getString(R.string.weather_not_available));
				icon.set(R.drawable.icon_error_warning);
			}
		}
		else // not a weather widget.
		{
			// Non-weather widgets only get their name and description, and the icon is left
			// untouched.
			name.set(widget.widget.getItemName());
			location.set(widget.widget.getDescription());
		}
	}

	@Override
	public void onHeaderIconClick(ImageView imageView)
	{
		if(hasDetails.get()) // Disable click action if no forecast data is present!
		{
			super.onHeaderIconClick(imageView);
		}
	}

	@Override
	public void onHeaderClick()
	{
		if(hasDetails.get()) // Disable click action if no forecast data is present!
		{
			super.onHeaderClick();
		}
	}

	/**
	 * Compares calendar dates and ignores the time. For example, 23:59 and 00:01 on the next day
	 * are different days.
	 */
	private static boolean isSameDay(final Calendar a, final Calendar b)
	{
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
			&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Offsets 0 and 1 give "today" and "tomorrow". Every other offset gives the long weekday name
	 * of the day two days from now, which matches the only other offset updateItem passes, 2.
	 */
	private static String relativeDay(int offset)
	{
		final Resources resources = App.get().getResources();

		switch(offset)
		{
			case 0:
				return resources.getString(R.string.weather_date_today);
			case 1:
				return resources.getString(R.string.weather_date_tomorrow);
			default:
			{
				final Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DAY_OF_YEAR, 2);
				return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG,
					resources.getConfiguration().locale);
			}
		}
	}
}
