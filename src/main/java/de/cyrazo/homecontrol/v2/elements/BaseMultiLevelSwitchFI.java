package de.cyrazo.homecontrol.v2.elements;

import rx.Observable;

/**
 * A remote representation of the property BaseMultiLevelSwitch FI.
 *
 * A BaseMultiLevelSwitch FI control one or more values. For example, it can control dimmer's light
 * its brightness.
 *
 */
public interface BaseMultiLevelSwitchFI extends Element
{
    /**
     * Returns the lower limit of this multi level switch. The read value is a floating point
     * variable.
     *
     * @return the lower limit
     */
    double multiLevelMinValue();

    /**
     * Returns the upper limit of this multi level switch. The read value is a floating point variable.
     *
     * @return the upper limit
     */
    double multiLevelMaxValue();

    /**
     * Return the target value of this multi level switch.
     */
    Observable<Double> multiLevelTargetValue();

    /**
     * Return the current value of this multi level switch.
     */
    Observable<Double> multiLevelValue();

    /**
     * Returns the step size for a step up/down operation.
     *
     * A step size is based on the switch type.
     * For example, the step size of a {@see BaseMultiLevelSwitchFIType dimmer} value is 5.0 whereas
     * the step size of a {@see BaseMultiLevelSwitchFIType tone}  value is 1.0
     *
     *
     * @return the step size
     */
    float multiLevelStepSize();

    /**
     * Returns the target value of this multi level switch. The read value is a floating point variable.
     *
     * @return the target value
     */
    double multiLevelTargetValueCurrent();

    /**
     * Increments the {@see multiLevelTargetValue()} by the {@see multiLevelStepSize()}
     *
     * @return an Observable representing the status of the current transaction
     */
    Observable<Void> stepUp();

    /**
     * Decrements the {@see multiLevelTargetValue()} by the {@see multiLevelStepSize()}
     *
     * @return an Observable representing the status of the current transaction
     */
    Observable<Void> stepDown();

    /**
     * This method allows to set a new target value
     *
     * This method sends a new target value to this object's device.
     *
     * @param newValue New target value
     * @param emitSynchronously flag determining when the value should be emitted on the
     * target value Observable
     *
     * @return an Observable representing the status of the current transaction
     */
    Observable<Void> setValue(Double newValue, Boolean emitSynchronously);

    /**
     * Parses a string object and converts it into a floating point value.
     *
     * @param control Human readable number representation
     *
     * @return the parsed value, or 0 if the String object could not be parsed
     */
    double parseControlValue(String control);
}
