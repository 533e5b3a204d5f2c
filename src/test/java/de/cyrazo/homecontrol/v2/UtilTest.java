/*
 * Checks Util's list helpers and its combineLatest over a list of observables. chunk splits into
 * pieces of the given size with a shorter tail, unwrap keeps only present Optionals, and removeIf
 * removes in place and reports whether the list changed. combineLatest emits once with an empty
 * list when given no sources; otherwise it waits until every source has a value and then passes
 * the latest values in source order.
 */
package de.cyrazo.homecontrol.v2;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.annimon.stream.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/** Robolectric, because RxJava takes the Android path when android.os.Build is on the class path. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void chunkUnwrapAndRemoveIf() {
        // Five elements in chunks of 2 give [1, 2], [3, 4] and a remainder chunk [5].
        assertEquals(asList(asList(1, 2), asList(3, 4), singletonList(5)), Util.chunk(asList(1, 2, 3, 4, 5), 2));
        assertEquals(emptyList(), Util.chunk(new ArrayList<Integer>(), 2));
        assertEquals(asList("a", "c"), Util.unwrap(asList(Optional.of("a"), Optional.<String>empty(), Optional.of("c"))));
        List<Integer> list = new ArrayList<>(asList(1, 2, 3, 4));
        // Removes 2 and 4 and returns true because the list changed.
        assertTrue(Util.removeIf(list, i -> i % 2 == 0));
        assertEquals(asList(1, 3), list);
        // Of the remaining 1 and 3 none is greater than 3, so nothing is removed and the result is
        // false.
        assertFalse(Util.removeIf(list, i -> i > 3));
    }

    @Test
    public void combineLatestCombinesInListOrderAndEmitsOnceForNone() {
        List<List<Integer>> none = new ArrayList<>();
        // With no sources there is still exactly one emission, an empty list.
        Util.combineLatest(new ArrayList<Observable<Integer>>(), (List<Integer> values) -> values).subscribe(none::add);
        assertEquals(singletonList(emptyList()), none);

        BehaviorSubject<Integer> first = BehaviorSubject.create(1);
        // second starts without a value, so nothing can be combined until it emits.
        BehaviorSubject<Integer> second = BehaviorSubject.create();
        List<List<Integer>> combined = new ArrayList<>();
        Util.combineLatest(asList(first, second), (List<Integer> values) -> values).subscribe(combined::add);
        // first already holds 1 but second has nothing yet, so no emission has happened.
        assertEquals(emptyList(), combined);
        second.onNext(2);
        first.onNext(3);
        // second's 2 yields [1, 2]; first's 3 then yields [3, 2], so each value keeps its source's
        // position, not its arrival order.
        assertEquals(asList(asList(1, 2), asList(3, 2)), combined);
    }
}
