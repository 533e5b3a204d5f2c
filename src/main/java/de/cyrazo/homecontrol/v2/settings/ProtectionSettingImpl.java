/*
 * Holds the latest local and remote switching flags of a device protection setting in one-slot
 * replay subjects; each starts from the value read at construction and then follows change events
 * from the shared stream, so a late subscriber to remoteSwitchingEnabled gets the current flag at
 * once.
 */
package de.cyrazo.homecontrol.v2.settings;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class ProtectionSettingImpl extends SettingImpl implements ProtectionSetting {

  /** The protection setting object which this setting is defined for */
  private final de.cyrazo.mprm.core.fi.setting.ProtectionSetting protectionSetting;

  private final ReplaySubject<Boolean> local;
  private final ReplaySubject<Boolean> remote;

  public ProtectionSettingImpl(de.cyrazo.mprm.core.fi.setting.ProtectionSetting protectionSetting,
      Observable<EventData> events) {
    super(protectionSetting, events);
    this.protectionSetting = protectionSetting;

    local = ReplaySubject.createWithSize(1);
    remote = ReplaySubject.createWithSize(1);

    // startWith emits the value known now before any change event arrives, so the subject never
    // waits for a first event.
    protectionSetting
        .observeLocalSwitch(events)
        .map(propChange -> propChange.current)
        .startWith(protectionSetting.getLocalSwitch())
        .subscribe(local);

    protectionSetting
        .observeRemoteSwitch(events)
        .map(propChange -> propChange.current)
        .startWith(protectionSetting.getRemoteSwitch())
        .subscribe(remote);
  }

  @Override
  public Observable<Boolean> remoteSwitchingEnabled() {
    return remote.asObservable();
  }
}
