/*
 * Status type whose result is a single PairDeviceBean, filled by Gson with the inherited fields.
 */
package de.cyrazo.mprm.core.fi.async.base;

import de.cyrazo.mprm.core.fi.common.PairDeviceBean;

public class PairDeviceOperationStatus extends BaseStatus {
    public PairDeviceBean result;

    public PairDeviceOperationStatus() {
    }

    public PairDeviceOperationStatus(PairDeviceBean result) {
        this.result = result;
    }
}
