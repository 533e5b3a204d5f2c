/*
 * Reads user, password and stage URL from RxSharedPreferences under the key names that the config
 * gives. The get* methods return the stored value once, while the Observable methods follow the
 * preference, so subscribers see later changes too. The decrypted variants run non-null passwords
 * through Encryption.instance().decrypt and pass null on unchanged. credentials merges the three
 * streams into UserCredentials objects.
 */
package de.cyrazo.homecontrol.v2.user;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import de.cyrazo.homecontrol.viewmodel.security.Encryption;

import rx.Observable;

public class UserCredentialsProviderImpl implements UserCredentialsProvider {

    private RxSharedPreferences prefs;
    private UserCredentialsProviderConfig config;

    public UserCredentialsProviderImpl(RxSharedPreferences prefs, UserCredentialsProviderConfig config) {
        this.prefs = prefs;
        this.config = config;
    }

    @Override
    public String getUser() {
        return prefs.getString(config.getFieldUser()).get();
    }

    @Override
    public String getPassword() {
        return prefs.getString(config.getFieldPassword()).get();
    }

    @Override
    public String getPasswordDecrypted() {
        // A missing password key yields null, which is returned as is instead of being handed to
        // decrypt.
        String password = getPassword();

        if (password != null) {
            password = Encryption.instance().decrypt(password);
        }

        return password;
    }

    @Override
    public String getStageUrl() {
        return prefs.getString(config.getFieldStageUrl()).get();
    }

    @Override
    public Observable<String> user() {
        return prefs
                .getString(config.getFieldUser())
                .asObservable();
    }

    @Override
    public Observable<String> password() {
        return prefs
                .getString(config.getFieldPassword())
                .asObservable();
    }

    @Override
    public Observable<String> passwordDecrypted() {
        // Decrypts each emitted value as it arrives, so a changed stored password is decrypted
        // again; null emissions skip decrypt.
        return password().map(s -> {
            String result = s;

            if (s != null) {
                result = Encryption.instance().decrypt(s);
            }

            return result;
        });
    }

    @Override
    public Observable<String> stageUrl() {
        return prefs
                .getString(config.getFieldStageUrl())
                .asObservable();
    }

    @Override
    public Observable<UserCredentials> credentials(Boolean decrypted) {
        // combineLatest emits only after user, password and stage URL have each emitted, then
        // builds a new UserCredentialsImpl whenever any one of them changes; decrypted is unboxed
        // here, so it must not be null.
        return Observable.combineLatest(
                user(),
                decrypted ? passwordDecrypted() : password(),
                stageUrl(),
                UserCredentialsImpl::new);
    }
}
