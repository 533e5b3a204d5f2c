/*
 * Routes to the add-rule screen through the shared webview fallback layout, one level below a root
 * and titled with the rules string. Its WebviewFallbackViewModel is built with the fixed argument
 * 4, where NotificationAddPath passes 3 to the same constructor. The class-name tag is used for
 * both creation and destruction.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.WebviewFallbackViewModel;

public class RuleAddPath implements Path<WebviewFallbackViewModel> {

    static final int DEPTH = 1;

    @Override
    public WebviewFallbackViewModel getViewModel(FragmentManager fragmentManager) {
        // The lambda parameter named tag receives the value the factory is called with; it is not
        // a captured local.
        return RetainedFragment.getViewModel(fragmentManager, toString(),  ((tag, savedInstanceState) -> new WebviewFallbackViewModel(tag, savedInstanceState, 4)));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return getClass().getName();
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
        return R.layout.webview_fallback_content;
    }

    @Override
    public int title() {
        // Uses the same layout as NotificationAddPath; only the title, the tag and the constructor
        // argument differ between the two.
        return R.string.navigation_rules;
    }
}
