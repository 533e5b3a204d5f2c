/*
 * Exception that carries an ActionErrorCode; mappers emit it as an observable error for
 * unsupported actions.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import de.cyrazo.homecontrol.v2.SystemException;

public class ActionError extends SystemException {
    public ActionError(ActionErrorCode errorCode) {
        super(errorCode);
    }
}
