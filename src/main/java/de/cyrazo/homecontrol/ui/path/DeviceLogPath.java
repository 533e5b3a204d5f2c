/*
 * Shows the event log for one device. It reuses EventLogViewModel and the event_log layout and
 * menu that EventLogPath uses, but also passes the device to the view model. RetainedFragment
 * creates and releases that view model under a toString() string that includes the device's widget
 * uid.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.viewmodel.EventLogViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class DeviceLogPath implements Path<EventLogViewModel> {

    /**
     * Value returned by depth().
     */
    static final int DEPTH = 2;

    private final Device device;

    private final Observable<EventData> eventStream;

    public DeviceLogPath(Device device, Observable<EventData> eventStream) {
        this.device = device;
        this.eventStream = eventStream;
    }

    @Override
    public EventLogViewModel getViewModel(FragmentManager fragmentManager) {
        // Unlike EventLogPath, the factory adds the device as the last constructor argument after
        // the event stream.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new EventLogViewModel(id, sharedPreferences, eventStream, device));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Looks the instance up again via getViewModel under the same string before releasing it.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Example: widget uid w3 gives "de.cyrazo.homecontrol.ui.path.DeviceLogPath@w3".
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
        return R.layout.event_log_content;
    }

    @Override
    public int menu() {
        return R.menu.event_log;
    }

    @Override
    public int menuColor() {
        // Uses the device colour, whereas EventLogPath uses the navigation drawer item text
        // colour.
        return R.color.device_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_device_log;
    }

}
