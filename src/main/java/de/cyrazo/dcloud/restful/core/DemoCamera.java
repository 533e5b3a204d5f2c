/*
 * Holds a demo camera's stream, format and preview image; Data adds href and uuid fields.
 */
package de.cyrazo.dcloud.restful.core;

public class DemoCamera {
    public String name;
    public String stream;
    public String format;
    public String previewPicture;
    public String previewMimeType;


    public static class Data extends DemoCamera {
        public String href;
        public String uuid;
    }

}
