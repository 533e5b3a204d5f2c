/*
 * Offline screen that connects its layout binding to an injected view model and registers itself
 * as the view model's consumer while attached. The view model must be set before attach, and
 * detach unbinds it.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.databinding.OfflineContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.viewmodel.OfflineViewModel;

public class OfflineView extends LinearLayout implements OfflineViewModel.Consumer,
    ViewModelConsumer<OfflineViewModel>
{
  /**
   * Injected through setViewModel. Both attach and detach use it without a null check.
   */
  private OfflineViewModel viewModel;

  public OfflineView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if (!ViewUtil.inActivity(this))
    {
      /* Only bind when hosted by an activity */
      return;
    }

    final Resources resources = App.get().getResources();

    final OfflineContentBinding binding = OfflineContentBinding.bind(this);
    // The binding gets the view model before bind(this) lets the view model call back into this
    // view.
    binding.setViewModel(viewModel);

    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Releases the view model binding made in onAttachedToWindow.
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final OfflineViewModel viewModel)
  {
    this.viewModel = viewModel;
  }
}
