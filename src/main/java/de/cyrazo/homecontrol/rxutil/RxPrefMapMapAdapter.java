package de.cyrazo.homecontrol.rxutil;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RxPrefMapMapAdapter<T> implements Preference.Adapter<T> {

    /**
     * The target type is fixed to a map of string maps whatever T is, so T must match it. A
     * missing key reads as null through Gson.
     */
    private final Type mapType = new TypeToken<HashMap<String, HashMap<String, String>>>() {}.getType();
    final Gson gson;

    public RxPrefMapMapAdapter(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public T get(String key, SharedPreferences preferences) {
        // The cast to T is unchecked.
        return gson.fromJson(preferences.getString(key, null), mapType);
    }

    @Override
    public void set(String key, T value, SharedPreferences.Editor editor) {
        editor.putString(key, gson.toJson(value, mapType));
    }
}
