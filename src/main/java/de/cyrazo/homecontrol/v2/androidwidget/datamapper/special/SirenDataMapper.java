/*
 * Declares the siren mapper as a device mapper, adding no members.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper.special;

import de.cyrazo.homecontrol.v2.androidwidget.datamapper.DeviceDataMapper;

public interface SirenDataMapper extends DeviceDataMapper {

}
