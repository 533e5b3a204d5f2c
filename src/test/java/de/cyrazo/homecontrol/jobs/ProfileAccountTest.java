/*
 * Drives the profile screens reached from Settings (name, addresses, phone numbers, SMS and remote
 * support) against the cloud account through the Screens helper. Each test keeps a Host open in
 * try-with-resources. Every edit is saved through a toolbar action and then checked by the text
 * the list or profile shows afterwards, so the test follows the data's round trip through the
 * cloud and not just the typed field. Fields are addressed by index within the open editor, so
 * reordering an editor's inputs changes what these tests type into.
 */
package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;

/** The cloud account behind Settings → Profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAccountTest {

    @Rule
    public final AppRun app = new AppRun();

    /**
     * Logs in, opens the profile from Settings and waits for the user's full name, so the
     * sub-entries are tapped only after the profile has loaded.
     */
    private static Screens profile(AppRun app) throws Exception {
        Screens s = Screens.logIn(app);
        s.settings(R.id.settings_profile);
        s.waitForText("Alex Example");
        return s;
    }

    private static void backToProfile(Screens s) {
        s.nav.onBackPressed();
        s.waitForTitle(s.nav.getString(R.string.navigation_profile));
    }

    /** The profile shows the cloud's user; a changed first name is saved there. */
    @Test
    public void profileShownAndEdited() throws Exception {
        try (Host host = new Host()) {
            Screens s = profile(app);
            assertTrue(s.texts().containsAll(Arrays.asList("Addresses", "Phone numbers", "Remote support", "SMS")));
            // In the name editor, field 0 is the first name; after saving, the profile must show
            // the new first name before the unchanged last name.
            s.profile(R.id.profile_name);
            s.waitForText("Example");
            s.type(0, "Alexa");
            s.toolbar(R.id.action_save);
            s.waitForText("Alexa Example");
        }
    }

    /** A form with untouched fields refused; an address created, edited and deleted; one in use kept. */
    @Test
    public void addressesCreatedEditedDeleted() throws Exception {
        try (Host host = new Host()) {
            Screens s = profile(app);
            s.profile(R.id.profile_addresses);
            s.waitForText("Home");
            // The floating button opens an empty address editor, and idling lets it appear before
            // field 0, the name, is typed.
            s.nav.findViewById(R.id.address_list_fab).performClick();
            Host.idle();
            s.type(0, "Office");
            s.toolbar(R.id.action_save); // zip code and city never touched
            // A fixed pause stands where nothing can be waited for: the refused save must leave
            // the editor open, with the zip code error set on field 3.
            Screens.pause(500);
            assertEquals(s.nav.getString(R.string.navigation_address_editor), s.title());
            assertEquals(s.nav.getString(R.string.address_editor_zip_code_error), String.valueOf(s.field(3).getError()));

            // Field 3 is the zip code and field 4 the city; the list shows them as "zip city, DE",
            // as the following wait expects.
            s.type(3, "20095");
            s.type(4, "Hamburg");
            s.toolbar(R.id.action_save);
            s.waitForText("20095 Hamburg, DE");
            // Tapping a list entry opens its editor, and its city showing confirms the stored
            // values were loaded before the city is changed.
            s.tap("Office");
            s.waitForText("Hamburg");
            s.type(4, "Bremen");
            s.toolbar(R.id.action_save);
            s.waitForText("20095 Bremen, DE");

            s.tap("Office");
            s.waitForText("Bremen");
            s.toolbar(R.id.action_remove);
            // Removal asks for confirmation first; the dialog's title names the address being
            // removed.
            s.confirm(s.nav.getString(R.string.named_removal_confirm_title, "Office"));
            Host.waitFor("address deleted", () -> s.texts().contains("Home") && !s.texts().contains("Office"));

            // The address in use cannot be deleted: removal shows the referenced error instead of
            // a confirmation.
            s.tap("Home");
            s.waitForText("Berlin");
            s.toolbar(R.id.action_remove);
            s.waitForText(s.nav.getString(R.string.address_editor_error_referenced));
        }
    }

    /** A user's only address deleted: the list, reloaded, is empty. */
    @Test
    public void onlyAddressDeleted() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity nav = app.logIn("friend@example.com", "Friend123!");
            Host.waitFor("dashboard", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
            // Screens is built around this activity directly because the profile helper above
            // waits for the other account's name.
            Screens s = new Screens(nav);
            s.settings(R.id.settings_profile);
            s.waitForText("Sam Friend");
            s.profile(R.id.profile_addresses);
            s.nav.findViewById(R.id.address_list_fab).performClick();
            Host.idle();
            s.type(0, "Office");
            s.type(3, "20095");
            s.type(4, "Hamburg");
            s.toolbar(R.id.action_save);
            s.waitForText("20095 Hamburg, DE");
            s.tap("Office");
            s.waitForText("Hamburg");
            s.toolbar(R.id.action_remove);
            s.confirm(s.nav.getString(R.string.named_removal_confirm_title, "Office"));
            // After the deletion the address list returns; the one-second pause gives its reload
            // time to finish before Office must be absent.
            s.waitForTitle(s.nav.getString(R.string.navigation_address_list));
            Screens.pause(1000);
            assertFalse(s.texts().contains("Office"));
        }
    }

    /** The address list's spinner ends, and stays off once the screen is turned (the activity recreated). */
    @Test
    public void addressListSpinnerEndsAfterRecreate() throws Exception {
        try (Host host = new Host()) {
            ActivityController<NavigationActivity> controller =
                    app.create(NavigationActivity.class, app.loginIntent("user@example.com", "Secret123!"));
            controller.start().postCreate(null).resume().visible();
            Screens s = new Screens(controller.get());
            Host.waitFor("dashboard", () -> s.texts().contains("Lamp"));
            s.settings(R.id.settings_profile);
            s.waitForText("Alex Example");
            s.profile(R.id.profile_addresses);
            s.waitForText("Home");
            // The first SwipeRefreshLayout in the content must stop refreshing once the list has
            // loaded.
            Host.waitFor("spinner off", () -> !Screens.first(s.content(), SwipeRefreshLayout.class).isRefreshing());
            // recreate destroys the activity and builds a new one, as a configuration change does,
            // so a new Screens is needed around the new instance.
            controller.recreate();
            Screens again = new Screens(controller.get());
            again.waitForText("Home");
            // The pause lets any refresh the rebuilt list starts begin before the check, so the
            // check cannot pass early.
            Screens.pause(500);
            Host.waitFor("spinner off again", () -> !Screens.first(again.content(), SwipeRefreshLayout.class).isRefreshing());
        }
    }

    /** A number-less entry refused; a phone number created, edited and deleted. */
    @Test
    public void phonesCreatedEditedDeleted() throws Exception {
        try (Host host = new Host()) {
            Screens s = profile(app);
            s.profile(R.id.profile_phones);
            s.waitForText("Mobile");
            s.nav.findViewById(R.id.phoneListFab).performClick();
            Host.idle();
            s.type(0, "Work");
            EditText number = s.field(1);
            // Focusing the number field and moving focus back to field 0 leaves it touched but
            // empty, so the save must set the number error on it and keep the editor open.
            number.requestFocus();
            s.field(0).requestFocus();
            s.toolbar(R.id.action_save);
            assertEquals(s.nav.getString(R.string.phone_editor_number_error), String.valueOf(number.getError()));
            assertEquals(s.nav.getString(R.string.navigation_phone_editor), s.title());

            // The list title is kept for the waits after each save, which return to the phone
            // list.
            String list = s.nav.getString(R.string.navigation_phone_list);
            s.type(1, "+494000001");
            s.toolbar(R.id.action_save);
            s.waitForTitle(list);
            s.tap("Work");
            s.waitForText("+494000001");
            // The edited number replaces the old one, so the list must show +494000002 after
            // saving.
            s.type(1, "+494000002");
            s.toolbar(R.id.action_save);
            s.waitForTitle(list);
            s.waitForText("+494000002");

            s.tap("Work");
            s.waitForText("+494000002");
            s.toolbar(R.id.action_remove);
            // Removal asks for confirmation first; the dialog's title names the entry being
            // removed.
            s.confirm(s.nav.getString(R.string.named_removal_confirm_title, "Work"));
            Host.waitFor("phone deleted", () -> s.texts().contains("Mobile") && !s.texts().contains("Work"));
        }
    }

    /** Balance and journal; a bad test number refused, a good one sent and charged; the gateway setting saved. */
    @Test
    public void smsBalanceJournalGatewayAndTest() throws Exception {
        try (Host host = new Host()) {
            Screens s = profile(app);
            s.profile(R.id.profile_sms);
            // The balance shows 20 before any test message; after the one test SMS below it must
            // read 19.
            s.waitForText("20");
            s.tap(s.nav.getString(R.string.layout3_sms_journal));
            s.waitForText("+491510000001");
            s.nav.onBackPressed();

            Screens.pause(1100); // the screen takes one tap a second
            s.tap(s.nav.getString(R.string.layout3_sms_gateway));
            // "12ab" is not a valid number, so sending shows the invalid-number error and nothing
            // is charged.
            s.type(0, "12ab");
            s.tap(s.nav.getString(R.string.layout3_sms_send_test));
            s.waitForText(s.nav.getString(R.string.sms_test_error_number_invalid));
            s.type(0, "+491510000009");
            // The pause keeps this tap a second after the previous one, since the screen accepts
            // one tap a second.
            Screens.pause(700);
            s.tap(s.nav.getString(R.string.layout3_sms_send_test));
            // The error text disappearing is what shows the test message was accepted.
            Host.waitFor("test sent", () -> !s.texts().contains(s.nav.getString(R.string.sms_test_error_number_invalid)));
            Screens.pause(1000);
            // Choosing the custom gateway and saving its URL is checked later by reopening the
            // gateway screen.
            s.tap(s.nav.getString(R.string.layout3_sms_gw_custom));
            s.type(0, "https://sms.example/send");
            s.toolbar(R.id.action_save);
            s.waitForText("19");
            s.tap(s.nav.getString(R.string.layout3_sms_journal));
            // The journal must now list the test number next to the earlier entry.
            s.waitForText("+491510000009");
            s.nav.onBackPressed();
            Screens.pause(1100);
            s.tap(s.nav.getString(R.string.layout3_sms_gateway));
            // Reopening the gateway screen after the one-tap-a-second pause must show the saved
            // URL, so the setting was stored.
            s.waitForText("https://sms.example/send");
        }
    }

    /** Remote support allowed (the profile counts the grant down) and blocked again. */
    @Test
    public void remoteSupportOnOff() throws Exception {
        try (Host host = new Host()) {
            Screens s = profile(app);
            // Remote support starts blocked, so the profile shows the off text.
            String off = s.nav.getString(R.string.remote_support_off);
            assertTrue(s.texts().contains(off));
            s.profile(R.id.profile_remote);
            s.tap(s.nav.getString(R.string.layout2_remote_support_permit));
            s.waitForTitle(s.nav.getString(R.string.navigation_profile));
            // The remaining grant is shown as minutes and seconds, and the pattern accepts only
            // 50:00 to 59:59, such as 59:58; with the off text gone as well, the grant must be
            // active and counting down.
            Host.waitFor("grant counted down", () -> s.texts().stream().anyMatch(t -> t.matches("5\\d:\\d\\d")));
            assertFalse(s.texts().contains(off));
            s.profile(R.id.profile_remote);
            s.tap(s.nav.getString(R.string.layout2_remote_support_block));
            s.waitForTitle(s.nav.getString(R.string.navigation_profile));
            // Blocking again must bring back the off text on the profile.
            s.waitForText(off);
        }
    }
}
