/*
 * Plain holder for a zone's identifier, display name and the UIDs of the devices it groups.
 */
package de.cyrazo.mprm.core.fi.common;

public class ZoneData {

    public String[] deviceUIDs;
    public String id;
    public String name;

    public ZoneData() {
    }

    public ZoneData(String[] deviceUIDs, String id, String name) {
        this.deviceUIDs = deviceUIDs;
        this.id = id;
        this.name = name;
    }

}
