/*
 * Starts the launcher's login activity through Host and checks both directions of its binding. It
 * types into the e-mail field and reads the view model, then sets the view model's field and reads
 * the view. The login button's enabled state is waited for after each change rather than read at
 * once.
 */
package de.cyrazo.homecontrol.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.LoginViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/** The launcher's login screen bound through LoginActivityBinding to its LoginViewModel. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityBindingTest {

    @Test
    @SuppressWarnings("unchecked")
    public void typingReachesTheViewModelAndItsChangesShow() throws Exception {
        try (Host host = new Host()) {
            AppCompatActivity login = (AppCompatActivity) Host.start(Host.launcher(), new Intent());
            // The view model is held by a retained fragment tagged with the view model's class
            // name, so the test reads the same instance the activity bound to.
            LoginViewModel viewModel = ((RetainedFragment<LoginViewModel>) login.getSupportFragmentManager()
                    .findFragmentByTag(LoginViewModel.class.getName())).getViewModel();
            EditText email = login.findViewById(R.id.username);
            Button submit = login.findViewById(R.id.login);

            // The typed text reaches username immediately, while the enabled state of the button
            // is awaited.
            email.setText("user@example.com");
            assertEquals("user@example.com", viewModel.username.get());
            Host.waitFor("login enabled for a valid e-mail", submit::isEnabled);

            // A change to the observable field shows in the EditText only after Host.idle() lets
            // pending work run.
            viewModel.username.set("no address");
            Host.idle();
            assertEquals("no address", email.getText().toString());
            Host.waitFor("login disabled for an invalid e-mail", () -> !submit.isEnabled());
        }
    }
}
