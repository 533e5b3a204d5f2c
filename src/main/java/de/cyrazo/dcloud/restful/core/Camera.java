/*
 * Describes one camera by its rotation, type, name, config and preview image; Data adds its href,
 * and Rotation and Type list the strings those two fields take.
 */
package de.cyrazo.dcloud.restful.core;

public class Camera {
    public String rotation;
    public String name;
    public String config;
    public String type;
    public String previewMimeType;
    public String previewPicture;

    public static class Data extends Camera {
        public String href;

    }

    /**
     * Not static, unlike Data, so an instance needs an enclosing Camera.
     */
    public class LocationItems extends de.cyrazo.dcloud.restful.core.LocationItems {
        public String lastChanged;

    }

    public static class Rotation {
        public final static String LANDSCAPE = "landscape";
        public final static String PORTRAIT = "portrait";
    }

    public static class Type {
        public final static String LIVECAM = "livecam";
        public final static String STREAM = "stream";
    }
}
