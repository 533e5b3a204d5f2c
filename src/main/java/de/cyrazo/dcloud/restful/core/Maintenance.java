/*
 * Holds a maintenance flag; Status is a link whose state takes one of the States strings: on, off
 * or ongoing.
 */
package de.cyrazo.dcloud.restful.core;

public class Maintenance {
    public boolean active;

    public static class Status extends InfoLocation {
        public String state;

        public static class States {
            public final static String ON = "on";
            public final static String OFF = "off";
            public final static String ONGOING = "ongoing";
        }
    }
}
