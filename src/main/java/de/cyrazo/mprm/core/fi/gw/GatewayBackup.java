/*
 * Pairs a backup's id with its display name.
 */
package de.cyrazo.mprm.core.fi.gw;

public class GatewayBackup {
    public String id;
    public String name;

    public GatewayBackup() {

    }

    public GatewayBackup(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
