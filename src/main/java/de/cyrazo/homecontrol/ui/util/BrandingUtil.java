/*
 * Lazily builds and caches a map of brand keys to Branding objects that Gson parses from a raw
 * JSON resource. After parsing, each String field of every Branding is read reflectively. Values
 * that begin with a string, drawable or color reference prefix are looked up by name in the app's
 * package and replaced; for drawable and color references, the resolved id is also written into a
 * matching field whose name ends in "Res". A second pass then fills the %1$s and %2$s placeholders
 * with the brand's name and phone. The map is stored in a static field on the first call, so later
 * calls return the same instance.
 */
package de.cyrazo.homecontrol.ui.util;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Branding;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Map;

public class BrandingUtil {
    private static final String STRING_RES = "@string/";
    private static final String COLOR_RES = "@color/";
    private static final String DRAWABLE_RES = "@drawable/";

    /**
     * Cache of the parsed and resolved brands. It is null until brandings() first runs, and it is
     * package-visible, so code in the same package can set it directly.
     */
    static Map<String, Branding> brandings;

    /**
     * Returns all supported brands, read from res/raw/home_control_branding.json. Resource references in the
     * string fields are resolved and the name and phone placeholders are filled in.
     */
    public static Map<String, Branding> brandings() {
        if (brandings == null) {
            // read available brands from json
            Resources resources = App.get().getResources();
            String packageName = App.get().getPackageName();
            InputStreamReader stream = new InputStreamReader(resources.openRawResource(R.raw.home_control_branding));
            try {
                // Gson maps each top-level JSON key to one Branding. The anonymous TypeToken
                // subclass keeps the generic Map type that erasure would otherwise drop.
                brandings = new Gson().fromJson(stream, new TypeToken<Map<String, Branding>>() {
                }.getType());
            } finally {
                // Closing in finally releases the raw resource stream even when parsing throws. A
                // failure to close is only logged and does not stop the method.
                try {
                    stream.close();
                } catch (IOException e) {
                    C.logE(e, "Error");
                }
            }

            // getDeclaredFields also returns fields this class cannot access. Reading or writing
            // those raises IllegalAccessException, which the catch blocks swallow, so such fields
            // keep their JSON value.
            Field[] fields = Branding.class.getDeclaredFields();
            for (Branding item : brandings.values()) {
                // first resolve resources
                for (Field field : fields) {
                    if (field.getType() != String.class) {
                        continue;
                    }
                    try {
                        // A reference is a prefix followed by a resource name: "@string/title" is
                        // looked up as the name "title" with type "string" in this app's package.
                        String value = field.get(item).toString();
                        if (value.startsWith(STRING_RES)) {
                            // field references a string resource
                            int resId = resources.getIdentifier(value.substring(STRING_RES.length()), "string", packageName);
                            // getIdentifier returns 0 when no resource has that name. The field
                            // then keeps its raw reference text, and the loop moves to the next
                            // field.
                            if (resId <= 0) {
                                continue;
                            }
                            field.set(item, resources.getString(resId));
                            // Only the menuItemTitle field also records its string resource id,
                            // next to the resolved text.
                            if (field.getName().equals("menuItemTitle")) {
                                item.menuItemTitleResourceId = resId;
                            }
                        } else if (value.startsWith(DRAWABLE_RES)) {
                            // field references a drawable resource
                            int resId = resources.getIdentifier(value.substring(DRAWABLE_RES.length()), "drawable", packageName);
                            if (resId <= 0) {
                                continue;
                            }
                            try {
                                String resourceIdName = field.getName();
                                // The id field name is derived from the text field name: for a
                                // String field named header, the id goes into the public field
                                // headerRes. getField finds only public fields. A missing one
                                // throws, the error is logged, and the text field is still
                                // overwritten below.
                                Field resourceIdField = Branding.class.getField(resourceIdName + "Res");
                                resourceIdField.set(item, resId);

                            } catch (Exception e) {
                                C.logE(e, "Error");
                            }
                            field.set(item, resources.getString(resId));
                        } else if (value.startsWith(COLOR_RES)) {
                            // field references a color resource
                            int resId = resources.getIdentifier(value.substring(COLOR_RES.length()), "color", packageName);
                            if (resId <= 0) {
                                continue;
                            }
                            try {
                                String resourceIdName = field.getName();
                                Field resourceIdField = Branding.class.getField(resourceIdName + "Res");
                                resourceIdField.set(item, resId);

                            } catch (Exception e) {
                                C.logE(e, "Error");
                            }
                            field.set(item, resources.getString(resId));
                        }
                    } catch (IllegalAccessException e) {
                        // ignore
                    }
                }

                // then replace %1$s and %2$s (name and phone) in all texts
                for (Field field : fields) {
                    if (field.getType() != String.class) {
                        continue;
                    }
                    try {
                        String value = field.get(item).toString();
                        boolean changed = false;
                        // If both placeholders are present, the text is formatted with name and
                        // phone, so "Call %1$s at %2$s" with name "Acme" and phone "123" becomes
                        // "Call Acme at 123". If only %1$s is present, just the name is passed. A
                        // text that holds only %2$s is left as it is.
                        if (value.contains("%1$s") && value.contains("%2$s")) {
                            value = String.format(value, item.name, item.phone);
                            changed = true;
                        } else if (value.contains("%1$s")) {
                            value = String.format(value, item.name);
                            changed = true;
                        }
                        // Only formatted values are written back; other fields are not set again.
                        if (changed) {
                            field.set(item, value);
                        }
                    } catch (IllegalAccessException e) {
                        // ignore
                    }
                }
            }
        }
        return brandings;
    }
}
