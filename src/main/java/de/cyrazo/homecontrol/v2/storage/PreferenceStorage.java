/*
 * Wraps an Android SharedPreferences behind the PreferenceStoring interface and adds JSON object
 * storage through Gson. The typed getters pass straight through to the preferences with the
 * caller's default. getObject reads the key as a string and parses it, and putObject serializes to
 * JSON and stores the text through putString, so objects share the string key space. Every put
 * opens its own editor and calls apply(), so each write shows in memory at once while the disk
 * write happens in the background.
 */
package de.cyrazo.homecontrol.v2.storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Set;

public class PreferenceStorage implements PreferenceStoring {

    private final SharedPreferences prefs;
    private final Gson gson;

    public PreferenceStorage(SharedPreferences prefs, Gson gson) {
        this.prefs = prefs;
        this.gson  = gson;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent or when the stored text is not valid JSON for
     * type; otherwise returns whatever Gson builds from the stored string.
     */
    @Override
    public <T> T getObject(String key, Class<T> type, T defaultValue) {
        T result = defaultValue;

        // A null default lets a missing key be told apart from a stored value, so the parse is
        // skipped entirely for absent keys.
        String value = getString(key, null);
        if (value != null) {
            try {
                result = gson.fromJson(value, type);
            } catch (JsonSyntaxException e) {
                result = defaultValue;
            }
        }
        
        return result;
    }

    @Override
    public PreferenceStoring putString(String key, String value) {
        // Chained puts each commit on their own: putInt(a, 1).putInt(b, 2) makes two apply()
        // calls, not one batched edit.
        prefs.edit().putString(key, value).apply();
        return this;
    }

    @Override
    public PreferenceStoring putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
        return this;
    }

    @Override
    public PreferenceStoring putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    @Override
    public PreferenceStoring putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    @Override
    public PreferenceStoring putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return this;
    }

    @Override
    public PreferenceStoring putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    @Override
    public PreferenceStoring putObject(String key, Object value) {
        // The JSON text is stored as an ordinary string, so getString on the same key returns the
        // raw JSON and getObject can rebuild the value with the matching class.
        return putString(key, gson.toJson(value));
    }
}
