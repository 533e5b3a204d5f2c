package de.cyrazo.mprm.core.gson;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import de.cyrazo.mprm.core.fi.common.ConditionData;

/** What a rule condition looks like on the wire: no zero operator, and no zero key beside a value. */
public class ConditionDataSerializerTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapter(ConditionData.class, new ConditionDataSerializer()).create();

    @Test
    public void zeroOperatorAndKeyAreLeftOut() {
        assertEquals("{\"elementUID\":\"e.1\",\"type\":0,\"value\":\"true\"}",
                gson.toJson(new ConditionData("e.1", 0, 0, null, 0, "true")));
        assertEquals("{\"elementUID\":\"e.2\",\"operator\":3,\"type\":0,\"value\":\"21.5\"}",
                gson.toJson(new ConditionData("e.2", 0, 3, null, 0, "21.5")));
        // a remote control key: without a value the key stays, even when 0
        assertEquals("{\"elementUID\":\"e.3\",\"keyNum\":0,\"type\":0}",
                gson.toJson(new ConditionData("e.3", 0, null, null, 0, null)));
        assertEquals("{\"elementUID\":\"e.3\",\"keyNum\":4,\"type\":0}",
                gson.toJson(new ConditionData("e.3", 4, null, null, 0, null)));
    }
}
