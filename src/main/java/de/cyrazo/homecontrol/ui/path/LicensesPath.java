/*
 * Declares the licenses screen as a settings destination one level below a root, with no menu and
 * a fixed title and layout. Its view model is obtained from RetainedFragment under the class-name
 * tag.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.LicensesViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/**
    * destination with the Licenses-Info View and its corresponding viewModel
 */
public class LicensesPath implements Path<LicensesViewModel>, SettingPath {

    static final int DEPTH = 1;

    @Override
    public int menu() {
        return 0;
    }

    @Override
    public int menuColor() {
        // Supplies a menu color even though menu() returns 0, which the Path contract describes as
        // a menu-free screen.
        return R.color.navigation_drawer_itemtext_color;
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
        return R.layout.licenses_content;
    }

    @Override
    public int title() {
        return R.string.settings_licenses;
    }

    @Override
    public LicensesViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        // The constructor reference fits the factory's (tag, savedInstanceState) shape because
        // this view model needs no extra arguments.
        return RetainedFragment.getViewModel(fragmentManager, tag, LicensesViewModel::new);
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
