/*
 * Describes the SMS gateway screen of one user at depth 3; the class is also marked as a
 * SettingPath. getViewModel obtains an SMSGatewayViewModel from RetainedFragment with toString()
 * as the key and the user id as the only extra argument. destroyViewModel finds the same instance
 * through that call before destroying it.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel;

public class SMSGatewayPath implements Path<SMSGatewayViewModel>, SettingPath {
    static final int DEPTH = 3;
    private final String userId;

    public SMSGatewayPath(String userId) {
        super();

        this.userId = userId;
    }

    @Override
    public SMSGatewayViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (key, prefs) -> new SMSGatewayViewModel(key, prefs, userId));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // The key is the class name plus the user id, so each user gets a separate entry. A null
        // id yields the suffix "@null" through string concatenation.
        return getClass().getName() + "@" + userId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_sms_gateway;
    }

    @Override
    public int layout() {
        return R.layout.sms_gateway_content;
    }

    @Override
    public int menu() {
        return R.menu.sms_gateway;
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
