/*
 * Blinds control built on the multi-level switch logic without changes; it also stores the blinds
 * handle it receives.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class BlindsFIImpl extends BaseMultiLevelSwitchFIImpl implements BlindsFI {
    private de.cyrazo.mprm.core.fi.control.BlindsFI blindsFI;

    public BlindsFIImpl(de.cyrazo.mprm.core.fi.control.BlindsFI blindsFI, Observable<EventData> events) {
        super(blindsFI, events);
        this.blindsFI = blindsFI;
    }
}
