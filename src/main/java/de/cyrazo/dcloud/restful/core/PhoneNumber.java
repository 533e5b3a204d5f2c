/*
 * A named phone number whose number field reads the JSON key phonenumber.
 */
package de.cyrazo.dcloud.restful.core;

import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    @SerializedName("phonenumber")
    public String phoneNumber;
    public String name;

    public static class Data extends PhoneNumber {
        public String href;



        /**
         * Returns the part after the last slash of href, which must not be null.
         */
        public static String id(String href) {
            return href.substring(href.lastIndexOf('/') + 1);
        }
    }
}
