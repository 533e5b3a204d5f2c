/*
 * One pending element lookup: the id plus its service and events.
 */
package de.cyrazo.homecontrol.v2.elements.factory;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;

interface Job {

    Observable<EventData> getEvents();

    String getId();

    FIMService getService();

}
