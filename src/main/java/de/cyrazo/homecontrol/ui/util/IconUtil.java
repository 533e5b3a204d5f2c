/*
 * Lazily parses a raw JSON resource into a two-level map of strings with Gson and caches it in a
 * static field. The resource is therefore read only by a call that finds the cache still null.
 * Errors while closing the stream are ignored.
 */
package de.cyrazo.homecontrol.ui.util;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public class IconUtil {
    static Map<String, Map<String, String>> icons;

    public static Map<String, Map<String, String>> deviceIcons() {
        if(icons == null) {
            Resources resources = App.get().getResources();
            InputStreamReader stream = new InputStreamReader(resources.openRawResource(R.raw.device_icons));
            try {
                icons = new Gson().fromJson(stream, new TypeToken<Map<String, Map<String, String>>>(){}.getType());
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return icons;
    }
}
