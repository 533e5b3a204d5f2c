package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import rx.Observable;

/**
 * This is only used in widgets
 */
public interface MultiLevelSensorFI extends Element{

    /**
     * Returns the sensor type for the LabelFI
     *
     * @return sensor type as MultiLevelSensorFIType
     */
    MultiLevelSensorFIType getSensorType();
    /**
     * Get the underlying mprm MultiLevelSenorFI of this MultiLevelSenorFI.
     * Use this when the base mprm MultiLevelSensorFI is needed.
     *
     * @return mprm MultiLevelSensorFI of this classed base feature instance.
     */
    de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI getElement();

    /**
     * Gets the last observed value of this sensor.
     *
     * @return Double as an optional (Returns empty if there is no known value yet)
     */
    Optional<Double> getSensorValue();

    /**
     * Observe the value of this sensor. This immediately returns the last observed value if there is one.
     * Automatically updates on new observed values until unsubscribing.
     *
     * @return Observable with the values as optionals (empty if the value is null).
     */
    Observable<Optional<Double>> observeSensorValue();
}
