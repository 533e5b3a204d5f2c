/*
 * Describes the screen for adding a schedule as a Path. It hands out a WebviewFallbackViewModel
 * that RetainedFragment keeps under the class name and that is built with depth 1. It names the
 * fallback layout and the schedules title, with no menu, no extra layouts and no menu colour.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.WebviewFallbackViewModel;

/**
 * This class defines the 'Add Schedule' menu item location.
 * <p>
 * The actual ViewModel is defined in {@link ScheduleAddPath#getViewModel(FragmentManager)}
 * </p>
 *
 */
public class ScheduleAddPath implements Path<WebviewFallbackViewModel> {
    static final int DEPTH = 1;

    @Override
    public WebviewFallbackViewModel getViewModel(FragmentManager fragmentManager) {
        // The key is the class name alone, so every instance of this class asks for the same key.
        // The factory passes DEPTH, so the view model is built with the same depth that depth()
        // reports.
        return RetainedFragment.getViewModel(fragmentManager, this.toString(), (tag, sp) -> new WebviewFallbackViewModel(tag,sp,DEPTH));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Goes through getViewModel, so destruction uses the same key as creation.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return this.getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int menu() {
        // 0 is never a valid Android resource id, so no menu resource is named.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.webview_fallback_content;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int title() {
        return R.string.navigation_schedules;
    }

    @Override
    public int menuColor() {
        return 0;
    }
}
