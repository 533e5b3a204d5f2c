/*
 * Adapts a core service to the ServiceFI element. It caches the enabled flag in a one-item
 * ReplaySubject that is seeded with the polled value and updated from events. Element state and
 * the on/off label derive from that subject.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class ServiceFIImpl extends ElementImpl implements ServiceFI {

    private final ReplaySubject<Boolean> enabled;
    private final de.cyrazo.mprm.core.fi.control.ServiceFI serviceFI;

    public ServiceFIImpl(de.cyrazo.mprm.core.fi.control.ServiceFI serviceFI, Observable<EventData> events) {
        super(serviceFI, events);
        this.serviceFI = serviceFI;
        this.enabled = ReplaySubject.createWithSize(1);
        addDisp(serviceFI.observeEnabled(events)
                .map(rpcEventData -> rpcEventData.current)
                .startWith(serviceFI.getEnabled())
                .subscribe(enabled));
    }

    @Override
    public Observable<Void> toggle() {
        // Unlike the cached subject, toggle polls getEnabled on the core service when the method
        // is called and sends the negation. The result is mapped to null to fit Observable<Void>.
        return serviceFI.setEnabled(!serviceFI.getEnabled()).map(any -> null);
    }

    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        return enabled.map(isEnabled -> Optional.of(ElementState.from(isEnabled)));
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        return observeElementState()
                .map(optional ->
                        optional
                        .map(BinarySwitchFIState::fromElementState)
                        .map(BinarySwitchFIState::getName)
                );
    }
}
