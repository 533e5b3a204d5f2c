/*
 * Connection failure codes, each holding a fixed integer that getCode reports through
 * SystemErrorCode; the specific failures run 100 to 103 and GENERAL_ERROR is -1.
 */
package de.cyrazo.homecontrol.v2.connection.provider.error;

import de.cyrazo.homecontrol.v2.SystemErrorCode;

public enum ConnectionCode implements SystemErrorCode {
    NO_USER(100),
    NO_STAGE_URL(101),
    NETWORK_ERROR(102),
    CONNECTION_ERROR(103),
    GENERAL_ERROR(-1);
    private final int number;
    ConnectionCode(int number) {
        this.number = number;
    }
    @Override
    public int getCode() {
        return number;
    }
}
