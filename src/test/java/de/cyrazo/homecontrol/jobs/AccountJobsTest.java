/*
 * Drives the account flows end to end through activities started by Host, which also serves the
 * cloud the app talks to (host.cloud): log-in with wrong and remembered credentials, the
 * three-page registration, the Unbox-Go sign-up from a scanned code, password reset, the benefits
 * page and log-out. Each test opens a Host in try-with-resources so it is closed after the test,
 * starts the launcher, and waits on conditions with Host.waitFor instead of asserting at once.
 * Shared helpers walk the view tree, finish the registration pages in order, and read dialogs and
 * the push endpoints.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.service.MessagingService;
import de.cyrazo.homecontrol.ui.LoginActivity;
import de.cyrazo.homecontrol.ui.NavigationActivity;
import de.cyrazo.homecontrol.ui.PasswordResetActivity;
import de.cyrazo.homecontrol.ui.RegistrationActivity;
import de.cyrazo.homecontrol.ui.RegistrationBenefitsActivity;
import de.cyrazo.homecontrol.ui.dialog.UnboxGoFirstStepsDialog;
import de.cyrazo.homecontrol.viewmodel.security.Encryption;

import info.androidhive.barcode.BarcodeReader;

/** The account jobs: log in, register, Unbox-Go, reset password, benefits, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** An empty password and a wrong one are refused; remember-me logs in by itself at the next start. */
    @Test
    public void logInRefusesWrongInputAndRemembersTheUser() throws Exception {
        try (Host host = new Host()) {
            Activity login = Host.start(Host.launcher(), new Intent());
            EditText password = login.findViewById(R.id.password);
            Button submit = login.findViewById(R.id.login);
            ((EditText) login.findViewById(R.id.username)).setText("user@example.com");
            // The click below is only made once the login button has become enabled for the typed
            // e-mail.
            Host.waitFor("valid e-mail", submit::isEnabled);
            // The password is still empty here, so the click ends with the password field's error
            // set instead of a log-in.
            submit.performClick();
            Host.idle();
            assertEquals(login.getString(R.string.registration_password_error), String.valueOf(password.getError()));

            // A password that passes the field check clears the error, so this click reaches the
            // cloud, which refuses it; the error line then shows login_invalid.
            password.setText("Wrong1234");
            Host.waitFor("password accepted", () -> password.getError() == null);
            submit.performClick();
            TextView error = login.findViewById(R.id.errorMessage);
            Host.waitFor("error message", error::isShown);
            assertEquals(login.getString(R.string.login_invalid), error.getText().toString());

            // The right password leads to the navigation screen; the stored password must then
            // differ from the plain text and decrypt back to it.
            password.setText("Secret123!");
            submit.performClick();
            waitForNavigation(login);
            SharedPreferences prefs = App.defaultPreferences();
            assertEquals("user@example.com", prefs.getString("username", null));
            assertNotEquals("Secret123!", prefs.getString("password", null));
            assertEquals("Secret123!", Encryption.instance().decrypt(prefs.getString("password", null)));

            // A second launcher start with the stored credentials reaches navigation without any
            // input.
            Activity again = Host.start(Host.launcher(), new Intent());
            waitForNavigation(again);

            // After checkBox2 is clicked on that second screen, a third start finds the stored
            // password removed and an empty user field.
            again.findViewById(R.id.checkBox2).performClick();
            Activity third = Host.start(Host.launcher(), new Intent());
            assertEquals(null, prefs.getString("password", null));
            assertEquals("", ((EditText) third.findViewById(R.id.username)).getText().toString());
        }
    }

    /** The three steps of the registration create the user on the cloud, who can then log in. */
    @Test
    public void registrationCreatesAUserWhoCanLogIn() throws Exception {
        try (Host host = new Host()) {
            Activity login = Host.start(Host.launcher(), new Intent());
            // The create-account link is found by its shown text; its click records an intent that
            // the shadow hands back for Host to start.
            view(login.getWindow().getDecorView(), login.getString(R.string.layout2_login_create_account)).performClick();
            Activity registration = Host.start(RegistrationActivity.class, shadowOf(login).getNextStartedActivity());
            ViewPager pager = registration.findViewById(R.id.registrationViewpager);
            // The first EditText of page 0 is the e-mail field; page 0 is the login data page in
            // this flow.
            views(pager.getChildAt(0), EditText.class).get(0).setText("sam@example.com");
            finishRegistration(registration, 0, "Register12!");

            logIn(login, "sam@example.com", "Register12!");
        }
    }

    /**
     * The Unbox-Go button, the scanned code's temporary account completed with a new
     * password; its first log-in shows the first steps, whose Done forgets the sign-up.
     */
    @Test
    public void unboxGoSignUpThenFirstSteps() throws Exception {
        // A camera feature and one camera info are registered so the Unbox-Go page's barcode
        // fragment finds a camera under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        try (Host host = new Host()) {
            Activity login = Host.start(Host.launcher(), new Intent());
            login.findViewById(R.id.loginUnboxGo).performClick();
            RegistrationActivity registration = Host.start(RegistrationActivity.class, shadowOf(login).getNextStartedActivity());
            ViewPager pager = registration.findViewById(R.id.registrationViewpager);
            // The code entered whole, as pasted, enables Next.
            List<EditText> codeFields = views(pager.getChildAt(0), EditText.class);
            // Serial and key are typed whole into the two code fields; Next enabling shows the
            // typed form is accepted.
            codeFields.get(0).setText("3000000000000003");
            codeFields.get(1).setText("ABCD-EFGH-JKLM-NPQR");
            Host.waitFor("Next enabled", pager.getChildAt(0).findViewById(R.id.register)::isEnabled);
            // The scan is simulated by handing the BarcodeReader fragment a Barcode whose raw
            // value joins the same serial and key with ";_;".
            Barcode code = new Barcode();
            code.rawValue = "3000000000000003;_;ABCD-EFGH-JKLM-NPQR";
            ((BarcodeReader) registration.getSupportFragmentManager().findFragmentById(R.id.barcode_fragment)).onBarcodeDetected(code);

            // After the code is taken the pager moves to page 1, and pages 1 and 2 come prefilled
            // with the temporary account's e-mail and first name.
            Host.waitFor("login data page", () -> pager.getCurrentItem() == 1);
            assertEquals("new@example.com", views(pager.getChildAt(1), EditText.class).get(0).getText().toString());
            assertEquals("Robin", views(pager.getChildAt(2), EditText.class).get(0).getText().toString());
            // Here the login data page is 1, since page 0 holds the code; afterwards the temporary
            // user's id is stored under unbox_user_id.
            finishRegistration(registration, 1, "Unboxed12!");
            assertEquals("T1", App.defaultPreferences().getString("unbox_user_id", null));

            NavigationActivity navigation = Host.start(NavigationActivity.class, logIn(login, "new@example.com", "Unboxed12!"));
            // A one-element array lets the lambda store the fragment it finds, since a lambda can
            // only capture effectively final locals.
            DialogFragment[] steps = new DialogFragment[1];
            Host.waitFor("first steps", () -> (steps[0] = (DialogFragment) navigation.getSupportFragmentManager()
                    .findFragmentByTag(UnboxGoFirstStepsDialog.class.getName())) != null);
            // Every step page's Next button has the id next, so all are collected in layout order.
            List<Button> nexts = new ArrayList<>();
            for (Button button : views(steps[0].getView(), Button.class)) {
                if (button.getId() == R.id.next) {
                    nexts.add(button);
                }
            }
            // The first Next is only clicked after it has become enabled.
            Host.waitFor("gateway online", nexts.get(0)::isEnabled);
            // Clicking each Next in turn, idling after each, runs through the steps to Done, which
            // removes unbox_user_id.
            for (Button next : nexts) {
                next.performClick();
                Host.idle();
            }
            assertEquals(null, App.defaultPreferences().getString("unbox_user_id", null));
        }
    }

    /** E-mail and birth date reset the password; back on the login screen the confirmation shows. */
    @Test
    public void passwordResetConfirmsOnTheLoginScreen() throws Exception {
        try (Host host = new Host()) {
            Activity login = Host.start(Host.launcher(), new Intent());
            // button2 opens the reset for a result; the request is kept both to start the reset
            // activity and to return its result later.
            login.findViewById(R.id.button2).performClick();
            ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
            Activity reset = Host.start(PasswordResetActivity.class, request.intent);
            View form = reset.findViewById(R.id.content);
            views(form, EditText.class).get(0).setText("user@example.com");
            // The date field is found by its text, today's date in the default DateFormat; its
            // click opens the DatePickerDialog that ShadowDialog reports as latest.
            view(form, DateFormat.getDateInstance().format(new Date())).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Setting a date and pressing the positive button fills the birth date before
            // submitting.
            picker.updateDate(1990, Calendar.APRIL, 7);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TextView submit = view(form, reset.getString(R.string.layout2_password_reset_submit));
            Host.waitFor("valid e-mail", submit::isEnabled);
            submit.performClick();

            // The reset finishes with RESULT_OK; the test then delivers that result to the login
            // activity itself through its shadow.
            Host.waitFor("reset done", reset::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
            shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, null);
            Host.idle();
            assertTrue(dialogShows(login.getString(R.string.password_reset_requested_dialog_text)));
        }
    }

    /** The login screen's "Why register?" opens the benefits, which show the cloud's page; close returns. */
    @Test
    public void registrationBenefitsShowTheCloudPage() throws Exception {
        try (Host host = new Host()) {
            Activity login = Host.start(Host.launcher(), new Intent());
            ((View) view(login.getWindow().getDecorView(), login.getString(R.string.layout2_login_registration_benefits)).getParent())
                    .performClick();
            // The click above went to the text's parent, the row around the text; the started
            // intent must name the benefits activity.
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(RegistrationBenefitsActivity.class.getName(), next.getComponent().getClassName());
            Activity benefits = Host.start(RegistrationBenefitsActivity.class, next);
            // The page's heading is awaited because it appears only after loading; the missing
            // "Register now" is then checked on the same screen.
            Host.waitFor("benefits page", () -> Host.texts(benefits.getWindow().getDecorView()).toString().contains("Why register?"));
            assertFalse(Host.texts(benefits.getWindow().getDecorView()).toString().contains("Register now"));
            view(benefits.findViewById(R.id.content), benefits.getString(R.string.layout2_registration_benefits_close)).performClick();
            assertTrue(benefits.isFinishing());
        }
    }

    /** Log out from Settings: the push endpoint is deactivated, cookies and credentials go, the login screen is back. */
    @Test
    public void logoutFromSettings() throws Exception {
        try (Host host = new Host()) {
            // What a device has and Robolectric leaves unset: its id, and the token Firebase hands the app.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            // Creating the service through Robolectric and calling onNewToken hands the app a push
            // token before the log-in.
            Robolectric.setupService(MessagingService.class).onNewToken("token-1");
            Activity start = Host.start(Host.launcher(), new Intent());
            NavigationActivity navigation = Host.start(NavigationActivity.class, logIn(start, "user@example.com", "Secret123!"));
            // After log-in the cloud's endpoint list is read until it shows an active endpoint,
            // and a gateway session cookie is awaited.
            Host.waitFor("push endpoint", () -> endpoints(host).contains("\"active\":true"));
            Host.waitFor("gateway session", () -> !navigation.getSharedPreferences("cookie_storage", 0).getAll().isEmpty());

            ((NavigationView) navigation.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
            // Lets the settings screen opened from the drawer come up before its own menu is
            // looked up.
            Host.idle();
            ((NavigationView) navigation.findViewById(R.id.settingsNavView)).getMenu().performIdentifierAction(R.id.settings_logout, 0);
            // Logout must both start LoginActivity and finish the navigation activity.
            Intent next = shadowOf(navigation).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(navigation.isFinishing());
            Host.waitFor("endpoint deactivated", () -> endpoints(host).contains("\"active\":false"));
            assertTrue(navigation.getSharedPreferences("cookie_storage", 0).getAll().isEmpty());
            SharedPreferences prefs = App.defaultPreferences();
            // Each account key must be gone from the preferences, not merely emptied.
            for (String key : new String[] {"username", "password", "user_id", "known_gateways"}) {
                assertFalse(key, prefs.contains(key));
            }
            Activity login = Host.start(LoginActivity.class, next);
            assertEquals("", ((EditText) login.findViewById(R.id.username)).getText().toString());
        }
    }

    /** The seeded user's push endpoints as the cloud stand-in serves them. */
    private static String endpoints(Host host) {
        try {
            // The list is read with HTTP Basic authentication of the seeded user, whose id U1 is
            // in the path.
            HttpURLConnection connection = (HttpURLConnection) new URL(host.cloud.url() + "users/U1/mobile/pnEndpoints").openConnection();
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString("user@example.com:Secret123!".getBytes(StandardCharsets.UTF_8)));
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The delimiter \A matches only at the start of input, so next() returns the whole
                // body at once.
                return body.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so it fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Goes through the registration's steps from the login data page (the pager adds the pages in
     * their order): password, personal data as it stands, the terms read to the end, accept, and OK
     * on the confirmation, which navigates up to the login screen underneath (Robolectric keeps no
     * task to navigate in).
     */
    private static void finishRegistration(Activity registration, int loginDataPage, String password) {
        ViewPager pager = registration.findViewById(R.id.registrationViewpager);
        ViewGroup loginData = (ViewGroup) pager.getChildAt(loginDataPage);
        List<EditText> fields = views(loginData, EditText.class);
        // Fields 1 and 2 take the password and its repetition; field 0, the e-mail, keeps what the
        // caller put there.
        fields.get(1).setText(password);
        fields.get(2).setText(password);
        ProgressBar strength = loginData.findViewById(R.id.progressBar);
        // Next is only clicked after the strength bar has reached 100 and the button has become
        // enabled.
        Host.waitFor("password strength", () -> strength.getProgress() == 100);
        Button next = loginData.findViewById(R.id.register);
        Host.waitFor("valid login data", next::isEnabled);
        next.performClick();

        Host.waitFor("personal data page", () -> pager.getCurrentItem() == loginDataPage + 1);
        List<Button> buttons = views(pager.getChildAt(loginDataPage + 1), Button.class);
        // The last button on the personal data page moves on with that page's data as it stands.
        buttons.get(buttons.size() - 1).performClick();

        Host.waitFor("terms page", () -> pager.getCurrentItem() == loginDataPage + 2);
        Button accept = registration.findViewById(R.id.acceptAndRegisterButton);
        ScrollView terms = registration.findViewById(R.id.registerConfirmScrollView);
        // Robolectric's WebView takes no frame: it is given the height the rendered terms would have.
        View content = terms.getChildAt(0);
        // content.getHeight() reads this mBottom minus the content's top; with the scroll view 400
        // high and the top at 0 the terms would be 1200 long.
        ReflectionHelpers.setField(View.class, content, "mBottom", 3 * terms.getHeight());
        // Half-way, 600 of 1200 in that example, stays below the 85 % at which accept enables;
        // scrolling to the full height passes it.
        scroll(terms, content.getHeight() / 2);
        assertFalse(accept.isEnabled());
        scroll(terms, content.getHeight());
        Host.waitFor("terms read past 85 %", accept::isEnabled);
        accept.performClick();

        String confirmation = registration.getString(R.string.registration_confirmation_message);
        // The confirmation dialog's positive button is pressed once its message shows.
        Host.waitFor("confirmation", () -> dialogShows(confirmation));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Scrolls and tells the window's scroll listeners, as the draw pass (which Robolectric skips) would. */
    private static void scroll(ScrollView view, int y) {
        view.scrollTo(0, y);
        // dispatchOnScrollChanged is called by reflection; Host.idle() then runs whatever the
        // listeners posted.
        ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
        Host.idle();
    }

    private static boolean dialogShows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog yet or it has been dismissed, so a waiting caller just gets
        // false.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text != null && message.equals(text.getText().toString());
    }

    /** The text view under root that shows this text. */
    private static TextView view(View root, String text) {
        // Returns the first match in tree order; with none, the AssertionError fails the test.
        for (TextView view : views(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The views of the given type under root, in layout order. */
    private static <V> List<V> views(View root, Class<V> type) {
        // Pre-order walk: root first, then each child's whole subtree before the next sibling, so
        // index 0 is the first field in the layout.
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Logs in on the login screen; returns the intent that opens NavigationActivity. */
    private static Intent logIn(Activity login, String user, String password) {
        Intent next = AppRun.loginIntent(login, user, password);
        // The intent must name NavigationActivity, so callers can pass it straight to Host.start.
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent waitForNavigation(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is polled until one appears;
        // the array carries it out of the lambda.
        Host.waitFor("navigation intent", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(NavigationActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
