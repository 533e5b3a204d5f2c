/*
 * Error codes for the widget manager. Each constant carries a fixed number, which getCode returns.
 */
package de.cyrazo.homecontrol.widget.manager;

import de.cyrazo.homecontrol.v2.SystemErrorCode;

public enum ErrorCode implements SystemErrorCode {

    NO_CONFIGURATION_FOUND(100);

    private final int number;

    ErrorCode(int number) {
        this.number = number;
    }

    @Override
    public int getCode() {
        return number;
    }
}
