/*
 * Hosts the wizard for adding a gateway and carries out the wizard's requests. On attach inside an
 * activity, it binds the layout and registers with the view model; on detach, it unregisters. The
 * view model calls back to close the wizard, supply the close icon, log out, replace the content
 * with any Path, or switch to device inclusion. These requests are handled through the
 * ContentSetter, LoginActivity or the app's drawable resources.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.HomeControlWizardContentBinding;
import de.cyrazo.homecontrol.ui.LoginActivity;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel;

public class HomeControlWizardView
    extends RelativeLayout
    implements HomeControlWizardViewModel.Consumer,
                   ViewModelConsumer<HomeControlWizardViewModel>,
                   ViewNavigator.ContentSetterConsumer {

  private HomeControlWizardViewModel viewModel;
  private ContentSetter              contentSetter;

  public HomeControlWizardView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (!ViewUtil.inActivity(this)) {
      return;
    }

    final HomeControlWizardContentBinding binding = HomeControlWizardContentBinding.bind(this);
    binding.setViewModel(viewModel);

    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final HomeControlWizardViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter) {
    this.contentSetter = contentSetter;
  }

  @Override
  public void dismiss() {
    contentSetter.navigateUp();
  }

  @Override
  public Drawable getCloseDrawable() {
    // The icon is loaded through AppCompatResources with this view's context.
    return AppCompatResources.getDrawable(getContext(), R.drawable.ic_clear_white);
  }

  @Override
  public void logout() {
    LoginActivity.logout(getContext());
  }

  @Override
  public void setContent(final Path path) {
    // Any Path chosen by the view model replaces the content as it is, so the wizard can lead to
    // screens this view does not name itself.
    contentSetter.setContent(path);
  }

  @Override
  public void showDeviceinclusion(final String deviceId) {
    // The wizard is left by navigating up before device inclusion for deviceId is requested from
    // the ContentSetter.
    contentSetter.navigateUp();
    contentSetter.showDeviceInclusion(deviceId);
  }
}
