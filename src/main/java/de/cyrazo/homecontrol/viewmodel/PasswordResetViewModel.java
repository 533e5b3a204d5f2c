package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.dcloud.restful.retrofit.Builder;
import de.cyrazo.dcloud.restful.retrofit.UserService;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.validation.Validator;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.adapter.rxjava.HttpException;

import rx.Single;

/**
 * Requests a password reset for a username and birth date and maps the server's error keys to
 * localised messages.
 */
public class PasswordResetViewModel extends PreferenceViewModel<PasswordResetViewModel.Consumer> {

  /** Username (e-mail) for the password reset */
  public final ObservableField<String> username = new ObservableField<>();
  /** Validation state for the username */
  public final ObservableBoolean usernameValidOptical = new ObservableBoolean(false);
  /**
   * Visible validation state, updated only on submit; usernameValidOptical follows the typing.
   */
  public final ObservableBoolean usernameValid = new ObservableBoolean(true);
  /** Loading status of the reset request */
  public final ObservableBoolean loading = new ObservableBoolean(false);
  /** Set's the send button (in)active status */
  public final ObservableBoolean validForm = new ObservableBoolean(false);
  /** Reset request has been answered with an error (for better ui user feedback) */
  public final ObservableBoolean error = new ObservableBoolean(false);
  /** If an error occurs, a L10n string will be inserted here */
  public final ObservableField<String> errorString = new ObservableField<>("");

  /** Formatter for the output of the users chosen birthday */
  private final SimpleDateFormat birthFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  /** Birthday shown on the dialog as default, and retained for configuration changes */
  public Date birthDate = new Date();
  /** Builder for the user service at the given endpoint */
  private Builder builder;
  /** Localised formatted birth date for ui display */
  public final ObservableField<String> birthDateLabel;

  /**
   * Null means no success is pending. True means the reset succeeded while no consumer was bound,
   * and bind reports it once.
   */
  private Boolean resetSuccess;

  public PasswordResetViewModel(String uid, SharedPreferences preferences, String serverEndpoint) {
    super(uid, preferences);
    // Uses UTC and Locale.US so the sent "yyyy-MM-dd" string does not depend on the device's time
    // zone or digit style.
    birthFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    builder = new Builder(serverEndpoint, App.ioScheduler);
    builder.interceptors(Services.createServiceInterceptors(null));
    //show the country specific date according to the users simple localised date format
    birthDateLabel = new ObservableField<>(DateFormat.getDateInstance().format(birthDate));

    setupValidation();
  }

    @Override public void bind(Consumer consumer) {
        super.bind(consumer);
        // Delivers a success that arrived while unbound, then clears it so it is reported only
        // once.
        if (resetSuccess != null && resetSuccess) {
            consumer.registrationComplete();
            resetSuccess = null;
        }
    }

    public void onSubmit() {
      checkUserName();
      // checkUserName runs first so a rejected submit still shows the username error.
      if (!validForm.get()) return;
      final Resources resources = App.get().getResources();
      loading.set(true);
      String birth = birthFormatter.format(birthDate);

      builder.build(UserService.class)
          .resetPassword(username.get(), new User.Birthday(birth))
          .subscribe(status -> {
            error.set(!status.success);
            if (status.success) {
              // if the consumer is not present, report the success on the next bind
              if (consumer == null) {
                resetSuccess = true;
              } else {
                consumer.registrationComplete();
              }
            } else {
              List<String> errorMessages = new ArrayList<>();
              // Error keys not listed here are dropped. If none match, errorString becomes an
              // empty string while error is still true.
              for (String error : status.errors) {
                switch (error) {
                  case "cyrazo.form.errors.user.birthday.wrong":
                    String day_wrong = resources.getString(R.string.password_reset_error_day_wrong);
                    errorMessages.add(day_wrong);
                    break;
                  case "cyrazo.form.errors.user.birthday.blank":
                    String day_blank = resources.getString(R.string.password_reset_error_day_blank);
                    errorMessages.add(day_blank);
                    break;
                  case "cyrazo.form.errors.user.account.locked":
                    String locked = resources.getString(R.string.password_reset_error_account_locked);
                    errorMessages.add(locked);
                    break;
                }
              }
              errorString.set(TextUtils.join("\n", errorMessages));
            }
            loading.set(false);
          }, throwable -> {
            C.logE(throwable, "registration");
            error.set(true);
            // A 404 gets its own message; any other failure shows the generic one.
            if (throwable instanceof HttpException
                && ((HttpException) throwable).code() == 404) {
              errorString.set(resources.getString(R.string.password_reset_error_not_found));
            } else {
              errorString.set(resources.getString(R.string.password_reset_error_generic));
            }
            loading.set(false);
          });
    }

  /**
   * Lets the consumer provide a birth date (e.g. through a picker)
   * Afterwards updates the user info on the GUI with simple formatting for the selected date
   */
  public void onBirthDatePickerShow() {
    // Without a consumer there is no picker, so the date stays unchanged.
    if (consumer == null) return;
    consumer.provideBirthDate().subscribe(provided -> {
          birthDate = provided;
          birthDateLabel.set(DateFormat.getDateInstance().format(birthDate));
        });
  }

  /** Copies the optical validation result of the username into the visible validation state */
  private void checkUserName() {
    // Forcing true first makes ObservableBoolean notify even when the result is false again, so
    // the error is shown again on each submit.
    usernameValid.set(true);
    usernameValid.set(usernameValidOptical.get());
  }

  /** Validates the username input and derives the form state from it */
  private void setupValidation() {
    RxDataBinding.create(username)
        .compose(T.<ObservableField<String>>debounce())
        .subscribe(newString -> {
          // Resets both flags to true before the real result so a repeated invalid value still
          // notifies listeners.
          usernameValid.set(true);
          usernameValidOptical.set(true);
          usernameValidOptical.set(Validator.validateEmail(newString.get()));
        }, new ErrorLogger());

    // Only the username decides whether the form is valid; the birth date is not checked here.
    new PropertyChangedUtil(o -> validForm.set(usernameValidOptical.get()))
        .addTo(usernameValidOptical);
  }

    public interface Consumer {
    void registrationComplete();
    Single<Date> provideBirthDate();
  }
}
