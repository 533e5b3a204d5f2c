/*
 * Presents a Schedule widget whose binary switch enables or disables the schedule. updateItem
 * finds the ScheduleFI element and mirrors its enabled flag into the switch and icon. It shows a
 * warning when the schedule contains a custom message element on a local connection, and builds
 * the location text from the start and end dates. The sensor text comes from the day bitmask. The
 * mask uses one bit per weekday, from Sunday 0x01 to Saturday 0x40. weekDays lists the week's bits
 * and names in calendar order, and selectedDays turns a mask into text with that list.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.content.res.Resources;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.common.ScheduleBean;
import de.cyrazo.mprm.core.fi.common.ScheduleData;
import de.cyrazo.mprm.core.fi.control.ScheduleFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleViewModel extends WidgetViewModel<Schedule>
{
	/**
	 * Holds the last ScheduleFI element found by updateItem, or null. toggleBinarySwitch does
	 * nothing while it is null.
	 */
	private ScheduleFI schedule;

	/**
	 * Holds two parallel arrays, where indices[i] is the mask bit for the weekday named names[i].
	 * weekDays fills both with seven entries in week order.
	 */
	public static class ScheduleDays
	{
		public final int[] indices;
		public final String[] names;

		ScheduleDays(int[] indices, String[] names)
		{
			this.indices = indices;
			this.names = names;
		}
	}

	private ScheduleViewModel(final Schedule schedule)
	{
		hasDetails.set(true);
		updateItem(schedule);
	}

	public static ScheduleViewModel create(final Schedule schedule)
	{
		return new ScheduleViewModel(schedule);
	}

	@Override
	public void updateItem(final Schedule schedule)
	{
		super.updateItem(schedule);
		final Resources resources = App.get().getResources();
		name.set(schedule.widget.getItemName());
		for(WidgetElement widgetElement : schedule.elements)
		{
			if(widgetElement instanceof ScheduleFI)
			{
				hasBinarySwitch.set(true);
				binarySwitchEnabled.set(true);
				this.schedule = (ScheduleFI) widgetElement;
				// The toggle is set before the icon line, because that line reads the toggle back.
				binarySwitchToggle.set(this.schedule.getEnabled());

				icon.set(binarySwitchToggle.get() ? R.drawable.devices_scheduling_on_white : R.drawable.devices_scheduling_off_white);

				final ScheduleBean bean = this.schedule.getSchedule();
				// schedule here is the Schedule parameter, which hides the ScheduleFI field. Its
				// isLocal flag decides whether the custom-message warning can apply.
				if(schedule.isLocal)
				{
					boolean customMessageInScene = false;
					for(ScheduleData scheduleData : bean.scheduleData)
					{
						if(scheduleData.widgetElementUID.toLowerCase().startsWith("cyrazo.custommessagefi"))
						{
							customMessageInScene = true;
							break;
						}
					}
					if(customMessageInScene)
					{
						hasStatusOverlayMessage.set(true);
						statusOverlayMessage.set(resources.getString(R.string.widget_warning_local_connection));
						statusOverlayIcon.set(R.drawable.icon_error_warning);
					}
					else
					{
						hasStatusOverlayMessage.set(false);
					}
				}
				else
				{
					hasStatusOverlayMessage.set(false);
				}

				final Locale userLocale = resources.getConfiguration().locale;
				// The dates are epoch milliseconds, and a value of 0 or less counts as unset. The
				// end date is only shown together with a start date, and without a start date the
				// location is left as it was.
				if(bean.startDate > 0)
				{
					final DateFormat formatter = DateFormat.getDateInstance(DateFormat.SHORT, userLocale);
					final String startString = formatter.format(new Date(bean.startDate));
					if(bean.endDate > 0)
					{
						final String endString = formatter.format(new Date(bean.endDate));
						location.set(resources.getString(R.string.schedule_start_end_dates, startString, endString));
					}
					else
					{
						location.set(resources.getString(R.string.schedule_start_date, startString));
					}
				}

				// Calendar.SHORT gives abbreviated weekday names, such as "Mon" in English.
				final ScheduleDays weekdays = weekDays(Calendar.SHORT);
				sensor.set(selectedDays(bean.daysMask, weekdays));
			}
		}
	}

	/**
	 * Uses the same drawables as updateItem, so the icon follows the enabled state wherever it is
	 * updated from.
	 */
	@Override
	protected void setIconForSceneState(boolean scheduleEnabled)
	{
		icon.set(scheduleEnabled ? R.drawable.devices_scheduling_on_white : R.drawable.devices_scheduling_off_white);
	}

	@Override
	public void toggleBinarySwitch()
	{
		if(!disconnected)
		{
			if(schedule != null)
			{
				// Sends the toggle's current value as the new enabled state, and shows a toast if
				// the request fails.
				schedule.setEnabled(binarySwitchToggle.get())
					.compose(composer())
					.subscribe(
						fi -> {},
						e -> setErrorToast(R.string.device_widget_error_switch_on, e)
					);
			}
		}
	}

	@Override
	public List<SceneData> generateSceneData()
	{
		if(item == null)
		{
			final List<SceneData> sceneDataList = new ArrayList<>();
			sceneDataList.add(new SceneData("", null, ""));
			return sceneDataList;
		}
		else
		{
			return Stream.of(item.elements)
				.filter(widgetElement -> widgetElement instanceof ScheduleFI)
				.map(widgetElement -> {
					List<SceneData> sceneDataList = new ArrayList<>();
					// The control data is the switch state as text, "true" or "false", paired with
					// the ScheduleFI uid.
					sceneDataList.add(new SceneData(Boolean.toString(binarySwitchToggle.get()), null, widgetElement.uid));
					return sceneDataList;
				})
				.findFirst()
				.orElse(new ArrayList<>());
		}
	}

	/**
	 * Walks seven days starting at the calendar's first day of the week and records each day's
	 * mask bit and display name. If the week starts on Monday, indices becomes 0x02, 0x04, 0x08,
	 * 0x10, 0x20, 0x40, 0x01, with Sunday last.
	 */
	public static ScheduleDays weekDays(int style)
	{
		final String[] names = new String[7];
		final int[] indices = new int[7];

		final Calendar calendar = Calendar.getInstance();
		final Locale userLocale = App.get().getResources().getConfiguration().locale;
		// Moves to the first day of the current week, so the loop covers one whole week from
		// there.
		calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
		for(int index = 0; index < 7; index++)
		{
			switch(calendar.get(Calendar.DAY_OF_WEEK))
			{
				case Calendar.SUNDAY:
					indices[index] = 0x01;
					break;
				case Calendar.MONDAY:
					indices[index] = 0x02;
					break;
				case Calendar.TUESDAY:
					indices[index] = 0x04;
					break;
				case Calendar.WEDNESDAY:
					indices[index] = 0x08;
					break;
				case Calendar.THURSDAY:
					indices[index] = 0x10;
					break;
				case Calendar.FRIDAY:
					indices[index] = 0x20;
					break;
				case Calendar.SATURDAY:
					indices[index] = 0x40;
					break;
			}
			// Names are formatted in the locale of the app's resources, while the first day of the
			// week comes from Calendar.getInstance().
			names[index] = calendar.getDisplayName(Calendar.DAY_OF_WEEK, style, userLocale);
			// Adding to DAY_OF_YEAR rolls over correctly at a year boundary.
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}

		return new ScheduleDays(indices, names);
	}

	/**
	 * Text representation of days in {@code daysCode}
	 *
	 * @see ScheduleBean#daysMask
	 */
	public static String selectedDays(final int daysCode, final ScheduleDays days)
	{
		final Resources resources = App.get().getResources();
		// 0x7f has all seven day bits set.
		if(daysCode == 0x7f)
		{
			return resources.getString(R.string.schedule_every_day);
		}
		else if(daysCode == 0x00)
		{
			return resources.getString(R.string.schedule_no_day);
		}
		else if(daysCode == 0x3e)
		{
			// Monday (0x02) through Friday (0x20)
			return resources.getString(R.string.schedule_weekdays);
		}
		else if(daysCode == 0x41)
		{
			// 0x41 is Sunday (0x01) plus Saturday (0x40).
			return resources.getString(R.string.schedule_weekends);
		}
		else
		{
			// Other masks list each set day in week order. For example, 0x0a (Monday 0x02 plus
			// Wednesday 0x08) gives "Mon, Wed" with English short names.
			final List<String> displayList = new ArrayList<>();
			for(int index = 0; index < days.indices.length; index++)
			{
				// The test is true when the day's single bit is set in the mask.
				if((days.indices[index] & daysCode) == days.indices[index])
				{
					final String displayName = days.names[index];
					displayList.add(displayName);
				}
			}

			return TextUtils.join(", ", displayList);
		}
	}
}
