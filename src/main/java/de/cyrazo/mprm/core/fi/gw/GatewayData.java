/*
 * Bundles a gateway's firmware status, its backups and two ownership flags. The empty constructor
 * leaves the references null and both flags false.
 */
package de.cyrazo.mprm.core.fi.gw;

public class GatewayData {
    public FirmwareStatus fwStatus;
    public GatewayBackup[] backups;
    public boolean ownedAnotherPerson;
    public boolean ownedSamePerson;

    public GatewayData() {

    }

    public GatewayData(GatewayBackup[] backups, FirmwareStatus fwStatus, boolean ownedAnotherPerson, boolean ownedSamePerson) {
        this.backups = backups;
        this.fwStatus = fwStatus;
        this.ownedAnotherPerson = ownedAnotherPerson;
        this.ownedSamePerson = ownedSamePerson;
    }
}
