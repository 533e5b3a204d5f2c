/*
 * Describes the FAQ list screen. It has no state, implements SettingPath as well as Path, and
 * Depth.topLevel creates it without arguments. Its FAQListViewModel is created and released
 * through RetainedFragment under the class name, and the remaining methods return fixed resource
 * ids.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.FAQListViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class FAQListPath implements Path<FAQListViewModel>, SettingPath {

    static final int DEPTH = 1;

    @Override
    public FAQListViewModel getViewModel(FragmentManager fragmentManager) {
        // The constructor reference must accept the same (id, sharedPreferences) pair that the
        // other paths' lambdas receive.
        return RetainedFragment.getViewModel(fragmentManager, toString(), FAQListViewModel::new);
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Looks the instance up again via getViewModel under the class name before releasing it.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // With no fields, every instance yields the same string.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.faq_list_content;
    }

    @Override
    public int menu() {
        return R.menu.faq_list;
    }

    @Override
    public int menuColor() {
        // Navigation drawer item text colour, the same one EventLogPath uses.
        return R.color.navigation_drawer_itemtext_color;
    }

    @Override
    public int title() {
        return R.string.settings_faq_list;
    }
}
