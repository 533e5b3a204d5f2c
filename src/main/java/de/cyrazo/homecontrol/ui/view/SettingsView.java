/*
 * Shows the settings screen. On attach it binds the layout, makes the view model the listener for
 * the navigation menu, and binds the version footer in that menu when the footer item and its
 * action view exist. It then registers with the view model. The view model uses the menu exposed
 * by getMenu, navigates to any path through the content setter, and logs out through
 * LoginActivity.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.SettingsContentBinding;
import de.cyrazo.homecontrol.databinding.SettingsMenuFooterBinding;
import de.cyrazo.homecontrol.ui.LoginActivity;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.SettingsViewModel;

public class SettingsView extends FrameLayout implements SettingsViewModel.Consumer, ViewModelConsumer<SettingsViewModel>, ViewNavigator.ContentSetterConsumer {
    private Menu menu;
    private SettingsViewModel viewModel;
    private ContentSetter contentSetter;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!ViewUtil.inActivity(this)) {
            return;
        }

        SettingsContentBinding binding = SettingsContentBinding.bind(this);
        binding.setViewModel(viewModel);

        // The menu is stored only on attach, so getMenu returns null until the view has been
        // attached inside an activity.
        menu = binding.settingsNavView.getMenu();
        binding.settingsNavView.setNavigationItemSelectedListener(viewModel);

        // Either the footer item or its action view may be absent. In that case the footer is
        // simply left unbound.
        MenuItem item = menu.findItem(R.id.settings_footer_version);
        if(item != null) {
            View footerView = item.getActionView();
            if(footerView != null) {
                SettingsMenuFooterBinding footerBinding = SettingsMenuFooterBinding.bind(footerView);
                footerBinding.setViewModel(viewModel);
            }
        }

        // The view registers with the view model only after the menu and footer have been bound.
        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        viewModel.unbind();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void navigateTo(Path screenPath) {
        // Any path chosen in the settings menu is passed straight to the content setter.
        contentSetter.setContent(screenPath);
    }

    @Override
    public void logout() {
        // Logging out is left entirely to LoginActivity, using this view's context.
        LoginActivity.logout(getContext());
    }

    @Override
    public Menu getMenu() {
        return menu;
    }
}
