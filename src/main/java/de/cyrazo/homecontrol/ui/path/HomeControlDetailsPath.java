/*
 * Describes the details screen of one gateway, feeding the gateway, widget groups, user ACL and
 * event streams into a HomeControlDetailsViewModel. The key combines the class name with the
 * gateway's homeControl.gatewayId, so each gateway gets its own key. It is a SettingPath at depth
 * 2 with a fixed title, layout and menu.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.HomeControlDetailsViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class HomeControlDetailsPath implements Path<HomeControlDetailsViewModel>, SettingPath {

    static final int DEPTH = 2;

    private final Gateway gateway;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<UserACL> userACLObservable;

    private final Observable<EventData> eventStream;

    /**
     * The ACL stream comes before the event stream here, unlike GroupDetailsPath, and is passed to
     * the view model in this same order.
     */
    public HomeControlDetailsPath(Gateway gateway, Observable<WidgetGroups> widgetGroups, Observable<UserACL> userACLObservable, Observable<EventData> eventStream) {
        this.gateway = gateway;
        this.widgetGroups = widgetGroups;
        this.userACLObservable = userACLObservable;
        this.eventStream = eventStream;
    }

    @Override
    public HomeControlDetailsViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new HomeControlDetailsViewModel(viewModelId, intentFilter, gateway, widgetGroups, userACLObservable, eventStream)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }


    @Override
    public String toString() {
        // gateway and gateway.homeControl must be non-null, because there is no null guard here as
        // there is in GatewayStatusPath. Example: gatewayId 42 gives
        // de.cyrazo.homecontrol.ui.path.HomeControlDetailsPath@42.
        return getClass().getName() + "@" + gateway.homeControl.gatewayId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_home_control_details;
    }

    @Override
    public int layout() {
        return R.layout.home_control_details_content;
    }

    @Override
    public int menu() {
        return R.menu.home_control_details;
    }

    @Override
    public int menuColor() {
        return 0;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }


}
