/*
 * Hue bulb colour element that uses the HSB colour switch behaviour unchanged and also keeps the
 * typed mprm instance.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class HueBulbColorFIImpl extends ColorSwitchHSBFIImpl implements HueBulbColorFI {



        private final de.cyrazo.mprm.core.fi.control.HueBulbColorFI colorFi;
        public HueBulbColorFIImpl(final de.cyrazo.mprm.core.fi.control.HueBulbColorFI colorFi, final Observable<EventData> events) {
        super(colorFi, events);
        this.colorFi = colorFi;
    }

}
