/*
 * Models the user resource: first and last name, an id read from cyrazo_id, and profile fields on
 * top of an href, with name() choosing a display name. MasterData adds link objects for the user's
 * related collections. Data adds terms and password for sending. Credentials, Birthday and
 * PasswordUpdate each wrap one value so it serializes as a single key. Partner, Support, Uuid and
 * SessionStatus model related payloads.
 */
package de.cyrazo.dcloud.restful.core;

import com.google.gson.annotations.SerializedName;

public class User extends InfoLocation {


    @SerializedName("firstname")
    public String firstName;
    @SerializedName("lastname")
    public String lastName;
    /**
     * Holds the cyrazo_id value, not the id from the href; use User.id(href) or getId() for the
     * path id.
     */
    @SerializedName("cyrazo_id")
    public String id;
    public String gender;
    public String birthday;
    public String language;
    public String country;

    /**
     * Returns "first last" when both names are non-empty, otherwise whichever one is non-empty,
     * otherwise id. For example, "Ann" with "" gives "Ann", and both null gives id, which may
     * itself be null.
     */
    public String name() {
        boolean hasFirstName = firstName != null && !"".equals(firstName);
        boolean hasLastName = lastName != null && !"".equals(lastName);

        if (hasFirstName && hasLastName) {
            return firstName + " " + lastName;
        } else if (hasFirstName) {
            return firstName;
        } else if (hasLastName) {
            return lastName;
        }
        return id;
    }

    /**
     * Returns the part after the last slash, so "/users/5" gives "5"; href must not be null.
     */
    public static String id(String href) {
        return href.substring(href.lastIndexOf('/') + 1);
    }

    public static class Genders {
        public final static String MALE = "male";
        public final static String FEMALE = "female";
    }

    /**
     * Holds a password check result: a numeric score and a grade taking one of the Grades strings.
     */
    public static class PasswordStrength extends InfoLocation {
        public int score;
        public String grade;

        public static class Grades {
            public final static String GOOD = "good";
            public final static String WEAK = "weak";
            public final static String STRONG = "strong";
        }


    }

    public static class Partner extends InfoLocation {
        public String reference;
        public String partner;
        public Data data;


        /**
         * Reduces the partner href to its last segment through the package-private getIdFromHref,
         * so partner must not be null.
         */
        public String getPartnerId() {
            return getIdFromHref(partner);
        }

        public static class Data {
            public String customerRef;
            public String customerConsultantDirectorate;
            public String customerId;
            public String customerConsultantId;
        }
    }


    public static class Data extends User {
        public String terms;
        public String password;

        /**
         * Private but still read and written by Gson under the plural key phoneNumbers, though it
         * holds a single PhoneNumber; address works the same way.
         */
        @SerializedName("phoneNumbers")
        private PhoneNumber phoneNumber;

        @SerializedName("addresses")
        private Address address;

    }

    /**
     * Each of these is an href-only link. homeControls and cameras read the keys hcGateways and
     * cams, and pending_id reads pending_cyrazo_id.
     */
    public static class MasterData extends User {
        public InfoLocation phoneNumbers;
        public InfoLocation sessions;
        public InfoLocation addresses;
        @SerializedName("hcGateways")
        public InfoLocation homeControls;
        @SerializedName("cams")
        public InfoLocation cameras;
        @SerializedName("pending_cyrazo_id")
        public String pending_id;
        public InfoLocation hotspots;
        public InfoLocation mobilePNEs;
        public InfoLocation sms;

    }

    public static class Credentials {
        public String password;

        public Credentials(String password) {
            this.password = password;
        }
    }

    /**
     * Adds a uuid and a temporary-account flag to the success flag and error list.
     */
    public static class Uuid extends Status {

        public String uuid;
        public boolean temporary_account;
    }

    /**
     * status is an int to compare against the nested Status constants 0, 1 and 2; inside
     * SessionStatus the name Status means that nested class, not the package type.
     */
    public static class SessionStatus extends Session {
        public int status;

        public static class Status {
            public final static int LOCKED = 0;
            public final static int DISABLED = 1;
            public final static int ACTIVE = 2;
        }
    }

    public static class Birthday {
        public String birthday;

        public Birthday(String birthday) {
            this.birthday = birthday;
        }
    }

    /**
     * Sends the new password under the key newpassword.
     */
    public static class PasswordUpdate {
        @SerializedName("newpassword")
        public String password;

        public PasswordUpdate(String password) {
            this.password = password;
        }
    }


    /**
     * Sends the remote access flag. Data adds a grant time to that request, and Status returns the
     * grant time with the success flag and errors.
     */
    public static class Support {
        public boolean allowRemoteAccess;


        public Support(boolean remoteAccessAllowed) {
            this.allowRemoteAccess = remoteAccessAllowed;
        }

        public static class Data extends Support {
            public String supportGrantTime;

            public Data(boolean remoteAccessAllowed, String supportGrantTime) {
                super(remoteAccessAllowed);
                this.supportGrantTime = supportGrantTime;
            }

        }

        public static class Status extends de.cyrazo.dcloud.restful.core.Status {
            public String supportGrantTime;
        }
    }


}
