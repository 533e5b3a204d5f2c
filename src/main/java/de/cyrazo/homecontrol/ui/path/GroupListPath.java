/*
 * Describes the group list screen at depth 0. It hands the widget-group, event and access-control
 * streams plus a refresh subject to its GroupListViewModel. The key is only the class name, so all
 * instances resolve to one key. It adds the group_list_fab extra layout and uses the group menu
 * colour, but has no menu.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.GroupListViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class GroupListPath implements Path<GroupListViewModel> {

    static final int DEPTH = 0;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<EventData> eventStream;

    /**
     * A PublishSubject rather than a plain Observable, so the view model receives an object that
     * can both emit and be subscribed to. What pushes values into it is decided by whoever builds
     * this path.
     */
    private final PublishSubject<Void> widgetRefresher;

    private final Observable<UserACL> aclObservable;

    public GroupListPath(Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, PublishSubject<Void> widgetRefresher, Observable<UserACL> aclObservable) {
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.widgetRefresher = widgetRefresher;
        this.aclObservable = aclObservable;
    }

    @Override
    public GroupListViewModel getViewModel(FragmentManager fragmentManager) {
        // Same factory pattern as the other paths: the lambda receives the id and intent filter
        // and adds the four held streams in constructor order.
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new GroupListViewModel(viewModelId, intentFilter, widgetGroups, eventStream, widgetRefresher, aclObservable)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }


    @Override
    public String toString() {
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_groups;
    }

    @Override
    public int layout() {
        return R.layout.group_list_content;
    }

    @Override
    public int menu() {
        return 0; // No menu.
    }

    @Override
    public int menuColor() {
        return R.color.group_menu_color;
    }

    @Override
    public int[] extraLayouts() {
        // Returns a fresh one-element array on each call.
        return new int[]{
                R.layout.group_list_fab
        };
    }
}
