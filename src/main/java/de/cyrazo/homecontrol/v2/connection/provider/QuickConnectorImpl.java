/*
 * Keeps the connection Result given to its constructor in a final field for the instance's
 * lifetime.
 */
package de.cyrazo.homecontrol.v2.connection.provider;

public class QuickConnectorImpl implements QuickConnector {

  private final Result connection;

  public QuickConnectorImpl(Result connection) {
    this.connection = connection;
  }

  public void connect(String hcuuid) {
  }

}
