/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package de.cyrazo.mprm.core.fi;

public class OperationFailedException extends RuntimeException {

    public OperationFailedException(String msg) {
        super(msg);
    }
}
