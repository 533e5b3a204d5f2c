/*
 * Carries the gateway URL, ACL, originating request and optional dcloud service from the login
 * branches of loginAndCreateConnection to the step that builds the FIM services.
 */
package de.cyrazo.homecontrol.v2.connection.provider;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.dcloud.UserDCloudService;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;

class DCloudConnectionData {
    public final String url;
    public final UserACL role;
    public final Request request;
    public final Optional<UserDCloudService> userDCloudService;

    /**
     * Wraps the given service with Optional.of.
     */
    public DCloudConnectionData(String url, UserACL role, Request request, UserDCloudService userDCloudService) {
        this(url, role, request, Optional.of(userDCloudService));
    }

    /**
     * Takes the Optional as given, so the cached-session branch can pass an empty one through.
     */
    public DCloudConnectionData(String url, UserACL role, Request request, Optional<UserDCloudService> userDCloudService) {
        this.url = url;
        this.role = role;
        this.request = request;
        this.userDCloudService = userDCloudService;
    }

    /**
     * Builds data without a dcloud service.
     */
    public DCloudConnectionData(String url, UserACL role, Request request) {
        this(url, role, request, Optional.empty());
    }
}
