/*
 * Screen that lists notifications in a RecyclerView fed by its view model. It forwards add and
 * select requests to the content setter. On attach it sets up a linear layout manager, a spacer
 * decoration and an adapter wired to the view model's click listener. It then binds the view model
 * and only after that connects the adapter to the notification and event streams. Detach
 * disconnects the adapter from both streams, unbinds the view model and drops the adapter. Adding
 * opens the editor path without a notification, and selecting one opens the details path.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.NotificationListContentBinding;
import de.cyrazo.homecontrol.ui.path.NotificationDetailsPath;
import de.cyrazo.homecontrol.ui.path.NotificationEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.NotificationAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.NotificationListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class NotificationListView extends FrameLayout implements NotificationListViewModel.Consumer,
    ViewModelConsumer<NotificationListViewModel>, ViewNavigator.ContentSetterConsumer
{
  private NotificationListViewModel viewModel;

  private NotificationListContentBinding binding;

  /**
   * Non-null only between a completed attach and the following detach. Detach uses it to tell
   * whether anything was bound.
   */
  private NotificationAdapter adapter;

  private ContentSetter contentSetter;

  public NotificationListView(final Context context, final AttributeSet attrs)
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

    // The dimensions are read from the application's resources, not from the view's context.
    final Resources resources = App.get().getResources();

    binding = NotificationListContentBinding.bind(this);
    binding.setViewModel(viewModel);

    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.notifications.setLayoutManager(layoutManager);

    // The decoration is built from three dimensions: the horizontal margin, the item divider space
    // and the divider space for the last item.
    final RecyclerView.ItemDecoration itemDecoration = new SpacerDecoration(
      resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
      resources.getDimensionPixelOffset(R.dimen.item_divider_space),
      resources.getDimensionPixelOffset(R.dimen.item_divider_last_space));
    binding.notifications.addItemDecoration(itemDecoration);

    adapter = new NotificationAdapter();
    // The click listener comes from the view model, so item clicks are handled there and come back
    // through the consumer methods below.
    adapter.setClickListener(viewModel.clickListener());
    binding.notifications.setAdapter(adapter);

    viewModel.bind(this);

    // The streams are handed to the adapter only after bind(this). Detach reverses this order and
    // clears the streams before unbinding.
    adapter.setObservable(viewModel.notifications());
    adapter.setEventStream(viewModel.eventStream);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // If attach returned early outside an activity, no adapter was created and the view model was
    // never bound, so there is nothing to release.
    if (adapter == null)
    {
      return;
    }

    // Passing null disconnects the adapter from both streams before the view model is unbound.
    adapter.setEventStream(null);
    adapter.setObservable(null);
    viewModel.unbind();
    // Resetting the field makes a second detach without a new attach skip the release.
    adapter = null;
  }

  @Override
  public void setViewModel(final NotificationListViewModel viewModel)
  {
    this.viewModel = viewModel;
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter)
  {
    this.contentSetter = contentSetter;
  }

  @Override
  public void addNotification(final Observable<WidgetGroups> widgetGroups,
    final Observable<EventData> events)
  {
    // Passes null as the notification, because a new one is being added rather than an existing
    // one edited.
    contentSetter.setContent(new NotificationEditorPath(null, widgetGroups, events));
  }

  @Override
  public void showNotificationDetails(final Notification notification,
    final Observable<WidgetGroups> widgetGroups, final Observable<EventData> events,
    final Observable<Boolean> isRemoteAccessAllowed, final Observable<UserACL> userAcl)
  {
    contentSetter.setContent(new NotificationDetailsPath(notification, widgetGroups, events,
      isRemoteAccessAllowed, userAcl));
  }
}
