/*
 * Read-only view of a user name, password and stage URL.
 */
package de.cyrazo.homecontrol.v2.user;

public interface UserCredentials {
    String getUser();
    String getPassword();
    String getStageUrl();
}
