/*
 * Shows a profile navigation drawer driven by a ProfileViewModel. The traversal code hands the
 * view model in through setViewModel and a ContentSetter through setContentSetter, and both must
 * be set before the view is attached. On attach the layout is bound, the view model becomes the
 * drawer's item listener, the name and remote menu items follow the view model's streams, and the
 * view registers itself as the view model's consumer. Detach unbinds it again, and navigation
 * requests from the view model arrive in navigateTo and go to the content setter.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.ProfileContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.ProfileViewModel;

public class ProfileView extends FrameLayout implements ProfileViewModel.Consumer, ViewModelConsumer<ProfileViewModel>, ViewNavigator.ContentSetterConsumer {
    private ProfileViewModel viewModel;
    private ContentSetter contentSetter;

    public ProfileView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected void onFinishInflate() { super.onFinishInflate(); }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // When ViewUtil.inActivity reports false, nothing is bound and viewModel.bind is never
        // called.
        if( !ViewUtil.inActivity(this) ) return;

        ProfileContentBinding binding = ProfileContentBinding.bind(this);

        binding.setViewModel(viewModel);
        binding.navView.setNavigationItemSelectedListener(viewModel);

        MenuItem name = binding.navView.getMenu().findItem(R.id.profile_name);
        // The menu items are looked up by id and skipped when the inflated menu lacks them, so a
        // menu without these entries still works.
        if(name != null) viewModel.name().subscribe(name::setTitle, new ErrorLogger("profile user name"));

        MenuItem remote = binding.navView.getMenu().findItem(R.id.profile_remote);
        if(remote != null) {
            View remoteView = MenuItemCompat.getActionView(remote);
            // The remote timer text is only pushed when the item's action view is a TextView; any
            // other action view is left untouched.
            if(remoteView instanceof TextView) {
                TextView remoteTextView = (TextView) remoteView;
                viewModel.remoteTimer().subscribe(remoteTextView::setText, new ErrorLogger("profile remote timer"));
            }
        }

        viewModel.bind(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        viewModel.unbind();
    }

    @Override public void setViewModel(ProfileViewModel viewModel) { this.viewModel = viewModel; }

    @Override public void setContentSetter(ContentSetter contentSetter) { this.contentSetter = contentSetter; }

    /**
     * Needs setContentSetter to have been called first, otherwise contentSetter is still null
     * here.
     */
    @Override public void navigateTo(Path path) { contentSetter.setContent(path); }
}
