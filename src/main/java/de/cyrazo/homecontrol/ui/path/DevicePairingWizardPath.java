/*
 * Describes the device pairing wizard. It holds a device type string plus the widget-groups and
 * event streams, and passes them into a DevicePairingWizardViewModel. RetainedFragment obtains and
 * releases that view model under the class name alone. The other methods return fixed resource
 * ids, and the title is the same string DevicePairingPath uses.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class DevicePairingWizardPath implements Path<DevicePairingWizardViewModel> {

    static final int DEPTH = 2;

    /**
     * Forwarded to the view model as its first argument after id and sharedPreferences, but it
     * does not appear in toString().
     */
    private final String deviceType;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;

    public DevicePairingWizardPath(String deviceType, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream) {
        this.deviceType = deviceType;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
    }

    @Override
    public DevicePairingWizardViewModel getViewModel(FragmentManager fragmentManager) {
        // Argument order is deviceType, widget groups, event stream, matching the constructor.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new DevicePairingWizardViewModel(id, sharedPreferences, deviceType, widgetGroups, eventStream));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // deviceType is left out, so wizards for different device types pass the same string to
        // RetainedFragment.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.device_pairing_wizard_content;
    }

    @Override
    public int menu() {
        return R.menu.device_pairing_wizard;
    }

    @Override
    public int menuColor() {
        return R.color.device_menu_color;
    }

    @Override
    public int title() {
        // Same title resource as DevicePairingPath.
        return R.string.navigation_device_pairing;
    }
}
