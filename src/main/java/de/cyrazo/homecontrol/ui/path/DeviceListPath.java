/*
 * Describes the device list screen, which Depth.topLevel builds from widget groups restricted to
 * Device.class, the event stream, the refresh subject and the owner-status stream. These are
 * handed to a DeviceListViewModel that RetainedFragment creates or releases under toString(). That
 * string carries no uid, so every instance of this path yields the same one.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.DeviceListViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DeviceListPath implements Path<DeviceListViewModel> {

    /**
     * 0 equals Depth.TOP_LEVEL, and Depth.topLevel is the shown place that creates this path.
     */
    static final int DEPTH = 0;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<EventData> eventStream;

    private final PublishSubject<Void> widgetRefresher;

    private final Observable<Boolean> activeOwner;

    public DeviceListPath(Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
                          PublishSubject<Void> widgetRefresher, Observable<Boolean> activeOwner) {
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.widgetRefresher = widgetRefresher;
        this.activeOwner = activeOwner;
    }

    @Override
    public DeviceListViewModel getViewModel(FragmentManager fragmentManager) {
        // The factory passes the refresher before activeOwner, which is the reverse of the
        // constructor's order.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new DeviceListViewModel(id, sharedPreferences, widgetGroups, eventStream, widgetRefresher, activeOwner));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Uses getViewModel to find the instance to release, so it relies on the fixed toString()
        // string.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // No uid is appended, so the result is always
        // "de.cyrazo.homecontrol.ui.path.DeviceListPath" and every DeviceListPath passes the same
        // string to RetainedFragment.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        // Returns a new one-element array on each call, naming device_list_fab as a layout added
        // next to layout().
        return new int[] { R.layout.device_list_fab };
    }

    @Override
    public int layout() {
        return R.layout.device_list_content;
    }

    @Override
    public int menu() {
        return R.menu.device_list;
    }

    @Override
    public int menuColor() {
        return R.color.device_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_devices;
    }
}
