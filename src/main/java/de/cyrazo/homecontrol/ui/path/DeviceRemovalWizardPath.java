/*
 * Describes the wizard for removing one device. It keeps the device, an event stream and a refresh
 * subject, and passes them into a DeviceRemovalWizardViewModel. RetainedFragment creates and
 * releases that view model under a string built from the class name and the device's widget uid.
 * The remaining methods return constant layout, menu, colour and title ids.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.viewmodel.DeviceRemovalWizardViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DeviceRemovalWizardPath implements Path<DeviceRemovalWizardViewModel> {

    /**
     * Value returned by depth().
     */
    static final int DEPTH = 2;

    private final Device device;
    /**
     * Event stream forwarded to the view model unchanged.
     */
    private final Observable<EventData> eventsStream;
    /**
     * Has the same PublishSubject<Void> type that Depth.WidgetSupplier.widgetRefresher() supplies
     * for triggering a widget group refresh.
     */
    private final PublishSubject<Void> refresher;

    public DeviceRemovalWizardPath(Device device, Observable<EventData> eventsStream, PublishSubject<Void> refresher) {
        this.device = device;
        this.eventsStream = eventsStream;
        this.refresher = refresher;
    }

    @Override
    public DeviceRemovalWizardViewModel getViewModel(FragmentManager fragmentManager) {
        // The factory passes the device, events and refresher after the id and sharedPreferences
        // supplied by RetainedFragment.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new DeviceRemovalWizardViewModel(id, sharedPreferences, device, eventsStream, refresher));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Fetches the instance through getViewModel with the same uid-based string, then hands it
        // to RetainedFragment for release.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Example: widget uid w3 gives "de.cyrazo.homecontrol.ui.path.DeviceRemovalWizardPath@w3".
        return getClass().getName() + '@' + device.widget.uid;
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
        return R.layout.device_removal_wizard_content;
    }

    @Override
    public int menu() {
        return R.menu.device_removal_wizard;
    }

    @Override
    public int menuColor() {
        return R.color.device_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_device_removal;
    }
}
