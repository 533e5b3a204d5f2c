package de.cyrazo.homecontrol.viewmodel.databinding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableMap;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

/**
 * RxJava adapter for data binding
 *
 */
public class RxDataBinding {

    /**
     * Returns an Observable which emits the source observable when a dataBindingObject
     * observable property has changed.
     *
     * @param observable a data binding observable object
     * @param <T>        the type of the object
     * @return an observable emitting the object itself when an observable property of the object has changed.
     */
    public static <T extends androidx.databinding.Observable> rx.Observable<T> create(final T observable) {
        // Cold Observable: each subscriber registers its own callback when it subscribes, and
        // nothing is emitted at subscribe time, only on later property changes. Values arrive on
        // whichever thread changes the property.
        return rx.Observable.create(
                (rx.Observable.OnSubscribe<T>) subscriber -> {
                    final PropertyChangedUtil cb = new PropertyChangedUtil(sender -> {
                        // Skips notifications whose sender is not this object, and drops late
                        // callbacks that arrive after the subscriber has unsubscribed.
                        if (observable == sender && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(observable);
                        }
                    });
                    observable.addOnPropertyChangedCallback(cb);
                    // Ties the callback's lifetime to the subscriber, so unsubscribing removes it
                    // from the data binding object. If the subscriber already unsubscribed during
                    // an earlier onNext, RxJava unsubscribes the added subscription at once.
                    subscriber.add(new ObservableSubscription<>(observable, cb));
                });
    }

