/*
 * Builds label text of the form "item name, state" from an element's raw string value, with one
 * static overload per element type and localized strings from the app resources. The overload
 * taking a WidgetElement picks the type-specific overload at run time by reflection and falls back
 * to the raw value. stripWidgetName removes the item-name prefix by cutting at the first ", ".
 */
package de.cyrazo.homecontrol.viewmodel.fi;

import android.content.res.Resources;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.CustomMessageFI;
import de.cyrazo.mprm.core.fi.control.DimmerFI;
import de.cyrazo.mprm.core.fi.control.HttpRequestFI;
import de.cyrazo.mprm.core.fi.control.RemoteControlFI;
import de.cyrazo.mprm.core.fi.control.SceneFI;
import de.cyrazo.mprm.core.fi.control.ScheduleFI;
import de.cyrazo.mprm.core.fi.control.ServiceFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.label.MeterFI;
import de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.lang.reflect.Method;

/**
 * Utility methods to retrieve a user friendly description and label text from corresponding
 * element instances.
 *
 */
public class WidgetElementControlLabel {

    public static String label(Widget widget, BinarySensorFI fi, String value) {
        Resources res = App.get().getResources();
        String state;

        // Any value other than the exact text "0" counts as the active state.
        switch (fi.getSensorType()) {
            case "volume":
                // An unmuted volume sensor gets no state part, only the item name.
                if (value.equals("0")) {
                    return widget.getItemName();
                }
                state = res.getString(R.string.binary_sensor_state_muted);
                break;
            case "door":
                state = value.equals("0") ? res.getString(R.string.binary_sensor_state_closed) :
                        res.getString(R.string.binary_sensor_state_open);
                break;
            case "alarm":
                // When the subtype is not exactly "Smoke Alarm" there is no break, so control
                // falls through to the generic ok / not ok text.
                if (fi.getSubType() != null && fi.getSubType().equals("Smoke Alarm")) {
                    state = value.equals("0") ? res.getString(R.string.binary_sensor_state_no_smoke_alarm) :
                            res.getString(R.string.binary_sensor_state_smoke_alarm);
                    break;
                }
            default:
                state = value.equals("0") ? res.getString(R.string.binary_sensor_state_ok) :
                        res.getString(R.string.binary_sensor_state_not_ok);
                break;
        }

        return widget.getItemName() + ", " + state;
    }

    public static String label(Widget widget, MultiLevelSensorFI fi, String value) {
        String state;

        switch (fi.getSensorType()) {
            case "temperature":
                state = value + "\u202f\u00b0C";
                break;
            case "light":
            case "humidity":
                state = value + "\u202f%";
                break;
            case "tone":
                // A non-numeric value throws NumberFormatException here; when this overload is
                // reached through the reflective overload, that exception is caught there and the
                // raw-value label is used.
                state = WidgetElementLabel.getToneLabel(App.get().getResources(), Double.parseDouble(value));
                break;
            case "dewpoint":
                state = value + "\u202f\u00b0C";
                break;
            // Unknown sensor types show only the item name, with no value.
            default:
                return widget.getItemName();
        }

        return widget.getItemName() + ", " + state;
    }

    public static String label(Widget widget, MeterFI fi, String value) {
        String state;

        switch (fi.getSensorType()) {
            case "heat":
                state = value + "\u202fkWh";
                break;
            case "gas":
                state = value + "\u202fm\u00b3";
                break;
            case "water":
                state = value + "\u202fm\u00b3";
                break;
            case "energy":
                state = value + "\u202fW";
                break;
            default:
                // Unknown meter types show the raw value with no unit.
                state = value;
        }

        return widget.getItemName() + ", " + state;
    }

    public static String label(Widget widget, BinarySwitchFI fi, String value) {
        String state;

        // Only the exact text "0" means off; "0.0" or an empty string show as on.
        if (value.equals(Integer.toString(0))) {
            state = App.get().getString(R.string.binary_switch_state_off);
        } else {
            state = App.get().getString(R.string.binary_switch_state_on);
        }

        return widget.getItemName() + ", " + state;
    }

    public static String label(Widget widget, TemperatureActuatorFI fi, String value) {
        String state;

        state = value + "\u202f\u00b0C";

        return widget.getItemName() + ", " + state;
    }

