/*
 * Error codes for mapper actions; each value's number is what getCode reports through
 * SystemErrorCode.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import de.cyrazo.homecontrol.v2.SystemErrorCode;

public enum ActionErrorCode implements SystemErrorCode {
    UNSUPPORTED (1);

    private int code;

    ActionErrorCode(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
