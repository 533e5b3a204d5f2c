/*
 * Wraps a remote multi-level switch as an element. The constructor copies the switch's limits and
 * picks a type that sets the step size, unit and number format. It then feeds the target and
 * current values into one-slot replay subjects. The step and display methods read the latest
 * target from that subject. Every write goes through setValue, which sends the value to the device
 * and maps each reply to null.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.util.Formatters;
import de.cyrazo.mprm.core.EventData;

import java.text.DecimalFormat;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * A remote representation of the property BaseMultiLevelSwitch FI.
 *
 * A BaseMultiLevelSwitch FI control one or more value. For example, it can control dimmer's light
 * its brightness.
 *
 */
public class BaseMultiLevelSwitchFIImpl extends ElementImpl implements BaseMultiLevelSwitchFI
{
    /**
     * Remote handle that new values are sent through; the superclass receives the same object.
     */
    private final de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI baseMultiLevelSwitchFI;

    /**
     * Read once in the constructor; stepUp and stepDown clamp their results to these limits.
     */
    protected double min, max;
    protected final BaseMultiLevelSwitchFIType switchType;
    /**
     * Shared formatter whose fraction digits the switch type sets: temperature shows one decimal,
     * and every other type shows none.
     */
    protected final DecimalFormat formatter;

    /**
     * Keeps only the latest target value and replays it to each new subscriber.
     */
    protected final ReplaySubject<Double> targetValue;

    private final ReplaySubject<Double> currentValue;

    public BaseMultiLevelSwitchFIImpl(de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI multiLevelSwitchFI, Observable<EventData> events) {
        super(multiLevelSwitchFI, events);
        this.baseMultiLevelSwitchFI = multiLevelSwitchFI;
        this.min = multiLevelSwitchFI.getMin();
        this.max = multiLevelSwitchFI.getMax();

        // An unrecognized type string yields unknown, which has a step of 1.0 and no unit; a null
        // string throws in the string switch.
        this.switchType = BaseMultiLevelSwitchFIType.from(multiLevelSwitchFI.getSwitchType());
        // configureFormatter on the next line resets both the minimum and the maximum fraction
        // digits, so the digits chosen here are replaced for every type.
        this.formatter = Formatters.getInstance().createDecimalFormatter(1);
        this.switchType.configureFormatter(formatter);

        this.targetValue = ReplaySubject.createWithSize(1);
        this.currentValue = ReplaySubject.createWithSize(1);

        // startWith seeds the subject with the value held at construction, so subscribers get a
        // value before any change event arrives.
        addDisp(
            multiLevelSwitchFI
                .observeTargetValue(events)
                .map(propChange -> propChange.current)
                .startWith(multiLevelSwitchFI.getTargetValue())
                .subscribe(targetValue)
        );

        // Same seeding for the value the device reports, kept in its own subject apart from the
        // target.
        addDisp(
            multiLevelSwitchFI
                .observeValue(events)
                .map(propChange -> propChange.current)
                .startWith(multiLevelSwitchFI.getValue())
                .subscribe(currentValue)
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double multiLevelMinValue() {
        return this.min;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double multiLevelMaxValue() {
        return this.max;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Double> multiLevelTargetValue() {
        return this.targetValue.asObservable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Double> multiLevelValue() {
        return this.currentValue.asObservable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public float multiLevelStepSize() {
        // Temperature steps by 0.5, dimmer and blinds by 5, and hue, tone and unknown by 1.
        switch (switchType) {
            case temperature:
                return 0.5f;
            case dimmer:
            case blinds:
                return 5.0f;
            case hue:
            case tone:
            default:
                return 1.0f;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double multiLevelTargetValueCurrent() {
        // Reads the replayed value synchronously; until a change event replaces it, this is the
        // seed taken at construction.
        return this.targetValue.getValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Void> stepUp() {
        // take(1) reads only the latest target, so each subscription sends one value. Example: a
        // temperature target of 21.8 with max 22 gives min(22, 22.3) = 22.
        return targetValue
                .take(1)
                .switchMap(currentValue -> setValue(Math.min(this.max, currentValue + this.multiLevelStepSize()), true));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Void> stepDown() {
        // Mirror of stepUp, clamped from below. Example: a dimmer target of 3 with min 0 gives
        // max(0, -2) = 0.
        return targetValue
                .take(1)
                .switchMap(currentValue -> setValue(Math.max(this.min, currentValue - this.multiLevelStepSize()), true));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Void> setValue(Double newValue, Boolean emitSynchronously) {

        // The device reply is dropped by mapping each emission to null, so callers only learn
        // completion or error.
        return baseMultiLevelSwitchFI
                .sendValue(newValue, events)
                .map(value -> null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double parseControlValue(String control) {
        // Falls back to 0 for unparsable text and for null, which Double.parseDouble rejects with
        // NullPointerException; "12.5" gives 12.5 and "abc" gives 0.
        double value = 0;
        try {
            value = Double.parseDouble(control);
        } catch (NumberFormatException | NullPointerException e) {}
        return value;
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        // Every type uses the same label prefix. Example: a dimmer target of 37.6 formats as "38"
        // and reads label + ": 38 %"; a null target gives an empty Optional.
        final String label = BaseMultiLevelSwitchFIConfig.label;
        final String unit = switchType.unit();
        final DecimalFormat formatter = this.formatter;
        return targetValue
            .asObservable()
            .map(
                a -> Optional
                    .ofNullable(a)
                    .map(formatter::format)
                    .map(value -> label + ": " + value + " " + unit)
            );
    }

}
