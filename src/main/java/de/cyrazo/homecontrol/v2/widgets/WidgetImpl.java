/*
 * Wraps a backend widget record and its elements as an observable widget, with streams for name,
 * description, location, icon and display value. The constructor only stores its dependencies and
 * creates three one-value replay subjects. A subclass must then call initialize, which builds the
 * shared element-state stream and subscribes the icon, location and description producers into
 * those subjects, keeping the subscriptions in disp. Subclasses change behaviour by overriding
 * elementStatesProducer, locationValueProducer or iconNameValueProducer. The synchronous getters
 * read the latest value held by a subject, and the display-value mapper is built lazily on top of
 * the location stream.
 */
package de.cyrazo.homecontrol.v2.widgets;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementState;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subjects.ReplaySubject;
import rx.subscriptions.CompositeSubscription;

/**
 * <p>
 * Base class WidgetInstances
 * </p>
 */
public abstract class WidgetImpl implements Widget {

    /**
     * Backend record this widget wraps: its uid serves as the widget id, and its item name,
     * description and icon are read once and then followed through property changes in the event
     * stream.
     */
    protected final de.cyrazo.mprm.core.fi.widget.Widget widget;

    protected final List<Element> elements;

    protected final FIMService service;

    protected final Observable<EventData> events;

    protected final UserACLControl userACLControl;

    private WidgetDisplayValueMapper displayValueMapper;

    /**
     * Assigned only in initialize; until then it is null, and iconValueProducer would pass null
     * on.
     */
    protected Observable<List<ElementState>> elementStates;

    /**
     * Each subject keeps only its latest value, so late subscribers get the current state at once;
     * before initialize has pushed a value, getValue returns null rather than an empty Optional.
     */
    protected final ReplaySubject<Optional<String>> location;

    protected final ReplaySubject<Optional<String>> description;

    protected final ReplaySubject<Optional<WidgetIcon>> icon;

    /**
     * Holds every subscription made in initialize so they can be released together in finalize.
     */
    protected final CompositeSubscription disp;

    public WidgetImpl(
            de.cyrazo.mprm.core.fi.widget.Widget widget, List<Element> elements, FIMService service, Observable<EventData> events, UserACLControl userACLControl) {
        this.widget = widget;
        this.elements = elements;
        this.service = service;
        this.events = events;
        this.userACLControl = userACLControl;

        this.location    = ReplaySubject.createWithSize(1);
        this.description = ReplaySubject.createWithSize(1);
        this.icon        = ReplaySubject.createWithSize(1);

        this.disp = new CompositeSubscription();
    }

    /**
     * Order matters: elementStates must be set before iconValueProducer runs, because the default
     * icon producer reads it; replay(1).refCount() shares one upstream subscription among all
     * subscribers and hands the latest list to newcomers.
     */
    protected void initialize(){
        this.elementStates = elementStatesProducer()
                .replay(1).refCount();

        this.addDisp(iconValueProducer()
                .subscribe(this.icon));

        this.addDisp(locationValueProducer()
                .subscribe(this.location));

        // Emits the current description first and then each change; both null and the empty string
        // become an empty Optional, so "" and a missing description look the same downstream.
        addDisp(
                this.widget.observeDescription(this.events)
                        .map(propChange -> propChange.current)
                        .startWith(widget.getDescription())
                        .map(s -> Optional.ofNullable(s)
                                .flatMap(s1 -> Optional.ofNullable(s1.isEmpty() ? null : s1)))
                        .subscribe(this.description));
    }

    /**
     * Returns the composite rather than the subscription, so callers can chain further additions.
     */
    protected CompositeSubscription addDisp(Subscription subscription){
        this.disp.add(subscription);
        return this.disp;
    }

    /**
     * Current icon name first, then each change, with null mapped to an empty Optional.
     */
    protected Observable<Optional<String>> iconNameValueProducer() {
        return this.widget.observeIcon(this.events)
                .map(propChange -> propChange.current)
                .startWith(this.widget.getIcon())
                .map(Optional::ofNullable);
    }

    protected Observable<Optional<WidgetIcon>> iconValueProducer() {
        return iconForElementStates(this.elementStates);
    }

    /**
     * Default for widgets without elements: a single empty list, which makes the icon fall back to
     * its off form.
     */
    protected Observable<List<ElementState>> elementStatesProducer() {
        return Observable.just(new ArrayList<>());
    }

    /**
     * The state stream is primed with an empty list so an icon appears as soon as the name is
     * known; for example name "lamp" gives WidgetIconImpl.off("lamp"), and once states [s0, s1]
     * arrive it becomes forElementState(s0, "lamp"). Only the first state is used, and an absent
     * name always yields an empty icon.
     */
    protected Observable<Optional<WidgetIcon>> iconForElementStates(Observable<List<ElementState>> elementStates) {
        return Observable.combineLatest(iconNameValueProducer(), elementStates.startWith(new ArrayList<ElementState>()), (optional, elementStates1) -> {
            if (!optional.isPresent())
                return Optional.<WidgetIcon>empty();

            return Optional.ofNullable(!elementStates1.isEmpty() ? WidgetIconImpl.forElementState(elementStates1.get(0), optional.get()) : WidgetIconImpl.off(optional.get()));
        });
    }

    @Override
    public abstract PreciseWidgetType getWidgetType();

    @Override
    public Optional<String> getName() {
        return Optional.ofNullable(this.widget.getItemName());
    }

    @Override
    public String getId() {
        return this.widget.uid;
    }

    /**
     * Defaults to the item name; subclasses may override.
     */
    @Override
    public Optional<String> getDisplayValue() {
        return getName();
    }

