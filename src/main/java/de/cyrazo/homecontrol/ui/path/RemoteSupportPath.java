/*
 * Settings destination two levels deep for a user's remote support page, with no menu. userId goes
 * into both the RemoteSupportViewModel factory and the tag, so each user id yields its own tag.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RemoteSupportViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/**
 * this route leads to the remote support page
 */
public class RemoteSupportPath implements Path<RemoteSupportViewModel>, SettingPath {

    static final int DEPTH = 2;
    private final String userId;

    /**
     *
     * @param userId may be null
     */
    public RemoteSupportPath(String userId) {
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
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.remote_support_content;
    }

    @Override
    public int title() {
        return R.string.navigation_remote_support;
    }

    @Override
    public RemoteSupportViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        // The lambda's tag1 parameter, not the outer tag variable, is what the constructor
        // receives; only userId is captured.
        return RetainedFragment.getViewModel(fragmentManager, tag, (tag1, savedInstanceState) -> new RemoteSupportViewModel(tag1, savedInstanceState, userId));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // For example, userId "abc" produces
        // "de.cyrazo.homecontrol.ui.path.RemoteSupportPath@abc".
        return getClass().getName() + "@" + userId;
    }
}
