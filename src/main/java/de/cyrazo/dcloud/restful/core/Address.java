/*
 * Describes a postal address whose fields Gson maps to JSON keys of the same name, except that
 * zipCode reads the key zipcode and number reads the key houseno.
 */
package de.cyrazo.dcloud.restful.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {
    public String street;
    public String city;
    public String country;
    @SerializedName("zipcode")
    public String zipCode;
    @SerializedName("houseno")
    public String number;
    public String name;
    public String company;

    public static class Data extends Address implements Serializable {
        public String href;
        public String timezone;
        public String timezoneCEEJ;


        /**
         * Returns the text after the last slash, so "/addresses/7" gives "7", and an href with no
         * slash comes back whole because lastIndexOf gives -1; href must not be null.
         */
        public static String id(String href) {
            return href.substring(href.lastIndexOf('/') + 1);
        }
    }

    public static class URL implements Serializable {
        public InfoLocation address;

        public URL(String href) {
            address = new InfoLocation();
            address.href = href;
        }
    }
}
