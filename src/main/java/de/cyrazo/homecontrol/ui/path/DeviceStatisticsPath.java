/*
 * Describes the statistics screen for one device. The device is its only state, and it is passed
 * with RetainedFragment's id and sharedPreferences into a DeviceStatisticsViewModel. That view
 * model is created and released under a string containing the device's widget uid.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.viewmodel.DeviceStatisticsViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class DeviceStatisticsPath implements Path<DeviceStatisticsViewModel> {

    static final int DEPTH = 2;

    /**
     * The only field; no streams are needed for this screen.
     */
    private final Device device;

    public DeviceStatisticsPath(Device device) {
        this.device = device;
    }

    @Override
    public DeviceStatisticsViewModel getViewModel(FragmentManager fragmentManager) {
        // The factory receives only the device besides the id and sharedPreferences.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new DeviceStatisticsViewModel(id, sharedPreferences, device));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Relies on getViewModel and the same uid-based string to find the instance it releases.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Example: widget uid w3 gives "de.cyrazo.homecontrol.ui.path.DeviceStatisticsPath@w3".
        return getClass().getName() + '@' + device.widget.uid;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        // Returns a new empty array on each call, so this screen adds no extra layouts.
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.device_statistics_content;
    }

    @Override
    public int menu() {
        return R.menu.device_statistics;
    }

    @Override
    public int menuColor() {
        return R.color.device_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_device_statistics;
    }
}
