/*
 * A version link whose nested object, read from the key version, holds the application, camcat,
 * database and timestamp strings.
 */
package de.cyrazo.dcloud.restful.core;

import com.google.gson.annotations.SerializedName;

public class Version extends InfoLocation {
    @SerializedName("version")
    public Data data;


    public static class Data {
        public String application;
        public String camcat;
        public String database;
        public String timestamp;
    }
}