    public static String label(Widget widget, BaseMultiLevelSwitchFI fi, String value) {
        String state;

        // Only the "tone" switch type maps to on/off; every other type shows the raw value.
        switch (fi.getSwitchType()) {
            case "tone":
                if (value.equals(Integer.toString(0))) {
                    state = App.get().getString(R.string.binary_switch_state_off);
                } else {
                    state = App.get().getString(R.string.binary_switch_state_on);
                }
                break;
            default:
                state = value;
        }

        return widget.getItemName() + ", " + state;
    }

    public static String label(Widget widget, CustomMessageFI fi, String value) {
        return widget.getItemName();
    }

    public static String label(Widget widget, DimmerFI fi, String value) {
        Resources r = App.get().getResources();
        String label;

        if (value.equals(Integer.toString(0))) {
            label = r.getString(R.string.binary_switch_state_off);
        } else {
            // Accepts a decimal comma by turning it into a dot, then rounds to a whole percent in
            // the resource locale: "45,6" parses to 45.6 and prints "46%". "0.0" takes this path
            // and prints "0%".
            double dtmp = Double.parseDouble(value.replace(',', '.'));
            label = String.format(r.getConfiguration().locale, "%.0f%%", dtmp);
        }
        return widget.getItemName() + ", " + label;
    }

    public static String label(Widget widget, RemoteControlFI fi, String value) {
        return widget.getItemName();
    }

    public static String label(Widget widget, ScheduleFI fi, String value) {
        Resources res = App.get().getResources();
        String enabledStr;

        // The match is case-sensitive, so "TRUE" or "yes" show as disabled.
        if (value.equals("true") || value.equals("1")) {
            enabledStr = res.getString(R.string.schedule_state_enabled);
        } else {
            enabledStr = res.getString(R.string.schedule_State_disabled);
        }

        return widget.getItemName() + ", " + enabledStr;
    }

    public static String label(Widget widget, SceneFI fi, String value) {
        // The value is ignored; the text names the action the element runs.
        return widget.getItemName() + ", " + App.get().getString(R.string.scene_run);
    }

    /**
     * Returns the label text for a given ServiceFI element.
     *
     * @param widget Widget to which the element belongs
     * @param fi     ServiceFI instance
     * @param value  AppKey value to be projected into label text
     * @return the label text for a given ServiceFI element.
     */
    public static String label(Widget widget, ServiceFI fi, String value) {
        Resources res = App.get().getResources();
        String enabledStr;

        // Uses the same "true" or "1" rule as the schedule label, but with the rule texts.
        if (value.equals("true") || value.equals("1")) {
            enabledStr = res.getString(R.string.rule_state_enabled);
        } else {
            enabledStr = res.getString(R.string.rule_State_disabled);
        }

        return widget.getItemName() + ", " + enabledStr;
    }

    public static String label(Widget widget, HttpRequestFI fi, String value) {
        return widget.getItemName() + ", " + App.get().getString(R.string.http_request_action);
    }

    /**
     * This method should be used to get the label of any WidgetElement object. It uses reflection
     * calls the corresponding label method. If no method can be found, the label contains the
     * item name followed by the raw value.
     *
     * @param widget  Widget to which the element belongs
     * @param element a generic WidgetElement instance
     * @param value   AppKey value to be projected into label text
     * @return text label
     */
    public static String label(Widget widget, WidgetElement element, String value) {
        try {
            // getMethod matches parameter types exactly, so the element's runtime class must be
            // one of the overloads' parameter types itself; for any other class no method is found
            // and a NoSuchMethodException is thrown.
            Method m = WidgetElementControlLabel.class.getMethod("label", Widget.class,
                    element.getClass(), String.class);

            if (m != null) {
                // Called as a static method with a null receiver; an exception thrown inside the
                // chosen overload arrives wrapped and is caught below, like a failed lookup.
                return (String) m.invoke(null, widget, element, value);
            }
        } catch (Exception ex) {
            // Do nothing.
        }

        // Fallback after any lookup or call failure: the item name followed by the unformatted
        // value.
        return widget.getItemName() + ", " + value;
    }

    /**
     * Removes the item name from the given item label.<br>
     * Example:<br>
     * Input: "Item 567, ON" -> Output: "ON"
     *
     * @param label a label with the item name at the beginning of the string.
     * @return the stripped label
     */
    public static String stripWidgetName(String label) {
        // Splits at the first ", ": for "Lamp, 46%" the index is 4 and the result is "46%", while
        // "A, B, on" returns "B, on".
        int i = label.indexOf(", ");
        if (i == -1) {
            // Labels without a separator, such as those holding only the item name, become the
            // empty string.
            return "";
        }
        return label.substring(i + 2);
    }


}
