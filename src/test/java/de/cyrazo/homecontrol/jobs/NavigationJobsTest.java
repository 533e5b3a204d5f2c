package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;

/** Login hands over to NavigationActivity, which shows the dashboard (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest {

    @Test
    public void loginOpensTheDashboard() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = host.logIn();
            Host.waitFor("dashboard tile", () -> Host.texts(navigation.getWindow().getDecorView()).contains("Lamp"));
            assertEquals(navigation.getString(R.string.navigation_dashboard),
                    ((android.widget.TextView) navigation.findViewById(R.id.toolbar_title)).getText().toString());
        }
    }
}
