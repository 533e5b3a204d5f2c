/*
 * Fluent wrapper that builds a Gson JsonArray: each add or remove edits one shared array and
 * returns the builder, and build hands back that same array.
 */
package de.cyrazo.mprm.gson;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class GsonArrayBuilder {

    private JsonArray array;
    private Gson gson;

    public GsonArrayBuilder() {
        this.array = new JsonArray();
        this.gson = new Gson();
    }

    public GsonArrayBuilder add(String value) {
        array.add(new JsonPrimitive(value));
        return this;
    }

    public GsonArrayBuilder add(Number value) {
        array.add(new JsonPrimitive(value));
        return this;
    }

    public GsonArrayBuilder add(Boolean value) {
        array.add(new JsonPrimitive(value));
        return this;
    }

    public GsonArrayBuilder add(Character value) {
        array.add(new JsonPrimitive(value));
        return this;
    }

    public GsonArrayBuilder add(JsonElement element) {
        array.add(element);
        return this;
    }

    /**
     * Anything else becomes a JSON tree through a default Gson, so custom type adapters are not
     * used.
     */
    public GsonArrayBuilder add(Object value) {
        return add(gson.toJsonTree(value));
    }

    /**
     * Removes only the first element equal to the given one; with no match the array is left
     * unchanged.
     */
    public GsonArrayBuilder remove(JsonElement element) {
        array.remove(element);
        return this;
    }

    public GsonArrayBuilder remove(int index) {
        array.remove(index);
        return this;
    }

    /**
     * Returns the live array, not a copy, so later calls on the builder still change it.
     */
    public JsonArray build() {
        return array;
    }
}
