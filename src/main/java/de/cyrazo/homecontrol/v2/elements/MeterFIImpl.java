/*
 * Shows the current reading of an mprm meter, formatted with its sensor-type unit. The constructor
 * fills three one-item replay subjects from the fi getters and then keeps them updated from
 * events.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.util.Formatters;
import de.cyrazo.mprm.core.EventData;

import java.text.DateFormat;
import java.text.DecimalFormat;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class MeterFIImpl extends ElementImpl implements MeterFI {

    private final ReplaySubject<Optional<Double>> currentValue;
    private final ReplaySubject<Optional<Double>> totalValue;
    private final ReplaySubject<Optional<Long>> sinceTime;

    private final DecimalFormat decimalFormat;
    private final DateFormat dateFormat;

    private final MeterFIUnit unit;

    private final de.cyrazo.mprm.core.fi.label.MeterFI fi;



    public MeterFIImpl(de.cyrazo.mprm.core.fi.label.MeterFI fi, final Observable<EventData> events) {
        super(fi, events);
        this.fi = fi;
        // Size 1 means each subject replays only the latest value to new subscribers.
        currentValue = ReplaySubject.createWithSize(1);
        totalValue = ReplaySubject.createWithSize(1);
        sinceTime = ReplaySubject.createWithSize(1);

        decimalFormat = Formatters.getInstance().getDecimalFormatter(1);
        dateFormat = Formatters.getInstance().getDateFormatter();

        // The unit is always built in non-total form, so an energy meter shows W here.
        unit = MeterFIUnit.fromSensorType(fi.getSensorType(), false);

        // startWith sends the current getter value before any events arrive. Mapping to Optional
        // turns a missing reading into an empty value rather than a null item.
        addDisp(fi.observeCurrentValue(events).map(prop -> prop.current)
                  .startWith(fi.getCurrentValue())
                  .map(Optional::ofNullable)
                  .subscribe(currentValue));

        addDisp(fi.observeTotalValue(events).map(prop -> prop.current)
                  .startWith(fi.getTotalValue())
                  .map(Optional::ofNullable)
                  .subscribe(totalValue));

        addDisp(fi.observeSinceTime(events).map(prop -> prop.current)
                  .startWith(fi.getSinceTime())
                  .map(Optional::ofNullable)
                  .subscribe(sinceTime));
    }



    @Override
    public Observable<Optional<String>> displayValue() {
        final DecimalFormat decF = decimalFormat;
        final String descr  = unit.getDescription();



        // Only the current value is shown. An empty reading stays empty, and a reading for an
        // energy meter gets the suffix " W".
        return currentValue.asObservable()
                .map(val -> val.map(decF::format))
                .map(val -> val.map(x -> x +  " " + descr));
    }
}
