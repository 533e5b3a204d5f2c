/*
 * Maps the device's switch-type string to a constant that carries a display unit and sets the
 * decimal places on a formatter. multiLevelSwitchFIType turns a constant back into the same
 * string, and any unmatched string falls back to unknown.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

import java.text.DecimalFormat;

/**
 * The type of this multi level switch.
 *
 */
enum BaseMultiLevelSwitchFIType {
        temperature("°C"),
        /**
         * The blinds unit joins a percent sign with a localized word, looked up once when the enum
         * loads.
         */
        blinds("% " + App.get().getString(R.string.binary_sensor_state_open)),
        dimmer("%"),
        tone(""),
        hue(""),
        unknown("");

    private final String unit;

    BaseMultiLevelSwitchFIType(String unit) {
        this.unit = unit;
    }

    String unit()
    {
        return this.unit;
    }

    /**
     * Inverse of from for the five named types; unknown returns "unknown".
     */
    String multiLevelSwitchFIType() {
        switch (this) {
            case temperature:
                return "temperature";
            case blinds:
                return "blinds";
            case dimmer:
                return "dimmer";
            case tone:
                return "tone";
            case hue:
                return "hue";
        }
        return "unknown";
    }

    /**
     * Matching is exact and case-sensitive, so "Dimmer" gives unknown; a null value throws
     * NullPointerException from the string switch.
     */
    static BaseMultiLevelSwitchFIType from(String value) {
        switch (value) {
            case "temperature":
                return BaseMultiLevelSwitchFIType.temperature;
            case "blinds":
                return BaseMultiLevelSwitchFIType.blinds;
            case "dimmer":
                return BaseMultiLevelSwitchFIType.dimmer;
            case "tone":
                return BaseMultiLevelSwitchFIType.tone;
            case "hue":
                return BaseMultiLevelSwitchFIType.hue;
        }
        return BaseMultiLevelSwitchFIType.unknown;
    }

    /**
     * Temperature gets exactly one decimal, so 21 prints as 21.0; every other type prints whole
     * numbers.
     */
    public void configureFormatter(DecimalFormat formatter) {
        switch (this) {
            case temperature:
                formatter.setMinimumFractionDigits(1);
                formatter.setMaximumFractionDigits(1);
                break;
            default:
                formatter.setMinimumFractionDigits(0);
                formatter.setMaximumFractionDigits(0);
        }
    }

}
