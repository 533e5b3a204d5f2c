/*
 * Builds a temperature actuator element on the shared multi-level switch implementation. It passes
 * the core actuator and the event stream to the superclass and keeps its own typed reference to
 * the actuator.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class TemperatureActuatorFIImpl extends BaseMultiLevelSwitchFIImpl implements TemperatureActuatorFI {

    private final de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI temperatureActuatorFI;

    public TemperatureActuatorFIImpl(de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI temperatureActuatorFI, Observable<EventData> events) {
        super(temperatureActuatorFI, events);
        this.temperatureActuatorFI = temperatureActuatorFI;
    }
}
