/*
 * Holds one gateway's id, name and error state. The message constructor always marks an error,
 * while the flag constructor leaves errorDescription empty.
 */
package de.cyrazo.homecontrol.widget;

public class GatewayStatus {
    String gatewayID = "";
    public boolean hasError = false;
    public String name;
    public String errorDescription = "";

    public GatewayStatus(String id, String name, String errorMessage) {
        gatewayID = id;
        hasError = true;
        this.name = name;
        errorDescription = errorMessage;
    }

    public GatewayStatus(String id, String name, boolean hasError) {
        gatewayID = id;
        this.hasError = hasError;
        this.name = name;
    }

}
