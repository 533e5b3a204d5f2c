/*
 * Two-state switch element: an observed state plus a call that sends a new state.
 */
package de.cyrazo.homecontrol.v2.elements;

import rx.Observable;

public interface BinarySwitchFI extends Element, SwitchFIConforming {
    Observable<BinarySwitchFIState> state();

    Observable<Void> saveState(BinarySwitchFIState switchState);
}
