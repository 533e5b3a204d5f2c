/*
 * Error description with code, message, details and class name. A nested cause of the same type
 * forms a chain that ends where cause is null.
 */
package de.cyrazo.mprm.core.fi.async.base;

public class FunctionalItemError {

    public FunctionalItemError cause;
    public String className;
    public int code;
    public String details;
    public String message;

    public FunctionalItemError() {
    }

    public FunctionalItemError(FunctionalItemError cause, String className, int code, String details, String message) {
        this.cause = cause;
        this.className = className;
        this.code = code;
        this.details = details;
        this.message = message;
    }
}
