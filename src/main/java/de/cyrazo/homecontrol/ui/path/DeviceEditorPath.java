/*
 * Describes the editor screen for a device. It carries the device, the widget-groups and event
 * streams, a device type string and a flag for a fresh device, and passes them into a
 * DeviceEditorViewModel. RetainedFragment obtains and releases that view model under the string
 * from toString(). The four-argument constructor covers the usual case and fixes the flag at
 * false. The other methods return constant resource ids.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class DeviceEditorPath implements Path<DeviceEditorViewModel> {

    static final int DEPTH = 2;

    private final Device device;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<EventData> eventStream;

    private final String deviceType;

    /**
     * Passed to the view model as its last constructor argument. It is only true when the
     * five-argument constructor is called with true.
     */
    private final boolean freshDevice;

    public DeviceEditorPath(Device device, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, String deviceType) {
        // Delegates to the full constructor with freshDevice set to false, so callers that omit
        // the flag always get a non-fresh editor.
        this(device, widgetGroups, eventStream, deviceType, false);
    }

    public DeviceEditorPath(Device device, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, String deviceType, boolean freshDevice) {
        this.device = device;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.deviceType = deviceType;
        this.freshDevice = freshDevice;
    }

    @Override
    public DeviceEditorViewModel getViewModel(FragmentManager fragmentManager) {
        // The factory forwards device, widget groups, event stream, deviceType and freshDevice in
        // that order, after the id and sharedPreferences that RetainedFragment supplies.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new DeviceEditorViewModel(id, sharedPreferences, device, widgetGroups, eventStream, deviceType, freshDevice));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Reaches the view model through getViewModel and the same toString() string, then hands
        // it to RetainedFragment for release.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Example: device uid d7 gives "de.cyrazo.homecontrol.ui.path.DeviceEditorPath@d7".
        return getClass().getName() + '@' + device.uid;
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
        return R.layout.device_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.device_editor;
    }

    @Override
    public int menuColor() {
        return R.color.device_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_device_editor;
    }
}
