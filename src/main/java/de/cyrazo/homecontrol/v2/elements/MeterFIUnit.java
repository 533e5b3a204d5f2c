/*
 * Maps a meter sensor-type string and a total flag to a unit string and a localized label. The
 * Type enum holds separate units for the current and total readings.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

/**
 * Helper class to convert from sensorType and bool to a displayable string
 */
class MeterFIUnit {
    private final Type type;
    private final boolean isTotal;
    private final String desc;
    private final String label;

    /**
     * Same as from(type, false), giving the current-reading unit.
     */
    public static MeterFIUnit from(Type type) {
        return MeterFIUnit.from(type, false);
    }

    public static MeterFIUnit from(Type type, boolean isTotal) {
        return new MeterFIUnit(type, isTotal);
    }

    public static MeterFIUnit fromSensorType(final String sensorType, final boolean isTotal) {
        // This check must run before the switch, because switching on a null String throws
        // NullPointerException. Blank input gives unknown.
        if (sensorType == null || sensorType.trim().isEmpty()) {
            return from(Type.unknown, isTotal);
        }

        // Matching is case-sensitive, so "Energy" falls through to unknown.
        switch (sensorType) {
            case "energy":
                return from(Type.energy, isTotal);
            case "water":
                return from(Type.water, isTotal);
            case "gas":
                return from(Type.gas, isTotal);
            case "heat":
                return from(Type.heat, isTotal);
        }
        return from(Type.unknown, isTotal);
    }

    private MeterFIUnit(Type type, boolean isTotal) {
        this.type = type;
        this.isTotal = isTotal;
        // Both strings are computed once here. For energy, the total form gives "kWh" and a label
        // of the localized total word, a space, then the energy label.
        this.desc = type.getUnitLabel(isTotal);
        this.label = (isTotal ? App.get().getString(R.string.widget_label_total) + " " + type.label : type.label);
    }

    public String getDescription() {
        return this.desc;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Returns a new total-form unit and leaves this one unchanged.
     */
    public MeterFIUnit toTotal() {
        return MeterFIUnit.from(type, true);
    }

    enum Type {
        unknown("", ""),
        /**
         * Only energy has different units: W for the current reading and kWh for the total.
         */
        energy("W","kWh", App.get().getString(R.string.widget_label_energy)),
        water("m³", App.get().getString(R.string.widget_label_water)),
        gas("m³", App.get().getString(R.string.widget_label_gas)),
        heat("kWh", App.get().getString(R.string.widget_label_heat));

        public final String label;
        private final String unitLabel;
        private final String unitLabelTotal;

        /**
         * The two-argument form uses the same unit for both current and total readings.
         */
        Type(String unitLabel, String label) {
            this(unitLabel, unitLabel, label);
        }

        Type(String unitLabel, String unitLabelTotal, String label) {
            this.label = label;
            this.unitLabel = unitLabel;
            this.unitLabelTotal = unitLabelTotal;
        }

        public String getUnitLabel(boolean isTotal) {
            return isTotal ? unitLabelTotal : unitLabel;
        }
    }
}
