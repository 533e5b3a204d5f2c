/*
 * Groups the SMS payloads. An SMS holds a link to its balance, and Journal lists sent messages
 * with their role, number, success flag and a type from Types. Balance.Data carries the amount and
 * Quota the limit. Test sends a phone number and gets back a Status with the SMS HTTP status.
 * Gateway switches a custom gateway on or off and sets its URL.
 */
package de.cyrazo.dcloud.restful.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SMS {


    public Balance balance;


    public static class Journal extends InfoLocation {
        public List<Item> items;

        public static class Item {
            /**
             * Reads the JSON key creation_date.
             */
            @SerializedName("creation_date")
            public String creationDate;
            public String role;
            public String phoneNumber;
            public String type;
            public boolean successful;

            public static class Types {
                public final static String CORRECT = "correct";
                public final static String LOW = "low";
                public final static String SCHEDULE = "schedule";
                public final static String RULE = "rule";
                public final static String ALARM = "alarm";

                public final static String SCENE = "scene";
                public final static String HC_ONLINE = "hc_online";
                public final static String HC_OFFLINE = "hc_offline";
                public final static String UPGRADE = "upgrade";
                public final static String CUSTOM = "custom";

            }
        }
    }

   /**
    * Balance is itself a link. Data is an inner class, so it needs an enclosing Balance, while
    * Quota is static. Both amounts are typed as Number, so integer or decimal values fit.
    */
   public static class Balance extends InfoLocation {

       public class Data extends InfoLocation {
           public Number balance;
       }

       public static class Quota {
           public Number quota;
       }
    }

    public static class Test {
        public String phoneNumber;

        /**
         * Leaves phoneNumber null; the other constructor sets it.
         */
        public Test() {
        }

        public Test(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * Adds the SMS HTTP status, read from the key smsHttpStatus, to the success flag and error
         * list.
         */
        public static class Status extends de.cyrazo.dcloud.restful.core.Status {
            @SerializedName("smsHttpStatus")
            public String smsHTTPStatus;
        }
    }

    public static class Gateway {

        /**
         * These fields read the snake_case keys custom_active and custom_url; customActive is
         * primitive, so it defaults to false.
         */
        @SerializedName("custom_active")
        public boolean customActive;
        @SerializedName("custom_url")
        public String customUrl;

        public Gateway() {
        }

        public Gateway(boolean customActive, String customUrl) {
            this.customActive = customActive;
            this.customUrl = customUrl;
        }
    }
}
