/*
 * A result status with a session uuid; Validation reports a valid flag and a timestamp.
 */
package de.cyrazo.dcloud.restful.core;

public class Session extends Status {
    public String uuid;

    public static class Validation extends InfoLocation {
        public boolean valid;

        public String timestamp;
    }
}
