/*
 * Base for widgets backed by a BaseWidget. It turns the widget's status stream into a
 * DataWidgetState, derives from that whether controls are enabled, and maps the offline and
 * overload states to errors. Both derived values live in one-slot replay subjects that are filled
 * in initialize, so a late subscriber gets the newest value at once. Toggling fans out to every
 * switch element and is offered only when such elements exist and the user may control. Element
 * state comes from the first binary switch, else the first binary sensor, else all elements;
 * location comes from the zone stream.
 */
package de.cyrazo.homecontrol.v2.widgets;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.elements.BinarySensorFI;
import de.cyrazo.homecontrol.v2.elements.BinarySwitchFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementState;
import de.cyrazo.homecontrol.v2.elements.SwitchFIConforming;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.v2.util.ImageResource;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.BaseWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;

public abstract class DataWidgetImpl extends WidgetImpl implements DataWidget {

    /**
     * Replays only the newest state. It is fed by stateObservableProducer once initialize runs and
     * is read by the control-state and error streams.
     */
    protected final ReplaySubject<DataWidgetState> state;
    /**
     * Replays only the newest control state, derived from the state subject and the user's control
     * permission.
     */
    protected final ReplaySubject<WidgetControlState> controlState;

    /**
     * Built once in the constructor from the toggle observables of all switch elements, with each
     * combined emission mapped to null. With no switch elements it is a single null.
     */
    protected final Observable<Void> toggleState;
    protected final boolean canToggleState;
    private final BaseWidget baseWidget;

    public DataWidgetImpl(BaseWidget baseWidget, List<Element> elements, FIMService fimService, Observable<EventData> eventDataObservable, UserACLControl userACLControl) {
        super(baseWidget, elements, fimService, eventDataObservable, userACLControl);
        this.baseWidget = baseWidget;
        state = ReplaySubject.createWithSize(1);
        controlState = ReplaySubject.createWithSize(1);

        // Evaluated in the constructor, so the switch set and canToggleState are captured once
        // here.
        List<SwitchFIConforming> switchElements = getSwitchElements();
        if (switchElements.size() > 0) {
            toggleState = Util.combineLatest(Util.map(switchElements, SwitchFIConforming::toggle), indices -> (Void) null);
            canToggleState = true;
        } else {
            toggleState = Observable.just(null);
            canToggleState = false;
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        // The subjects receive values only from these subscriptions, so subscribers see nothing
        // until initialize has run.
        addDisp(stateObservableProducer().subscribe(state));
        addDisp(controlStateObservableProducer().subscribe(controlState));
    }

    protected Observable<DataWidgetState> stateObservableProducer() {
        // The current status is prepended so the first state is known without waiting for a change
        // event. Each status, whether initial or changed, goes through DataWidgetState.from.
        Observable<Integer> onlyStateObservable = baseWidget.observeStatus(events).map(change -> change.current);
        onlyStateObservable = onlyStateObservable.startWith(baseWidget.getStatus());
        return onlyStateObservable.map(DataWidgetState::from);
    }

    protected Observable<WidgetControlState> controlStateObservableProducer() {
        // The permission is checked once, when this producer is called, not again for each state.
        final WidgetControlState controlState = userACLControl.allowed(UserACLType.control)
                ? WidgetControlState.enabled
                : WidgetControlState.controlsDisabled;
        Observable<Boolean> canToggleStateObservable = Observable.just(true);
        return Observable.combineLatest(state, canToggleStateObservable, (dataWidgetState, canToggleState) -> {
            // An offline or unknown state gives disabled regardless of permission. Any other state
            // gives the permission-based value computed above.
            if (dataWidgetState == DataWidgetState.offline || dataWidgetState == DataWidgetState.unknown) {
                return WidgetControlState.disabled;
            } else if (!canToggleState) {
                return WidgetControlState.controlsDisabled;
            } else {
                return controlState;
            }
        });
    }

    /**
     * Keeps only the elements that implement SwitchFIConforming, in list order.
     */
    protected List<SwitchFIConforming> getSwitchElements() {
        return Util.toList(Stream.of(elements).filter(it -> it instanceof SwitchFIConforming).map(it -> (SwitchFIConforming) it));
    }

    @Override
    public Observable<Void> toggleState() {
        return toggleState;
    }

    @Override
    public boolean canToggleState() {
        // The permission is rechecked on every call, while the element part was fixed at
        // construction.
        return canToggleState && userACLControl.allowed(UserACLType.control);
    }

    @Override
    public Observable<WidgetControlState> observeControlState() {
        return controlState;
    }

    @Override
    protected Observable<List<ElementState>> elementStatesProducer() {
        Optional<BinarySwitchFI> firstBinarySwitchElement = getFirstElementOfType(BinarySwitchFI.class);
        // fall back to the first binary sensor only if there is no binary switch
        Optional<? extends Element> relevantElement = firstBinarySwitchElement.isPresent() ? firstBinarySwitchElement : getFirstElementOfType(BinarySensorFI.class);
        // With neither kind present, all elements are watched; otherwise only the chosen one is
        // watched, wrapped in a one-item list.
        List<Element> relevantElements = relevantElement.map(it -> (Element) it).map(Collections::singletonList).orElse(getElements());
        return Util.combineLatest(Util.unwrap(Util.map(relevantElements, it -> Optional.ofNullable(it.observeElementState()))), Util::unwrap);
    }

    @Override
    public Observable<Optional<WidgetError>> observeWidgetError() {
        // offline gives a warning icon with the offline message and overload gives an overload
        // icon with its message. Every other state yields an empty Optional.
        return state.asObservable().map(s -> {
           WidgetError wError =
                   s == DataWidgetState.offline ? new WidgetErrorImpl(ImageResource.resource(R.drawable.icon_error_warning),R.string.device_event_device_offline) :
                   s == DataWidgetState.overload ? new WidgetErrorImpl(ImageResource.resource(R.drawable.icon_error_overload),R.string.device_event_device_overload):
                           null;
           return Optional.ofNullable(wError);
        });
    }

    @Override
    protected Observable<Optional<String>> locationValueProducer() {
        // Like the status stream, this starts with the current zone, and each value is wrapped so
        // that a null zone becomes empty.
        Observable<String> onlyLocationObservable = baseWidget.observeZone(events).map(change -> change.current);
        onlyLocationObservable = onlyLocationObservable.startWith(baseWidget.getZone());
        return onlyLocationObservable.map(Optional::ofNullable);
    }
}
