package de.cyrazo.homecontrol.v2.devices.special;

import de.cyrazo.homecontrol.v2.devices.Device;
import de.cyrazo.homecontrol.v2.elements.RemoteContolFISwitchType;

import rx.Observable;

/**
 * Public interface for the Wall Control device.
 */

public interface DeviceWallControl extends Device {
    /**
     * Observes the switch type of the Wallcontrol.
     *
     * @return Observable emitting the RemoteContolFISwitchType.
     */
    Observable<RemoteContolFISwitchType> observeSwitchType();

    /**
     * Presses a key of the wall control.
     *
     * @param key Key-id of the wall control button for which the action should be performed.
     */
    Observable<Void> pressKey(final int key);
}
