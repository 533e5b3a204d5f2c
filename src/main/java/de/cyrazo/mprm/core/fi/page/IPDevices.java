/*
 * Wraps one remote functional item whose object classes include FILTER_CLASS. It mirrors seventeen
 * of the item's JSON properties in local fields and forwards operation calls through the
 * FIMService passed in. The Factory fetches item info and builds instances only for items that
 * pass the class check, and the constructor then parses each property with the inherited gson.
 * After that, the fields change only in two ways: when a caller subscribes to observe or to an
 * observeX method with an event stream, or when a status-tracking operation method receives a
 * status. Each field has its own lock object, taken by the event mappers and by pairBridge, while
 * the getters read fields directly.
 */
package de.cyrazo.mprm.core.fi.page;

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
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.async.base.AddHueBulbBean;
import de.cyrazo.mprm.core.fi.async.base.AddHueBulbOperationStatus;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.async.base.OperationStatus;
import de.cyrazo.mprm.core.fi.async.base.SearchBridgesOperationStatus;
import de.cyrazo.mprm.core.fi.async.base.SearchBulbsOperationStatus;
import de.cyrazo.mprm.core.fi.async.base.SearchCameraOperationStatus;
import de.cyrazo.mprm.core.fi.async.base.SearchSonosOperationStatus;
import de.cyrazo.mprm.core.fi.common.CameraData;
import de.cyrazo.mprm.core.fi.common.ColorDataHSB;
import de.cyrazo.mprm.core.fi.common.HueBridgeBean;
import de.cyrazo.mprm.core.fi.common.HueBulbData;
import de.cyrazo.mprm.core.fi.common.PowerMeterBean;
import de.cyrazo.mprm.core.fi.common.SonosRoomData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Functional item for the IP devices page
 */
public class IPDevices extends Page implements EventableFI {
    /**
     * Object class name an item must list to be wrapped; Factory.all sends it as the service-side
     * filter, and create and list check it again locally on each returned item.
     */
    public final static String FILTER_CLASS = "com.cyrazo.fi.page.IPDevices";

    /**
     * Static entry points that turn item UIDs into IPDevices instances; none of these paths builds
     * an instance for an item whose object classes lack FILTER_CLASS.
     */
    public static class Factory {
        /**
         * Requests a single item and keeps only the first response; in RxJava 1, first() signals
         * an error if the service completes without emitting. The filter then drops info that is
         * null, has no object classes or lacks FILTER_CLASS, and in that case the returned
         * Observable completes without emitting an instance. The second FunctionalItem argument is
         * passed as 0, just as in list.
         */
        public static Observable<IPDevices> create(String uid, FIMService service) {
            return service.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter(item -> item.item != null && item.item.objectClasses.length > 0 && Arrays.asList(item.item.objectClasses).contains(FILTER_CLASS))
                    .map(item -> new IPDevices(service,item.item));
        }

        /**
         * Asks the service for the UIDs of items carrying FILTER_CLASS and hands each UID array it
         * emits to list. So each emitted array becomes at most one emitted list, and an array
         * whose items all fail the class check produces nothing rather than an empty list.
         */
        public static Observable<List<IPDevices>> all(FIMService service) {
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(items -> list(items, service));
        }

