package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import rx.Observable;

/**
 * (Model FI) A remote representation of the property ColorSwitch.
 * <p>
 * A ColorSwitch is a light whose HSB components have an input range between 0 and 65535.
 * </p>
 */
public interface ColorSwitchHSBFI extends Element {
    /**
     * Returns the formatted target brightness level of this ColorSwitch.
     *
     * @return the formatted target brightness level
     */
    Observable<Optional<String>> briDisplayValue();

    /**
     * Increments the brightness of this ColorSwitch.
     *
     * @return the current brightness level after the increment
     */
    Observable<Integer> briStepUp();

    /**
     * Decrements the brightness of this ColorSwitch.
     *
     * @return the current brightness level after the decrement
     */
    Observable<Integer> briStepDown();
}
