/*
 * Holds a user name, password and stage URL given at construction; there are no setters, so the
 * values stay as created.
 */
package de.cyrazo.homecontrol.v2.user;

public class UserCredentialsImpl implements UserCredentials {

    private String user;
    private String password;
    private String stageUrl;

    /**
     * The parameter order user, password, stageUrl must match the order of the streams in
     * UserCredentialsProviderImpl.credentials, which passes this constructor as its combiner.
     */
    public UserCredentialsImpl(String user, String password, String stageUrl) {
        this.user = user;
        this.password = password;
        this.stageUrl = stageUrl;
    }

    @Override
    public String getUser() {
        return user;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getStageUrl() {
        return stageUrl;
    }

}
