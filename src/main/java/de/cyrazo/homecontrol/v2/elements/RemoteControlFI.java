/*
 * Element contract for a remote control that presses keys by id and reports its switch type.
 */
package de.cyrazo.homecontrol.v2.elements;

import rx.Observable;

public interface RemoteControlFI extends Element {

    Observable<Void> pressKey(int keyId);

    RemoteContolFISwitchType getSwitchType();

    Observable<RemoteContolFISwitchType> observeSwitchType();
}
