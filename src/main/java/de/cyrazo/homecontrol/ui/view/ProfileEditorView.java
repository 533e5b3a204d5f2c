/*
 * Profile editor screen that serves its view model. It shows a date picker when the view model
 * needs a birth date and navigates up after a save. Attach connects the layout binding and the
 * view model. Detach closes the soft keyboard and unbinds the view model.
 */
package de.cyrazo.homecontrol.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.databinding.ProfileEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.ProfileEditorViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import rx.Single;

public class ProfileEditorView extends ScrollView implements ProfileEditorViewModel.Consumer,
    ViewModelConsumer<ProfileEditorViewModel>, ViewNavigator.ContentSetterConsumer
{
  private ProfileEditorViewModel viewModel;

  private ContentSetter contentSetter;

  public ProfileEditorView(final Context context, final AttributeSet attrs)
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

    final ProfileEditorContentBinding binding = ProfileEditorContentBinding.bind(this);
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
  public void setViewModel(final ProfileEditorViewModel viewModel)
  {
    this.viewModel = viewModel;
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter)
  {
    this.contentSetter = contentSetter;
  }

  @Override
  public Single<Date> provideBirthDate(final Date birthday)
  {
    // Each subscription shows a new date picker preset to the given date. A picked date is
    // delivered once through onSuccess.
    return Single.create(subscriber ->
    {
      final Calendar calendar = Calendar.getInstance();
      // birthday must not be null, because Calendar.setTime dereferences it. The initial year,
      // month and day are read in the default time zone.
      calendar.setTime(birthday);

      final DatePickerDialog dialog =
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) ->
        {
          // DatePicker and GregorianCalendar both count months from zero, so the month passes
          // through unchanged; for example, 2 means March.
          final GregorianCalendar selectedDate = new GregorianCalendar(year, month, dayOfMonth);
          // The zone is set before getTime first computes the time, so the picked fields are read
          // as midnight UTC of that day.
          selectedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
          subscriber.onSuccess(selectedDate.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
          calendar.get(Calendar.DAY_OF_MONTH));
      // Limits the picker to the current moment, so a birth date in the future cannot be chosen.
      dialog.getDatePicker().setMaxDate(new Date().getTime());
      dialog.show();
    });
  }

  @Override
  public void onSave()
  {
    // Saving only navigates up once a content setter has been injected.
    if (contentSetter != null)
    {
      contentSetter.navigateUp();
    }
  }
}
