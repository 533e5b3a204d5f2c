/*
 * Edits or creates one phone number entry of a user. A null phoneId means add mode with empty
 * fields; otherwise the entry is loaded once from the phone service. Name and number are validated
 * after a debounce and combined into validForm, which gates the save item. Save creates or updates
 * through the service, and a failure shows an error banner for five seconds. Remove asks the
 * consumer to confirm before deleting. Toolbar items show a progress view while a request runs.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.cyrazo.dcloud.restful.core.PhoneNumber;
import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.util.CyrazoFormError;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class PhoneEditorViewModel extends PreferenceViewModel<PhoneEditorViewModel.Consumer>
    implements ToolbarMenuHandler {

  /** Name of the phone number entry */
  public final ObservableField<String> name = new ObservableField<>();

  /** Validation of user provided value (validity or not, with back pressure for ui)*/
  public final ObservableBoolean nameValid = new ObservableBoolean(false);

  /** The phone number itself */
  public final ObservableField<String> number = new ObservableField<>();

  /** Validation of user provided value (validity or not, with back pressure for ui)*/
  public final ObservableBoolean numberValid = new ObservableBoolean(false);

  /** Switches progress-bar as ui indication of "save progress" running */
  public final ObservableBoolean loading = new ObservableBoolean(false);

  /** Enables save button in toolbar, indication of valid user input */
  public final ObservableBoolean validForm = new ObservableBoolean(false);

  /** Edit view showing error message notification after erroneous request */
  public final ObservableBoolean error = new ObservableBoolean(false);

  /** If an error occurs, a L10n string will be inserted here */
  public final ObservableField<String> errorMessage = new ObservableField<>("");

  private final String userId;
  /**
   * Null means add mode: no entry is loaded, and save creates instead of updating.
   */
  private final String phoneId;

  public PhoneEditorViewModel(String uid, SharedPreferences preferences, String userId, String phoneId) {
    super(uid, preferences);
    this.userId = userId;
    this.phoneId = phoneId;
    setupValidation();
    if (phoneId == null) {//add mode: start with empty fields
      name.set("");
      number.set("");
    } else {
      // first() takes a single result, so the fields are filled once and later service emissions
      // cannot overwrite the user's edits; on error the fields stay null and both stay invalid.
      Services.phoneServiceObservable(prefs)
          .compose(T.latest(service -> service.getPhoneNumber(userId, phoneId)))
          .first()
          .subscribe(data -> {
            name.set(data.name);
            number.set(data.phoneNumber);
          }, throwable -> C.logE(throwable, "phone editor phone data"));
    }
  }

  @Override public void setMenu(Menu menu) {
    // In add mode there is no stored entry to delete, so remove is hidden.
    if (TextUtils.isEmpty(phoneId)) {
      menu.findItem(R.id.action_remove).setVisible(false);
    }
  }

  @Override public boolean onToolbarMenuItemClickListener(final MenuItem item) {
    // Without a bound consumer nothing is handled, since confirmation and the result callbacks go
    // through it.
    if (consumer == null) return false;
    switch (item.getItemId()) {
      case R.id.action_remove:
        if (TextUtils.isEmpty(phoneId)) return false;
        /*start action bar busy animation*/
        MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
        // The delete runs only after the confirmation emits; if it completes without emitting, no
        // request is made and completion just clears the progress view.
        consumer.confirmRemoval(name.get())
            .flatMap(ignored -> Services.phoneServiceObservable(prefs))
            .flatMap(phoneNumberService -> phoneNumberService.deletePhoneNumber(userId, phoneId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(status -> {
              // An unsuccessful status leaves the screen open; completion still clears the
              // progress view.
              if (status.success && consumer != null) {
                consumer.onPhoneRemoved();
              }
            }, throwable -> {
              MenuItemCompat.setActionView(item, null);
              C.logE(throwable, "phone number removal");
            }, () -> MenuItemCompat.setActionView(item, null));
        return true;
      case R.id.action_save:
        // An invalid form still returns true, so the click is consumed without a request.
        if (validForm.get()) {
          MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
          final PhoneNumber p = new PhoneNumber();
          p.name = this.name.get();
          p.phoneNumber = this.number.get();
          // onCompleted does nothing, because onNext clears the progress view on success and
          // onError clears it on failure.
          Observer<Void> ob = new Observer<Void>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
              MenuItemCompat.setActionView(item, null);
              C.logE(e, "phone save");
              CyrazoFormError formError = new CyrazoFormError(e.getMessage());
              // The server message is shown only if CyrazoFormError accepts it; otherwise the text
              // is empty while the error banner still shows.
              errorMessage.set(formError.isValid() ? formError.toString() : "");
              error.set(true);
              // Clears the banner again after five seconds, e.g. an error at 0 s shows the banner
              // until 5 s.
              Observable.timer(5L, TimeUnit.SECONDS)
                  .subscribe(ignored -> error.set(false), new ErrorLogger());
            }

            @Override public void onNext(Void callback) {
              MenuItemCompat.setActionView(item, null);
              if (consumer != null) {
                consumer.onSave();
              }
            }
          };
          // networkErrors and the main-thread hop come before the observer, so the UI fields are
          // only touched on the main thread.
          Services.phoneServiceObservable(prefs)
              .compose(T.latest(restful -> {
                // With no phoneId a new entry is created; otherwise the existing entry is updated
                // under the same id.
                Observable<Status> save = phoneId == null
                    ? restful.createPhoneNumber(userId, p)
                    : restful.updatePhoneNumber(userId, phoneId, p);
                return save
                    .map(status -> {
                      // A failed status becomes an exception whose message is the joined server
                      // errors, so onError can pass it to CyrazoFormError.
                      if (!status.success) throw new RuntimeException(TextUtils.join(", ", status.errors));
                      else return (Void) null;
                    });
              }))
              .compose(T.<Void>networkErrors())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(ob);
        }
        return true;
      default:
        return false;
    }
  }

  private void setupValidation() {
    RxDataBinding.create(name)
        .compose(T.<ObservableField<String>>debounce())
        .subscribe(name -> {
          // ObservableBoolean notifies only on a change, so setting true first makes a
          // still-invalid result (false, true, false) notify listeners again.
          nameValid.set(true);
          // Whitespace-only input counts as empty: "  " has a trimmed length of 0, so it is
          // invalid.
          nameValid.set(name.get() != null && TextUtils.getTrimmedLength(name.get()) > 0);
        }, new ErrorLogger());
    RxDataBinding.create(number)
        .compose(T.<ObservableField<String>>debounce())
        .subscribe(number -> {
          // Same true-first step as for the name, so that an unchanged invalid number notifies
          // again.
          numberValid.set(true);
          numberValid.set(number.get() != null && TextUtils.getTrimmedLength(number.get()) > 0);
        }, new ErrorLogger());

    // Recomputed whenever either flag changes, e.g. nameValid true and numberValid false gives
    // false, which disables save.
    new PropertyChangedUtil(observable ->
        validForm.set(nameValid.get() && numberValid.get()))
        .addTo(nameValid, numberValid);
  }

  public interface Consumer {
    /**
     * The delete request is chained on this observable's emission.
     */
    Observable<Void> confirmRemoval(String name);
    void onPhoneRemoved();
    void onSave();
  }


}
