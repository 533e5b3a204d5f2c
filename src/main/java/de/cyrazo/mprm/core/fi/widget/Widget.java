package de.cyrazo.mprm.core.fi.widget;

import com.google.gson.JsonElement;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.Base;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Wrapper class for the functional item class com.cyrazo.fi.widget.Widget.
 */
public class Widget extends Base implements EventableFI {

    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.Widget";

    /**
     * Each property has its own lock, so an update to one property never waits on another.
     */
    private Object itemNameLock = new Object();
    private Object iconLock = new Object();
    private Object assistantsEnabledLock = new Object();
    private Object descriptionLock = new Object();

    private String itemName;
    private String icon;
    private String[] elementUIDs;
    private String description;
    private Integer assistantsEnabled;

    public Widget(final FIMService service, final FunctionalItemInfo info) {
        super(service, info);
        // A property that is absent or JSON null leaves its field null. Gson returns null for a
        // null element.
        this.itemName = gson.fromJson(info.properties.get("itemName"), String.class);
        this.icon = gson.fromJson(info.properties.get("icon"), String.class);
        this.elementUIDs = gson.fromJson(info.properties.get("elementUIDs"), String[].class);
        this.description = gson.fromJson(info.properties.get("description"), String.class);
        // The value is boxed, so it stays null when the property is absent rather than defaulting
        // to 0.
        this.assistantsEnabled = gson.fromJson(info.properties.get("assistantsEnabled"), Integer.class);
    }

    /*-- EventableFI implementation --*/
    /**
     * Subscribe to property/event changes of this Widget.
     *
     * @param events An observable of FIM Events.
     * @return An Observable which will emit the name of the property which was changed
     */
    @Override
    public Observable<String> observe(Observable<EventData> events) {
        // The capacity of 5 covers the base stream plus the four property streams added below.
        final List<Observable<String>> observables = new ArrayList<>(5);
        observables.add(super.observe(events));
        observables.add(observeProperty(events, "itemName").map(ev -> {
            synchronized (itemNameLock) {
                // The value is updated here without emitting the old value. Use observeItemName
                // when the previous value is needed.
                itemName = gson.fromJson(ev.newPropertyValue, String.class);
                return ev.propertyName;
            }
        }));
        observables.add(observeProperty(events, "icon").map(ev -> {
            synchronized (iconLock) {
                icon = gson.fromJson(ev.newPropertyValue, String.class);
                return ev.propertyName;
            }
        }));
        observables.add(observeProperty(events, "assistantsEnabled").map(ev -> {
            synchronized (assistantsEnabledLock) {
                assistantsEnabled = gson.fromJson(ev.newPropertyValue, Integer.class);
                return ev.propertyName;
            }
        }));
        observables.add(observeProperty(events, "description").map(ev -> {
            synchronized (descriptionLock) {
                description = gson.fromJson(ev.newPropertyValue, String.class);
                return ev.propertyName;
            }
        }));
        // The merged stream emits only property names. The cached fields change as a side effect
        // of the maps above, so they track server events only while this Observable is subscribed.
        return Observable.merge(observables);
    }

    /**
     * Emits an update everytime the property itemName changes.
     */
    public Observable<PropChange<String>> observeItemName(Observable<EventData> events) {
        return observeProperty(events, "itemName").map(ev -> {
            synchronized (itemNameLock) {
                String newValue = gson.fromJson(ev.newPropertyValue, String.class);
                // The old value is read and overwritten under the same lock. Concurrent updates
                // through observe, the observeX methods or a setter therefore cannot interleave,
                // and each PropChange pairs a consistent old and new value.
                PropChange<String> propChange = new PropChange<>(itemName, newValue);
                itemName = newValue;
                return propChange;
            }
        });
    }

    /**
     * Get the current value of itemName. This value may be outdated. If you need
     * the current value at a certain time subscribe to {@link #observeItemName(Observable)}.
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * Emits an update everytime the property icon changes.
     */
    public Observable<PropChange<String>> observeIcon(Observable<EventData> events) {
        return observeProperty(events, "icon").map(ev -> {
            synchronized (iconLock) {
                String newValue = gson.fromJson(ev.newPropertyValue, String.class);
                PropChange<String> propChange = new PropChange<>(icon, newValue);
                icon = newValue;
                return propChange;
            }
        });
    }

    /**
     * Get the current value of icon. This value may be outdated. If you need
     * the current value at a certain time subscribe to {@link #observeIcon(Observable)}.
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Emits an update everytime the property assistantsEnabled changes.
     */
    public Observable<PropChange<Integer>> observeAssistantsEnabled(Observable<EventData> events) {
        return observeProperty(events, "assistantsEnabled").map(ev -> {
            synchronized (assistantsEnabledLock) {
                Integer newValue = gson.fromJson(ev.newPropertyValue, Integer.class);
                PropChange<Integer> propChange = new PropChange<>(assistantsEnabled, newValue);
                assistantsEnabled = newValue;
                return propChange;
            }
        });
    }

