/*
 * Chooses the concrete Device class for a widget from its device model UID. The UID is turned into
 * a DeviceModelType, and a switch picks a constructor or a static factory, passing each the same
 * widget, elements, service, event stream and user capabilities. Model types without a case fall
 * back to the generic DeviceImpl.
 */
package de.cyrazo.homecontrol.v2.devices.factory;

import de.cyrazo.homecontrol.v2.devices.Device;
import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.devices.DeviceModelType;
import de.cyrazo.homecontrol.v2.devices.special.DeviceDimmerImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceHumidityImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceRelayImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceRemoteControlImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceRoomThermostatImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceShutterImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceSirenImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceWallControlImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceWallPlugSwitchAndMeterImpl;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.settings.Setting;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

/**
 * @see DeviceMapper
 */
public class DeviceMapperImpl implements DeviceMapper
{
	@Override
	public Device map( final DeviceWidget widget, final List<Element> elements, final Observable<List<Setting>> deviceSettings, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps )
	{
		// Only the model UID decides the class; the element list plays no part in the choice.
		final DeviceModelType type = DeviceModelType.fromModelUid( widget.getDeviceModelUID() );
		switch ( type )
		{
			case relay:
				return new DeviceRelayImpl( widget, elements, fimService, eventStream, userCaps );
			case dimmer:
				return new DeviceDimmerImpl( widget, elements, fimService, eventStream, userCaps );
			case roomThermostat:
				return new DeviceRoomThermostatImpl( widget, elements, fimService, eventStream, userCaps );
			case remoteControl:
				return new DeviceRemoteControlImpl( widget, elements, fimService, eventStream, userCaps );
			case wallMountedControl:
				return new DeviceWallControlImpl( widget, elements, fimService, eventStream, userCaps );
			case siren:
				// Siren, humidity sensor and shutter go through static create methods instead of
				// constructors; for the humidity and shutter classes these rework the element list
				// before the device is built.
				return DeviceSirenImpl.create( widget, elements, fimService, eventStream, userCaps );
			case humiditySensor:
				return DeviceHumidityImpl.create( widget, elements, fimService, eventStream, userCaps );
			case shutter:
				return DeviceShutterImpl.create( widget, elements, fimService, eventStream, userCaps );
			// Both wall plug model types share one class, and this is the only branch that passes
			// on the deviceSettings observable; every other case drops it.
			case wallPlug:
			case wallPlugV2:
				return new DeviceWallPlugSwitchAndMeterImpl( widget, elements, deviceSettings, fimService, eventStream, userCaps );
			// Any model type not listed above yields a plain DeviceImpl with no specialised
			// behaviour.
			default:
				return new DeviceImpl( widget, elements, fimService, eventStream, userCaps );
			
		}
	}
}
