/*
 * Result of building one widget, keyed by id, in one of three states: holding a widget, holding an
 * error, or holding neither. Callers must check hasError and isSuccess separately, because the
 * id-only state makes both false.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import de.cyrazo.homecontrol.v2.widgets.Widget;

public class OutputImpl implements Output {

    private final String id;

    private final Widget widget;

    private final Throwable error;

    public OutputImpl(String id, Widget widget) {
        this.id = id;
        this.widget = widget;
        this.error = null;
    }

    public OutputImpl(String id) {
        this.id = id;
        this.widget = null;
        this.error = null;
    }

    /**
     * Private, so error results are made only through error(id, error); widget stays null, so
     * isSuccess is false for them.
     */
    private OutputImpl(String id, Throwable error) {
        this.id = id;
        this.widget = null;
        this.error = error;
    }

    @Override
    public boolean hasError() {
        return error != null;
    }

    @Override
    public Throwable getError() {
        return error;
    }

    public static OutputImpl error(String id, Throwable error) {
        return new OutputImpl(id, error);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Widget getWidget() {
        return widget;
    }
    
    @Override
    public Boolean isSuccess(){
        return (widget != null);
    }
}
