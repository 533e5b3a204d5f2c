/*
 * Describes the details screen of one group. It forwards the group together with the widget-group,
 * event and access-control streams into a GroupDetailsViewModel. The streams are only held and
 * passed on unchanged. The key is the class name plus the group's uid, and title, layout, menu and
 * menu colour are fixed resource ids.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.GroupDetailsViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class GroupDetailsPath implements Path<GroupDetailsViewModel> {

    static final int DEPTH = 1;

    private final Group group;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<EventData> eventStream;

    private final Observable<UserACL> aclObservable;

    /**
     * group must be non-null because toString reads group.uid. The observables are stored as given
     * and handed over when the factory builds the view model.
     */
    public GroupDetailsPath(Group group, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Observable<UserACL> aclObservable) {
        this.group = group;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.aclObservable = aclObservable;
    }

    @Override
    public GroupDetailsViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new GroupDetailsViewModel(viewModelId, intentFilter, group, widgetGroups, eventStream, aclObservable)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Uses the same uid-based key as getViewModel.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Example: uid 7 gives de.cyrazo.homecontrol.ui.path.GroupDetailsPath@7, so opening the
        // same group again yields the same key.
        return getClass().getName() + "@" + group.uid;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_group_details;
    }

    @Override
    public int layout() {
        return R.layout.group_details_content;
    }

    @Override
    public int menu() {
        return R.menu.group_details;
    }

    @Override
    public int menuColor() {
        return R.color.group_menu_color;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }
}
