/*
 * Maps a wall switch to device-type widget data. Its layout is picked from the switch type the
 * device reports, and actions rocker1 to rocker4 become presses of keys 1 to 4. Both observables
 * reach the mapper through a weak reference. Once the mapper has been collected, they fall back to
 * an icon layout or a single null result.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper.special;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.androidwidget.datamapper.DeviceDataMapperImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceWallControl;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import java.lang.ref.WeakReference;

import rx.Observable;

public class WallControlMapperImpl extends DeviceDataMapperImpl implements WallControlMapper {

	private final DeviceWallControl wallControl;

	public WallControlMapperImpl(DeviceWallControl wallControl, IconMapper iconMapper) {
		super(wallControl, iconMapper);
		this.wallControl = wallControl;
	}

	@Override
	protected Observable<HomeScreenWidgetData.Data> createWidgetDataObservable() {
		return makeData(HomeScreenWidgetData.WidgetType.device, d -> d);
	}

	@Override
	protected Observable<HomeScreenWidgetData.ControlLayout> createDefaultLayoutForMainControlElement() {
		WeakReference<WallControlMapperImpl> mapperRef = new WeakReference<>(this);
		// defer resolves the weak reference when the layout is subscribed, not when this method is
		// called.
		return Observable.defer(() ->
				Optional.ofNullable(mapperRef.get())
				.map(impl -> impl.wallControl.observeSwitchType().map(type -> {
					// A dbl switch is drawn as one rocker and a quad switch as two. Any other type
					// gets the plain icon, and a new value from observeSwitchType redraws the
					// layout.
					switch (type.getType()) {
						case dbl:
							return HomeScreenWidgetData.ControlLayout.single_rocker;
						case quad:
							return HomeScreenWidgetData.ControlLayout.double_rocker;
						default:
							return HomeScreenWidgetData.ControlLayout.icon;
					}
				}))
				.orElse(Observable.just(HomeScreenWidgetData.ControlLayout.icon))
		);
	}

	@Override
	protected Optional<Observable<Void>> createDefaultActionForMainControlElement() {
		WeakReference<WallControlMapperImpl> mapperRef = new WeakReference<>(this);
		return Optional.of(onAction((actionType -> {
			WallControlMapperImpl mapper = mapperRef.get();
			if (mapper == null) {
				return Observable.just(null);
			} else {
				// 0 marks "no key". Unlisted action types keep 0 and get the unsupported error,
				// while rocker2, for example, presses key 2.
				int keyNumber = 0;
				switch (actionType) {
					case rocker1:
						keyNumber = 1;
						break;
					case rocker2:
						keyNumber = 2;
						break;
					case rocker3:
						keyNumber = 3;
						break;
					case rocker4:
						keyNumber = 4;
						break;
				}
				if (keyNumber >0) {
					// A failing key press yields a null result instead of an error.
					return mapper.wallControl.pressKey(keyNumber).onErrorReturn(e -> null);
				}
				return makeUnsupportedError();
			}
		})));
	}
}
