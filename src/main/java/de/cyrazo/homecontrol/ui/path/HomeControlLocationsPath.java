/*
 * Describes the locations screen of one gateway, a SettingPath at depth 3. It builds a
 * HomeControlLocationsViewModel from the gateway, widget groups and event stream. Unlike the
 * details path it takes no ACL stream, and it has no menu or extra layouts.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.HomeControlLocationsViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class HomeControlLocationsPath implements Path<HomeControlLocationsViewModel>, SettingPath {

    static final int DEPTH = 3;

    private final Gateway gateway;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<EventData> eventStream;

    /**
     * gateway must be non-null, because toString reads gateway.homeControl.gatewayId without a
     * guard.
     */
    public HomeControlLocationsPath(Gateway gateway, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream) {
        this.gateway = gateway;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
    }

    @Override
    public HomeControlLocationsViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new HomeControlLocationsViewModel(viewModelId, intentFilter, gateway, widgetGroups, eventStream)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Destroys by the same gateway key.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }


    @Override
    public String toString() {
        // Same pattern as HomeControlDetailsPath but with this class's name, so the details and
        // locations screens of one gateway keep separate keys. Example:
        // de.cyrazo.homecontrol.ui.path.HomeControlLocationsPath@42.
        return getClass().getName() + "@" + gateway.homeControl.gatewayId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_home_control_locations;
    }

    @Override
    public int layout() {
        return R.layout.home_control_locations_content;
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
        return new int[0];
    }


}
