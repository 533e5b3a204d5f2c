package de.cyrazo.homecontrol.rxutil;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RxPrefMapMapAdapter<K, V> implements Preference.Adapter<Map<K, V>> {

    /**
     * The target type is fixed to a map of string maps whatever K and V are, so they must match it. A
     * missing key reads as null through Gson.
     */
    private final Type mapType = new TypeToken<HashMap<String, HashMap<String, String>>>() {}.getType();
    final Gson gson;

    public RxPrefMapMapAdapter(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public Map<K, V> get(String key, SharedPreferences preferences) {
        // The cast to Map<K, V> is unchecked.
        return gson.fromJson(preferences.getString(key, null), mapType);
    }

    @Override
    public void set(String key, Map<K, V> value, SharedPreferences.Editor editor) {
        editor.putString(key, gson.toJson(value, mapType));
    }
}
