/*
 * Holds seven sensor and zone arrays plus an observable, and passes them with the list and element
 * given to apply into DeviceHumidityImpl._lambda$create$0, which returns the result. The arrays
 * are stored by reference exactly as passed to the constructor.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import com.annimon.stream.function.BiFunction;

import de.cyrazo.homecontrol.v2.elements.BinarySensorFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementBarZone;
import de.cyrazo.homecontrol.v2.elements.MultiLevelSensorFI;

import java.util.ArrayList;

import rx.Observable;

public final class DeviceHumidityCreateLambda implements BiFunction {
    public final MultiLevelSensorFI[] firstSensorFIs;
    public final MultiLevelSensorFI[] secondSensorFIs;
    public final MultiLevelSensorFI[] thirdSensorFIs;
    public final ElementBarZone[] barZones;
    public final Observable observable;
    public final MultiLevelSensorFI[] fourthSensorFIs;
    public final BinarySensorFI[] binarySensorFIs;

    public DeviceHumidityCreateLambda(MultiLevelSensorFI[] multiLevelSensorFIArr, MultiLevelSensorFI[] multiLevelSensorFIArr2, MultiLevelSensorFI[] multiLevelSensorFIArr3, ElementBarZone[] elementBarZoneArr, Observable observable, MultiLevelSensorFI[] multiLevelSensorFIArr4, BinarySensorFI[] binarySensorFIArr) {
        this.firstSensorFIs = multiLevelSensorFIArr;
        this.secondSensorFIs = multiLevelSensorFIArr2;
        this.thirdSensorFIs = multiLevelSensorFIArr3;
        this.barZones = elementBarZoneArr;
        this.observable = observable;
        this.fourthSensorFIs = multiLevelSensorFIArr4;
        this.binarySensorFIs = binarySensorFIArr;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // obj must be an ArrayList and obj2 an Element, or these casts throw ClassCastException
        // before the call. Each call reuses the same captured arrays and observable.
        return DeviceHumidityImpl._lambda$create$0(this.firstSensorFIs, this.secondSensorFIs, this.thirdSensorFIs, this.barZones, this.observable, this.fourthSensorFIs, this.binarySensorFIs, (ArrayList) obj, (Element) obj2);
    }
}
