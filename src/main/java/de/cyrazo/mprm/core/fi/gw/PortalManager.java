/*
 * Wraps one gateway portal-manager item from the FIM service, caching its properties and exposing
 * the item's remote operations as RxJava observables. The nested Factory fetches items by uid or
 * by object-class filter and builds instances only for items whose object classes include
 * FILTER_CLASS. The constructor seeds cached fields from the item's JSON properties. observe and
 * the observeX methods then keep five of those fields current from an event stream, each under its
 * own lock. Operation methods call invokeOperation from Base, and the two that take a source also
 * track the operationStatus property.
 */
package de.cyrazo.mprm.core.fi.gw;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.Base;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.async.base.OperationStatus;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Relies on Base for the shared Gson instance, observeProperty and invokeOperation; the properties
 * an event stream can change are isGwOnline, pendingOperations, operationStatus, updateProgress
 * and downloadProgress.
 */
public class PortalManager extends Base implements EventableFI {
    /* BEGIN CONSTANTS */
    public static final String FILTER_CLASS = "com.cyrazo.fi.gw.PortalManager";

    /* BEGIN STATIC CLASSES */
    public static class Factory {
        /**
         * Looks up a single uid and keeps only the first response. If the item is null or lacks
         * FILTER_CLASS among its object classes, the observable completes without emitting
         * anything rather than failing.
         */
        public static Observable<PortalManager> create(final String uid, final FIMService service) {
            return service
                .getFunctionalItem(new FunctionalItem(uid, 0))
                .first()
                .filter(
                    functionalItem -> functionalItem.item != null && functionalItem.item.objectClasses.length > 0 &&
                        Arrays.asList(functionalItem.item.objectClasses).contains(FILTER_CLASS)
                )
                .map(functionalItem -> new PortalManager(service, functionalItem.item));
        }

        /**
         * Asks the service for every uid whose object class matches FILTER_CLASS, then resolves
         * them in one batch through list.
         */
        public static Observable<List<PortalManager>> all(final FIMService service) {
            return service
                .getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                .flatMap(uids -> list(uids, service));
        }

        /**
         * Loads all given uids in one request and keeps only the first response, building a
         * PortalManager for each item that carries FILTER_CLASS.
         */
        public static Observable<List<PortalManager>> list(final String[] uids, final FIMService service) {
            return service
                .getFunctionalItems(new FunctionalItems(uids, 0))
                .first()
                .map(functionalItemSet -> {
                    List<PortalManager> portalManagers = new ArrayList<>(functionalItemSet.items.length);
                    for(FunctionalItemInfo gson : functionalItemSet.items) {
                        // Items whose object classes are empty or lack FILTER_CLASS are skipped
                        // silently, so for example three uids with one match yield a list of size
                        // one.
                        if(gson.objectClasses.length > 0 && Arrays.asList(gson.objectClasses).contains(FILTER_CLASS)) {
                            portalManagers.add(new PortalManager(service, gson));
                        }
                    }
                    // The filter after this map drops an empty result, so when no item matches the
                    // observable completes with no emission instead of emitting an empty list.
                    return portalManagers;
                })
                .filter(functionalItemInfoGsons -> functionalItemInfoGsons.size() > 0);
        }
    }

    public static class UpdateProgress {
        public static final int IDLE = 0;
        public static final int BACKING_UP = 1;
        public static final int DOWNLOADING = 2;
        public static final int APPLYING = 3;
    }
    /* END STATIC CLASSES */

    /* BEGIN LOCKS */
    private Object isGwOnlineLock = new Object();
    /**
     * Each event-updated property has a separate lock. Updates to different properties do not
     * block each other, while observe and the matching observeX method serialise writes to the
     * same field.
     */
    private Object pendingOperationsLock = new Object();
    private Object operationStatusLock = new Object();
    private Object updateProgressLock = new Object();
    private Object downloadProgressLock = new Object();
    /* END LOCKS */

    /* BEGIN MEMBERS */
    private Boolean isGwOnline;
    /**
     * Together with language, these fields are assigned only in the constructor, so they keep
     * their initial value and have no lock.
     */
    private String currentFirmwareVersion;
    private String cloudHostName;
    private OperationStatus[] pendingOperations;
    private OperationStatus operationStatus;
    private Integer updateProgress;
    private Integer downloadProgress;
    private String language;
    /* END MEMBERS */

