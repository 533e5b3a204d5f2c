/*
 * Settings destination two levels deep listing the phones of one user, with a FAB layout added and
 * no menu. The userId is stored, passed to PhoneListViewModel and appended to the tag, so lists
 * for different users use different tags.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.PhoneListViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/**
 * this route leads to the phone list without menu
 */
public class PhoneListPath implements Path<PhoneListViewModel>, SettingPath {

    static final int DEPTH = 2;
    private final String userId;

    public PhoneListPath(String userId){
        this.userId = userId;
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
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        // One extra layout, the phone list FAB, added alongside phone_list_content.
        return new int[]{R.layout.phone_list_fab};
    }

    @Override
    public int layout() {
        return R.layout.phone_list_content;
    }

    @Override
    public int title() {
        return R.string.navigation_phone_list;
    }

    @Override
    public PhoneListViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        return RetainedFragment.getViewModel(fragmentManager, tag,  (tag1, savedInstanceState) -> new PhoneListViewModel(tag1, savedInstanceState, userId));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // For example, userId "u1" yields "de.cyrazo.homecontrol.ui.path.PhoneListPath@u1".
        return getClass().getName() + "@" + userId;
    }
}
