/*
 * Editor screen for a notification. It serves as the view model's consumer: it shows the dialogs
 * the view model asks for and navigates up after a save. Each dialog method returns an Rx
 * observable whose subscribe action builds and shows an AlertDialog. No dialog appears until the
 * view model subscribes, and the user's answer goes through the subscriber only while that
 * subscriber is still subscribed. The view model and the content setter are injected before
 * attach. Attach connects the layout binding and the view model, and detach hides the soft
 * keyboard and then unbinds.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.databinding.NotificationEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.NotificationEditorViewModel;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class NotificationEditorView extends ScrollView implements
    NotificationEditorViewModel.Consumer, ViewModelConsumer<NotificationEditorViewModel>,
    ViewNavigator.ContentSetterConsumer
{
  private NotificationEditorViewModel viewModel;

  private ContentSetter contentSetter;

  public NotificationEditorView(final Context context, final AttributeSet attrs)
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

    final NotificationEditorContentBinding binding = NotificationEditorContentBinding.bind(this);
    // The binding gets the view model before bind(this) lets the view model call back into this
    // view.
    binding.setViewModel(viewModel);
    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();

    /* If the keyboard is still displayed, close it. */
    final InputMethodManager m = (InputMethodManager)getContext()
      .getSystemService(Context.INPUT_METHOD_SERVICE);
    // The window token is still available inside onDetachedFromWindow, so the keyboard of the
    // window being left can be closed. A flags value of 0 means no special hide flags.
    m.hideSoftInputFromWindow(getWindowToken(), 0);

    // Releases the view model binding made in onAttachedToWindow.
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final NotificationEditorViewModel viewModel)
  {
    this.viewModel = viewModel;
  }

  @Override
  public void onSave()
  {
    // Saving only leaves the screen once a content setter has been injected.
    if (contentSetter != null)
    {
      contentSetter.navigateUp();
    }
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter)
  {
    this.contentSetter = contentSetter;
  }

  @Override
  public Observable<List<Boolean>> showMultiSelectionPicker(
    final NotificationEditorViewModel.SelectionType type, final String[] options,
    final boolean[] selectedOptions)
  {
    // Title and message are string resource ids chosen by selection type. Any type other than
    // PHONE, EMAIL and PN falls through to the device strings. The message is used only when there
    // are no options.
    final int title;
    final int message;

    switch (type)
    {
      case PHONE:
        title = R.string.notification_editor_sms;
        message = R.string.notification_editor_no_sms;
        break;
      case EMAIL:
        title = R.string.notification_editor_email;
        message = R.string.notification_editor_no_email;
        break;
      case PN:
        title = R.string.notification_editor_pn;
        message = R.string.notification_editor_no_pn;
        break;
      default:
        title = R.string.notification_editor_devices;
        message = R.string.notification_editor_no_devices;
        break;
    }

    // Each subscription builds and shows its own dialog. Subscribing on the Android main thread
    // runs that work on the UI thread, where dialogs must be created.
    return Observable.<List<Boolean>>create(subscriber ->
    {
      final AlertDialog dialog;
      // With no options, the dialog only explains that there is nothing to choose. OK completes
      // the stream without emitting a list.
      if (options.length == 0)
      {
        dialog = new AlertDialog.Builder(getContext())
          .setTitle(title)
          .setMessage(message)
          .setPositiveButton(android.R.string.ok, (innerDialog, which) ->
          {
            innerDialog.dismiss();
            if (!subscriber.isUnsubscribed())
            {
              subscriber.onCompleted();
            }
          })
          .show();
      }
      else
      {
        dialog = new AlertDialog.Builder(getContext())
          .setTitle(title)
          .setMultiChoiceItems(options, selectedOptions,
            (innerDialog, which, checked) ->
            {
              // Each toggle is written straight into the caller's selectedOptions array. That
              // array also supplied the initial checked state, so the caller's array holds the
              // latest choices even if OK is never pressed.
              selectedOptions[which] = checked;
            })
          .setPositiveButton(android.R.string.ok, (innerDialog, which) ->
          {
            // After unsubscription the click emits nothing. The builder's positive button still
            // dismisses the dialog by itself.
            if (subscriber.isUnsubscribed())
            {
              return;
            }

            // The array is copied into a list in option order. For example, checks {true, false,
            // true} become [true, false, true], which is emitted once and followed by completion.
            final List<Boolean> state = new ArrayList<>(selectedOptions.length);
            for (final boolean selected : selectedOptions)
            {
              state.add(selected);
            }

            subscriber.onNext(state);
            subscriber.onCompleted();
          })
          .show();

        final ListView list = dialog.getListView();
        // Gives the options list an accessibility description.
        list.setContentDescription(getResources().getString(
          R.string.notification_editor_multi_choice_dialog_container_cd));
      }

      // The button is looked up after show(), because AlertDialog creates its buttons only then.
      // This runs for both the empty and the non-empty dialog.
      final Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      button.setContentDescription(getResources().getString(
        R.string.notification_editor_multi_choice_dialog_positive_button_cd));
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public void showWidgetReferences(final Notification notification, final List<Widget> references)
  {
    // The notification builds the text that lists the referencing widgets. This dialog is
    // informational and reports nothing back to the view model.
    final String message = notification.removalReferenceList(references, getContext().getResources());
    new AlertDialog.Builder(getContext())
      .setTitle(R.string.notification_removal_references_title)
      .setMessage(message)
      .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
      .show();
  }

  @Override
  public Observable<Boolean> showDeleteConfirmation()
  {
    // The dialog is not cancelable, so the user has to answer with Yes or No. Yes emits true and
    // No emits false, each once, unless the subscriber has left. The dialog is dismissed after the
    // value is emitted.
    return Observable.create(subscriber -> new AlertDialog.Builder(getContext())
      .setTitle(R.string.notification_removal_title)
      .setMessage(R.string.notification_removal_message)
      .setCancelable(false)
      .setPositiveButton(android.R.string.yes, (dialog, which) ->
      {
        if (subscriber.isUnsubscribed())
        {
          return;
        }

        subscriber.onNext(true);
        dialog.dismiss();
      })
      .setNegativeButton(android.R.string.no, (dialog, which) ->
      {
        if (subscriber.isUnsubscribed())
        {
          return;
        }

        subscriber.onNext(false);
        dialog.dismiss();
      }).show());
  }
}
