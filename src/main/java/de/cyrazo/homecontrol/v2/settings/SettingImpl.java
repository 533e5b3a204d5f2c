/*
 * Base setting that keeps a device setting and the event stream, and matches ids against the
 * setting's uid without regard to case.
 */
package de.cyrazo.homecontrol.v2.settings;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;

import rx.Observable;

public class SettingImpl implements Setting {

  protected final DeviceSetting setting;

  protected final Observable<EventData> events;

  public SettingImpl(DeviceSetting setting, Observable<EventData> events) {
    this.setting = setting;
    this.events = events;
  }

  @Override
  public boolean isEqualToId(String id) {
    return setting.uid.equalsIgnoreCase(id);
  }
}
