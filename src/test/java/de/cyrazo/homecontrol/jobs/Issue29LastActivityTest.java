package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;

/** Issue 29, item 4: the door sensor's card and details show when it last reported (its last-activity element). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1800dp")
public class Issue29LastActivityTest {
    private final DevicesJobsTest run = new DevicesJobsTest();

    @Before
    public void newProcess() {
        run.newProcess();
    }

    @After
    public void endProcess() {
        run.endProcess();
    }

    /** The seed's door sensor last reported on 14 May 2024, 07:45 UTC. */
    @Test
    public void doorSensorShowsItsLastActivity() throws Exception {
        String time = "5/14/24, 7:45 AM";
        try (Host host = new Host()) {
            NavigationActivity navigation = DevicesJobsTest.devices();
            RecyclerView list = navigation.findViewById(R.id.device_list);
            DevicesJobsTest.waitFor(navigation, "door card with its last activity", () -> {
                TextView name = DevicesJobsTest.find(list, "Front door");
                if (name == null) return false;
                View card = name;
                while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
                return containsIn(card, "Closed • " + time);
            });

            DevicesJobsTest.openDetails(navigation, "Front door");
            String label = navigation.getString(R.string.widget_label_last_activity);
            DevicesJobsTest.waitFor(navigation, "last activity in the details",
                    () -> DevicesJobsTest.find(navigation.getWindow().getDecorView(), label) != null);
            View row = (View) DevicesJobsTest.find(navigation.getWindow().getDecorView(), label).getParent();
            assertEquals(time, ((TextView) row.findViewById(R.id.device_widget_sensor_value1)).getText().toString()
                    .replace('\u202F', ' ').replace('\u00A0', ' '));
            assertTrue(DevicesJobsTest.screen(navigation).contains("Closed • " + time));
        }
    }

    private static boolean containsIn(View card, String text) {
        return Host.texts(card).stream().anyMatch(t -> t.replace('\u202F', ' ').replace('\u00A0', ' ').equals(text));
    }
}
