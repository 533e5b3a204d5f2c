/*
 * Status type whose result is an array of HueBulbData, with error, owning item UID and request ID.
 * Gson fills it together with the inherited BaseStatus fields when used as statusType.
 */
package de.cyrazo.mprm.core.fi.async.base;

import de.cyrazo.mprm.core.fi.common.HueBulbData;

public class SearchBulbsOperationStatus extends BaseStatus {

    public FunctionalItemError error;
    public String functionalItemUID;
    public String requestID;
    public HueBulbData[] result;

    public SearchBulbsOperationStatus() {
    }

    public SearchBulbsOperationStatus(FunctionalItemError error, String functionalItemUID, String requestID,
                                      HueBulbData[] result) {
        this.error = error;
        this.functionalItemUID = functionalItemUID;
        this.requestID = requestID;
        this.result = result;
    }
}
