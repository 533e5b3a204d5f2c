/*
 * Describes the screen for adding a group, which uses the web-view fallback layout and a
 * WebviewFallbackViewModel created with 0 as its third argument. Title, layout and depth are
 * constants, while menu, menu colour and extra layouts are empty.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.WebviewFallbackViewModel;

public class GroupAddPath implements Path<WebviewFallbackViewModel> {

    static final int DEPTH = 1;

    @Override
    public WebviewFallbackViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (viewModelId, intentFilter) -> new WebviewFallbackViewModel(viewModelId, intentFilter, 0));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Destroys the instance found under the same class-name key.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // No instance data goes into the key, so every GroupAddPath maps to the same view model
        // key.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_groups;
    }

    @Override
    public int layout() {
        return R.layout.webview_fallback_content;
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
