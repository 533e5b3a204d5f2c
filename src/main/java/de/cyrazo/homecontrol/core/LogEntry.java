/*
 * Turns raw device-event records into immutable rows for a scrollable event log covering recent
 * days, alongside day header rows, placeholder rows and start/end marker rows. Each constructor
 * encodes the row's place in the list into a single timestamp, and compareTo sorts by that value
 * in descending order, so headers, placeholders and events of each day interleave correctly. All
 * display text (labels, times, localized states) is resolved through App resources when an entry
 * is built and stored in final fields. match then filters rows for a search box while always
 * keeping headers and placeholders.
 */
package de.cyrazo.homecontrol.core;

import android.content.res.Resources;
import android.text.TextUtils;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.support.ExtStateHelper;
import de.cyrazo.mprm.core.fi.common.DailyEventsData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class LogEntry implements Comparable<LogEntry> {

    /**
     * 86,500 seconds: one day plus 100, so each day's band of timestamps leaves room above its
     * events for the header and placeholder. For example, day 1 events span -86,500 to -101, the
     * day 1 placeholder is -1 and the day 1 header is 0.
     */
    public static final int DAY_OFFSET = 24 * 3600 + 100;

    /**
     * Days back from today (0 today, 1 yesterday); the start/end markers use -1.
     */
    public final int day;
    public final String deviceName;
    public final String location;
    public final String value;
    public final String author;
    public final String time;
    public final boolean isHeader;
    public final boolean isPlaceholder;
    /**
     * Sole sort key used by compareTo; a larger value sorts earlier.
     */
    public final long timestamp;
    /**
     * Set true only by the start/end marker constructor; rows built from DailyEventsData, headers
     * and placeholders leave it false.
     */
    public final boolean isEvent;
    public final boolean isStart;
    public final boolean isEnd;

    /**
     * Marker row with day -1, blank text and the placeholder flag set; isEnd is always the
     * opposite of isStart. With DAY_OFFSET 86,500 the start timestamp is 173,000 and the end
     * timestamp is -259,500.
     */
    public LogEntry(boolean isStart) {
        this.day = -1;
        this.isPlaceholder = true;
        this.deviceName = "";
        this.location = "";
        this.value = "";
        this.author = "";
        this.time = "";
        this.isHeader = false;
        // Start sorts before and end after the entries of days 0 to 2
        this.timestamp = isStart ? 2 * DAY_OFFSET : -3 * DAY_OFFSET;
        this.isEvent = true;
        this.isStart = isStart;
        this.isEnd = !isStart;
    }

    /**
     * Header row whose value is the relative day label. Its timestamp (1 - day) * DAY_OFFSET puts
     * it above every event of that day: day 0 gives 86,500, above the largest day 0 event at
     * 86,399, and day 2 gives -86,500.
     */
    public LogEntry(int day) {
        this.day = day;
        this.deviceName = "";
        this.location = "";
        this.value = relativeDay(day);
        this.author = "";
        this.time = "";
        this.isHeader = true;
        this.isPlaceholder = false;
        this.timestamp = (-day + 1) * DAY_OFFSET;
        this.isEvent = false;
        this.isStart = false;
        this.isEnd = false;
    }

    /**
     * Reached only through placeholder(); the result always has isPlaceholder true and empty text.
     */
    private LogEntry(int day, boolean isPlaceholder) {
        this.day = day;
        this.isPlaceholder = true;
        this.deviceName = "";
        this.location = "";
        this.value = "";
        this.author = "";
        this.time = "";
        this.isHeader = false;
        // One below the header of the same day so it sorts directly after it: day 1 gives -1,
        // above day 1 events, which end at -101.
        this.timestamp = (-day + 1) * DAY_OFFSET - 1;
        this.isEvent = false;
        this.isStart = false;
        this.isEnd = false;
    }

    /**
     * Event row; data.timeOfDay is treated as seconds since midnight, both for the displayed clock
     * time and for the sort key.
     */
    public LogEntry(int day, DailyEventsData data) {
        this.day = day;
        this.deviceName = deviceName(data);
        // TextUtils.isEmpty is true for null as well as "", so a missing zone yields an empty
        // location rather than "()".
        this.location = TextUtils.isEmpty(data.deviceZone) ? "" : "(" + data.deviceZone + ")";
        this.value = value(data);
        // A null or whitespace-only author falls back to a fixed label for event types 0 and 2 and
        // to "" for every other type; a real author gets the "> " prefix.
        if (data.author == null || TextUtils.getTrimmedLength(data.author) == 0) {
            if (data.eventType == 0) {
                this.author = "> " + App.get().getString(R.string.log_entry_author_device);
            } else if (data.eventType == 2) {
                this.author = "> " + App.get().getString(R.string.device_event_gateway_author);
            } else {
                this.author = "";
            }
        } else {
            this.author = "> " + data.author;
        }
        // Hours and minutes come from integer division: timeOfDay 45,300 gives 12 hours and 2,100
        // seconds left, that is 35 minutes, so day 0 shows "<today label>, 12:35".
        this.time = String.format(Locale.US, "%s, %02d:%02d", relativeDay(day),
                data.timeOfDay / 3600,
                (data.timeOfDay % 3600) / 60);
        this.isHeader = false;
        this.isPlaceholder = false;
        // Example: day 1 at timeOfDay 45,300 gives -41,200, which sits between the day 1 header
        // (0) and the day 2 header (-86,500).
        this.timestamp = data.timeOfDay - (day * DAY_OFFSET);
        this.isEvent = false;
        this.isStart = false;
        this.isEnd = false;
    }

    /**
     * Placeholder row that sorts right after the header of the given day.
     */
    public static LogEntry placeholder(int day) {
        return new LogEntry(day, true);
    }

    /**
     * Days 0 and 1 map to the today/yesterday strings.
     */
    private static String relativeDay(int day) {
        Resources r = App.get().getResources();
        switch (day) {
            case 0:
                return r.getString(R.string.device_event_today);
            case 1:
                return r.getString(R.string.device_event_yesterday);
            default:
                // Every other day value gets the weekday name of the date two days before now, in
                // the locale of the resources' configuration.
                Calendar calendar   = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -2);
                return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, r.getConfiguration().locale);
        }
    }

    /**
     * Leaves out timestamp, isEvent, isStart and isEnd.
     */
    @Override
    public String toString() {
        return "LogEntry{" +
                "day=" + day +
                ", deviceName='" + deviceName + '\'' +
                ", location='" + location + '\'' +
                ", value='" + value + '\'' +
                ", author='" + author + '\'' +
                ", time='" + time + '\'' +
                ", isHeader=" + isHeader +
                ", isPlaceholder=" + isPlaceholder +
                '}';
    }

    /**
     * Gateway events (type 2) show the fixed gateway label instead of the record's device name.
     */
    private String deviceName(DailyEventsData data) {
        switch (data.eventType) {
            case 2:
                return App.get().getResources().getString(R.string.device_event_gateway_author);
            default:
                return data.deviceName;
        }
    }

    /**
     * Picks the display value first by eventType, then, for type 0, by dataType and device model;
     * the raw data string is the fallback wherever no mapping applies.
     */
    private String value(DailyEventsData data) {
        Resources r = App.get().getResources();
        switch (data.eventType) {
            // Integer.parseInt throws NumberFormatException on non-numeric data, which propagates
            // out of the constructor; codes outside 1 to 5 give "".
            case 1:
                int availabilityCode = Integer.parseInt(data.data);
                if (availabilityCode == 1) {
                    return r.getString(R.string.device_event_device_offline);
                } else if (availabilityCode == 2) {
                    return r.getString(R.string.device_event_device_online);
                } else if (availabilityCode == 3) {
                    return r.getString(R.string.device_event_device_fw_update);
                } else if (availabilityCode == 4) {
                    return r.getString(R.string.device_event_device_overload);
                } else if (availabilityCode == 5) {
                    return r.getString(R.string.device_event_device_not_initialized);
                }
                return "";
            // Gateway status codes "1" to "4" map to localized texts; any other code gives "".
            case 2:
                switch (data.data) {
                    case "1":
                        return r.getString(R.string.device_event_gateway_offline);
                    case "2":
                        return r.getString(R.string.device_event_gateway_online);
                    case "3":
                        return r.getString(R.string.device_event_gateway_fw_update);
                    case "4":
                        return r.getString(R.string.device_event_gateway_started);
                }
                return "";
            // The code names the delivery channel of a sent message; unknown codes give "".
            case 3:
                switch (data.data) {
                    case "0":
                        return r.getString(R.string.device_event_sms_message);
                    case "1":
                        return r.getString(R.string.device_event_email_message);
                    case "2":
                        return r.getString(R.string.device_event_push_message);
                }
                return "";
            // State changes: with no dataType only dimmer models get formatted, and everything
            // else shows the raw data.
            case 0:
                if (data.dataType == null) {
                    // The model id is compared case-insensitively; "42.5" becomes BasicFormat's
                    // text of 42.5 followed by "%", and non-numeric data falls back to the raw
                    // text.
                    if (data.deviceModelUID.equalsIgnoreCase("cyrazo.model.Dimmer")) {
                        try {
                            float value = Float.parseFloat(data.data);
                            return BasicFormat.format(value) + "%";
                        } catch (NumberFormatException e) {
                            return data.data == null ? "" : data.data;
                        }
                    } else {
                        return data.data == null ? "" : data.data;
                    }
                } else {
                    switch (data.dataType) {
                        case "com.cyrazo.fi.control.BinarySwitchFI":
                        case "com.cyrazo.fi.control.HueBulbSwitchFI":
                            // Only the exact string "1" counts as on; any other value shows off.
                            return data.data.equals("1") ? r.getString(R.string.device_event_switch_on) : r.getString(R.string.device_event_switch_off);
                        case "com.cyrazo.fi.control.BlindsFI":
                        case "com.cyrazo.fi.control.DimmerFI":
                            try {
                                float value = Float.parseFloat(data.data);
                                return BasicFormat.format(value) + "%";
                            } catch (NumberFormatException e) {
                                return data.data != null ? data.data : "";
                            }
                        case "com.prosyst.mbs.services.hdm.deviceclasses.MultiLevelSwitch":
                            // For sirens the value is a 1-based index into the tones array: "3" or
                            // "3.0" selects tones[2]. Non-numeric or out-of-range values return
                            // the raw data.
                            if (TextUtils.equals(data.deviceModelUID, "cyrazo.model.Siren")) {
                                String[] tones = r.getStringArray(R.array.siren_tones);
                                try {
                                    return tones[(int) Float.parseFloat(data.data) - 1];
                                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                                    return data.data;
                                }
                            } else {
                                return data.data;
                            }
                        case "com.cyrazo.fi.control.HueBulbColorFI":
                            return r.getString(R.string.device_event_light_color);
                        case "com.cyrazo.fi.control.HueBulbCTFI":
                            return r.getString(R.string.device_event_light_temperature);
                        case "com.cyrazo.fi.control.TemperatureActuatorFI":
                            // The raw text gets a degree suffix without being parsed or
                            // reformatted.
                            return data.data + "°C";
                        case "com.cyrazo.fi.label.BinarySensorFI":
                            // Door/window and smoke models get fixed open/closed or alarm texts.
                            // Other models go through the checks below in order, and every path
                            // returns, so this case never runs into the next one.
                            switch (data.deviceModelUID) {
                                case "cyrazo.model.Door/Window:Sensor":
                                    return data.data.equals("1") ? r.getString(R.string.binary_sensor_state_open) :
                                            r.getString(R.string.binary_sensor_state_closed);
                                case "cyrazo.model.Smoke:Detector":
                                    return data.data.equals("1") ? r.getString(R.string.binary_sensor_state_smoke_alarm) :
                                            r.getString(R.string.binary_sensor_state_no_smoke_alarm);
                                default:
                                    // The overload checks return only when data is "1"; otherwise
                                    // evaluation continues to the input checks.
                                    if ((data.weType != null) && (data.weType.length() > 0)) {
                                        if ((data.weSubType != null) && (data.weSubType.length() > 0)) {
                                            if ((data.weType.equalsIgnoreCase("alarm") && data.weSubType.equalsIgnoreCase("overload")) ||
                                                    (data.weType.equalsIgnoreCase("alarm") && data.weSubType.equalsIgnoreCase("Power Management Alarm"))) {
                                                if (data.data.equals("1")) {
                                                    return r.getString(R.string.device_event_device_overload);
                                                }
                                            } else if (data.weType.equalsIgnoreCase("warning") && data.weSubType.equalsIgnoreCase("overload")) {
                                                if (data.data.equals("1")) {
                                                    return r.getString(R.string.device_event_device_overload_warning);
                                                }
                                            }
                                        }
                                        // An input_i2 or input_i3 type decides the input label by
                                        // itself, whatever the widget element id.
                                        if (data.weType.equalsIgnoreCase("input_i2")) {
                                            if (data.data.equals("1")) {
                                                return r.getString(R.string.binary_switch_state_i2_on);
                                            } else {
                                                return r.getString(R.string.binary_switch_state_i2_off);
                                            }
                                        } else if (data.weType.equalsIgnoreCase("input_i3")) {
                                            if (data.data.equals("1")) {
                                                return r.getString(R.string.binary_switch_state_i3_on);
                                            } else {
                                                return r.getString(R.string.binary_switch_state_i3_off);
                                            }
                                        }
                                    }
                                    // Without a matching weType, the suffix of the widget element
                                    // id selects input 2 or 3; any other element gets the generic
                                    // ok/not-ok text.
                                    if (data.widgetElementUID.endsWith("#2#4")) {
                                        return data.data.equals("1") ? r.getString(R.string.binary_switch_state_i2_on) : r.getString(R.string.binary_switch_state_i2_off);
                                    } else if (data.widgetElementUID.endsWith("#3#5")) {
                                        return data.data.equals("1") ? r.getString(R.string.binary_switch_state_i3_on) : r.getString(R.string.binary_switch_state_i3_off);
                                    } else {
                                        return data.data.equals("1") ? r.getString(R.string.binary_sensor_state_not_ok) : r.getString(R.string.binary_sensor_state_ok);
                                    }
                            }
                        case "com.cyrazo.fi.control.HttpRequestFI":
                            return r.getString(R.string.device_event_http_request);
                        case "com.cyrazo.fi.label.MultiLevelSensorFI":
                            // "#.0#" keeps one or two decimals in the configured locale: 21.456
                            // gives "21.46" and 21 gives "21.0".
                            DecimalFormat decimalFormat = new DecimalFormat("#.0#", DecimalFormatSymbols.getInstance(r.getConfiguration().locale));
                            // Double.parseDouble throws on non-numeric data, and nothing here
                            // catches it.
                            String formattedValue = decimalFormat.format(Double.parseDouble(data.data));
                            switch (data.deviceModelUID) {
                                case "cyrazo.model.Room:Thermostat":
                                case "cyrazo.model.Thermostat:Valve":
                                    return formattedValue + "°C";
                                case "cyrazo.model.Humidity:Sensor":
                                    return r.getString(R.string.multi_level_sensor_humidity, formattedValue);
                                default:
                                    return formattedValue;
                            }
                        case "com.cyrazo.fi.label.NotificationSensorFI":
                            // Stays -1 when data cannot be parsed, because every exception from
                            // the parse is swallowed.
                            Integer state = -1;
                            try {
                                state = Integer.parseInt(data.data);
                            } catch (Exception ignored) {
                            }
                            // When both weType and weSubType are set they choose the label.
                            // Burglar alarms from three specific models are shown with the Home
                            // Security labels instead.
                            if ((data.weType != null) && (data.weType.length() > 0) && (data.weSubType != null) && (data.weSubType.length() > 0)) {
                                if (data.weSubType.equalsIgnoreCase("Burglar Alarm") && data.weType.equalsIgnoreCase("alarm")) {
                                    if (data.deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Door:Window") ||
                                            data.deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Motion") ||
                                            data.deviceModelUID.equalsIgnoreCase("unk.model.Fibaro:Smoke")) {
                                        return ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState("alarm", "Home Security", state);
                                    }
                                }
                                return ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState(data.weType, data.weSubType, state);
                            }
                            // Without type information, known model ids map to a fixed alarm
                            // subtype; other models show the raw data.
                            switch (data.deviceModelUID) {
                                case "unk.model.Smoke":
                                    return ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState("alarm", "Smoke Alarm", state);
                                case "unk.model.Water":
                                    return ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState("alarm", "Water Alarm", state);
                                case "unk.model.Access:Control":
                                    return ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState("alarm", "Access Control Alarm", state);
                                case "unk.model.Home:Security":
                                    return ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState("alarm", "Home Security", state);
                                case "unk.model.Emergency:Alarm":
                                    return ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState("alarm", "Emergency Alarm", state);
                                default:
                                    return data.data;
                            }
                        // Unrecognized data types show the raw value.
                        default:
                            return data.data;
                    }
                }
            // Event types other than 0 to 3 have no value text.
            default:
                return "";
        }
    }

    /**
     * Headers and placeholders always match, so filtering never removes day headings.
     */
    public boolean match(String search) {
        if (isPlaceholder || isHeader) {
            return true;
        }
        // An empty or null search matches no real event row.
        if (TextUtils.isEmpty(search)) {
            return false;
        } else {
            // Case-insensitive substring test over all five display strings, including the
            // formatted time, so searching for a weekday name or a clock time also works.
            search = search.toLowerCase();
            return deviceName.toLowerCase().contains(search) || location.toLowerCase().contains(search) ||
                    value.toLowerCase().contains(search) || author.toLowerCase().contains(search) ||
                    time.toLowerCase().contains(search);
        }
    }

    /**
     * Compares every field, including timestamp and all flags, so entries with the same text at
     * different times differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LogEntry logEntry = (LogEntry) o;

        if (day != logEntry.day) return false;
        if (timestamp != logEntry.timestamp) return false;
        if (isHeader != logEntry.isHeader) return false;
        if (isPlaceholder != logEntry.isPlaceholder) return false;
        if (isEvent != logEntry.isEvent) return false;
        if (isStart != logEntry.isStart) return false;
        if (isEnd != logEntry.isEnd) return false;
        if (deviceName != null ? !deviceName.equals(logEntry.deviceName) : logEntry.deviceName != null)
            return false;
        if (location != null ? !location.equals(logEntry.location) : logEntry.location != null)
            return false;
        if (value != null ? !value.equals(logEntry.value) : logEntry.value != null) return false;
        if (author != null ? !author.equals(logEntry.author) : logEntry.author != null)
            return false;
        return time != null ? time.equals(logEntry.time) : logEntry.time == null;

    }

    /**
     * Uses the same fields as equals, so equal entries always share a hash.
     */
    @Override
    public int hashCode() {
        int result = day;
        result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (isHeader ? 1 : 0);
        result = 31 * result + (isPlaceholder ? 1 : 0);
        result = 31 * result + (isEvent ? 1 : 0);
        result = 31 * result + (isStart ? 1 : 0);
        result = 31 * result + (isEnd ? 1 : 0);
        return result;
    }

    /**
     * Descending order: the entry with the larger timestamp comes first, for example a day 0
     * header (86,500) before a day 0 event at noon (43,200).
     */
    @Override
    public int compareTo(LogEntry another) {
        return (int) (another.timestamp - timestamp);
    }

    /**
     * Built once when the class loads, with the app's locale at that moment; App.get() must
     * therefore be usable before LogEntry is first touched, and later locale changes are not
     * picked up. "#,###.#" groups thousands and keeps at most one decimal: 1234.56 gives "1,234.6"
     * in an English locale.
     */
    public static DecimalFormat BasicFormat = new DecimalFormat("#,###.#", DecimalFormatSymbols.getInstance(App.get().getResources().getConfiguration().locale));
}