        /**
         * Fetches all given UIDs in one request and keeps only the first response, so later
         * emissions from the service for the same request are ignored.
         */
        public static Observable<List<IPDevices>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0))
                    .first()
                    .map(items -> {
                        // Sized to the response length as an upper bound; items that fail the
                        // class check are skipped, so the list can end up shorter than the
                        // capacity.
                        List<IPDevices> result = new ArrayList<>(items.items.length);
                        for (FunctionalItemInfo item : items.items) {
                            // Example: for three returned items where only the first and third
                            // list FILTER_CLASS among their objectClasses, the result holds two
                            // instances in response order. An item with an empty objectClasses
                            // array is skipped by the length test.
                            if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                                result.add(new IPDevices(service, item));
                            }
                        }
                        // An empty list is returned here, but the filter that follows discards it.
                        // Callers therefore see completion with no emission instead of an empty
                        // list, and code that waits for a value must handle that case.
                        return result;
                    })
                    .filter(ips -> ips.size() > 0);
        }
    }

    /**
     * One lock object per mirrored field. observe and the matching observeX method both
     * synchronize on it while replacing that field, so the read-and-replace steps for one property
     * never interleave, while updates to different properties take different locks.
     */
    private Object sonosRoomWidgetsUIDsLock = new Object();

    private Object pendingOperationsLock = new Object();

    private Object bridgesOperationsLock = new Object();

    private Object bridgesStatusLock = new Object();

    private Object bulbsOperationsLock = new Object();

    private Object cameraStatusLock = new Object();

    private Object hueBulbWidgetsUIDsLock = new Object();

    private Object powerMeterWidgetsUIDsLock = new Object();

    private Object cameraOperationsLock = new Object();

    private Object addHueBulbStatusLock = new Object();

    private Object operationStatusLock = new Object();

    private Object bulbsStatusLock = new Object();

    private Object sonosOperationsLock = new Object();

    private Object sonosStatusLock = new Object();

    private Object addHueBulbOperationsLock = new Object();

    private Object cameraWidgetsUIDsLock = new Object();

    private Object colorPresetsLock = new Object();

    /**
     * Parsed from the JSON property of the same name and replaced wholesale on each matching
     * event. Like every mirrored field, it is null when the constructor's lookup finds no value.
     */
    private String[] sonosRoomWidgetsUIDs;

    /**
     * List of pending operations
     */
    private OperationStatus[] pendingOperations;

    /**
     * Arrays of status records, replaced as a whole on each event; this class never edits them
     * element by element, and no operation method here writes them.
     */
    private SearchBridgesOperationStatus[] bridgesOperations;

    /**
     * Status of the operation delivering that last bridge list
     */
    private SearchBridgesOperationStatus bridgesStatus;

    private SearchBulbsOperationStatus[] bulbsOperations;

    /**
     * Status of the operation delivering that last camera list
     */
    private SearchCameraOperationStatus cameraStatus;

    private String[] hueBulbWidgetsUIDs;

    private SearchCameraOperationStatus[] cameraOperations;

    /**
     * Written by both addHueBulb and addHueBulbs, as well as by the two observers, so it holds
     * whichever status was stored last.
     */
    private AddHueBulbOperationStatus addHueBulbStatus;

    /**
     * Simple operation status
     */
    private OperationStatus operationStatus;

    /**
     * Status of the operation delivering that last bulb list
     */
    private SearchBulbsOperationStatus bulbsStatus;

    private SearchSonosOperationStatus[] sonosOperations;

    /**
     * Status of the operation delivering that last sonos room list
     */
    private SearchSonosOperationStatus sonosStatus;

    private AddHueBulbOperationStatus[] addHueBulbOperations;

    private String[] cameraWidgetsUIDs;

    /**
     * Color presets as HSB values; updateColorPreset does not touch this array, which changes only
     * when a colorPresets event is mapped.
     */
    private ColorDataHSB[] colorPresets;

    private String[] powerMeterWidgetsUIDs;

    /**
     * super(service, info) runs first by Java rules; the gson used below is inherited from Page
     * rather than declared in this class.
     */
    public IPDevices(FIMService service, FunctionalItemInfo info) {
        super(service, info);
        // Each property is looked up by its exact name in info.properties and parsed into the
        // declared type. Gson returns null when handed a null element, so a property for which get
        // yields null leaves its field null and the matching getter returns null. JSON that does
        // not fit the target type makes Gson throw; inside the Factory lambdas, that throw
        // surfaces as an error on the returned Observable.
        this.sonosRoomWidgetsUIDs = this.gson.fromJson(info.properties.get("sonosRoomWidgetsUIDs"), String[].class);
        this.pendingOperations = this.gson.fromJson(info.properties.get("pendingOperations"), OperationStatus[].class);
        this.bridgesOperations = this.gson.fromJson(info.properties.get("bridgesOperations"), SearchBridgesOperationStatus[].class);
        this.bridgesStatus = this.gson.fromJson(info.properties.get("bridgesStatus"), SearchBridgesOperationStatus.class);
        this.bulbsOperations = this.gson.fromJson(info.properties.get("bulbsOperations"), SearchBulbsOperationStatus[].class);
        this.cameraStatus = this.gson.fromJson(info.properties.get("cameraStatus"), SearchCameraOperationStatus.class);
        this.hueBulbWidgetsUIDs = this.gson.fromJson(info.properties.get("hueBulbWidgetsUIDs"), String[].class);
        this.cameraOperations = this.gson.fromJson(info.properties.get("cameraOperations"), SearchCameraOperationStatus[].class);
        this.addHueBulbStatus = this.gson.fromJson(info.properties.get("addHueBulbStatus"), AddHueBulbOperationStatus.class);
        this.operationStatus = this.gson.fromJson(info.properties.get("operationStatus"), OperationStatus.class);
        this.bulbsStatus = this.gson.fromJson(info.properties.get("bulbsStatus"), SearchBulbsOperationStatus.class);
        this.sonosOperations = this.gson.fromJson(info.properties.get("sonosOperations"), SearchSonosOperationStatus[].class);
        this.sonosStatus = this.gson.fromJson(info.properties.get("sonosStatus"), SearchSonosOperationStatus.class);
        this.addHueBulbOperations = this.gson.fromJson(info.properties.get("addHueBulbOperations"), AddHueBulbOperationStatus[].class);
        this.cameraWidgetsUIDs = this.gson.fromJson(info.properties.get("cameraWidgetsUIDs"), String[].class);
        this.colorPresets = this.gson.fromJson(info.properties.get("colorPresets"), ColorDataHSB[].class);
        this.powerMeterWidgetsUIDs = this.gson.fromJson(info.properties.get("powerMeterWidgetsUIDs"), String[].class);
    }

    /**
     * Builds one stream per mirrored property plus the inherited one and merges them. A single
     * subscription therefore keeps all seventeen fields current and emits each property name as
     * its value is applied.
     */
    @Override
    public Observable<String> observe(Observable<EventData> events) {
        List<Observable<String>> all = new ArrayList<>(5);
        // The inherited stream is merged in so that events handled by Page still reach subscribers
        // of this combined stream.
        all.add(super.observe(events));
        // Each mapper parses the new JSON value, stores it under the field's own lock and emits
        // only the property name, without the previous value. If observe and an observeX method
        // are both subscribed to the same events, whichever mapper runs second finds the field
        // already replaced, so its PropChange can report the new value as the old one.
        all.add(observeProperty(events, "sonosRoomWidgetsUIDs").map(ev -> {
            synchronized (sonosRoomWidgetsUIDsLock) {
                this.sonosRoomWidgetsUIDs = this.gson.fromJson(ev.newPropertyValue, String[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "pendingOperations").map(ev -> {
            synchronized (pendingOperationsLock) {
                this.pendingOperations = this.gson.fromJson(ev.newPropertyValue, OperationStatus[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "bridgesOperations").map(ev -> {
            synchronized (bridgesOperationsLock) {
                this.bridgesOperations = this.gson.fromJson(ev.newPropertyValue, SearchBridgesOperationStatus[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "bridgesStatus").map(ev -> {
            synchronized (bridgesStatusLock) {
                this.bridgesStatus = this.gson.fromJson(ev.newPropertyValue, SearchBridgesOperationStatus.class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "bulbsOperations").map(ev -> {
            synchronized (bulbsOperationsLock) {
                this.bulbsOperations = this.gson.fromJson(ev.newPropertyValue, SearchBulbsOperationStatus[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "cameraStatus").map(ev -> {
            synchronized (cameraStatusLock) {
                this.cameraStatus = this.gson.fromJson(ev.newPropertyValue, SearchCameraOperationStatus.class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "hueBulbWidgetsUIDs").map(ev -> {
            synchronized (hueBulbWidgetsUIDsLock) {
                this.hueBulbWidgetsUIDs = this.gson.fromJson(ev.newPropertyValue, String[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "powerMeterWidgetsUIDs").map(ev -> {
            synchronized (powerMeterWidgetsUIDsLock) {
                this.powerMeterWidgetsUIDs = this.gson.fromJson(ev.newPropertyValue, String[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "cameraOperations").map(ev -> {
            synchronized (cameraOperationsLock) {
                this.cameraOperations = this.gson.fromJson(ev.newPropertyValue, SearchCameraOperationStatus[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "addHueBulbStatus").map(ev -> {
            synchronized (addHueBulbStatusLock) {
                this.addHueBulbStatus = this.gson.fromJson(ev.newPropertyValue, AddHueBulbOperationStatus.class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "operationStatus").map(ev -> {
            synchronized (operationStatusLock) {
                this.operationStatus = this.gson.fromJson(ev.newPropertyValue, OperationStatus.class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "bulbsStatus").map(ev -> {
            synchronized (bulbsStatusLock) {
                this.bulbsStatus = this.gson.fromJson(ev.newPropertyValue, SearchBulbsOperationStatus.class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "sonosOperations").map(ev -> {
            synchronized (sonosOperationsLock) {
                this.sonosOperations = this.gson.fromJson(ev.newPropertyValue, SearchSonosOperationStatus[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "sonosStatus").map(ev -> {
            synchronized (sonosStatusLock) {
                this.sonosStatus = this.gson.fromJson(ev.newPropertyValue, SearchSonosOperationStatus.class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "addHueBulbOperations").map(ev -> {
            synchronized (addHueBulbOperationsLock) {
                this.addHueBulbOperations = this.gson.fromJson(ev.newPropertyValue, AddHueBulbOperationStatus[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "cameraWidgetsUIDs").map(ev -> {
            synchronized (cameraWidgetsUIDsLock) {
                this.cameraWidgetsUIDs = this.gson.fromJson(ev.newPropertyValue, String[].class);
                return ev.propertyName;
            }
        }));
        all.add(observeProperty(events, "colorPresets").map(ev -> {
            synchronized (colorPresetsLock) {
                this.colorPresets = this.gson.fromJson(ev.newPropertyValue, ColorDataHSB[].class);
                return ev.propertyName;
            }
        }));

        // merge interleaves the per-property streams in arrival order. A Gson parse error in any
        // mapper becomes an error of the merged Observable and ends delivery for every property,
        // not just the one that failed.
        return Observable.merge(all);
    }

    /**
     * Emits an old/new pair for each sonosRoomWidgetsUIDs event, and nothing is updated until the
     * returned Observable is subscribed. The lock spans reading the old value, building the
     * PropChange and storing the new one, so two mappers cannot report the same old value.
     * Example: with the field holding ["a"] and an event carrying ["a","b"], subscribers receive
     * PropChange(["a"], ["a","b"]) and the getter afterwards returns the two-element array.
     */
    public Observable<PropChange<String[]>> observeSonosRoomWidgetsUIDs(Observable<EventData> events) {
        return observeProperty(events, "sonosRoomWidgetsUIDs").map(ev -> {
            synchronized (sonosRoomWidgetsUIDsLock) {
                String[] newSonosRoomWidgetsUIDs = this.gson.fromJson(ev.newPropertyValue, String[].class);
                PropChange<String[]> changed = new PropChange<>(this.sonosRoomWidgetsUIDs, newSonosRoomWidgetsUIDs);
                this.sonosRoomWidgetsUIDs = newSonosRoomWidgetsUIDs;
                return changed;
            }
        });
    }

    /**
     * Returns the cached array itself, without the lock and without copying. It reflects the last
     * event a subscribed mapper applied, and writes into the returned array alter the cached
     * state.
     */
    public String[] getSonosRoomWidgetsUIDs() {
        return this.sonosRoomWidgetsUIDs;
    }

    /**
     * Same old/new pattern for pending operations; the old side of the first PropChange is
     * whatever the constructor parsed, which may be null.
     */
    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
        return observeProperty(events, "pendingOperations").map(ev -> {
            synchronized (pendingOperationsLock) {
                OperationStatus[] newPendingOperations = this.gson.fromJson(ev.newPropertyValue, OperationStatus[].class);
                PropChange<OperationStatus[]> changed = new PropChange<>(this.pendingOperations, newPendingOperations);
                this.pendingOperations = newPendingOperations;
                return changed;
            }
        });
    }

    /**
     * Reads the field without pendingOperationsLock, so a concurrent mapper may replace it just
     * after the read.
     */
    public OperationStatus[] getPendingOperations() {
        return this.pendingOperations;
    }

    /**
     * Same old/new pattern for bridgesOperations; each event replaces the whole array.
     */
    public Observable<PropChange<SearchBridgesOperationStatus[]>> observeBridgesOperations(Observable<EventData> events) {
        return observeProperty(events, "bridgesOperations").map(ev -> {
            synchronized (bridgesOperationsLock) {
                SearchBridgesOperationStatus[] newBridgesOperations = this.gson.fromJson(ev.newPropertyValue, SearchBridgesOperationStatus[].class);
                PropChange<SearchBridgesOperationStatus[]> changed = new PropChange<>(this.bridgesOperations, newBridgesOperations);
                this.bridgesOperations = newBridgesOperations;
                return changed;
            }
        });
    }

    public SearchBridgesOperationStatus[] getBridgesOperations() {
        return this.bridgesOperations;
    }

    /**
     * searchBridges also stores statuses in this field, so the old value reported here may be one
     * written by that operation rather than by an earlier event.
     */
    public Observable<PropChange<SearchBridgesOperationStatus>> observeBridgesStatus(Observable<EventData> events) {
        return observeProperty(events, "bridgesStatus").map(ev -> {
            synchronized (bridgesStatusLock) {
                SearchBridgesOperationStatus newBridgesStatus = this.gson.fromJson(ev.newPropertyValue, SearchBridgesOperationStatus.class);
                PropChange<SearchBridgesOperationStatus> changed = new PropChange<>(this.bridgesStatus, newBridgesStatus);
                this.bridgesStatus = newBridgesStatus;
                return changed;
            }
        });
    }

    /**
     * Same old/new pattern for bulbsOperations; each event replaces the whole array.
     */
    public Observable<PropChange<SearchBulbsOperationStatus[]>> observeBulbsOperations(Observable<EventData> events) {
        return observeProperty(events, "bulbsOperations").map(ev -> {
            synchronized (bulbsOperationsLock) {
                SearchBulbsOperationStatus[] newBulbsOperations = this.gson.fromJson(ev.newPropertyValue, SearchBulbsOperationStatus[].class);
                PropChange<SearchBulbsOperationStatus[]> changed = new PropChange<>(this.bulbsOperations, newBulbsOperations);
                this.bulbsOperations = newBulbsOperations;
                return changed;
            }
        });
    }

    /**
     * Returns the cached array without copying; it is null until a value is parsed.
     */
    public SearchBulbsOperationStatus[] getBulbsOperations() {
        return this.bulbsOperations;
    }

    /**
     * searchCameras also stores statuses in this field, so the old value in a PropChange may come
     * from that operation rather than from an event.
     */
    public Observable<PropChange<SearchCameraOperationStatus>> observeCameraStatus(Observable<EventData> events) {
        return observeProperty(events, "cameraStatus").map(ev -> {
            synchronized (cameraStatusLock) {
                SearchCameraOperationStatus newCameraStatus = this.gson.fromJson(ev.newPropertyValue, SearchCameraOperationStatus.class);
                PropChange<SearchCameraOperationStatus> changed = new PropChange<>(this.cameraStatus, newCameraStatus);
                this.cameraStatus = newCameraStatus;
                return changed;
            }
        });
    }

    /**
     * Same old/new pattern for powerMeterWidgetsUIDs; addPowerMeter and deletePowerMeterWidget do
     * not change this field, which moves only with these events.
     */
    public Observable<PropChange<String[]>> observePowerMeterWidgetsUIDs(Observable<EventData> events) {
        return observeProperty(events, "powerMeterWidgetsUIDs").map(ev -> {
            synchronized (powerMeterWidgetsUIDsLock) {
                String[] newPowerMeterWidgetsUIDs = this.gson.fromJson(ev.newPropertyValue, String[].class);
                PropChange<String[]> changed = new PropChange<>(this.powerMeterWidgetsUIDs, newPowerMeterWidgetsUIDs);
                this.powerMeterWidgetsUIDs = newPowerMeterWidgetsUIDs;
                return changed;
            }
        });
    }

    public String[] getPowerMeterWidgetsUIDs() {
        return this.powerMeterWidgetsUIDs;
    }

    /**
     * Same old/new pattern for hueBulbWidgetsUIDs; addHueBulbWidget and deleteHueBulbWidget leave
     * the cached array untouched until an event arrives.
     */
    public Observable<PropChange<String[]>> observeHueBulbWidgetsUIDs(Observable<EventData> events) {
        return observeProperty(events, "hueBulbWidgetsUIDs").map(ev -> {
            synchronized (hueBulbWidgetsUIDsLock) {
                String[] newHueBulbWidgetsUIDs = this.gson.fromJson(ev.newPropertyValue, String[].class);
                PropChange<String[]> changed = new PropChange<>(this.hueBulbWidgetsUIDs, newHueBulbWidgetsUIDs);
                this.hueBulbWidgetsUIDs = newHueBulbWidgetsUIDs;
                return changed;
            }
        });
    }

    public String[] getHueBulbWidgetsUIDs() {
        return this.hueBulbWidgetsUIDs;
    }

    /**
     * Same old/new pattern for cameraOperations; each event replaces the whole array.
     */
    public Observable<PropChange<SearchCameraOperationStatus[]>> observeCameraOperations(Observable<EventData> events) {
        return observeProperty(events, "cameraOperations").map(ev -> {
            synchronized (cameraOperationsLock) {
                SearchCameraOperationStatus[] newCameraOperations = this.gson.fromJson(ev.newPropertyValue, SearchCameraOperationStatus[].class);
                PropChange<SearchCameraOperationStatus[]> changed = new PropChange<>(this.cameraOperations, newCameraOperations);
                this.cameraOperations = newCameraOperations;
                return changed;
            }
        });
    }

    public SearchCameraOperationStatus[] getCameraOperations() {
        return this.cameraOperations;
    }

    /**
     * addHueBulb and addHueBulbs both store statuses in this field, so the reported old value may
     * be one of theirs.
     */
    public Observable<PropChange<AddHueBulbOperationStatus>> observeAddHueBulbStatus(Observable<EventData> events) {
        return observeProperty(events, "addHueBulbStatus").map(ev -> {
            synchronized (addHueBulbStatusLock) {
                AddHueBulbOperationStatus newAddHueBulbStatus = this.gson.fromJson(ev.newPropertyValue, AddHueBulbOperationStatus.class);
                PropChange<AddHueBulbOperationStatus> changed = new PropChange<>(this.addHueBulbStatus, newAddHueBulbStatus);
                this.addHueBulbStatus = newAddHueBulbStatus;
                return changed;
            }
        });
    }

    /**
     * After a failed or canceled addHueBulb or addHueBulbs call, this still returns that status,
     * because the operation methods store it before raising the exception.
     */
    public AddHueBulbOperationStatus getAddHueBulbStatus() {
        return this.addHueBulbStatus;
    }

    /**
     * pairBridge also writes operationStatus, under operationStatusLock.
     */
    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
        // The old side of the PropChange may be a status stored by pairBridge rather than by an
        // earlier event.
        return observeProperty(events, "operationStatus").map(ev -> {
            synchronized (operationStatusLock) {
                OperationStatus newOperationStatus = this.gson.fromJson(ev.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> changed = new PropChange<>(this.operationStatus, newOperationStatus);
                this.operationStatus = newOperationStatus;
                return changed;
            }
        });
    }

    /**
     * searchAvailableHueBulbs also stores statuses in this field, so the old value may be the last
     * status that operation saw.
     */
    public Observable<PropChange<SearchBulbsOperationStatus>> observeBulbsStatus(Observable<EventData> events) {
        return observeProperty(events, "bulbsStatus").map(ev -> {
            synchronized (bulbsStatusLock) {
                SearchBulbsOperationStatus newBulbsStatus = this.gson.fromJson(ev.newPropertyValue, SearchBulbsOperationStatus.class);
                PropChange<SearchBulbsOperationStatus> changed = new PropChange<>(this.bulbsStatus, newBulbsStatus);
                this.bulbsStatus = newBulbsStatus;
                return changed;
            }
        });
    }

    /**
     * Same old/new pattern for sonosOperations; each event replaces the whole array.
     */
    public Observable<PropChange<SearchSonosOperationStatus[]>> observeSonosOperations(Observable<EventData> events) {
        return observeProperty(events, "sonosOperations").map(ev -> {
            synchronized (sonosOperationsLock) {
                SearchSonosOperationStatus[] newSonosOperations = this.gson.fromJson(ev.newPropertyValue, SearchSonosOperationStatus[].class);
                PropChange<SearchSonosOperationStatus[]> changed = new PropChange<>(this.sonosOperations, newSonosOperations);
                this.sonosOperations = newSonosOperations;
                return changed;
            }
        });
    }

    public SearchSonosOperationStatus[] getSonosOperations() {
        return this.sonosOperations;
    }

    /**
     * searchSonosRooms also stores statuses in this field, so the old value may be the last status
     * that operation saw.
     */
    public Observable<PropChange<SearchSonosOperationStatus>> observeSonosStatus(Observable<EventData> events) {
        return observeProperty(events, "sonosStatus").map(ev -> {
            synchronized (sonosStatusLock) {
                SearchSonosOperationStatus newSonosStatus = this.gson.fromJson(ev.newPropertyValue, SearchSonosOperationStatus.class);
                PropChange<SearchSonosOperationStatus> changed = new PropChange<>(this.sonosStatus, newSonosStatus);
                this.sonosStatus = newSonosStatus;
                return changed;
            }
        });
    }

    /**
     * Same old/new pattern for addHueBulbOperations; each event replaces the whole array.
     */
    public Observable<PropChange<AddHueBulbOperationStatus[]>> observeAddHueBulbOperations(Observable<EventData> events) {
        return observeProperty(events, "addHueBulbOperations").map(ev -> {
            synchronized (addHueBulbOperationsLock) {
                AddHueBulbOperationStatus[] newAddHueBulbOperations = this.gson.fromJson(ev.newPropertyValue, AddHueBulbOperationStatus[].class);
                PropChange<AddHueBulbOperationStatus[]> changed = new PropChange<>(this.addHueBulbOperations, newAddHueBulbOperations);
                this.addHueBulbOperations = newAddHueBulbOperations;
                return changed;
            }
        });
    }

    public AddHueBulbOperationStatus[] getAddHueBulbOperations() {
        return this.addHueBulbOperations;
    }

    /**
     * Same old/new pattern for cameraWidgetsUIDs; addCamera does not edit the cached array.
     */
    public Observable<PropChange<String[]>> observeCameraWidgetsUIDs(Observable<EventData> events) {
        return observeProperty(events, "cameraWidgetsUIDs").map(ev -> {
            synchronized (cameraWidgetsUIDsLock) {
                String[] newCameraWidgetsUIDs = this.gson.fromJson(ev.newPropertyValue, String[].class);
                PropChange<String[]> changed = new PropChange<>(this.cameraWidgetsUIDs, newCameraWidgetsUIDs);
                this.cameraWidgetsUIDs = newCameraWidgetsUIDs;
                return changed;
            }
        });
    }

    public String[] getCameraWidgetsUIDs() {
        return this.cameraWidgetsUIDs;
    }

    /**
     * Each event replaces the whole preset array, so a call to updateColorPreset becomes visible
     * here only once a colorPresets event for it is mapped.
     */
    public Observable<PropChange<ColorDataHSB[]>> observeColorPresets(Observable<EventData> events) {
        return observeProperty(events, "colorPresets").map(ev -> {
            synchronized (colorPresetsLock) {
                ColorDataHSB[] newColorPresets = this.gson.fromJson(ev.newPropertyValue, ColorDataHSB[].class);
                PropChange<ColorDataHSB[]> changed = new PropChange<>(this.colorPresets, newColorPresets);
                this.colorPresets = newColorPresets;
                return changed;
            }
        });
    }

    public ColorDataHSB[] getColorPresets() {
        return this.colorPresets;
    }

    /**
     * Starts the remote operation and follows its status through the addHueBulbStatus property.
     * Each status is cached first. FAILED then raises OperationFailedException and CANCELED raises
     * OperationCanceledException, both reaching the subscriber as onError; any other status is
     * mapped to its result array.
     */
    public Observable<AddHueBulbBean[]> addHueBulb(HueBulbData bulb, Observable<EventData> events) {
        return invokeOperation("addHueBulb", new Object[] { bulb }, events, "addHueBulbStatus",
                "addHueBulb", AddHueBulbOperationStatus.class).map(status -> {
                    // Storing comes before the check, so failed and canceled statuses are kept in
                    // the field even though they never reach the caller as values.
                    this.addHueBulbStatus = status;
                    return status;
                }).filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) {
                        throw new OperationFailedException("Operation addHueBulb failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation addHueBulb failed");
                    }
                    // Every status other than FAILED or CANCELED passes, so each such status from
                    // invokeOperation yields one result emission; if its result field is null,
                    // null is emitted.
                    return true;
                }).map(status -> status.result);
    }

    /**
     * Takes no arguments; statuses arrive through the sonosStatus property and are stored in that
     * field, and each passing status emits its rooms array.
     */
    public Observable<SonosRoomData[]> searchSonosRooms(Observable<EventData> events) {
        return invokeOperation("searchSonosRooms", new Object[] { }, events, "sonosStatus",
                "searchSonosRooms", SearchSonosOperationStatus.class).map(status -> {
                    this.sonosStatus = status;
                    return status;
                }).filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) {
                        throw new OperationFailedException("Operation searchSonosRooms failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation searchSonosRooms failed");
                    }
                    return true;
                }).map(status -> status.result);
    }

    /**
     * One-shot invocation without an event stream or status property; the raw result is parsed by
     * Gson as a String and emitted. sonosRoomWidgetsUIDs is not updated here.
     */
    public Observable<String> addSonosRoom(SonosRoomData room) {
        return invokeOperation("addSonosRoom", new Object[] { room }).map(res -> this.gson.fromJson(res, String.class));
    }

    /**
     * One-shot invocation whose raw result is parsed as a String; the cached cameraWidgetsUIDs
     * changes only through its event.
     */
    public Observable<String> addCamera(CameraData camera) {
        return invokeOperation("addCamera", new Object[] { camera }).map(res -> this.gson.fromJson(res, String.class));
    }

    /**
     * Unlike the other status-tracked operations, this one stores each status under
     * operationStatusLock. Its final map emits null for every passing status, so subscribers learn
     * of success from an emission or from completion, not from a value.
     */
    public Observable<Void> pairBridge(HueBridgeBean bridge, Observable<EventData> events) {
        return invokeOperation("pairBridge", new Object[] { bridge }, events, "operationStatus",
                "pairBridge", OperationStatus.class).map(status -> {
                    synchronized (operationStatusLock) {
                        this.operationStatus = status;
                    }
                    return status;
                }).filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) {
                        throw new OperationFailedException("Operation pairBridge failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation pairBridge failed");
                    }
                    return true;
                }).map(status -> null);
    }

    /**
     * The bridges array is wrapped as the single element of the argument array; statuses are
     * stored in bulbsStatus, and each passing status emits its bulb list.
     */
    public Observable<HueBulbData[]> searchAvailableHueBulbs(HueBridgeBean[] searchFor, Observable<EventData> events) {
        return invokeOperation("searchAvailableHueBulbs", new Object[] { searchFor }, events, "bulbsStatus",
                "searchAvailableHueBulbs", SearchBulbsOperationStatus.class).map(status -> {
                    this.bulbsStatus = status;
                    return status;
                }).filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) {
                        throw new OperationFailedException("Operation searchAvailableHueBulbs failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation searchAvailableHueBulbs failed");
                    }
                    return true;
                }).map(status -> status.result);
    }

    /**
     * Shares the addHueBulbStatus property and field with addHueBulb, so if both run at once the
     * field holds whichever status arrived last.
     */
    public Observable<AddHueBulbBean[]> addHueBulbs(HueBulbData[] bulbs, Observable<EventData> events) {
        return invokeOperation("addHueBulbs", new Object[] { bulbs }, events, "addHueBulbStatus",
                "addHueBulbs", AddHueBulbOperationStatus.class).map(status -> {
                    this.addHueBulbStatus = status;
                    return status;
                }).filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) {
                        throw new OperationFailedException("Operation addHueBulbs failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation addHueBulbs failed");
                    }
                    return true;
                }).map(status -> status.result);
    }

    /**
     * The raw result is parsed as Void, so callers rely on the emission itself. The cached
     * hueBulbWidgetsUIDs is not edited here and changes only when a hueBulbWidgetsUIDs event is
     * mapped.
     */
    public Observable<Void> deleteHueBulbWidget(String uid) {
        return invokeOperation("deleteHueBulbWidget", new Object[] { uid }).map(res -> this.gson.fromJson(res, Void.class));
    }

    /**
     * One-shot invocation; the raw result is parsed by Gson as a String and emitted.
     */
    public Observable<String> addPowerMeter(PowerMeterBean powerMeter) {
        return invokeOperation("addPowerMeter", new Object[] { powerMeter }).map(res -> this.gson.fromJson(res, String.class));
    }

    /**
     * Parsed as Void like deleteHueBulbWidget; powerMeterWidgetsUIDs changes only through its
     * event.
     */
    public Observable<Void> deletePowerMeterWidget(String uid) {
        return invokeOperation("deletePowerMeterWidget", new Object[] { uid }).map(res -> this.gson.fromJson(res, Void.class));
    }

    /**
     * Sends index and preset as two positional arguments with no range check in this method.
     * Example: updateColorPreset(2, preset) invokes the operation with the argument array [2,
     * preset]; the local colorPresets array is not modified.
     */
    public Observable<Void> updateColorPreset(int index, ColorDataHSB preset) {
        return invokeOperation("updateColorPreset", new Object[] { index, preset }).map(res -> this.gson.fromJson(res, Void.class));
    }

    /**
     * Takes no arguments; statuses arrive through the cameraStatus property and are stored in that
     * field, and each passing status emits its camera list.
     */
    public Observable<CameraData[]> searchCameras(Observable<EventData> events) {
        return invokeOperation("searchCameras", new Object[] { }, events, "cameraStatus",
                "searchCameras", SearchCameraOperationStatus.class).map(status -> {
                    this.cameraStatus = status;
                    return status;
                }).filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) {
                        throw new OperationFailedException("Operation searchCameras failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation searchCameras failed");
                    }
                    return true;
                }).map(status -> status.result);
    }

    /**
     * Takes no arguments; statuses arrive through the bridgesStatus property and are stored in
     * that field, and each passing status emits its bridge list.
     */
    public Observable<HueBridgeBean[]> searchBridges(Observable<EventData> events) {
        return invokeOperation("searchBridges", new Object[] { }, events, "bridgesStatus",
                "searchBridges", SearchBridgesOperationStatus.class).map(status -> {
                    this.bridgesStatus = status;
                    return status;
                }).filter(status -> {
                    if (status.status == BaseStatus.Status.FAILED) {
                        throw new OperationFailedException("Operation searchBridges failed");
                    } else if (status.status == BaseStatus.Status.CANCELED) {
                        throw new OperationCanceledException("Operation searchBridges failed");
                    }
                    return true;
                }).map(status -> status.result);
    }

    /**
     * One-shot invocation whose raw result is parsed as a String; hueBulbWidgetsUIDs is not
     * updated until its event is mapped.
     */
    public Observable<String> addHueBulbWidget(HueBulbData bulb) {
        return invokeOperation("addHueBulbWidget", new Object[] { bulb }).map(res -> this.gson.fromJson(res, String.class));
    }

}
