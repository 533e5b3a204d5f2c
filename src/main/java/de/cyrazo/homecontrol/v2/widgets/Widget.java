/*
 * Contract for a widget view model. It offers synchronous getters for name, description, location,
 * display value and icon alongside observable versions of each. It also gives access to the
 * widget's elements, its kind, control state and error, and a toggle action guarded by
 * canToggleState.
 */
package de.cyrazo.homecontrol.v2.widgets;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.elements.Element;

import java.util.List;

import rx.Observable;

public interface Widget {

    Optional<String> getDescription();

    Optional<String> getDisplayValue();

    Observable<Optional<String>> observeDisplayValue(List<WidgetDisplayValueFlag> displayValueFlags, String withSeparator);

    Observable<Optional<String>> observeDisplayValue(List<WidgetDisplayValueFlag> controlStateDependentFlags);

    Observable<Optional<String>> observeDisplayValue();

    Observable<Optional<String>> observeDescription();

    Optional<String> getLocationName();

    Observable<Optional<String>> observeLocationName();

    Optional<WidgetIcon> getIcon();

    Observable<Optional<WidgetIcon>> observeIcon();

    Optional<String> getName();

    Observable<Optional<String>> observeName();

    Observable<Optional<WidgetError>> observeWidgetError();

    List<Element> getElements();

    List<Element> getControlElements();

    Optional<Element> getMainControlElement();

     <T extends Element> Optional<T> getFirstElementOfType(Class<T> type);

     <T extends Element> List<? extends T> getElementsOfType(Class<T> clazz);

    PreciseWidgetType getWidgetType();

    /**
     * DataWidgetImpl backs this with a one-slot replay subject, so a new subscriber gets the
     * latest value at once.
     */
    Observable<WidgetControlState> observeControlState();

    Boolean isEqualToId(String id);

    String getId();

    Observable<Void> toggleState();

    boolean canToggleState();

}
