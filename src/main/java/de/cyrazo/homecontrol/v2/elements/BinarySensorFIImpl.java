/*
 * Exposes a remote binary sensor as an element. The constructor resolves the sensor type and alarm
 * sub-type once. It then turns each raw integer state, starting with the one held at construction,
 * into a BinarySensorFIState kept in a one-slot replay subject. Display text, element state and
 * the sensor state are all derived from that subject.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class BinarySensorFIImpl extends ElementImpl implements BinarySensorFI {
    private final de.cyrazo.mprm.core.fi.label.BinarySensorFI binarySensorFI;

    /**
     * Replays only the latest state to new subscribers.
     */
    private final ReplaySubject<BinarySensorFIState> state;

    @Override
    public BinarySensorFISensorType getSensorType() { return this.sensorType; }
    private final BinarySensorFISensorType sensorType;

    private final BinarySensorFIAlarmSubType subType;

    public BinarySensorFIImpl(de.cyrazo.mprm.core.fi.label.BinarySensorFI binarySensorFI, Observable<EventData> events) {
        super(binarySensorFI, events);
        this.binarySensorFI = binarySensorFI;
        state = ReplaySubject.createWithSize(1);
        // Resolved once here and captured by the mapping lambda, so every later state uses the
        // same kind and sub-type.
        BinarySensorFISensorType sensorType = BinarySensorFISensorType.from(binarySensorFI.getSensorType());
        BinarySensorFIAlarmSubType subType = BinarySensorFIAlarmSubType.from(binarySensorFI.getSubType());
        this.sensorType = sensorType;
        this.subType = subType;
        addDisp(
                binarySensorFI
                        .observeState(events)
                        .map(propChange -> propChange.current)
                        .startWith(binarySensorFI.getState())
                        .map(integer -> BinarySensorFIState.from(integer, sensorType, subType))
                        .subscribe(state)
        );
    }

    /**
     * Wraps with Optional.of, so the emitted Optional is never empty; the text comes from the
     * sensor kind's label rules.
     */
    @Override
    public Observable<Optional<String>> displayValue() {
        return
            state
                .asObservable()
                .map(state -> Optional.of(state.label()));
    }

    /**
     * The mapping from on/off to element state depends on the sensor kind; door inverts it
     * differently from the others.
     */
    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        return state
                .asObservable()
                .map(state -> Optional.of(state.toElementState()));
    }

    @Override
    public Observable<Optional<BinarySensorFIState>> observeBinarySensorState() {
        return this.state
                .asObservable()
                .map(Optional::of);
    }
}
