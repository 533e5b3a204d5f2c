/*
 * Defines a key-value store whose typed getters take a fallback value and whose putters return the
 * store, so writes can be chained; getObject and putObject carry arbitrary objects, and getObject
 * needs the target class to rebuild the value.
 */
package de.cyrazo.homecontrol.v2.storage;

import java.util.Set;

public interface PreferenceStoring {

    String getString(String key, String defaultValue);
    Set<String> getStringSet(String key, Set<String> defaultValue);
    int getInt(String key, int defaultValue);
    long getLong(String key, long defaultValue);
    float getFloat(String key, float defaultValue);
    boolean getBoolean(String key, boolean defaultValue);
    <T> T getObject(String key, Class<T> type, T defaultValue);

    PreferenceStoring putString(String key, String value);
    PreferenceStoring putStringSet(String key, Set<String> values);
    PreferenceStoring putInt(String key, int value);
    PreferenceStoring putLong(String key, long value);
    PreferenceStoring putFloat(String key, float value);
    PreferenceStoring putBoolean(String key, boolean value);
    PreferenceStoring putObject(String key, Object value);

}
