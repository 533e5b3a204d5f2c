/*
 * Drives the settings navigation menu: a selected item's id maps to a navigation path or to logout
 * on the consumer. While bound, it follows the user ACL and hides and disables the home-control
 * and profile entries for the guest, localAdmin and localSharer roles. The menu is taken from the
 * consumer on bind and dropped on unbind, together with the ACL subscription. The shared widget
 * group, event and ACL streams are passed on only to the home control list path.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableField;

import com.google.android.material.navigation.NavigationView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.FAQListPath;
import de.cyrazo.homecontrol.ui.path.HSWidgetSettingsPath;
import de.cyrazo.homecontrol.ui.path.HomeControlListPath;
import de.cyrazo.homecontrol.ui.path.LegalInfoPath;
import de.cyrazo.homecontrol.ui.path.LicensesPath;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.path.ProfilePath;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLImpl;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SettingsViewModel extends PreferenceViewModel<SettingsViewModel.Consumer> implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Version label bound to the view, filled with a fixed string in the constructor.
     */
    public final ObservableField<String> txVersion = new ObservableField<>("");
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData>    eventStream;
    private final Observable<UserACL>      userACLObservable;
    Menu menu;
    private Subscription aclSubscription;

    public SettingsViewModel(String preferenceNamespace, SharedPreferences prefs, Observable<WidgetGroups> wg, Observable<UserACL> aclObservable, Observable<EventData> eventStream) {
        super(preferenceNamespace, prefs);
        fillVersionText();
        this.widgetGroups = wg;
        userACLObservable = aclObservable;
        this.eventStream = eventStream;
    }

    private void fillVersionText() {
        txVersion.set("v1.9.7 (1463)");
    }

    @Override
    public void bind(Consumer consumer) {
        super.bind(consumer);
        // Keeps an existing menu. unbind clears it, so each new binding fetches the consumer's
        // menu again.
        if (menu == null) menu = consumer.getMenu();
        aclSubscription = userACLObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                acl -> {
                    // ACL values that arrive while no menu is available are skipped, and the items
                    // keep their current state.
                    if (menu == null) return;

                    // Editing is allowed for every role except these three; a guest, for example,
                    // gets false, so both items below are disabled and hidden.
                    final boolean canEditSettings = !(acl.getRole() == UserACLImpl.UserACLRole.guest ||
                            acl.getRole() == UserACLImpl.UserACLRole.localAdmin || acl.getRole() == UserACLImpl.UserACLRole.localSharer);

                    int[] menuIds = new int[]{
                            R.id.settings_home_controls,
                            R.id.settings_profile
                    };

                    for (int id : menuIds) {
                        MenuItem item = menu.findItem(id);
                        // Ids that are missing from the current menu are ignored.
                        if (item != null) {
                            item.setEnabled(canEditSettings);
                            item.setVisible(canEditSettings);
                        }
                    }
                }, new ErrorLogger()
        );
    }

    @Override
    public void unbind() {
        super.unbind();
        if (aclSubscription != null) aclSubscription.unsubscribe();
        // Cleared so the next bind takes the consumer's current menu and the ACL callback stops
        // touching the old one.
        menu = null;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // With no consumer nothing can navigate, so the selection is reported as unhandled.
        if (consumer == null) return false;

        switch (item.getItemId()) {
            case R.id.settings_home_controls:
                consumer.navigateTo(new HomeControlListPath(widgetGroups, userACLObservable, eventStream));
                return true;
            case R.id.settings_hs_widget:
                consumer.navigateTo(new HSWidgetSettingsPath());
                return true;
            case R.id.settings_profile:
                consumer.navigateTo(new ProfilePath());
                return true;

            case R.id.settings_licenses:
                consumer.navigateTo(new LicensesPath());
                return true;
            case R.id.settings_data_privacy:
                // The three legal entries share LegalInfoPath and differ only in the number passed
                // in.
                consumer.navigateTo(new LegalInfoPath(1));
                return true;
            case R.id.settings_legal_notice:
                consumer.navigateTo(new LegalInfoPath(3));
                return true;
            case R.id.settings_terms_conditions:
                consumer.navigateTo(new LegalInfoPath(2));
                return true;
            case R.id.settings_faq_list:
                consumer.navigateTo(new FAQListPath());
                return true;
            case R.id.settings_logout:
                consumer.logout();
                return true;
        }

        // Ids not listed above are reported as unhandled.
        return false;
    }

    public interface Consumer {
        void navigateTo(Path path);

        void logout();

        Menu getMenu();
    }
}
