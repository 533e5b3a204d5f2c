/*
 * Exposes the stored login fields both as observable streams and as one-off synchronous reads,
 * with variants that return the password as stored or decrypted.
 */
package de.cyrazo.homecontrol.v2.user;

import rx.Observable;

public interface UserCredentialsProvider {
    Observable<String> user();
    Observable<String> password();
    Observable<String> passwordDecrypted();
    Observable<String> stageUrl();
    Observable<UserCredentials> credentials(Boolean decrypted);

    String getUser();
    String getPassword();
    String getPasswordDecrypted();
    String getStageUrl();
}
