/*
 * Loads one user's profile when constructed and fills the bindable fields and spinner positions
 * from it: gender and language are matched against resource arrays, and country against the code
 * list. Username edits are debounced and checked as an email address, and validForm follows
 * usernameValid. Clicking the toolbar save item writes the fields back into the loaded User and
 * sends it with updateUser. On success the consumer gets onSave; on failure the error flag is
 * raised for five seconds. The consumer supplies the birth date picker, and save does nothing
 * until the load has stored data.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.dcloud.restful.retrofit.UserService;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.ui.validation.Validator;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileEditorViewModel extends PreferenceViewModel<ProfileEditorViewModel.Consumer> implements ToolbarMenuHandler {

    /**
     * Holds the user id, which is validated as an email address and written back to data.id on
     * save.
     */
    public final ObservableField<String> username = new ObservableField<>("");
    public final ObservableBoolean usernameValid = new ObservableBoolean(true);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean validForm = new ObservableBoolean(true);
    public final ObservableBoolean error = new ObservableBoolean(false);
    public final SpinnerSelection titleListener = new SpinnerSelection();
    public final ObservableField<String> firstName = new ObservableField<>("");
    public final ObservableField<String> lastName = new ObservableField<>("");
    public final ObservableField<String> birthDateLabel = new ObservableField<>("");
    /**
     * Defaults to the current time until the loaded birthday replaces it. It is shown in the
     * device's date format and sent as yyyy-MM-dd.
     */
    private Date birthDate = new Date();
    public final SpinnerSelection languageListener = new SpinnerSelection();
    public final SpinnerSelection countryListener = new SpinnerSelection();

    public final CharSequence[] titles;
    public final CharSequence[] languages;
    public final CharSequence[] countries;
    /**
     * Runs parallel to countries, so spinner position i stands for countryCodes[i] when loading
     * and saving.
     */
    private final CharSequence[] countryCodes;

    private final String userId;

    /**
     * Parsing and formatting share this UTC formatter, so date-only strings round-trip whatever
     * the device zone is: "1990-05-03" parses to midnight UTC and formats back to "1990-05-03".
     */
    private final SimpleDateFormat birthFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private User data;

    public ProfileEditorViewModel(String tag,
                                  SharedPreferences defaultPrefs,
                                  String userId) {
        super(tag, defaultPrefs);

        // The zone must be set before the first parse in the load callback below.
        birthFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.userId = userId;
        Observable<UserService> userService = Services.userServiceObservable(prefs);

        titles = App.get().getResources().getStringArray(R.array.registration_personal_title);
        languages = App.get().getResources().getStringArray(R.array.registration_language);
        // Index 0 holds the display names and index 1 the codes, in the same order.
        CharSequence[][] tmp = RegistrationViewModel.generateCountryList();
        countries = tmp[0];
        countryCodes = tmp[1];

        setupValidation();

        // first() applies only the first user delivered, then unsubscribes, so later emissions
        // cannot overwrite the user's edits.
        userService
                .compose(de.cyrazo.homecontrol.rxutil.T.latest(service -> service.getUser(userId)))
                .first()
                .subscribe(
                        data -> {
                            this.data = data;
                            Resources res = App.get().getResources();
                            username.set(data.id);
                            firstName.set(data.firstName);
                            lastName.set(data.lastName);

                            String[] tmpGenders = res.getStringArray(R.array.registration_gender);
                            // An exact string match sets the spinner position and stops; with no
                            // match the position keeps its previous value.
                            for (int index = 0; index < tmpGenders.length; index++) {
                                if (tmpGenders[index].equals(data.gender)) {
                                    titleListener.position.set(index);
                                    break;
                                }
                            }

                            // parse the birth date
                            if (TextUtils.isEmpty(data.birthday)) {
                                // With no stored birthday, today is shown and will be saved unless
                                // the user picks another date.
                                birthDate = new Date();
                                birthDateLabel.set(DateFormat.getDateInstance().format(birthDate));
                            } else {
                                try {
                                    birthDate = birthFormatter.parse(data.birthday);
                                    birthDateLabel.set(DateFormat.getDateInstance().format(birthDate));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            String[] tmpLanguages = res.getStringArray(R.array.registration_language_mapping);
                            for (int index = 0; index < tmpLanguages.length; index++) {
                                if (tmpLanguages[index].equals(data.language)) {
                                    languageListener.position.set(index);
                                    break;
                                }
                            }

                            for (int index = 0; index < countryCodes.length; index++) {
                                if (countryCodes[index].equals(data.country)) {
                                    countryListener.position.set(index);
                                    break;
                                }
                            }
                        },
                        e -> de.cyrazo.homecontrol.C.logE(e, "profile editor user data")
                );
    }

    @Override
    public void setMenu(Menu menu) {

    }

    @Override
    public boolean onToolbarMenuItemClickListener(final MenuItem item) {
        // Other item ids return false so other handlers can take them; the save item always
        // returns true, even when nothing is sent.
        int id = item.getItemId();
        if (id != R.id.action_save) {
            return false;
        }
        // Save is skipped while the username is invalid or before the load has set data.
        if (validForm.get() && data != null) {
            // The menu item shows a progress view until onError or onNext restores it.
            MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
            Resources res = App.get().getResources();
            // The loaded User is changed in place, so after a failed save the edited values stay
            // in data and go out again on the next try.
            data.id = username.get();
            data.firstName = firstName.get();
            data.lastName = lastName.get();
            // Spinner positions index the same resource arrays and code list used when loading; a
            // position is turned back into the stored string, for example index 2 gives element 2
            // of the gender array.
            data.gender = res.getStringArray(R.array.registration_gender)[titleListener.position.get()];
            data.birthday = birthFormatter.format(birthDate);
            data.language = res.getStringArray(R.array.registration_language_mapping)[languageListener.position.get()];
            data.country = countryCodes[countryListener.position.get()].toString();

            Observer<Void> updateObserver = new Observer<Void>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    MenuItemCompat.setActionView(item, null);
                    de.cyrazo.homecontrol.C.logE(e, "profile save");
                    error.set(true);
                    // Clears the error flag five seconds after a failure.
                    Observable.timer(5, TimeUnit.SECONDS)
                            .subscribe(tick -> error.set(false), new ErrorLogger());
                }

                @Override
                public void onNext(Void o) {
                    // complete the update
                    MenuItemCompat.setActionView(item, null);
                    // The view may have been unbound while the request ran, so consumer can be
                    // null here.
                    if (consumer != null) {
                        consumer.onSave();
                    }
                }
            };

            // observeOn moves results to the main thread because the observer changes the menu
            // item and the bound fields.
            Services.userServiceObservable(prefs)
                    .compose(de.cyrazo.homecontrol.rxutil.T.latest(service -> service.updateUser(userId, data)
                            .map(status -> {
                                // Turns an unsuccessful status into an exception so it reaches
                                // onError; errors ["a","b"] give the message "a, b".
                                if (!status.success) {
                                    throw new RuntimeException(TextUtils.join(", ", status.errors));
                                }
                                // A null Void is emitted so that onNext runs once for a successful
                                // update.
                                return (Void) null;
                            })))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateObserver);
        }
        return true;
    }

    /**
     * Without a bound consumer there is no picker to show, so the call is ignored.
     */
    public void onBirthDatePickerShow() {
        if (consumer == null) {
            return;
        }

        // display the date picker with the current date and listen for when
        // the date picker changes the selected date
        consumer.provideBirthDate(birthDate)
                .subscribe(changedDate -> {
                    // The label is refreshed along with the date so the field shows the choice
                    // right away.
                    birthDate = changedDate;
                    birthDateLabel.set(DateFormat.getDateInstance().format(birthDate));
                });
    }

    private void setupValidation() {
        // validate the email address only after the field has stopped changing
        RxDataBinding.create(username)
                .compose(de.cyrazo.homecontrol.rxutil.T.debounce())
                .subscribe(field -> {
                            // ObservableBoolean notifies only when the value changes, so setting
                            // true first forces a change notification every time the check fails,
                            // even if it was already false.
                            usernameValid.set(true);
                            usernameValid.set(Validator.validateEmail(field.get()));
                        },
                        new ErrorLogger());

        // the form is valid whenever the username is valid
        new PropertyChangedUtil(observable -> validForm.set(usernameValid.get()))
                .addTo(usernameValid);
    }

    public interface Consumer {
        void onSave();

        Single<Date> provideBirthDate(Date start);
    }
}
