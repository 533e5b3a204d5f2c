/*
 * Marker interface with no members, implemented by QuickConnectorImpl.
 */
package de.cyrazo.homecontrol.v2.connection.provider;

public interface QuickConnector {

}
