/*
 * Describes a push notification endpoint: its type (one of Type's two strings), app id, token,
 * device id, name and active flag. Data adds an href, and LocationItems lists endpoints as named
 * links with device ids.
 */
package de.cyrazo.dcloud.restful.core;

import java.util.List;

public class PNEndpoint {
    public String type;
    public String appId;
    public String token;
    public String deviceId;
    public String name;
    public boolean active;

    public static class LocationItems extends InfoLocation {
        public List<PNNamedInfoLocation> items;

        public static class PNNamedInfoLocation extends NamedInfoLocation {
            public String deviceId;

            /**
             * Returns the part after the last slash, so "/pne/3" gives "3"; a null or empty href
             * gives null.
             */
            public String pushId() {
                if( href != null && !href.equals("")) {
                    return href.substring(href.lastIndexOf('/') +1 );
                }
                else {
                    return null;
                }
            }
        }
    }

    public static class Type {
        public final static String APNS = "APNS";
        public final static String GCM = "GCM";
    }

    public static class Data extends PNEndpoint {
        public String href;
    }
}
