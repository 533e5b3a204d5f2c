/*
 * Serializes a ConditionData by reflection, then drops operator and keyNum when they are 0, so a
 * zero there counts as unset.
 */
package de.cyrazo.mprm.core.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.cyrazo.mprm.core.fi.common.ConditionData;

import java.lang.reflect.Type;

public class ConditionDataSerializer implements JsonSerializer<ConditionData> {

    @Override
    public JsonElement serialize(ConditionData condition, Type type, JsonSerializationContext context) {
        // A fresh Gson builds the tree, not the context, so adapters registered elsewhere do not
        // apply to the fields.
        final JsonObject data = (JsonObject) new Gson().toJsonTree(condition);
        if(data.has("operator") && data.get("operator").getAsInt() == 0)
            data.remove("operator");
        final JsonElement value = data.get("value");
        // keyNum is dropped only when a value field is also present.
        if(value != null && value.getAsString() != null && data.has("keyNum") && data.get("keyNum").getAsInt() == 0)
            data.remove("keyNum");
        return data;
    }
}
