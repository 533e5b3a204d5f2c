/*
 * Wraps a multi-level switch as a siren element whose level encodes a tone. The constructor maps
 * each target level into a BinarySwitchFIState and caches it in a one-item ReplaySubject, which
 * observeElementState and toggleState read. Switching on writes the level of the currently
 * selected tone, and switching off writes 0.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.devices.special.SirenTone;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.subjects.ReplaySubject;
import rx.subscriptions.CompositeSubscription;

public class SirenSwitchImpl implements SirenSwitch {

    private final BaseMultiLevelSwitchFI switchFI;
    private final ReplaySubject<BinarySwitchFIState> state;
    private final Observable<SirenTone> currentTone;
    private final CompositeSubscription disp;

    public SirenSwitchImpl(BaseMultiLevelSwitchFI switchFI, Observable<SirenTone> currentTone) {
        this.switchFI = switchFI;
        this.state = ReplaySubject.createWithSize(1);
        this.currentTone = currentTone;
        this.disp = new CompositeSubscription();
        disp.add(switchFI.multiLevelTargetValue()
                .map(value -> {
                    if (value == null){
                        return BinarySwitchFIState.unknown;
                    } else if (value > 0) {
                        return BinarySwitchFIState.on;
                    } else {
                        return BinarySwitchFIState.off;
                    }
                })
                .subscribe(state));
    }

    /**
     * Turns a wanted state into a write. on takes the first current tone and writes its double
     * level, and off writes 0. Any other state, such as unknown, emits a single null and writes
     * nothing.
     */
    public Observable<Void> saveState(BinarySwitchFIState state) {
        BaseMultiLevelSwitchFI baseSwitchFI = this.switchFI;
        final Observable<Void> result;

        switch (state) {
            case on:
                result = this.currentTone.take(1).switchMap(tone -> baseSwitchFI.setValue(tone.toDouble(), true));
                break;
            case off:
                result = baseSwitchFI.setValue(0d, true);
                break;
            default:
                result = Observable.just(null);
        }

        return result;
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        // Reads the level directly instead of the cached state and names the tone it maps to; a
        // null level gives an empty Optional.
        return switchFI.multiLevelTargetValue()
                .map(Optional::ofNullable)
                .map(oValue ->
                        oValue
                        .map(SirenTone::fromDouble)
                        .map(SirenTone::getName)
                );
    }

    @Override
    public Observable<Optional<String>> currentToneDisplayValue() {
        return this.currentTone.map(SirenTone::getName).map(Optional::ofNullable);
    }

    @Override
    public Boolean isEqualToId(String id) {
        return switchFI.isEqualToId(id);
    }

    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        // toElementState's result is returned as is, so here it already has the Optional type that
        // the method declares.
        return state
                .asObservable()
                .map(BinarySwitchFIState::toElementState);
    }

    @Override
    public boolean isControlElement() {
        return switchFI.isControlElement();
    }

    @Override
    public String getId() {
        return switchFI.getId();
    }

    @Override
    public Observable<Void> toggleState() {
        // weak reference so the deferred observable does not keep this switch alive
        final WeakReference<SirenSwitchImpl> weakReference = new WeakReference<>(this);
        // defer resolves the switch and its state only on subscription, so the toggle uses the
        // state at that moment and next() chooses the state that follows it. Once the switch has
        // been collected, the observable emits null and writes nothing.
        return Observable.defer(() -> Optional.ofNullable(weakReference.get())
                .map(p -> p.saveState(p.state.getValue().next()))
                .orElse(Observable.just(null)));
    }

}
