/*
 * Shared contract for elements that flip between two states with a single toggle call.
 */
package de.cyrazo.homecontrol.v2.elements;

import rx.Observable;

public interface SwitchFIConforming {

    Observable<Void> toggle();

}
