/*
 * Status type whose result is a single GatewayData, filled by Gson with inherited fields.
 */
package de.cyrazo.mprm.core.fi.async.base;

import de.cyrazo.mprm.core.fi.gw.GatewayData;

public class GatewayOperationStatus extends BaseStatus {
    public GatewayData result;

    public GatewayOperationStatus() {
    }

    /**
     * Leaves inherited fields at defaults, so status 0 counts as unfinished.
     */
    public GatewayOperationStatus(GatewayData result) {
        this.result = result;
    }
}
