/*
 * Wraps a widget identifier and its element list, and bases equality and hashing on the identifier
 * alone, so two instances of the same concrete class with equal uid are equal whatever their
 * elements.
 */
package de.cyrazo.homecontrol.core;

import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;

public abstract class BaseWidget {
    public final String uid;
    public final List<WidgetElement> elements;

    public BaseWidget() {
        this.uid = "";
        this.elements = null;
    }

    public BaseWidget(String uid, List<WidgetElement> elements) {
        this.uid = uid;
        this.elements = elements;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseWidget that = (BaseWidget) o;
        // The two-argument constructor does not check uid, so callers must pass a non-null one
        // because equals and hashCode dereference it.
        return uid.equals(that.uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }

}
