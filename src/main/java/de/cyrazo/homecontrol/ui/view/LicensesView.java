/*
 * Vertical layout that shows a LicensesViewModel. After setViewModel has supplied the model,
 * attaching inside an activity gives it to the generated binding and registers this view with it,
 * and detaching calls unbind. The model is needed before attachment, since onAttachedToWindow uses
 * it directly.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.cyrazo.homecontrol.databinding.LicensesContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.viewmodel.LicensesViewModel;

/**
 * Root of the licenses screen's content, showing its view model through data binding.
 */
public class LicensesView extends LinearLayout implements LicensesViewModel.Consumer,
    ViewModelConsumer<LicensesViewModel>
{
  private LicensesViewModel viewModel;

  public LicensesView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(VERTICAL);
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

    // bind wraps this already inflated view rather than inflating a new one, so its children come
    // from the layout file.
    final LicensesContentBinding binding = LicensesContentBinding.bind(this);
    binding.setViewModel(viewModel);

    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final LicensesViewModel viewModel)
  {
    this.viewModel = viewModel;
  }
}
