/*
 * Robolectric tests that log in through the AppRun rule, open the settings drawer with the Screens
 * helper and check where each entry leads. Screens.logIn waits for the dashboard, settings() opens
 * the drawer item before choosing an entry, and Host.idle() runs after each step, so assertions
 * read settled screens. Info pages are checked through the HTML last loaded into their WebView,
 * and the widget test reads what saving put into the default preferences.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.LoginActivity;

/** Settings and the info screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A JUnit rule whose logIn is what Screens.logIn uses to start the app and log in.
     */
    @Rule
    public final AppRun app = new AppRun();

    private static String html(Screens s) {
        WebView web = Screens.first(s.content(), WebView.class);
        // Waits until a page was loaded with loadDataWithBaseURL, then returns the HTML of the
        // last such load.
        Host.waitFor("page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The version footer; every entry opens its screen; legal texts and licences are shown. */
    @Test
    public void settingsEntriesOpenTheirScreens() throws Exception {
        try (Host host = new Host()) {
            Screens s = Screens.logIn(app);
            MenuItem footer = s.openSettings().getMenu().findItem(R.id.settings_footer_version);
            // The footer's action view must carry exactly this one text.
            assertEquals(Arrays.asList("v1.9.7 (1463)"), Host.texts(footer.getActionView()));
            // Each row holds a settings menu id, the expected toolbar title's string id, and
            // either an HTML snippet the page must contain or null for screens without one.
            Object[][] entries = {
                    {R.id.settings_home_controls, R.string.navigation_home_control_list, null},
                    {R.id.settings_profile, R.string.navigation_profile, null},
                    {R.id.settings_hs_widget, R.string.homescreen_widget_config_title, null},
                    {R.id.settings_faq_list, R.string.settings_faq_list, null},
                    {R.id.settings_data_privacy, R.string.navigation_data_privacy, "<h2>Data privacy</h2>"},
                    {R.id.settings_terms_conditions, R.string.navigation_terms_conditions, "<h2>Terms and conditions</h2>"},
                    {R.id.settings_legal_notice, R.string.navigation_legal_notice, "<h2>Legal notice</h2>"},
                    {R.id.settings_licenses, R.string.settings_licenses, null},
            };
            for (Object[] entry : entries) {
                s.settings((Integer) entry[0]);
                assertEquals(s.nav.getString((Integer) entry[1]), s.title());
                if (entry[2] != null) {
                    assertTrue(html(s).contains((String) entry[2]));
                }
                // The licences screen must show the jsoup entry as one text, trailing newline
                // included.
                if ((Integer) entry[0] == R.id.settings_licenses) {
                    assertTrue(s.texts().contains("jsoup\nLicensed under the MIT License.\n"));
                }
                // The test goes back after each entry, and settings() opens the drawer item again,
                // so the next row does not rely on where back lands.
                s.nav.onBackPressed();
                Host.idle();
            }
            s.settings(R.id.settings_logout);
            assertEquals(LoginActivity.class.getName(), shadowOf(s.nav).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The help pages of the gateway as a list, searched, one page shown. */
    @Test
    public void helpIsSearchedAndOnePageShown() throws Exception {
        try (Host host = new Host()) {
            Screens s = Screens.logIn(app);
            s.settings(R.id.settings_faq_list);
            s.waitForText("What is a group?");
            assertTrue(s.texts().contains("What does the gateway do?"));
            MenuItem search = ((Toolbar) s.nav.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
            search.expandActionView();
            ((SearchView) search.getActionView()).setQuery("group", false);
            // setQuery with submit false only filters; the wait ends once a question without the
            // word is gone.
            Host.waitFor("search result", () -> !s.texts().contains("What does the gateway do?"));
            // The matching question stays listed and opens its page.
            s.tap("What is a group?");
            assertTrue(html(s).contains("A group switches several devices of the same kind at once."));
            // the page's toolbar is back to its colour, with its title
            Toolbar toolbar = s.nav.findViewById(R.id.toolbar);
            // The toolbar background must be a GradientDrawable, or the cast fails, and its colour
            // must be colorPrimary again.
            assertEquals(s.nav.getColor(R.color.colorPrimary), ((GradientDrawable) toolbar.getBackground()).getColor().getDefaultColor());
            assertTrue(s.nav.findViewById(R.id.toolbar_title).isShown());
        }
    }

    /** The widget service settings are stored in the preferences. */
    @Test
    public void widgetServiceSettingsAreStored() throws Exception {
        try (Host host = new Host()) {
            Screens s = Screens.logIn(app);
            s.settings(R.id.settings_hs_widget);
            Screens.first(s.content(), SwitchCompat.class).performClick();
            // Index 2 is the third spinner entry, which is expected to store 300 below.
            Screens.first(s.content(), Spinner.class).setSelection(2);
            Host.idle();
            s.toolbar(R.id.action_save);
            SharedPreferences prefs = App.defaultPreferences();
            // The defaults 0 and false make a missing key fail the check.
            assertEquals(300, prefs.getInt("hsw_timelimit", 0));
            assertTrue(prefs.getBoolean("hsw_always_on", false));
            // Saving must return to the settings screen.
            assertEquals(s.nav.getString(R.string.navigation_settings), s.title());
        }
    }
}
