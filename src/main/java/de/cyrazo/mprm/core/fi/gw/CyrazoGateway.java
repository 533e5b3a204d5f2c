/*
 * Represents a functional item whose object classes include FILTER_CLASS, and keeps five integer
 * properties of it cached as fields parsed from its property map. Factory fetches items through
 * FIMService, keeps only those that carry FILTER_CLASS and wraps each in an instance. observe
 * merges the base event stream with five per-property streams; each one overwrites its cached
 * field and emits the property name. Each observeX method instead emits a PropChange that pairs
 * the previous cached value with the new one. Every property has its own lock, shared between
 * observe and its observeX method, so reading and replacing one field is a single step.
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
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class CyrazoGateway extends Base implements EventableFI {
    public static final String FILTER_CLASS = "com.cyrazo.fi.admin.CyrazoGatewayFI";

    public static class Factory {
        /**
         * Takes only the first reply. The filter drops a null item or one lacking FILTER_CLASS, so
         * the result then completes without emitting rather than failing. A non-null item whose
         * objectClasses is null makes the length check throw, which reaches the subscriber as an
         * error.
         */
        public static Observable<CyrazoGateway> create(String uid, FIMService fimService) {
            return fimService.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(fio -> fio.item != null
                            && fio.item.objectClasses.length > 0
                            && Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
                    .map(fio -> new CyrazoGateway(fimService, fio.item));
        }

        /**
         * Asks the service for the UIDs matching FILTER_CLASS, then fetches and filters those
         * items through list, so the result is a single list of gateways or nothing.
         */
        public static Observable<List<CyrazoGateway>> all(FIMService fimService) {
            return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, fimService));
        }

        /**
         * Fetches all UIDs in one request and keeps the items carrying FILTER_CLASS. For example,
         * if three UIDs come back and two match, one list of two is emitted. If none match, the
         * trailing filter suppresses the empty list and nothing is emitted.
         */
        public static Observable<List<CyrazoGateway>> list(String[] uids, FIMService fimService) {
            return fimService.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(fioSet -> {
                        List<CyrazoGateway> devices = new ArrayList<>(fioSet.items.length);
                        for (FunctionalItemInfo fio : fioSet.items) {
                            // Items with an empty objectClasses array are skipped without being
                            // searched.
                            if (fio.objectClasses.length > 0 && Arrays.asList(fio.objectClasses).contains(FILTER_CLASS))
                                devices.add(new CyrazoGateway(fimService, fio));
                        }
                        return devices;
                    })
                    .filter(list -> list.size() > 0);
        }
    }

    /**
     * Each property gets a separate monitor so that updates to different properties never wait on
     * each other.
     */
    private Object assistantsConnectedLock = new Object();
    private Object btnPressedLock = new Object();
    private Object fisInitializedLock = new Object();
    private Object fwUpdateStatusLock = new Object();
    private Object fwUpdatePostponeCounterLock = new Object();

    /**
     * The fields are boxed, so a property that is absent or JSON null stays null and is not forced
     * to 0.
     */
    private Integer assistantsConnected;
    private Integer btnPressed;
    private Integer fisInitialized;
    private Integer fwUpdateStatus;
    private Integer fwUpdatePostponeCounter;

    /**
     * The base constructor runs first, then each cached field is parsed from its entry in the
     * item's property map.
     */
    public CyrazoGateway(FIMService fimService, FunctionalItemInfo fio) {
        super(fimService, fio);
        assistantsConnected = gson.fromJson(fio.properties.get("assistantsConnected"), Integer.class);
        btnPressed = gson.fromJson(fio.properties.get("btnPressed"), Integer.class);
        fisInitialized = gson.fromJson(fio.properties.get("fisInitialized"), Integer.class);
        fwUpdateStatus = gson.fromJson(fio.properties.get("fwUpdateStatus"), Integer.class);
        fwUpdatePostponeCounter = gson.fromJson(fio.properties.get("fwUpdatePostponeCounter"), Integer.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> event) {
        List<Observable<String>> list = new ArrayList<>(5);
        // The base stream is merged in as well, so changes handled by Base are reported alongside
        // the five properties here.
        list.add(super.observe(event));
        list.add(observeProperty(event, "assistantsConnected").map(eventData -> {
            synchronized (assistantsConnectedLock) {
                assistantsConnected = gson.fromJson(eventData.newPropertyValue, Integer.class);
                return eventData.propertyName;
            }
        }));
        list.add(observeProperty(event, "btnPressed").map(eventData -> {
            synchronized (btnPressedLock) {
                btnPressed = gson.fromJson(eventData.newPropertyValue, Integer.class);
                return eventData.propertyName;
            }
        }));
        list.add(observeProperty(event, "fisInitialized").map(eventData -> {
            synchronized (fisInitializedLock) {
                fisInitialized = gson.fromJson(eventData.newPropertyValue, Integer.class);
                return eventData.propertyName;
            }
        }));
        list.add(observeProperty(event, "fwUpdateStatus").map(eventData -> {
            synchronized (fwUpdateStatusLock) {
                fwUpdateStatus = gson.fromJson(eventData.newPropertyValue, Integer.class);
                return eventData.propertyName;
            }
        }));
        list.add(observeProperty(event, "fwUpdatePostponeCounter").map(eventData -> {
            synchronized (fwUpdatePostponeCounterLock) {
                fwUpdatePostponeCounter = gson.fromJson(eventData.newPropertyValue, Integer.class);
                return eventData.propertyName;
            }
        }));
        // The merged stream interleaves emissions from all six sources in arrival order.
        return Observable.merge(list);
    }

    /**
     * Under the lock the old value is read, the event's value is parsed, and the field is
     * replaced. For example, with a cached 1 and an event carrying 2, this emits PropChange(1, 2)
     * and leaves 2 cached. If observe also processes the same event first, it has already stored
     * 2, so this emits PropChange(2, 2).
     */
    public Observable<PropChange<Integer>> observeAssistantsConnected(Observable<EventData> event) {
        return observeProperty(event, "assistantsConnected").map(eventData -> {
            synchronized (assistantsConnectedLock) {
                Integer currentValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(assistantsConnected, currentValue);
                assistantsConnected = currentValue;
                return change;
            }
        });
    }

    /**
     * Same read-compare-replace pattern as observeAssistantsConnected, applied to btnPressed.
     */
    public Observable<PropChange<Integer>> observeBtnPressed(Observable<EventData> event) {
        return observeProperty(event, "btnPressed").map(eventData -> {
            synchronized (btnPressedLock) {
                Integer currentValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(btnPressed, currentValue);
                btnPressed = currentValue;
                return change;
            }
        });
    }

    /**
     * Same read-compare-replace pattern as observeAssistantsConnected, applied to fisInitialized.
     */
    public Observable<PropChange<Integer>> observeFisInitialized(Observable<EventData> event) {
        return observeProperty(event, "fisInitialized").map(eventData -> {
            synchronized (fisInitializedLock) {
                Integer currentValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(fisInitialized, currentValue);
                fisInitialized = currentValue;
                return change;
            }
        });
    }

    /**
     * Same read-compare-replace pattern as observeAssistantsConnected, applied to fwUpdateStatus.
     */
    public Observable<PropChange<Integer>> observeFwUpdateStatus(Observable<EventData> event) {
        return observeProperty(event, "fwUpdateStatus").map(eventData -> {
            synchronized (fwUpdateStatusLock) {
                Integer currentValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(fwUpdateStatus, currentValue);
                fwUpdateStatus = currentValue;
                return change;
            }
        });
    }

    /**
     * Same read-compare-replace pattern as observeAssistantsConnected, applied to
     * fwUpdatePostponeCounter.
     */
    public Observable<PropChange<Integer>> observeFwUpdatePostponeCounter(Observable<EventData> event) {
        return observeProperty(event, "fwUpdatePostponeCounter").map(eventData -> {
            synchronized (fwUpdatePostponeCounterLock) {
                Integer currentValue = gson.fromJson(eventData.newPropertyValue, Integer.class);
                PropChange<Integer> change = new PropChange<>(fwUpdatePostponeCounter, currentValue);
                fwUpdatePostponeCounter = currentValue;
                return change;
            }
        });
    }

    /**
     * Returns the value last parsed by the constructor or by an observing stream.
     */
    public Integer getAssistantsConnected() {
        return assistantsConnected;
    }

    public Integer getBtnPressed() {
        return btnPressed;
    }

    public Integer getFisInitialized() {
        return fisInitialized;
    }

    public Integer getFwUpdateStatus() {
        return fwUpdateStatus;
    }

    public Integer getFwUpdatePostponeCounter() {
        return fwUpdatePostponeCounter;
    }
}
