/*
 * Wraps one remote functional item whose object classes include FILTER_CLASS as a device setting
 * with five locally cached properties. Factory methods fetch items through FIMService by uid or by
 * class filter and keep only matching ones. The constructor decodes each property from JSON with
 * gson. The observe methods then keep those cached values in step with incoming property events,
 * each under that property's own lock. save starts a remote operation, caches every status it
 * reports, and turns a failed or canceled status into an error.
 */
package de.cyrazo.mprm.core.fi.setting;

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
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class TemperatureReportSetting extends DeviceSetting implements EventableFI {

    /**
     * Matched against each item's objectClasses and also used to build the class filter in all, so
     * both lookup paths agree on what counts as this setting.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.TemperatureReportSetting";

    public static class Factory {

        /**
         * Takes only the first response; in RxJava 1, first() signals NoSuchElementException if
         * the service completes without emitting. A null item or one lacking FILTER_CLASS makes
         * the stream complete empty rather than fail, so callers must handle no emission.
         */
        public static Observable<TemperatureReportSetting> create(final String uid, final FIMService fimService) {
            return fimService.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(fiObject -> {
                        FunctionalItemInfo item = fiObject.item;
                        return (item != null) && (item.objectClasses.length > 0) && (Arrays.asList(item.objectClasses).contains(FILTER_CLASS));
                    })
                    .map(fiObject -> new TemperatureReportSetting(fimService, fiObject.item));
        }

        /**
         * Two steps: fetch the uids matching the class filter, then run one batch fetch per
         * emitted uid array. Because list drops empty results, a filter that matches nothing gives
         * a stream that completes with no list.
         */
        public static Observable<List<TemperatureReportSetting>> all(final FIMService fimService) {
            final String filter = FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS);
            return fimService.getFunctionalItemUIDs(filter)
                    .flatMap(uids -> list(uids, fimService));
        }

        /**
         * Emits at most one list, and only if at least one returned item has FILTER_CLASS;
         * otherwise it completes without emitting.
         */
        public static Observable<List<TemperatureReportSetting>> list(final String[] uIDs, final FIMService fimService) {
            return fimService.getFunctionalItems(new FunctionalItems(uIDs, 0))
                    .first()
                    .map(items -> {
                        List<TemperatureReportSetting> resultList = new ArrayList<>(items.items.length);
                        for (FunctionalItemInfo item : items.items) {
                            // Items of another class are skipped, so the list can be shorter than
                            // uIDs; for example, 3 uids where one item has a foreign class give a
                            // 2-element list.
                            if ((item.objectClasses.length > 0) && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                                resultList.add(new TemperatureReportSetting(fimService, item));
                            }
                        }
                        return resultList;
                    })
                    .filter(list -> list.size() > 0);
        }
    }

    /**
     * One lock per cached property, each guarding only the field of the same name, so events for
     * different properties never wait on each other.
     */
    private Object tempReportLock = new Object();
    private Object pendingOperationsLock = new Object();
    private Object operationStatusLock = new Object();
    private Object itemIdLock = new Object();
    private Object targetTempReportLock = new Object();

    private Boolean tempReport;
    private OperationStatus[] pendingOperations;
    private OperationStatus operationStatus;
    private String itemId;
    private Boolean targetTempReport;

    public TemperatureReportSetting(final FIMService fimService, final FunctionalItemInfo item) {
        super(fimService, item);
        // When a property is absent and get yields null, gson returns null, so the field stays
        // null; that is why the fields are boxed types.
        tempReport = gson.fromJson(item.properties.get("tempReport"), Boolean.class);
        pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), OperationStatus[].class);
        operationStatus = gson.fromJson(item.properties.get("operationStatus"), OperationStatus.class);
        itemId = gson.fromJson(item.properties.get("itemId"), String.class);
        targetTempReport = gson.fromJson(item.properties.get("targetTempReport"), Boolean.class);
    }

    @Override
    public Observable<String> observe(final Observable<EventData> events) {
        final List<Observable<String>> observeList = new ArrayList<>(5);

        // Events handled by the base class are merged in as well, so subscribers see property
        // names from both levels.
        observeList.add(super.observe(events));

        observeList.add(observeProperty(events, "tempReport")
                .map(eventData -> {
                    // Assigning under the same lock that observeTempReport holds keeps its
                    // read-old, write-new step from interleaving with this write.
                    synchronized (tempReportLock) {
                        tempReport = gson.fromJson(eventData.newPropertyValue, Boolean.class);
                        // Only the property name is emitted; subscribers read the freshly cached
                        // value through the getter.
                        return eventData.propertyName;
                    }
                })
        );
        observeList.add(observeProperty(events, "pendingOperations")
                .map(eventData -> {
                    synchronized (pendingOperationsLock) {
                        pendingOperations = gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
                        return eventData.propertyName;
                    }
                })
        );
        observeList.add(observeProperty(events, "operationStatus")
                .map(eventData -> {
                    synchronized (operationStatusLock) {
                        operationStatus = gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
                        return eventData.propertyName;
                    }
                })
        );
        observeList.add(observeProperty(events, "itemId")
                .map(eventData -> {
                    synchronized (itemIdLock) {
                        itemId = gson.fromJson(eventData.newPropertyValue, String.class);
                        return eventData.propertyName;
                    }
                })
        );
        observeList.add(observeProperty(events, "targetTempReport")
                .map(eventData -> {
                    synchronized (targetTempReportLock) {
                        targetTempReport = gson.fromJson(eventData.newPropertyValue, Boolean.class);
                        return eventData.propertyName;
                    }
                })
        );

        // The result merges six streams, the base stream plus five property streams; an error from
        // any of them ends the merged stream.
        return Observable.merge(observeList);
    }

    /**
     * Unlike observe, this emits the old and new value; for example, a cached false and an event
     * carrying true give PropChange(false, true) and leave the field true. Reading the old value
     * and writing the new one under one lock stops two events from reporting the same old value.
     */
    public Observable<PropChange<Boolean>> observeTempReport(final Observable<EventData> events) {
        return observeProperty(events, "tempReport")
                .map(eventData -> {
                    synchronized (tempReportLock) {
                        Boolean newValue = gson.fromJson(eventData.newPropertyValue, Boolean.class);
                        PropChange<Boolean> change = new PropChange<>(tempReport, newValue);
                        tempReport = newValue;
                        return change;
                    }
                });
    }

    public Boolean getTempReport() {
        return tempReport;
    }

    /**
     * The previous array is handed to PropChange by reference and the field is then replaced, so
     * the old array itself is not modified.
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations(final Observable<EventData> events) {
        return observeProperty(events, "pendingOperations")
                .map(eventData -> {
                    synchronized (pendingOperationsLock) {
                        OperationStatus[] newValue = gson.fromJson(eventData.newPropertyValue, OperationStatus[].class);
                        PropChange<OperationStatus[]> change = new PropChange<>(pendingOperations, newValue);
                        pendingOperations = newValue;
                        return change;
                    }
                });
    }

    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    /**
     * The same lock is taken by save when it caches a status, so both writers of operationStatus
     * stay serialized.
     */
    public Observable<PropChange<OperationStatus>> observeOperationStatus(final Observable<EventData> events) {
        return observeProperty(events, "operationStatus")
                .map(eventData -> {
                    synchronized (operationStatusLock) {
                        OperationStatus newValue = gson.fromJson(eventData.newPropertyValue, OperationStatus.class);
                        PropChange<OperationStatus> change = new PropChange<>(operationStatus, newValue);
                        operationStatus = newValue;
                        return change;
                    }
                });
    }

    /**
     * Follows the same pattern: the old and new itemId are emitted together, and the cached value
     * is replaced atomically under itemIdLock.
     */
    public Observable<PropChange<String>> observeItemId(final Observable<EventData> events) {
        return observeProperty(events, "itemId")
                .map(eventData -> {
                    synchronized (itemIdLock) {
                        String newValue = gson.fromJson(eventData.newPropertyValue, String.class);
                        PropChange<String> change = new PropChange<>(itemId, newValue);
                        itemId = newValue;
                        return change;
                    }
                });
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * targetTempReport and tempReport are separate fields with separate locks, so a change to one
     * never updates the other here.
     */
    public Observable<PropChange<Boolean>> observeTargetTempReport(final Observable<EventData> events) {
        return observeProperty(events, "targetTempReport")
                .map(eventData -> {
                    synchronized (targetTempReportLock) {
                        Boolean newValue = gson.fromJson(eventData.newPropertyValue, Boolean.class);
                        PropChange<Boolean> change = new PropChange<>(targetTempReport, newValue);
                        targetTempReport = newValue;
                        return change;
                    }
                });
    }

    public Boolean getTargetTempReport() {
        return targetTempReport;
    }

    /**
     * The config flag is passed as the only operation argument. The returned stream carries no
     * data, only timing, completion and errors.
     */
    public Observable<Void> save(final boolean config, final Observable<EventData> events) {
        return invokeOperation("save", new Object[]{config}, events, "operationStatus", "save", OperationStatus.class)
                .map(operationStatus -> {
                    // Each status reported by the operation is cached before the status checks, so
                    // getters and observers also see the final FAILED or CANCELED status.
                    synchronized (operationStatusLock) {
                        this.operationStatus = operationStatus;
                    }
                    return operationStatus;
                })
                .filter(status -> {
                    // 3 marks a failed operation, 4 a canceled one
                    if (status.status == BaseStatus.Status.FAILED) {
                        // In RxJava, an exception thrown inside filter becomes onError of the
                        // returned stream and ends it. The caller therefore receives
                        // OperationFailedException instead of a status.
                        throw new OperationFailedException("Operation save failed");
                    }
                    if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation save failed");
                    }
                    // Every other status passes through and is mapped to null, so a subscriber
                    // gets one null item per reported non-error status before completion.
                    return true;
                })
                .map(status -> null);
    }

}
