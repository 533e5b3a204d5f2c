/*
 * Wraps a remote binary switch as an element. The device's target state, seeded with its value at
 * construction, is mapped to BinarySwitchFIState and replayed from a one-slot subject. toggle
 * reads that latest value, flips it and hands it to saveState, which issues the device call.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class BinarySwitchFIImpl extends ElementImpl implements BinarySwitchFI {
    private final de.cyrazo.mprm.core.fi.control.BinarySwitchFI binarySwitchFI;

    private final ReplaySubject<BinarySwitchFIState> state;

    public BinarySwitchFIImpl(de.cyrazo.mprm.core.fi.control.BinarySwitchFI binarySwitchFI, Observable<EventData> events) {
        super(binarySwitchFI, events);
        this.binarySwitchFI = binarySwitchFI;
        state = ReplaySubject.createWithSize(1);
        addDisp(
                binarySwitchFI
                        .observeTargetState(events)
                        .map(propChange -> propChange.current)
                        .startWith(binarySwitchFI.getTargetState())
                        .map(BinarySwitchFIState::from)
                        .subscribe(state)
        );
    }

    @Override
    public Observable<Void> toggle() {
        // Unknown also flips to off, so toggling a switch in the unknown state turns it off.
        return state
                .take(1)
                .map(BinarySwitchFIState::next)
                .switchMap(this::saveState);
    }

    @Override
    public Observable<BinarySwitchFIState> state() {
        return state.asObservable();
    }

    @Override
    public Observable<Void> saveState(BinarySwitchFIState state) {
        // defer holds back the device call until subscription, and take(1) completes after the
        // first reply. Unknown sends nothing and emits a single null.
        return Observable.defer(() -> {
            switch (state) {
                case on:
                    return binarySwitchFI.turnOn(events);
                case off:
                    return binarySwitchFI.turnOff(events);
                case unknown:
                default:
                    return Observable.just(null);
            }
        }).take(1);
    }

    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        // Unknown maps to an empty Optional.
        return state.map(BinarySwitchFIState::toElementState);
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        // Shows the localized name; the unknown state's name is an empty string.
        return
            state
                .asObservable()
                .map(state -> Optional.of(state.getName()));
    }
}
