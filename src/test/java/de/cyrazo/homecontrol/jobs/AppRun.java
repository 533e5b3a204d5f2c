package de.cyrazo.homecontrol.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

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
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.ui.NavigationActivity;

/**
 * One run of the app per test, as Android gives each start of the app a new process: the
 * process-wide gateway session and event stream (Observables' builder and events, which keep the
 * preferences they were first given) and the connection mode start over, the app's background
 * executor ends, and the activities the test started are destroyed
 * at its end, so that nothing of one run talks to the stand-ins of the next.
 */
public class AppRun extends ExternalResource {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        for (String processWide : new String[] {"builderObservable", "eventStream"}) {
            Field field = Observables.class.getDeclaredField(processWide);
            field.setAccessible(true);
            field.set(null, null);
        }
        Observables.connectionMode.onNext(Observables.ConnectionMode.external());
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

    /** Logs in on the launcher as the user and follows the app into NavigationActivity. */
    public NavigationActivity logIn(String user, String password) throws Exception {
        return start(NavigationActivity.class, loginIntent(user, password));
    }

    /** Logs in on the launcher and returns the intent the app starts NavigationActivity with. */
    public Intent loginIntent(String user, String password) throws Exception {
        Activity login = start(Host.launcher(), new Intent());
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        Button submit = login.findViewById(R.id.login);
        Host.waitFor("valid form", submit::isEnabled);
        submit.performClick();
        Intent[] next = new Intent[1];
        Host.waitFor("navigation intent", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }
}
