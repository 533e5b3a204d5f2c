/*
 * Immutable holder for one lookup request. create(id) builds it when a caller subscribes, and the
 * batching pipeline reads it, using the id of every job but only the first job's service and
 * events per chunk.
 */
package de.cyrazo.homecontrol.v2.elements.factory;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;

class JobImpl implements Job {

    private final String id;
    private final FIMService service;
    private final Observable<EventData> events;

    public JobImpl(String id, FIMService service, Observable<EventData> events) {
        this.id = id;
        this.service = service;
        this.events = events;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public FIMService getService() {
        return service;
    }

    @Override
    public Observable<EventData> getEvents() {
        return events;
    }

}
