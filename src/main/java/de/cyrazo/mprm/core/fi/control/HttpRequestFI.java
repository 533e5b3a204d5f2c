/*
 * Wraps a remote functional item of the HTTP-request object class and keeps local copies of its
 * pending operations and its operation status. The constructor parses both from the item's JSON
 * properties. After that, observe and the two property observers overwrite those copies as change
 * events arrive, and each field has its own lock. send invokes the remote operation, stores every
 * status it reports and turns failed or cancelled statuses into errors. The nested Factory loads
 * items from the service and wraps only those whose object classes include FILTER_CLASS.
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

public class HttpRequestFI extends WidgetElement implements EventableFI {

    /**
     * Object class name the Factory matches: the service filters on it in all, and the wrapper
     * checks it again in create and list.
     */
    public final static String FILTER_CLASS = "com.cyrazo.fi.control.HttpRequestFI";

    /**
     * There are two separate locks, so updating one field never waits on the other; each lock
     * guards only its matching field.
     */
    private Object pendingOperationsLock = new Object();
    private Object operationStatusLock = new Object();

    private OperationStatus[] pendingOperations;
    private OperationStatus operationStatus;

    public HttpRequestFI(FIMService fimService, FunctionalItemInfo item) {
        super(fimService, item);

        // Both values are parsed once from the property map; later values arrive only through the
        // observe methods or send.
        pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), OperationStatus[].class);
        operationStatus = gson.fromJson(item.properties.get("operationStatus"), OperationStatus.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events) {
        // Merges the parent's stream with two property streams; each property stream emits the
        // property name only after the local copy has been replaced, so a subscriber that re-reads
        // the field sees the new value.
        List<Observable<String>> parentObs = new ArrayList<>(5);
        parentObs.add(super.observe(events));
        parentObs.add(observeProperty(events, "pendingOperations").map(data -> {
            synchronized (pendingOperationsLock) {
                pendingOperations = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
            }
            return data.propertyName;
        }));
        parentObs.add(observeProperty(events, "operationStatus").map(data -> {
            synchronized (operationStatusLock) {
                operationStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
            }
            return data.propertyName;
        }));

        return Observable.merge(parentObs);
    }

    /**
     * Unlike observe, this pairs the previous array with the newly parsed one; reading the old
     * value and storing the new one under one lock keeps another update from landing between them.
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
        return observeProperty(events, "pendingOperations").map(data -> {
            synchronized (pendingOperationsLock) {
                OperationStatus[] newPending = gson.fromJson(data.newPropertyValue, OperationStatus[].class);
                PropChange<OperationStatus[]> propChange = new PropChange<OperationStatus[]>(pendingOperations, newPending);
                pendingOperations = newPending;
                return propChange;
            }
        });
    }

    /**
     * Returns the copy last stored by the constructor or an observer; it does not query the
     * service.
     */
    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    /**
     * Same pattern as observePendingOperations: emits the old and new status together and stores
     * the new one under operationStatusLock.
     */
    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
        return observeProperty(events, "operationStatus").map(data -> {
            synchronized (operationStatusLock) {
                OperationStatus newOpStatus = gson.fromJson(data.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> propChange = new PropChange<OperationStatus>(operationStatus, newOpStatus);
                operationStatus = newOpStatus;
                return propChange;
            }
        });
    }

    /**
     * Every status the operation reports is stored first, failed and cancelled ones included; the
     * filter then throws on FAILED or CANCELED, which RxJava delivers as onError and ends the
     * stream, while any other status passes on as a null item.
     */
    public Observable<Void> send(Observable<EventData> events) {
        return invokeOperation("send", new Object[]{}, events, "operationStatus", "send", OperationStatus.class).map(
                status -> {
                    synchronized (operationStatusLock) {
                        operationStatus = status;
                    }
                    return status;
                }
        ).filter(status -> {
            // status 3 = failed, 4 = canceled
            if (status.status == BaseStatus.Status.FAILED) {
                throw new OperationFailedException("Operation send failed");
            } else if (status.status == BaseStatus.Status.CANCELED) {
                throw new OperationCanceledException("Operation send failed");
            }
            return true;
        }).map(status -> {
            // Void has no instances, so null is the only value the stream can carry.
            return null;
        });
    }

    public static class Factory {
        public static Observable<HttpRequestFI> create(String uid, FIMService fiService) {
            // Only the first reply is used; the filter drops a missing item or one without
            // FILTER_CLASS, so the result then completes without emitting anything.
            return fiService.getFunctionalItem(new FunctionalItem(uid, 0)).first().filter(
                    fi -> fi.item != null
                            && fi.item.objectClasses.length > 0
                            && Arrays.asList(fi.item.objectClasses).contains(FILTER_CLASS)
            ).map(fi -> new HttpRequestFI(fiService, fi.item));
        }

        public static Observable<List<HttpRequestFI>> all(FIMService fiService) {
            // The service selects UIDs by object class, and flatMap passes each UID array to list.
            return fiService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(
                    uids -> list(uids, fiService)
            );
        }

        public static Observable<List<HttpRequestFI>> list(String[] uids, FIMService fiService) {
            // If no item matches, the trailing filter suppresses the empty list, so the observable
            // completes with no emission rather than an empty list.
            return fiService.getFunctionalItems(new FunctionalItems(uids, 0)).first().map(fis -> {
                List<HttpRequestFI> converted = new ArrayList<>(fis.items.length);
                for (FunctionalItemInfo fi : fis.items) {
                    // Items of another class are skipped; for example, three UIDs where one item
                    // has a different class give a list of two.
                    if (fi.objectClasses.length > 0 && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)) {
                        converted.add(new HttpRequestFI(fiService, fi));
                    }
                }
                return converted;
            }).filter(m -> m.size() > 0);
        }
    }
}
