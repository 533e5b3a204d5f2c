/*
 * One request for a device setting: its id plus the service and event stream to fetch it.
 */
package de.cyrazo.homecontrol.v2.settings.factory;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.Observable;

interface Job {

  public String getId();

  public FIMService getService();

  public Observable<EventData> getEvents();
  
}
