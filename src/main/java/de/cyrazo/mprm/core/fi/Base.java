package de.cyrazo.mprm.core.fi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.Operation;
import de.cyrazo.mprm.core.args.PropertySetter;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.common.ConditionData;
import de.cyrazo.mprm.core.gson.ConditionDataSerializer;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;
import rx.Subscription;
import rx.subjects.ReplaySubject;
import rx.subscriptions.SerialSubscription;

/**
 * Base for functional items. Identity is the uid alone, so equals and hashCode treat two instances
 * with the same uid as equal.
 */
public class Base {

    public final FIMService service;
    protected Gson gson;
    public String uid;
    public String name;
    public String[] objectClasses;
    public String[] tags;

    protected Base(FIMService service, FunctionalItemInfo info) {
        this.service = service;
        // ConditionData values go through ConditionDataSerializer whenever property values or
        // operation arguments are turned into JSON.
        this.gson = new GsonBuilder().registerTypeAdapter(ConditionData.class, new ConditionDataSerializer()).create();
        this.uid = info.UID;
        this.name = info.name;
        this.objectClasses = info.objectClasses;
        this.tags = info.tags;
    }

    /**
     * The default emits nothing; subclasses that produce event strings replace it.
     */
    protected Observable<String> observe(Observable<EventData> mpeEvents) {
        return Observable.empty();
    }

    protected Observable<Void> setProperty(String propName, Object value) {
        return service.setProperty(new PropertySetter(uid, propName, gson.toJsonTree(value)));
    }

    protected Observable<EventData> observeProperty(Observable<EventData> mpeEvents, String propertyName) {
        // A null event source gives a stream that emits nothing and never terminates, so a caller
        // without events never completes through the property channel.
        if (mpeEvents == null) {
            return Observable.never();
        }
        // Keeps only events for this item's uid that name exactly the requested property.
        return mpeEvents.filter(
                e -> e.uid.equals(uid) &&
                        e.propertyName != null &&
                        e.propertyName.equals(propertyName)
        );
    }

    protected Observable<JsonElement> invokeOperation(String name, Object... args) {
        // args must not be null, because it has to serialize to a JSON array.
        return service.invokeOperation(new Operation(uid, name, gson.toJsonTree(args).getAsJsonArray()));
    }

    /**
     * Utility method for calling operations that return intermediate states
     */
    protected <T extends BaseStatus> Observable<T> invokeOperation(
            String operationName,
            Object[] args,
            Observable<EventData> mpeEvents,
            String propertyName,
            String operationID,
            Class<T> statusType
    ) {
        // observe the result of the operation
        Observable<T> registeredOperation = invokeOperation(operationName, args)
                .map(o -> gson.fromJson(o, statusType))
                .take(1);

        // observe property changes of {propertyName} on the FI
        // convert the PropertyEventData to the specified type T (statusType in extends BaseStatus)
        Observable<T> propertyData = observeProperty(mpeEvents, propertyName)
                .map(propertyEventData -> gson.fromJson(propertyEventData.newPropertyValue, statusType))
                .filter(op -> op != null && op.name != null && op.name.equals(operationID));

        // finally, combine both channels: the property statuses are buffered and only
        // passed on to the subscriber once the register operation has completed
        return Observable.create((Observable.OnSubscribe<T>) subscriber -> {

            // buffer the property channel, skipping leading statuses that are already finished
            ReplaySubject<T> replaySubject = ReplaySubject.createWithSize(100);
            // The property channel is subscribed before the operation call, so early statuses are
            // buffered, at most 100. Leading finished statuses are skipped so they cannot end this
            // run.
            Subscription skippingProgressPropertySubscription = propertyData.skipWhile(BaseStatus::hasFinishedState).subscribe(replaySubject);

            // serial subscription to avoid race conditions
            SerialSubscription replaySubjectReplaySubscription = new SerialSubscription();
            // Only the operation's first reply counts. It joins the same buffer after any property
            // statuses already held, and the result stream ends at the first finished status.
            Subscription registeredOperationSubscription = registeredOperation
                .subscribe(result -> {
                    // unblock update status from progress status channel
                    replaySubject.onNext(result);
                }, subscriber::onError, () -> {
                    // as soon as the operation has been registered, subscribe to the property containing all current operation statuses
                    // but avoid to cause race condition if subscriber unsubscribed already
                    if (!subscriber.isUnsubscribed()) {
                        // Replay to the subscriber starts only once the call completes, so
                        // buffered statuses arrive before live ones.
                        replaySubjectReplaySubscription.set(replaySubject.subscribe(subscriber));
                    }
                });

            // Tying all three subscriptions to the subscriber means unsubscribing stops the
            // property watch, the call and the replay.
            subscriber.add(skippingProgressPropertySubscription);
            subscriber.add(replaySubjectReplaySubscription);
            subscriber.add(registeredOperationSubscription);
        })  // wait for the first status that is finished (successfully or not)
            .filter(op -> op != null && op.hasFinishedState())
            .take(1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Base base = (Base) o;

        return uid.equals(base.uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}
