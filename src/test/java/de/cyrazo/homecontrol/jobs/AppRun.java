package de.cyrazo.homecontrol.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.LocalGatewayDetector;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.ui.NavigationActivity;
import de.cyrazo.homecontrol.viewmodel.LoginViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

/**
 * One run of the app per test, as Android gives each start of the app a new process: the
 * process-wide gateway session and event stream (Observables' builder and events, which keep the
 * preferences they were first given), the LAN gateway discovery and the connection mode start over; at the end the
 * activities the test started are destroyed and the app's background executor stops, so that
 * nothing of one run talks to the stand-ins of the next.
 */
public class AppRun extends ExternalResource {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        for (String processWide : new String[] {"builderObservable", "eventStream"}) {
            Field field = Observables.class.getDeclaredField(processWide);
            field.setAccessible(true);
            field.set(null, null);
        }
        Observables.connectionMode.onNext(Observables.ConnectionMode.external());
        Field detector = LocalGatewayDetector.class.getDeclaredField("INSTANCE");
        detector.setAccessible(true);
        detector.set(null, null);
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        Host.idle();
        // The process ends with its threads: the app's own background executor stops.
        try {
            Field executor = App.ioScheduler.getClass().getDeclaredField("executor");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(App.ioScheduler)).shutdownNow();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity as Android does (created, started, resumed) and keeps it to close it at the end. */
    public <A extends Activity> A start(Class<A> activity, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Creates the activity without starting it (the state its onCreate leaves), to start it later through the controller. */
    public <A extends Activity> ActivityController<A> create(Class<A> activity, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).create();
        started.add(controller);
        return controller;
    }

    /** Hands the intent to the running activity, as Android does for a singleTop activity on top. */
    public void deliver(Activity activity, Intent intent) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.newIntent(intent);
            }
        }
    }

    /** Closes the activity as Android does when the user leaves it for good. */
    public void close(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                started.remove(controller);
                return;
            }
        }
    }

    /** Logs in on the launcher as the user and follows the app into NavigationActivity. */
    public NavigationActivity logIn(String user, String password) throws Exception {
        return start(NavigationActivity.class, loginIntent(user, password));
    }

    /** Logs in on the launcher and returns the intent the app starts NavigationActivity with. */
    public Intent loginIntent(String user, String password) throws Exception {
        return loginIntent(start(Host.launcher(), new Intent()), user, password);
    }

    /** Logs in on the shown login screen and returns the intent the app starts NavigationActivity with. */
    public static Intent loginIntent(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        Button submit = login.findViewById(R.id.login);
        // The button is enabled by a valid e-mail alone; the password is checked as the user types.
        LoginViewModel form = RetainedFragment.getViewModel(((FragmentActivity) login).getSupportFragmentManager(),
                LoginViewModel.class.getName(), null);
        Host.waitFor("valid form", () -> submit.isEnabled() && form.passwordValid.get());
        submit.performClick();
        Intent[] next = new Intent[1];
        Host.waitFor("navigation intent", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }
}
