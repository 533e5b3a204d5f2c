/*
 * Result of looking up one id: its element, if found.
 */
package de.cyrazo.homecontrol.v2.elements.factory;

import de.cyrazo.homecontrol.v2.elements.Element;

public interface Output {

    Element getElement();

    String getId();

    Boolean isSuccess();

}
