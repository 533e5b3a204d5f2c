/*
 * Turns a device's recorded statistics into chart series and supplies the formatters that label
 * them. The view model builds one cached observable. For each FIMService it fetches either today's
 * data or the last three days and splices each element's day arrays into one array split by
 * negative day markers. It then turns each element's samples into PointValue lists with a Y range,
 * a unit and an optional axis formatter. Chart X values are hours, with today at 0 to 24 and
 * earlier days at negative offsets of 24, which the nested formatters turn back into weekday and
 * clock text. ValueType sorts elements into kinds and picks their labels and value formatters.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import com.fernandocejas.frodo.annotation.RxLogObservable;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementLabel;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.fi.common.DeviceStatisticsData;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.DimmerFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.label.MeterFI;
import de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI;
import de.cyrazo.mprm.core.fi.label.NotificationSensorFI;
import de.cyrazo.mprm.core.fi.page.DeviceStatistics;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.formatter.AxisValueFormatter;
import lecho.lib.hellocharts.formatter.LineChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Also handles the toolbar refresh item: a click pushes into refresher, and the item's action view
 * switches between a progress layout and none as loads start and finish.
 */
public class DeviceStatisticsViewModel extends PreferenceViewModel<DeviceStatisticsViewModel.Consumer> implements ToolbarMenuHandler {

	public interface Consumer {}

	/**
	 * Emits a signal each time the user asks for a reload; the FIMService stream in the
	 * constructor is composed with it through T.refresh.
	 */
	private final PublishSubject<Void> refresher = PublishSubject.create();
	private final CookiePersistor persistor;
	/**
	 * The device whose widget supplies the statistics UID and the model UID, and whose elements
	 * decide which series are built and in what order.
	 */
	private final Device device;
	/**
	 * Set by setMenu and dereferenced by the refresh callbacks, so it must be set before the first
	 * list arrives and before the startup timer fires.
	 */
	private Menu menu;

	/**
	 * Replays the last built list to late subscribers; it completes empty when the widget has no
	 * statistics UID.
	 */
	public final Observable<List<StatisticValues>> statisticsObservable;

	/**
	 * Builds the statistics pipeline at once, so the prefs and device must be ready when the view
	 * model is created.
	 */
	public DeviceStatisticsViewModel(String sectionInstancePath, SharedPreferences prefs, Device device) {
		super(sectionInstancePath, prefs);
		this.device = device;
		persistor = new SharedPrefsCookiePersistor(App.get());

		Observable<FIMService> service = Observables.fimService(this.prefs, new SharedPrefsCookiePersistor(App.get()))
		    .compose(T.refresh(refresher));

		String statisticsUID = device.widget.getStatisticsUID();
		// The model UID exists only on DeviceWidget widgets; it is passed on solely for the
		// per-model alarm override in statisticsObservable.
		String deviceModelUID = (device.widget instanceof DeviceWidget) ? ((DeviceWidget) device.widget).getDeviceModelUID() : null;

		if (statisticsUID != null) {
			// Multi-day, absolute scaling and no limit on the number of series (statCount 0). Each
			// emitted list clears the progress view; replay(1).autoConnect starts the fetch on the
			// first subscriber and shares the result with later ones.
			statisticsObservable = statisticsObservable(service, statisticsUID, device.elements, false, false, 0, deviceModelUID)
			    .compose(T.commonOperators(takeUntilDestroy()))
			    .doOnNext($ -> menu.findItem(R.id.action_refresh).setActionView(null))
			    .replay(1)
			    .autoConnect();

			// Posts the progress view onto the main thread a millisecond later rather than setting
			// it here, so setMenu has a chance to run first.
			Observable.timer(1, TimeUnit.MILLISECONDS)
			    .observeOn(AndroidSchedulers.mainThread())
			    .subscribe($ -> menu.findItem(R.id.action_refresh).setActionView(R.layout.menu_item_progress), new ErrorLogger());

		} else {
			// With no statistics UID there is nothing to fetch, and subscribers get completion
			// without any list.
			statisticsObservable = Observable.empty();
		}
	}

	@Override
	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	/**
	 * Only the refresh item is handled, and only while a consumer is attached; any other case
	 * returns false so the caller can handle it.
	 */
	@Override
	public boolean onToolbarMenuItemClickListener(MenuItem item) {
		if (consumer != null && item.getItemId() == R.id.action_refresh) {
			C.logD("Refreshing the device log list");
			// The null payload is just a trigger. The progress view set next is cleared again by
			// the doOnNext in the constructor once the new list arrives.
			refresher.onNext(null);
			menu.findItem(R.id.action_refresh).setActionView(R.layout.menu_item_progress);
			return true;
		}
		return false;
	}

	/**
	 * Exposes the refresh trigger so other code can react to, or subscribe alongside, the user's
	 * reload requests.
	 */
	public Observable<Void> refresher() {
		return refresher;
	}

