/*
 * Widget element that sends an HTTP request and can also act as a switch.
 */
package de.cyrazo.homecontrol.v2.elements;

import rx.Observable;

public interface HttpRequestFI extends Element, SwitchFIConforming {

    Observable<Void> fire();
}
