/*
 * Wraps a home control gateway's data together with its address. It maps the raw status string to
 * an enum and reports whether the gateway is online. It can produce an independent copy of both
 * parts through a Gson JSON round trip.
 */
package de.cyrazo.homecontrol.core;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.dcloud.restful.core.HomeControl;

public class Gateway {
    public enum Status {
        OFFLINE,
        ONLINE,
        MAINTENANCE;

        /**
         * Maps the three known status keys to enum values. Null or any other string gives null, in
         * which case isOnline reports false.
         */
        public static Status from(String s) {
            if (s == null) {
                return null;
            }
            switch (s) {
                case "cyrazo.hc_gateway.status.online":
                    return ONLINE;
                case "cyrazo.hc_gateway.status.offline":
                    return OFFLINE;
                case "cyrazo.hc_gateway.status.maintenance":
                    return MAINTENANCE;
                default:
                    return null;
            }
        }
    }

    public final HomeControl.Data homeControl;
    public final Address.Data address;

    public Gateway(HomeControl.Data homeControl, Address.Data address) {
        this.homeControl = homeControl;
        this.address = address;
    }

    public Status getStatus() {
        return Status.from(homeControl.status);
    }

    public boolean isOnline() {
        return getStatus() == Status.ONLINE;
    }

    @Override
    public String toString() {
        return homeControl.gatewayId + ", " + homeControl.name + ", " + homeControl.status;
    }

    /**
     * Copies by serializing to JSON and parsing back, so only fields that Gson serializes carry
     * over. A parse failure gives null instead of an exception.
     */
    private HomeControl.Data hcClone() {
        try {
            Gson g = new Gson();
            String json = g.toJson(homeControl);
            return g.fromJson(json, HomeControl.Data.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private Address.Data adClone() {
        try {
            Gson g = new Gson();
            String json = g.toJson(address);
            return g.fromJson(json, Address.Data.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Each part is copied on its own, so a failed copy leaves only that part null in the new
     * gateway.
     */
    public Gateway deepClone() {
        HomeControl.Data homeControlData = hcClone();
        Address.Data addressData = adClone();

        return new Gateway(homeControlData, addressData);
    }

}
