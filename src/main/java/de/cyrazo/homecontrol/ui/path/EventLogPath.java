/*
 * Describes the general event log screen, which Depth.topLevel builds from the event stream alone.
 * The stream goes into an EventLogViewModel that RetainedFragment creates or releases under the
 * class name.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.EventLogViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class EventLogPath implements Path<EventLogViewModel> {

    /**
     * 0 equals Depth.TOP_LEVEL, and Depth.topLevel is the shown place that creates this path.
     */
    static final int DEPTH = 0;

    private final Observable<EventData> eventStream;

    public EventLogPath(Observable<EventData> eventStream) {
        this.eventStream = eventStream;
    }

    @Override
    public EventLogViewModel getViewModel(FragmentManager fragmentManager) {
        // No device is passed, unlike DeviceLogPath, which uses the same view model class.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new EventLogViewModel(id, sharedPreferences, eventStream));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Holds no uid, so all EventLogPath instances share one string.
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
        return R.layout.event_log_content;
    }

    @Override
    public int menu() {
        return R.menu.event_log;
    }

    @Override
    public int menuColor() {
        // Navigation drawer text colour, where DeviceLogPath uses the device colour.
        return R.color.navigation_drawer_itemtext_color;
    }

    @Override
    public int title() {
        return R.string.navigation_event_log;
    }
}
