/*
 * Result of a setting request, matched to its request by id.
 */
package de.cyrazo.homecontrol.v2.settings.factory;

import de.cyrazo.homecontrol.v2.settings.Setting;

public interface Output {

  public String getId();

  public Setting getSetting();

  public Boolean isSuccess();

}
