package de.cyrazo.homecontrol.v2.devices.special;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

/**
 * Siren tones with their display names, mapped from the values supplied by
 * the siren's MultiLevelSensor.
 */
public enum SirenTone {
    /**
     * Returned for null or unmatched codes; its name is empty and its code -1.
     */
    unknown(-1, ""),
    off(0, App.get().getString(R.string.binary_switch_state_off)),
    siren(1, App.get().getString(R.string.multi_level_sensor_tone1)),
    fireAlert(2, App.get().getString(R.string.multi_level_sensor_tone2)),
    ambulanceSound(3, App.get().getString(R.string.multi_level_sensor_tone3)),
    policeSound(4, App.get().getString(R.string.multi_level_sensor_tone4)),
    /**
     * Constants are not declared in code order (silentAlarm is 7 but comes before 5), so ordinal()
     * does not equal the code; use getValue.
     */
    silentAlarm(7, App.get().getString(R.string.multi_level_sensor_tone7)),
    doorChime(5, App.get().getString(R.string.multi_level_sensor_tone5), true),
    beep(8, App.get().getString(R.string.multi_level_sensor_tone8), true),
    arm(6, App.get().getString(R.string.multi_level_sensor_tone6), true),
    disarm(9, App.get().getString(R.string.multi_level_sensor_tone9), true);

    private final int value;
    private final String name;
    private final boolean isNotification;

    public int getValue() {
        return value;
    }

    public boolean isNotification() {

        return isNotification;
    }

    SirenTone(int value, String name) {
        this(value, name, false);
    }

    SirenTone(int value, String name, boolean isNotification) {
        this.name = name;
        this.isNotification = isNotification;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Maps by explicit cases, so 7 gives silentAlarm while 10 or -1 falls through to unknown.
     */
    public static SirenTone fromInt(Integer intVal) {
        if (intVal == null) {
            return SirenTone.unknown;
        } else {
            int value = intVal.intValue();
            switch (value) {
                case 0:
                    return SirenTone.off;
                case 1:
                    return SirenTone.siren;
                case 2:
                    return SirenTone.fireAlert;
                case 3:
                    return SirenTone.ambulanceSound;
                case 4:
                    return SirenTone.policeSound;
                case 5:
                    return SirenTone.doorChime;
                case 6:
                    return SirenTone.arm;
                case 7:
                    return SirenTone.silentAlarm;
                case 8:
                    return SirenTone.beep;
                case 9:
                    return SirenTone.disarm;
            }
        }
        return SirenTone.unknown;
    }

    public static SirenTone fromDouble(Double doubleVal) {
        // intValue truncates toward zero, so 2.9 gives fireAlert and -0.5 gives off.
        return fromInt(doubleVal != null ? Integer.valueOf(doubleVal.intValue()) : null);
    }

    /**
     * unknown yields -1.0.
     */
    public double toDouble() {
        return (double) getValue();
    }

}
