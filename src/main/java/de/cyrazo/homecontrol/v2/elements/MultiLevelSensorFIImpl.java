package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.util.Formatters;
import de.cyrazo.mprm.core.EventData;

import java.text.DecimalFormat;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * This is only used in widgets
 */
public class MultiLevelSensorFIImpl extends ElementImpl implements MultiLevelSensorFI {

    protected final ReplaySubject<Double> value;

    private final de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI multiLevelSensorFI;

    public MultiLevelSensorFIType getSensorType() {
        return sensorType;
    }

    private final MultiLevelSensorFIType sensorType;


    /**
     * Get the underlying mprm MultiLevelSenorFI of this MultiLevelSenorFI.
     * Use this when the base mprm MultiLevelSensorFI is needed.
     *
     * @return mprm MultiLevelSensorFI of this classed base feature instance.
     */
    @Override
    public de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI getElement() {
        return this.multiLevelSensorFI;
    }

    private final DecimalFormat formatter;


    public MultiLevelSensorFIImpl(de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI mprmFI, Observable<EventData> events) {
        super(mprmFI, events);
        this.multiLevelSensorFI = mprmFI;
        // Replays only the latest reading. getSensorValue reads it directly.
        value = ReplaySubject.createWithSize(1);
        // configureFormatter changes this formatter's fraction digits for this sensor type, so it
        // must not be shared with sensors of other types.
        formatter = Formatters.getInstance().createDecimalFormatter(1);

        sensorType = MultiLevelSensorFIType.fromSensorType(mprmFI.getSensorType());
        // Must run before displayValue captures the formatter.
        sensorType.configureFormatter(formatter);

        // startWith seeds the stored reading. A null reading is kept and later turned into an
        // empty Optional.
        addDisp(mprmFI.observeValue(events)
                      .map(prop -> prop.current)
                      .startWith(mprmFI.getValue())
                      .subscribe(value));
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        final DecimalFormat format = formatter;
        final String unit = sensorType.unit() ;
        // Null gives an empty Optional. A temperature of 21.46 shows as "21.5 °C", and a humidity
        // of 45.6 shows as "46 %".
        return value.asObservable().compose(de.cyrazo.homecontrol.rxutil.T.debug("multi value"))
        .map(val ->  Optional.ofNullable(val).map(format::format).map(x -> x + " " + unit));
    }


    public Observable<Optional<ElementState>> observeElementState() {
        // Every reading is exposed as a value-type state, never on or off.
        return value.asObservable().map(ElementState::value).map(Optional::ofNullable);
    }



    /**
     * Gets the last observed value of this sensor.
     *
     * @return Double as an optional (Returns empty if there is no known value yet)
     */
    public Optional<Double> getSensorValue() {
        // Empty before the first reading, or when the latest reading was null.
        return Optional.ofNullable(value.getValue());
    }

    /**
     * Observe the value of this sensor. This immediately returns the last observed value if there is one.
     * Automatically updates on new observed values until unsubscribing.
     *
     * @return Observable with the values as optionals (empty if the value is null).
     */
    public Observable<Optional<Double>> observeSensorValue() {
        return value.asObservable().map(Optional::ofNullable);
    }




}
