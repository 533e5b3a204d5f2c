/*
 * Starts the launcher activity inside a Host, takes the LoginViewModel held by RetainedFragment,
 * and calls login with inputs that each take a different branch. Outcomes are read from the view
 * model's observable fields, the default preferences and the activity's next started activity.
 */
package de.cyrazo.homecontrol.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;

/** LoginViewModel.login's branches: the message the error header picks, the temporary account, the stage users. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    @Test
    public void loginBranches() throws Exception {
        try (Host host = new Host()) {
            // The launcher activity is started with an empty intent and owns the fragment manager
            // that holds the view model.
            AppCompatActivity login = (AppCompatActivity) Host.start(Host.launcher(), new Intent());
            // The view model is looked up under its class name, so it is the instance the login
            // screen uses.
            LoginViewModel viewModel = RetainedFragment.getViewModel(login.getSupportFragmentManager(),
                    LoginViewModel.class.getName(), null);
            SharedPreferences prefs = App.defaultPreferences();

            // x-cyrazo-generalError: cyrazo.auth.generalError.locked
            viewModel.login("locked@example.com", "Locked123!");
            // Waits until invalidLogin is set; the message must then be the locked-account string
            // from the activity's resources.
            Host.waitFor("refusal", viewModel.invalidLogin::get);
            assertEquals(login.getString(R.string.login_locked), viewModel.invalidLoginMessage.get());

            // A temporary account (an Unbox-Go starter account) is not logged in: nothing is stored, the login is refused.
            viewModel.login("3000000000000003@homecontrol.example", "ABCD-EFGH-JKLM-NPQR");
            // No flag marks the end of this branch, so the loop idles for 1.5 s to let pending
            // work run before checking that the login did not go through.
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                Host.idle();
            }
            // No user id stored and no next activity started: the login did not proceed.
            assertNull(prefs.getString("user_id", null));
            assertNull(shadowOf(login).getNextStartedActivity());
            // The refusal leaves loading off and invalidLogin set.
            assertFalse(viewModel.loading.get());
            assertTrue(viewModel.invalidLogin.get());

            // Stage users only switch the cloud URL; the live stage has no name to show.
            viewModel.login("@beta", "YOUR_BETA_STAGE_PASSWORD");
            // The assert follows login directly, so the stage switch happens synchronously and
            // writes the cloud URL to the default preferences.
            assertEquals("https://beta.cloud-stage.example/v1/", prefs.getString("dcloud_url", null));
            assertEquals("beta", viewModel.stageName.get());
            // A stage login also clears the username field.
            assertEquals("", viewModel.username.get());
            // "#live" with an empty password switches back to the live stage, leaving stageName
            // empty.
            viewModel.login("#live", "");
            assertEquals("https://www.cloud-live.example/v1/", prefs.getString("dcloud_url", null));
            assertEquals("", viewModel.stageName.get());
            // None of these logins stored a username in the preferences.
            assertFalse(prefs.contains("username"));
        }
    }
}
