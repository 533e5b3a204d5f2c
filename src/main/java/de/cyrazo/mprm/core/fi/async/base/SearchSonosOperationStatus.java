/*
 * Status type whose result is an array of SonosRoomData, with error, owning item UID and request
 * ID. Gson fills these together with the inherited BaseStatus fields when this class is the
 * statusType.
 */
package de.cyrazo.mprm.core.fi.async.base;

import de.cyrazo.mprm.core.fi.common.SonosRoomData;

public class SearchSonosOperationStatus extends BaseStatus {
    public FunctionalItemError error;
    public String functionalItemUID;
    public String requestID;
    public SonosRoomData[] result;

    public SearchSonosOperationStatus() {
    }

    /**
     * Sets only subclass fields; the inherited status stays 0 and counts as unfinished.
     */
    public SearchSonosOperationStatus(
            FunctionalItemError error,
            String functionalItemUID,
            String requestID,
            SonosRoomData[] result
    ) {
        this.error = error;
        this.functionalItemUID = functionalItemUID;
        this.requestID = requestID;
        this.result = result;
    }
}
