/*
 * Describes the home-control setup wizard, a SettingPath at depth 2. Its
 * HomeControlWizardViewModel gets the cloud URL from preferences and the initialSetup flag. The
 * key is the class name only, and there is no menu or extra layout.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class HomeControlWizardPath implements Path<HomeControlWizardViewModel>, SettingPath {

    static final int DEPTH = 2;

    private final boolean initialSetup;

    public HomeControlWizardPath(boolean initialSetup) {
        this.initialSetup = initialSetup;
    }

    @Override
    public HomeControlWizardViewModel getViewModel(FragmentManager fragmentManager) {
        // The preference is read inside the factory, when the view model is built. The second
        // argument to getString applies when nothing is stored.
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new HomeControlWizardViewModel(viewModelId, intentFilter,
                        App.defaultPreferences().getString("dcloud_url", "https://www.mydevolo.com/v1/"),
                        initialSetup)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Destroys the instance under the class-name key.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }


    @Override
    public String toString() {
        // The initialSetup flag is not part of the key, so a wizard path built with true and one
        // built with false map to the same key.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_home_control_wizard;
    }

    @Override
    public int layout() {
        return R.layout.home_control_wizard_content;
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
    public int[] extraLayouts() {
        return new int[0];
    }


}
