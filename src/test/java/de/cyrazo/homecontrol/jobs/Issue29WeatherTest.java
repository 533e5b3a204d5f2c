package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;

/** Issue 29, item 3 (job 15): the weather tile, added in the tab editor, run from the login on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class Issue29WeatherTest {
    @Rule
    public final AppRun app = new AppRun();

    /** Edit → Show weather → Save: the gateway's weather widget goes on the tab; its tile shows the temperature and the gateway's town. */
    @Test
    public void showWeatherPutsTheWeatherTileOnTheTab() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
            Host.waitFor("dashboard", () -> tiles(nav) != null && Host.texts(tiles(nav)).contains("Lamp"));
            shadowOf(nav).clickMenuItem(R.id.action_edit);
            Host.waitFor("editor loaded", () -> NavigationShellJobsTest.title(nav).equals(nav.getString(R.string.navigation_dashboard_tab_editor))
                    && Host.texts(nav.findViewById(R.id.dashboard_tab_editor_devices_widget)).contains("Lamp, Radiator"));

            nav.findViewById(R.id.dashboard_tab_editor_weather_switch).performClick();
            Host.idle();
            shadowOf(nav).clickMenuItem(R.id.action_save);
            Host.waitFor("weather saved on the tab", () -> Host.rpc(host.gateway, "getFunctionalItem", "tab.1", 0).toString().contains("w.weather"));
            // the new tile is the tab's last; the user scrolls down to it
            Host.waitFor("weather tile", () -> {
                RecyclerView tiles = tiles(nav);
                if (tiles == null) return false;
                tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
                Host.idle();
                return Host.texts(tiles).contains("21 °C in Berlin");
            });
            // an update before yesterday shows its date
            assertTrue(Host.texts(tiles(nav)).contains(DateFormat.getDateFormat(nav).format(new Date(1700000000000L))));
        }
    }

    /** The shown tab's list of tiles, or null. */
    private static RecyclerView tiles(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = tiles(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView tiles(NavigationActivity nav) {
        return tiles((View) nav.findViewById(R.id.pager));
    }
}
