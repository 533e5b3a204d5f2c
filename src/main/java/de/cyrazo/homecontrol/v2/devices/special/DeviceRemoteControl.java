/*
 * Device type that can send a key press, given as an int.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import de.cyrazo.homecontrol.v2.devices.Device;

import rx.Observable;

public interface DeviceRemoteControl extends Device
{
	Observable<Void> pressKey( int key );
}
