/*
 * Wraps a notification-type sensor from the core layer as an app element and turns its raw integer
 * state into a BinarySensorFIState. The constructor reads the sensor type and sub type once. It
 * then subscribes a pipeline that emits the current state first and then the current value of each
 * change, and caches the latest mapped state in a one-item ReplaySubject. displayValue,
 * observeElementState and observeBinarySensorState all read that same subject, so each new
 * subscriber gets the latest state at once.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class NotificationSensorFIImpl extends BinarySensorFIImpl implements NotificationSensorFI {

    private final de.cyrazo.mprm.core.fi.label.NotificationSensorFI notificationSensorFI;
    private final ReplaySubject<BinarySensorFIState> state;
    private final BinarySensorFISensorType sensorType;
    private final BinarySensorFIAlarmSubType subType;


    public NotificationSensorFIImpl(de.cyrazo.mprm.core.fi.label.NotificationSensorFI notificationSensorFI,
            Observable<EventData> events) {
        super(notificationSensorFI, events);
        this.notificationSensorFI = notificationSensorFI;
        this.state = ReplaySubject.createWithSize(1);

        BinarySensorFISensorType sensorType = BinarySensorFISensorType.from(notificationSensorFI.getSensorType());
        BinarySensorFIAlarmSubType subType = BinarySensorFIAlarmSubType.from(notificationSensorFI.getSubType());

        this.sensorType = sensorType;
        this.subType = subType;

        // startWith puts the polled getState() value ahead of the event changes, so the subject
        // holds a value before any event arrives. Each raw value is cast to int and mapped with
        // the fixed type and sub type read above.
        addDisp(notificationSensorFI.observeState(events)
                .map(change -> change.current)
                .startWith(notificationSensorFI.getState())
                .map(integer -> BinarySensorFIState.from((int) integer, sensorType, subType))
                .subscribe(state));
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        return state.asObservable().map(state -> Optional.of(state.label()));
    }

    @Override
    public BinarySensorFISensorType getSensorType() {
        return sensorType;
    }

    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        return state.asObservable().map(notificationState -> Optional.of(notificationState.toElementState()));
    }

    @Override
    public Observable<Optional<BinarySensorFIState>> observeBinarySensorState() {
        return state.asObservable().map(Optional::of);
    }
}
