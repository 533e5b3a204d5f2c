/*
 * Immutable element state: on, off, or a numeric value that is set only for the value type.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

/**
 * State of an Element.
 *
 * Holds the type of the state and (if type is value) the value of the state/element.
 */
public class ElementState{

    public ElementStateType getType() {
        return type;
    }


    public enum ElementStateType {
        on,
        off,
        value;
    }

    private final ElementStateType type;
    private final Double value;

    /**
     * For example, value(21.5) gives type value and getValue() returns 21.5.
     */
    public ElementState(double val){
        this.type = ElementStateType.value;
        this.value = val;
    }

    public ElementState(boolean val){
        // on and off states keep a null value, so getValue() returns an empty Optional for them.
        this.type = val ? ElementStateType.on : ElementStateType.off;
        this.value = null;
    }

    public static ElementState value(double val){
        return new ElementState(val);
    }

    public static ElementState from(boolean isOn){
        return new ElementState(isOn);
    }

    public static ElementState on(){
        return from(true);
    }

    public static ElementState off(){
        return from(false);
    }

    public Optional<Double> getValue() {
        return Optional.ofNullable(value);
    }
}
