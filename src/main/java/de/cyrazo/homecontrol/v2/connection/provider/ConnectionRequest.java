/*
 * Holds the user, password, gateway id, dcloud url and dcloud-creation flag that createRequest
 * assembles from stored credentials, for loginAndCreateConnection to read.
 */
package de.cyrazo.homecontrol.v2.connection.provider;

public class ConnectionRequest implements Request {

    private final String user;
    private final String password;
    private final String hcUUID;
    private String dcloudUrl;
    private final boolean shouldCreateDCloudService;

    public ConnectionRequest(String user, String password, String hcUUID, String dcloudUrl, boolean shouldCreateDCloudService) {
        this.user = user;
        this.password = password;
        this.hcUUID = hcUUID;
        this.dcloudUrl = dcloudUrl;
        this.shouldCreateDCloudService = shouldCreateDCloudService;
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
    public String getHCUUID() {
        return hcUUID;
    }

    @Override
    public String getDCloudUrl() {
        return dcloudUrl;
    }

    /**
     * When true and a cached session is reused, loginAndCreateConnection still creates a dcloud
     * service for the result.
     */
    @Override
    public boolean shouldCreateDCloudService() {
        return shouldCreateDCloudService;
    }
}
