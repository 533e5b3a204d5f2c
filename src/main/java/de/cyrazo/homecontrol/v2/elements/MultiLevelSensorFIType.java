package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

import java.text.DecimalFormat;

/**
 * Units are fixed strings. Labels are read from App resources when the enum is first loaded.
 */
public enum MultiLevelSensorFIType {
    temperature("°C", App.get().getString(R.string.widget_label_temperature)),
    light("%", App.get().getString(R.string.widget_label_light)),
    humidity ("%",App.get().getString(R.string.widget_label_humidity)),
    dewpoint ("°C", App.get().getString(R.string.widget_label_dewpoint)),
    /**
     * Bar zone and bar position have no unit or label of their own. ElementBarZoneImpl renders the
     * zone as text instead.
     */
    humidityBarZone("",""),
    humidityBarPos("",""),
    tone("",App.get().getString(R.string.widget_label_tone)),
    voltage("V",App.get().getString(R.string.widget_label_voltage)),
    power("W",App.get().getString(R.string.widget_label_power)),
    unknown("","");



    private final String unit;
    private final String label;

    private MultiLevelSensorFIType(String unit, String label) {
        this.unit = unit;
        this.label = label;
    }

    String unit() {
        return unit;
    }

    String label() {
        return label;
    }


    /**
     * Configures the given format according to the given unit type.
     * The format will have the correct settings (fractional digits) depending on the given unit type
     *
     * @param format DecimalFormat to be reconfigured
     */
    public void configureFormatter(DecimalFormat format) {
        // Temperature and voltage keep one decimal, so 21.46 gives "21.5". All other types keep
        // none, so 45.6 gives "46".
        switch (this) {
            case temperature:
            case voltage:
                // One decimal
                format.setMinimumFractionDigits(1);
                format.setMaximumFractionDigits(1);
                break;
            case dewpoint:
            case power:
            case humidity:
            case light:
            case tone:
            case humidityBarPos:
            case humidityBarZone:
            case unknown:
            default:
                // No decimal
                format.setMinimumFractionDigits(0);
                format.setMaximumFractionDigits(0);

        }
    }

    /**
     * Creates a unit type from a given sensor type.
     * Returns {@link MultiLevelSensorFIType#unknown} for null or empty sensor types.
     * Use the returned type to get unit or label.
     *
     * @param sensorType MLSFI sensor type
     * @return MLSFI unit type for the given sensor type.
     */
    public static MultiLevelSensorFIType fromSensorType(String sensorType) {
        // Checked first, because a switch on a null String throws NullPointerException.
        if (sensorType == null || sensorType.trim().isEmpty()) {
            return unknown;
        }

        // Exact, case-sensitive match, so "Temperature" maps to unknown.
        switch (sensorType) {
            case "temperature":
                return temperature;
            case "light":
                return light;
            case "humidity":
                return humidity;
            case "dewpoint":
                return dewpoint;
            case "humidityBarZone":
                return humidityBarZone;
            case "humidityBarPos":
                return humidityBarPos;
            case "tone":
                return tone;
            case "voltage":
                return voltage;
            case "power":
                return power;
        }

        return unknown;
    }
}
