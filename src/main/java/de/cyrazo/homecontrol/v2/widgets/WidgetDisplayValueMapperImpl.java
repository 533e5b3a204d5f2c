/*
 * Stores a list of optional text streams per flag and builds a combined stream on demand. merge
 * walks the flags in the order given and joins each flag's non-blank values with the within-group
 * separator. It then joins the non-empty group results with the outer separator, and a blank
 * overall result becomes empty.
 */
package de.cyrazo.homecontrol.v2.widgets;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class WidgetDisplayValueMapperImpl implements WidgetDisplayValueMapper {

    /**
     * A flag maps to at most one list; a later set for the same flag replaces the earlier list.
     */
    private HashMap<WidgetDisplayValueFlag, List<Observable<Optional<String>>>> map = new HashMap<>();

    public WidgetDisplayValueMapperImpl() {
    }

    @Override
    public WidgetDisplayValueMapper set(Observable<Optional<String>> value, WidgetDisplayValueFlag key) {
        // A null stream is ignored and leaves any earlier entry in place.
        if (value == null) return this;
        map.put(key, Collections.singletonList(value));
        return this;
    }

    @Override
    public WidgetDisplayValueMapper set(List<Observable<Optional<String>>> value, WidgetDisplayValueFlag key) {
        // A null or empty list is ignored, so it cannot wipe out an earlier entry.
        if (value == null || value.isEmpty()) return this;
        map.put(key, value);
        return this;
    }

    @Override
    public Observable<Optional<String>> merge(List<WidgetDisplayValueFlag> keys, String separator, String withinGroupSeparator) {

        List<Observable<Optional<String>>> obs = Util.toList(Stream.of(keys).map(flag -> {
            List<Observable<Optional<String>>> values = map.get(flag);
            // A flag that was never set contributes one empty value, so it adds nothing to the
            // joined text.
            return values == null || values.size() <= 0
                    ? Observable.just(Optional.<String>empty())
                    : Util.combineLatest(values, result ->
                            {

                                // Blank strings count as missing: values a, a blank string and b
                                // with separator ", " give the group "a, b", and an all-blank
                                // group gives empty.
                                List<String> resultAsList = Util.toList(Stream.of(result)
                                        .map(optionalString -> optionalString.flatMap(str -> !str.trim().isEmpty() ? Optional.of(str) : Optional.empty()))
                                        .filter(Optional::isPresent)
                                        .map(Optional::get)
                                );
                                String resultAsString = resultAsList.isEmpty() ? null : TextUtils.join(withinGroupSeparator, resultAsList);
                                return Optional.ofNullable(resultAsString);
                            }
                    );
        }));

        // Example: groups "a", empty and "b" with separator " | " give "a | b". If every group is
        // empty, the join is "" and the result is empty.
        return Util.combineLatest(obs, items -> {
            String result = TextUtils.join(separator,
                    Util.toList(Stream.of(items).filter(Optional::isPresent).map(Optional::get))
            );
            return Optional.ofNullable(result.trim().isEmpty() ? null : result);
        });
    }

    @Override
    public Observable<Optional<String>> merge(List<WidgetDisplayValueFlag> keys, String separator) {
        // Uses the same separator inside and between groups.
        return merge(keys, separator, separator);
    }
}
