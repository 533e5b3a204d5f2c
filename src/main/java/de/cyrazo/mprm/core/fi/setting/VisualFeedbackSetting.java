/*
 * Mirrors the state of a remote visual-feedback functional item. Five properties are parsed from
 * JSON when an instance is built, then kept current from a stream of property-change events. Each
 * observe method sends events for one named property through Gson into that property's field,
 * under that field's own lock. The merged observe emits just the property name, while the
 * per-property methods emit a PropChange holding the previous and new value. save calls a remote
 * operation and turns its status updates into normal emissions or an error, and the nested Factory
 * builds instances only for items whose object classes include FILTER_CLASS.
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

public class VisualFeedbackSetting extends DeviceSetting implements EventableFI {

    /**
     * Compared for an exact match against each item's objectClasses in the Factory, and used as
     * the server-side filter in all, so instances are built only for items that list this exact
     * string.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.VisualFeedbackSetting";
    /**
     * There is one lock per property, so an update to one field never waits on an update to
     * another; the getters read the fields without taking these locks.
     */
    private Object feedbackLock = new Object();
    private Object pendingOperationsLock = new Object();
    private Object operationStatusLock = new Object();
    private Object itemIdLock = new Object();
    private Object targetFeedbackLock = new Object();

    private Boolean feedback;
    private OperationStatus pendingOperations[];
    private OperationStatus operationStatus;
    private String itemId;
    private Boolean targetFeedback;

    /**
     * A property absent from info.properties leaves its field null rather than failing, so each
     * getter may return null until an event supplies a value.
     */
    public VisualFeedbackSetting(FIMService service, FunctionalItemInfo info) {
        super(service, info);
        this.feedback = gson.fromJson(info.properties.get("feedback"), Boolean.class);
        this.pendingOperations = gson.fromJson(info.properties.get("pendingOperations"), OperationStatus[].class);
        this.operationStatus = gson.fromJson(info.properties.get("operationStatus"), OperationStatus.class);
        this.itemId = gson.fromJson(info.properties.get("itemId"), String.class);
        this.targetFeedback = gson.fromJson(info.properties.get("targetFeedback"), Boolean.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events) {
        List<Observable<String>> result = new ArrayList<>(5);
        // Keeps whatever the superclass observe emits in the merged output, alongside the five
        // properties of this class.
        result.add(super.observe(events));
        result.add(observeProperty(events, "feedback").map(ev -> {
            synchronized (feedbackLock) {
                feedback = gson.fromJson(ev.newPropertyValue, Boolean.class);
                return ev.propertyName;
            }
        }));
        result.add(observeProperty(events, "pendingOperations").map(ev -> {
            synchronized (pendingOperationsLock) {
                pendingOperations = gson.fromJson(ev.newPropertyValue, OperationStatus[].class);
                return ev.propertyName;
            }
        }));
        result.add(observeProperty(events, "operationStatus").map(ev -> {
            synchronized (operationStatusLock) {
                operationStatus = gson.fromJson(ev.newPropertyValue, OperationStatus.class);
                return ev.propertyName;
            }
        }));
        result.add(observeProperty(events, "itemId").map(ev -> {
            synchronized (itemIdLock) {
                itemId = gson.fromJson(ev.newPropertyValue, String.class);
                return ev.propertyName;
            }
        }));
        result.add(observeProperty(events, "targetFeedback").map(ev -> {
            synchronized (targetFeedbackLock) {
                targetFeedback = gson.fromJson(ev.newPropertyValue, Boolean.class);
                return ev.propertyName;
            }
        }));
        // The merged stream emits each updated property name as its event arrives; fields are
        // written only while something is subscribed, because the map functions run once per
        // emission.
        return Observable.merge(result);
    }

    public Observable<PropChange<Boolean>> observeFeedback(Observable<EventData> events) {
        return observeProperty(events, "feedback").map(ev -> {
            synchronized (feedbackLock) {
                Boolean newValue = gson.fromJson(ev.newPropertyValue, Boolean.class);
                // The old value is read before the field is overwritten, both inside the lock, so
                // a second feedback event cannot slip between the read and the write; for example,
                // stored true and an incoming false give PropChange(true, false).
                PropChange<Boolean> result = new PropChange<>(this.feedback, newValue);
                this.feedback = newValue;
                return result;
            }
        });
    }

    /**
     * Reads the last stored value without locking; it is null until a value is known.
     */
    public Boolean getFeedback() {
        return feedback;
    }

    public Observable<PropChange<OperationStatus[]>> observePendingOperations(Observable<EventData> events) {
        return observeProperty(events, "pendingOperations").map(ev -> {
            synchronized (pendingOperationsLock) {
                OperationStatus[] newValue = gson.fromJson(ev.newPropertyValue, OperationStatus[].class);
                PropChange<OperationStatus[]> result = new PropChange<>(this.pendingOperations, newValue);
                this.pendingOperations = newValue;
                return result;
            }
        });
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements alter this
     * object's state.
     */
    public OperationStatus[] getPendingOperations() {
        return pendingOperations;
    }

    public Observable<PropChange<OperationStatus>> observeOperationStatus(Observable<EventData> events) {
        return observeProperty(events, "operationStatus").map(ev -> {
            synchronized (operationStatusLock) {
                OperationStatus newValue = gson.fromJson(ev.newPropertyValue, OperationStatus.class);
                PropChange<OperationStatus> result = new PropChange<>(this.operationStatus, newValue);
                this.operationStatus = newValue;
                return result;
            }
        });
    }

    public Observable<PropChange<String>> observeItemId(Observable<EventData> events) {
        return observeProperty(events, "itemId").map(ev -> {
            synchronized (itemIdLock) {
                String newValue = gson.fromJson(ev.newPropertyValue, String.class);
                PropChange<String> result = new PropChange<>(this.itemId, newValue);
                this.itemId = newValue;
                return result;
            }
        });
    }

    public String getItemId() {
        return itemId;
    }

    public Observable<PropChange<Boolean>> observeTargetFeedback(Observable<EventData> events) {
        return observeProperty(events, "targetFeedback").map(ev -> {
            synchronized (targetFeedbackLock) {
                Boolean newValue = gson.fromJson(ev.newPropertyValue, Boolean.class);
                PropChange<Boolean> result = new PropChange<>(this.targetFeedback, newValue);
                this.targetFeedback = newValue;
                return result;
            }
        });
    }

    public Boolean getTargetFeedback() {
        return targetFeedback;
    }

    /**
     * param is sent as the only argument of the remote save operation; the returned stream emits
     * one null for each status that is neither failed nor canceled, and errors on the first failed
     * or canceled one.
     */
    public Observable<Void> save(boolean param,
                                 Observable<EventData> events) {
        // Each status the operation reports is written to operationStatus before it is checked, so
        // the field also holds a failing status.
        return invokeOperation("save", new Object[]{param}, events, "operationStatus", "save", OperationStatus.class).map(result -> {
            synchronized (operationStatusLock) {
                operationStatus = result;
            }
            return result;
        }).filter(result -> {
            // status 3 means failed, 4 means canceled
            if (result.status == BaseStatus.Status.FAILED) {
                // Throwing inside filter turns the stream into an onError carrying this exception
                // and ends it; the canceled branch uses the same message with a different
                // exception type.
                throw new OperationFailedException("Operation save failed");
            } else if (result.status == BaseStatus.Status.CANCELED) {
                throw new OperationCanceledException("Operation save failed");
            }
            return true;
        }).map(result -> {
            return null;
        });
    }

    public static class Factory {
        public static Observable<VisualFeedbackSetting> create(String uid, FIMService client) {
            // first takes a single response, and the filter then yields an empty stream rather
            // than an error when the item is missing or lacks FILTER_CLASS.
            return client.getFunctionalItem(new FunctionalItem(uid, 0)).first().filter(val -> {
                return val.item != null && val.item.objectClasses.length > 0 && Arrays.asList(val.item.objectClasses).contains(VisualFeedbackSetting.FILTER_CLASS);
            }).map(val -> {
                return new VisualFeedbackSetting(client, val.item);
            });
        }

        /**
         * UIDs matching FILTER_CLASS are fetched on the server side, and each emitted UID array is
         * then expanded by list into built instances.
         */
        public static Observable<List<VisualFeedbackSetting>> all(FIMService client) {
            return client.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(VisualFeedbackSetting.FILTER_CLASS))
                    .flatMap(val -> {
                        return list(val, client);
                    });
        }

        public static Observable<List<VisualFeedbackSetting>> list(String[] filteredItems, FIMService client) {
            return client.getFunctionalItems(new FunctionalItems(filteredItems, 0)).first().map(result -> {
                List<VisualFeedbackSetting> filtered = new ArrayList<>(result.items.length);
                for (FunctionalItemInfo item : result.items) {
                    // The class is checked again on the client, so items of other classes in the
                    // response are skipped instead of wrapped.
                    if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(VisualFeedbackSetting.FILTER_CLASS)) {
                        filtered.add(new VisualFeedbackSetting(client, item));
                    }
                }
                return filtered;
            }).filter(val -> {
                return val.size() > 0;
            });
        }
    }
}
