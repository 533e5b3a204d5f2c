/*
 * Element contract for a siren that toggles on or off and shows its current tone.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import rx.Observable;

public interface SirenSwitch extends Element {
    Observable<Void> toggleState();

    Observable<Optional<String>> currentToneDisplayValue();
}
