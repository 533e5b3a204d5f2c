/*
 * Names the parts a widget display value can be built from, with helpers that wrap one or more
 * flags into an EnumSet or a new mutable list.
 */
package de.cyrazo.homecontrol.v2.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public enum WidgetDisplayValueFlag {
    location,
    binaryState,
    description,
    mainValue,
    values;

    public EnumSet<WidgetDisplayValueFlag> asSet() {
        return EnumSet.of(this);
    }

    /**
     * The EnumSet keeps declaration order and drops duplicates, unlike asList.
     */
    public static EnumSet<WidgetDisplayValueFlag> asSet(WidgetDisplayValueFlag one, WidgetDisplayValueFlag... others) {
        return EnumSet.of(one, others);
    }

    public List<WidgetDisplayValueFlag> asList() {
        List<WidgetDisplayValueFlag> result = new ArrayList<>();
        result.add(this);
        return result;
    }

    /**
     * Keeps the given order and any repeats, for example (values, location, values) stays three
     * items; the list is a fresh ArrayList that callers may change.
     */
    public static List<WidgetDisplayValueFlag> asList(WidgetDisplayValueFlag one, WidgetDisplayValueFlag... others) {
        List<WidgetDisplayValueFlag> result = new ArrayList<>();
        result.add(one);
        result.addAll(Arrays.asList(others));
        return result;
    }
}
