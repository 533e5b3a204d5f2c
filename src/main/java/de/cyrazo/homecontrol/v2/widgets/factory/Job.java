package de.cyrazo.homecontrol.v2.widgets.factory;

import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;

/**
 * The creation job. It contains some basic parameters which are used for generating the resulting objects
 */
interface Job {
    /**
     * The ACL for the widget with this id. For a list of jobs, only the first job's service and
     * events are used.
     */
    UserACL getAcl();

    String getId();

    FIMService getService();

    Observable<EventData> getEvents();
}
