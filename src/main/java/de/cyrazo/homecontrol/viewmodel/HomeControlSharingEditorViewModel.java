/*
 * Backs a form that invites someone by e-mail to share one home control, identified by hcId.
 * setupValidation clears the invalid mark on each debounced edit and keeps validForm equal to
 * emailValid. The save menu item checks the address, swaps in a progress view and sends
 * createInvitation for the stored user id. A failed status becomes a ValidationException that
 * onError maps to a message, while success restores the item and calls the consumer's onSave.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.validation.Validator;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class HomeControlSharingEditorViewModel extends PreferenceViewModel<HomeControlSharingEditorViewModel.Consumer> implements ToolbarMenuHandler {
  public interface Consumer {
    void onSave();
  }

  public final ObservableField<String> email = new ObservableField<>("");
  public final ObservableBoolean emailValid = new ObservableBoolean(true);

  public final ObservableBoolean validForm = new ObservableBoolean(true);
  public final ObservableBoolean error = new ObservableBoolean(false);
  public final ObservableField<String> errorString = new ObservableField<>("");

  /**
   * Id of the home control the invitation is for; it is passed unchanged to createInvitation.
   */
  private final String hcId;

  public HomeControlSharingEditorViewModel(String id, SharedPreferences prefs, String hcId) {
    super(id, prefs);

    this.hcId = hcId;

    // Runs in the constructor so validForm already tracks emailValid before any save click reads
    // it.
    setupValidation();
  }

  @Override
  public void setMenu(Menu menu) {}

  /**
   * Returns true for the save item whether or not the form is valid, and false for every other
   * item.
   */
  @Override
  public boolean onToolbarMenuItemClickListener(MenuItem item) {
    int itemId = item.getItemId();
    if(itemId == R.id.action_save) {
      // checkEmail recomputes emailValid, and validForm, which starts true like emailValid, follows
      // it through the listener from setupValidation, so validForm is read right after.
      checkEmail();

      if(validForm.get()) {
        MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
        // Read once here, so edits made while the request runs don't change the address that is
        // sent.
        final String emailAddress = email.get();
        Observer<Void> observer = new Observer<Void>() {
          @Override
          public void onCompleted() {}

          @Override
          public void onError(Throwable e) {
            // A null action view brings back the plain save item, so the user can try again.
            MenuItemCompat.setActionView(item, null);
            error.set(true);
            // Server-reported form errors stay on screen; any other failure shows a generic
            // message, is logged and hides itself after five seconds.
            if(e instanceof ValidationException) {
              errorString.set(App.get().getString(((ValidationException) e).stringRes));
            } else {
              errorString.set(App.get().getString(R.string.home_control_sharing_editor_error_generic));
              C.logE(e, "address save");
              Observable.timer(5, TimeUnit.SECONDS)
                      .subscribe((l) -> error.set(false), new ErrorLogger());
            }
          }

          @Override
          public void onNext(Void aVoid) {
            MenuItemCompat.setActionView(item, null);
            // The success is dropped when no consumer is set.
            if(consumer != null) consumer.onSave();
          }
        };

        Services.homeControlServiceObservable(prefs)
                .compose(T.latest((service) -> service.createInvitation(prefs.getString("user_id").get(), hcId, new HomeControl.Invitations.Email(emailAddress)).map((status) -> {
                  // Error keys are checked in order, duplicate first and then invalid. A failed
                  // status with neither, for example an empty error list, gets the generic
                  // message. Throwing inside map routes the failure to onError.
                  if(!status.success) {
                    if(status.errors.contains("cyrazo.form.errors.hc_gateway_invitation.email.duplicate")) {
                      throw new ValidationException(R.string.home_control_sharing_editor_error_email_duplicate);
                    } else if(status.errors.contains("cyrazo.form.errors.hc_gateway_invitation.email.invalid")) {
                      throw new ValidationException(R.string.home_control_sharing_editor_error_email_invalid);
                    } else {
                      throw new ValidationException(R.string.home_control_sharing_editor_error_generic);
                    }
                  }
                  // A null Void is emitted so onNext runs once on success.
                  return (Void) null;
                })))
                .compose(T.networkErrors())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
      }

      return true;
    }
    return false;
  }

  private void checkEmail() {
    // Setting true first means a second false result in a row still counts as a change, so the
    // validForm listener and bound views react again.
    emailValid.set(true);
    emailValid.set(Validator.validateEmail(email.get()));
  }

  /**
   * Any debounced edit clears the invalid mark, so an error shown after save disappears as the
   * user types; the address itself is checked only on save.
   */
  private void setupValidation() {
    RxDataBinding.create(email)
            .compose(T.debounce())
            .subscribe((f) -> emailValid.set(true), new ErrorLogger());

    new PropertyChangedUtil((o) -> validForm.set(emailValid.get())).addTo(emailValid);
  }

  /**
   * Carries the string resource id of the message to show, which onError reads.
   */
  private static class ValidationException extends RuntimeException {
    final int stringRes;

    public ValidationException(int stringRes) {
      super();
      this.stringRes = stringRes;
    }
  }
}
