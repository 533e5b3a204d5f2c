/*
 * Serves the profile navigation menu and exposes the signed-in user's name and remote support
 * countdown. Each of the five menu ids opens a Path built with the "user_id" preference. The id is
 * read from preferences on each call instead of being cached. Both observables deliver on the main
 * thread.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.ui.path.AddressListPath;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.path.PhoneListPath;
import de.cyrazo.homecontrol.ui.path.ProfileEditorPath;
import de.cyrazo.homecontrol.ui.path.RemoteSupportPath;
import de.cyrazo.homecontrol.ui.path.SMSPath;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Handles the profile navigation items and provides the user's name and
 * remote support timer.
 */
public class ProfileViewModel extends PreferenceViewModel<ProfileViewModel.Consumer> implements NavigationView.OnNavigationItemSelectedListener {

    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    public ProfileViewModel(String tag, SharedPreferences defaultPrefs) {
        super(tag, defaultPrefs);

        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    /**
     * Fetches the user for the stored id and maps it to its display name. flatMap sends a new
     * request for each service emission, and this stream is not tied to unbind.
     */
    public Observable<String> name() {
        return Services.userServiceObservable(prefs)
                .flatMap(service -> service.getUser(prefs.getString("user_id").get()))
                .map(User::name)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses the shared countdown from RemoteSupportViewModel and ends it when the view unbinds.
     */
    public Observable<String> remoteTimer() {
        return RemoteSupportViewModel.supportTimer(prefs.getString("user_id").get(), prefs)
                .compose(takeUntilUnbind())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Without a consumer the selection cannot be handled, so it is reported as not consumed.
        if (consumer == null) {
            return false;
        }

        String userId = prefs.getString("user_id").get();

        int id = item.getItemId();
        if (id == R.id.profile_name) {
            consumer.navigateTo(new ProfileEditorPath(userId));
            return true;
        } else if (id == R.id.profile_addresses) {
            consumer.navigateTo(new AddressListPath(userId));
            return true;
        } else if (id == R.id.profile_phones) {
            consumer.navigateTo(new PhoneListPath(userId));
            return true;
        } else if (id == R.id.profile_remote) {
            consumer.navigateTo(new RemoteSupportPath(userId));
            return true;
        } else if (id == R.id.profile_sms) {
            consumer.navigateTo(new SMSPath(userId));
            return true;
        }

        // Ids not listed above fall through to false.
        return false;
    }


    public interface Consumer {
        void navigateTo(Path path);
    }
}
