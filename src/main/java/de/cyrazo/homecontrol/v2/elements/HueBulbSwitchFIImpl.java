/*
 * Hue bulb switch that uses the binary switch behaviour unchanged and also stores the typed mprm
 * switch instance.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class HueBulbSwitchFIImpl extends BinarySwitchFIImpl implements HueBulbSwitchFI {

    private de.cyrazo.mprm.core.fi.control.HueBulbSwitchFI hueBulbSwitchFI;

    public HueBulbSwitchFIImpl(de.cyrazo.mprm.core.fi.control.HueBulbSwitchFI mprmFI, Observable<EventData> events) {
        super(mprmFI, events);
        this.hueBulbSwitchFI = mprmFI;
    }

}
