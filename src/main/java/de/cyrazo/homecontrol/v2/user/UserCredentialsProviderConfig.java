/*
 * Supplies the preference key names under which user, password and stage URL are stored.
 */
package de.cyrazo.homecontrol.v2.user;

public interface UserCredentialsProviderConfig {
    String getFieldUser();
    String getFieldPassword();
    String getFieldStageUrl();
}
