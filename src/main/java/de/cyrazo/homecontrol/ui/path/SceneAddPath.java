/*
 * Shows the webview fallback layout at depth 1 under the scenes title, and the path holds no state
 * of its own. getViewModel obtains a WebviewFallbackViewModel from RetainedFragment keyed by the
 * bare class name. destroyViewModel looks the same instance up before destroying it.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.WebviewFallbackViewModel;

public class SceneAddPath implements Path<WebviewFallbackViewModel> {
    static final int DEPTH = 1;

    @Override
    public WebviewFallbackViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.<WebviewFallbackViewModel>getViewModel(fragmentManager, toString(),
                (key, prefs) -> new WebviewFallbackViewModel(key, prefs, 2));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // With no instance data in the key, all SceneAddPath objects share a single key.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_scenes;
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
