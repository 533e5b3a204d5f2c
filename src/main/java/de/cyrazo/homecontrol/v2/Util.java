package de.cyrazo.homecontrol.v2;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * List and Rx helpers of the v2 layer. Every helper returns a new list and leaves its input as it
 * is, except removeIf, which changes the given list.
 */
public final class Util {

    private Util() {
    }

    public static <T, R> List<R> map(List<T> list, Func1<? super T, ? extends R> f) {
        List<R> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(f.call(item));
        }
        return result;
    }

    public static <T> List<T> filter(List<T> list, Func1<? super T, Boolean> predicate) {
        return filter(Stream.of(list), predicate);
    }

    public static <T> List<T> filter(Stream<T> stream, Func1<? super T, Boolean> predicate) {
        return toList(stream.filter(predicate::call));
    }

    public static <T> List<T> nonNull(List<T> list) {
        return nonNull(Stream.of(list));
    }

    public static <T> List<T> nonNull(Stream<T> stream) {
        return toList(stream.withoutNulls());
    }

    public static <T> List<T> toList(Stream<T> stream) {
        return stream.collect(Collectors.<T>toList());
    }

    /**
     * Keeps the values of the present optionals, in order.
     */
    public static <T> List<T> unwrap(List<Optional<T>> list) {
        List<T> result = new ArrayList<>();
        for (Optional<T> item : list) {
            if (item.isPresent()) {
                result.add(item.get());
            }
        }
        return result;
    }

    /**
     * Splits the list into consecutive lists of at most size items; the last one may be shorter.
     */
    public static <T> List<List<T>> chunk(List<T> list, int size) {
        List<List<T>> chunks = new ArrayList<>();
        for (int start = 0; start < list.size(); start += size) {
            chunks.add(new ArrayList<>(list.subList(start, Math.min(list.size(), start + size))));
        }
        return chunks;
    }

    /**
     * Removes every item that matches from the given list and tells whether any was removed.
     */
    public static <T> boolean removeIf(List<T> list, Func1<? super T, Boolean> predicate) {
        boolean removed = false;
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (predicate.call(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Combines the latest values of all observables, in list order. An empty list emits the
     * combination of an empty list once.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> Observable<R> combineLatest(List<? extends Observable<? extends T>> observables,
                                                     Func1<List<T>, ? extends R> combiner) {
        if (observables.isEmpty()) {
            return Observable.fromCallable(() -> combiner.call(Collections.<T>emptyList()));
        }
        return Observable.combineLatest(observables, args -> {
            List<T> values = new ArrayList<>(args.length);
            for (Object arg : args) {
                values.add((T) arg);
            }
            return combiner.call(values);
        });
    }
}
