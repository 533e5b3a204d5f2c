/*
 * Describes the SMS journal screen of one user at depth 3. getViewModel obtains an
 * SMSJournalViewModel from RetainedFragment keyed by toString() and passes the user id as its only
 * extra argument. destroyViewModel resolves the same instance through getViewModel before
 * destroying it. The other methods return fixed resource ids, and menuColor returns 0.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.SMSJournalViewModel;

public class SMSJournalPath implements Path<SMSJournalViewModel> {
    static final int DEPTH = 3;
    private final String userId;

    public SMSJournalPath(String userId) {
        this.userId = userId;
    }

    @Override
    public SMSJournalViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (key, prefs) -> new SMSJournalViewModel(key, prefs, userId));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // The key is the class name plus "@" plus the user id. For example, id "u1" gives
        // "...SMSJournalPath@u1", and a null id gives "@null".
        return getClass().getName() + "@" + userId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_sms_journal;
    }

    @Override
    public int layout() {
        return R.layout.sms_journal_content;
    }

    @Override
    public int menu() {
        return R.menu.sms_journal;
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
