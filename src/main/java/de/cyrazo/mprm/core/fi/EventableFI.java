package de.cyrazo.mprm.core.fi;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;

/**
 * Implemented by items that turn a shared event stream into event strings.
 */
public interface EventableFI {

    /**
     * Observes the given source of EventData.
     *
     * @param eventObservable Observable with EventData
     * @return Observable emitting event-strings
     */
    Observable<String> observe(Observable<EventData> eventObservable);
}
