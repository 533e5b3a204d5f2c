/*
 * Device model categories with a mapping from model uid strings, a check for the fibaro uid prefix
 * and a display name per category. fromModelUid maps null to unknown, any unlisted uid to generic,
 * and lets several vendor uids share one category. It never returns httpDevice, hue, powerMeter or
 * wallPlugV2.
 */
package de.cyrazo.homecontrol.v2.devices;

public enum DeviceModelType {
    /**
     * Result for a null uid; deviceTypeString names it UnknownDevice through its default branch.
     */
    unknown,
    /**
     * Fallback for any non-null uid that matches no case, also named UnknownDevice by
     * deviceTypeString.
     */
    generic,
    floodSensor,
    thermostatValve,
    remoteControl,
    roomThermostat,
    smokeDetector,
    doorWindowSensor,
    motionSensor,
    wallPlug,
    wallMountedControl,
    humiditySensor,
    siren,
    dimmer,
    shutter,
    relay,
    httpDevice,
    hue,
    powerMeter,
    /**
     * Counted as a wall plug by isWallPlug together with wallPlug.
     */
    wallPlugV2;
    public static DeviceModelType fromModelUid(String modelUid) {
        if (modelUid == null) {
            return unknown;
        } else {
            // Matching ignores case and surrounding whitespace, so " Cyrazo.Model.Dimmer " maps to
            // dimmer.
            String modelUidLow = modelUid.toLowerCase().trim();
            // Every label must stay lowercase and untrimmed-free to match the normalized uid; a
            // label with a capital letter could never be reached.
            switch (modelUidLow) {
                case "cyrazo.model.wall:plug:switch:and:meter":
                    return wallPlug;
                case "cyrazo.model.motion:sensor":
                case "unk.model.fibaro:motion":
                    return motionSensor;
                case "cyrazo.model.smoke:detector":
                case "unk.model.fibaro:smoke":
                    return smokeDetector;
                case "cyrazo.model.wall:control":
                    return wallMountedControl;
                case "cyrazo.model.flood:sensor":
                case "unk.model.fibaro:flood":
                    return floodSensor;
                case "cyrazo.model.thermostat:valve":
                case "cyrazo.model.eurotronic:spirit:device":
                case "unk.model.danfoss:thermostat":
                    return thermostatValve;
                case "cyrazo.model.door/window:sensor":
                case "unk.model.fibaro:door:window":
                    return doorWindowSensor;
                case "cyrazo.model.room:thermostat":
                    return roomThermostat;
                // A fibaro plug uid lands in the same wallPlug category as the cyrazo wall plug
                // uid.
                case "unk.model.fibaro:plug":
                    return wallPlug;
                case "cyrazo.model.humidity:sensor":
                    return humiditySensor;
                case "cyrazo.model.dimmer":
                    return dimmer;
                case "cyrazo.model.shutter":
                case "cyrazo.model.oldshutter":
                    return shutter;
                case "cyrazo.model.remote:control":
                    return remoteControl;
                // Two uids from different vendors both map to relay.
                case "unk.model.netichome:d:module":
                case "cyrazo.model.relay":
                    return relay;
                case "cyrazo.model.siren":
                    return siren;
                default:
                    return generic;
            }
        }
    }
    /**
     * Returns a boxed Boolean that is never null; a null uid gives false, and "
     * UNK.Model.Fibaro:Motion " normalizes to "unk.model.fibaro:motion" and gives true.
     */
    public static Boolean isFibaroModel(String modelUid) {
        if (modelUid == null) {
            return false;
        } else {
            String modelUidLow = modelUid.toLowerCase().trim();
            return modelUidLow.startsWith("unk.model.fibaro:");
        }
    }
    /**
     * Lets callers treat both plug variants alike without checking each one.
     */
    public boolean isWallPlug() {
        return this == wallPlugV2 || this == wallPlug;
    }
    public String deviceTypeString() {
        String typeString;
        // unknown and generic have no case of their own and fall to the default, so both read
        // UnknownDevice.
        switch (this) {
            case floodSensor:
                typeString = "FloodSensor";
                break;
            case thermostatValve:
                typeString = "ThermostatValve";
                break;
            case remoteControl:
                typeString = "RemoteControl";
                break;
            case roomThermostat:
                typeString = "RoomThermostat";
                break;
            case smokeDetector:
                typeString = "SmokeDetector";
                break;
            case doorWindowSensor:
                typeString = "DoorWindowSensor";
                break;
            case motionSensor:
                typeString = "MotionSensor";
                break;
            case wallPlug:
                typeString = "WallPlug";
                break;
            case wallMountedControl:
                typeString = "WallMountedControl";
                break;
            case humiditySensor:
                typeString = "HumiditySensor";
                break;
            case siren:
                typeString = "Siren";
                break;
            case dimmer:
                typeString = "Dimmer";
                break;
            case shutter:
                typeString = "Shutter";
                break;
            case relay:
                typeString = "Relay";
                break;
            case httpDevice:
                typeString = "HttpDevices";
                break;
            case hue:
                typeString = "Hue";
                break;
            case powerMeter:
                typeString = "PowerMeter";
                break;
            case wallPlugV2:
                typeString = "WallPlugV2";
                break;
            default:
                typeString = "UnknownDevice";
        }
        return typeString;
    }
}
