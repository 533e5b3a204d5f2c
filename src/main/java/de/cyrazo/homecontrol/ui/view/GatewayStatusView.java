/*
 * Vertical layout that shows a GatewayStatusViewModel once attached to a window. The model arrives
 * through setViewModel. When the view is attached inside an activity, it binds the generated
 * content binding to the model and registers itself as the model's consumer, and each detach
 * unbinds it. The model must be set before attachment, because attaching uses it without a null
 * check.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.cyrazo.homecontrol.databinding.GatewayStatusContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.viewmodel.GatewayStatusViewModel;

/**
 * Root of the gateway status screen's content, showing its view model through data binding.
 */
public class GatewayStatusView extends LinearLayout implements GatewayStatusViewModel.Consumer,
    ViewModelConsumer<GatewayStatusViewModel>
{
  private GatewayStatusViewModel viewModel;

  public GatewayStatusView(final Context context, final AttributeSet attrs)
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

    final GatewayStatusContentBinding binding = GatewayStatusContentBinding.bind(this);
    binding.setViewModel(viewModel);

    // The view registers with the model only after the binding holds that model;
    // onDetachedFromWindow reverses this with unbind.
    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final GatewayStatusViewModel viewModel)
  {
    this.viewModel = viewModel;
  }
}
