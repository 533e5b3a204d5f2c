/*
 * Widget for a smart group. From the group's elements it takes the first binary switch,
 * temperature actuator, dimmer and blinds element, and uses them for toggling, element states, the
 * main control and display values. The group's synchronized flag is seeded with its current value,
 * updated from events, and held in a one-slot replay subject that drives the icon. The constructor
 * calls initialize only after assigning the fields that the overrides read.
 */
package de.cyrazo.homecontrol.v2.groups;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.elements.BinarySwitchFI;
import de.cyrazo.homecontrol.v2.elements.BlindsFI;
import de.cyrazo.homecontrol.v2.elements.DimmerFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementState;
import de.cyrazo.homecontrol.v2.elements.TemperatureActuatorFI;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.homecontrol.v2.widgets.WidgetImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.SmartGroupWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class GroupImpl extends WidgetImpl implements Group {

    private final SmartGroupWidget groupWidget;
    private final Optional<BinarySwitchFI> enableFi;
    private final Optional<TemperatureActuatorFI> valueFi;
    private final Optional<DimmerFI> dimmerFi;
    private final Optional<BlindsFI> blindsFi;
    /**
     * Holds only the latest sync state, so a subscriber that arrives later, such as the icon
     * producer, receives the current value at once.
     */
    private final ReplaySubject<Boolean> inSync;

    public GroupImpl(SmartGroupWidget groupWidget, List<Element> elements, FIMService fimService, Observable<EventData> events, UserACLControl userACLControl) {
        super(groupWidget, elements, fimService, events, userACLControl);
        this.groupWidget = groupWidget;
        // Each of these four keeps the first matching element in list order and ignores the rest;
        // an empty Optional means the group has no element of that kind.
        enableFi = Stream.of(elements).filter(element -> element instanceof BinarySwitchFI).map(element -> (BinarySwitchFI) element).findFirst();
        valueFi = Stream.of(elements).filter(element -> element instanceof TemperatureActuatorFI).map(element -> (TemperatureActuatorFI) element).findFirst();
        dimmerFi = Stream.of(elements).filter(element -> element instanceof DimmerFI).map(element -> (DimmerFI) element).findFirst();
        blindsFi = Stream.of(elements).filter(element -> element instanceof BlindsFI).map(element -> (BlindsFI) element).findFirst();
        inSync = ReplaySubject.createWithSize(1);
        initialize();
    }

    @Override
    public Optional<Element> getMainControlElement() {
        // Searches getControlElements rather than the cached Optionals. A dimmer wins over blinds,
        // and blinds win over the inherited choice, so a group with both a dimmer and blinds shows
        // the dimmer.
        final List<Element> controlElements = getControlElements();
        final Optional<Element> dimmer = Stream.of(controlElements).filter(element -> element instanceof DimmerFI).findFirst();
        final Optional<Element> blinds = Stream.of(controlElements).filter(element -> element instanceof BlindsFI).findFirst();
        if (dimmer.isPresent()) return dimmer;
        if (blinds.isPresent()) return blinds;
        return super.getMainControlElement();
    }

    @Override
    protected void initialize() {
        super.initialize();
        // startWith emits the current flag before any event arrives, so inSync always has a value
        // to replay; addDisp keeps the subscription so that it can be released later.
        addDisp(groupWidget.observeSynchronized(events).map(propChange -> propChange.current).startWith(groupWidget.getSynchronized()).subscribe(inSync));
    }

    @Override
    public PreciseWidgetType getWidgetType() {
        return PreciseWidgetType.group;
    }

    @Override
    public Observable<Void> toggleState() {
        // Toggling goes through the enable switch only when canToggleState passes; its result is
        // mapped to null to fit Observable<Void>, and otherwise WidgetImpl handles the request.
        if (canToggleState()) return enableFi.get().toggle().map(void1 -> null);
        return super.toggleState();
    }

    @Override
    public boolean canToggleState() {
        // Requires both a binary switch in the group and control permission for the current user.
        return enableFi.isPresent() && userACLControl.allowed(UserACLType.control);
    }

    @Override
    protected Observable<Optional<String>> iconNameValueProducer() {
        // A true sync state gives "devices_group_sync", and a false one gives "devices_group".
        return inSync.map(in -> Optional.of(in ? "devices_group_sync" : "devices_group"));
    }

    @Override
    protected Observable<List<ElementState>> elementStatesProducer() {
        // Element states come from the enable switch alone; the other picked elements add none.
        return optionalFIToElementStateListObservable(enableFi);
    }

    @Override
    protected WidgetDisplayValueMapper createDisplayValueMapper() {
        // The description is always mapped, and each picked element adds its display value. The
        // actuator, dimmer and blinds all map to mainValue and are set in that order.
        WidgetDisplayValueMapper mapper = new WidgetDisplayValueMapperImpl()
                .set(observeDescription(), WidgetDisplayValueFlag.description);
        enableFi.ifPresent(binarySwitchFI -> mapper.set(binarySwitchFI.displayValue(), WidgetDisplayValueFlag.binaryState));
        valueFi.ifPresent(temperatureActuatorFI -> mapper.set(temperatureActuatorFI.displayValue(), WidgetDisplayValueFlag.mainValue));
        dimmerFi.ifPresent(dimmerFI -> mapper.set(dimmerFI.displayValue(), WidgetDisplayValueFlag.mainValue));
        blindsFi.ifPresent(blindsFI -> mapper.set(blindsFI.displayValue(), WidgetDisplayValueFlag.mainValue));
        return mapper;
    }

}
