/*
 * Wraps a remote color switch item fetched through the service, parsing its properties from JSON
 * at construction and keeping them current from an event stream. The factory methods fetch one
 * item, or all items of the filter class, and drop any item whose object classes lack that class.
 * observe merges the base class stream with one update stream per tracked property; each stream
 * overwrites its field under that field's own lock and emits the property name. The observeX
 * methods do the same but emit the old and new values. sendRGB invokes a remote operation, records
 * each status it reports and turns failed or canceled statuses into errors.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.async.base.OperationStatus;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class ColorSwitchFI extends WidgetElement implements EventableFI {

    /**
     * The object class string is used both to ask the service for matching UIDs and to filter
     * fetched items client-side.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.ColorSwitchFI";

    public static class Type {
        public static final String NORMAL = "normal";

        public static final String HUE = "hue";

    }

    public static class ColorType {
        public static final int RED = 0;

        public static final int GREEN = 1;

        public static final int BLUE = 2;

    }

    public static class Factory {
        /**
         * Only the first response is taken; a null item or one without FILTER_CLASS is filtered
         * out, so the observable completes empty instead of failing.
         */
        public static Observable<ColorSwitchFI> create(String deviceId, FIMService service) {
            return service.getFunctionalItem(new FunctionalItem(deviceId, 0))
                    .first()
                    .filter(s -> s.item != null &&
                            s.item.objectClasses.length > 0 &&
                            Arrays.asList(s.item.objectClasses).contains(FILTER_CLASS))
                    .map(s -> new ColorSwitchFI(service, s.item));
        }

        public static Observable<List<ColorSwitchFI>> all(FIMService service) {
            // The UIDs of items matching FILTER_CLASS are fetched first, then each UID array
            // emitted is expanded into items through list.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(ColorSwitchFI.FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        public static Observable<List<ColorSwitchFI>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(s -> {
                        // The capacity covers every returned item, though items lacking
                        // FILTER_CLASS are skipped, so the list may end up shorter.
                        List<ColorSwitchFI> list = new ArrayList<>(s.items.length);
                        for (FunctionalItemInfo info : s.items) {
                            if (info.objectClasses.length > 0 &&
                                    Arrays.asList(info.objectClasses).contains(FILTER_CLASS)) {
                                list.add(new ColorSwitchFI(service, info));
                            }
                        }
                        return list;
                    })
                    .filter(l -> l.size() > 0);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Properties">
    private Object targetRgbLock = new Object();
    /**
     * Each property field is paired with its own lock object, which is taken only when an event
     * handler replaces the field; the getters read the field without it.
     */
    private int[] targetRgb;

    private Object pendingOperationsLock = new Object();
    private OperationStatus[] pendingOperations;

    private Object operationStatusLock = new Object();
    private OperationStatus operationStatus;

    /**
     * switchType is set only here at construction; no event handler updates it.
     */
    private String switchType;

    private Object rgbLock = new Object();
    private int[] rgb;

    public ColorSwitchFI(FIMService service, FunctionalItemInfo info) {
        super(service, info);
        // Each property arrives as a JSON string in info.properties and is parsed with the
        // inherited gson; a missing key yields a null field, since Gson returns null for a null
        // string.
        targetRgb = gson.fromJson(info.properties.get("targetRgb"), int[].class);
        pendingOperations = gson.fromJson(info.properties.get("pendingOperations"),
                OperationStatus[].class);
        operationStatus = gson.fromJson(info.properties.get("operationStatus"),
                OperationStatus.class);
        switchType = gson.fromJson(info.properties.get("switchType"), String.class);
        rgb = gson.fromJson(info.properties.get("rgb"), int[].class);
    }

    public Observable<String> observe(Observable<EventData> events) {
        // Sized for the base stream plus the four property streams added below.
        List<Observable<String>> list = new ArrayList<>(5);
        list.add(super.observe(events));
        list.add(observeProperty(events, "targetRgb")
                .map(event -> {
                    synchronized (targetRgbLock) {
                        targetRgb = gson.fromJson(event.newPropertyValue, int[].class);
                        return event.propertyName;
                    }
                }));
        list.add(observeProperty(events, "pendingOperations")
                .map(event -> {
                    synchronized (pendingOperationsLock) {
                        pendingOperations = gson.fromJson(event.newPropertyValue,
                                OperationStatus[].class);
                        return event.propertyName;
                    }
                }));
        list.add(observeProperty(events, "operationStatus")
                .map(event -> {
                    synchronized (operationStatusLock) {
                        operationStatus = gson.fromJson(event.newPropertyValue,
                                OperationStatus.class);
                        return event.propertyName;
                    }
                }));
        list.add(observeProperty(events, "rgb")
                .map(event -> {
                    synchronized (rgbLock) {
                        rgb = gson.fromJson(event.newPropertyValue, int[].class);
                        return event.propertyName;
                    }
                }));
        // Names are emitted as events arrive from any of the merged streams; the fields change
        // only while the merged observable is subscribed.
        return Observable.merge(list);
    }

    public Observable<PropChange<int[]>> observeTargetRgb(Observable<EventData> events) {
        return observeProperty(events, "targetRgb")
                .map(event -> {
                    synchronized (targetRgbLock) {
                        // The previous array is captured before replacement, so a change from
                        // [255,0,0] to [0,0,255] emits PropChange(old=[255,0,0], new=[0,0,255]).
                        int[] old = targetRgb;
                        targetRgb = gson.fromJson(event.newPropertyValue, int[].class);
                        // The new value in the PropChange is the same array now stored in
                        // targetRgb, not a copy.
                        return new PropChange<>(old, targetRgb);
                    }
                });
    }

    public int[] getTargetRgb() {
        return targetRgb;
    }

    public Observable<PropChange<OperationStatus[]>> observePendingOperations(
            Observable<EventData> events) {
        return observeProperty(events, "pendingOperations")
                .map(event -> {
                    synchronized (pendingOperationsLock) {
                        OperationStatus[] old = pendingOperations;
                        pendingOperations = gson.fromJson(event.newPropertyValue,
                                OperationStatus[].class);
                        // Both observe and this method replace pendingOperations; under the shared
                        // lock each replacement completes before the next one starts.
                        return new PropChange<>(old, pendingOperations);
                    }
                });
    }

    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    public Observable<PropChange<OperationStatus>> observeOperationStatus(
            Observable<EventData> events) {
        return observeProperty(events, "operationStatus")
                .map(event -> {
                    synchronized (operationStatusLock) {
                        OperationStatus old = operationStatus;
                        operationStatus = gson.fromJson(event.newPropertyValue,
                                OperationStatus.class);
                        // The old value is null when the constructor found no operationStatus
                        // property and no earlier event has set it.
                        return new PropChange<>(old, operationStatus);
                    }
                });
    }

    public String getSwitchType() {
        return switchType;
    }

    public Observable<PropChange<int[]>> observeRgb(Observable<EventData> events) {
        return observeProperty(events, "rgb")
                .map(event -> {
                    synchronized (rgbLock) {
                        // observeRgb and observe both write rgb, so with both subscribed each
                        // event parses and stores the value twice.
                        int[] old = rgb;
                        rgb = gson.fromJson(event.newPropertyValue, int[].class);
                        return new PropChange<>(old, rgb);
                    }
                });
    }

    public int[] getRgb() {
        return rgb;
    }

    public Observable<Void> sendRGB(int[] rgb, Observable<EventData> events) {
        // The color array is passed as the sole operation argument, and each OperationStatus
        // emitted is stored into operationStatus before it is checked.
        return this.<OperationStatus>invokeOperation("sendRGB", new Object[]{ rgb }, events,
                "operationStatus", "sendRGB", OperationStatus.class)
                .map(s -> {
                    synchronized (operationStatusLock) {
                        operationStatus = s;
                        return operationStatus;
                    }
                })
                .filter(s -> {
                    // status 3: failed, status 4: canceled
                    if (s.status == BaseStatus.Status.FAILED) {
                        // Throwing inside filter ends the stream with onError, so a subscriber
                        // sees OperationFailedException or OperationCanceledException instead of a
                        // value.
                        throw new OperationFailedException(
                                "Operation sendRGB failed");
                    } else if (s.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException(
                                "Operation sendRGB failed");
                    }
                    // Statuses other than failed and canceled pass through and are mapped to null,
                    // so the subscriber gets one null item per passing status.
                    return true;
                })
                .map(s -> null);
    }
    // </editor-fold>
}
