/*
 * Drives the login screen as the consumer of a LoginViewModel. The view model decides what happens
 * and calls back into this activity to animate the splash, show dialogs, read the launch extras
 * and open the registration, password reset or main navigation screens. onCreate obtains the view
 * model, sets up data binding and then binds this activity, and onDestroy unbinds it again.
 * Dialogs and the splash fade are returned as lazy Rx types, so nothing appears until they are
 * subscribed. A static logout entry point clears the stored login and restarts this screen on a
 * fresh task.
 */
package de.cyrazo.homecontrol.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.LoginActivityBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.viewmodel.LoginViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends AppCompatActivity implements LoginViewModel.Consumer {
    private LoginActivityBinding binding;
    private LoginViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait_only resource lets a configuration lock this screen to portrait; otherwise
        // the system chooses the orientation.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The view model is looked up through RetainedFragment under its class name; the lambda
        // only builds a new LoginViewModel from the context and preferences it is handed, together
        // with a fixed service base URL.
        viewModel = RetainedFragment.getViewModel(getSupportFragmentManager(), LoginViewModel.class.getName(),
                (context, preferences) -> new LoginViewModel(context, preferences, "https://cloud.example/v1/"));

        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        binding.setViewModel(viewModel);
        // Bound last, after the layout and binding exist, because view model callbacks such as
        // fadeOutSplashScreen use the binding's views.
        viewModel.bind(this);
    }

    @Override protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump routes this activity's layout inflation through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Remember that the splash view has already been displayed.
        outState.putBoolean("splash", true);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate, so bind and unbind stay paired over the
        // activity's lifetime.
        viewModel.unbind();
    }

    @Override public ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    }

    @Override public void startRegistration() {
        C.logD("Starting registration activity");
        startActivity(RegistrationActivity.newIntent(this));
    }

    @Override public void loginSuccess() {
        C.logD("Starting main navigation activity");
        startActivity(NavigationActivity.newIntent(this));
    }

    @Override public void loginSuccess(String message) {
        C.logD("Starting main navigation activity");
        Intent intent = NavigationActivity.newIntent(this);
        // Same as loginSuccess() but hands the message to the navigation screen under the
        // "startmessage" extra.
        intent.putExtra("startmessage", message);
        startActivity(intent);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards intents delivered to an already running instance, so the view model sees them
        // as well as the launch extras returned by getExtras.
        viewModel.newIntent(intent);
    }

    @Override public void startPasswordReset() {
        C.logD("Starting password reset activity");
        // Started for a result; onActivityResult recognises the answer by
        // PasswordResetActivity.REQUEST_CODE.
        startActivityForResult(PasswordResetActivity.newIntent(this), PasswordResetActivity.REQUEST_CODE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the password reset screen shows the confirmation dialog; a cancel or
        // any other request code goes straight on to super.
        if (requestCode == PasswordResetActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Resources res = getResources();
                // Subscribing is what actually shows the dialog; switchMap and take(1) turn the
                // single OK press into one ignored item, and any error goes to ErrorLogger.
                showAlertDialog(res.getString(R.string.password_reset_requested_dialog_title),
                        res.getString(R.string.password_reset_requested_dialog_text))
                        .observeOn(AndroidSchedulers.mainThread())
                        .switchMap(b -> Observable.just(null))
                        .take(1)
                        .subscribe(n -> {}, new ErrorLogger());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void showRegistrationBenefits() {
        startActivity(RegistrationBenefitsActivity.newIntent(this));
    }

    /**
     * This method creates an alert dialog with the given title and message.
     * @param title The title of the alert.
     * @param message The alert message.
     * @return Returns an observable emitting true when the alert dialog has been dismissed.
     */
    @Override public Observable<Boolean> showAlertDialog(String title, CharSequence message) {
        LoginActivity activity = this;
        // Observable.create defers everything, so a dialog is built and shown once per
        // subscription; it cannot be cancelled, so OK is its only exit and emits true followed by
        // completion.
        return Observable.create(emitter -> {
            // The popup overlay theme is applied while the dialog is built and replaced by the
            // login theme when OK is pressed.
            activity.setTheme(R.style.AppTheme_PopupOverlay);
            new AlertDialog.Builder(LoginActivity.this)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        activity.setTheme(R.style.AppTheme_Login);
                        emitter.onNext(true);
                        emitter.onCompleted();
                    })
                    .show();
        });
    }

    @Override public Completable fadeOutSplashScreen() {
        // Lazy like showAlertDialog: the animations start only on subscription, and the
        // Completable completes once the login form has fully faded in.
        return Completable.create(emitter -> {
            splashScreenFadeOut(binding.splashContent, binding.loginScrollView, binding.loginSplashTitle, emitter);
        });
    }

    @Override public Bundle getExtras() {
        // Returns the extras of the starting intent, or null when there is no intent or it carries
        // no extras.
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getExtras();
        } else {
            return null;
        }
    }

    @Override public void startUnboxGo() {
        Intent intent = RegistrationActivity.newIntent(this);
        intent.putExtra("unbox", true);
        startActivity(intent);
    }

    public static void logout(Context context) {
        // Usable from any context: the stored login is cleared through LoginViewModel.logout with
        // the default shared preferences before this screen is restarted.
        LoginViewModel.logout(PreferenceManager.getDefaultSharedPreferences(context));

        // Continue with the LoginActivity. Use FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK
        // to clear the whole activity stack.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        // Now finish the calling activity.
        Activity activity = getActivity(context);
        // Only an Activity can be finished; a context that does not unwrap to one, such as the
        // application context, leaves nothing to finish.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Get activity from context object
     *
     * @param context the context to search
     * @return object of Activity or null if it is not Activity
     */
    private static Activity getActivity(Context context) {
        // Walks down the ContextWrapper chain until it reaches an Activity, so a ViewPump-wrapped
        // activity context is unwrapped once through getBaseContext; a null context, or one that
        // is not a ContextWrapper, yields null.
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    /**
     * Called from the lambda in fadeOutSplashScreen()
     */
    public void splashScreenFadeOut(View splashScreen, View loginScrollView, View titleView, CompletableSubscriber emitter) {
        // Timeline in milliseconds: the splash fades out from 2000 to 2400 and the login form
        // fades in from 2300 to 2700, so the two overlap for 100 ms before the emitter completes.
        splashScreen.setAlpha(1.f);
        splashScreen.animate()
                .alpha(0.f)
                .setStartDelay(2000)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        // Once invisible, the splash and title are set to GONE so they take no
                        // more layout space or touches.
                        splashScreen.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                    }
                }).start();

        loginScrollView.setAlpha(0.f);
        loginScrollView.animate()
                .alpha(1.f)
                .setStartDelay(2300)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        // Alpha is forced to 1 at the end, so the form is fully opaque before the
                        // view model is told the fade has finished.
                        loginScrollView.setAlpha(1.f);
                        emitter.onCompleted();
                    }
                }).start();
    }
}