    /* BEGIN CONSTRUCTORS */
    public PortalManager(final FIMService service, final FunctionalItemInfo item) {
        super(service, item);

        // Each value is decoded from the item's property map with the inherited Gson. Gson returns
        // null for a null element, so a property the map does not hold leaves its field null.
        isGwOnline = gson.fromJson(item.properties.get("isGwOnline"), Boolean.class);
        currentFirmwareVersion = gson.fromJson(item.properties.get("currentFirmwareVersion"), String.class);
        cloudHostName = gson.fromJson(item.properties.get("cloudHostName"), String.class);
        pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), OperationStatus[].class);
        operationStatus = gson.fromJson(item.properties.get("operationStatus"), OperationStatus.class);
        updateProgress = gson.fromJson(item.properties.get("updateProgress"), Integer.class);
        downloadProgress = gson.fromJson(item.properties.get("downloadProgress"), Integer.class);
        language = gson.fromJson(item.properties.get("language"), String.class);
    }
    /* END CONSTRUCTORS */

    /* BEGIN EVENTS */
    @Override
    public Observable<String> observe(final Observable<EventData> source) {
        // Builds one stream per updatable property plus the base stream and merges them. Fields
        // change only while the returned observable is subscribed, and each subscription applies
        // the updates again.
        List<Observable<String>> observables = new ArrayList<>(5);

        // Keeps whatever events Base itself handles in the merged output alongside the property
        // streams below.
        observables.add(super.observe(source));

        // Each property stream decodes the new JSON value into the cached field under that
        // property's lock and emits only the property name, so subscribers re-read the getter to
        // see the value.
        observables.add(observeProperty(source, "isGwOnline").map(propertyNotification -> {
            synchronized(isGwOnlineLock) {
                isGwOnline = gson.fromJson(propertyNotification.newPropertyValue, Boolean.class);

                return propertyNotification.propertyName;
            }
        }));

        observables.add(observeProperty(source, "pendingOperations").map(propertyNotification -> {
            synchronized(pendingOperationsLock) {
                pendingOperations = gson.fromJson(propertyNotification.newPropertyValue, OperationStatus[].class);

                return propertyNotification.propertyName;
            }
        }));

        observables.add(observeProperty(source, "operationStatus").map(propertyNotification -> {
            synchronized(operationStatusLock) {
                operationStatus = gson.fromJson(propertyNotification.newPropertyValue, OperationStatus.class);

                return propertyNotification.propertyName;
            }
        }));

        observables.add(observeProperty(source, "updateProgress").map(propertyNotification -> {
            synchronized(updateProgressLock) {
                updateProgress = gson.fromJson(propertyNotification.newPropertyValue, Integer.class);

                return propertyNotification.propertyName;
            }
        }));

        observables.add(observeProperty(source, "downloadProgress").map(propertyNotification -> {
            synchronized(downloadProgressLock) {
                downloadProgress = gson.fromJson(propertyNotification.newPropertyValue, Integer.class);

                return propertyNotification.propertyName;
            }
        }));


        // Merged streams interleave in arrival order, with no ordering between different
        // properties.
        return Observable.merge(observables);
    }
    /* END EVENTS */

    /* BEGIN PROPERTIES */
    /**
     * true, if the Gateway is online.
     */
    public Observable<PropChange<Boolean>> observeIsGwOnline(final Observable<EventData> source) {
        // Unlike observe, this emits both the previous and the new value and also updates the
        // cached field.
        return observeProperty(source, "isGwOnline").map(propertyNotification -> {
            synchronized(isGwOnlineLock) {
                Boolean value = gson.fromJson(propertyNotification.newPropertyValue, Boolean.class);

                // The old value is read and replaced inside the same lock, so a concurrent update
                // from observe cannot slip in between. For example, a cached false followed by an
                // event with true emits a change from false to true and leaves the field true.
                PropChange<Boolean> propChange = new PropChange<>(isGwOnline, value);
                isGwOnline = value;

                return propChange;
            }
        });
    }

    /**
     * true, if the Gateway is online.
     */
    public Boolean getIsGwOnline() {
        // Returns the cached value as last set by the constructor or by an active property stream;
        // it may be null if the item never had the property.
        return isGwOnline;
    }

    /**
     * Current firmware version of the Gateway.
     */
    public String getCurrentFirmwareVersion() {
        return currentFirmwareVersion;
    }

    /**
     * The cloud host name.
     */
    public String getCloudHostName() {
        return cloudHostName;
    }

    /**
     * List of pending operations.
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations(final Observable<EventData> source) {
        // Follows the same lock-and-swap pattern as observeIsGwOnline, but decodes the whole array
        // on every event, so each change replaces the entire list rather than patching it.
        return observeProperty(source, "pendingOperations").map(propertyNotification -> {
            synchronized(pendingOperationsLock) {
                OperationStatus[] value = gson.fromJson(propertyNotification.newPropertyValue, OperationStatus[].class);

                PropChange<OperationStatus[]> propChange = new PropChange<>(pendingOperations, value);
                pendingOperations = value;

                return propChange;
            }
        });
    }

    /**
     * List of pending operations.
     */
    public OperationStatus[] getPendingOperations() {
        // Returns the array reference held in the field, which a later pendingOperations event
        // swaps for a newly decoded array.
        return pendingOperations;
    }

    /**
     * Status of an operation.
     */
    public Observable<PropChange<OperationStatus>> observeOperationStatus(final Observable<EventData> source) {
        return observeProperty(source, "operationStatus").map(propertyNotification -> {
            synchronized(operationStatusLock) {
                OperationStatus value = gson.fromJson(propertyNotification.newPropertyValue, OperationStatus.class);

                PropChange<OperationStatus> propChange = new PropChange<>(operationStatus, value);
                operationStatus = value;

                return propChange;
            }
        });
    }

    /**
     * Update progress.
     */
    public Observable<PropChange<Integer>> observeUpdateProgress(final Observable<EventData> source) {
        return observeProperty(source, "updateProgress").map(propertyNotification -> {
            synchronized(updateProgressLock) {
                Integer value = gson.fromJson(propertyNotification.newPropertyValue, Integer.class);

                PropChange<Integer> propChange = new PropChange<>(updateProgress, value);
                updateProgress = value;

                return propChange;
            }
        });
    }

    /**
     * Update progress.
     */
    public Integer getUpdateProgress() {
        return updateProgress;
    }

    /**
     * Download progress.
     */
    public Observable<PropChange<Integer>> observeDownloadProgress(final Observable<EventData> source) {
        return observeProperty(source, "downloadProgress").map(propertyNotification -> {
            synchronized(downloadProgressLock) {
                Integer value = gson.fromJson(propertyNotification.newPropertyValue, Integer.class);

                PropChange<Integer> propChange = new PropChange<>(downloadProgress, value);
                downloadProgress = value;

                return propChange;
            }
        });
    }

    /**
     * Download progress.
     */
    public Integer getDownloadProgress() {
        return downloadProgress;
    }

    /**
     * Language preference.
     */
    public String getLanguage() {
        return language;
    }
    /* END PROPERTIES */

    /* BEGIN METHODS */
    /**
     * Asks the Gateway whether a new firmware version is available.
     */
    public Observable<FirmwareStatus> checkFirmwareUpdateAvailable() {
        // Invokes the operation with no arguments and decodes its JSON result into a
        // FirmwareStatus; no event source is needed because only the direct reply is used.
        return invokeOperation("checkFirmwareUpdateAvailable", new Object[0])
            .map(jsonElement -> gson.fromJson(jsonElement, FirmwareStatus.class));
    }

    /**
     * Starts a firmware update and completes once the operation status is no longer failed or canceled.
     */
    public Observable<Void> updateFirmware(final Observable<EventData> source) {
        // Passes the event source with the property name operationStatus and operation name
        // updateFirmware to invokeOperation, decoding results as OperationStatus. Each emitted
        // status is written to the cached operationStatus field under its lock before being
        // checked, so getters see it even when it ends in an error.
        return invokeOperation("updateFirmware", new Object[0], source, "operationStatus", "updateFirmware", OperationStatus.class)
            .map(operationStatus -> { synchronized(operationStatusLock) { return this.operationStatus = operationStatus; } })
            .filter(operationStatus -> {
                // A FAILED status becomes an OperationFailedException and a CANCELED one becomes
                // an OperationCanceledException, both delivered as onError. Any other status
                // passes and is mapped to a null Void item.
                if(operationStatus.status == BaseStatus.Status.FAILED) {
                    throw new OperationFailedException("Operation " + "updateFirmware" + " failed");
                } else if(operationStatus.status == BaseStatus.Status.CANCELED) {
                    throw new OperationCanceledException("Operation " + "updateFirmware" + " failed");
                } else {
                    return true;
                }
            })
            .map(operationStatus -> null);
    }

    /**
     * Unregisters the Gateway.
     */
    public Observable<Void> unregisterGateway(final Observable<EventData> source) {
        // Uses the same flow as updateFirmware under the operation name unregisterGateway: it
        // caches each status, turns FAILED or CANCELED into an error and emits null for every
        // other status.
        return invokeOperation("unregisterGateway", new Object[0], source, "operationStatus", "unregisterGateway", OperationStatus.class)
            .map(operationStatus -> { synchronized(operationStatusLock) { return this.operationStatus = operationStatus; } })
            .filter(operationStatus -> {
                if(operationStatus.status == BaseStatus.Status.FAILED) {
                    throw new OperationFailedException("Operation " + "unregisterGateway" + " failed");
                } else if(operationStatus.status == BaseStatus.Status.CANCELED) {
                    throw new OperationCanceledException("Operation " + "unregisterGateway" + " failed");
                } else {
                    return true;
                }
            })
            .map(operationStatus -> null);
    }

    /**
     * Increases the firmware update postpone counter.
     */
    public Observable<Void> increaseFwUpdatePostponeCounter() {
        // Invokes the operation with no arguments and decodes the reply as Void, so subscribers
        // learn only whether the call completed or failed.
        return invokeOperation("increaseFwUpdatePostponeCounter", new Object[0])
            .map(jsonElement -> gson.fromJson(jsonElement, Void.class));
    }
    /* END METHODS */
}
