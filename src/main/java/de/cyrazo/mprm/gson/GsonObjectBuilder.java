/*
 * Fluent wrapper that builds a Gson JsonObject: each call edits one shared object and returns the
 * builder, and build returns that same object.
 */
package de.cyrazo.mprm.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GsonObjectBuilder {

    private JsonObject object;
    private Gson gson;

    public GsonObjectBuilder() {
        this.object = new JsonObject();
        this.gson = new Gson();
    }

    /**
     * Adding a name that already exists replaces its earlier value.
     */
    public GsonObjectBuilder add(String name, String value){
        object.addProperty(name, value);
        return this;
    }

    public GsonObjectBuilder add(String name, Number value) {
        object.addProperty(name, value);
        return this;
    }

    public GsonObjectBuilder add(String name, Boolean value) {
        object.addProperty(name, value);
        return this;
    }

    public GsonObjectBuilder add(String name, Character value) {
        object.addProperty(name, value);
        return this;
    }

    public GsonObjectBuilder add(String name, JsonElement element) {
        object.add(name, element);
        return this;
    }

    /**
     * Other objects are converted by a default Gson, so the adapters registered in Builder are
     * ignored.
     */
    public GsonObjectBuilder add(String name, Object value) {
        return add(name, gson.toJsonTree(value));
    }

    public GsonObjectBuilder remove(String property) {
        object.remove(property);
        return this;
    }

    /**
     * Returns the live object, so later builder calls still modify it.
     */
    public JsonObject build() {
        return object;
    }
}
