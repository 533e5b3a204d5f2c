/*
 * Shows the list of gateways in a RecyclerView and turns list actions into navigation. On attach
 * inside an activity, it binds the layout and builds a fresh adapter fed by the view model's
 * gateways stream and click listener. It then registers with the view model, which later calls
 * back to start the add wizard or open a gateway's details through the ContentSetter; detach
 * unregisters it. setViewModel must run before attach, since viewModel is used without a null
 * check.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.HomeControlListContentBinding;
import de.cyrazo.homecontrol.ui.path.HomeControlDetailsPath;
import de.cyrazo.homecontrol.ui.path.HomeControlWizardPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.HomeControlListAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.HomeControlListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class HomeControlListView
    extends RelativeLayout
    implements HomeControlListViewModel.Consumer,
                   ViewModelConsumer<HomeControlListViewModel>,
                   ViewNavigator.ContentSetterConsumer {

  private HomeControlListViewModel viewModel;
  private ContentSetter            contentSetter;

  public HomeControlListView(final Context context, final AttributeSet attrs) {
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

    App.get().getResources();

    final HomeControlListContentBinding binding = HomeControlListContentBinding.bind(this);
    binding.setViewModel(viewModel);

    // A new adapter is built on every attach, and it takes both its data and its click handling
    // straight from the view model rather than from this view.
    final HomeControlListAdapter adapter = new HomeControlListAdapter();
    adapter.setObservable(viewModel.gatewaysObservable);
    adapter.setClickListener(viewModel.clickListener());

    binding.homeControlList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.homeControlList.addItemDecoration(new DividerDecoration(getContext()));
    binding.homeControlList.setAdapter(adapter);

    // Registration comes last, after the list's layout manager, decoration and adapter are all in
    // place.
    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final HomeControlListViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter) {
    this.contentSetter = contentSetter;
  }

  @Override
  public void startAddWizard() {
    // The wizard path is created with false here; what that flag selects is decided by
    // HomeControlWizardPath.
    contentSetter.setContent(new HomeControlWizardPath(false));
  }

  @Override
  public void showHomeControlDetails(
      final Gateway gateway,
      final Observable<WidgetGroups> widgetGroups,
      final Observable<UserACL> userACL,
      final Observable<EventData> events
  ) {
    // The gateway and its three streams are passed on unchanged into the details path.
    contentSetter.setContent(new HomeControlDetailsPath(gateway, widgetGroups, userACL, events));
  }
}
