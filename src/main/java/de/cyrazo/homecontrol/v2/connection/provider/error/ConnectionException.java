/*
 * Exception that keeps the ConnectionCode behind a failure and passes that code's integer to
 * SystemException, optionally wrapping an underlying cause for callers to inspect.
 */
package de.cyrazo.homecontrol.v2.connection.provider.error;

import de.cyrazo.homecontrol.v2.SystemException;

public class ConnectionException extends SystemException {
    private final ConnectionCode code;
    public ConnectionCode getConnectionCode() {
        return code;
    }
    public ConnectionException(ConnectionCode code) {
        super(code.getCode());
        this.code = code;
    }
    public ConnectionException(ConnectionCode code, Throwable cause) {
        super(code.getCode(), cause);
        this.code = code;
    }
}
