/*
 * Picks the widget data mapper for a device by reflecting on its class: a directly declared Device
 * sub-interface with a matching private map1 overload gets that special mapper, and everything
 * else gets the generic DeviceDataMapperImpl.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.androidwidget.datamapper.special.RemoteControlMapper;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.special.RemoteControlMapperImpl;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.special.SirenDataMapper;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.special.SirenDataMapperImpl;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.special.WallControlMapper;
import de.cyrazo.homecontrol.v2.androidwidget.datamapper.special.WallControlMapperImpl;
import de.cyrazo.homecontrol.v2.devices.Device;
import de.cyrazo.homecontrol.v2.devices.special.DeviceRemoteControl;
import de.cyrazo.homecontrol.v2.devices.special.DeviceSiren;
import de.cyrazo.homecontrol.v2.devices.special.DeviceWallControl;
import de.cyrazo.homecontrol.v2.util.IconMapper;

import java.lang.reflect.InvocationTargetException;

public class DeviceMapperFactoryImpl implements DeviceMapperFactory {

    private final IconMapper iconMapper;

    public DeviceMapperFactoryImpl(IconMapper iconMapper) {
        this.iconMapper = iconMapper;
    }

    @Override
    public DeviceDataMapper map(Device source) {

        // getInterfaces lists only interfaces the class itself declares, in declaration order; the
        // first one extending Device decides, and one inherited from a superclass is never seen.
        Optional<Class<?>> deviceInterface = Stream.of(source.getClass().getInterfaces()).filter(Device.class::isAssignableFrom).findFirst();
        if (deviceInterface.isPresent()) {
            // dispatch to the map1 overload declared for the device's interface
            try {
                // getDeclaredMethod needs the exact parameter type: a class declaring DeviceSiren
                // gets SirenDataMapperImpl, while one declaring another Device sub-interface finds
                // no map1 and falls back.
                return (DeviceDataMapper) DeviceMapperFactoryImpl.class.getDeclaredMethod("map1", deviceInterface.get()).invoke(this, source);
            } catch (NoSuchMethodException e) {
                //fall through
            } catch (InvocationTargetException e) {
                //fall through
            } catch (IllegalAccessException e) {
                //fall through
            }
        }

        // Reached when no interface matched, no overload exists, or the invoked mapper constructor
        // threw.
        return new DeviceDataMapperImpl(source, iconMapper);
    }

    private WallControlMapper map1(DeviceWallControl source) {
        return new WallControlMapperImpl(source, iconMapper);
    }

    private RemoteControlMapper map1(DeviceRemoteControl source) {
        return new RemoteControlMapperImpl(source, iconMapper);
    }

    private SirenDataMapper map1(DeviceSiren source) {
        return new SirenDataMapperImpl(source, iconMapper);
    }
}
