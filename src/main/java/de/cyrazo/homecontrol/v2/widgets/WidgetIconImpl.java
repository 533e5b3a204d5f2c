/*
 * Carries an icon name with either a fixed state or a numeric value, and builds one from an
 * element state.
 */
package de.cyrazo.homecontrol.v2.widgets;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.elements.ElementState;

public class WidgetIconImpl implements WidgetIcon {

    private String icon;
    private Optional<State> state;
    private Optional<Double> value;

    public WidgetIconImpl(String icon, State state) {
        this.icon = icon;
        this.state = Optional.of(state);
        this.value = Optional.empty();
    }

    /**
     * The state is also set to off here. Because IconMapperImpl prefers a present state, a value
     * icon maps as off rather than being derived from its value.
     */
    public WidgetIconImpl(String icon, double value) {
        this.icon = icon;
        this.state = Optional.of(State.off);
        this.value = Optional.of(value);
    }

    public static WidgetIconImpl forElementState(ElementState elementState, String icon) {

        WidgetIconImpl imageResource = null;

        // A value state converts its number to double, and an element type not listed below
        // returns null.
        switch (elementState.getType()) {
            case off:
                imageResource = new WidgetIconImpl(icon, State.off);
                break;
            case on:
                imageResource = new WidgetIconImpl(icon, State.on);
                break;
            case value:
                imageResource = new WidgetIconImpl(icon, elementState.getValue().get().doubleValue());
                break;
        }

        return imageResource;
    }

    /**
     * Shorthand for an icon in the off state with no value.
     */
    public static WidgetIconImpl off(String icon) {
        return new WidgetIconImpl(icon, State.off);
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public Optional<State> getState() {
        return state;
    }

    @Override
    public Optional<Double> getValue() {
        return value;
    }

    public enum State {
        on, off, open, closed;
    }
}
