/*
 * Transient root destination for the offline state, with no menu and the default menu color.
 * Unlike LoadingPath, it does create a view model: an OfflineViewModel built by constructor
 * reference under the class-name tag.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.OfflineViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class OfflinePath implements Path<OfflineViewModel>, TransientPath {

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
        // Depth 0 makes this a root under the Path contract rather than a child of another screen.
        return 0;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.offline_content;
    }

    @Override
    public int title() {
        return R.string.navigation_offline;
    }

    @Override
    public OfflineViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        // OfflineViewModel::new fits the factory because its constructor takes the same tag and
        // saved-state pair that the lambdas in the other paths receive.
        return RetainedFragment.getViewModel(fragmentManager, tag, OfflineViewModel::new);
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
