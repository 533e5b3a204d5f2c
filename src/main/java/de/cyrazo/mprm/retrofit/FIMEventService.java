/*
 * Contract for a stream of EventData for the given topics and filter.
 */
package de.cyrazo.mprm.retrofit;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public interface FIMEventService {
    Observable<EventData> subscribe(String filter, String... topics);
}