    @Override
    public Observable<Optional<String>> observeName() {
        return this.widget.observeItemName(this.events)
                .map(propChange -> Optional.ofNullable(propChange.current))
                .startWith(Optional.ofNullable(this.widget.getItemName()));
    }

    /**
     * Joins the latest display value of each element that supplies a non-null stream, in element
     * order, using " - "; for example "21 °C" and "45 %" become "21 °C - 45 %".
     */
    @Override
    public Observable<Optional<String>> observeDisplayValue() {
        return Util.combineLatest(
                Util.toList(
                        Stream.of(this.elements)
                        .map(Element::displayValue)
                        .filter(observable -> observable != null)
                ),
                displayValues -> Optional.of(TextUtils.join(" - ", Util.unwrap(displayValues)))
        );
    }

    /**
     * The ACL is checked when this method is called, not on each subscription, so the returned
     * stream keeps the state seen at call time.
     */
    @Override
    public Observable<WidgetControlState> observeControlState() {
        return Observable.just(userACLControl.allowed(UserACLType.control)
                ? WidgetControlState.enabled
                : WidgetControlState.controlsDisabled);
    }

    /**
     * Case-insensitive, matching how the factory pairs outputs with requested ids.
     */
    @Override
    public Boolean isEqualToId(String id) {
        return this.widget.uid.equalsIgnoreCase(id);
    }

    @Override
    public Observable<Void> toggleState() {
        // Default for non-toggling widgets: emits a single null and completes; canToggleState
        // reports false to match.
        return Observable.just(null);
    }

    @Override
    public boolean canToggleState(){
        return false;
    }

    @Override
    public Observable<Optional<WidgetIcon>> observeIcon() {
        return this.icon.asObservable();
    }

    @Override
    public Optional<WidgetIcon> getIcon(){
        return this.icon.getValue();
    }


    /**
     * Absent element gives a single empty list; a present element's state stream is mapped so each
     * present state becomes a one-item list and an absent state an empty list, matching the list
     * shape that iconForElementStates expects.
     */
    protected Observable<List<ElementState>> optionalFIToElementStateListObservable(Optional<? extends Element> functionInstance) {
        return functionInstance.map(Element::observeElementState)
                .map(optionalObservable -> optionalObservable.map(optional -> optional.map(Collections::singletonList)
                        .orElse(new ArrayList<>())))
                .orElse(Observable.just(new ArrayList<>()));
    }

    @Override
    public List<Element> getElements() {
        return this.elements;
    }

    @Override
    public <T extends Element> Optional<T> getFirstElementOfType(Class<T> elementClass) {
        return getFirstElementOfType(this.elements, elementClass);
    }
    /**
     * Uses isAssignableFrom, so elements of subclasses of elementClass are included; the cast
     * follows that check.
     */
    @Override
    public <T extends Element> List<? extends T> getElementsOfType(Class<T> elementClass){
        return Util.toList(
                Stream.of(this.elements)
                        .filter(element ->
                                isElementOfType(element, elementClass))
                        .map(element -> (T) element)
        );
    }

    protected static <T extends Element> boolean isElementOfType(Element element, Class<T> elementClass){
        return elementClass.isAssignableFrom(element.getClass());
    }

    @Override
    public List<Element> getControlElements() {
        return Util.filter(this.elements, Element::isControlElement);
    }

    /**
     * The main control element is simply the first control element in list order, or empty if
     * there is none.
     */
    @Override
    public Optional<Element> getMainControlElement() {
        return Stream.of(getControlElements()).findFirst();
    }

    @Override
    public Observable<Optional<WidgetError>> observeWidgetError() {
        return Observable.just(Optional.empty());
    }

    /**
     * The default mapper knows only the location stream under the location flag; subclasses can
     * register more sources.
     */
    protected WidgetDisplayValueMapper createDisplayValueMapper(){
        return new WidgetDisplayValueMapperImpl()
                .set(observeLocationName(), WidgetDisplayValueFlag.location);
    }

    /**
     * Created on the first call and reused afterwards, so the override of createDisplayValueMapper
     * is consulted once per instance.
     */
    public WidgetDisplayValueMapper getDisplayValueMapper(){
        if(this.displayValueMapper == null)
            this.displayValueMapper = createDisplayValueMapper();

        return this.displayValueMapper;
    }

    @Override
    public Observable<Optional<String>> observeLocationName() {
        return this.location.asObservable();
    }

    protected Observable<Optional<String>> locationValueProducer() {
        return Observable.just(Optional.empty());
    }

    @Override
    public Observable<Optional<String>> observeDisplayValue(List<WidgetDisplayValueFlag> flags, String delim) {
        // The mapper combines the sources registered for the given flags, using delim between
        // them.
        return getDisplayValueMapper().merge(flags, delim);
    }

    @Override
    public Observable<Optional<String>> observeDisplayValue(List<WidgetDisplayValueFlag> flags) {
        // Default delimiter is a bullet surrounded by spaces.
        return observeDisplayValue(flags, " \u2022 ");
    }

    @Override
    public Optional<String> getLocationName() {
        return this.location.getValue();
    }

    @Override
    public Observable<Optional<String>> observeDescription(){
        return this.description.asObservable();
    }

    @Override
    public Optional<String> getDescription(){
        return this.description.getValue();
    }

    /**
     * Static so it can be used on any element list; returns the first element in list order whose
     * class is assignable to elementClass.
     */
    public static <T extends Element> Optional<T> getFirstElementOfType(List<Element> elements, Class<T> elementClass){
        return Stream.of(elements)
                .filter(element ->
                        isElementOfType(element, elementClass))
                .map(element -> (T) element)
                .findFirst();
    }

    /**
     * Unsubscribes the producers when the instance is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        this.disp.clear();
        super.finalize();
    }
}
