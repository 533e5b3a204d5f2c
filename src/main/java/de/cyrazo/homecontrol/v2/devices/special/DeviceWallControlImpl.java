/*
 * Wall control device that finds its remote-control element once, in the constructor, and forwards
 * switch-type observation and key presses to it. When no such element is present, both methods
 * return fixed single-value streams.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.RemoteContolFISwitchType;
import de.cyrazo.homecontrol.v2.elements.RemoteControlFI;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

/**
 * Implementation of the Wall Control device.
 */


public class DeviceWallControlImpl extends DeviceImpl implements DeviceWallControl{
    private final Optional<RemoteControlFI> remoteFi;


    public DeviceWallControlImpl(DeviceWidget deviceWidget,
                                 List<Element> xElements,
                                 FIMService fimService,
                                 Observable<EventData> eventDataObservable,
                                 UserACLControl userACLControl) {
        super(deviceWidget, xElements, fimService, eventDataObservable, userACLControl);
        // Only the first RemoteControlFI in the list is used, and the list is read only here, so
        // later elements of that type are ignored.
        remoteFi = Stream.of(xElements)
                .filter(element -> element instanceof RemoteControlFI)
                .map(element -> (RemoteControlFI) element)
                .findFirst();
    }

    @Override
    public Observable<RemoteContolFISwitchType> observeSwitchType() {
        // Without a remote element this emits RemoteContolFISwitchType.from(0) once.
        return remoteFi.map(RemoteControlFI::observeSwitchType)
                .orElse(Observable.just(RemoteContolFISwitchType.from(0)));
    }

    @Override
    public Observable<Void> pressKey(final int key) {
        // Without a remote element this emits a single null and no key is pressed. The key value
        // is not checked here.
        return remoteFi.map(remoteControlFI -> remoteControlFI.pressKey(key))
                .orElse(Observable.just(null));
    }
}
