/*
 * Describes the status screen of one gateway and supplies its GatewayStatusViewModel, built from
 * the gateway and a GatewayStatus. The view model key is fixed once in the constructor and reused
 * by toString. Title, layout and menu colour are constants, and there is no menu and no extra
 * layouts.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.viewmodel.GatewayStatusViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.util.GatewayStatus;

public class GatewayStatusPath implements Path<GatewayStatusViewModel>, SettingPath {

    static final int DEPTH = 1;

    private final Gateway gateway;

    private final GatewayStatus gatewayStatus;

    private final String tag;

    public GatewayStatusPath(Gateway gateway, GatewayStatus gatewayStatus) {
        this.gateway = gateway;
        this.gatewayStatus = gatewayStatus;
        // Built once so the key stays stable. A null gateway yields the class name followed by a
        // bare "@", so every such path shares one key. Example: gatewayId 42 gives
        // de.cyrazo.homecontrol.ui.path.GatewayStatusPath@42.
        this.tag = getClass().getName() + "@" + ((gateway != null) ? gateway.homeControl.gatewayId : "");
    }

    @Override
    public GatewayStatusViewModel getViewModel(FragmentManager fragmentManager) {
        // The key is the per-gateway tag, so each gateway resolves to its own view model.
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new GatewayStatusViewModel(viewModelId, intentFilter, gateway, gatewayStatus)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Fetches the instance by the same tag before handing it to RetainedFragment, so
        // getViewModel and this method must agree on toString.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }


    @Override
    public String toString() {
        // Uses the tag built in the constructor, which already guards for a null gateway.
        return tag;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.gatewayStatusView_title;
    }

    @Override
    public int layout() {
        return R.layout.gateway_status_content;
    }

    @Override
    public int menu() {
        return 0;
    }

    @Override
    public int menuColor() {
        return R.color.navigation_drawer_itemtext_color;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }
}
