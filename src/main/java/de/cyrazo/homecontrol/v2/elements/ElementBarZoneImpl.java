/*
 * Turns a numeric bar-zone sensor reading into a localized comfort label. The reading is truncated
 * to an int and clamped to 1..5, then matched to a BarZone constant whose label text is read from
 * the app string resources.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class ElementBarZoneImpl extends MultiLevelSensorFIImpl implements ElementBarZone {
    public ElementBarZoneImpl(de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI multiLevelSensorFI, Observable<EventData> events) {
        super(multiLevelSensorFI, events);
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        // A null reading gives an empty Optional. Truncation rounds toward zero, so 2.9 becomes 2,
        // which is ratherDry.
        return value.asObservable()
                    .map(val -> Optional.ofNullable(val)
                                        .map(Double::intValue)
                                        .map(BarZone::from)
                                        .map(BarZone::label));
    }

    /**
     * Static object to map ElementBarZone readings to text
     */
    enum BarZone {
        /**
         * Labels are fetched once, when the enum class is first initialized, so App must be
         * available by then.
         */
        tooDry(1, App.get().getString(R.string.dewpoint_too_dry)),
        ratherDry(2, App.get().getString(R.string.dewpoint_semi_dry)),
        ideal(3, App.get().getString(R.string.dewpoint_ideal)),
        ratherHumid(4, App.get().getString(R.string.dewpoint_semi_humid)),
        tooHumid(5, App.get().getString(R.string.dewpoint_too_humid)),
        unknown(-1, "");

        private final int id;
        private final String label;

        BarZone(final int id, String label) {
            this.id = id;
            this.label = label;
        }

        public String label() {
            return label;
        }

        public static BarZone from(int id) {
            // Clamping maps out-of-range readings to the edge zones: 0 gives tooDry and 9 gives
            // tooHumid.
            int clampedId = Math.min(5, Math.max(1, id));
            for (BarZone elem : values()) {
                if (elem.id == clampedId) {
                    return elem;
                }
            }
            return unknown;
        }

    }

}
