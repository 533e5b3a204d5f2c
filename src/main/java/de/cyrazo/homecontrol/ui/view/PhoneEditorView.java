/*
 * Editor screen for one phone number that acts as its view model's consumer. It navigates up after
 * a save or after a removal. confirmRemoval returns an observable that shows a confirmation dialog
 * for each subscription and reports the user's answer. Attach connects the layout binding and the
 * view model. Detach closes the soft keyboard and unbinds the view model.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.PhoneEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.PhoneEditorViewModel;

import rx.Observable;

public class PhoneEditorView extends ScrollView implements PhoneEditorViewModel.Consumer,
    ViewModelConsumer<PhoneEditorViewModel>, ViewNavigator.ContentSetterConsumer
{
  private PhoneEditorViewModel viewModel;

  private ContentSetter contentSetter;

  public PhoneEditorView(final Context context, final AttributeSet attrs)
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

    final PhoneEditorContentBinding binding = PhoneEditorContentBinding.bind(this);
    binding.setViewModel(viewModel);

    final Resources resources = App.get().getResources();

    // The binding received the view model above, before the view model can call back into this
    // view.
    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();

    /* If the keyboard is still displayed, close it. */
    final InputMethodManager m =
      (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // The window token is still available during onDetachedFromWindow, so the keyboard of the
    // window being left can be closed.
    m.hideSoftInputFromWindow(getWindowToken(), 0);

    viewModel.unbind();
  }

  @Override
  public void setViewModel(final PhoneEditorViewModel viewModel)
  {
    this.viewModel = viewModel;
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter)
  {
    this.contentSetter = contentSetter;
  }

  @Override
  public void onSave()
  {
    if (contentSetter != null)
    {
      // Saving only navigates up once a content setter has been injected.
      contentSetter.navigateUp();
    }
  }

  @Override
  public Observable<Void> confirmRemoval(final String phoneNumberName)
  {
    // The dialog is built when the observable is subscribed. OK emits a single null, since Void
    // carries no value. Cancel only dismisses. In both cases the dismiss listener completes the
    // stream, so a cancel ends the stream with completion and no item.
    return Observable.create(subscriber ->
    {
      // The phone number's name fills the placeholder in both the title and the message resource.
      final Resources resources = App.get().getResources();

      final AlertDialog dialog = new AlertDialog.Builder(getContext())
        .setTitle(resources.getString(R.string.named_removal_confirm_title, phoneNumberName))
        .setMessage(resources.getString(R.string.named_removal_confirm_message, phoneNumberName))
        .setPositiveButton(android.R.string.ok, (d, which) ->
        {
          if (!subscriber.isUnsubscribed())
          {
            subscriber.onNext(null);
          }

          // Dismissing after the emission lets the subscriber receive onNext before the dismiss
          // listener sends onCompleted.
          d.dismiss();
        })
        .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss())
        .setOnDismissListener(d -> subscriber.onCompleted()).show();
    });
  }

  @Override
  public void onPhoneRemoved()
  {
    // Leaves the editor once the view model reports that the number has been removed.
    contentSetter.navigateUp();
  }
}
