/*
 * Describes the call menu screen at depth 0, giving its layout, title and menu color, with no menu
 * or extra layouts. Its view model is retrieved through RetainedFragment and built with the given
 * Branding.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Branding;
import de.cyrazo.homecontrol.viewmodel.CallMenuViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class CallMenuPath implements Path<CallMenuViewModel> {
    static final int DEPTH = 0;

    private final Branding branding;

    public CallMenuPath(Branding branding) {
        this.branding = branding;
    }

    @Override
    public CallMenuViewModel getViewModel(FragmentManager fm) {
        return RetainedFragment.getViewModel(fm, toString(), (s, extras) -> new CallMenuViewModel(s, extras, branding));
    }

    @Override
    public void destroyViewModel(FragmentManager fm) {
        RetainedFragment.destroyViewModel(fm, getViewModel(fm));
    }

    @Override
    public String toString() {
        // The key is the class name alone, so every CallMenuPath maps to the same key no matter
        // which Branding it carries.
        return this.getClass().getName();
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
        return R.layout.call_menu_content;
    }

    @Override
    public int menu() {
        // Returns 0 in place of a menu resource.
        return 0;
    }

    @Override
    public int menuColor() {
        return R.color.navigation_drawer_call_itemtext_color;
    }

    @Override
    public int title() {
        return R.string.call_menu_title;
    }
}
