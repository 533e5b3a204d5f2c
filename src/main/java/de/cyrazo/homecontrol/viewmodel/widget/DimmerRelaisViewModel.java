/*
 * Tile view model that create picks for certain dimmer and relay model UIDs; updateItem only
 * delegates, so behavior matches DeviceViewModel.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import de.cyrazo.homecontrol.core.Device;

/* 
 * PURPOSE: Widget element - device
 * 
 */

@SuppressWarnings({"rawtypes", "unused"})
public class DimmerRelaisViewModel extends DeviceViewModel {

    DimmerRelaisViewModel(Device device) {
        updateItem(device);
    }

    @Override
    public void updateItem(Device device) {
        super.updateItem(device);
    }
}
