package de.cyrazo.homecontrol;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import de.cyrazo.homecontrol.ui.LoginActivity;

/**
 * The program's start (README): the app comes up from its manifest, the launcher shows the login
 * screen; writes target/start.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        try (Host host = new Host()) {
            Class<? extends Activity> launcher = Host.launcher();
            Activity activity = Host.start(launcher, new Intent());
            Host.waitFor("login form", () -> activity.findViewById(R.id.login).isShown());
            Host.screenshot(activity, new File("target/start.png"));
            List<String> texts = Host.texts(activity.getWindow().getDecorView());
            System.out.println("On screen: " + texts);
            assertTrue(launcher == LoginActivity.class);
            assertTrue(texts.contains(activity.getString(R.string.layout2_login_submit)));
        }
    }
}
