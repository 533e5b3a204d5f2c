/*
 * Status type whose result is an array of CameraData, with error, owning item UID and request ID.
 * Gson fills it along with the inherited BaseStatus fields.
 */
package de.cyrazo.mprm.core.fi.async.base;

import de.cyrazo.mprm.core.fi.common.CameraData;

public class SearchCameraOperationStatus extends BaseStatus {
    public FunctionalItemError error;
    public String functionalItemUID;
    public String requestID;
    public CameraData[] result;

    public SearchCameraOperationStatus() {}

    public SearchCameraOperationStatus(FunctionalItemError error, String functionalItemUID, String requestID, CameraData[] result) {
        this.error = error;
        this.functionalItemUID = functionalItemUID;
        this.requestID = requestID;
        this.result = result;
    }
}
