/*
 * Output whose success depends only on whether a setting was attached.
 */
package de.cyrazo.homecontrol.v2.settings.factory;

import de.cyrazo.homecontrol.v2.settings.Setting;

class OutputImpl implements Output {

  private final String id;
  private final Setting setting;

  OutputImpl(String id, Setting setting) {
    this.id = id;
    this.setting = setting;
  }

  /**
   * Builds a failed output for an id that the device list did not return.
   */
  OutputImpl(String id) {
    this(id, null);
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Setting getSetting() {
    return setting;
  }

  @Override
  public Boolean isSuccess() {
    return setting != null;
  }
}
