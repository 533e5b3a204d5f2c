/*
 * Adapts a core remote control to the RemoteControlFI element by forwarding key presses and
 * tracking the switch type. The constructor takes the widget property "keyCount", puts the polled
 * key count ahead of it, and maps each count through RemoteContolFISwitchType.from. The results go
 * into a one-item ReplaySubject that getSwitchType and observeSwitchType read.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class RemoteControlFIImpl extends ElementImpl implements RemoteControlFI {

    private de.cyrazo.mprm.core.fi.control.RemoteControlFI remoteFi;
    private final ReplaySubject<RemoteContolFISwitchType> switchType;

    public RemoteControlFIImpl(de.cyrazo.mprm.core.fi.control.RemoteControlFI fi, Observable<EventData> events) {
        super(fi, events);
        this.remoteFi = fi;
        this.switchType = ReplaySubject.createWithSize(1);
        addDisp(
                observePropertyForMPRMWidget("keyCount", Integer.class)
                        .startWith(fi.getKeyCount())
                        .map(RemoteContolFISwitchType::from)
                        .subscribe(switchType)
        );
    }

    @Override
    public Observable<Void> pressKey(int keyId) {
        return remoteFi.pressKey(keyId);
    }

    @Override
    public RemoteContolFISwitchType getSwitchType() {
       // getValue reads the latest cached type; the startWith in the constructor supplies the
       // first one when the subscription is made.
       return this.switchType.getValue();
    }

    @Override
    public Observable<RemoteContolFISwitchType> observeSwitchType() {
        return this.switchType.asObservable();
    }
}
