/*
 * Device widget on top of DataWidgetImpl. Its state stream starts with the widget's current status
 * and then follows status changes from the event stream. Its display-value mapper draws at most
 * one binary-state value from switch and sensor elements and fills the values slot from the
 * remaining elements, one of them when a binary value exists and two otherwise.
 */
package de.cyrazo.homecontrol.v2.devices;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.elements.BinarySensorFI;
import de.cyrazo.homecontrol.v2.elements.BinarySwitchFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.widgets.DataWidgetImpl;
import de.cyrazo.homecontrol.v2.widgets.DataWidgetState;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DeviceImpl extends DataWidgetImpl implements Device {
    private final DeviceWidget deviceWidget;
    public DeviceImpl(DeviceWidget deviceWidget, List<Element> elements, FIMService fimService, Observable<EventData> events, UserACLControl control) {
        super(deviceWidget, elements, fimService, events, control);
        this.deviceWidget = deviceWidget;
        // deviceWidget is assigned before initialize() runs, since the overrides below dereference
        // that field.
        initialize();
    }
    @Override
    protected Observable<DataWidgetState> stateObservableProducer() {
        // startWith puts the current status first, so subscribers get a state at once, before any
        // change event arrives.
        return deviceWidget.observeStatus(events)
                .map(change -> change.current)
                .startWith(deviceWidget.getStatus())
                .map(DataWidgetState::from);
    }
    @Override
    public PreciseWidgetType getWidgetType() {
        return PreciseWidgetType.device;
    }
    @Override
    protected WidgetDisplayValueMapper createDisplayValueMapper() {
        List<? extends Element> binaries = getElementsOfType(BinarySwitchFI.class);
        List<? extends Element> sensors = getElementsOfType(BinarySensorFI.class);
        List<Element> binElements = new ArrayList<>(binaries);
        binElements.addAll(sensors);
        // Switches are listed before sensors, so the first switch with a non-null displayValue
        // takes the binary slot ahead of any sensor.
        Optional<Observable<Optional<String>>> binValue = Stream.of(binElements)
                .map(Element::displayValue)
                .filter(o -> o != null)
                .findFirst();
        // Skips binary elements by identity and keeps element order; with a binary value and three
        // other elements that have values only the first is kept, without one the first two.
        List<Observable<Optional<String>>> values = Util.toList(Stream.of(elements)
                .filter(e -> binElements.size() == 0 || Stream.of(binElements).noneMatch(b -> e == b))
                .map(Element::displayValue)
                .filter(o -> o != null)
                .limit(binValue.isPresent() ? 1 : 2
                ));
        WidgetDisplayValueMapper mapper = new WidgetDisplayValueMapperImpl()
                .set(values, WidgetDisplayValueFlag.values)
                .set(observeLocationName(), WidgetDisplayValueFlag.location);
        // The binaryState slot is set only when some switch or sensor produced a display value.
        binValue.ifPresent(ov -> mapper.set(ov, WidgetDisplayValueFlag.binaryState));
        return mapper;
    }
}
