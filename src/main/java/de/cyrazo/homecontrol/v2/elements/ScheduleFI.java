/*
 * Element contract for a schedule that can be toggled or enabled and that exposes its start-date
 * and weekday text.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import rx.Observable;

public interface ScheduleFI extends Element, SwitchFIConforming {

    Observable<Optional<String>> startTimeValue();
    Observable<Optional<String>> dayValue();
    Observable<Void> setEnabled(boolean isEnabled);

}
