/*
 * Wraps a remote functional item whose object classes include FILTER_CLASS, mirrors four of its
 * properties (playing state, target playing state, pending operations, operation status) in local
 * fields, and sends playback commands to it. Factory methods fetch item info through FIMService
 * and build instances only for matching items, and the constructor seeds the four fields from the
 * item's property map using gson. Property-change events passed to observe or to the observeX
 * methods overwrite those fields, each under its own lock. The playback commands store every
 * status they receive in operationStatus, then turn a failed or canceled status into an error.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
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

public class SonosControlFI extends WidgetElement implements EventableFI {

    /**
     * Used twice: as a server-side filter when listing UIDs in all, and again on the client in
     * create and list to drop items whose object classes lack it.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.SonosControlFI";

    /**
     * Each mirrored field has its own lock, so an update to one property never waits on an update
     * to another; the getters read without taking any of them.
     */
    private Object playingStateLock = new Object();
    private Object targetPlayingStateLock = new Object();
    private Object pendingOperationsLock = new Object();
    private Object operationStatusLock = new Object();

    /**
     * Boxed so it can hold null when no value has been decoded; compare with the PlayingState
     * constants.
     */
    private Integer playingState;
    private Integer targetPlayingState;
    private OperationStatus[] pendingOperations;
    private OperationStatus operationStatus;

    /**
     * Values expected in playingState and targetPlayingState, e.g. 3 for paused; nothing here
     * checks them, so the fields hold whatever integer the server sends.
     */
    public static class PlayingState {
        public static final int PLAYING = 1;
        public static final int TRANSITIONING = 2;
        public static final int PAUSED = 3;
        public static final int STOPPED = 4;
    }

    public static class Factory {

        /**
         * Takes only the first response; if the item is null, has no object classes or lacks
         * FILTER_CLASS, the filter drops it and the observable completes without emitting.
         */
        public static Observable<SonosControlFI> create(String uid, FIMService service) {
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(fi -> fi.item != null && fi.item.objectClasses.length > 0 && Arrays.asList(fi.item.objectClasses).contains(FILTER_CLASS))
                    .map(fi -> {
                        return new SonosControlFI(service, fi.item);
                    });
        }

        /**
         * Two steps: the service returns the UIDs matching FILTER_CLASS, and flatMap hands each
         * UID array to list, which fetches and wraps the items.
         */
        public static Observable<List<SonosControlFI>> all(FIMService service) {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        /**
         * Only items listing FILTER_CLASS are wrapped, keeping their order; if none match, the
         * empty list is filtered out, so subscribers get no emission rather than an empty list.
         */
        public static Observable<List<SonosControlFI>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(result -> {
                        List<SonosControlFI> items = new ArrayList<>(result.items.length);
                        for (FunctionalItemInfo item : result.items) {
                            if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                                items.add(new SonosControlFI(service, item));
                            }
                        }
                        return items;
                    })
                    .filter(fis -> fis.size() > 0);
        }
    }

    /**
     * super runs first so the inherited gson is ready; the four property keys read here are the
     * same names the observers below listen for.
     */
    public SonosControlFI(FIMService service, FunctionalItemInfo fi) {
        super(service, fi);
        playingState = gson.fromJson(fi.properties.get("playingState"), Integer.class);
        targetPlayingState = gson.fromJson(fi.properties.get("targetPlayingState"), Integer.class);
        pendingOperations = gson.fromJson(fi.properties.get("pendingOperations"), OperationStatus[].class);
        operationStatus = gson.fromJson(fi.properties.get("operationStatus"), OperationStatus.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events) {
        // Capacity five: the base class's stream plus one per mirrored property.
        List<Observable<String>> observables = new ArrayList<>(5);

        // Keeps the parent's own property handling, so its fields stay current alongside the four
        // here.
        observables.add(super.observe(events));
        // Each stream updates its field and then emits the property name, so the merged result
        // reports which property changed, not its value.
        observables.add(observeProperty(events, "playingState")
                .map(e -> {
                    synchronized (playingStateLock) {
                        playingState = gson.fromJson(e.newPropertyValue, Integer.class);
                        return e.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "targetPlayingState")
                .map(e -> {
                    synchronized (targetPlayingStateLock) {
                        targetPlayingState = gson.fromJson(e.newPropertyValue, Integer.class);
                        return e.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "pendingOperations")
                .map(e -> {
                    synchronized (pendingOperationsLock) {
                        pendingOperations = gson.fromJson(e.newPropertyValue, OperationStatus[].class);
                        return e.propertyName;
                    }
                }));
        observables.add(observeProperty(events, "operationStatus")
                .map(e -> {
                    synchronized (operationStatusLock) {
                        operationStatus = gson.fromJson(e.newPropertyValue, OperationStatus.class);
                        return e.propertyName;
                    }
                }));

        // merge interleaves the five streams, so one subscription keeps every mirrored field
        // current.
        return Observable.merge(observables);
    }

    /**
     * Unlike observe, this emits the previous and new values; reading the old value and storing
     * the new one inside the same lock keeps a concurrent update to playingState from landing
     * between them. Example: field holds 3, event carries 1, so the change pairs 3 with 1 and the
     * field becomes 1.
     */
    public Observable<PropChange<Integer>> observePlayingState(Observable<EventData> events) {
        return observeProperty(events, "playingState")
                .map(e -> {
                    synchronized (playingStateLock) {
                        Integer newValue = gson.fromJson(e.newPropertyValue, Integer.class);
                        PropChange<Integer> change = new PropChange<>(playingState, newValue);
                        playingState = newValue;
                        return change;
                    }
                });
    }

    /**
     * Returns the value last stored by the constructor or an event handler, without locking.
     */
    public Integer getPlayingState() {
        return playingState;
    }

    /**
     * Same read-swap-emit pattern as observePlayingState, guarded by targetPlayingStateLock.
     */
    public Observable<PropChange<Integer>> observeTargetPlayingState(Observable<EventData> events) {
        return observeProperty(events, "targetPlayingState")
                .map(e -> {
                    synchronized (targetPlayingStateLock) {
                        Integer newValue = gson.fromJson(e.newPropertyValue, Integer.class);
                        PropChange<Integer> change = new PropChange<>(targetPlayingState, newValue);
                        targetPlayingState = newValue;
                        return change;
                    }
                });
    }

    public Integer getTargetPlayingState() {
        return targetPlayingState;
    }

    /**
     * Decodes the new value as an OperationStatus array; the change pairs the old array reference
     * with the new one.
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
        return observeProperty(events, "pendingOperations")
                .map(e -> {
                    synchronized (pendingOperationsLock) {
                        OperationStatus[] newValue = gson.fromJson(e.newPropertyValue, OperationStatus[].class);
                        PropChange<OperationStatus[]> change = new PropChange<>(pendingOperations, newValue);
                        pendingOperations = newValue;
                        return change;
                    }
                });
    }

    /**
     * Returns the stored array reference itself, so changes to its elements alter the mirrored
     * state.
     */
    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    /**
     * Updates the same field that the playback commands write, and under the same lock.
     */
    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
        return observeProperty(events, "operationStatus")
                .map(e -> {
                    synchronized (operationStatusLock) {
                        OperationStatus newValue = gson.fromJson(e.newPropertyValue, OperationStatus.class);
                        PropChange<OperationStatus> change = new PropChange<>(operationStatus, newValue);
                        operationStatus = newValue;
                        return change;
                    }
                });
    }

    /**
     * Invokes the remote "stop" operation with no arguments and follows its progress through
     * "operationStatus" events, decoded as OperationStatus.
     */
    public Observable<Void> stop(Observable<EventData> events) {
        return invokeOperation("stop", new Object[]{}, events, "operationStatus", "stop", OperationStatus.class)
                .map(status -> {
                    // Storing before the filter means even a failed or canceled status is recorded
                    // in operationStatus and visible through the listener stream.
                    synchronized (operationStatusLock) {
                        operationStatus = status;
                    }
                    return status;
                })
                // status 3 means failed, status 4 means canceled
                .filter(status -> {
                    // An exception thrown inside filter ends the stream with onError, so the
                    // caller sees the exception type rather than a value.
                    if (status.status == BaseStatus.Status.FAILED) throw new OperationFailedException("Operation stop failed");
                    if (status.status == BaseStatus.Status.CANCELED) throw new OperationCanceledException("Operation stop failed");
                    return true;
                })
                .map(status -> null);
    }
    /**
     * Same pipeline as stop, for the "next" operation.
     */
    public Observable<Void> next(Observable<EventData> events) {
        return invokeOperation("next", new Object[]{}, events, "operationStatus", "next", OperationStatus.class)
                .map(status -> {
                    synchronized (operationStatusLock) {
                        operationStatus = status;
                    }
                    return status;
                })
                .filter(status -> {
                    // A failed or canceled status ends the stream with the matching exception; no
                    // further statuses reach the subscriber.
                    if (status.status == BaseStatus.Status.FAILED) throw new OperationFailedException("Operation next failed");
                    if (status.status == BaseStatus.Status.CANCELED) throw new OperationCanceledException("Operation next failed");
                    return true;
                })
                .map(status -> null);
    }
    /**
     * Same pipeline as stop, for the "prev" operation.
     */
    public Observable<Void> prev(Observable<EventData> events) {
        return invokeOperation("prev", new Object[]{}, events, "operationStatus", "prev", OperationStatus.class)
                .map(status -> {
                    synchronized (operationStatusLock) {
                        operationStatus = status;
                    }
                    return status;
                })
                .filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) throw new OperationFailedException("Operation prev failed");
                    if (status.status == BaseStatus.Status.CANCELED) throw new OperationCanceledException("Operation prev failed");
                    return true;
                })
                .map(status -> null);
    }
    /**
     * Same pipeline as stop, for the "play" operation; whether playingState then changes is known
     * only from later events on that property.
     */
    public Observable<Void> play(Observable<EventData> events) {
        return invokeOperation("play", new Object[]{}, events, "operationStatus", "play", OperationStatus.class)
                .map(status -> {
                    synchronized (operationStatusLock) {
                        operationStatus = status;
                    }
                    return status;
                })
                .filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) throw new OperationFailedException("Operation play failed");
                    if (status.status == BaseStatus.Status.CANCELED) throw new OperationCanceledException("Operation play failed");
                    return true;
                })
                .map(status -> null);
    }
    /**
     * Same pipeline as stop, for the "pause" operation.
     */
    public Observable<Void> pause(Observable<EventData> events) {
        return invokeOperation("pause", new Object[]{}, events, "operationStatus", "pause", OperationStatus.class)
                .map(status -> {
                    // Written under operationStatusLock so it cannot interleave with
                    // observeOperationStatus swapping the same field.
                    synchronized (operationStatusLock) {
                        operationStatus = status;
                    }
                    return status;
                })
                .filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) throw new OperationFailedException("Operation pause failed");
                    if (status.status == BaseStatus.Status.CANCELED) throw new OperationCanceledException("Operation pause failed");
                    return true;
                })
                .map(status -> null);
    }
}
