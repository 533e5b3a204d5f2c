/*
 * Turns the elements of a widget into display labels and merges them into a one-line summary plus
 * a detail list. Each static label overload reads one element kind's state and formats it with the
 * app's resources and current locale. The result holds a caption, a value text, a display type and
 * a sort priority. The generic overload picks the matching overload by reflection on the element's
 * runtime class. sensorLabel then takes a widget's labels, in widget mode attaches last-activity
 * labels to their owners and sorts them, and joins the PRIMARY values into the summary; labels
 * with type -1 or a null value appear in neither result.
 */
package de.cyrazo.homecontrol.viewmodel.fi;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.support.ExtStateHelper;
import de.cyrazo.mprm.core.fi.common.CustomMessageData;
import de.cyrazo.mprm.core.fi.common.EmailAddress;
import de.cyrazo.mprm.core.fi.common.PhoneNumber;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.BlindsFI;
import de.cyrazo.mprm.core.fi.control.CustomMessageFI;
import de.cyrazo.mprm.core.fi.control.DimmerFI;
import de.cyrazo.mprm.core.fi.control.RemoteControlFI;
import de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI;
import de.cyrazo.mprm.core.fi.label.BinarySensorFI;
import de.cyrazo.mprm.core.fi.label.LastActivityFI;
import de.cyrazo.mprm.core.fi.label.MeterFI;
import de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI;
import de.cyrazo.mprm.core.fi.label.NotificationSensorFI;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WidgetElementLabel {

    /**
     * Display types; sensorLabel sorts ascending on these numbers, so PRIMARY comes before
     * SECONDARY and TERNARY. The value -1, used elsewhere in this class, marks a label that
     * sensorLabel never shows.
     */
    public static class Type {
        public static final int PRIMARY = 0;
        public static final int SECONDARY = 1;
        public static final int TERNARY = 2;
    }

    /**
     * Identity of the element the label came from. Labels with a "cyrazo.LastActivity" prefix are
     * recognised by it and matched to other labels through its suffix.
     */
    public final String uid;

    public String label;

    /**
     * A null value hides the label: sensorLabel puts it in neither the primary nor the secondary
     * list.
     */
    public String value;

    public int type;
    /**
     * Follow-on label shown after this one in the detail list; sensorLabel follows this chain at
     * most two levels deep.
     */
    public WidgetElementLabel supplementary;
    /**
     * Sort key within one type, where lower sorts first. Constructors without a priority argument
     * use 10.
     */
    private int priority;

    /**
     * Uses priority 10 and leaves skipforExtra at its field initializer value false, which runs
     * before any constructor body.
     */
    private WidgetElementLabel(String uid, String label, String value, int type) {
        this.uid = uid;
        this.label = label;
        this.value = value;
        this.type = type;
        supplementary = null;
        priority = 10;
    }

    /**
     * Sets every field, as the MultiLevelSensor and LastActivity overloads need a custom priority.
     */
    private WidgetElementLabel(String uid, String label, String value, int type, int priority, boolean skipforExtra) {
        this.uid = uid;
        this.label = label;
        this.value = value;
        this.type = type;
        supplementary = null;
        this.priority = priority;
        this.skipforExtra = skipforExtra;
    }

    private WidgetElementLabel(String uid, String label, String value, int type, boolean skipforExtra) {
        this(uid, label, value, type);
        this.skipforExtra = skipforExtra;
    }

    /**
     * Builds the head of a supplementary chain, as the meter label does with its total and
     * since-time labels.
     */
    private WidgetElementLabel(String uid, String label, String value, int type, WidgetElementLabel supplementary) {
        this.uid = uid;
        this.label = label;
        this.value = value;
        this.type = type;
        this.supplementary = supplementary;
        priority = 10;
    }

    /**
     * When true, sensorLabel leaves the label out of the secondary list, though a PRIMARY one
     * still feeds the summary text.
     */
    private boolean skipforExtra = false;

    /**
     * Refreshes the displayed fields from a newer label for the same element. uid, supplementary
     * and skipforExtra keep their current values.
     */
    public void updateWith(WidgetElementLabel m) {
        label = m.label;
        value = m.value;
        type = m.type;
        priority = m.priority;
    }

    /**
     * The sensor type must be non-null, since switching on a null String throws
     * NullPointerException. A state of 0 is the closed, unmuted or OK state.
     */
    public static WidgetElementLabel label(Widget w, NotificationSensorFI el) {
        App ctx = App.get();
        Resources res = ctx.getResources();

        String label = res.getString(R.string.widget_label_state);
        String value = null;

        String sensorType = el.getSensorType();
        switch (sensorType) {
            case "door":
                value = (el.getState() == 0) ? res.getString(R.string.binary_sensor_state_closed) : res.getString(R.string.binary_sensor_state_open);
                break;
            case "volume":
                // A non-muted volume sensor gets a null value, so the label is hidden.
                value = (el.getState() == 0) ? null : res.getString(R.string.binary_sensor_state_muted);
                break;
            case "alarm":
                // The alarm case returns in every branch and never reaches the break-free end of
                // the switch. Home-security text is used only for a "Burglar Alarm" subtype on one
                // of the three listed model UIDs. Every other subtype, and a missing subtype,
                // takes its caption and value from ExtStateHelper for the element itself.
                String sType = null, modelUID = null;
                if (w instanceof DeviceWidget) {
                    DeviceWidget dw = (DeviceWidget) w;
                    modelUID = dw.getDeviceModelUID();
                }

                if (el.getSubType() != null) {
                    sType = el.getSubType();
                    if (sType.equalsIgnoreCase("Burglar Alarm") && modelUID != null &&
                            (modelUID.equalsIgnoreCase("unk.model.Fibaro:Door:Window") || modelUID.equalsIgnoreCase("unk.model.Fibaro:Motion") || modelUID.equalsIgnoreCase("unk.model.Fibaro:Smoke"))) {
                        // home security
                        label = ExtStateHelper.labelForHomeSecurity();
                        value = ExtStateHelper.valueLabelForSensorTypeAndSubTypeWithState(sensorType, "Home Security",el.getExtState());
                        return new WidgetElementLabel(el.uid, label, value, Type.PRIMARY);
                    }
                } else {
                    label = ExtStateHelper.labelForElement(el);
                    value = ExtStateHelper.valueLabelForElementWithState(el,el.getExtState());
                    return new WidgetElementLabel(el.uid, label, value, Type.PRIMARY);
                }
                switch (sType) {
                    case "Home Security":
                    case "Smoke Alarm":
                    case "Water Alarm":
                    case "Access Control Alarm":
                    case "Emergency Alarm":
                    default:
                        label = ExtStateHelper.labelForElement(el);
                        value = ExtStateHelper.valueLabelForElementWithState(el,el.getExtState());
                        return new WidgetElementLabel(el.uid, label, value, Type.PRIMARY);
                }
            case "input":
            case "warning":
                // These sensor types get an empty caption and null value, so they do not show.
                return new WidgetElementLabel(el.uid, "", null, Type.PRIMARY);
            default:
                value = (el.getState() == 0) ? res.getString(R.string.binary_sensor_state_ok) : res.getString(R.string.binary_sensor_state_not_ok);
                break;
        }
        return new WidgetElementLabel(el.uid, label, value, Type.PRIMARY);
    }

    /**
     * The sensor type must be non-null for the switch. The caption is the state string for every
     * visible result.
     */
    public static WidgetElementLabel label(Widget w, BinarySensorFI el) {
        App ctx = App.get();
        Resources res = ctx.getResources();

        String value = null;

        String sensorType = el.getSensorType();
        switch (sensorType) {
            case "door":
                value = (el.getState() == 0) ? res.getString(R.string.binary_sensor_state_closed) : res.getString(R.string.binary_sensor_state_open);
                break;
            case "volume":
                value = (el.getState() == 0) ? null : res.getString(R.string.binary_sensor_state_muted);
                break;
            case "alarm":
                // A smoke alarm gets its own alarm and no-alarm texts and breaks out. Other alarm
                // subtypes reach the model check below.
                if (el.getSubType() != null && el.getSubType().equals("Smoke Alarm")) {
                    value = (el.getState() == 0) ? res.getString(R.string.binary_sensor_state_no_smoke_alarm) : res.getString(R.string.binary_sensor_state_smoke_alarm);
                    break;
                }

                // these switch, dimmer and shutter models get an empty alarm label
                if (w instanceof DeviceWidget) {
                    String modelUID = ((DeviceWidget) w).getDeviceModelUID();
                    Optional<Boolean> isRelaisOpt = Optional.ofNullable(modelUID).map(m ->
                            m.equals("cyrazo.model.OldShutter") ||
                                    m.equals("cyrazo.model.Shutter") ||
                                    m.equals("cyrazo.model.Dimmer") ||
                                    m.equals("cyrazo.model.Relay") ||
                                    m.equals("unk.model.Netichome:D:Module") ||
                                    m.equals("cyrazo.model.Wall:Plug:Switch:and:Meter")
                    );
                    // With a non-device widget or a null model UID the optional is empty and this
                    // yields false.
                    boolean isRelais = isRelaisOpt.orElse(false);
                    if (isRelais) {
                        return new WidgetElementLabel(el.uid, "", null, Type.PRIMARY);
                    }
                }
            // Reached directly for unknown sensor types and by fall-through from "alarm" when the
            // model is not one of the listed ones. Both get the generic OK or not-OK text.
            default:
                value = (el.getState() == 0) ? res.getString(R.string.binary_sensor_state_ok) : res.getString(R.string.binary_sensor_state_not_ok);
                break;
            case "input":
            case "input_i2":
            case "input_i3":
            case "warning":
            case "shutter":
                return new WidgetElementLabel(el.uid, "", null, Type.PRIMARY);
        }

        return new WidgetElementLabel(el.uid,
                App.get().getString(R.string.widget_label_state),
                value,
                Type.PRIMARY);
    }

    /**
     * Returns the unit for a multi-level sensor: unit code 1 selects the alternate unit and any
     * other code the default unit. For example a temperature sensor with unit 1 gives "°F". Other
     * element kinds and unlisted sensor types give an empty string.
     */
    public static String unitForElement(WidgetElement el) {
        if (el instanceof MultiLevelSensorFI) {
            MultiLevelSensorFI ml = (MultiLevelSensorFI) el;
            String sensorType = ml.getSensorType();
            switch (sensorType) {
                case "light":
                    return ml.getUnit() == 1 ? "lx" : "%";
                case "temperature":
                case "dewpoint":
                    return ml.getUnit() == 1 ? "°F" : "°C";
                case "humidity":
                    return ml.getUnit() == 1 ? "g/m3" : "%";
                case "power":
                    return ml.getUnit() == 1 ? "Btu/h" : "W";
                case "voltage":
                    return ml.getUnit() == 1 ? "mV" : "V";
            }
        }

        return "";
    }

    /**
     * The value starts as the reading with exactly one decimal in the locale's symbols, for
     * example 21.46 gives "21.5". Most cases then append a narrow no-break space (U+202F) and a
     * unit. Type starts as TERNARY and priority as 5, so cases that leave them alone keep those
     * values.
     */
    public static WidgetElementLabel label(Widget w, MultiLevelSensorFI ml) {
        App ctx = App.get();
        Resources res = ctx.getResources();

        int type = Type.TERNARY;
        int priority = 5;
        boolean skipforExtra = false;
        String label = null;
        NumberFormat nformat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(res.getConfiguration().locale));
        String value = nformat.format(ml.getValue());

        String sensorType = ml.getSensorType();
        switch (sensorType) {
            case "humidity":
                if (ml.getUnit() == 1) {
                    value += "\u202Fg/m3";
                } else {
                    value += "\u202F%"; // Use non-breaking space before % sign
                }

                label = res.getString(R.string.widget_label_humidity);
                // getModelUID returns "" for non-device widgets, so only a device whose model UID
                // contains "Humidity" promotes humidity to PRIMARY.
                if (getModelUID(w).contains("Humidity")) {
                    type = Type.PRIMARY;
                    priority = 5;
                    skipforExtra = false;
                } else {
                    type = Type.TERNARY;
                    priority = 5;
                    skipforExtra = false;
                }
                break;
            case "temperature":
                if (ml.getUnit() == 1) {
                    value += "\u202F°F"; // Opt for Fahrenheit
                } else {
                    value += "\u202F°C"; // Opt for Celsius
                }

                if (getModelUID(w).contains("Thermostat")) {
                    type = Type.PRIMARY;
                } else {
                    type = Type.TERNARY;
                }
                label = res.getString(R.string.widget_label_temperature);
                // Priority 2 puts temperature ahead of priority-5 labels of the same type in the
                // widget sort.
                priority = 2;
                skipforExtra = false;
                break;
            case "dewpoint":
                if (ml.getUnit() == 1) {
                    value += "\u202F°F"; // Opt for Fahrenheit
                } else {
                    value += "\u202F°C"; // Opt for Celsius
                }

                type = Type.TERNARY;
                label = res.getString(R.string.widget_label_dewpoint);
                priority = 5;
                skipforExtra = false;
                break;
            case "light":
                if (ml.getUnit() == 1) {
                    value += "\u202Flx";
                } else {
                    // A percentage light reading is reformatted without decimals, e.g. 37.6
                    // becomes "38 %". The lux reading keeps the one-decimal value.
                    value = String.format(res.getConfiguration().locale, "%.0f\u202F%%", ml.getValue()); // Use non-breaking space before % sign
                }
                type = Type.TERNARY;
                label = res.getString(R.string.widget_label_light);
                priority = 3;
                skipforExtra = false;
                break;
            case "power":
                if (ml.getUnit() == 1) {
                    // Power and voltage are rounded to whole numbers, replacing the one-decimal
                    // text, e.g. 1234.56 W gives "1235 W".
                    value = String.format(res.getConfiguration().locale,"%.0f\u202FBtu/h", ml.getValue());
                } else {
                    value = String.format(res.getConfiguration().locale,"%.0f\u202FW", ml.getValue());
                }
                type = Type.TERNARY;
                label = res.getString(R.string.widget_label_power);
                priority = 2;
                skipforExtra = false;
                break;
            case "voltage":
                if (ml.getUnit() == 1) {
                    value = String.format(res.getConfiguration().locale,"%.0f\u202FmV", ml.getValue());
                } else {
                    value = String.format(res.getConfiguration().locale,"%.0f\u202FV", ml.getValue());
                }
                type = Type.TERNARY;
                label = res.getString(R.string.widget_label_voltage);
                priority = 2;
                skipforExtra = false;
                break;
            case "tone":
                // A reading that does not round to 1 through 9 gives a null value, which hides the
                // label.
                value = getToneLabel(res, ml.getValue());
                label = res.getString(R.string.widget_label_tone);
                priority = 5;
                skipforExtra = false;
                break;
            case "Seismic Intensity":
                // Seismic intensity and general-purpose alarm keep the bare one-decimal number
                // with no unit.
                label = res.getString(R.string.widget_label_seismic_intensity);
                priority = 5;
                skipforExtra = false;
                break;
            case "General Purpose Alarm":
                label = res.getString(R.string.widget_label_general_purpose_alarm);
                priority = 5;
                skipforExtra = false;
                break;
            default:
                // Unknown sensor types use the raw type string as caption. An empty type string
                // also sets skipforExtra, keeping the label out of the detail list.
                label = ml.getSensorType();
                type = Type.TERNARY;
                priority = 5;
                if ((label != null) && (label.length() > 0))
                    break;
                skipforExtra = true;
                break;
        }

        return new WidgetElementLabel(ml.uid, label, value, type, priority, skipforExtra);
    }

    /**
     * Builds a PRIMARY current-value label with a chained "total" label and, when a start time is
     * known, a "consumption since" label. The uids of the chained labels add "-1" and "-2".
     */
    public static WidgetElementLabel label(Widget w, MeterFI meter) {
        App ctx = App.get();
        Resources res = ctx.getResources();

        String label = null;
        String subvalue = "";
        // Unit of the total, cubic metres unless the sensor type overrides it. Unknown types clear
        // both units and the caption.
        String total_subvalue = "\u202Fm\u00B3";

        String sensorType = meter.getSensorType();
        switch (sensorType) {
            case "gas":
                label = res.getString(R.string.widget_label_gas);
                subvalue = "\u202Fm\u00B3";
                break;
            case "energy":
                label = res.getString(R.string.widget_label_energy);
                subvalue = "\u202FW";
                total_subvalue = " kWh";
                break;
            case "water":
                label = res.getString(R.string.widget_label_water);
                subvalue = "\u202Fm\u00B3";
                break;
            case "heat":
                subvalue = "\u202FkWh";
                label = res.getString(R.string.widget_label_heat);
                total_subvalue = "\u202FkWh";
                break;
            default:
                total_subvalue = "";
                label = "";
                break;
        }
        Locale loc = res.getConfiguration().locale;
        // Both readings get one decimal. For example, energy with current 120 and total 3.456
        // gives "120.0 W" and "3.5 kWh"; the energy total uses a plain space, not U+202F.
        String value = String.format(loc, "%.1f%s", meter.getCurrentValue(), subvalue);
        String subvalue2 = String.format(loc, "%.1f%s", meter.getTotalValue(), total_subvalue);

        Long consumptionTime = meter.getSinceTime();
        // getSinceTime returns a boxed Long that is unboxed here. A value of 0 or less means no
        // start time, so the chain stops at the total.
        if (consumptionTime > 0) {
            Calendar calendar = GregorianCalendar.getInstance(TimeZone.getDefault());
            calendar.setTimeInMillis(consumptionTime);
            // The date uses the device's default time zone, while the last-activity label formats
            // in UTC.
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, loc);
            String dateStr = format.format(calendar.getTime());
            return new WidgetElementLabel(meter.uid, label, value, Type.PRIMARY,
                    new WidgetElementLabel(meter.uid + "-1", res.getString(R.string.widget_label_total), subvalue2, Type.SECONDARY,
                            new WidgetElementLabel(meter.uid + "-2", res.getString(R.string.widget_label_consumption_since), dateStr, Type.SECONDARY))
            );
        } else {
            return new WidgetElementLabel(meter.uid, label, value, Type.PRIMARY,
                    new WidgetElementLabel(meter.uid + "-1", res.getString(R.string.widget_label_total), subvalue2, Type.SECONDARY)
            );
        }
    }

    public static WidgetElementLabel label(Widget w, BinarySwitchFI el) {
        App ctx = App.get();
        Resources res = ctx.getResources();

        // A state of 0 reads as off; any other state reads as on.
        String value = (el.getState() == 0) ? res.getString(R.string.binary_switch_state_off) : res.getString(R.string.binary_switch_state_on);

        int type = Type.PRIMARY;
        // Items "i2" and "i3" are demoted to SECONDARY, so they do not feed the summary text.
        // Passing true keeps every switch label out of the detail list.
        if (el.getItemId().equalsIgnoreCase("i2") || el.getItemId().equalsIgnoreCase("i3"))
            type = Type.SECONDARY;

        return new WidgetElementLabel(el.uid, App.get().getString(R.string.widget_label_state), value, type, true);
    }

    public static WidgetElementLabel label(Widget w, CustomMessageFI el) {
        String value = null;
        CustomMessageData msgData = el.getMsgData();
        // A value is built when the email or the phone list is non-empty; with both empty it
        // stays null and the label is hidden. The text reads like "SMS: n1, SMS: n2; E-Mail:
        // e1".
        if (msgData != null && (msgData.emailAddrs.length > 0 || msgData.phoneNumbers.length > 0)) {
            List<String> smss = new ArrayList<>();
            List<String> emails = new ArrayList<>();

            for (PhoneNumber phone : msgData.phoneNumbers) {
                smss.add("SMS: " + phone.number);
            }
            // Only one list can be empty at this point; its half then shows a "-" placeholder, so
            // the text always has both parts.
            if (smss.size() == 0) {
                smss.add("SMS: -");
            }

            for (EmailAddress addr : msgData.emailAddrs) {
                emails.add("E-Mail: " + addr.emailAddr);
            }

            if (emails.size() == 0) {
                emails.add("E-Mail: -");
            }

            value = TextUtils.join(", ", smss) + "; " + TextUtils.join(", ", emails);
        }

        return new WidgetElementLabel(el.uid, App.get().getString(R.string.widget_label_notification), value, Type.SECONDARY);
    }

    public static WidgetElementLabel label(Widget w, DimmerFI el) {
        App ctx = App.get();
        Resources res = ctx.getResources();

        // Maps the target onto 0–100 % of the element's min–max range, with no decimals in the
        // result.
        double targetPercentage = (el.getTargetValue() - el.getMin()) / (el.getMax() - el.getMin()) * 100.0;
        String value = String.format(res.getConfiguration().locale, "%.0f\u202F%%", targetPercentage); // Use non-breaking space before % sign

        return new WidgetElementLabel(el.uid, App.get().getString(R.string.widget_label_dimmer), value, Type.PRIMARY, true);
    }

    public static WidgetElementLabel label(Widget w, BlindsFI el) {
        App ctx = App.get();
        Resources res = ctx.getResources();

        double targetPercentage = (el.getTargetValue() - el.getMin()) / (el.getMax() - el.getMin()) * 100.0;
        String value = String.format(res.getConfiguration().locale, "%.0f\u202F%%", targetPercentage); // Use non-breaking space before % sign

        // Blinds reuse the dimmer caption string.
        return new WidgetElementLabel(el.uid, App.get().getString(R.string.widget_label_dimmer), value, Type.PRIMARY, true);
    }

    public static WidgetElementLabel label(Widget w, BaseMultiLevelSwitchFI el) {
        App ctx = App.get();
        Resources res = ctx.getResources();

        double targetPercentage = (el.getTargetValue() - el.getMin()) / (el.getMax() - el.getMin()) * 100.0;
        String.format(res.getConfiguration().locale, "%.0f\u202F%%", targetPercentage); // Use non-breaking space before % sign

        // Type -1 with a null value makes sensorLabel show nothing for this element.
        return new WidgetElementLabel(el.uid, "", null, -1);
    }

    public static WidgetElementLabel label(Widget w, TemperatureActuatorFI el) {
        double targetTemp = el.getTargetValue();
        Resources res = App.get().getResources();

        // The pattern has no required integer digit and always one decimal, with a fixed Celsius
        // suffix. For example 20.5 gives "20.5 °C".
        NumberFormat nformat = new DecimalFormat("#.0\u202F°C", DecimalFormatSymbols.getInstance(res.getConfiguration().locale));
        String value = nformat.format(targetTemp);

        return new WidgetElementLabel(el.uid, App.get().getString(R.string.widget_label_temperature_setpoint), value, Type.PRIMARY, true);
    }

    public static WidgetElementLabel label(Widget w, RemoteControlFI el) {
        return new WidgetElementLabel(el.uid, "", null, Type.PRIMARY);
    }

    public static WidgetElementLabel label(Widget w, LastActivityFI el) {
        String value;
        // -1 marks an element with no recorded activity and shows as "-". sensorLabel skips "-"
        // when choosing the extra summary value.
        if (el.getLastActivityTime() == -1) {
            value = "-";
        } else {
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, App.get().getResources().getConfiguration().locale);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            value = formatter.format(new Date(el.getLastActivityTime()));
        }

        // Type 2 is TERNARY, and priority 0 sorts it first among TERNARY labels.
        return new WidgetElementLabel(el.uid, App.get().getResources().getString(R.string.widget_label_last_activity), value, 2, 0, false);
    }

    /**
     * getMethod needs an overload whose parameter type is exactly the element's runtime class. A
     * subclass of a handled type finds no match. Any failure, including an exception thrown inside
     * the chosen overload, yields the hidden type -1 label.
     */
    public static WidgetElementLabel label(Widget w, WidgetElement el) {
        try {
            java.lang.reflect.Method m = WidgetElementLabel.class.getMethod("label", Widget.class, el.getClass());
            return (WidgetElementLabel) m.invoke(null, w, el);
        } catch (Exception ex) {
            return new WidgetElementLabel(el.uid, "", null, -1);
        }
    }

    /**
     * Widget mode: attaches last-activity labels to their owners and sorts before building the
     * texts.
     */
    public static Pair<String, List<WidgetElementLabel>> sensorLabel(WidgetElementLabel... labels) {
        return sensorLabel(true, labels);
    }

    /**
     * Returns the summary text and the detail list. In widget mode reArrangeLabels copies the
     * labels into a new list. Otherwise the list is a fixed-size view of the caller's array, left
     * unsorted. There the last-activity labels are changed in place to PRIMARY with priority 10,
     * so their times join the summary.
     */
    public static Pair<String, List<WidgetElementLabel>> sensorLabel(boolean isWidget, WidgetElementLabel... labels) {

        List<WidgetElementLabel> sortedWidgetElementLabels = null;
        if (isWidget)
            sortedWidgetElementLabels = reArrangeLabels(labels);
        else {
            sortedWidgetElementLabels = Arrays.asList(labels);
            for (WidgetElementLabel w : sortedWidgetElementLabels) {
                if (w.uid.startsWith("cyrazo.LastActivity")) {
                    w.priority = 10;
                    w.type = Type.PRIMARY;
                }
            }
        }

        if (isWidget) {
            // Orders by type, then ascending priority, then caption ignoring case. For example, a
            // PRIMARY temperature (priority 2) precedes a PRIMARY humidity (priority 5), and both
            // precede any SECONDARY label.
            Collections.sort(sortedWidgetElementLabels, (a, b) -> {
                if (a.type == b.type) {
                    if (a.priority != b.priority) {
                        return a.priority - b.priority;
                    }

                    return a.label.compareToIgnoreCase(b.label);
                }

                return a.type - b.type;
            });
        }

        String primaryText = null;

        List<WidgetElementLabel> primaryValues = new ArrayList<>();
        List<WidgetElementLabel> secondaryValues = new ArrayList<>(sortedWidgetElementLabels.size() > 2 ? sortedWidgetElementLabels.size() - 2 : 0);
        for (WidgetElementLabel m : sortedWidgetElementLabels) {
            // Only PRIMARY labels with a value feed the summary text.
            if (m.type == Type.PRIMARY && m.value != null) {
                primaryValues.add(m);
            }

            // The detail list takes every visible label except those flagged skipforExtra. It also
            // takes up to two chained supplementary labels, e.g. a meter's total and since-time.
            if (m.type != -1 && m.value != null && !m.skipforExtra) {
                secondaryValues.add(m);
                if(m.supplementary != null) {
                    secondaryValues.add(m.supplementary);
                    if(m.supplementary.supplementary != null) {
                        secondaryValues.add(m.supplementary.supplementary);
                    }
                }
            }
        }

        for (WidgetElementLabel m : primaryValues) {
            if (primaryText == null) {
                primaryText = m.value;
            } else {
                primaryText += " • " + m.value;
            }
        }

        // With no primary value the summary is empty and no extra value is appended.
        if (primaryText == null) {
            primaryText = "";
        } else {
            for (WidgetElementLabel m : secondaryValues) {
                // contains compares by identity, since the class defines no equals, so this skips
                // the very objects already in the summary.
                if (primaryValues.contains(m)) continue;
                // Only the first detail value that is non-empty and not "-" is appended. For
                // example, "21.0 °C" plus a humidity of "45.0 %" gives "21.0 °C • 45.0 %".
                if (m.value != null && m.value.length() > 0 && !m.value.equalsIgnoreCase("-")) {
                    primaryText += " • " + m.value;
                    break;
                }
            }
        }

        return Pair.create(primaryText, secondaryValues);
    }

    /**
     * Returns the labels in input order with every "cyrazo.LastActivity" label removed. A matched
     * last-activity label instead becomes the supplementary of each label whose uid ends with the
     * same suffix.
     */
    private static List<WidgetElementLabel> reArrangeLabels(final WidgetElementLabel[] labels) {
        List<WidgetElementLabel> reArrangedLabels = new ArrayList<>();

        final List<WidgetElementLabel> originalLabels = Arrays.asList(labels);
        final List<WidgetElementLabel> lastActivityLabels = new ArrayList<>();
        for (WidgetElementLabel el : originalLabels) {
            if (el.uid != null && el.uid.startsWith("cyrazo.LastActivity"))
                lastActivityLabels.add(el);
        }

        for (WidgetElementLabel el : originalLabels) {
            if (lastActivityLabels.contains(el)) continue;
            for (WidgetElementLabel lastActElem : lastActivityLabels) {
                // attach the last activity label whose uid suffix matches the current label's uid
                if (el.uid != null && el.uid.endsWith(lastActElem.uid.substring(19))) {
                    el.setSupplementary(lastActElem);
                    break;
                }
            }
            reArrangedLabels.add(el);
        }

        return reArrangedLabels;
    }

    private void setSupplementary(WidgetElementLabel lastActElem) {
        supplementary = lastActElem;
    }

    static String getToneLabel(Resources res, double value) {
        // Rounds to the nearest whole number by adding 0.5 and truncating, e.g. 2.6 gives 3 and
        // 0.4 gives 0. Only 1 through 9 have a text; anything else returns null.
        int index = (int) (value + 0.5);
        switch (index) {
            case 1:
                return res.getString(R.string.multi_level_sensor_tone1);
            case 2:
                return res.getString(R.string.multi_level_sensor_tone2);
            case 3:
                return res.getString(R.string.multi_level_sensor_tone3);
            case 4:
                return res.getString(R.string.multi_level_sensor_tone4);
            case 5:
                return res.getString(R.string.multi_level_sensor_tone5);
            case 6:
                return res.getString(R.string.multi_level_sensor_tone6);
            case 7:
                return res.getString(R.string.multi_level_sensor_tone7);
            case 8:
                return res.getString(R.string.multi_level_sensor_tone8);
            case 9:
                return res.getString(R.string.multi_level_sensor_tone9);
            default:
                return null;
        }
    }

    /**
     * Never returns null, so callers can use contains on the result directly; non-device widgets
     * and a missing model UID both give "".
     */
    private static String getModelUID(Widget w) {
        String modelUID = null;
        if (w instanceof DeviceWidget) {
            DeviceWidget dw = (DeviceWidget) w;
            modelUID = dw.getDeviceModelUID();
        }

        return (modelUID == null) ? "" : modelUID;
    }
}
