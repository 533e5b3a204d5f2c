/*
 * Describes the schedule list screen as a Path at depth 0. The five streams given to the
 * constructor are stored unchanged and forwarded into a ScheduleListViewModel, which
 * RetainedFragment keys by the class name. The path names the list layout, one extra layout, the
 * schedules title and the schedule menu colour.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * This class defines the 'Schedules' menu item location.
 * <p>
 * The actual ViewModel is defined in {@link ScheduleListPath#getViewModel(FragmentManager)}
 * </p>
 *
 */
public class ScheduleListPath implements Path<ScheduleListViewModel> {
    static final int DEPTH = 0;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    /**
     * Typed as a PublishSubject, which is both an Observer and an Observable. The view model
     * therefore gets a stream it can emit Void refresh signals into as well as subscribe to.
     */
    private final PublishSubject<Void> widgetRefresher;
    private final Observable<Boolean> activeOwner;
    private final Observable<UserACL> aclObservable;

    /**
     * Create a new Path to be a {@link ScheduleListViewModel}
     *
     * @param widgetGroups   {@link WidgetGroups} containing all groups
     * @param eventStream    source of incoming update requests caused by websocket connection
     * @param widgetRefresher     widget update request stream source
     */
    public ScheduleListPath(Observable<WidgetGroups> widgetGroups,
                     Observable<EventData> eventStream,
                     PublishSubject<Void> widgetRefresher,
                     Observable<Boolean> activeOwner,
                     Observable<UserACL> aclObservable) {
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.widgetRefresher = widgetRefresher;
        this.activeOwner = activeOwner;
        this.aclObservable = aclObservable;
    }

    @Override
    public ScheduleListViewModel getViewModel(FragmentManager fragmentManager) {
        // The lambda captures this path's fields. The tag and sp arguments supplied by
        // RetainedFragment come first, followed by the streams in constructor order.
        return RetainedFragment.getViewModel(fragmentManager, this.toString(), (tag, sp) -> new ScheduleListViewModel(tag, sp, this.widgetGroups, this.eventStream, this.widgetRefresher, this.activeOwner, this.aclObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Fetches the view model through getViewModel, so destruction targets the one stored under
        // the same class-name key.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // No per-instance suffix is added, so every ScheduleListPath yields the same key
        // regardless of the streams it holds.
        return this.getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int menu() {
        // 0 is never a valid Android resource id, so no options menu resource is named for this
        // screen.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.schedule_list_content;
    }

    @Override
    public int[] extraLayouts() {
        // Returns one extra layout next to the main content layout, and builds a new array on each
        // call.
        return new int[]{R.layout.schedule_list_fab};
    }

    @Override
    public int title() {
        return R.string.navigation_schedules;
    }

    @Override
    public int menuColor() {
        return R.color.schedule_menu_color;
    }
}
