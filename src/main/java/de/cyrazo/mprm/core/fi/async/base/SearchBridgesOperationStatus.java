/*
 * Status type whose result is an array of HueBridgeBean, with error, owning item UID and request
 * ID. Gson fills these with the inherited BaseStatus fields when this class is passed as
 * statusType.
 */
package de.cyrazo.mprm.core.fi.async.base;

import de.cyrazo.mprm.core.fi.common.HueBridgeBean;

public class SearchBridgesOperationStatus extends BaseStatus {

    public FunctionalItemError error;
    public String functionalItemUID;
    public String requestID;
    public HueBridgeBean[] result;

    public SearchBridgesOperationStatus() {
    }

    /**
     * Sets only subclass fields; the inherited status stays 0, which is not finished.
     */
    public SearchBridgesOperationStatus(FunctionalItemError error, String functionalItemUID, String requestID,
                                        HueBridgeBean[] result) {
        this.error = error;
        this.functionalItemUID = functionalItemUID;
        this.requestID = requestID;
        this.result = result;
    }
}
