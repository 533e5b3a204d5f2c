/*
 * Shutter device whose static factory removes every binary sensor from the element list and
 * remembers the first BlindsFI in what remains. Its display shows the location, plus the first
 * meter reading followed by the blinds reading as secondary values.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.elements.BinarySensorFI;
import de.cyrazo.homecontrol.v2.elements.BlindsFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.MeterFI;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DeviceShutterImpl extends DeviceImpl implements DeviceShutter
{
	private final Optional<BlindsFI> blindsFI;

	public static DeviceShutterImpl create( final DeviceWidget widget, List<Element> elements, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps )
	{
		// leave out binary sensors, keep all other elements
		elements = Stream.of( elements ).reduce( new ArrayList<>(), ( list, element ) -> {
			if ( !isElementOfType( element, BinarySensorFI.class ) )
			{
				list.add( element );
			}
			return list;
		} );

		// Only the first BlindsFI counts; any further ones stay in the element list but feed no
		// display value.
		final Optional<BlindsFI> blindsFI = Stream.of( elements )
				.filter( e -> isElementOfType( e, BlindsFI.class ) )
				.map( e -> (BlindsFI) e )
				.findFirst();

		return new DeviceShutterImpl( widget, blindsFI, elements, fimService, eventStream, userCaps );
	}

	private DeviceShutterImpl( final DeviceWidget widget, final Optional<BlindsFI> blindsFI, final List<Element> elements, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps )
	{
		super( widget, elements, fimService, eventStream, userCaps );
		this.blindsFI = blindsFI;
	}

	@Override protected WidgetDisplayValueMapper createDisplayValueMapper()
	{
		final WidgetDisplayValueMapper mapper = new WidgetDisplayValueMapperImpl()
				.set( observeLocationName(), WidgetDisplayValueFlag.location );

		// The meter is looked up on each call, unlike the blinds element, which is found once in
		// create.
		final Optional<Element> meterElement = getFirstElementOfType( MeterFI.class ).select( Element.class );
		// Absent elements are skipped, so the values entry holds zero, one or two display
		// observables, with the meter first. The entry is set even when both elements are absent.
		mapper.set( Util.toList( Stream.of( meterElement.map( Element::displayValue ),
				blindsFI.map( Element::displayValue ) )
				.filter( Optional::isPresent )
				.map( Optional::get ) ), WidgetDisplayValueFlag.values );

		return mapper;
	}
}
