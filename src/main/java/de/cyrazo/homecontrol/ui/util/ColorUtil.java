package de.cyrazo.homecontrol.ui.util;

import android.content.res.Resources;
import android.graphics.Color;

import de.cyrazo.homecontrol.App;

public class ColorUtil {
    /**
     * Each input component ranges over 0..65535. Hue is scaled to 0..360 degrees, and saturation
     * and brightness to 0..1. For example, hue 32768 gives about 180 degrees.
     */
    public static int HSBtoColor(int[] hsb) {
        float[] hsv = new float[3];
        hsv[0] = (float)hsb[0] / (float)65535 * (float)360;
        hsv[1] = (float)hsb[1] / (float)65535;
        hsv[2] = (float)hsb[2] / (float)65535;

        return Color.HSVToColor(hsv);
    }

    /**
     * This is the inverse of HSBtoColor. The casts truncate, so a round trip can come back one
     * step lower.
     */
    public static int[] ColorToHSB(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        // Convert the hue value to the corresponding support range. The remaining two values are multiplied with 65535.
        return new int[] {(int)(hsv[0] / (float)360 * (float)65535), (int)(hsv[1] * (float)65535), (int)(hsv[2] * (float)65535)};
    }

    public static String colorToHex(int color) {
        // Convert the given color and return its HEX value. Since the alpha channel is not needed we only use
        // the rgb values.
        return String.format("#%06X", (0xFFFFFF & (color)));
    }

    public static boolean approximateEqual(int[] values1, int[] values2) {
        if(values1.length != values2.length) return false;
        for(int x = 0; x < values1.length; x++) {
            if((int)((float)values1[x] / (float)(256 * 256 - 1) * 100) != (int)((float)values2[x] / (float)(256 * 256 - 1) * 100)) return false;
        }

        return true;
    }

    public static String presetName(String color) {
        Resources resources = App.get().getResources();
        String packageName = App.get().getPackageName();
        // The input is lowercased to find string "color_preset_name_<color>". Names with no
        // matching string are returned unchanged.
        int resId = resources.getIdentifier("color_preset_name_" + color.toLowerCase(), "string", packageName);
        if(resId > 0) {
            return resources.getString(resId);
        }
        return color;
    }
}
