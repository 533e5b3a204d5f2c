/*
 * Status type whose result is an array of AddHueBulbBean, alongside error, owning item UID and
 * request ID. Gson fills these with the inherited BaseStatus fields when Base.invokeOperation gets
 * this class as statusType.
 */
package de.cyrazo.mprm.core.fi.async.base;

public class AddHueBulbOperationStatus extends BaseStatus {

    public FunctionalItemError error;
    public String functionalItemUID;
    public String requestID;
    public AddHueBulbBean[] result;

    public AddHueBulbOperationStatus() {
    }

    /**
     * Sets only subclass fields, so the inherited status stays 0 and counts as unfinished.
     */
    public AddHueBulbOperationStatus(FunctionalItemError error, String functionalItemUID, String requestID,
                                     AddHueBulbBean[] result) {
        this.error = error;
        this.functionalItemUID = functionalItemUID;
        this.requestID = requestID;
        this.result = result;
    }
}
