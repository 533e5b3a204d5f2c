/*
 * Three switch states with localized names, converting from the device's integer and from
 * ElementState, and back to ElementState. The names are read from resources once, when the enum
 * loads, and stay fixed afterwards.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

enum BinarySwitchFIState {
        unknown(""),
        off(App.get().getString(R.string.binary_switch_state_off)) {
                public BinarySwitchFIState next() {
                        return on;
                }
        },
        on(App.get().getString(R.string.binary_switch_state_on));

        private final String name;

        public String getName() {
                return name;
        }

        BinarySwitchFIState(String name) {
                this.name = name;
        }

        public BinarySwitchFIState next()
        {
                switch (this) {
                        case off: return on;
                }
                return off;
        }

        /**
         * Raw 0 is off and 1 is on, the reverse of the binary sensor mapping. Other values give
         * unknown, and a null Integer throws on unboxing.
         */
        public static BinarySwitchFIState from(Integer state) {
                switch (state) {
                        case 0: return off;
                        case 1: return on;
                }
                return unknown;
        }

        /**
         * Element-state types other than on and off give unknown.
         */
        public static BinarySwitchFIState fromElementState(ElementState state) {
                switch (state.getType()) {
                        case on: return on;
                        case off: return off;
                }
                return unknown;
        }

        /**
         * Unknown has no element state, so callers get an empty Optional.
         */
        public Optional<ElementState> toElementState() {
                switch(this)
                {
                        case on: return Optional.of(ElementState.on());
                        case off: return Optional.of(ElementState.off());
                        case unknown: return Optional.empty();
                }
                return Optional.empty();
        }

}
