/*
 * Element contract for a scene that can be run and may need confirmation.
 */
package de.cyrazo.homecontrol.v2.elements;

import rx.Observable;

public interface SceneFI extends Element {

    Observable<Void> runScene();
    Observable<Boolean> observeNeedsConfirm();

}
