/*
 * Holds the three preference key names fixed at construction; UserCredentialsProviderImpl looks up
 * each field through these names, so providers built with different configs read separate entries
 * from the same preferences.
 */
package de.cyrazo.homecontrol.v2.user;

public class UserCredentialsProviderConfigImpl implements UserCredentialsProviderConfig {

    private String fieldUser;
    private String fieldPassword;
    private String fieldStageUrl;

    public UserCredentialsProviderConfigImpl(String fieldUser, String fieldPassword, String fieldStageUrl) {
        this.fieldUser = fieldUser;
        this.fieldPassword = fieldPassword;
        this.fieldStageUrl = fieldStageUrl;
    }

    @Override
    public String getFieldUser() {
        return fieldUser;
    }

    @Override
    public String getFieldPassword() {
        return fieldPassword;
    }

    @Override
    public String getFieldStageUrl() {
        return fieldStageUrl;
    }
}
