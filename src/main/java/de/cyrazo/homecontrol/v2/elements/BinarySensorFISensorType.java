/*
 * Decides, for each sensor kind, how a binary state is labeled and which element state it maps to.
 * Door overrides both label and elementState, while volume and alarm override only label. The
 * other kinds use the defaults at the bottom: OK/not-OK labels, with on mapped to element off and
 * anything else to element on. BinarySensorFIState.Type delegates here, passing itself and the
 * alarm sub-type.
 */
package de.cyrazo.homecontrol.v2.elements;

public enum BinarySensorFISensorType {
        unknown,
        door {
                // For a door, on reads as closed and off as open.
                public String label(BinarySensorFIState.Type type, BinarySensorFIAlarmSubType fiAlarmType) {
                        return type.label(StateLabel.closed, StateLabel.open);
                }

                // Unlike the default, an unknown state maps to element off here. Example: raw 1
                // becomes Type.off, so an open door gives element on.
                public ElementState elementState(BinarySensorFIState.Type type, BinarySensorFIAlarmSubType fiAlarmType) {
                        switch (type) {
                                case off:
                                        return ElementState.on();
                                case on: return ElementState.off();
                                default: return ElementState.off();
                        }
                }
        },
        volume {
                public String label(BinarySensorFIState.Type type, BinarySensorFIAlarmSubType fiAlarmType) {
                        // On reads as unmuted, off as muted.
                        return type.label(StateLabel.unMuted, StateLabel.muted);
                }
        },
        alarm {
                // On always reads OK. The off label comes from the sub-type, with unknown giving
                // not-OK and none giving the unknown label. Example: a smoke sub-type in the off
                // state shows the smoke alarm label.
                public String label(BinarySensorFIState.Type type, BinarySensorFIAlarmSubType alarmType) {
                        StateLabel alarmLabelOn = StateLabel.ok;
                        StateLabel alarmLabelOff = StateLabel.defaultVal;
                        switch (alarmType) {
                                case accessControl: alarmLabelOff = StateLabel.alarmAccessControl;
                                        break;
                                case burglarAlarm: alarmLabelOff = StateLabel.alarmBurglar;
                                        break;
                                case clockAlarm: alarmLabelOff = StateLabel.alarmClock;
                                        break;
                                case coAlarm: alarmLabelOff = StateLabel.alarmCo;
                                        break;
                                case co2Alarm: alarmLabelOff = StateLabel.alarmCo2;
                                        break;
                                case emergencyAlarm: alarmLabelOff = StateLabel.alarmEmergency;
                                        break;
                                case heatAlarm: alarmLabelOff = StateLabel.alarmHeat;
                                        break;
                                case powerManagementAlarm: alarmLabelOff = StateLabel.alarmPowerManagement;
                                        break;
                                case smokeAlarm: alarmLabelOff = StateLabel.alarmSmoke;
                                        break;
                                case systemAlarm: alarmLabelOff = StateLabel.alarmSystem;
                                        break;
                                case waterAlarm: alarmLabelOff = StateLabel.alarmWater;
                                        break;
                                case overload: alarmLabelOff = StateLabel.overload;
                                        break;
                                case unknown: alarmLabelOff = StateLabel.notOk;
                                        break;
                                case none: alarmLabelOff = StateLabel.unknown;
                        }
                        return type.label(alarmLabelOn, alarmLabelOff);
                }
        },
        siren,
        mildew,
        warning;

        /**
         * Exact, case-sensitive match; unmatched names give unknown, and a null name throws in the
         * string switch.
         */
        public static BinarySensorFISensorType from(String name) {
                switch (name) {
                        case "alarm": return alarm;
                        case "door": return door;
                        case "mildew": return mildew;
                        case "siren": return siren;
                        case "volume": return volume;
                        case "warning": return warning;
                }
                return unknown;
        }

        /**
         * Used by unknown, siren, mildew and warning: on reads OK, off reads not-OK, and unknown
         * reads as the unknown label.
         */
        public String label(BinarySensorFIState.Type type, BinarySensorFIAlarmSubType fiAlarmType) {
                return type.label();
        }

        /**
         * Used by every kind except door: on maps to element off, and off and unknown map to
         * element on.
         */
        public ElementState elementState(BinarySensorFIState.Type type, BinarySensorFIAlarmSubType fiAlarmType) {
                switch (type) {
                        case on: return ElementState.off();
                        default: return ElementState.on();
                }
        }
}
