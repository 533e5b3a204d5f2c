package de.cyrazo.homecontrol.v2.connection.provider;

/**
 * Describes a request to connect to a gateway
 */
public interface Request {

  /**
   * The mail address registered with an existing cyrazo account
   * @return The mail address of the cyrazo account
   */
  String getUser();

  /**
   * The password for the cyrazo account of the user
   * @return The password for the user account (cyrazo-account). Note that this is not the gateway's
   * password.
   */
  String getPassword();

  /**
   * The id of the gateway to connect to
   * @return The gateway id
   */
  String getHCUUID();

  /**
   * The dcloud (stage) url used to reach the user services
   * @return The dcloud url
   */
  String getDCloudUrl();

  /**
   * Tells if a UserDCloudService instance should be created.
   */
  boolean shouldCreateDCloudService();

}
