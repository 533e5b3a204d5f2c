/*
 * Turns a comma separated list of keys into an error message. The constructor runs init once. init
 * normalizes each key, looks up a string resource of that name in the app package and joins every
 * non-empty text with the platform line separator. With a null key, or when no key yields text,
 * the object is marked invalid and toString falls back to Object's default; otherwise it returns
 * the joined message, e.g. "a.b, c" reads resources a_b and c.
 */
package de.cyrazo.homecontrol.viewmodel.util;

import de.cyrazo.homecontrol.App;

import java.util.List;
import java.util.Vector;

/**
 * Collects the error message resource strings for a comma separated list of keys. Dots in the keys
 * are mapped to underscores and found messages are joined line by line.
 */
public class CyrazoFormError {
    private final String key;
    private boolean invalid = false;

    private String errorMessage = "";

    public CyrazoFormError(String key) {
        this.key = key;
        init();
    }

    public boolean isValid() {
        return !invalid;
    }


    @Override
    public String toString() {
        if (invalid) {
            return super.toString();
        } else {
            return errorMessage;
        }
    }


    private void init() {
        if (key == null) {
            invalid = true;
            return;
        }
        String[] keyarr = key.split(",");
        List<String> keys = new Vector<String>();
        for (String k : keyarr) {
            keys.add(k.trim().replace('.', '_'));
        }

        // A key such as "," yields no elements, because split drops trailing empty strings.
        if (keys.size() == 0) {
            invalid = true;
            return;
        }

        boolean foundSth = false;
        StringBuffer sb = new StringBuffer();
        for (String k : keys) {
            // getIdentifier returns 0 when no string resource of that name exists; such keys are
            // skipped.
            int id = App.get().getResources().getIdentifier(k, "string", App.get().getPackageName());
            if (id != 0) {
                CharSequence text = App.get().getResources().getText(id);
                if (text != null && text.length() > 0) {
                    // The separator goes only between found texts, so the message has no leading
                    // or trailing line break.
                    if (foundSth) {
                        sb.append(System.getProperty("line.separator"));
                    }
                    foundSth = true;
                    sb.append(text);
                }
            }
        }

        if (!foundSth) {
            invalid = true;
            return;
        }
        errorMessage = sb.toString();
    }

}
