/*
 * Describes the details screen for one device. It keeps the device, the widget-groups and event
 * streams, the owner-status stream and a refresh subject, and hands all of them to a
 * DeviceDetailsViewModel that RetainedFragment creates or releases under the toString() string.
 * The remaining methods return fixed resource ids for layout, menu, colour and title.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.DeviceDetailsViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DeviceDetailsPath implements Path<DeviceDetailsViewModel> {

    /**
     * Value returned by depth().
     */
    static final int DEPTH = 1;

    private final Device device;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<EventData> eventStream;

    private final Observable<Boolean> activeOwner;

    /**
     * Has the same PublishSubject<Void> type as Depth.WidgetSupplier.widgetRefresher(), the
     * subject used to trigger a widget group refresh. It is forwarded to the view model unchanged.
     */
    private final PublishSubject<Void> refresher;

    public DeviceDetailsPath(Device device, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
                             Observable<Boolean> activeOwner, PublishSubject<Void> refresher) {
        this.device = device;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.activeOwner = activeOwner;
        this.refresher = refresher;
    }

    @Override
    public DeviceDetailsViewModel getViewModel(FragmentManager fragmentManager) {
        // RetainedFragment supplies id and sharedPreferences. The captured device, streams and
        // refresher complete the constructor arguments.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new DeviceDetailsViewModel(id, sharedPreferences, device, widgetGroups, eventStream, activeOwner, refresher));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Looks the view model up through getViewModel, so the toString() string must not change
        // between creation and destruction.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Example: a device whose widget uid is w5 gives
        // "de.cyrazo.homecontrol.ui.path.DeviceDetailsPath@w5". Details paths for different
        // devices therefore pass different strings to RetainedFragment.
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
        return R.layout.device_details_content;
    }

    @Override
    public int menu() {
        return R.menu.device_details;
    }

    @Override
    public int menuColor() {
        return R.color.device_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_device_details;
    }
}
