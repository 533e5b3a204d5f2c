/*
 * Settings destination one level below a root for the profile page, without a menu or extra
 * layouts. Its ProfileViewModel is obtained through RetainedFragment under the class name, so
 * every ProfilePath instance uses the same tag.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ProfileViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/**
 * this route leads to the Profile Page
 */
public class ProfilePath implements Path<ProfileViewModel>, SettingPath {

    static final int DEPTH = 1;

    @Override
    public int menu() {
        return 0;
    }

    @Override
    public int menuColor() {
        return 0;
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
        return R.layout.profile_content;
    }

    @Override
    public int title() {
        return R.string.navigation_profile;
    }

    @Override
    public ProfileViewModel getViewModel(FragmentManager fragmentManager) {
        // Passes toString() inline instead of through a local tag variable; the value matches what
        // destroyViewModel uses through getViewModel.
        return RetainedFragment.getViewModel(fragmentManager, toString(), ProfileViewModel::new);
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Both methods derive the tag from getClass().getName(), which includes the package, so
        // renaming or moving this class changes the tag.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
