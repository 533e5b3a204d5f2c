/*
 * Widget element that exposes the last activity time as milliseconds.
 */
package de.cyrazo.homecontrol.v2.elements;

import rx.Observable;

public interface LastActivityFI extends Element{

    public Observable<Long> lastActivityTime();

}
