/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package de.cyrazo.mprm.core.fi;

public class OperationCanceledException extends RuntimeException {

    public OperationCanceledException(final String msg) {
        super(msg);
    }
}
