package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import rx.Observable;

/**
 * This is only used in widgets
 */
public interface Element {

    /**
     * Checks is this element is equal to the given mprm id of an element.
     * @param id id string of the element
     * @return boolean, can't be null
     */
    Boolean isEqualToId(String id);

    /**
     * Observe the state (for light bulbs etc.) of this element.
     * Returns nothing if the element does not have any state.
     */
    Observable<Optional<ElementState>> observeElementState();

    /**
     *
     * @return Returns true if this feature instance is considered a control element and false if it is a status/label element
     */
    boolean isControlElement();

    /**
     * @return Gets the id of this element as the mprm 2.0 element id
     */
    String getId();

    /**
     * Formatted value and unit shown in a widget. Implementations may emit an empty Optional when
     * there is nothing to show.
     */
    Observable<Optional<String>> displayValue();

}