    /**
     * Get the current value of assistantsEnabled. This value may be outdated. If you need
     * the current value at a certain time subscribe to {@link #observeAssistantsEnabled(Observable)}.
     */
    public Integer getAssistantsEnabled() {
        return assistantsEnabled;
    }

    /**
     * Set assistantsEnabled to <code>assistantsEnabled</code>.
     *
     * @param assistantsEnabled The new value of assistantsEnabled
     * @return Observable emitting this Widget once the new value was set, or an error
     */
    public Observable<Widget> setAssistantsEnabled(final Integer assistantsEnabled) {
        // The cached field changes only after setProperty emits. If it errors, the field keeps its
        // previous value.
        return setProperty("assistantsEnabled", assistantsEnabled).map(v -> {
            synchronized (assistantsEnabledLock) {
                this.assistantsEnabled = assistantsEnabled;
                return this;
            }
        });
    }

    /**
     * Get the current value of elementUIDs.
     */
    public String[] getElementUIDs() {
        // elementUIDs is set only in the constructor and is never refreshed by events. This
        // returns the array held by this instance.
        return elementUIDs;
    }

    /**
     * Emits an update everytime the property description changes.
     */
    public Observable<PropChange<String>> observeDescription(Observable<EventData> events) {
        return observeProperty(events, "description").map(ev -> {
            synchronized (descriptionLock) {
                String newValue = gson.fromJson(ev.newPropertyValue, String.class);
                PropChange<String> propChange = new PropChange<>(description, newValue);
                description = newValue;
                return propChange;
            }
        });
    }

    /**
     * Get the current value of description. This value may be outdated. If you need
     * the current value at a certain time subscribe to {@link #observeDescription(Observable)}.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set description to <code>description</code>.
     *
     * @param description The new value of description
     * @return Observable emitting this Widget once the new value was set, or an error
     */
    public Observable<Widget> setDescription(final String description) {
        return setProperty("description", description).map(v -> {
            synchronized (descriptionLock) {
                this.description = description;
                return this;
            }
        });
    }

    /* Operation: retrieveReferencedWidgets */

    /**
     * Invokes the retrieveReferencedWidgets operation.
     *
     * @return Observable emitting the UIDs returned by the operation
     */
    public Observable<String[]> retrieveReferencedWidgets() {
        // The JSON result is parsed as a string array. A JSON null result yields a null array.
        return invokeOperation("retrieveReferencedWidgets")
                .map(jsonElement -> gson.fromJson(jsonElement, String[].class));
    }

    /**
     * Factory for creating instances of <code>Widget</code>
     */
    public static class Factory {
        /**
         * Create a new instance of <code>Widget</code>
         *
         * @param fi The functional's unique identifier
         * @param fim Service instance of FIMService
         * @return Observable emitting an instance of <code>Widget</code> or an error
         */
        public static Observable<Widget> create(final String fi, final FIMService fim) {
            // Only the first response is used. If the item is missing or lacks FILTER_CLASS, the
            // Observable completes empty instead of failing.
            return fim.getFunctionalItem(new FunctionalItem(fi, 0))
                    .first()
                    .filter(fio -> fio.item != null && fio.item.objectClasses.length > 0
                                   && Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
                    .map(fio -> new Widget(fim, fio.item));
        }

        /**
         * Create and instances of <code>Widget</code> for all functional items.
         *
         * @param fim Service instance of FIMService
         * @return Observable emitting a list of instances of <code>Widget</code> or an error
         */
        public static Observable<List<Widget>> all(final FIMService fim) {
            String filter = FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS);
            // The UIDs come from an object-class filter, but list() filters by class again on the
            // fetched items.
            return fim.getFunctionalItemUIDs(filter)
                    .flatMap(fis -> list(fis, fim));
        }

        /**
         * Create and instances of <code>Widget</code> for the functional items specified by <code>fis</code>.
         *
         * @param fis Uids of the functional items to create instances for.
         * @param fim Service instance of FIMService
         * @return Observable emitting a list of instances of <code>Widget</code> or an error
         */
        public static Observable<List<Widget>> list(final String[] fis, final FIMService fim) {
            return fim.getFunctionalItems(new FunctionalItems(fis, 0))
                    .first()
                    .map(fiset -> {
                        // The list is sized for every fetched item, although non-matching items
                        // are dropped.
                        List<Widget> widgets = new ArrayList<>(fiset.items.length);
                        for (FunctionalItemInfo fii : fiset.items) {
                            // Items with no object classes are skipped. Only items listing
                            // FILTER_CLASS become widgets, so the result may be shorter than fis.
                            if (fii.objectClasses.length > 0 && Arrays.asList(fii.objectClasses).contains(
                                    FILTER_CLASS)) {
                                widgets.add(new Widget(fim, fii));
                            }
                        }
                        return widgets;
                    })
                    .filter(widgets -> widgets.size() > 0);
        }
    }
}
