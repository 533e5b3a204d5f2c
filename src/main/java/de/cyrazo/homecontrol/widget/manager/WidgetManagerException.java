/*
 * Widget manager exception that passes its system error code, such as an ErrorCode constant, to
 * its superclass.
 */
package de.cyrazo.homecontrol.widget.manager;

import de.cyrazo.homecontrol.v2.SystemErrorCode;
import de.cyrazo.homecontrol.v2.SystemException;

public class WidgetManagerException extends SystemException {

    public WidgetManagerException(SystemErrorCode errorCode) {
        super(errorCode);
    }
}
