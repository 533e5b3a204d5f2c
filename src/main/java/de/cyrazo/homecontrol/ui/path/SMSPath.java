/*
 * Describes the SMS screen of one user at depth 2; the class is also marked as a SettingPath.
 * getViewModel obtains an SMSViewModel from RetainedFragment under toString(), which includes the
 * user id. destroyViewModel fetches the same instance through getViewModel before destroying it.
 * The remaining methods return fixed resource ids or 0.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.SMSViewModel;

public class SMSPath implements Path<SMSViewModel>, SettingPath {
    static final int DEPTH = 2;
    private final String userId;

    public SMSPath(String userId) {
        super();

        this.userId = userId;
    }

    @Override
    public SMSViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (key, prefs) -> new SMSViewModel(key, prefs, userId));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Including the user id separates the view models of different users; a null id
        // contributes "null".
        return getClass().getName() + "@" + userId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_sms;
    }

    @Override
    public int layout() {
        return R.layout.sms_content;
    }

    @Override
    public int menu() {
        // Both menu() and menuColor() return 0 here instead of a resource id.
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
