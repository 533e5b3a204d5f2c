package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ConditionData;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.core.gson.ConditionDataSerializer;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base widget element. It wraps an mprm WidgetElement and the shared event stream that subclasses
 * filter by uid.
 */
public class ElementImpl implements  Element {

    private Gson gson = null;
    protected WidgetElement element;
    protected Observable<EventData> events;

    /**
     * Holds subscriptions that copy event values into subclass subjects. They are cleared in
     * finalize.
     */
    private final CompositeSubscription disp;

    public ElementImpl(WidgetElement element, Observable<EventData> events){
        this.element = element;
        this.events = events;

        disp = new CompositeSubscription();
    }

    /**
     * This is only used in widgets
     */
    @Override
    public Boolean isEqualToId(String id) {
        // Case-insensitive. A null id returns false.
        return element.uid.equalsIgnoreCase(id);
    }

    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        // Default for elements without state: one empty Optional, then the stream completes.
        return Observable.just(Optional.empty());
    }

    @Override
    public boolean isControlElement() {
        // A type value of 1 marks a control element. Any other value marks a status or label
        // element.
        return element.getType()==1;
    }



    @Override
    public String getId() {
        return element.uid;
    }


    /**
     * Get a shared Gson instance for this feature instance.
     * Creates a new Gson instance with a registered ConditionDataSerializer adapter if there is currently no Gson instance.
     *
     * @return shared gson instance
     */
    protected Gson getGson() {
        // Built on first use and then reused by every property observer of this element.
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(ConditionData.class, new ConditionDataSerializer())
                    .create();
        }
        return gson;
    }

    /**
     * Observe a property for an mprm widget.
     *
     * Helper to observe widget properties.
     * Filters the events by the uid of this element and the property name
     * and maps the Json in newPropertyValue to the given type.
     *
     * @param propName name of the property to observe
     * @param gsonType Class of type T
     * @param <T> type of the property value
     * @return Observable with the deserialized property values
     */
    protected <T> Observable<T> observePropertyForMPRMWidget(String propName, Class<T> gsonType) {
        // uid and Gson are captured when the method is called, so later field changes do not
        // affect the returned stream.
        final String id = element.uid;
        final Gson gson = this.getGson();

        // The uid match is exact, unlike isEqualToId. The null check skips events without a
        // property name. Events for other elements or properties are dropped before parsing.
        return events.filter(propMsg -> propMsg.uid.equals(id) && propMsg.propertyName != null && propMsg.propertyName.equals(propName))
                     .map(propMsg -> gson.fromJson(propMsg.newPropertyValue, gsonType));
    }

    /**
     * Returns the composite so callers can chain or clear it.
     */
    protected CompositeSubscription addDisp(Subscription s){
        disp.add(s);
        return disp;
    }

    @Override
    protected void finalize() throws Throwable {
        // Unsubscribes all event subscriptions when this object is garbage collected. The JVM
        // decides when that happens.
        disp.clear();
        super.finalize();
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        return null;
    }
}
