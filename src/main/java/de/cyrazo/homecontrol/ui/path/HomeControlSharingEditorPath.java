/*
 * Describes the sharing editor screen for one home control, identified only by its id string, at
 * depth 4 with its own menu. The id is both passed to the HomeControlSharingEditorViewModel and
 * appended to the key.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.HomeControlSharingEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class HomeControlSharingEditorPath implements Path<HomeControlSharingEditorViewModel>, SettingPath {

    static final int DEPTH = 4;

    private final String homeControlId;

    public HomeControlSharingEditorPath(String homeControlId) {
        // Stored as given; no check is made here.
        this.homeControlId = homeControlId;
    }

    @Override
    public HomeControlSharingEditorViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new HomeControlSharingEditorViewModel(viewModelId, intentFilter, homeControlId)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Resolves by the same id-based key.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // A null id gives the literal suffix "null" through string concatenation rather than an
        // exception. Example: id abc gives
        // de.cyrazo.homecontrol.ui.path.HomeControlSharingEditorPath@abc.
        return getClass().getName() + "@" + homeControlId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_home_control_sharing_editor;
    }

    @Override
    public int layout() {
        return R.layout.home_control_sharing_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.home_control_sharing_editor;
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
