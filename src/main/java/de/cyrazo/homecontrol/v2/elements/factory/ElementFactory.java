/*
 * Declares three ways to turn element ids into observables of Output: one id, a list of ids, or
 * varargs ids, each looked up through a FIMService and tied to an event stream.
 */
package de.cyrazo.homecontrol.v2.elements.factory;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public interface ElementFactory {

    Observable<List<Output>> create(FIMService service, Observable<EventData> events, String... ids);

    Observable<Output> create(String id, FIMService service, Observable<EventData> events);

    Observable<List<Output>> create(List<String> ids, FIMService service, Observable<EventData> events);

}
