/*
 * Builds a siren device from a list of elements and exposes its switching, mute warning and
 * display values. create takes the first binary sensor as the mute source and the first
 * multi-level sensor as the tone source. It turns the tone readings into a SirenTone stream, wraps
 * each multi-level switch together with that stream, and drops binary sensors from the list handed
 * to DeviceImpl. The instance keeps the three optional elements: toggleState goes to the wrapped
 * switch, observeWidgetError lays a muted warning over the base error, and
 * createDisplayValueMapper fills the widget slots from them.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.elements.BaseMultiLevelSwitchFI;
import de.cyrazo.homecontrol.v2.elements.BinarySensorFI;
import de.cyrazo.homecontrol.v2.elements.BinarySensorFIState;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.MultiLevelSensorFI;
import de.cyrazo.homecontrol.v2.elements.SirenSwitch;
import de.cyrazo.homecontrol.v2.elements.SirenSwitchImpl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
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

public class DeviceSirenImpl extends DeviceImpl implements DeviceSiren {

    public static DeviceSirenImpl create(DeviceWidget widget,
                                         List<Element> xElements,
                                         FIMService fimService,
                                         Observable<EventData> eventDataObservable,
                                         UserACLControl userACLControl) {

        // Taken from the original list because binary sensors are left out of the list built
        // below.
        Optional<BinarySensorFI> binarySensorFIOpt = getFirstElementOfType(xElements,
                BinarySensorFI.class);
        Optional<MultiLevelSensorFI> multiLevelSensorFIOpt = getFirstElementOfType(xElements,
                MultiLevelSensorFI.class);
        // Each reading goes through SirenTone.fromDouble, so 3.0 gives ambulanceSound and an empty
        // reading gives unknown. With no tone sensor the stream emits unknown once.
        Observable<SirenTone> currentToneObservable = multiLevelSensorFIOpt
                .map(multiLevelSensorFI -> multiLevelSensorFI.observeSensorValue()
                        .map(sensorValue -> sensorValue.map(SirenTone::fromDouble).orElse(SirenTone.unknown)))
                .orElse(Observable.just(SirenTone.unknown));

        // The binary sensor is kept out of the element list; switches are wrapped as siren switches
        List<Element> sirenElements = Stream.of(xElements)
                .reduce(new ArrayList<>(), (collector, xElement) -> {
                    // This check runs first, so a multi-level switch is added only as a
                    // SirenSwitchImpl that sees the current tone stream.
                    if (isElementOfType(xElement, BaseMultiLevelSwitchFI.class)) {
                        collector.add(new SirenSwitchImpl((BaseMultiLevelSwitchFI) xElement,
                                currentToneObservable));
                    } else if (isElementOfType(xElement, MultiLevelSensorFI.class)) {
                        collector.add(xElement);
                    } else if (!isElementOfType(xElement, BinarySensorFI.class)) {
                        collector.add(xElement);
                    }
                    return collector;
                });

        // Searches the rebuilt list, where the switches have already been wrapped as
        // SirenSwitchImpl.
        Optional<SirenSwitch> sirenSwitchFIOpt = getFirstElementOfType(sirenElements,
                SirenSwitch.class);

        return new DeviceSirenImpl(
                widget,
                sirenSwitchFIOpt,
                binarySensorFIOpt,
                multiLevelSensorFIOpt,
                sirenElements,
                fimService,
                eventDataObservable,
                userACLControl);
    }

    private final Optional<BinarySensorFI> mutedFI;
    private final Optional<MultiLevelSensorFI> toneFI;
    private final Optional<SirenSwitch> switchFI;

    private DeviceSirenImpl(DeviceWidget widget,
                            Optional<SirenSwitch> sirenSwitchFIOpt,
                            Optional<BinarySensorFI> binarySensorFIOpt,
                            Optional<MultiLevelSensorFI> multiLevelSensorFIOpt,
                            List<Element> elements,
                            FIMService fimService,
                            Observable<EventData> eventDataObservable,
                            UserACLControl userACLControl) {
        super(widget, elements, fimService, eventDataObservable, userACLControl);
        this.mutedFI = binarySensorFIOpt;
        this.toneFI = multiLevelSensorFIOpt;
        this.switchFI = sirenSwitchFIOpt;
    }

    @Override
    public Observable<Void> toggleState() {
        // With no switch this emits a single null and changes nothing.
        return switchFI.map(SirenSwitch::toggleState).orElse(Observable.just(null));
    }

    @Override
    public boolean canToggleState() {
        // Depends only on the control right; it does not check that a switch exists.
        return userACLControl.allowed(UserACLType.control);
    }

    @Override
    public Observable<Optional<WidgetError>> observeWidgetError() {

        // With no mute sensor this emits one empty state, so the combination below still gets a
        // value.
        final Observable<Optional<BinarySensorFIState>> muteStateObservable = mutedFI
                .map(BinarySensorFI::observeBinarySensorState)
                .orElse(Observable.just(Optional.<BinarySensorFIState>empty()));

        // Both sources start with empty, so combineLatest emits at once instead of waiting for
        // both. An error from the base class always wins over the mute warning.
        return Observable.combineLatest(super.observeWidgetError().startWith(Optional.<WidgetError>empty()),
                muteStateObservable.startWith(Optional.<BinarySensorFIState>empty()),
                (widgetError, optBinarySensorState) -> {
                    if (widgetError.isPresent()) {
                        return widgetError;
                    } else {
                        return optBinarySensorState.map(binarySensorState -> {
                            // Only the off state gives the muted warning with the silent-alarm
                            // icon; every other state type reaches the return null below.
                            switch (binarySensorState.getType()) {
                                case off:
                                    return new WidgetErrorImpl(ImageResource.resource(R.drawable.icon_error_alarm_silent), R.string.binary_sensor_state_muted);
                            }
                            return null;
                        });
                    }
                });
    }

    @Override
    protected WidgetDisplayValueMapper createDisplayValueMapper() {
        // The location is always set. The binary state is set only when a mute sensor exists, and
        // the main value only when a switch exists.
        WidgetDisplayValueMapper mapper = new WidgetDisplayValueMapperImpl()
                .set(observeLocationName(), WidgetDisplayValueFlag.location);
        mutedFI.map(Element::displayValue)
                .ifPresent(displayValue -> mapper.set(displayValue, WidgetDisplayValueFlag.binaryState));
        switchFI.map(SirenSwitch::currentToneDisplayValue)
                .ifPresent(displayValue -> mapper.set(displayValue, WidgetDisplayValueFlag.mainValue));
        return mapper;
    }

}
