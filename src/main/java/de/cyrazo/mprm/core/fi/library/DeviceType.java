package de.cyrazo.mprm.core.fi.library;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.Base;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Static information about the device type.
 * Exported property: icon
 * Exported property: deviceModelUIDs
 * Exported property: typeId
 */
public class DeviceType extends Base {

    /**
     * Object class the server reports for device types. It is used for the UID query and to check
     * each fetched item.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.library.DeviceType";
    private String icon;
    private String[] deviceModelUIDs;
    private String typeId;

    /**
     * All properties are read once here. DeviceType subscribes to no property events, so the
     * values stay as fetched.
     */
    public DeviceType(FIMService service, FunctionalItemInfo info) {
        super(service, info);
        icon = gson.fromJson(info.properties.get("icon"), String.class);
        deviceModelUIDs = gson.fromJson(info.properties.get("deviceModelUIDs"), String[].class);
        typeId = gson.fromJson(info.properties.get("typeId"), String.class);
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
     * Getter for deviceModelUIDs property.
     *
     * @return The device model UIDs linked to this type instance
     */
    public String[] getDeviceModelUIDs() {
        return deviceModelUIDs;
    }

    /**
     * Getter for typeId property
     *
     * @return The devices type id
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * Factory class to create {@link DeviceType} instances.
     */
    public static class Factory {

        /**
         * Create an instance of a {@link DeviceType} by id.
         * @param id The id of a {@link DeviceType}.
         * @param service The service instance
         * @return An observable of a {@link DeviceType} instance.
         */
        public static Observable<DeviceType> create(final String id, final FIMService service) {
            // first() takes a single response. A null item or one without FILTER_CLASS is filtered
            // out, and the stream then completes empty rather than emitting.
            return service.getFunctionalItem(new FunctionalItem(id, 0)).first()
                    .filter(fio -> fio.item != null &&
                                   fio.item.objectClasses.length > 0 &&
                                   Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
                    .map(fio -> new DeviceType(service, fio.item));
        }

        /**
         * Creates a List of all existing DeviceTypes
         *
         * @param service The fim service to be used
         * @return An observable with list of all existing Elements matching the filter
         */
        public static Observable<List<DeviceType>> all(final FIMService service) {
            // Each emitted UID array is passed to list(), so matching and the empty-result rule
            // come from there.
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
        public static Observable<List<DeviceType>> list(final String[] ids, final FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(ids, 0)).first()
                    .map(fis -> {
                        List<DeviceType> types = new ArrayList<>(fis.items.length);
                        for (FunctionalItemInfo fii : fis.items) {
                            // Items whose object classes do not include FILTER_CLASS are dropped
                            // without error.
                            if ((fii.objectClasses.length > 0) && Arrays.asList(fii.objectClasses).contains(FILTER_CLASS)) {
                                types.add(new DeviceType(service, fii));
                            }
                        }

                        return types;
                    })
                    .filter(types -> types.size() > 0);
        }
    }
}
