/*
 * Status of an asynchronous operation, filled by Gson in Base.invokeOperation from both the
 * operation reply and the property events. Subclasses add result and error fields. Base matches
 * name against the operation ID and uses hasFinishedState to decide when to stop waiting and emit
 * the status.
 */
package de.cyrazo.mprm.core.fi.async.base;

import com.google.gson.JsonArray;

public class BaseStatus {

    /**
     * SUCCESS (2), FAILED (3) and CANCELED (4) count as finished. hasFinishedState reads this
     * array on each call, so its contents decide which status ends the stream.
     */
    public static int[] FINISHED_STATES = {
            BaseStatus.Status.CANCELED,
            BaseStatus.Status.FAILED,
            BaseStatus.Status.SUCCESS
    };
    public JsonArray arguments;
    public String name;
    public int status;
    public long timestamp;
    public String uid;

    public BaseStatus() {
    }

    public BaseStatus(JsonArray arguments, String name, int status, long timestamp, String uid) {
        this.arguments = arguments;
        this.name = name;
        this.status = status;
        this.timestamp = timestamp;
        this.uid = uid;
    }

    /**
     * An unset status stays 0, which matches no entry, so a status missing from the JSON counts as
     * unfinished.
     */
    public boolean hasFinishedState() {
        for (int state : FINISHED_STATES) {
            if (status == state) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        String statusText;
        switch (status) {
            case Status.ADDING:
                statusText = "ADDING";
                break;
            case Status.CANCELED:
                statusText = "CANCELED";
                break;
            case Status.FAILED:
                statusText = "FAILED";
                break;
            case Status.INTERVIEW:
                statusText = "INTERVIEW";
                break;
            case Status.PENDING:
                statusText = "PENDING";
                break;
            case Status.REQUESTED:
                statusText = "REQUESTED";
                break;
            case Status.SUCCESS:
                statusText = "SUCCESS";
                break;
            // Codes outside Status print as the number. For example, name "scan" with status 9
            // gives "scan: 9".
            default:
                statusText = status + "";
                break;
        }

        return String.format("%s: %s", name, statusText);
    }

    public static class Status {
        public static final int PENDING = 1;
        public static final int SUCCESS = 2;
        public static final int FAILED = 3;
        public static final int CANCELED = 4;
        public static final int REQUESTED = 5;
        public static final int ADDING = 6;
        public static final int INTERVIEW = 7;
    }
}
