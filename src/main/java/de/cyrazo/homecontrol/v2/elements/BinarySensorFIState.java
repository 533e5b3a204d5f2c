/*
 * Immutable value that pairs a sensor's on/off/unknown type with its sensor kind and alarm
 * sub-type. Label and element-state queries go through the nested Type to the sensor kind, which
 * holds the per-kind rules. next flips the type and keeps the kind, and raw integers come in
 * through from.
 */
package de.cyrazo.homecontrol.v2.elements;

public class BinarySensorFIState {

        public Type getType() { return this.type; }
        private final Type type;

        private final BinarySensorFISensorType sensorType;

        private final BinarySensorFIAlarmSubType subType;

        /**
         * Each factory fixes the type; kind and sub-type are passed through unchanged.
         */
        public static BinarySensorFIState off(BinarySensorFISensorType sensorType, BinarySensorFIAlarmSubType subType) {
                return new BinarySensorFIState(Type.off, sensorType, subType);
        }
        public static BinarySensorFIState on(BinarySensorFISensorType sensorType, BinarySensorFIAlarmSubType subType) {
                return new BinarySensorFIState(Type.on, sensorType, subType);
        }

        public static BinarySensorFIState from(Integer state, BinarySensorFISensorType sensorType, BinarySensorFIAlarmSubType subType) {
                return new BinarySensorFIState(Type.from(state), sensorType, subType);
        }

        private BinarySensorFIState(Type switchType, BinarySensorFISensorType sensorType, BinarySensorFIAlarmSubType subType) {
                this.type = switchType;
                this.sensorType = sensorType;
                this.subType = subType;
        }

        public String label() {
                return this.type.label(this.sensorType, this.subType);
        }

        public ElementState toElementState() {
                return this.type.toElementState(this.sensorType, subType);
        }

        /**
         * Returns a new instance: off becomes on, and both on and unknown become off.
         */
        public BinarySensorFIState next() {
                return new BinarySensorFIState(type.next(), sensorType, subType);
        }

        public static enum Type {
                unknown,
                off {
                        // Gives the same result as the shared next below.
                        public BinarySensorFIState.Type next() {
                                return BinarySensorFIState.Type.on;
                        }
                },
                on,;

                public BinarySensorFIState.Type next()
                {
                        switch (this) {
                                case off: return on;
                        }
                        return off;
                }

                /**
                 * Generic labels for kinds without their own rules: OK for on, not-OK for off.
                 */
                protected String label() {
                        return label(StateLabel.ok, StateLabel.notOk);
                }

                /**
                 * Unknown always gets the unknown label, whatever labels are passed in.
                 */
                protected String label(StateLabel onLabel, StateLabel offLabel) {
                        switch (this) {
                                case on: return onLabel.label();
                                case off: return offLabel.label();
                                case unknown: return StateLabel.unknown.label();
                        } return StateLabel.notOk.label();
                }

                /**
                 * Hands control to the sensor kind, which may pick its own labels and then calls
                 * back into label(onLabel, offLabel).
                 */
                public String label(BinarySensorFISensorType sensorType, BinarySensorFIAlarmSubType subType) {
                        return sensorType.label(this, subType);
                }

                public ElementState toElementState(BinarySensorFISensorType sensorType, BinarySensorFIAlarmSubType subType) {
                        return sensorType.elementState(this, subType);
                }

                /**
                 * Raw 0 is on and 1 is off; anything else is unknown. A null Integer throws on
                 * unboxing.
                 */
                public static BinarySensorFIState.Type from(Integer state) {
                        switch (state) {
                                case 0: return on;
                                case 1: return off;
                        } return unknown;
                }
        }
}
