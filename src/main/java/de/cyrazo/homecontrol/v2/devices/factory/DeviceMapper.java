package de.cyrazo.homecontrol.v2.devices.factory;

import de.cyrazo.homecontrol.v2.devices.Device;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.settings.Setting;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

/**
 * Builds the device object for one widget. The caller passes the widget's elements, settings,
 * service and event streams; which of them are used depends on the model type.
 */
public interface DeviceMapper
{

	/**
	 * Map a given widget and a list of corresponding elements to a specialized widget implementation.
	 *
	 * @param widget to map
	 * @param elements of the widget
	 * @return eventual a corresponding widget implementation based on {@link Device}
	 */
	Device map(final DeviceWidget widget, final List<Element> elements, final Observable<List<Setting>> deviceSettings, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps );
}
