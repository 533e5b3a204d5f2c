/*
 * Maps a siren to widget data through the device mapper base, overriding only the main control.
 * That control is drawn as a plain icon and has no main-control action.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper.special;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.androidwidget.datamapper.DeviceDataMapperImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceSiren;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import rx.Observable;

public class SirenDataMapperImpl extends DeviceDataMapperImpl implements SirenDataMapper {

	private final DeviceSiren siren;

	public SirenDataMapperImpl(DeviceSiren siren, IconMapper iconMapper) {
		super(siren, iconMapper);
		this.siren = siren;
	}

	@Override
	protected Observable<HomeScreenWidgetData.ControlLayout> createDefaultLayoutForMainControlElement() {
		return Observable.just(HomeScreenWidgetData.ControlLayout.icon);
	}

	@Override
	protected Optional<Observable<Void>> createDefaultActionForMainControlElement() {
		return Optional.empty();
	}
}
