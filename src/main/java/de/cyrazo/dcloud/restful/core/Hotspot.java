/*
 * Describes a hotspot subscription with its type, validity window and location. Data adds an id
 * and an href, Status adds a uuid to the result fields, and SubscriptionTypes lists the strings
 * that subscriptionType takes.
 */
package de.cyrazo.dcloud.restful.core;

public class Hotspot {
    public String name;
    public String subscriptionType;
    public String validFrom;
    public String validUntil;
    public String location;

    /**
     * Data, LocationItems and Status are inner classes, not static ones, so each instance needs an
     * enclosing Hotspot.
     */
    public class Data extends Hotspot {
        public String hotspotId;
        public String href;
    }


    public class LocationItems extends de.cyrazo.dcloud.restful.core.LocationItems {
        public String lastChanged;
    }

    public static class Notification {
        public String timestamp;
    }

    public class Status extends de.cyrazo.dcloud.restful.core.Status {
        public String uuid;
    }

    public static class SubscriptionTypes {
        public final static String INITIAL = "INITIAL";
        public final static String CONTRACT = "CONTRACT";
        public final static String NONE = "NONE";

    }
}
