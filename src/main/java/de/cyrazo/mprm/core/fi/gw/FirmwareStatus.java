/*
 * Holds a firmware status code together with a version string.
 */
package de.cyrazo.mprm.core.fi.gw;

public class FirmwareStatus {
    /**
     * Named values for the status field, numbered 0 through 3.
     */
    public static class Status {
        public static final int UPTODATE = 0;
        public static final int UPDATE = 1;
        public static final int FORCED_UPDATE = 2;
        public static final int RUNNING = 3;
    }

    /**
     * A plain int that is never checked against Status.
     */
    public int status;
    public String version;

    public FirmwareStatus() {

    }

    public FirmwareStatus(int status, String version) {
        this.status = status;
        this.version = version;
    }
}
