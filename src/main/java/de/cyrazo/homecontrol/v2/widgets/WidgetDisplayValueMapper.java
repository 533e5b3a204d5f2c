/*
 * Collects optional text streams per display flag and merges the chosen flags into one text
 * stream, joining values inside a flag and across flags with separators.
 */
package de.cyrazo.homecontrol.v2.widgets;

import com.annimon.stream.Optional;

import java.util.List;

import rx.Observable;

public interface WidgetDisplayValueMapper {

    WidgetDisplayValueMapper set(Observable<Optional<String>> value, WidgetDisplayValueFlag key);
    WidgetDisplayValueMapper set(List<Observable<Optional<String>>> value, WidgetDisplayValueFlag key);

    Observable<Optional<String>> merge(List<WidgetDisplayValueFlag> keys, String separator);

    /**
     * @param withinGroupSeparator Used to concatenate the values belonging to a group / key
     */
    Observable<Optional<String>> merge(List<WidgetDisplayValueFlag> keys, String separator, String withinGroupSeparator);

}
