/*
 * Humidity sensor device built by a static factory that sorts the raw elements. Humidity,
 * bar-position and bar-zone readings are folded into one combined humidity element placed first,
 * while temperature, dew point and mildew elements are kept for display and warnings. The display
 * shows the combined humidity as the main value and the temperature as secondary values. The
 * widget error stream adds a mildew warning that carries the current dew point text, but only when
 * the superclass reports no error of its own.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.elements.BinarySensorFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementBarZone;
import de.cyrazo.homecontrol.v2.elements.ElementBarZoneImpl;
import de.cyrazo.homecontrol.v2.elements.ElementHumidity;
import de.cyrazo.homecontrol.v2.elements.ElementHumidityImpl;
import de.cyrazo.homecontrol.v2.elements.ElementState;
import de.cyrazo.homecontrol.v2.elements.MultiLevelSensorFI;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.util.ImageResource;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.homecontrol.v2.widgets.WidgetError;
import de.cyrazo.homecontrol.v2.widgets.WidgetErrorImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DeviceHumidityImpl extends DeviceImpl implements DeviceHumidity
{
	/**
	 * Combined element, present only when the humidity, bar position and bar zone readings were
	 * all found.
	 */
	private final Optional<ElementHumidity> humidity;

	private final Optional<ElementBarZone> barZone;

	private final Optional<BinarySensorFI> mildew;

	private final Optional<MultiLevelSensorFI> temperature;

	private final Optional<MultiLevelSensorFI> dewPoint;

	public static DeviceHumidityImpl create( final DeviceWidget widget, List<Element> elements, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps )
	{
		// One-slot arrays let the reduce lambda record what it finds, since locals captured by a
		// lambda must be effectively final. A later element of the same sensor type overwrites an
		// earlier one.
		final MultiLevelSensorFI[] humidity = new MultiLevelSensorFI[ 1 ];
		final ElementBarZone[] barZone = new ElementBarZone[ 1 ];
		final MultiLevelSensorFI[] barPos = new MultiLevelSensorFI[ 1 ];
		final BinarySensorFI[] mildew = new BinarySensorFI[ 1 ];
		final MultiLevelSensorFI[] temperature = new MultiLevelSensorFI[ 1 ];
		final MultiLevelSensorFI[] dewPoint = new MultiLevelSensorFI[ 1 ];

		// Builds a new list and leaves the caller's list untouched. Humidity, bar zone and bar
		// position sensors are left out, while dew point, temperature and all binary sensors are
		// kept. Example: [humidity, barZone, barPos, temperature, mildew] gives [temperature,
		// mildew].
		elements = Stream.of( elements ).reduce( new ArrayList<>(), ( list, element ) -> {
			if ( isElementOfType( element, MultiLevelSensorFI.class ) )
			{
				final MultiLevelSensorFI multiLevelSensorFI = (MultiLevelSensorFI) element;
				switch ( multiLevelSensorFI.getSensorType() )
				{
					case humidity:
						humidity[ 0 ] = multiLevelSensorFI;
						break;
					case humidityBarZone:
						// The bar zone sensor is wrapped at once in an ElementBarZoneImpl fed by
						// the event stream; the raw sensor itself is not kept.
						barZone[ 0 ] = new ElementBarZoneImpl( multiLevelSensorFI.getElement(), eventStream );
						break;
					case humidityBarPos:
						barPos[ 0 ] = multiLevelSensorFI;
						break;
					case dewpoint:
						dewPoint[ 0 ] = multiLevelSensorFI;
						list.add( element );
						break;
					case temperature:
						temperature[ 0 ] = multiLevelSensorFI;
						list.add( element );
						break;
					default:
						list.add( element );
						break;
				}
			}
			else if ( isElementOfType( element, BinarySensorFI.class ) )
			{
				final BinarySensorFI binarySensorFI = (BinarySensorFI) element;

				switch ( binarySensorFI.getSensorType() )
				{
					case mildew:
						mildew[ 0 ] = binarySensorFI;
						break;
				}

				list.add( element );
			}
			else
			{
				list.add( element );
			}
			return list;
		} );

		final Optional<ElementHumidity> humidityElement;
		final Optional<MultiLevelSensorFI> humiditySensorElement = Optional.ofNullable( humidity[ 0 ] );
		final Optional<MultiLevelSensorFI> barPosElement = Optional.ofNullable( barPos[ 0 ] );
		final Optional<MultiLevelSensorFI> temperatureElement = Optional.ofNullable( temperature[ 0 ] );
		final Optional<ElementBarZone> barZoneElement = Optional.ofNullable( barZone[ 0 ] );
		final Optional<BinarySensorFI> mildewElement = Optional.ofNullable( mildew[ 0 ] );
		final Optional<MultiLevelSensorFI> dewPointElement = Optional.ofNullable( dewPoint[ 0 ] );

		// If any of the three parts is missing, no combined element is made. The parts already
		// dropped from the list stay out of it, so the device then shows no humidity element at
		// all.
		if ( humiditySensorElement.isPresent() && barPosElement.isPresent() && barZoneElement.isPresent() )
		{
			final ElementHumidityImpl element = new ElementHumidityImpl( humidity[ 0 ], barPos[ 0 ], barZone[ 0 ] );
			// Inserting at index 0 puts the combined element first, so the example list becomes
			// [humidity, temperature, mildew].
			elements.add( 0, element );
			humidityElement = Optional.ofNullable( element );
		}
		else
		{
			humidityElement = Optional.empty();
		}

		return new DeviceHumidityImpl( widget, humidityElement, barZoneElement, mildewElement, temperatureElement, dewPointElement, elements, fimService, eventStream, userCaps );
	}

	private DeviceHumidityImpl( final DeviceWidget widget, final Optional<ElementHumidity> humidity, final Optional<ElementBarZone> barZone, final Optional<BinarySensorFI> mildew, final Optional<MultiLevelSensorFI> temperature, final Optional<MultiLevelSensorFI> dewPoint, final List<Element> elements, final FIMService fimService, final Observable<EventData> eventStream, UserACLControl userCaps )
	{
		super( widget, elements, fimService, eventStream, userCaps );
		this.humidity = humidity;
		this.barZone = barZone;
		this.mildew = mildew;
		this.temperature = temperature;
		this.dewPoint = dewPoint;
	}

	@Override
	public Observable<Optional<WidgetError>> observeWidgetError()
	{
		final Observable<Optional<ElementState>> oMildew = mildew.map( Element::observeElementState ).orElse( Observable.just( Optional.empty() ) );
		final Observable<Optional<String>> oDewPoint = dewPoint.map( Element::displayValue ).orElse( Observable.just( Optional.empty() ));
		// combineLatest emits only after every source has emitted. startWith gives the error and
		// mildew streams an immediate empty value, but the dew point stream gets none. So no
		// result appears before the dew point element's first display value, or it appears at once
		// when there is no dew point element.
		return Observable.combineLatest( super.observeWidgetError().startWith( Optional.empty() ), oMildew.startWith( Optional.empty() ), oDewPoint, ( error, mildew, dewpoint ) -> {
			// An error from the superclass takes priority over the mildew warning.
			if ( error.isPresent() )
			{
				return error;
			}
			// A mildew state of on yields a warning whose text includes the dew point, or "---"
			// when there is no dew point. Any other state maps to null, which Optional.map turns
			// into empty.
			return mildew.map( m -> {
				switch ( m.getType() )
				{
					case on:
						return new WidgetErrorImpl( ImageResource.resource( R.drawable.icon_error_warning ), App.get().getString( R.string.humidity_mildew_warning, dewpoint.orElse( "---" ) ) );
				}
				return null;
			} );
		} );
	}

	@Override
	protected WidgetDisplayValueMapper createDisplayValueMapper()
	{
		final WidgetDisplayValueMapper mapper = new WidgetDisplayValueMapperImpl()
				.set( observeLocationName(), WidgetDisplayValueFlag.location );

		humidity.map( Element::displayValue ).ifPresent( v -> mapper.set( v, WidgetDisplayValueFlag.mainValue ) );
		temperature.map( Element::displayValue ).ifPresent( t -> mapper.set( t, WidgetDisplayValueFlag.values ) );

		return mapper;
	}
}
