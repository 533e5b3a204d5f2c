/*
 * Settings destination three levels deep for editing one phone of a user; both ids are passed to
 * PhoneEditorViewModel. Only phoneId goes into the tag, so tags differ per phone, not per user.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.PhoneEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/**
 * this route leads to the phone editor page
 */
public class PhoneEditorPath implements Path<PhoneEditorViewModel>, SettingPath {

    static final int DEPTH = 3;
    private final String userId;
    private final String phoneId;

    /**
     *
     * @param userId String uid of the User, may be null
     * @param phoneId String uid of the phone
     */
    public PhoneEditorPath(String userId, String phoneId){
        this.userId = userId;
        this.phoneId = phoneId;
    }

    @Override
    public int menu() {
        return R.menu.phone_editor;
    }

    @Override
    public int menuColor() {
        // 0 applies the default color to the phone_editor menu.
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
        return R.layout.phone_editor_content;
    }

    @Override
    public int title() {
        return R.string.navigation_phone_editor;
    }

    @Override
    public PhoneEditorViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        // userId, which may be null, reaches the view model only through this factory and never
        // through the tag.
        return RetainedFragment.getViewModel(fragmentManager, tag, (tag1, savedInstanceState) -> new PhoneEditorViewModel(tag1, savedInstanceState, userId, phoneId));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return getClass().getName() + "@" + phoneId;
    }
}
