package de.cyrazo.homecontrol.v2.settings;

import rx.Observable;

/**
 * Device setting which exposes whether remote switching is enabled.
 */
public interface ProtectionSetting extends Setting {

  /** The current remote switching state */
  public Observable<Boolean> remoteSwitchingEnabled();

}
