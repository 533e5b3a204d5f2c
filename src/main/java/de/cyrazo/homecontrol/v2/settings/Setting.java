package de.cyrazo.homecontrol.v2.settings;

/**
 * A setting of a device, identified by its id.
 */
public interface Setting {

  /**
   * True when this setting has the given id; SettingImpl compares ignoring case.
   */
  public boolean isEqualToId(String id);

}
