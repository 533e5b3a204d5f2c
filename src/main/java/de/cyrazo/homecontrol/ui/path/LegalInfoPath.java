/*
 * Describes the legal information screen as a navigation destination. It picks its toolbar title
 * from a type code and uses one layout and one view model class for all three documents. The type
 * given to the constructor goes both to title() and to the factory that builds the
 * LegalInfoViewModel.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.LegalInfoViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/**
 *
 * destination with the Legal-Info View and its corresponding viewModel
 */
public class LegalInfoPath implements Path<LegalInfoViewModel>, SettingPath {

    static final int DEPTH = 1;
    /**
     * Selects which legal document is shown. Values outside 1 to 3 are not rejected; title() then
     * returns 0 and the value still reaches the view model.
     */
    private final int type;

    /**
     *
     * @param type 1=dataPrivacy / 2= Terms&Conditions / 3=LegalNotice
     */
    public LegalInfoPath(int type) {
        this.type = type;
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
        return R.layout.legal_info_content;
    }

    @Override
    public int title() {
        // Maps the type code to a string resource; for example, type 2 gives
        // navigation_terms_conditions. Any other value, such as 0 or 4, falls to 0, which the Path
        // contract treats as no title.
        switch (type) {
            case 1:
                return R.string.navigation_data_privacy;
            case 2:
                return R.string.navigation_terms_conditions;
            case 3:
                return R.string.navigation_legal_notice;
            default:
                return 0;
        }
    }

    @Override
    public LegalInfoViewModel getViewModel(FragmentManager fragmentManager) {
        // The tag is the class name only, so instances with different types produce the same tag.
        final String tag = toString();
        return RetainedFragment.getViewModel(fragmentManager, tag,  (tag1, savedInstanceState) -> new LegalInfoViewModel(tag1, savedInstanceState, type));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Looks the view model up through getViewModel, so removal uses the same class-name tag as
        // creation.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
