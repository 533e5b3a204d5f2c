/*
 * Settings destination two levels deep for editing a user's profile, with the profile_editor menu
 * in the default color. The userId is handed to ProfileEditorViewModel and also appended to the
 * tag.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ProfileEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/**
 * this route leads to the profile Editor page
 */
public class ProfileEditorPath implements Path<ProfileEditorViewModel>, SettingPath {


    static final int DEPTH = 2;
    private final String userId;

    /**
     *
     * @param userId String UserId of the user, may be null
     */
    public ProfileEditorPath(String userId) {
        this.userId = userId;
    }

    @Override
    public int menu() {
        return R.menu.profile_editor;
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
        return R.layout.profile_editor_content;
    }

    @Override
    public int title() {
        return R.string.navigation_profile_editor;
    }

    @Override
    public ProfileEditorViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        // Builds the view model with the stored userId; the tag passed is the same string toString
        // returns.
        return RetainedFragment.getViewModel(fragmentManager, tag, (tag1, savedInstanceState) -> new ProfileEditorViewModel(tag1, savedInstanceState, userId));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Calls getViewModel so the view model is found under the same userId-based tag before it
        // is handed to RetainedFragment for destruction.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return getClass().getName() + "@" + userId;
    }
}
