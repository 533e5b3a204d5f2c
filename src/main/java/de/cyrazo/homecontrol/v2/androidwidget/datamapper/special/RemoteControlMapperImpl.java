/*
 * Maps a remote control to device-type widget data with a fixed remote layout. Actions rocker1 to
 * rocker4 become presses of keys 1 to 4 on the device. The action reaches the mapper only through
 * a weak reference, and once it has been collected, every action yields a single null.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper.special;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.androidwidget.datamapper.DataMapperImpl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceRemoteControl;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import java.lang.ref.WeakReference;

import rx.Observable;

public class RemoteControlMapperImpl extends DataMapperImpl implements RemoteControlMapper {

	private final DeviceRemoteControl remote;

	public RemoteControlMapperImpl(DeviceRemoteControl remote, IconMapper iconMapper) {
		super(remote, iconMapper);
		this.remote = remote;
	}

	@Override
	protected Observable<HomeScreenWidgetData.Data> createWidgetDataObservable() {
		return makeData(HomeScreenWidgetData.WidgetType.device, d -> d);
	}

	@Override
	protected Observable<HomeScreenWidgetData.ControlLayout> createDefaultLayoutForMainControlElement() {
		return Observable.just(HomeScreenWidgetData.ControlLayout.remote);
	}

	@Override
	protected Optional<Observable<Void>> createDefaultActionForMainControlElement() {
		WeakReference<RemoteControlMapperImpl> mapperRef = new WeakReference<>(this);
		return Optional.of(onAction((actionType -> {
			RemoteControlMapperImpl mapper = mapperRef.get();
			if (mapper == null) {
				return Observable.just(null);
			} else {
				// 0 marks "no key". Any action type not listed below keeps 0 and ends in the
				// unsupported error. For example, rocker3 sets 3 and presses key 3.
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
					// Errors from the key press are turned into a null result, so a failed press
					// does not surface as an error here.
					return mapper.remote.pressKey(keyNumber).onErrorReturn(e -> null);
				}
				return makeUnsupportedError();
			}
		})));
	}
}
