/*
 * Describes the sharing list for one home control id at depth 3, one less than the sharing
 * editor's 4. It has a menu and the home_control_sharing_list_fab extra layout. The id goes into
 * both the HomeControlSharingListViewModel and the key.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class HomeControlSharingListPath implements Path<HomeControlSharingListViewModel>, SettingPath {

    static final int DEPTH = 3;

    private final String homeControlId;

    public HomeControlSharingListPath(String homeControlId) {
        this.homeControlId = homeControlId;
    }

    @Override
    public HomeControlSharingListViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new HomeControlSharingListViewModel(viewModelId, intentFilter, homeControlId)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Destroys the instance under the same id-based key.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }


    @Override
    public String toString() {
        // Keyed by id, so the list and the editor for the same id still differ by class name. A
        // null id yields the suffix "null".
        return getClass().getName() + "@" + homeControlId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_home_control_sharing_list;
    }

    @Override
    public int layout() {
        return R.layout.home_control_sharing_list_content;
    }

    @Override
    public int menu() {
        return R.menu.home_control_sharing_list;
    }

    @Override
    public int menuColor() {
        return 0;
    }

    @Override
    public int[] extraLayouts() {
        // Returns a new one-element array on each call.
        return new int[]{
                R.layout.home_control_sharing_list_fab
        };
    }


}
