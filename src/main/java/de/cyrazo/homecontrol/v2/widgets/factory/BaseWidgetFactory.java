/*
 * Contract for turning widget ids into Output streams for a given user ACL, service and event
 * stream, by single id, list, varargs or for every widget.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public interface BaseWidgetFactory {


    public Observable<List<Output>> create(UserACL userACL, FIMService service, Observable<EventData> eventDataObservable, String... ids);

    public Observable<Output> create(String id, UserACL userACL, FIMService service, Observable<EventData> events);

    public Observable<List<Output>> create(List<String> widgetIds, UserACL userACL, FIMService service, Observable<EventData> events);

    public Observable<List<Output>> createAll(UserACL userACL, FIMService service, Observable<EventData> events);

}
