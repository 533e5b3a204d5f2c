package de.cyrazo.mprm.core.fi.library;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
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
 * Stores the information about the model of a device.
 * Exported property: deviceId
 * Exported property: icon
 * Exported property: cyrazoDevice
 * Exported property: deviceTypeId
 * Exported property: deviceUIDs
 */
public class DeviceModel extends Base implements EventableFI {

    /**
     * Object class the server reports for device models. It is used both to query matching UIDs
     * and to check each fetched item before wrapping it.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.library.DeviceModel";
    private String deviceId;
    private String icon;
    private boolean cyrazoDevice;
    private String deviceTypeId;
    private String[] deviceUIDs;
    /**
     * Both event handlers below replace deviceUIDs while holding this lock, so one handler's
     * read-then-replace cannot interleave with the other's write.
     */
    private Object deviceUIDsLock = new Object();

    /**
     * Every property is read once here. Only deviceUIDs is refreshed afterwards by property
     * events; the other fields keep their construction-time values.
     */
    public DeviceModel(FIMService service, FunctionalItemInfo info) {
        super(service, info);
        deviceId = gson.fromJson(info.properties.get("deviceId"), String.class);
        icon = gson.fromJson(info.properties.get("icon"), String.class);
        cyrazoDevice = Boolean.TRUE.equals(gson.fromJson(info.properties.get("cyrazoDevice"), Boolean.class));
        deviceTypeId = gson.fromJson(info.properties.get("deviceTypeId"), String.class);
        deviceUIDs = gson.fromJson(info.properties.get("deviceUIDs"), String[].class);
    }

    /**
     * This method overrides {@link Base#observe(Observable)}.
     * It includes the listeners that are active for DeviceModel.
     * @param events This observable allows you to observe.
     * @return The expected return is filter string that informs the observables about the event
     */
    @Override
    public Observable<String> observe(Observable<EventData> events) {
        List<Observable<String>> subscribers = new ArrayList<>(5);
        subscribers.add(super.observe(events));

        // deviceUIDs is the only property this class keeps live. The stream emits the property
        // name after the field has been replaced.
        subscribers.add(observeProperty(events, "deviceUIDs").map(data -> {
            synchronized (deviceUIDsLock) {
                deviceUIDs = gson.fromJson(data.newPropertyValue, String[].class);
                return data.propertyName;
            }
        }));

        return Observable.merge(subscribers);
    }

    /**
     * Getter for deviceId property
     *
     * @return The devices id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Getter for icon property
     *
     * @return The icons file name
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Getter for cyrazoDevice property
     *
     * @return Indication if the device is a cyrazo product
     */
    public boolean getCyrazoDevice() {
        return cyrazoDevice;
    }

    /**
     * Getter for deviceTypeId property
     *
     * @return The id of the device type
     */
    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    /**
     * This listener listens for changes in the deviceUIDs property
     *
     * @param events This observable allows you to observe.
     * @return The old and new device UIDs of each change
     */
    public Observable<PropChange<String[]>> observeDeviceUIDs(Observable<EventData> events) {
        return observeProperty(events, "deviceUIDs").map(data -> {
            synchronized (deviceUIDsLock) {
                // The old value is whatever the field holds when this runs. If observe() has
                // already applied the same event, old and new are equal.
                String[] newDeviceUIDs = gson.fromJson(data.newPropertyValue, String[].class);
                // The previous array is captured before the field is overwritten, so the change
                // carries both values.
                PropChange<String[]> event = new PropChange<>(deviceUIDs, newDeviceUIDs);
                deviceUIDs = newDeviceUIDs;
                return event;
            }
        });
    }

    /**
     * Getter for the deviceUIDs property
     *
     * @return The UIDs of the devices of this model
     */
    public String[] getDeviceUIDs() {
        return deviceUIDs;
    }

    /**
     * Factory class to create {@link DeviceModel} instances.
     */
    public static class Factory {

        /**
         * Create an instance of a {@link DeviceModel} by id.
         * @param id The id of a {@link DeviceModel}.
         * @param service The service instance
         * @return An observable of a {@link DeviceModel} instance.
         */
        public static Observable<DeviceModel> create(final String id, final FIMService service) {
            // first() takes a single response. The filter drops null items and items without
            // FILTER_CLASS, so the stream completes without a value instead of failing.
            return service.getFunctionalItem(new FunctionalItem(id, 0)).first()
                    .filter(fio -> fio.item != null &&
                            fio.item.objectClasses.length > 0 &&
                            Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
                    .map(fio -> new DeviceModel(service, fio.item));
        }

        /**
         * Creates a List of all existing DeviceModels
         *
         * @param service The fim service to be used
         * @return An observable with list of all existing Elements matching the filter
         */
        public static Observable<List<DeviceModel>> all(final FIMService service) {
            // Each emitted UID array is resolved to models through list(), so the result follows
            // that method's empty-result rule.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        /**
         * Creates a List of all elements defined by the given id-List.
         * Ids that are not matching the filter are ignored.
         *
         * @param ids The id-List to be used
         * @param service The fim service to be used
         * @return An observable with list of all elements for the given ids
         */
        public static Observable<List<DeviceModel>> list(final String[] ids, final FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(ids, 0)).first()
                    .map(fis -> {
                        List<DeviceModel> models = new ArrayList<>(fis.items.length);
                        for (FunctionalItemInfo fii : fis.items) {
                            // Items that lack FILTER_CLASS are skipped, so the list can be shorter
                            // than ids.
                            if ((fii.objectClasses.length > 0) && Arrays.asList(fii.objectClasses).contains(FILTER_CLASS)) {
                                models.add(new DeviceModel(service, fii));
                            }
                        }

                        return models;
                    })
                    .filter(models -> models.size() > 0);
        }
    }
}
