/*
 * Shows who a gateway is shared with and opens the invite editor on request. On attach inside an
 * activity, it binds the layout, builds an adapter from the view model, feeds it the sharers
 * stream and sets up the RecyclerView with a divider and a spacer. It then registers with the view
 * model, and detach unregisters it. The view model's showInvite call navigates through the
 * ContentSetter, which must be set by then.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.HomeControlSharingListContentBinding;
import de.cyrazo.homecontrol.ui.path.HomeControlSharingEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.HomeControlSharingListAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel;

public class HomeControlSharingListView
    extends FrameLayout
    implements HomeControlSharingListViewModel.Consumer,
                   ViewModelConsumer<HomeControlSharingListViewModel>,
                   ViewNavigator.ContentSetterConsumer {

  private HomeControlSharingListViewModel viewModel;
  private ContentSetter                   contentSetter;

  public HomeControlSharingListView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (!ViewUtil.inActivity(this)) {
      return;
    }

    final HomeControlSharingListContentBinding binding = HomeControlSharingListContentBinding.bind(this);
    binding.setViewModel(viewModel);

    // The adapter receives the whole view model as well as its sharers stream, and a new adapter
    // is made on every attach.
    HomeControlSharingListAdapter adapter = new HomeControlSharingListAdapter(viewModel);
    adapter.setObservable(viewModel.sharersObservable());

    final Resources resources = App.get().getResources();

    binding.sharers.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.sharers.addItemDecoration(new DividerDecoration(getContext()));
    // Only the last of the three values is non-zero here; it comes from the
    // item_divider_last_space dimension.
    binding.sharers.addItemDecoration(new SpacerDecoration(
        0, 0, resources.getDimensionPixelOffset(R.dimen.item_divider_last_space)));
    binding.sharers.setAdapter(adapter);

    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final HomeControlSharingListViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter) {
    this.contentSetter = contentSetter;
  }

  @Override
  public void showInvite(final String gatewayId) {
    // The gateway id is passed through unchanged to the editor path.
    contentSetter.setContent(new HomeControlSharingEditorPath(gatewayId));
  }
}
