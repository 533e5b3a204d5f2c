package de.cyrazo.mprm.core.fi.label;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Multilevel Sensor Functional Item.
 * <p>
 * DAC for multi-level sensor functional items of com.cyrazo.fi.label.
 * Use only if the DAC is available.
 */
public class MultiLevelSensorFI extends WidgetElement implements EventableFI {

    /**
     * Filter Class. This string identifies the functional item class being constructed by this DAC.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.label.MultiLevelSensorFI";

    /**
     * Shared by observe and observeValue, so reading the previous value and storing the new one
     * cannot interleave with the other stream's write.
     */
    private Object valueLock = new Object();

    private Double value;
    /**
     * sensorType and unit are read once in the constructor and no event stream changes them.
     */
    private String sensorType;
    private Integer unit;

    /**
     * Creates a MultiLevelSensorFI instance.
     *
     * @param service the FIM client service.
     * @param item    the functional item to wrap.
     */
    @SuppressWarnings("unchecked")
    public MultiLevelSensorFI(FIMService service, FunctionalItemInfo item) {
        super(service, item);

        // Initial cached value. Later it changes only through events seen by observe or
        // observeValue.
        this.value = gson.fromJson(item.properties.get("value"), Double.class);
        this.sensorType = gson.fromJson(item.properties.get("sensorType"), String.class);
        this.unit = gson.fromJson(item.properties.get("unit"), Integer.class);
    }

    /**
     * Factory class to create a MultiLevelSensorFI from filter criteria produced by its
     * creating DAC.
     */
    public static class Factory {

        /**
         * Creates a new MultiLevelSensorFI for a given functional item UID.
         * <p>
         * The Observable resulting from this method contains an item only if the FI found
         * for the given UID is constructed by this DAC, i.e. the object classes or a FI
         * contain a class this DAC accepts. For most clients, this one of the safest methods
         * to create a MultiLevelSensorFI DAC if it isn't clear which kind of FI that ID
         * is constructed by.
         *
         * @param uid     the ID for which the MultiLevelSensorFI is to be created for.
         * @param service the FIM client service.
         * @return observable which yields the MultiLevelSensorFI.
         */
        public static Observable<MultiLevelSensorFI> create(String uid, FIMService service) {
            // Only the first response is used. Anything without an item or without FILTER_CLASS
            // among its object classes is dropped, so a UID of another class completes empty
            // rather than failing.
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(fi -> fi.item != null
                            && fi.item.objectClasses.length > 0
                            && Arrays.asList(fi.item.objectClasses).contains(FILTER_CLASS))
                    .map(fi -> new MultiLevelSensorFI(service, fi.item));
        }

