/*
 * Immutable lookup result. The one-argument constructor records an id that had no matching widget
 * element, leaving element null so that isSuccess returns false and getElement returns null.
 */
package de.cyrazo.homecontrol.v2.elements.factory;

import de.cyrazo.homecontrol.v2.elements.Element;

class OutputImpl implements Output {

    private final String id;
    private final Element element;

    OutputImpl(final String id, final Element element) {
        this.id = id;
        this.element = element;
    }

    OutputImpl(final String id) {
        this(id, null);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Element getElement() {
        return element;
    }

    @Override
    public Boolean isSuccess() {
        return element != null;
    }

}
