package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import de.cyrazo.homecontrol.databinding.WebviewFallbackContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.viewmodel.WebviewFallbackViewModel;

/**
 * Shows the view model's section of the gateway's web interface. The WebView's state is kept in
 * the view model, so the page survives a rebuild of the view.
 */
public class WebviewFallbackView extends FrameLayout implements WebviewFallbackViewModel.Consumer,
    ViewModelConsumer<WebviewFallbackViewModel>
{
  private WebviewFallbackViewModel viewModel;
  private WebviewFallbackContentBinding binding;

  public WebviewFallbackView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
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

    binding = WebviewFallbackContentBinding.bind(this);
    binding.setViewModel(viewModel);
    binding.webview.getSettings().setJavaScriptEnabled(true);
    binding.webview.setWebViewClient(new WebViewClient());
    if (viewModel.webviewState.isEmpty()) {
      if (viewModel.url != null) {
        binding.webview.loadUrl(viewModel.url);
      }
    } else {
      binding.webview.restoreState(viewModel.webviewState);
    }

    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    if (binding != null) {
      binding.webview.saveState(viewModel.webviewState);
    }
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final WebviewFallbackViewModel viewModel)
  {
    this.viewModel = viewModel;
  }
}
