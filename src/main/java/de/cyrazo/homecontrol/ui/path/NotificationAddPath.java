/*
 * Routes to the add-notification screen, which is shown through the shared webview fallback layout
 * one level below a root and uses the notifications title. Its view model is a
 * WebviewFallbackViewModel built with the fixed argument 3, unlike RuleAddPath, which passes 4 to
 * the same constructor.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.WebviewFallbackViewModel;

public class NotificationAddPath implements Path<WebviewFallbackViewModel> {

    static final int DEPTH = 1;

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
        return R.string.navigation_notifications;
    }

    @Override
    public WebviewFallbackViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        // The tag is the class name, so every NotificationAddPath instance passes the same tag.
        return RetainedFragment.getViewModel(fragmentManager, tag, (tag1, savedInstanceState) -> new WebviewFallbackViewModel(tag1, savedInstanceState, 3));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Goes through getViewModel, so the lookup uses the same class-name tag as creation.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