    /**
     * An Observable type of {@link ObservableField}. onNext initial value on subscription.
     *
     * @param observableField source field to be observed
     * @param <T>             Type of value contained by {@link ObservableField}
     * @return an Observable which emits the value of the observable field when the content changes.
     */
    public static <T> rx.Observable<T> toObservable(final ObservableField<T> observableField) {
        // Emits the current value first, then every later change. A null field value is passed
        // through as a null item.
        return rx.Observable.create(
                (rx.Observable.OnSubscribe<T>) subscriber -> {

                    // The subscriber may already be unsubscribed by the time the subscribe
                    // function runs. In that case no initial value is delivered.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(observableField.get());
                    }

                    final PropertyChangedUtil cb = new PropertyChangedUtil(sender -> {
                        if (observableField == sender && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(observableField.get());
                        }
                    });

                    // Registered after the initial emission. If that emission unsubscribed, the
                    // add below removes this callback straight away.
                    observableField.addOnPropertyChangedCallback(cb);
                    subscriber.add(new ObservableSubscription<>(observableField, cb));
                });
    }

    /**
     * An Observable type of {@link ObservableBoolean}. onNext initial value on subscription.
     *
     * @param observable source data field to be observed
     * @return an Observable which emits the value of the observable data field when it's value is set.
     */
    public static rx.Observable<Boolean> toObservable(final ObservableBoolean observable) {
        // Same contract as the ObservableField variant: the current value on subscribe, then one
        // item per change notification.
        return rx.Observable.create(
                (rx.Observable.OnSubscribe<Boolean>) subscriber -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(observable.get());
                    }

                    final PropertyChangedUtil cb = new PropertyChangedUtil(sender -> {
                        if (observable == sender && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(observable.get());
                        }
                    });

                    observable.addOnPropertyChangedCallback(cb);
                    subscriber.add(new ObservableSubscription<>(observable, cb));
                });
    }

    /**
     * An Observable type of {@link ObservableInt}. onNext initial value on subscription.
     *
     * @param observable source data field to be observed
     * @return An Observable which emits the value of the observable data field when it's value is set.
     */
    public static rx.Observable<Integer> toObservable(final ObservableInt observable) {
        // Same contract as the ObservableField variant: the current value on subscribe, then one
        // item per change notification.
        return rx.Observable.create(
                (rx.Observable.OnSubscribe<Integer>) subscriber -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(observable.get());
                    }
                    final PropertyChangedUtil cb = new PropertyChangedUtil(sender -> {
                        if (observable == sender && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(observable.get());
                        }
                    });
                    observable.addOnPropertyChangedCallback(cb);
                    subscriber.add(new ObservableSubscription<>(observable, cb));
                });
    }

    /**
     * Creates an Observable of ObservableList. The onNext() is invoked for any change on the list.
     *
     * @param list An ObservableList object
     * @param <L>  Type of ObservbleList
     * @param <T>  Type of items on the list
     * @return and Observable which emits the list when its content has changed.
     */
    public static <L extends ObservableList<T>, T> rx.Observable<L> create(final L list) {
        // Emits the whole list for every kind of change. Positions and counts are discarded, and
        // there is no emission on subscribe.
        return rx.Observable.create(
                (rx.Observable.OnSubscribe<L>) subscriber -> {
                    final ObservableList.OnListChangedCallback<L> cb = new ObservableList.OnListChangedCallback<L>() {
                        @Override
                        public void onChanged(ObservableList sender) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(list);
                            }
                        }

                        @Override
                        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(list);
                            }
                        }

                        @Override
                        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(list);
                            }
                        }

                        @Override
                        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(list);
                            }
                        }

                        @Override
                        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(list);
                            }
                        }
                    };
                    list.addOnListChangedCallback(cb);
                    subscriber.add(new ObservableListSubscription<>(list, cb));
                });
    }

    /**
     * Creates an Observable of ObservableMap. The onNext() is invoked for any changes on the map.
     *
     * @param map             An ObservableMap object
     * @param <M>             Type of ObservableMap
     * @param <K>             Type of key in the map
     * @param <V>             Type of value in the map
     * @return and Observable which emits the map when its content has changed.
     */
    public static <M extends ObservableMap<K, V>, K, V> rx.Observable<M> create(final M map) {
        // Emits the whole map once per changed key. The key is discarded, and there is no emission
        // on subscribe.
        return rx.Observable.create(
                (rx.Observable.OnSubscribe<M>) subscriber -> {
                    final ObservableMap.OnMapChangedCallback<M, K, V> cb = new ObservableMap.OnMapChangedCallback<M, K, V>() {
                        @Override
                        public void onMapChanged(M sender, K key) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(map);
                            }
                        }
                    };
                    map.addOnMapChangedCallback(cb);
                    subscriber.add(new ObservableMapSubscription<>(map, cb));
                });
    }


    /**
     * Subscription for unsubscribing from a {@link ObservableList}.
     *
     * @param <L> type of the ObservableList
     */
    private static class ObservableListSubscription<L extends ObservableList<T>, T> implements Subscription {

        private AtomicBoolean isUnsubscribed = new AtomicBoolean(false);
        private L observable;
        private ObservableList.OnListChangedCallback<L> cb;

        ObservableListSubscription(L observableList, ObservableList.OnListChangedCallback<L> cb) {
            this.observable = observableList;
            this.cb = cb;
        }

        @Override
        public void unsubscribe() {
            // getAndSet makes removal happen at most once, even when unsubscribe is called
            // repeatedly or from several threads.
            if (!isUnsubscribed.getAndSet(true)) {
                observable.removeOnListChangedCallback(cb);
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return isUnsubscribed.get();
        }
    }


    /**
     * Subscription for unsubscribing from a {@link ObservableMap}.
     *
     * @param <M> type of the ObservableMap
     */
    private static class ObservableMapSubscription<M extends ObservableMap<K, V>, K, V> implements Subscription {

        private AtomicBoolean isUnsubscribed = new AtomicBoolean(false);
        private M observable;
        private ObservableMap.OnMapChangedCallback<M, K, V> cb;

        ObservableMapSubscription(M observableMap, ObservableMap.OnMapChangedCallback<M, K, V> cb) {
            this.observable = observableMap;
            this.cb = cb;
        }

        @Override
        public void unsubscribe() {
            // getAndSet makes removal happen at most once, even when unsubscribe is called
            // repeatedly or from several threads.
            if (!isUnsubscribed.getAndSet(true)) {
                observable.removeOnMapChangedCallback(cb);
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return isUnsubscribed.get();
        }
    }

    /**
     * Subscription for unsubscribing from an {@link androidx.databinding.Observable}.
     *
     * @param <T> type of the Observable
     */
    private static class ObservableSubscription<T extends androidx.databinding.Observable> implements Subscription {

        private AtomicBoolean isUnsubscribed = new AtomicBoolean(false);
        private T observable;
        private PropertyChangedUtil cb;

        ObservableSubscription(T observable, PropertyChangedUtil cb) {
            this.observable = observable;
            this.cb = cb;
        }

        @Override
        public void unsubscribe() {
            // getAndSet makes removal happen at most once, even when unsubscribe is called
            // repeatedly or from several threads.
            if (!isUnsubscribed.getAndSet(true)) {
                observable.removeOnPropertyChangedCallback(cb);
            }
        }

        /**
         * Indicates whether this {@code Subscription} is currently unsubscribed.
         *
         * @return {@code true} if this {@code Subscription} is currently unsubscribed, {@code false} otherwise
         */
        @Override
        public boolean isUnsubscribed() {
            return isUnsubscribed.get();
        }
    }

}
