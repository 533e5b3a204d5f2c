package de.cyrazo.homecontrol.v2;

/**
 * Unchecked error of the v2 layer that carries a numeric code, such as 401 for an expired session.
 */
public class SystemException extends RuntimeException {
    private final int code;

    public SystemException(int code) {
        super("Error " + code);
        this.code = code;
    }

    public SystemException(int code, Throwable cause) {
        super("Error " + code, cause);
        this.code = code;
    }

    public SystemException(SystemErrorCode errorCode) {
        this(errorCode.getCode());
    }

    public int getCode() {
        return code;
    }
}
