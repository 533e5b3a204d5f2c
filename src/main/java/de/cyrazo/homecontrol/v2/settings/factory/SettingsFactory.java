/*
 * Creates settings for device ids asynchronously; the single-id form emits one Output, while the
 * list and varargs forms emit the Outputs for all given ids together.
 */
package de.cyrazo.homecontrol.v2.settings.factory;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public interface SettingsFactory {

  public Observable<Output> create(
      String id,
      FIMService service,
      Observable<EventData> events);

  public Observable<List<Output>> create(
      List<String> ids,
      FIMService service,
      Observable<EventData> events);

  public Observable<List<Output>> create(
      FIMService service,
      Observable<EventData> events,
      String ...ids);

}