	/**
	 * Same as the seven-argument form with no model UID, so the access-control-to-home-security
	 * override never applies.
	 */
	@RxLogObservable
	static Observable<List<StatisticValues>> statisticsObservable(Observable<FIMService> service, String statisticsUID,
	                                                              List<WidgetElement> elements, boolean singleDay,
	                                                              boolean relativeScaling, int statCount) {
		return statisticsObservable(service, statisticsUID, elements, singleDay, relativeScaling, statCount, null);
	}

	/**
	 * Fetches the raw data, merges the days and builds one StatisticValues per element in elements
	 * order. singleDay uses only today. relativeScaling maps every series after the first onto the
	 * first one's Y range. A statCount above 0 caps the number of series.
	 */
	@RxLogObservable
	static Observable<List<StatisticValues>> statisticsObservable(Observable<FIMService> service, String statisticsUID,
	                                                              List<WidgetElement> elements, boolean singleDay,
	                                                              boolean relativeScaling, int statCount, String deviceModelUID) {
		// For each FIMService the stream yields, a DeviceStatistics page is created from the
		// statistics UID and its daily data is requested.
		return service.compose(T.latest(fimService -> DeviceStatistics.Factory.create(statisticsUID, fimService)
			.flatMap(deviceStatistics -> {
				if (singleDay) {
					// Single day: each element's arrays get a null value and a -1 time marker in
					// front, so the later decoding sees today from index 1.
					return deviceStatistics.retrieveDailyStatistics(0).map(dayStats -> {
						for (DeviceStatisticsData deviceStatisticsData : dayStats) {
							mergeValues(deviceStatisticsData, null);
							mergeTime(deviceStatisticsData, null, -1);
						}
						return dayStats;
					});
				} else {
					// The three requests use 2, 1 and 0, and their days are tagged below with
					// markers -3, -2 and -1. The oldest day's array is the one everything is
					// merged into and returned.
					return Observable.zip(deviceStatistics.retrieveDailyStatistics(2),
					                      deviceStatistics.retrieveDailyStatistics(1),
					                      deviceStatistics.retrieveDailyStatistics(0),
					                      (todayDayBeforeYesterday, yesterday, today) -> {
						// Only non-empty entries get their -3 prefix. An empty one stays bare, and
						// its first marker then comes from yesterday's or today's merge.
						for (DeviceStatisticsData deviceStatisticsData1 : todayDayBeforeYesterday) {
							if (deviceStatisticsData1.timeOfDay != null && deviceStatisticsData1.value.length != 0) {
								mergeValues(deviceStatisticsData1, null);
								mergeTime(deviceStatisticsData1, null, -3);
							}
						}

						// Yesterday's entry is appended to the oldest day's entry with the same
						// element UID. An element missing from the oldest day's array is not
						// carried into the result.
						for (DeviceStatisticsData deviceStatisticsData1 : yesterday) {
							for (DeviceStatisticsData deviceStatisticsData2 : todayDayBeforeYesterday) {
								if (deviceStatisticsData2.widgetElementUID.equals(deviceStatisticsData1.widgetElementUID)) {
									if (deviceStatisticsData1.timeOfDay != null && deviceStatisticsData1.value.length != 0) {
										mergeValues(deviceStatisticsData2, deviceStatisticsData1);
										mergeTime(deviceStatisticsData2, deviceStatisticsData1, -2);
									}
									// Stops at the first UID match, so each day contributes at
									// most one entry per element.
									break;
								}
							}
						}

						// Today's data is appended last with marker -1. Example: times
						// [-3,t1,-2,t2] then become [-3,t1,-2,t2,-1,t3].
						for (DeviceStatisticsData deviceStatisticsData1 : today) {
							for (DeviceStatisticsData deviceStatisticsData2 : todayDayBeforeYesterday) {
								if (deviceStatisticsData2.widgetElementUID.equals(deviceStatisticsData1.widgetElementUID)) {
									if (deviceStatisticsData1.timeOfDay != null && deviceStatisticsData1.value.length != 0) {
										mergeValues(deviceStatisticsData2, deviceStatisticsData1);
										mergeTime(deviceStatisticsData2, deviceStatisticsData1, -1);
									}
									break;
								}
							}
						}
						return todayDayBeforeYesterday;
					});
				}
			})))
		    .filter(stats -> stats.length > 0)
		    .map(stats -> {
			    // Nothing is emitted when the merged array is empty, because of the filter above.
			    // Otherwise the list has at most one series per element.
			    Resources res = App.get().getResources();
			    ArrayList<StatisticValues> values = new ArrayList<>();

			    // Counts the series built so far; it decides both relative scaling (index 0 is the
			    // reference) and the statCount cut-off.
			    int idx = 0;
			    for (WidgetElement element : elements) {
				    for (DeviceStatisticsData deviceStatistics : stats) {
					    // Only the first stats entry matching this element is used, because of the
					    // break at the end of this block.
					    if (element.uid.equals(deviceStatistics.widgetElementUID)) {
						    ValueType valueType = ValueType.from(element);
						    String unit = WidgetElementLabel.unitForElement(element);

						    // For the three listed model UIDs, a notification sensor whose sensor
						    // type and subtype match case-insensitively is shown as HOME_SECURITY
						    // rather than the ACCESS_CONTROL that ValueType.from would give.
						    if (deviceModelUID != null && (deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Door:Window")
							    || deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Motion")
							    || deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Smoke"))
							    && element instanceof NotificationSensorFI) {

							    BinarySensorFI binarySensorFI = (BinarySensorFI) element;
							    String sensorType = binarySensorFI.getSensorType();
							    if (sensorType != null && sensorType.equalsIgnoreCase("alarm")) {
								    String subType = binarySensorFI.getSubType();
								    if (subType != null && subType.equalsIgnoreCase("Access Control Alarm")) {
									    valueType = ValueType.HOME_SECURITY;
								    }
							    }
						    }

						    // isBinary records whether any sample parsed as a boolean; binaryState
						    // is the last boolean seen, starting false.
						    boolean isBinary = false;
						    boolean binaryState = false;
						    // Previous numeric value, starting at 0. It drives step points for
						    // actuators and 0/1 unknown series.
						    float prevValue = 0;

						    ArrayList<PointValue> pointValues = new ArrayList<>();
						    // Which day the current samples belong to: 0 today, 1 yesterday, 2 the
						    // day before. It is switched by the negative markers.
						    int day = 0;
						    // -1 until the first value is seen.
						    float minY = -1;
						    // hasValue, not the -1 start values, decides when the first sample
						    // seeds the range, so real values of -1 are handled the same as any
						    // other.
						    float maxY = -1;
						    boolean hasValue = false;
						    for (int i = 0; i < deviceStatistics.value.length; i++) {
							    // Marker slots carry null values and are never parsed; they only
							    // change day.
							    if (deviceStatistics.timeOfDay[i] < 0) {
								    switch (deviceStatistics.timeOfDay[i]) {
									    case -1:
										    day = 0;
										    break;
									    case -2:
										    day = 1;
										    break;
									    case -3:
										    day = 2;
										    break;
								    }
							    } else {
								    // Seconds of the day become hours and are then moved back one
								    // or two days. Example: 7200 s yesterday gives 2 - 24 = -22.
								    float timeOfDay = deviceStatistics.timeOfDay[i] / 3600f;
								    switch (day) {
									    case 1:
										    timeOfDay -= TimeFormatter.DAY_OFFSET;
										    break;
									    case 2:
										    timeOfDay -= 2 * TimeFormatter.DAY_OFFSET;
										    break;
								    }

								    float value;
								    try {
									    // Numeric parsing comes first; text such as true or false
									    // throws NumberFormatException and falls to the boolean
									    // branch.
									    value = Float.parseFloat(deviceStatistics.value[i]);
									    // For energy meters, values above 10000 are charted as
									    // 0.001.
									    if (valueType == ValueType.ENERGY) {
										    if (value > 10000) {
											    value = 0.001f;
										    }
									    } else if (valueType == ValueType.TEMPERATURE_ACTUATOR) {
										    // When an actuator's value changes, a point at the new
										    // time with the old value is added first, so the line
										    // draws as steps rather than slopes.
										    if (value != prevValue && pointValues.size() > 0) {
											    pointValues.add(new PointValue(timeOfDay, prevValue));
										    }
									    } else if (valueType == ValueType.UNKNOWN && (value == 1 && prevValue == 0 || value == 0 && prevValue == 1)) {
										    // An unknown series flipping between 0 and 1 also gets
										    // a step point. Since prevValue starts at 0, a first
										    // value of 1 is preceded by a point at 0.
										    pointValues.add(new PointValue(timeOfDay, prevValue));
									    }
									    pointValues.add(new PointValue(timeOfDay, value));
									    prevValue = value;
								    } catch (NumberFormatException nfe) {
									    // Boolean.parseBoolean gives true only for true, ignoring
									    // case; any other text counts as 0.
									    boolean fval = Boolean.parseBoolean(deviceStatistics.value[i]);
									    value = fval ? 1 : 0;

									    // Index 0 is the null marker slot, so this fires only for
									    // the first real sample when it lies after midnight of
									    // today. The line then starts at X 0 in the opposite
									    // state.
									    if (i == 1 && timeOfDay > 0 && deviceStatistics.value[i - 1] == null) {
										    pointValues.add(new PointValue(0, fval ? 0 : 1));
									    }

									    // A state change adds a point at the same X with the old
									    // level, giving a vertical edge. Because binaryState
									    // starts false, a first true sample is preceded by a 0
									    // point.
									    if (fval && !binaryState) {
										    pointValues.add(new PointValue(timeOfDay, 0));
									    } else if (!fval && binaryState) {
										    pointValues.add(new PointValue(timeOfDay, 1));
									    }

									    pointValues.add(new PointValue(timeOfDay, value));
									    isBinary = true;
									    binaryState = fval;
								    }
								    // The range covers every parsed sample, binary ones as 0 or 1,
								    // but not the extra step points.
								    if (!hasValue || value < minY) {
									    minY = value;
								    }
								    if (!hasValue || value > maxY) {
									    maxY = value;
								    }
								    hasValue = true;
								    // When the last three points share a Y, the middle one is
								    // dropped, so a flat run keeps only its ends. Example:
								    // (1,5),(2,5),(3,5) becomes (1,5),(3,5).
								    if (pointValues.size() > 2) {
									    if (value == pointValues.get(pointValues.size() - 2).getY()
										    && value == pointValues.get(pointValues.size() - 3).getY()) {
										    pointValues.remove(pointValues.size() - 2);
									    }
								    }
							    }
						    }

						    // Widens a flat or empty range so the scaling below never divides by
						    // zero. With no samples, -1..-1 becomes -1..0.
						    if (minY == maxY) {
							    maxY++;
						    }

						    AxisValueFormatter formatter = null;
						    // Each later series is mapped linearly onto the first series' range.
						    // Example: first 0..10, this one 20..30, value 25 gives
						    // (25-20)*10/10+0 = 5.
						    if (relativeScaling && idx > 0) {
							    float destMinY = values.get(0).minY;
							    float destMaxY = values.get(0).maxY;
							    // Scale point values to fit this chart into the same scale as the first one
							    ArrayList<PointValue> tmpPoints = new ArrayList<>(pointValues);
							    pointValues.clear();
							    for (PointValue pointValue : tmpPoints) {
								    float value = pointValue.getY();
								    if (maxY - minY != 0) {
									    value = (value - minY) * (destMaxY - destMinY) / (maxY - minY) + destMinY;
								    }
								    pointValues.add(new PointValue(pointValue.getX(), value));
							    }

							    // The axis labels undo that mapping, so the axis still shows this
							    // series' own values.
							    formatter = new ScaledValueFormatter(destMinY, destMaxY, minY, maxY);
						    } else if (isBinary) {
							    // Binary series get Y axis labels for 0 and 1 unless they were
							    // rescaled above.
							    formatter = new BinaryValueFormatter(valueType, res);
						    }

						    // Extends the last level to the current time of day. Example: at
						    // 14:30, X is 14.5.
						    if (pointValues.size() > 0) {
							    Calendar calendar = Calendar.getInstance();
							    long now = calendar.getTimeInMillis();
							    calendar.set(Calendar.HOUR_OF_DAY, 0);
							    calendar.set(Calendar.MINUTE, 0);
							    calendar.set(Calendar.SECOND, 0);
							    calendar.set(Calendar.MILLISECOND, 0);
							    long delta = now - calendar.getTimeInMillis();
							    float timeOfDay = delta / 3600000f;
							    // draw the chart till current time
							    pointValues.add(new PointValue(timeOfDay, pointValues.get(pointValues.size() - 1).getY()));
						    }

						    // The minY and maxY passed here are the series' own range after
						    // widening, not the scaled one.
						    StatisticValues statisticValues = new StatisticValues(deviceStatistics.widgetElementUID, valueType, pointValues,
						                                                          minY, maxY, unit);
						    if (formatter != null) {
							    statisticValues.axisFormatter = formatter;
						    }
						    values.add(statisticValues);
						    idx++;
						    // With a positive statCount, building stops as soon as that many
						    // series exist.
						    if (statCount > 0 && idx == statCount) {
							    return values;
						    }
						    break;
					    }
				    }
			    }
			    return values;
		    });
	}

	/**
	 * Puts a null separator in front of a's values, or appends b's values after a null separator.
	 * Example: a=[x,y] with b null gives [null,x,y]; then b=[z] gives [null,x,y,null,z]. A null
	 * a.value counts as empty.
	 */
	private static void mergeValues(DeviceStatisticsData a, DeviceStatisticsData b) {
		String[] a_value = a.value != null ? a.value : new String[0];
		int start_a = b == null ? 1 : 0;
		int separator = b == null ? 0 : a_value.length;
		a.value = new String[1 + a_value.length + (b == null ? 0 : b.value.length)];
		System.arraycopy(a_value, 0, a.value, start_a, a_value.length);
		a.value[separator] = null;
		if (b != null) {
			System.arraycopy(b.value, 0, a.value, a_value.length + 1, b.value.length);
		}
	}

	/**
	 * Works like mergeValues but writes timeMarker into the separator slot. These slot positions
	 * must match mergeValues exactly, because both arrays are read with one index.
	 */
	private static void mergeTime(DeviceStatisticsData a, DeviceStatisticsData b, int timeMarker) {
		int[] a_timeOfDay = a.timeOfDay != null ? a.timeOfDay : new int[0];
		int start_a = b == null ? 1 : 0;
		int separator = b == null ? 0 : a_timeOfDay.length;
		a.timeOfDay = new int[1 + a_timeOfDay.length + (b == null ? 0 : b.timeOfDay.length)];
		System.arraycopy(a_timeOfDay, 0, a.timeOfDay, start_a, a_timeOfDay.length);
		a.timeOfDay[separator] = timeMarker;
		if (b != null) {
			System.arraycopy(b.timeOfDay, 0, a.timeOfDay, a_timeOfDay.length + 1, b.timeOfDay.length);
		}
	}

	private static class SignedLineChartValueFormatter extends SimpleLineChartValueFormatter {

		/**
		 * Writes the text at the right end of formattedValue and returns its length, as
		 * hellocharts formatters do. X values up to 0 also get the weekday, and midnight today is
		 * 0.
		 */
		@Override
		public int formatChartValue(char[] formattedValue, PointValue value) {
			float x = value.getX();
			String time = (x > 0) ? TimeFormatter.formatValue(x)
			                      : App.get().getString(R.string.device_statistics_day_time, DayFormatter.formatValue(x), TimeFormatter.formatValue(x));
			float yValue = value.getY();

			if (yValue < 0) {
				String value1 = time + ": " + String.format("%." + getDecimalDigitsNumber() + "f", yValue);
				System.arraycopy(value1.toCharArray(), 0, formattedValue, formattedValue.length - value1.length(), value1.length());
				return value1.length();
			} else {
				String value2 = time + ": " + String.format("%." + getDecimalDigitsNumber() + "f", yValue);
				System.arraycopy(value2.toCharArray(), 0, formattedValue, formattedValue.length - value2.length(), value2.length());
				return value2.length();
			}
		}
	}

	/**
	 * Labels chart values of two-state series with their state names. Only 0 and 1 for ALARM, DOOR
	 * and BINARY get text; anything else, including the INPUT types that valueFormatter sends
	 * here, returns 0 characters.
	 */
	private static class BinaryLineChartValueFormatter implements LineChartValueFormatter {
		private final ValueType type;
		private final Resources res;

		private BinaryLineChartValueFormatter(ValueType type, Resources res) {
			this.type = type;
			this.res = res;
		}

		@Override
		public int formatChartValue(char[] formattedValue, PointValue value) {
			float x = value.getX();
			String time = (x > 0) ? TimeFormatter.formatValue(x)
			                      : App.get().getString(R.string.device_statistics_day_time, DayFormatter.formatValue(x), TimeFormatter.formatValue(x));
			float yValue = value.getY();
			String yString = null;
			if (type == ValueType.ALARM) {
				if (yValue == 0) {
					yString = res.getString(R.string.binary_sensor_state_ok);
				} else if (yValue == 1) {
					yString = res.getString(R.string.binary_sensor_state_not_ok);
				}
			} else if (type == ValueType.DOOR) {
				if (yValue == 0) {
					yString = res.getString(R.string.binary_sensor_state_closed);
				} else if (yValue == 1) {
					yString = res.getString(R.string.binary_sensor_state_open);
				}
			} else if (type == ValueType.BINARY) {
				if (yValue == 1) {
					yString = res.getString(R.string.binary_switch_state_on);
				} else if (yValue == 0) {
					yString = res.getString(R.string.binary_switch_state_off);
				}
			}

			if (yString != null) {
				String value1 = time + ": " + yString;
				System.arraycopy(value1.toCharArray(), 0, formattedValue, formattedValue.length - value1.length(), value1.length());
				return value1.length();
			} else {
				return 0;
			}
		}
	}

	/**
	 * Y axis labels for binary series. VALUES gives the 0 and 1 ticks for a manual axis, and 1
	 * maps to the active state name (not ok, open, on).
	 */
	public static class BinaryValueFormatter extends SimpleAxisValueFormatter {

		public static final List<AxisValue> VALUES;

		static {
			VALUES = new ArrayList<>();
			VALUES.add(new AxisValue(0));
			VALUES.add(new AxisValue(1));
		}

		private final ValueType type;
		private final Resources res;

		public BinaryValueFormatter(ValueType type, Resources res) {
			this.type = type;
			this.res = res;
		}

		@Override
		public int formatValueForManualAxis(char[] formattedValue, AxisValue value) {
			// The test uses exact float equality with 1; every other tick value gets the inactive
			// label.
			boolean isYes = (1 == value.getValue());
			String yValue = null;
			if (type == ValueType.ALARM) {
				if (isYes) {
					yValue = res.getString(R.string.binary_sensor_state_not_ok);
				} else {
					yValue = res.getString(R.string.binary_sensor_state_ok);
				}
			} else if (type == ValueType.DOOR) {
				if (isYes) {
					yValue = res.getString(R.string.binary_sensor_state_open);
				} else {
					yValue = res.getString(R.string.binary_sensor_state_closed);
				}
			} else if (type == ValueType.BINARY) {
				if (1 == value.getValue()) {
					yValue = res.getString(R.string.binary_switch_state_on);
				} else {
					yValue = res.getString(R.string.binary_switch_state_off);
				}
			}

			if (yValue != null) {
				System.arraycopy(yValue.toCharArray(), 0, formattedValue, formattedValue.length - yValue.length(), yValue.length());
				return yValue.length();
			} else {
				return 0;
			}
		}
	}

	/**
	 * Gives an axis drawn in one range (min1..max1) the labels of another range (min2..max2).
	 * Example: with 0..10 and 20..30, tick 5 shows 25.
	 */
	public static class ScaledValueFormatter extends SimpleAxisValueFormatter {

		private final float min1, max1, min2, max2;

		public ScaledValueFormatter(float min1, float max1, float min2, float max2) {
			this.min1 = min1;
			this.max1 = max1;
			this.min2 = min2;
			this.max2 = max2;
		}

		@Override
		public int formatValueForAutoGeneratedAxis(char[] formattedValue, float value, int autoDecimalDigits) {
			float scaledValue = value;
			if (max1 - min1 != 0) {
				scaledValue = (value - min1) * (max2 - min2) / (max1 - min1) + min2;
			}
			return super.formatValueForAutoGeneratedAxis(formattedValue, scaledValue, autoDecimalDigits);
		}
	}

	/**
	 * Weekday labels. VALUES puts ticks at -48, -24 and 0, the midnights that begin the three
	 * charted days.
	 */
	public static class DayFormatter extends SimpleAxisValueFormatter {
		public static final List<AxisValue> VALUES;

		static {
			VALUES = new ArrayList<>();
			for (int dayMultiplier : new int[]{-2, -1, 0}) {
				VALUES.add(new AxisValue(dayMultiplier * TimeFormatter.DAY_OFFSET));
			}
		}

		@Override
		public int formatValueForManualAxis(char[] formattedValue, AxisValue value) {
			String value1 = formatValue(value.getValue());
			System.arraycopy(value1.toCharArray(), 0, formattedValue, formattedValue.length - value1.length(), value1.length());
			return value1.length();
		}

		/**
		 * Adds 24 hours until the time is not negative and counts one day back each time. It then
		 * returns the short weekday name of today plus that offset. Example: -30 goes to -6 and
		 * then 18, two days back; exactly -24 gives yesterday.
		 */
		public static String formatValue(float time) {
			Locale current = App.get().getResources().getConfiguration().locale;
			int dayDelta = 0;
			while (time < 0) {
				time += TimeFormatter.DAY_OFFSET;
				dayDelta--;
			}
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_YEAR, dayDelta);
			return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, current);
		}
	}

	/**
	 * Clock labels for hour-based X values; DAY_OFFSET is the hours per day used for every day
	 * shift in this file.
	 */
	public static class TimeFormatter extends SimpleAxisValueFormatter {

		public static int DAY_OFFSET = 24;

		@Override
		public int formatValueForAutoGeneratedAxis(char[] formattedValue, float value, int autoDecimalDigits) {
			String value1 = formatValue(value);
			System.arraycopy(value1.toCharArray(), 0, formattedValue, formattedValue.length - value1.length(), value1.length());
			return value1.length();
		}

		/**
		 * Wraps negative hours into 0..24 and turns the fraction into minutes. Example: -21.5
		 * becomes 2.5; 2.5*100 % 100 = 50 and 50*60/100 = 30, giving 02:30.
		 */
		public static String formatValue(float time) {
			Locale current = App.get().getResources().getConfiguration().locale;
			while (time < 0) {
				time += DAY_OFFSET;
			}
			int hour = (int) time;
			int minutes = (int) (time * 100 % 100) * 60 / 100;
			return String.format(current, "%02d:%02d", hour, minutes);
		}
	}

	/** Statistics of one widget element: its type, chart points, Y range and unit label */
	public static class StatisticValues {

		/**
		 * Element UID of the series, taken from the statistics entry.
		 */
		public final String id;
		public final ValueType type;
		/**
		 * Chart points whose X is in hours relative to today's midnight, possibly rescaled onto
		 * the first series' range.
		 */
		public final List<PointValue> values;
		public final float minY;
		public final float maxY;
		public final String unit;
		/**
		 * Set only for rescaled or binary series; otherwise it stays null.
		 */
		public AxisValueFormatter axisFormatter;

		public StatisticValues(String id, ValueType type, List<PointValue> values, float minY, float maxY) {
			this(id, type, values, minY, maxY, "");
		}

		public StatisticValues(String id, ValueType type, List<PointValue> values, float minY, float maxY, String unit) {
			this.id = id;
			this.type = type;
			this.values = values;
			this.minY = minY;
			this.maxY = maxY;
			// Stored ready to append to a label, e.g. kWh gives " (kWh)". A null or empty unit
			// gives "".
			this.unit = (unit == null || unit.length() == 0) ? "" : " (" + unit + ")";
		}
	}

	/**
	 * A fixed set of kinds compared by identity, since the constructor is private; the int tag is
	 * not compared in the code here.
	 */
	public static class ValueType {

		public static final int BINARY_OFFSET = 1;
		public static final ValueType UNKNOWN = new ValueType(0);
		public static final ValueType TEMPERATURE = new ValueType(1);
		public static final ValueType LIGHT = new ValueType(2);
		public static final ValueType HUMIDITY = new ValueType(3);
		public static final ValueType TEMPERATURE_ACTUATOR = new ValueType(4);
		public static final ValueType ENERGY = new ValueType(5);
		public static final ValueType PERCENT = new ValueType(6);
		public static final ValueType ALARM = new ValueType(7);
		public static final ValueType DOOR = new ValueType(8);
		public static final ValueType BINARY = new ValueType(9);
		public static final ValueType DEW_POINT = new ValueType(10);
		public static final ValueType INPUT = new ValueType(11);
		public static final ValueType INPUT2 = new ValueType(12);
		public static final ValueType INPUT3 = new ValueType(13);
		public static final ValueType SEISMIC_INTENSITY = new ValueType(14);
		public static final ValueType GENERAL_PURPOSE_ALARM = new ValueType(15);
		public static final ValueType TONE = new ValueType(16);
		public static final ValueType VOLTAGE = new ValueType(17);

		public static final ValueType ACCESS_CONTROL = new ValueType(18);
		public static final ValueType BURGLAR_ALARM = new ValueType(19);
		public static final ValueType CLOCK_ALARM = new ValueType(20);
		public static final ValueType CO2_ALARM = new ValueType(21);
		public static final ValueType CO_ALARM = new ValueType(22);
		public static final ValueType EMERGENCY_ALARM = new ValueType(23);
		public static final ValueType HEAT_ALARM = new ValueType(24);
		public static final ValueType HOME_SECURITY = new ValueType(25);
		public static final ValueType POWER_MANAGEMENT_ALARM = new ValueType(26);
		public static final ValueType SMOKE_ALARM = new ValueType(27);
		public static final ValueType SYSTEM_ALARM = new ValueType(28);
		public static final ValueType WATER_ALARM = new ValueType(29);

		public static final ValueType POWER = new ValueType(30);

		private int type;

		private ValueType(int type) {
			this.type = type;
		}

		/**
		 * Picks the localized name of this kind; every constant defined above has its own branch.
		 */
		public String label(Resources res) {
			if (this == ValueType.UNKNOWN) {
				return res.getString(R.string.device_statistics_type_unknown);
			} else if (this == ValueType.TEMPERATURE) {
				return res.getString(R.string.device_statistics_type_temperature);
			} else if (this == ValueType.LIGHT) {
				return res.getString(R.string.device_statistics_type_light);
			} else if (this == ValueType.HUMIDITY) {
				return res.getString(R.string.device_statistics_type_humidity);
			} else if (this == ValueType.TEMPERATURE_ACTUATOR) {
				return res.getString(R.string.device_statistics_type_temperature_actuator);
			} else if (this == ValueType.ENERGY) {
				return res.getString(R.string.device_statistics_type_energy);
			} else if (this == ValueType.PERCENT) {
				return res.getString(R.string.device_statistics_type_percent);
			} else if (this == ValueType.ALARM) {
				return res.getString(R.string.device_statistics_type_alarm);
			} else if (this == ValueType.DOOR) {
				return res.getString(R.string.device_statistics_type_door);
			} else if (this == ValueType.BINARY) {
				return res.getString(R.string.device_statistics_type_binary);
			} else if (this == ValueType.DEW_POINT) {
				return res.getString(R.string.device_statistics_type_dew_point);
			} else if (this == ValueType.INPUT) {
				return res.getString(R.string.device_statistics_type_input);
			} else if (this == ValueType.INPUT2) {
				return res.getString(R.string.device_statistics_type_input2);
			} else if (this == ValueType.INPUT3) {
				return res.getString(R.string.device_statistics_type_input3);
			} else if (this == ValueType.SEISMIC_INTENSITY) {
				return res.getString(R.string.device_statistics_type_seismic_intensity);
			} else if (this == ValueType.GENERAL_PURPOSE_ALARM) {
				return res.getString(R.string.device_statistics_type_general_purpose_alarm);
			} else if (this == ValueType.TONE) {
				return res.getString(R.string.device_statistics_type_tone);
			} else if (this == ValueType.ACCESS_CONTROL) {
				return res.getString(R.string.device_statistics_type_access_control);
			} else if (this == ValueType.BURGLAR_ALARM) {
				return res.getString(R.string.device_statistics_type_burglar_alarm);
			} else if (this == ValueType.CLOCK_ALARM) {
				return res.getString(R.string.device_statistics_type_clock_alarm);
			} else if (this == ValueType.CO2_ALARM) {
				return res.getString(R.string.device_statistics_type_co2_alarm);
			} else if (this == ValueType.CO_ALARM) {
				return res.getString(R.string.device_statistics_type_co_alarm);
			} else if (this == ValueType.EMERGENCY_ALARM) {
				return res.getString(R.string.device_statistics_type_emergency_alarm);
			} else if (this == ValueType.HEAT_ALARM) {
				return res.getString(R.string.device_statistics_type_heat_alarm);
			} else if (this == ValueType.HOME_SECURITY) {
				return res.getString(R.string.device_statistics_type_home_security);
			} else if (this == ValueType.POWER_MANAGEMENT_ALARM) {
				return res.getString(R.string.device_statistics_type_power_management_alarm);
			} else if (this == ValueType.SMOKE_ALARM) {
				return res.getString(R.string.device_statistics_type_smoke_alarm);
			} else if (this == ValueType.SYSTEM_ALARM) {
				return res.getString(R.string.device_statistics_type_system_alarm);
			} else if (this == ValueType.WATER_ALARM) {
				return res.getString(R.string.device_statistics_type_water_alarm);
			} else if (this == ValueType.VOLTAGE) {
				return res.getString(R.string.device_statistics_type_voltage);
			} else if (this == ValueType.POWER) {
				return res.getString(R.string.device_statistics_type_power);
			}
			return "";
		}

		/**
		 * The six two-state kinds get state-name labels. LIGHT gets whole numbers and every other
		 * kind two decimals.
		 */
		public LineChartValueFormatter valueFormatter(Resources res) {
			if (this == ValueType.ALARM
			    || this == ValueType.DOOR
			    || this == ValueType.BINARY
			    || this == ValueType.INPUT
			    || this == ValueType.INPUT2
			    || this == ValueType.INPUT3) {
				return new BinaryLineChartValueFormatter(this, res);
			}
			int decimalDigits = this == ValueType.LIGHT ? 0 : 2;
			return new SignedLineChartValueFormatter().setDecimalDigitsNumber(decimalDigits);
		}

		/**
		 * The order of the instanceof tests decides the kind: multi-level sensors first, dimmers
		 * before other multi-level switches, and notification sensors before binary sensors.
		 */
		public static ValueType from(WidgetElement element) {
			if (element instanceof MultiLevelSensorFI) {
				MultiLevelSensorFI multiLevelSensorFI = (MultiLevelSensorFI) element;
				// The String switch is case-sensitive and throws NullPointerException on a null
				// sensor type; unmatched types give UNKNOWN.
				switch (multiLevelSensorFI.getSensorType()) {
					case "temperature":
						return TEMPERATURE;
					case "light":
						return LIGHT;
					case "humidity":
						return HUMIDITY;
					case "dewpoint":
						return DEW_POINT;
					case "General Purpose Alarm":
						return GENERAL_PURPOSE_ALARM;
					case "tone":
						return TONE;
					case "voltage":
						return VOLTAGE;
					case "power":
						return POWER;
					case "Seismic Intensity":
						return SEISMIC_INTENSITY;
					default:
						return UNKNOWN;
				}
			} else if (element instanceof TemperatureActuatorFI) {
				return TEMPERATURE_ACTUATOR;
			} else if (element instanceof MeterFI) {
				return ENERGY;
			} else if (element instanceof DimmerFI) {
				return LIGHT;
			} else if (element instanceof BaseMultiLevelSwitchFI) {
				return PERCENT;
			} else if (element instanceof NotificationSensorFI) {
				BinarySensorFI binarySensorFI = (BinarySensorFI) element;
				switch (binarySensorFI.getSensorType()) {
					case "alarm":
						if (binarySensorFI.getSubType() != null) {
							switch (binarySensorFI.getSubType()) {
								case "Access Control Alarm":
									return ACCESS_CONTROL;
								case "Burglar Alarm":
									return BURGLAR_ALARM;
								case "Clock Alarm":
									return CLOCK_ALARM;
								case "CO2 Alarm":
									return CO2_ALARM;
								case "CO Alarm":
									return CO_ALARM;
								case "Emergency Alarm":
									return EMERGENCY_ALARM;
								case "General Purpose Alarm":
									return GENERAL_PURPOSE_ALARM;
								case "Heat Alarm":
									return HEAT_ALARM;
								case "Home Security":
									return HOME_SECURITY;
								case "Power Management Alarm":
									return POWER_MANAGEMENT_ALARM;
								case "Smoke Alarm":
									return SMOKE_ALARM;
								case "System Alarm":
									return SYSTEM_ALARM;
								case "Water Alarm":
									return WATER_ALARM;
							}
						}
						// Reached when the subtype is null or matches no listed name.
						return ALARM;
					default:
						return BINARY;
				}
			} else if (element instanceof BinarySensorFI) {
				BinarySensorFI binarySensorFI = (BinarySensorFI) element;
				switch (binarySensorFI.getSensorType()) {
					case "door":
						return DOOR;
					case "input":
						// The item ID picks one of three input kinds, ignoring case; a null ID or
						// any other value gives INPUT.
						if (element.getItemId() != null) {
							if (element.getItemId().equalsIgnoreCase("i2")) {
								return INPUT2;
							} else if (element.getItemId().equalsIgnoreCase("i3")) {
								return INPUT3;
							}
						}
						return INPUT;
					case "alarm":
						if (binarySensorFI.getSubType() != null) {
							switch (binarySensorFI.getSubType()) {
								case "Access Control Alarm":
									return ACCESS_CONTROL;
								case "Burglar Alarm":
									return BURGLAR_ALARM;
								case "Clock Alarm":
									return CLOCK_ALARM;
								case "CO2 Alarm":
									return CO2_ALARM;
								case "CO Alarm":
									return CO_ALARM;
								case "Emergency Alarm":
									return EMERGENCY_ALARM;
								case "General Purpose Alarm":
									return GENERAL_PURPOSE_ALARM;
								case "Heat Alarm":
									return HEAT_ALARM;
								case "Home Security":
									return HOME_SECURITY;
								case "Power Management Alarm":
									return POWER_MANAGEMENT_ALARM;
								case "Smoke Alarm":
									return SMOKE_ALARM;
								case "System Alarm":
									return SYSTEM_ALARM;
								case "Water Alarm":
									return WATER_ALARM;
							}
						}
						return ALARM;
					default:
						return BINARY;
				}
			} else if (element instanceof BinarySwitchFI) {
				return BINARY;
			}
			return UNKNOWN;
		}
	}
}