        /**
         * Creates a new MultiLevelSensorFI for all functional items detected to
         * be MultiLevelSensorFI, which are the objects for which the MultiLevelSensor is an allowed
         * filtering class.
         *
         * @param service the FIM client service.
         * @return observable which yields the list of MultiLevelSensorFI.
         */
        public static Observable<List<MultiLevelSensorFI>> all(FIMService service) {
            // The server selects UIDs by class, and list checks each returned item again before
            // wrapping it.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        /**
         * Creates a list new MultiLevelSensorFI for a given functional item UIDs (see {@link
         * Factory#create(String, FIMService)}).
         *
         * @param uids    the IDs for which the MultiLevelSensorFI is to be created for.
         * @param service the FIM client service.
         * @return observable which yields the list of MultiLevelSensorFI.
         */
        public static Observable<List<MultiLevelSensorFI>> list(String[] uids, FIMService service) {
            // As in create, only the first response is used.
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(fis -> {
                        // Sized to the number of returned items, the largest the result can be.
                        List<MultiLevelSensorFI> switches = new ArrayList<>(fis.items.length);
                        for (FunctionalItemInfo fi : fis.items) {
                            // Items lacking FILTER_CLASS are skipped, so the list can be shorter
                            // than uids.
                            if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
                                switches.add(new MultiLevelSensorFI(service, fi));
                            }
                        }
                        // This list may be empty. The following filter then suppresses it, so the
                        // observable completes without emitting any list.
                        return switches;
                    })
                    .filter(l -> l.size() > 0);
        }

    }

    /**
     * Observable for value change events.
     * <p>
     * This observable emits all general widget change events and all change events for {@code value} as well as the property name.
     * If an event with name {@code value} was received the value property will be updated before propagating it to
     * subscribers.
     *
     * @param eventSource the event source to decorate.
     * @return the decorated event source.
     * @see EventableFI#observe(Observable)
     */
    @Override
    public Observable<String> observe(Observable<EventData> eventSource) {
        // Only an initial capacity; two sources are added.
        List<Observable<String>> decorated = new ArrayList<>(5);

        // Decorate with all general widget events.
        decorated.add(super.observe(eventSource));

        // Decorate with change events for the sensor value.
        decorated.add(observeProperty(eventSource, "value").map(ev -> {
            // Same lock as observeValue, so both streams write value one at a time.
            synchronized (valueLock) {
                value = gson.fromJson(ev.newPropertyValue, Double.class);
                // Only the property name is emitted. Subscribers read the new value through
                // getValue.
                return ev.propertyName;
            }
        }));
        // Merge interleaves widget events and value events. An error from either source ends the
        // merged stream.
        return Observable.merge(decorated);
    }

    /**
     * Observable for value change events.
     * <p>
     * Reacts to events announcing a change of the value property and wraps them in a {@link
     * PropChange} item containing the new value as well as the previous known property. The new
     * state will be used afterwards to emit the next value change event.
     *
     * @param eventSource tha event source, usually the entire event pipeline.
     * @return the observable for value change events.
     */
    public Observable<PropChange<Double>> observeValue(Observable<EventData> eventSource) {
        return observeProperty(eventSource, "value").map(ev -> {
            synchronized (valueLock) {
                // The previous value is captured before the cache is overwritten. For example,
                // cached 21.5 and an event carrying 22.0 yield PropChange(21.5, 22.0), and the
                // cache becomes 22.0.
                Double newData = gson.fromJson(ev.newPropertyValue, Double.class);
                PropChange<Double> data = new PropChange<>(value, newData);
                value = newData;
                return data;
            }
        });
    }

    /**
     * Retrieves the current sensor value being cached.
     *
     * @return the value.
     */
    public Double getValue() {
        // Reflects later changes only while observe or observeValue is subscribed. Otherwise it
        // keeps the value from construction.
        return value;
    }

    /**
     * Retrieves the sensor type.
     *
     * @return the sensor type property from initialization.
     * @see SensorType
     */
    public String getSensorType() {
        // Fixed at construction.
        return sensorType;
    }

    /**
     * Retrieves the unit.
     *
     * @return the unit property from initialization.
     */
    public Integer getUnit() {
        return unit;
    }

    /**
     * Contains all sensor type being supported by this DAC.
     * <p>
     * This constants are not intended to be exhaustive but to make
     * accessing known sensor types easy.
     */
    public static class SensorType {
        /**
         * Compared as exact strings, so case matters. These constants do not cover every type the
         * sensor may report.
         */
        public static final String TEMPERATURE = "temperature";
        public static final String LIGHT = "light";
        public static final String HUMIDITY = "humidity";
        public static final String DEWPOINT = "dewpoint";
        public static final String VOLTAGE = "voltage";
        public static final String POWER = "power";
        public static final String TONE = "tone";
        public static final String HUMIDITY_BAR_POS = "humidityBarPos";
        public static final String HUMIDITY_BAR_ZONE = "humidityBarZone";

        /**
         * Unlike the camel-case names above, these two contain capitals and spaces, and a match
         * needs them exactly.
         */
        public static final String SEISMIC_INTENSITY = "Seismic Intensity";
        public static final String GENERAL_PURPOSE_ALARM = "General Purpose Alarm";
    }

}
