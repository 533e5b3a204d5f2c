/*
 * Dimmer device that shows a binary switch element as its main value and a dimmer element as its
 * secondary values. Both elements are looked up once in the constructor, and the location name is
 * always shown.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.elements.BinarySwitchFI;
import de.cyrazo.homecontrol.v2.elements.DimmerFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public class DeviceDimmerImpl extends DeviceImpl implements DeviceDimmer
{
	/**
	 * First BinarySwitchFI among the elements, or empty if there is none; its display value
	 * becomes the main value.
	 */
	private final Optional<BinarySwitchFI> binarySwitch;

	private final Optional<DimmerFI> dimmer;

	public DeviceDimmerImpl( final DeviceWidget widget, final List<Element> elements, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps )
	{
		super( widget, elements, fimService, eventStream, userCaps );
		binarySwitch = getFirstElementOfType( BinarySwitchFI.class );

		dimmer = getFirstElementOfType( DimmerFI.class );
	}

	@Override
	public Optional<Element> getMainControlElement()
	{
		// Looks the DimmerFI up again rather than reading the dimmer field, so the dimmer and not
		// the switch is the main control. The result is widened to Element, or is empty when no
		// DimmerFI exists.
		return getFirstElementOfType( DimmerFI.class ).select( Element.class );
	}

	@Override
	protected WidgetDisplayValueMapper createDisplayValueMapper()
	{
		final WidgetDisplayValueMapper mapper = new WidgetDisplayValueMapperImpl()
				.set( observeLocationName(), WidgetDisplayValueFlag.location );

		// A missing element leaves its flag unset rather than setting an empty value.
		binarySwitch.map( Element::displayValue ).ifPresent( v -> mapper.set( v, WidgetDisplayValueFlag.mainValue ) );
		dimmer.map( Element::displayValue ).ifPresent( b -> mapper.set( b, WidgetDisplayValueFlag.values ) );

		return mapper;
	}

}
