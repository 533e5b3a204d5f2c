/*
 * Turns the alarm sub-type text that a binary sensor reports into a constant. The alarm sensor
 * type uses this constant to pick its off-state label. Missing text and unmatched text are kept
 * apart: null or empty text gives none, and any other unmatched text gives unknown.
 */
package de.cyrazo.homecontrol.v2.elements;

enum BinarySensorFIAlarmSubType {
        accessControl,
        burglarAlarm,
        clockAlarm,
        coAlarm,
        co2Alarm,
        emergencyAlarm,
        heatAlarm,
        powerManagementAlarm,
        smokeAlarm,
        systemAlarm,
        waterAlarm,
        overload,
        unknown,
        none;

        public static BinarySensorFIAlarmSubType from(String subType) {
                // Checked before the switch because switching on a null string throws; empty text
                // also counts as absent.
                if (subType == null || subType.length() == 0) {
                        return BinarySensorFIAlarmSubType.none;
                }

                // Matches the full text exactly, including case and spaces, so "smoke alarm" gives
                // unknown. Only the overload key is lowercase.
                switch (subType) {
                        case"Access Control Alarm":
                                return BinarySensorFIAlarmSubType.accessControl;
                        case"Burglar Alarm":
                                return BinarySensorFIAlarmSubType.burglarAlarm;
                        case"Clock Alarm":
                                return BinarySensorFIAlarmSubType.clockAlarm;
                        case"CO Alarm":
                                return BinarySensorFIAlarmSubType.coAlarm;
                        case"Emergency Alarm":
                                return BinarySensorFIAlarmSubType.emergencyAlarm;
                        case"CO2 Alarm":
                                return BinarySensorFIAlarmSubType.co2Alarm;
                        case "Heat Alarm":
                                return BinarySensorFIAlarmSubType.heatAlarm;
                        case  "Power Management Alarm":
                                return BinarySensorFIAlarmSubType.powerManagementAlarm;
                        case "Smoke Alarm":
                                return BinarySensorFIAlarmSubType.smokeAlarm;
                        case"System Alarm":
                                return BinarySensorFIAlarmSubType.systemAlarm;
                        case "Water Alarm":
                                return BinarySensorFIAlarmSubType.waterAlarm;
                        case"overload":
                                return BinarySensorFIAlarmSubType.overload;
                }
                // Unknown later labels as not-OK, while none labels with the unknown label.
                return BinarySensorFIAlarmSubType.unknown;
        }
}
