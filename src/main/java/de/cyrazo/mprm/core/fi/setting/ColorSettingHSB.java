/*
 * Same design for an HSB colour setting: the "colorSettings" property is parsed into a
 * ColorDataHSB cache when the object is built, and refreshed under a lock by either event stream.
 * observe reports only the property name, while observeColorSettings reports the old and new
 * values. save sends a replacement through the "save" operation. The nested Factory fetches items
 * by uid or by object class and wraps only those whose objectClasses list holds FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.setting;

import com.google.gson.JsonElement;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.ColorDataHSB;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ColorSettingHSB extends DeviceSetting implements EventableFI {
    /**
     * Has to match an entry in an item's objectClasses; the Factory checks it locally and also
     * uses it as the server-side filter in all().
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.ColorSettingHSB";
    /**
     * Current value; it is replaced as a whole on every change and never changed field by field.
     */
    private ColorDataHSB colorSettings;
    /**
     * Makes the read-old, parse, write-new sequence in observeColorSettings atomic with respect to
     * the write in observe.
     */
    private Object colorSettingsLock = new Object();

    public ColorSettingHSB(FIMService service, FunctionalItemInfo fii) {
        super(service, fii);
        colorSettings = gson.fromJson(fii.properties.get("colorSettings"), ColorDataHSB.class);
    }

    /**
     * The extra stream updates the cache before it emits "colorSettings", so subscribers that
     * re-read getColorSettings() see the new data; base property names pass through unchanged.
     */
    @Override
    public Observable<String> observe(Observable<EventData> events) {
        List<Observable<String>> list = new ArrayList<Observable<String>>(5);
        list.add(super.observe(events));
        list.add(observeProperty(events, "colorSettings")
            .map(new Func1<EventData, String>() {
                @Override
                public String call(EventData evtData) {
                    synchronized(colorSettingsLock) {
                        colorSettings = gson.fromJson(evtData.newPropertyValue, ColorDataHSB.class);
                        return evtData.propertyName;
                    }
                }
            })
        );

        // The combined stream stays open until both sources finish, and it fails if either source
        // errors.
        return Observable.merge(list);
    }

    /**
     * Each event yields PropChange(previous, parsed); the cache moves forward at the same time, so
     * the next event's previous value is this event's new value.
     */
    public Observable<PropChange<ColorDataHSB>> observeColorSettings(Observable<EventData> events) {
        return observeProperty(events, "colorSettings")
            .map(new Func1<EventData, PropChange<ColorDataHSB>>() {
                @Override
                public PropChange<ColorDataHSB> call(EventData evtData) {
                    synchronized(colorSettingsLock) {
                        ColorDataHSB newValue = gson.fromJson(evtData.newPropertyValue, ColorDataHSB.class);
                        // The old value has to be captured before the assignment below, or both
                        // sides of the PropChange would be the same object.
                        PropChange<ColorDataHSB> prop = new PropChange<>(colorSettings, newValue);
                        colorSettings = newValue;
                        return prop;
                    }
                }
            });
    }

    /**
     * Returns the cached value without taking the lock.
     */
    public ColorDataHSB getColorSettings() {
        return colorSettings;
    }

    /**
     * Passes the new data as the only operation argument; the result is reduced to Void, so only
     * completion or an error reaches the subscriber.
     */
    public Observable<Void> save(ColorDataHSB colorData) {
        return invokeOperation("save", new Object[]{colorData})
            .map(new Func1<JsonElement, Void>() {
                @Override
                public Void call(JsonElement element) {
                    return gson.fromJson(element, Void.class);
                }
            });
    }

    public static class Factory {
        /**
         * Only the first reply is used; a missing item or a class mismatch leads to an empty
         * completion, not an error.
         */
        public static Observable<ColorSettingHSB> create (String uid, final FIMService service) {
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                .first()
                .filter(new Func1<FunctionalItemObject, Boolean>() {
                    @Override
                    public Boolean call(FunctionalItemObject fio) {
                        // The length check stops at once for an empty class list; contains then
                        // does the actual match against FILTER_CLASS.
                        return (fio.item != null)
                            ? (fio.item.objectClasses.length > 0 && Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
                            : false;
                    }
                })
                .map(new Func1<FunctionalItemObject, ColorSettingHSB>() {
                    @Override
                    public ColorSettingHSB call(FunctionalItemObject fio) {
                        return new ColorSettingHSB(service, fio.item);
                    }
                });
        }

        public static Observable<List<ColorSettingHSB>> all(final FIMService service) {
            // Gets the uids of this class from the server, then loads them and builds them in one
            // list call.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                .flatMap(new Func1<String[], Observable<List<ColorSettingHSB>>>() {
                    @Override
                    public Observable<List<ColorSettingHSB>> call(String[] items) {
                        return list(items, service);
                    }
                });
        }

        /**
         * uids given by a caller may name other classes, so every returned item is checked again
         * here.
         */
        public static Observable<List<ColorSettingHSB>> list(String[] uids, final FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                .first()
                .map(new Func1<FunctionalItemSet, List<ColorSettingHSB>>() {
                    @Override
                    public List<ColorSettingHSB> call(FunctionalItemSet fis) {
                        // The capacity is the upper bound on the result size; the loop may add
                        // fewer items.
                        List<ColorSettingHSB> items = new ArrayList<>(fis.items.length);
                        for (FunctionalItemInfo item : fis.items) {
                            if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                                items.add(new ColorSettingHSB(service, item));
                            }
                        }
                        return items;
                    }
                })
                .filter(new Func1<List<ColorSettingHSB>, Boolean>() {
                    @Override
                    public Boolean call(List<ColorSettingHSB> items) {
                        return items.size() > 0;
                    }
                });
        }
    }
}
