/*
 * Remote control device that forwards key presses to the first RemoteControlFI among its elements,
 * which is found once at construction.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.RemoteControlFI;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

/**
 * This class will provide an interface which allows the app to simulate button actions based on its internal logic.
 */
public class DeviceRemoteControlImpl extends DeviceImpl implements DeviceRemoteControl
{
	private Optional<RemoteControlFI> fi;

	public DeviceRemoteControlImpl( final DeviceWidget widget, final List<Element> elements, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps )
	{
		super( widget, elements, fimService, eventStream, userCaps );
		// Picks the first element that is a RemoteControlFI and ignores any later ones; with none,
		// the field is empty.
		fi = Stream.of( elements ).filter( e -> e instanceof RemoteControlFI ).map( e -> (RemoteControlFI) e ).findFirst();
	}

	@Override
	public Observable<Void> pressKey( int key )
	{
		// With no RemoteControlFI, the returned Observable emits a single null and completes, so
		// callers see a normal completion even though no key was pressed.
		return fi.map( e -> e.pressKey( key ) ).orElse( Observable.just( null ) );
	}
}
