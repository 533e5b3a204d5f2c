/*
 * Status type that keeps its result as an untyped JsonElement, which the caller must parse itself.
 * It also carries error, owning item UID and request ID next to the inherited BaseStatus fields.
 */
package de.cyrazo.mprm.core.fi.async.base;

import com.google.gson.JsonElement;

public class OperationStatus extends BaseStatus {
    public FunctionalItemError error;
    public String functionalItemUID;
    public String requestID;
    public JsonElement result;

    public OperationStatus() {
    }

    public OperationStatus(FunctionalItemError error, String functionalItemUID, String requestID,
                                     JsonElement result) {
        this.error = error;
        this.functionalItemUID = functionalItemUID;
        this.requestID = requestID;
        this.result = result;
    }
}
