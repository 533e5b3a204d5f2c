/*
 * Describes the HS widget settings screen, fixed at depth 1 and marked as a SettingPath, with its
 * own menu. Its view model needs only the id and intent filter, so the constructor reference
 * serves as the factory.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.HSWidgetSettingsViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class HSWidgetSettingsPath implements Path<HSWidgetSettingsViewModel>, SettingPath {

    static final int DEPTH = 1;

    @Override
    public HSWidgetSettingsViewModel getViewModel(FragmentManager fragmentManager) {
        // The constructor reference must match the factory's two parameters (viewModelId,
        // intentFilter), as the lambdas in the other paths do.
        return RetainedFragment.getViewModel(fragmentManager, toString(), HSWidgetSettingsViewModel::new);
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }


    @Override
    public String toString() {
        // Uses the class name alone, so every instance shares one view model key.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.homescreen_widget_config_title;
    }

    @Override
    public int layout() {
        return R.layout.hs_widget_settings_content;
    }

    @Override
    public int menu() {
        return R.menu.hs_widget_settings;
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
