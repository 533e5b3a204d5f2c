/*
 * Models a home control gateway and the payloads around it. HomeControl pairs a role with an
 * address link, and Data adds the gateway's details plus links to its users, invitations and
 * scenes, each carrying only an href. The nested types cover role lists, invitations, status
 * lists, updates and notification kinds. The constant classes give the strings that the status,
 * state, type and role fields take. addressId and the id helpers turn an href into the id after
 * its last slash.
 */
package de.cyrazo.dcloud.restful.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeControl implements Serializable {
    public String role;
    public InfoLocation address;

    /**
     * Each RoleItem pairs an href with a role string to compare against Role.OWNER or Role.USER.
     */
    public static class RoleItems extends InfoLocation {
        public List<RoleItem> items;

        public static class RoleItem extends InfoLocation {
            public String role;

            public static class Role {
                public final static String OWNER = "owner";
                public final static String USER = "user";
            }

        }
    }

    /**
     * Holds the same two strings as RoleItem.Role, so either class serves for comparisons.
     */
    public static class Roles {
        public final static String OWNER = "owner";
        public final static String USER = "user";

    }


    public static class Data extends HomeControl implements Serializable {
        public String gatewayId;
        public String name;
        public String status;
        public String partner;
        public String hcuPartner;
        /**
         * Holds an address href rather than an address; addressId reduces it to the address id.
         */
        public String location;
        public boolean externalAccess;
        public String href;
        /**
         * These fields are link objects that hold only an href, since InfoLocation has no other
         * field, so the linked collection's contents are not part of this object.
         */
        public InfoLocation users;
        public InfoLocation invitations;
        public InfoLocation scenes;
        public InfoLocation sceneActions;
        public InfoLocation sceneActionJournal;

        public String localPasskey;
        public String state;
        public String type;
        public String firmwareVersion;

        /**
         * The state, status and type fields take the full dotted keys below, which differ from the
         * short words in the top-level Status.Statuses.
         */
        public static class States {
            public final static String IDLE = "cyrazo.hc_gateway.state.idle";
            public final static String FIRMWARE_UPDATE = "cyrazo.hc_gateway.state.firmware_update";
            public final static String PAIRING = "cyrazo.hc_gateway.state.pairing";
            public final static String RESTORE_BACKUP = "cyrazo.hc_gateway.state.restore_backup";
            public final static String FACTORY_RESET = "cyrazo.hc_gateway.state.factory_reset";
        }

        public static class Statuses {
            public final static String ONLINE = "cyrazo.hc_gateway.status.online";
            public final static String OFFLINE = "cyrazo.hc_gateway.status.offline";
            public final static String MAINTENANCE = "cyrazo.hc_gateway.status.maintenance";
        }


        public static class Types {
            public final static String MASTER = "M";
            public final static String DEMO = "D";
        }

        /**
         * Delegates to Address.Data.id, so a location of "/addresses/9" gives "9"; a null or empty
         * location returns null before substring is reached.
         */
        public String addressId() {
            if (location != null && !location.equals("")) {
                return de.cyrazo.dcloud.restful.core.Address.Data.id(location);
            } else {
                return null;
            }
        }


        /**
         * Uses the same last-segment rule as Address.Data.id but has no null guard, so href must
         * not be null.
         */
        public static String id(String href) {
            return href.substring(href.lastIndexOf('/') + 1);
        }
    }

    public static class LocationItems extends de.cyrazo.dcloud.restful.core.LocationItems {
        public String lastChanged;

    }

    public static class Url extends InfoLocation {
        public String url;
        public String apiSession;

    }


    /**
     * Each Invitation pairs an href with an email, and Data adds the sent time, read from the key
     * sent_at, and an expired flag.
     */
    public static class Invitations extends InfoLocation {
        public List<Invitation> items;

        public static class Invitation extends InfoLocation {
            public String email;
        }

        public static class Data extends Invitation {

            @SerializedName("sent_at")
            public String sentAt;
            public boolean expired;

            public static String id(String href) {
                return href.substring(href.lastIndexOf('/') + 1);
            }

        }

        /**
         * Wraps one address so that it serializes as a single email key.
         */
        public static class Email {
            public String email;


            public Email(String mail) {
                this.email = mail;
            }
        }
    }

    /**
     * A gateway status entry whose status takes one of the short Statuses words, distinct from the
     * dotted keys in Data.Statuses.
     */
    public static class Status extends InfoLocation {
        public boolean disabled;
        public String gatewayId;
        public String status;


        public static class Statuses {
            public final static String UNKNOWN = "";
            public final static String OFF = "off";
            public final static String MAINTENANCE = "maintenance";
            public final static String LOCKED = "locked";
            public final static String UPDATING = "updating";
        }

    }

    public static class StatusItems extends InfoLocation {
        public List<Status> items;
    }


    /**
     * Wraps one string under the key address. Inside HomeControl this name hides the top-level
     * Address class, which is why addressId names that class in full.
     */
    public static class Address {
        public String address;


        public Address(String address) {
            this.address = address;
        }
    }

    /**
     * Carries only the two fields that an update sends; externalAccess is primitive, so it is
     * always written and defaults to false.
     */
    public static class UpdateData {
        public String name;
        public boolean externalAccess;
    }


    /**
     * The base holds a name and a timestamp. Its private constructor can be called only from code
     * inside HomeControl, which limits subclasses to the nested kinds below.
     */
    public static class Notification {
        public static class Action {
            public String name;
            public String action;
            public String room;
        }

        public String name;
        public String timestamp;

        private Notification() {
        }


        public static class Alarm extends Notification {
            /**
             * Reads the JSON key class, which cannot be a Java field name.
             */
            @SerializedName("class")
            public String cls;
            public String type;
            public String room;


        }

        /**
         * Inherits the alarm class, type and room, and adds a level.
         */
        public static class LowBattery extends Alarm {
            public String level;

        }

        /**
         * Uses Action entries both for the conditions that trigger the rule and for the actions it
         * runs.
         */
        public static class Rule extends Notification {
            public List<Action> conditions;
            public List<Action> actions;
        }


        public static class Scene extends Notification {
            public List<Action> actions;
        }

        public static class Schedule extends Notification {

        }

        public static class Custom extends Notification {
            public String source;
        }
    }


}
