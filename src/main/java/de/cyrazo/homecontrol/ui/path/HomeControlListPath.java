/*
 * Describes the list of home controls, a SettingPath at depth 1. It builds a
 * HomeControlListViewModel from a cloud URL read from preferences plus the widget-group, ACL and
 * event streams. The key is only the class name, so all instances share one key. It adds the
 * home_control_list_fab extra layout and has no menu.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class HomeControlListPath implements Path<HomeControlListViewModel>, SettingPath {

    static final int DEPTH = 1;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<UserACL> userACLObservable;

    private final Observable<EventData> eventStream;

    public HomeControlListPath(Observable<WidgetGroups> widgetGroups, Observable<UserACL> userACLObservable, Observable<EventData> eventStream) {
        this.widgetGroups = widgetGroups;
        this.userACLObservable = userACLObservable;
        this.eventStream = eventStream;
    }

    @Override
    public HomeControlListViewModel getViewModel(FragmentManager fragmentManager) {
        // The "dcloud_url" preference is read inside the factory, so its value is taken when the
        // view model is built, not when this path is created. The second argument to getString is
        // used when no value is stored.
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new HomeControlListViewModel(viewModelId, intentFilter,
                        App.defaultPreferences().getString("dcloud_url", "https://www.mydevolo.com/v1/"),
                        widgetGroups,
                        userACLObservable,
                        eventStream)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Destroys the instance under the same class-name key.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }


    @Override
    public String toString() {
        // Uses the class name only, because this screen is not tied to one gateway.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_home_control_list;
    }

    @Override
    public int layout() {
        return R.layout.home_control_list_content;
    }

    @Override
    public int menu() {
        return 0;
    }

    @Override
    public int menuColor() {
        return 0;
    }

    @Override
    public int[] extraLayouts() {
        return new int[]{
                R.layout.home_control_list_fab
        };
    }


}
