package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import rx.Observable;

/**
 * A remote representation of the property Binary Sensor FI.
 *
 * A Binary Sensor FI is a binary switch that could be turned on or off. For example the appliance could to send his
 * current state to the application (door open or close).
 *
 */

public interface BinarySensorFI extends Element {

    /**
     * Returns the sensor type of this binary sensor.
     *
     * This can be a Door, Volume, Alarm, Siren, Mildew or Warning Type.
     * In case of this binary sensor is an alarm, the sub type saves the alarm sub type (like water alarm or burglar alarm).
     *
     * @return the SensorType
     */
    BinarySensorFISensorType getSensorType();

    /**
     * Returns an Observable that updates this binary sensor state (sensor type and state of this binary switch).
     *
     * @return the current BinarySensorFIState
     */
    Observable<Optional<BinarySensorFIState>> observeBinarySensorState();
}
