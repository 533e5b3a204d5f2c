/*
 * Drives a multi-step account registration screen through data-binding observables: login data,
 * personal information, terms acceptance and a finish step, optionally preceded by a scan step
 * that signs in with the unboxgwid and unboxpw values to fetch prefilled master data. setupState
 * is the only place that changes the step; it sets the page index, resets loading and validForm,
 * and starts per-step subscriptions that end when stateSubject emits the next step. Field
 * validation runs continuously from subscriptions made once in the constructor by setupValidation.
 * onPrimaryButtonClick walks the steps forward and finally submits either a new user or, after
 * unboxlogin succeeded, a password and user update on the account it found.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Camera;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.AdapterView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.dcloud.restful.retrofit.Builder;
import de.cyrazo.dcloud.restful.retrofit.UserService;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.ui.validation.Validator;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.HtmlSnippet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class RegistrationViewModel extends PreferenceViewModel<RegistrationViewModel.Consumer> {

    /**
     * Callbacks into the bound view; methods such as onBirthDatePickerShow, scanError and the
     * terms step of setupState check consumer for null first, so those actions are skipped while
     * no view is bound.
     */
    public interface Consumer {
        Single<Date> provideBirthDate(Date currentDate);
        void showRegistrationConfirm();
        void changePasswordProgressColor(int resId);
        Observable<Float> scrollObservable();
        void showError(String error);
        void resumeScan();
        void pauseScan();
    }

    /**
     * Step identifiers stored in state, not page indices. LOGIN_DATA through FINISH follow the
     * forward order of onPrimaryButtonClick, and UNBOX_SCAN is only entered when the view model
     * was built with unbox set; setupState shifts every page by one in that mode so the scan
     * occupies page 0.
     */
    private static class State {
        static final int FINISH = 3;
        static final int TERMS_CONDITIONS = 2;
        static final int PERSONAL_INFORMATION = 1;
        static final int LOGIN_DATA = 0;
        static final int UNBOX_SCAN = -1;
    }

    /**
     * Codes accepted by scanError(int); the error handler in unboxlogin carries them as decimal
     * strings and parses them back with Integer.parseInt.
     */
    public static class ScanError {
        public static final int WRONG_FORMAT = 1;
        public static final int UNKNOWN_ERROR = 2;//unknown
        public static final int CUSTOM_ERROR = 3;
        public static final int NO_PRE_CONFIG = 4;
        public static final int LOGIN_DISABLED = 5;
        public static final int LOGIN_LOCKED = 6;
    }

    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableBoolean usernameValid = new ObservableBoolean(false);
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableBoolean passwordValid = new ObservableBoolean(false);
    public final ObservableField<String> passwordStrengthText = new ObservableField<>("");
    public final ObservableInt passwordStrengthColor = new ObservableInt(0);
    public final ObservableInt passwordStrengthVal = new ObservableInt(0);
    /**
     * Drives passwordStrengthVal toward the score returned by the strength check;
     * setIntAnimationConstraints replaces its listeners and restarts it on each result.
     */
    public final ValueAnimator passwordStrengthAnimator = new ValueAnimator();
    public final ObservableField<String> passwordConfirm = new ObservableField<>();
    public final ObservableBoolean passwordConfirmValid = new ObservableBoolean(false);

    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Enables the primary button; setupState clears it on every step change, and each step sets it
     * again by its own rule.
     */
    public final ObservableBoolean validForm = new ObservableBoolean(false);
    public final ObservableBoolean error = new ObservableBoolean(false);
    public final ObservableField<String> errorString = new ObservableField<>("");

    public final SpinnerSelection titleListener = new SpinnerSelection();
    public final CharSequence[] titles;
    /**
     * Kept in step with birthDateLabel by onBirthDatePickerShow and prefillData; starts as the
     * time of construction.
     */
    public Date birthDate;
    public final ObservableField<String> birthDateLabel;
    public final ObservableField<String> firstName = new ObservableField<>("");
    public final ObservableField<String> lastName = new ObservableField<>("");
    public final SpinnerSelection languageListener = new SpinnerSelection();
    public final CharSequence[] languages;
    public final SpinnerSelection countryListener = new SpinnerSelection();
    /**
     * Shares indices with countryCodes, so countryListener.position selects both the shown name
     * and the code that is submitted.
     */
    public final CharSequence[] countries;

    /**
     * Index of the visible page, set only by setupState; page() exposes it as a stream.
     */
    public final ObservableInt page = new ObservableInt();
    public final ObservableField<String> terms = new ObservableField<>();

    public final ObservableBoolean scanUnreable = new ObservableBoolean(false);
    public final ObservableField<String> unboxgwid = new ObservableField<>();
    public final ObservableBoolean unboxgwidValid = new ObservableBoolean(false);
    public final ObservableField<String> unboxpw = new ObservableField<>();
    public final ObservableBoolean unboxpwValid = new ObservableBoolean(false);
    /**
     * True only when both unbox fields pass; kept current by setupValidation and recomputed
     * immediately in onUnboxClick.
     */
    public final ObservableBoolean validUnbox = new ObservableBoolean(false);

    /**
     * Set once in the constructor from the device's camera support.
     */
    public final ObservableBoolean hasCamera = new ObservableBoolean(false);

    /**
     * Current step, written only by setupState and read by onBackPressed and onPrimaryButtonClick.
     */
    private int state;
    /**
     * Fixed at construction; selects the first step, the page offset and which submit path
     * onPrimaryButtonClick may take.
     */
    private final boolean unbox;
    /**
     * Emits each new step; per-step subscriptions in setupState use takeUntil on it so they stop
     * as soon as the step changes.
     */
    private final PublishSubject<Integer> stateSubject = PublishSubject.create();
    /**
     * Built from the constructor's base URL without user credentials; used for the password
     * strength check and for createUser.
     */
    private final UserService service;
    /**
     * Region codes parallel to countries; the entry at the selected position is sent as the user's
     * country.
     */
    private final CharSequence[] countryCodes;

    /**
     * Plain registration without the scan step.
     */
    public RegistrationViewModel(String key, SharedPreferences prefs, String baseUrl) {
        this(key, prefs, baseUrl, false);
    }

    /**
     * Order matters here: countries must be assigned before getCurrentCountryPosition, which loops
     * over it, and the animator listener is attached last, after the first step is set up.
     */
    public RegistrationViewModel(String key, SharedPreferences prefs, String baseUrl, boolean unbox) {
        super(key, prefs);
        this.unbox = unbox;

        Builder builder = new Builder(baseUrl, App.ioScheduler);
        builder.interceptors(Services.createServiceInterceptors(null));

        Resources resources = App.get().getResources();

        service = builder.build(UserService.class);

        titles = resources.getStringArray(R.array.registration_personal_title);
        // The assignment inside the call also initializes birthDate, so field and label start with
        // the same value, formatted in the default locale's date style.
        birthDateLabel = new ObservableField<>(DateFormat.getDateInstance().format(birthDate = new Date()));
        languages = App.get().getResources().getStringArray(R.array.registration_language);
        // The position is an index into registration_language_mapping, which must keep the same
        // order as the languages array shown in the spinner.
        languageListener.position.set(getCurrentLanguagePosition());
        CharSequence[][] countryListArray = generateCountryList();
        countries = countryListArray[0];
        countryCodes = countryListArray[1];
        // May be AdapterView.INVALID_POSITION when the current region's display name is not among
        // countries.
        countryListener.position.set(getCurrentCountryPosition());

        PackageManager pm = App.get().getPackageManager();
        // Both the feature flag and at least one camera are required before the scan UI is
        // offered.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) && Camera.getNumberOfCameras() > 0) {
            hasCamera.set(true);
        }

        // read termsAndConditions
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                resources.openRawResource(R.raw.hc_app_terms_and_conditions)));
        // Lines are appended without separators, so the resource is read as one continuous string;
        // a read error keeps whatever text was read before it.
        StringBuilder termsBuilder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                termsBuilder.append(line);
            }
        } catch (IOException e) {
            C.logE(e, "terms and conditions reader");
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                C.logE(e, "terms and conditions reader");
            }
        }
        // terms is filled when the snippet emits; on failure it stays unset.
        HtmlSnippet termsSnippet = new HtmlSnippet(App.get(), termsBuilder.toString());
        termsSnippet.asObservable()
                .subscribe(terms::set,
                        throwable -> C.logE(throwable, "terms and conditions html snippet"));

        setupValidation();
        // Unbox mode starts at the scan step; otherwise the user begins with login data.
        setupState(unbox ? State.UNBOX_SCAN : State.LOGIN_DATA);

        // setIntAnimationConstraints removes this listener on the first strength result and
        // installs its own, which writes to the same field.
        passwordStrengthAnimator.addUpdateListener(animation -> {
            int animatedValue = (int)animation.getAnimatedValue();
            passwordStrengthVal.set(animatedValue);
        });
    }

    /**
     * Builds two parallel arrays, display names and region codes, sorted by display name ignoring
     * case. Locales with an empty country name, a code that is not exactly two characters, or one
     * of the three excluded codes are skipped, and only the first locale per display name is kept,
     * so several locales for one country give a single entry. Both arrays always end up the same
     * length.
     */
    static CharSequence[][] generateCountryList() {
        Locale locale[] = Locale.getAvailableLocales();
        List<CharSequence> countriesList = new ArrayList<>();
        List<CharSequence> countryCodesList = new ArrayList<>();
        String country;
        Arrays.sort(locale, (locale1, locale2) -> locale1.getDisplayCountry().compareToIgnoreCase(locale2.getDisplayCountry()));
        for (Locale loc : locale) {
            country = loc.getDisplayCountry();
            String code = loc.getCountry();
            // The list lookup is linear, so deduplication is quadratic in the number of locales;
            // the sort above puts equal names next to each other.
            if (country.length() > 0 && !countriesList.contains(country)) {
                // Length greater than 1 and less than 3 means exactly two characters, which drops
                // three-character codes.
                if (code.length() > 1 && code.length() < 3
                        && !code.equals("DG") && !code.equals("XA") && !code.equals("XB")) {
                    countriesList.add(country);
                    countryCodesList.add(code);
                }
            }
        }

        // Index 0 holds names and index 1 the matching codes; the constructor relies on this
        // layout.
        CharSequence[][] out = new CharSequence[2][];
        out[0] = countriesList.toArray(new CharSequence[countriesList.size()]);
        out[1] = countryCodesList.toArray(new CharSequence[countryCodesList.size()]);

        return out;
    }

    @Override
    public void bind(Consumer consumer) {
        super.bind(consumer);
    }

    /**
     * startWith delivers the current page up front, then each change follows until the view
     * unbinds; the map turns the ObservableInt into its int value.
     */
    public Observable<Integer> page() {
        return RxDataBinding.create(page)
                .startWith(page)
                .compose(takeUntilUnbind())
                .map(ObservableInt::get);
    }

    /**
     * Hands the current birthDate to the view's picker and, for each date it emits, stores it and
     * refreshes the label; does nothing while unbound.
     */
    public void onBirthDatePickerShow() {
        if(consumer == null) return;
        consumer.provideBirthDate(birthDate)
                .subscribe(newDate -> {
                    birthDate = newDate;
                    birthDateLabel.set(DateFormat.getDateInstance().format(birthDate));
                });
    }

    /**
     * Returns true when the press was consumed by moving one step back. On login data it returns
     * to scanning only in unbox mode with a bound view, also resuming the camera; the scan and
     * finish steps, and login data outside unbox mode, return false so the caller handles the
     * press.
     */
    public boolean onBackPressed() {
        switch (state) {
            case State.UNBOX_SCAN:
                break;
            case State.LOGIN_DATA:
                if (unbox && consumer != null) {
                    setupState(State.UNBOX_SCAN);
                    consumer.resumeScan();
                    return true;
                }
                break;
            case State.PERSONAL_INFORMATION:
                setupState(State.LOGIN_DATA);
                return true;
            case State.TERMS_CONDITIONS:
                setupState(State.PERSONAL_INFORMATION);
                return true;
            case State.FINISH:
                break;
        }
        return false;
    }

    /**
     * Ignored while validForm is false. The first two steps only advance; the terms step collects
     * every field into User.Data and submits it.
     */
    public void onPrimaryButtonClick() {
        if (!validForm.get()) return;
        switch (state) {
            case State.LOGIN_DATA:
                setupState(State.PERSONAL_INFORMATION);
                break;
            case State.PERSONAL_INFORMATION:
                setupState(State.TERMS_CONDITIONS);
                break;
            case State.TERMS_CONDITIONS:
                // collect data
                User.Data data = new User.Data();

                Resources res = App.get().getResources();
                // The birthday is sent as yyyy-MM-dd, formatted in UTC with US conventions so the
                // text does not depend on the device locale.
                SimpleDateFormat birthdayFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                birthdayFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                data.id = username.get();
                data.password = password.get();
                data.firstName = firstName.get();
                data.lastName = lastName.get();
                // Spinner positions index parallel resource arrays: the title position picks the
                // gender value and the language position picks from registration_language_mapping,
                // so these arrays must keep the order of titles and languages.
                data.gender = res.getStringArray(R.array.registration_gender)[titleListener.position.get()];
                data.birthday = birthdayFormatter.format(birthDate);
                data.language = res.getStringArray(R.array.registration_language_mapping)[languageListener.position.get()];
                data.country = countryCodes[countryListener.position.get()].toString();
                data.terms = "true";

                // Cleared again in both the success and failure handlers of whichever request is
                // sent.
                loading.set(true);

                // Plain registration creates a new user; the unbox path instead updates the
                // account found by unboxlogin, which needs unboxService to have been built there.
                if (!unbox || this.unboxService == null) {
                    service.createUser(data).compose(T.networkErrors()).observeOn(AndroidSchedulers.mainThread()).subscribe(status -> {
                        error.set(!status.success);
                        loading.set(false);
                        if (!status.success) {
                            // errors
                            List<String> errors = new ArrayList<>();
                            // Each server error key maps to one localized message and unknown keys
                            // to the generic one, so the list has one line per returned key.
                            for (String error : status.errors) {
                                switch (error) {
                                    case "cyrazo.form.errors.user.email.duplicate":
                                        errors.add(res.getString(R.string.registration_error_message_email_duplicate));
                                        break;
                                    case "cyrazo.form.errors.user.password.username_matches":
                                        errors.add(res.getString(R.string.registration_error_message_username_mismatch));
                                        break;
                                    case "cyrazo.form.errors.user.password.blacklisted":
                                        errors.add(res.getString(R.string.registration_error_message_password_blacklisted));
                                        break;
                                    default:
                                        errors.add(res.getString(R.string.registration_error_generic));
                                        break;
                                }
                            }
                            error.set(true);
                            // For example, a duplicate e-mail key plus an unknown key yields the
                            // duplicate message and the generic message on two lines.
                            errorString.set(TextUtils.join("\n", errors));
                            // Returning to login data lets the user correct the e-mail or password
                            // that most of these keys refer to.
                            setupState(State.LOGIN_DATA);
                        } else {
                            // show success
                            setupState(State.FINISH);
                        }
                    }, throwable -> {
                        // Network or unexpected failures show only the generic message and also
                        // return to login data.
                        C.logE(throwable, "registration");
                        error.set(true);
                        errorString.set(res.getString(R.string.registration_error_generic));
                        loading.set(false);
                        setupState(State.LOGIN_DATA);
                    });
                } else if (this.unboxUuid != null && this.unboxUuid.length() > 1) {
                    final UserService service = unboxService;
                    final String userid = this.unboxUuid;
                    User.PasswordUpdate passwordUpdate = new User.PasswordUpdate(password.get());

                    // The user update starts only after the password update emits, and both
                    // statuses are paired so the handler can report whichever one failed.
                    service.updatePassword(userid, passwordUpdate)
                            .switchMap(passwordStatus -> service.updateUser(userid, data)
                                    .map(status -> new Pair<Status, Status>(passwordStatus, status)))
                            .compose(T.networkErrors())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(updates -> {
                                Status status = updates.second;
                                // A failed password update takes precedence; otherwise the user
                                // update's status decides the outcome.
                                if (!updates.first.success) { status = updates.first; }
                                // The error keys are mapped the same way as in the createUser
                                // handler above.
                                error.set(!status.success);
                                loading.set(false);
                                if (!status.success) {
                                    // errors
                                    List<String> errors = new ArrayList<>();
                                    for (String error : status.errors) {
                                        switch (error) {
                                            case "cyrazo.form.errors.user.email.duplicate":
                                                errors.add(res.getString(R.string.registration_error_message_email_duplicate));
                                                break;
                                            case "cyrazo.form.errors.user.password.username_matches":
                                                errors.add(res.getString(R.string.registration_error_message_username_mismatch));
                                                break;
                                            case "cyrazo.form.errors.user.password.blacklisted":
                                                errors.add(res.getString(R.string.registration_error_message_password_blacklisted));
                                                break;
                                            default:
                                                errors.add(res.getString(R.string.registration_error_generic));
                                                break;
                                        }
                                    }
                                    error.set(true);
                                    errorString.set(TextUtils.join("\n", errors));
                                    setupState(State.LOGIN_DATA);
                                } else {
                                    // show success
                                    setupState(State.FINISH);
                                }
                            } , throwable -> {
                                C.logE(throwable, "registration");
                                error.set(true);
                                errorString.set(res.getString(R.string.registration_error_generic));
                                loading.set(false);
                                setupState(State.LOGIN_DATA);
                            });
                }
        }
    }

    /**
     * Sets up subscriptions that live as long as the view model: each input's changes pass through
     * T.debounce() and then update its validity flag, and the combined flags drive validForm and
     * validUnbox.
     */
    private void setupValidation() {
        RxDataBinding.create(username)
                .compose(T.debounce())
                .subscribe(field -> {
                    // Setting true first makes a false result fire a change notification even when
                    // the flag was already false, so bound error indicators refresh on every
                    // check.
                    usernameValid.set(true);
                    usernameValid.set(Validator.validateEmail(field.get()));
                }, new ErrorLogger());

        // Each password change is sent to the strength endpoint; a failed request is replaced by
        // an empty stream, so that input produces no update but the subscription stays alive for
        // the next change.
        RxDataBinding.create(password)
                .compose(T.debounce())
                .flatMap(field -> service.passwordStrength(new User.Credentials(field.get()))
                        .doOnError(throwable -> C.logE(throwable, "registration password strength"))
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(password -> {
                    passwordValid.set(true);
                    passwordValid.set(Validator.validatePassword(this.password.get()));
                    // check strength
                    Resources resources = App.get().getResources();
                    String passwordStrengthString = "";
                    // Defaults used when the grade is none of the three known values: empty text,
                    // color 0 and no call to the consumer.
                    int passwordStrengthColorInt = 0x0000000;
                    switch (password.grade) {
                        case "strong":
                            passwordStrengthString = resources.getString(R.string.password_strength_strong);
                            passwordStrengthColorInt = resources.getColor(R.color.password_strong);
                            consumer.changePasswordProgressColor(R.color.password_strength_color_good);
                            break;
                        case "good":
                            passwordStrengthString = resources.getString(R.string.password_strength_good);
                            passwordStrengthColorInt = resources.getColor(R.color.password_good);
                            consumer.changePasswordProgressColor(R.color.password_strength_color_adequate);
                            break;
                        case "weak":
                            passwordStrengthString = resources.getString(R.string.password_strength_weak);
                            passwordStrengthColorInt = resources.getColor(R.color.password_weak);
                            consumer.changePasswordProgressColor(R.color.password_strength_color_inadequate);
                            break;
                    }
                    passwordStrengthColor.set(passwordStrengthColorInt);
                    passwordStrengthText.set(passwordStrengthString);
                    // Animates the bar from its current value toward the response's score.
                    setIntAnimationConstraints(passwordStrengthAnimator,
                            passwordStrengthVal,
                            password.score);
                }, throwable -> C.logE(throwable, "registration password strength"));

        // Confirmation validity depends on both fields, so a change to either one triggers the
        // comparison.
        Observable.merge(RxDataBinding.create(passwordConfirm), RxDataBinding.create(password))
                .compose(T.debounce())
                .subscribe(field -> {
                    passwordConfirmValid.set(true);
                    passwordConfirmValid.set(Validator.validatePasswordDuplicate(passwordConfirm.get(), password.get()));
                }, new ErrorLogger());

        // Recomputes validForm whenever any of the three login flags changes, whatever the current
        // step.
        new PropertyChangedUtil(observable ->
                validForm.set(this.usernameValid.get()
                        && this.passwordValid.get()
                        && this.passwordConfirmValid.get())
        ).addTo(this.usernameValid, this.passwordValid, this.passwordConfirmValid);

        RxDataBinding.create(unboxgwid)
                .compose(T.debounce())
                .subscribe(field -> {
                    unboxgwidValid.set(true);
                    unboxgwidValid.set(Validator.validateGWID(field.get()));
                }, new ErrorLogger());

        RxDataBinding.create(unboxpw)
                .compose(T.debounce())
                .subscribe(field -> {
                    unboxpwValid.set(true);
                    unboxpwValid.set(Validator.validateGWPW(field.get()));
                }, new ErrorLogger());

        // Same rule for the scan form: both unbox fields must be valid.
        new PropertyChangedUtil(observable ->
                validUnbox.set(this.unboxgwidValid.get()
                        && this.unboxpwValid.get())
        ).addTo(this.unboxgwidValid, this.unboxpwValid);

    }

    /**
     * Account uuid from the last unbox login, read by onPrimaryButtonClick to choose and address
     * the update path.
     */
    private String unboxUuid;
    /**
     * Service authenticated with the unbox credentials; null until unboxlogin runs.
     */
    private UserService unboxService;
    /**
     * Master data of the temporary account, read by prefillData.
     */
    private final ObservableField<User.MasterData> unboxMasterData = new ObservableField<>();

    /**
     * Emitting on stateSubject before anything else ends every subscription from the previous
     * step; the new step's subscriptions are created afterward, so the PublishSubject never
     * delivers this same emission to them and they are not cut off immediately. loading and
     * validForm are reset so every step starts with the button disabled until its own rule enables
     * it.
     */
    private void setupState(final int state) {
        C.logD("State: " + Integer.toString(state));

        stateSubject.onNext(state);
        this.state = state;

        Resources resources = App.get().getResources();

        loading.set(false);
        validForm.set(false);

        switch (state) {
            case State.LOGIN_DATA:
                // In unbox mode page 0 is the scan, so login data is page 1, personal information
                // page 2 and terms page 3.
                page.set(unbox ? 1 : 0);

                // combineLatest emits only after every source has emitted once; startWith supplies
                // the current flags so the button reflects the existing input as soon as the step
                // is entered.
                Observable.combineLatest(
                            RxDataBinding.create(usernameValid).startWith(usernameValid),
                            RxDataBinding.create(passwordValid).startWith(passwordValid),
                            RxDataBinding.create(passwordConfirmValid).startWith(passwordConfirmValid),
                            (usernameValid, passwordValid, passwordConfirmValid) ->
                                    usernameValid.get() && passwordValid.get() && passwordConfirmValid.get()
                        )
                        .takeUntil(stateSubject)
                        .subscribe(validForm::set, new ErrorLogger());
                break;
            case State.PERSONAL_INFORMATION:
                page.set(unbox ? 2 : 1);

                // Personal information has no validation, so the button is enabled at once.
                validForm.set(true);
                break;
            case State.TERMS_CONDITIONS:
                page.set(unbox ? 3 : 2);

                if (consumer != null) {
                    // The accept button is enabled the first time the view reports a scroll
                    // fraction above 0.85, at most once per visit; without a bound view it stays
                    // disabled.
                    consumer.scrollObservable()
                            .takeUntil(stateSubject)
                            .filter(value -> value > 0.85)
                            .take(1)
                            // should be 85% scrolled to enable button
                            .subscribe(value -> validForm.set(true),
                                    new ErrorLogger());
                }
                break;
            case State.UNBOX_SCAN:
                // The scan is always the first page.
                page.set(0);

                break;
            case State.FINISH:
                // page is left unchanged; the view shows the confirmation instead.
                if (consumer != null) {
                    consumer.showRegistrationConfirm();
                }
                break;
        }
    }


    /**
     * Restarts the animator from its last animated value, or from the field's current value if it
     * has never run, toward target; for example a bar showing 1 with a new score of 3 animates 1,
     * 2, 3. All update listeners are replaced by one that writes into observableField, which also
     * drops the one added in the constructor.
     */
    private void setIntAnimationConstraints(ValueAnimator valueAnimator, ObservableInt observableField, int target) {
        final ObservableInt current = observableField;

        int start = current.get();
        valueAnimator.setIntValues(valueAnimator.getAnimatedValue() != null ? (int)valueAnimator.getAnimatedValue(): start, target);

        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                current.set((Integer) animator.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * Matches the configuration locale's display country against the names in countries; returns
     * AdapterView.INVALID_POSITION, which is -1, when none match.
     */
    private int getCurrentCountryPosition() {
        String currentCountry = App.get().getResources().getConfiguration().locale.getDisplayCountry();

        // TODO: this can probably be optimized
        for (int i = 0; i < countries.length; i++) {
            if (countries[i].equals(currentCountry)) {
                return i;
            }
        }

        return AdapterView.INVALID_POSITION;
    }

    /**
     * Matches the configuration locale's language code against registration_language_mapping,
     * falling back to the first entry when nothing matches.
     */
    private int getCurrentLanguagePosition() {
        String currentLanguage = App.get().getResources().getConfiguration().locale.getLanguage();

        String[] languages = App.get().getResources().getStringArray(R.array.registration_language_mapping);
        for (int i = 0; i < languages.length; i++) {
            if (languages[i].equals(currentLanguage)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Shown as given, unless it is null or too short, see scanError(int, String).
     */
    public void scanError(String message) {
        this.scanError(ScanError.CUSTOM_ERROR, message);
    }

    /**
     * The message is used only for CUSTOM_ERROR, where this placeholder text would be shown
     * literally.
     */
    public void scanError(final int error) {
        this.scanError(error, "default error");
    }

    /**
     * Maps a ScanError code to a localized message for the view; nothing is shown while unbound.
     * Custom messages of two characters or fewer, null messages and unknown codes fall back to the
     * default message, and LOGIN_DISABLED and LOGIN_LOCKED share one message.
     */
    public void scanError(final int error, final String message) {
        if(consumer == null) return;

        Resources res = App.get().getResources();

        switch (error) {
            case ScanError.CUSTOM_ERROR:
                if (message != null && message.length() > 2) {
                    consumer.showError(message);
                } else {
                    consumer.showError(res.getString(R.string.unbox_error_default_error));
                }
                break;
            case ScanError.NO_PRE_CONFIG:
                consumer.showError(res.getString(R.string.unbox_error_no_preconfig));
                break;
            case ScanError.LOGIN_DISABLED: // same as login locked
            case ScanError.LOGIN_LOCKED:
                consumer.showError(res.getString(R.string.unbox_error_cant_read_data));
                break;
            case ScanError.WRONG_FORMAT:
                consumer.showError(res.getString(R.string.unbox_error_wrong_format));
                break;
            default:
                consumer.showError(res.getString(R.string.unbox_error_default_error));
        }
    }


    /**
     * Validates both fields immediately instead of waiting for the debounced checks, so a click
     * right after typing uses the current text.
     */
    public void onUnboxClick() {
        // validation
        unboxgwidValid.set(true);
        unboxgwidValid.set(Validator.validateGWID(unboxgwid.get()));
        unboxpwValid.set(true);
        unboxpwValid.set(Validator.validateGWPW(unboxpw.get()));

        validUnbox.set((this.unboxgwidValid.get() && this.unboxpwValid.get()));

        if (validUnbox.get()) {
            // The entered unboxgwid gets a fixed domain suffix to form the login name.
            unboxlogin(unboxgwid.get() + "@homecontrol.example", unboxpw.get());
        }
    }

    /**
     * Signs in with the unbox credentials, fetches the account uuid and then its master data, and
     * on a temporary account prefills the form and moves to login data. The camera is paused
     * during the request and resumed on every outcome except success.
     */
    private void unboxlogin(final String username, final String password) {
        if (consumer != null) {
            consumer.pauseScan();
        }

        Resources res = App.get().getResources();

        loading.set(true);

        // The server URL comes from the preference dcloud_url rather than from the constructor's
        // base URL.
        String url = prefs.getString("dcloud_url").get();
        Uri uri = Uri.parse(url);

        String host = uri.getHost();
        String scheme = uri.getScheme();

        boolean ssl = scheme.equalsIgnoreCase("https");

        C.logD("Using " + url + " as the server address");

        Builder builder = new Builder(url, App.ioScheduler);

        builder.interceptors(Services.createServiceInterceptors(null));
        builder.username(username).password(password);

        // Kept for onPrimaryButtonClick, which updates the same account with these credentials.
        this.unboxService = builder.build(UserService.class);

        // share lets the uuid request be consumed once; switchMap fetches the user for that uuid,
        // take(1) keeps only its first master data, and each is paired with the uuid response for
        // the handler.
        this.unboxService.getUuid()
                .share()
                .switchMap(uuid -> this.unboxService.getUser(uuid.uuid)
                        .take(1) // only take the first element
                        .map(masterData -> new Pair<>(masterData, uuid)))
                .observeOn(App.mainScheduler)
                .subscribe(pair -> {
                    // Stored even when the account turns out not to be temporary.
                    unboxUuid = pair.second.uuid;

                    // TODO: what happens on error
                    if(!pair.second.temporary_account) { // is not a temporary account
                        loading.set(false);
                        if (consumer != null) {
                            consumer.resumeScan();
                        }
                        this.scanError(ScanError.NO_PRE_CONFIG);
                        return;
                    }

                    // The uuid is persisted under unbox_user_id before the form is prefilled and
                    // login data is shown.
                    prefs.getString("unbox_user_id").set(unboxUuid);
                    unboxMasterData.set(pair.first);
                    prefillData();

                    loading.set(false);
                    setupState(State.LOGIN_DATA);
                }, throwable -> {
                    // a detailed error message is in the error body
                    String rawError = null;
                    Headers headers = null;
                    String finalError = null;
                    // Only HTTP errors carry a body and headers; for any other throwable both stay
                    // null and the handler ends with the generic cannot-read message.
                    if (throwable instanceof HttpException) {
                        HttpException response = (HttpException) throwable;
                        ResponseBody body = response.response().errorBody();
                        headers = response.response().headers();
                        try {
                            rawError = body.string();
                        } catch (IOException e) {
                            // ignored
                        }
                    }
                    // Only the auth_error_key value user_not_found survives and becomes
                    // NO_PRE_CONFIG as a string; every other key, a missing key or a body that is
                    // not a JSON object leaves finalError null.
                    if(rawError != null) {
                        try {
                            JsonElement jsonElement = new JsonParser().parse(rawError);
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            if(jsonObject.has("auth_error_key")) {
                                String errorKey = jsonObject.get("auth_error_key").getAsString();
                                switch (errorKey) {
                                    case "error_bad_credentials":
                                        finalError = errorKey;
                                        break;
                                    case "user_not_found":
                                        finalError = errorKey;
                                        break;
                                    default:
                                        finalError = errorKey;
                                }
                            }
                        } catch (Exception e) {
                            // ignored
                        }

                        if(finalError != null && finalError.equalsIgnoreCase("user_not_found")){
                            finalError = String.valueOf(ScanError.NO_PRE_CONFIG);
                        } else {
                            finalError = null;
                        }
                    }
                    // Falls back to the error header, which can report a disabled or locked login
                    // when the body gave no usable key.
                    if(finalError == null && headers != null) {
                        // login disabled
                        // login locked
                        String cyrazoAuthError = headers.get("x-cyrazo-generalError");
                        C.logD("Cyrazo specific login generalError: " + cyrazoAuthError);
                        if(cyrazoAuthError != null) {
                            switch (cyrazoAuthError) {
                                case "cyrazo.auth.generalError.disabled":
                                    finalError = String.valueOf(ScanError.LOGIN_DISABLED);
                                    break;
                                case "cyrazo.auth.generalError.locked":
                                    finalError = String.valueOf(ScanError.LOGIN_LOCKED);
                                    break;
                            }
                        }
                    }
                    // The code string is parsed back to an int, for example NO_PRE_CONFIG travels
                    // as "4" and selects the no-preconfig message.
                    if(consumer != null) {
                        consumer.resumeScan();
                        if(finalError != null) {
                            this.scanError(Integer.parseInt(finalError));
                        } else {
                            consumer.showError(res.getString(R.string.unbox_error_cant_read_data));
                        }
                    }
                    // loading is cleared even when no view is bound.
                    loading.set(false);
                    C.logE(throwable, "unbox preuser masterdata");
                });
    }

    /**
     * Copies names, pending_id as username, the birthday and spinner selections from the stored
     * master data; does nothing when none was stored.
     */
    private void prefillData() {
        User.MasterData masterData = unboxMasterData.get();

        if (masterData == null) return;

        Resources res = App.get().getResources();

        firstName.set(masterData.firstName);
        lastName.set(masterData.lastName);
        username.set(masterData.pending_id);

        SimpleDateFormat birthdayFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        birthdayFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A birthday that fails to parse or is missing leaves the previous birthDate and label in
        // place.
        try {
            birthDate = birthdayFormatter.parse(masterData.birthday);
            birthDateLabel.set(DateFormat.getDateInstance().format(birthDate));
            C.logD("Birthday" + birthdayFormatter.format(birthDate));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // Spinner positions change only when the server value matches an entry ignoring case;
        // otherwise the earlier selection stays.
        int gender = indexOfIgnoreCase(res.getStringArray(R.array.registration_gender), masterData.gender);
        if(gender > -1) {
            titleListener.position.set(gender);
        }

        int language = indexOfIgnoreCase((res.getStringArray(R.array.registration_language_mapping)), masterData.language);
        if (language > -1) {
            languageListener.position.set(language);
        }

        int country = indexOfIgnoreCase(countryCodes, masterData.country);
        if (country > -1) {
            countryListener.position.set(country);
        }
    }

    /**
     * Linear case-insensitive search returning the first matching index, or -1 for a null or empty
     * array, a null string or no match.
     */
    private int indexOfIgnoreCase(CharSequence[] array, String s) {
        if (array == null || array.length < 1 || s == null) { return -1; }

        for (int i = 0; i < array.length; i++) {
            if (array[i].toString().equalsIgnoreCase(s)) {
                return i;
            }
        }

        return -1;
    }
}
