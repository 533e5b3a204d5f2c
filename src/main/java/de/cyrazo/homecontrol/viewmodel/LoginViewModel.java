/*
 * Drives the login screen. As the user types, it validates the username and password fields and
 * restores the remember-login choice. When both a username and an encrypted password are stored,
 * it logs in automatically. login() builds a user service for the stored server URL, saves the
 * credentials on success and tells the bound Consumer. On a non-HTTP error it asks
 * LocalConnectionService whether a local login is possible. Once a user id and push token are both
 * stored, the constructor also registers or updates this device's push endpoint. The static
 * logout() deactivates that endpoint and clears the stored user data. Special username and
 * password pairs switch the server URL instead of logging in.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import de.cyrazo.dcloud.restful.core.PNEndpoint;
import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.dcloud.restful.retrofit.UserService;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.RxBroadcastReceiver;
import de.cyrazo.homecontrol.rxutil.RxPrefMapMapAdapter;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.service.LocalConnectionService;
import de.cyrazo.homecontrol.ui.LoginActivity;
import de.cyrazo.homecontrol.ui.validation.Validator;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.security.Encryption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.SerialSubscription;

public class LoginViewModel extends PreferenceViewModel<LoginViewModel.Consumer> {

  public interface Consumer {
    void loginSuccess();

    void loginSuccess(String extra);

    void startRegistration();

    void startUnboxGo();

    void showRegistrationBenefits();

    void startPasswordReset();

    Completable fadeOutSplashScreen();

    Observable<Boolean> showAlertDialog(String title, CharSequence message);

    Bundle getExtras();

    ConnectivityManager getConnectivityManager();
  }

  /**
   * Only endpoints with this app id are updated on login or deactivated on logout, and new
   * endpoints are created with it.
   */
  private static final String PUSH_APP_ID = "YOUR_PUSH_APP_ID";

  /**
   * Type written only on endpoints created here; existing endpoints keep theirs.
   */
  private static final String PUSH_TYPE = "GCM";

  /**
   * Starts as "" while password starts null, so an untouched password never equals any stage
   * password.
   */
  public final ObservableField<String> username = new ObservableField<>("");

  public final ObservableBoolean usernameValid = new ObservableBoolean(false);

  public final ObservableField<String> password = new ObservableField<>();

  public final ObservableBoolean passwordValid = new ObservableBoolean(false);

  // Set when the form is submitted with an invalid password.
  public final ObservableBoolean passwordError = new ObservableBoolean(false);

  /**
   * True until the consumer's splash fade-out completes; the constructor clears it if the splash
   * was already shown in this process.
   */
  public final ObservableBoolean splashscreenIsActive = new ObservableBoolean(true);

  public final ObservableField<String> stageName = new ObservableField<>("");

  /**
   * Set when a server login starts. Every failure path clears it, but the success path does not.
   */
  public final ObservableBoolean loading = new ObservableBoolean(false);

  /**
   * The failure paths set invalidLoginMessage before raising this flag, so the view sees the
   * matching text.
   */
  public final ObservableBoolean invalidLogin = new ObservableBoolean(false);

  public final ObservableField<String> invalidLoginMessage = new ObservableField<>();

  /**
   * Set in bind(); a connectivity broadcast can later flip it to true, but nothing sets it back to
   * false.
   */
  public final ObservableBoolean hasConnection = new ObservableBoolean(false);

  /**
   * Mirrors the remember_login preference: the constructor initializes it and a binding writes
   * every change back.
   */
  public final ObservableBoolean rememberLogin = new ObservableBoolean();

  /**
   * Lets the widget "from_error" extra trigger loginSuccess(extra) at most once, until newIntent()
   * resets it.
   */
  private boolean widget_message_used = false;

  /**
   * Set on a successful server or local login. The next bind() clears it and calls
   * consumer.loginSuccess(), which delivers a success that finished before a consumer was bound.
   */
  private boolean loginSuccess;

  /**
   * STAGE_USERS, STAGE_PASSWORDS and STAGE_URLS are parallel lists: one index selects a user, its
   * password and its server URL.
   */
  private static final List<String> STAGE_USERS = new ArrayList<>();

  private static final List<String> STAGE_PASSWORDS = new ArrayList<>();

  private static final List<String> STAGE_URLS = new ArrayList<>();

  /**
   * A new login replaces and unsubscribes the previous in-flight one, and destroy() unsubscribes
   * whichever is current.
   */
  private SerialSubscription loginSubscription = new SerialSubscription();

  /**
   * FIRSTRUN, UPDATERUN or 0. It is computed once per instance by checkRunState.
   */
  private final int runState;

  static final int FIRSTRUN = 1;
  static final int UPDATERUN = 2;

  /**
   * Static, so logout() ends the push-endpoint update chain of every live instance through
   * takeUntil.
   */
  private static final PublishSubject<Void> logoutSubject = PublishSubject.create();

  static {
    // Entries are added in the same order across the three lists to keep the indices aligned;
    // index 0 is the live server.
    STAGE_USERS.add("#live");
    STAGE_USERS.add("@beta");
    STAGE_USERS.add("@testv8");
    STAGE_USERS.add("@test");
    STAGE_USERS.add("@dev");

    STAGE_PASSWORDS.add("");
    STAGE_PASSWORDS.add("YOUR_BETA_STAGE_PASSWORD");
    STAGE_PASSWORDS.add("YOUR_TESTV8_STAGE_PASSWORD");
    STAGE_PASSWORDS.add("YOUR_TEST_STAGE_PASSWORD");
    STAGE_PASSWORDS.add("YOUR_DEV_STAGE_PASSWORD");

    STAGE_URLS.add("https://www.cloud-live.example/v1/");
    STAGE_URLS.add("https://beta.cloud-stage.example/v1/");
    STAGE_URLS.add("https://testv8.cloud-stage.example/v1/");
    STAGE_URLS.add("https://test.cloud-stage.example/v1/");
    STAGE_URLS.add("https://dev.cloud-stage.example/v1/");
  }

  public LoginViewModel(final String id, final SharedPreferences preferences,
                        final String defaultDcloudUrl) {
    super(id, preferences);

    // Must run before anything writes preferences, because an empty preference store is what marks
    // a first run; the dcloud_url default below would otherwise make it non-empty. It also stores
    // the current version name.
    runState = checkRunState(preferences, App.get());
    // Set default URL unless it is a stage URL.
    Preference<String> urlPreference = prefs.getString("dcloud_url");
    // An existing value, such as a stage URL stored by login(), is kept.
    if (!urlPreference.isSet()) {
      urlPreference.set(defaultDcloudUrl);
    }

    RxDataBinding.create(username)
            .compose(T.debounce())
            .compose(takeUntilDestroy())
            .subscribe(text -> {
              // Debounced. A stage username always counts as valid, but it raises passwordValid
              // only when the current password matches its entry; it never lowers it. Any other
              // text must pass email validation.
              int position = STAGE_USERS.indexOf(text.get());
              // Stage users count as valid usernames
              usernameValid.set(true);
              if (position != -1) {
                if (STAGE_PASSWORDS.get(position).equals(password.get())) {
                  passwordValid.set(true);
                }
              } else {
                usernameValid.set(Validator.validateEmail(text.get()));
              }
            }, new ErrorLogger());

    RxDataBinding.create(password)
            .compose(T.debounce())
            .compose(takeUntilDestroy())
            .subscribe(text -> {
              // passwordValid starts as true and is recomputed unless the username is a stage user
              // with exactly this password. For example, "@dev" with its own password stays valid
              // even when it would fail validatePassword.
              int position = STAGE_USERS.indexOf(username.get());
              // Reset the password error.
              passwordError.set(false);
              passwordValid.set(true);
              if (position == -1 || !STAGE_PASSWORDS.get(position).equals(text.get())) {
                passwordValid.set(Validator.validatePassword(text.get()));
              }
            }, new ErrorLogger());

    // Null while unset (rx-preferences would otherwise answer false), so remembering is the default.
    Boolean rememberPreviousLogins = prefs.getBoolean("remember_login", null).get();
    // Only an explicit false clears the saved credentials and known gateways; a never-set
    // preference keeps them.
    if (rememberPreviousLogins != null && !rememberPreviousLogins) {
      prefs.getString("username").delete();
      prefs.getString("password").delete();
      prefs.getString("home_control_id").delete();
      prefs.getString("user_id").delete();
      prefs.getString("mprm_url").delete();
      //Remove stored gateways if previous logins are not remembered
      preferences.edit().remove("known_gateways").apply();
    }

    // Listen to user preference changes.
    RxDataBinding.create(rememberLogin)
        .map(ObservableBoolean::get)
        .compose(takeUntilDestroy())
        .subscribe(remember -> prefs.getBoolean("remember_login").set(remember), new ErrorLogger());

    // Initialise the checkbox from the stored preference.
    if (rememberPreviousLogins == null) {
      // An unset preference shows the box ticked, which matches the rule above that treats unset
      // as remember.
      rememberLogin.set(true);
    } else {
      rememberLogin.set(rememberPreviousLogins);
    }

    String savedUsername = prefs.getString("username").get();
    String savedPassword = prefs.getString("password").get();
    // Both saved values must be non-empty. This login usually starts before any consumer is bound,
    // so the loginSuccess flag carries a success through to bind().
    if (!TextUtils.isEmpty(savedUsername) && !TextUtils.isEmpty(savedPassword)) {
      // Login if credentials were stored.
      String decryptedPassword = Encryption.instance().decrypt(savedPassword);
      username.set(savedUsername);
      password.set(decryptedPassword);
      login(savedUsername, decryptedPassword);
    } else {
      String password = "";
      String username = "";

      if (!TextUtils.isEmpty(username)) {
        this.username.set(username);
      }
      if (!TextUtils.isEmpty(password)) {
        this.password.set(password);
      }
    }

    // Maps the stored URL to its stage index. Index 0 (live) and unknown URLs (-1) give "". Any
    // other index drops the first character of the username, so "@beta" becomes "beta".
    prefs.getString("dcloud_url").asObservable()
        .map(STAGE_URLS::indexOf)
        .map(p -> p < 1 ? "" : STAGE_USERS.get(p).substring(1))
        .compose(takeUntilDestroy())
        .subscribe(stageName::set, new ErrorLogger());

    // Update Google Cloud Messaging (GCM) token if necessary
    Observable.zip(
        prefs.getString("user_id").asObservable().filter(s -> !TextUtils.isEmpty(s)).take(1),
        prefs.getString("fcm_token").asObservable().filter(s -> !TextUtils.isEmpty(s)).take(1),
        Pair::new // This may be empty based on the filters above.
    ).compose(takeUntilDestroy()).flatMap(dataPair -> {
      // Zip emits one (user id, token) pair once both preferences are non-empty; if either is
      // never set, nothing below runs. The chain fetches the user's endpoints and updates the one
      // for this device and app id, or creates a new one.
      return Services.pushEndpointServiceObservable(prefs)
          .take(1)
          .flatMap(pushService -> pushService.getEndpoints(dataPair.first)
              .flatMap(root -> {
                C.logD("Updating PN Endpoint for user " + dataPair.first);
                // The same ANDROID_ID is used by logout() to find this device's endpoint.
                String heavily_modified_deviceId = deviceId();
                String deviceName = Build.MODEL; // e.g. "GT-I9195"
                // Device names longer than 25 characters are cut to their first 25 characters
                // before they are stored on the endpoint.
                if (deviceName.length() > 25) {
                  deviceName = deviceName.substring(0, 25);
                }
                final String heavily_modified_deviceName = deviceName;
                // Keeps items for this device, fetches each full endpoint in order and updates the
                // first with the matching app id. firstOrDefault passes on that update's status,
                // or null when none matched.
                return Observable.from(root.items)
                    .filter(item -> item.deviceId != null)
                    .filter(item -> item.deviceId.equals(heavily_modified_deviceId))
                    .concatMap(item -> pushService
                        .getEndpoint(dataPair.first, item.pushId())
                        .filter(pushEndpoint -> pushEndpoint.appId != null)
                        .filter(pushEndpoint -> pushEndpoint.appId.equals(PUSH_APP_ID))
                        .flatMap(pushEndpoint -> {
                          C.logD("Updating an existing pn endpoint");
                          pushEndpoint.token = dataPair.second;
                          // Explicitly set itself to active.
                          pushEndpoint.active = true;
                          pushEndpoint.name = heavily_modified_deviceName; // Set to current device name.
                          return pushService.updateEndpoint(dataPair.first, item.pushId(), pushEndpoint);
                        })
                    )
                    .firstOrDefault(null)
                    .flatMap(status -> {
                      // Null means no endpoint for this device and app id exists, so a complete
                      // new one is created.
                      if (status == null) {
                        C.logD("Creating a new pn endpoint");
                        PNEndpoint endpoint = new PNEndpoint();
                        endpoint.token = dataPair.second;
                        endpoint.appId = PUSH_APP_ID;
                        endpoint.active = true;
                        endpoint.deviceId = heavily_modified_deviceId;
                        endpoint.type = PUSH_TYPE;
                        endpoint.name = heavily_modified_deviceName;
                        return pushService.createEndpoint(dataPair.first, endpoint);
                      }
                      return Observable.just(status);
                    });
              })
          );
    }).takeUntil(logoutSubject)
        .doOnUnsubscribe(() -> C.logD("PN monitor unsubuscribed"))
        .subscribe(status -> {
              // Reached once per registration; a status without success only logs its joined error
              // list.
              if (status.success) {
                C.logD("PN endpoint saved");
              } else {
                C.logD("Error saving pn endpoint: " + TextUtils.join("; ", status.errors));
              }
            },
            new ErrorLogger("saving pn endpoint"));

    // Once the splash has run in this process, later instances skip the fade-out in bind().
    splashscreenIsActive.set(!App.splashScreenShown);
  }

  /**
   * Only a "from_error" widget_message (case-insensitive) re-arms the one-time widget success;
   * other intents leave the flag alone.
   */
  public void newIntent(Intent intent) {
    Bundle extras = intent.getExtras();
    String widget_message = extras != null ? extras.getString("widget_message") : null;
    if (widget_message != null && widget_message.equalsIgnoreCase("from_error")) {
      widget_message_used = false;
    }
  }

  /**
   * Returns the versionName of the package that owns cls, or "---" when the package manager cannot
   * find it.
   */
  public static String getVersionName(Context context, Class cls) {
    try {
      ComponentName comp = new ComponentName(context, cls);
      PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
      return pinfo.versionName;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      return "---";
    }
  }

  /**
   * No stored version and a completely empty store gives FIRSTRUN. No stored version with other
   * preferences present gives 0. A stored version that differs ignoring case, such as "1.2"
   * against "1.3", gives UPDATERUN; the same version gives 0. The current version is always
   * written synchronously with commit, so the next call reports 0.
   */
  public int checkRunState(final SharedPreferences prefs, final Context context) {
    String versionName = getVersionName(context, LoginActivity.class);
    String lastVersionRun = prefs.getString("versionname", null);
    Map<String, ?> all = prefs.getAll();
    int runState = 0;
    if (lastVersionRun == null || lastVersionRun.length() == 0) {
      if (all == null || all.isEmpty()) {
        runState = FIRSTRUN;
      }
    } else if (!lastVersionRun.equalsIgnoreCase(versionName)) {
      runState = UPDATERUN;
    }
    prefs.edit().putString("versionname", versionName).commit();
    return runState;
  }

  @Override
  public void destroy() {
    // Stops any in-flight login before the superclass tears down its own subscriptions.
    loginSubscription.unsubscribe();
    super.destroy();
  }

  @Override
  public void bind(Consumer consumer) {
    super.bind(consumer);
    if (splashscreenIsActive.get()) {
      consumer.fadeOutSplashScreen().subscribe(() -> {
        App.splashScreenShown = true;
        splashscreenIsActive.set(false);
      }, new ErrorLogger("splash generalError"));
    }

    // Needs the consumer that super.bind just set; without a connection, waits until unbind for
    // the first broadcast that finds one, then clears invalidLogin.
    hasConnection.set(checkConnection());
    if (!hasConnection.get()) {
      IntentFilter filter = new IntentFilter();
      filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      //noinspection ConstantConditions
      RxBroadcastReceiver.forFilter(filter, true)
          .compose(takeUntilUnbind())
          .filter(intent -> checkConnection())
          .first()
          .subscribe(intent -> {
            hasConnection.set(true);
            invalidLogin.set(false);
          }, new ErrorLogger());
    }

    // A pending success takes precedence. Otherwise a first-run instance shows the dialog on each
    // bind, because runState never changes for the instance.
    if(this.loginSuccess) {
      this.loginSuccess = false;
      consumer.loginSuccess();
    } else {
      if (runState == FIRSTRUN) {
        Resources resources = App.get().getResources();
        Spanned span;
        // API 24 and later need the mode flag; older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          span = Html.fromHtml(resources.getString(R.string.first_run_dialog_text), Html.FROM_HTML_MODE_LEGACY);
        } else {
          //noinspection deprecation
          span = Html.fromHtml(resources.getString(R.string.first_run_dialog_text));
        }

        // The dialog's answer is discarded; take(1) ends the subscription after the first reply.
        consumer.showAlertDialog(resources.getString(R.string.first_run_dialog_title), span)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(it -> Observable.just(null))
            .take(1)
            .subscribe(it -> {
            }, new ErrorLogger());
      }
    }
  }

  /**
   * Submission is gated only on passwordValid; an invalid password raises passwordError and sends
   * no request.
   */
  public void onLoginSubmit() {
    if (passwordValid.get()) {
      login(username.get(), password.get());
    } else {
      passwordError.set(true);
    }
  }

  /**
   * These click handlers do nothing while no consumer is bound.
   */
  public void onUnboxGoClicked() {
    if (consumer != null) {
      consumer.startUnboxGo();
    }
  }

  public void onPasswordResetClick() {
    if (consumer != null) {
      consumer.startPasswordReset();
    }
  }

  public void onCreateAccount() {
    if (consumer != null) {
      consumer.startRegistration();
    }
  }

  public void onRegistrationBenefits() {
    if (consumer != null) {
      consumer.showRegistrationBenefits();
    }
  }

  public void login(final String username, final String password) {
    // Intercept login with backdoor user and password.
    int pos = STAGE_USERS.indexOf(username);
    // A matching stage pair only stores that stage's URL and clears both fields, which re-runs the
    // field validators; no request is sent.
    if (pos != -1 && STAGE_PASSWORDS.get(pos).equals(password)) {
      prefs.getString("dcloud_url").set(STAGE_URLS.get(pos));
      this.username.set("");
      this.password.set("");
      return;
    }

    loading.set(true);
    invalidLogin.set(false);

    String baseUrl = prefs.getString("dcloud_url").get();
    Uri baseUri = Uri.parse(baseUrl);
    final String host = baseUri.getHost();
    int port = baseUri.getPort() != -1 ? baseUri.getPort() : baseUri.getScheme().equalsIgnoreCase("https") ? 443 : 80;
    C.logD("Using " + baseUrl + " as the server address");
    de.cyrazo.dcloud.restful.retrofit.Builder userBuilder = new de.cyrazo.dcloud.restful.retrofit.Builder(baseUrl, App.ioScheduler);
    userBuilder.interceptors(Services.createServiceInterceptors(null));
    userBuilder
        .username(username)
        .password(password);

    // Temporary accounts are filtered out and become an empty result, which the switchIfEmpty
    // below reports as an invalid login.
    final Observable<User.Uuid> uuidObservable = userBuilder
        .build(UserService.class).getUuid()
        // cache, not share: with share a reply that comes before the second subscription below
        // reached only the first, and the login never ended.
        .filter(u -> !u.temporary_account).cache();

    // Saves the username, encrypted password and user id after every non-temporary login, whatever
    // the remember setting; only a later constructor clears them when remember_login is false.
    uuidObservable.subscribe(uuid -> {
      Encryption encryption = Encryption.instance();

      //Backup into preferences
      prefs.getString("username").set(username);
      prefs.getString("password").set(encryption.encrypt(password));
      prefs.getString("user_id").set(uuid.uuid);
    }, new ErrorLogger("login uuid preference store"));

    // Setting a new subscription unsubscribes the previous login, so only the newest attempt
    // updates the view.
    loginSubscription.set(
        uuidObservable
            .observeOn(AndroidSchedulers.mainThread())
            .switchIfEmpty(Observable.defer(() -> {
              // Runs when the account was temporary or no uuid arrived.
              invalidLoginMessage.set(App.get().getResources().getString(R.string.login_invalid));
              invalidLogin.set(true);
              loading.set(false);
              return Observable.<User.Uuid>empty();
            }))
            .onErrorResumeNext(throwable ->
                    Observable.defer(() -> {
                      C.logE(throwable, "login generalError");
                      final Resources resources = App.get().getResources();
                      // HTTP errors end here. A header value selects the locked or disabled
                      // message, and any other or missing value gives the generic one. The empty
                      // result keeps the success handler from running.
                      if (throwable instanceof HttpException) {
                        HttpException e = (HttpException) throwable;
                        Headers headers = e.response().headers();
                        String statusMessage = headers.get("x-cyrazo-generalError");
                        C.logD("Cyrazo specific login generalError: " + statusMessage);
                        if (statusMessage != null) {
                          switch (statusMessage) {
                            case "cyrazo.auth.generalError.locked":
                              invalidLoginMessage.set(resources.getString(R.string.login_locked));
                              break;
                            case "cyrazo.auth.generalError.disabled":
                              invalidLoginMessage.set(resources.getString(R.string.login_disabled));
                              break;
                            default:
                              invalidLoginMessage.set(resources.getString(R.string.login_invalid));
                              break;
                          }
                        } else {
                          invalidLoginMessage.set(resources.getString(R.string.login_invalid));
                        }
                        invalidLogin.set(true);
                        loading.set(false);
                        return Observable.empty();
                      }

                      // Is local connection possible
                      final boolean[] resultHandled = {false};
                      // The remaining errors go to LocalConnectionService, which returns a
                      // resolution. Only the first resolution is used. Its values are then dropped
                      // and the stream completes empty, so the success handler below never runs
                      // for them.
                      return LocalConnectionService.resolveError(host, port, throwable, -2, prefs)
                          .take(1)
                          .doOnNext(errorResolution -> {
                            switch (errorResolution) {
                              case localLogin:
                                // Switches the app to local connection mode. If the consumer's
                                // extras carry an unused "from_error" widget message, it calls
                                // loginSuccess("from_widget_error") once; otherwise it calls plain
                                // loginSuccess().
                                loginSuccess = true;
                                de.cyrazo.homecontrol.rxutil.Services.ServiceError serviceError = new de.cyrazo.homecontrol.rxutil.Services.ServiceError(de.cyrazo.homecontrol.rxutil.Services.ServiceType.dcloud, throwable, host, port);
                                Observables.connectionMode.onNext(Observables.ConnectionMode.local(serviceError));
                                if (consumer != null && !resultHandled[0]) {
                                  Bundle bundle = consumer.getExtras();
                                  if(bundle != null) {
                                    String widget_message = bundle.getString("widget_message");
                                    if (widget_message != null && widget_message.equalsIgnoreCase("from_error") && !widget_message_used) {
                                      widget_message_used = true;
                                      consumer.loginSuccess("from_widget_error");
                                      resultHandled[0] = true;
                                    }
                                  }
                                  if(!resultHandled[0]) {
                                    consumer.loginSuccess();
                                  }
                                }
                                break;
                              case error_no_internet:
                                invalidLoginMessage.set(resources.getString(R.string.login_no_connection));
                                break;
                              case generalError:
                                invalidLoginMessage.set(resources.getString(R.string.login_invalid));
                                break;
                              default:
                                break;
                            }
                            // Runs after every resolution, including localLogin, so the loading
                            // state always ends here.
                            invalidLogin.set(true);
                            loading.set(false);
                          })
                          .ignoreElements()
                          .concatMap(userUuid -> Observable.empty());
                    })
            )
            .subscribe(
                userUuid -> {
                  // Reached only for a uuid from a non-temporary account.
                  loginSuccess = true;
                  if (consumer != null) {
                    consumer.loginSuccess();
                  }
                },
                e -> {
                  // Catches errors that escape the handlers above, for example a failure inside
                  // the local-connection check.
                  new ErrorLogger("no login possible").call(e);
                  invalidLoginMessage.set(App.get().getResources().getString(R.string.login_invalid));
                  invalidLogin.set(true);
                  loading.set(false);
                }
            )
    );
  }

  public void onRememberClick() {
    // Flipping the field is enough; the binding set up in the constructor writes the new value to
    // remember_login.
    rememberLogin.set(!rememberLogin.get());
  }

  public static void logout(SharedPreferences sharedPrefs) {
    // Emits first so that every instance's running registration chain stops before the endpoint is
    // deactivated.
    logoutSubject.onNext(null);
    // First deactivate PN service
    RxSharedPreferences prefs = RxSharedPreferences.create(sharedPrefs);
    // Read before the deletions below. The deactivation requests run asynchronously, but they use
    // this captured id, so they still have it after the preference is deleted.
    String user_id = prefs.getString("user_id").get();
    Services.pushEndpointServiceObservable(prefs)
        .take(1)
        .flatMap(pushEndpointService -> pushEndpointService.getEndpoints(user_id)
            .flatMap(root -> {
              // Deactivates at most one endpoint: the first one for this device with the matching
              // app id, because of take(1).
              String heavily_modified_deviceId = deviceId();
              return Observable.from(root.items)
                  .filter(item -> item.deviceId != null)
                  .filter(item -> item.deviceId.equals(heavily_modified_deviceId))
                  .concatMap(item -> pushEndpointService
                      .getEndpoint(user_id, item.pushId())
                      .filter(pushEndpoint -> pushEndpoint.appId != null)
                      .filter(pushEndpoint -> pushEndpoint.appId.equals(PUSH_APP_ID))
                      .flatMap(pushEndpoint -> {
                        // Explicitly set itself to not active.
                        pushEndpoint.active = false;
                        return pushEndpointService.updateEndpoint(user_id, item.pushId(), pushEndpoint);
                      })
                  )
                  .take(1);
            })
        )
        .subscribe(
            active -> {
              // Logs the outcome of the one deactivation request.
              if (active.success) {
                C.logD("PN endpoint deactivated");
              } else {
                C.logD("Error during pn endpoint deactivation: " + active.errors.toString());
              }
            },
            new ErrorLogger("pn endpoint deactivation"));

    //Delete all data in PersistentCookieJar
    new SharedPrefsCookiePersistor(App.get()).clear();
    //Delete user data from preference
    prefs.getString("username").delete();
    // These deletions run right away and do not wait for the deactivation request above.
    prefs.getString("password").delete();
    prefs.getString("user_id").delete();
    prefs.getString("home_control_id").delete();
    prefs.getString("mprm_url").delete();
    // The Gson adapter lets rx-preferences address the stored gateway map so it can delete it.
    Gson gson = new Gson();
    //Delete gateway data from preference
    prefs.getObject("known_gateways", new RxPrefMapMapAdapter(gson)).delete();
    //Remove stored gateways
    sharedPrefs.edit().remove("known_gateways").apply();
  }

  /**
   * Returns false whenever no consumer is bound. A connecting network counts as available.
   */
  private boolean checkConnection() {
    if (consumer == null) {
      return false;
    }
    NetworkInfo net = consumer.getConnectivityManager().getActiveNetworkInfo();
    return net != null && net.isConnectedOrConnecting();
  }

  /**
   * Returns the platform's ANDROID_ID, which registration and logout use to find this device's
   * push endpoint.
   */
  private static String deviceId() {
    return Settings.Secure.getString(App.get().getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
