/*
 * Relay device that keeps all of DeviceImpl's behaviour. The constructor only hands its arguments
 * to the superclass, and its one addition is implementing DeviceRelay.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public class DeviceRelayImpl extends DeviceImpl implements DeviceRelay
{
	public DeviceRelayImpl( final DeviceWidget widget, final List<Element> elements, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps )
	{
		super( widget, elements, fimService, eventStream, userCaps );
	}
}
