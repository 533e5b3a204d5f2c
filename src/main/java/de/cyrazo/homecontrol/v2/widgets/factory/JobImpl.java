/*
 * Immutable holder that bundles a job id with the user ACL, the FIM service and the event stream,
 * returning each unchanged from the Job getters.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;

class JobImpl implements Job {

    private final String id;

    private final FIMService service;

    private final Observable<EventData> events;

    private final UserACL acl;

    /**
     * Arguments arrive as id, acl, service, events, unlike the field order, and each is stored as
     * given.
     */
    public JobImpl(String id, UserACL acl, FIMService service, Observable<EventData> events) {
        this.id = id;
        this.service = service;
        this.events = events;
        this.acl = acl;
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

    @Override
    public UserACL getAcl() {
        return acl;
    }
}
