/*
 * Scrolling details screen for a single notification. It acts as its view model's consumer and
 * turns the view model's callbacks into navigation. The view model and the content setter are
 * injected through the two setters. onAttachedToWindow connects the generated layout binding and
 * the view model, and onDetachedFromWindow unbinds the view model again. If the view model reports
 * that the notification no longer exists, the screen navigates up. If it asks for editing, the
 * screen replaces itself with the editor path and passes on the notification and both streams.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.NotificationDetailsContentBinding;
import de.cyrazo.homecontrol.ui.path.NotificationEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.NotificationDetailsViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class NotificationDetailsView extends NestedScrollView implements
    NotificationDetailsViewModel.Consumer, ViewModelConsumer<NotificationDetailsViewModel>,
    ViewNavigator.ContentSetterConsumer
{
  /**
   * Must be injected before attach, because both attach and detach use it without a null check.
   */
  private NotificationDetailsViewModel viewModel;

  private ContentSetter contentSetter;

  public NotificationDetailsView(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if (!ViewUtil.inActivity(this))
    {
      /* Only bind when hosted by an activity */
      return;
    }

    final NotificationDetailsContentBinding binding =
      NotificationDetailsContentBinding.bind(this);
    // The binding receives the view model before the view model starts calling back into this
    // view.
    binding.setViewModel(viewModel);
    viewModel.bind(this);
    // Pending bindings run at once, so the bound values are applied before the extra controls are
    // looked up and adjusted below.
    binding.executePendingBindings();

    final ViewGroup controls = binding.getRoot().findViewById(R.id.extraControls);
    ViewUtil.hideTrailingSeparator(controls);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Releases the view model binding made in onAttachedToWindow.
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final NotificationDetailsViewModel viewModel)
  {
    this.viewModel = viewModel;
  }

  @Override
  public void notificationNonexistent()
  {
    /* The notification no longer exists, so leave this view */
    if (contentSetter != null)
    {
      // Nothing happens if no content setter has been injected yet.
      contentSetter.navigateUp();
    }
  }

  @Override
  public void editNotification(final Notification notification,
    final Observable<WidgetGroups> widgetGroups, final Observable<EventData> events)
  {
    // The notification and both streams are handed on unchanged to the editor screen, which
    // replaces this view.
    contentSetter.setContent(new NotificationEditorPath(notification, widgetGroups, events));
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter)
  {
    this.contentSetter = contentSetter;
  }
}
