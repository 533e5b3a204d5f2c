/*
 * Request argument for executing an operation on a functional item: target UID, operation name and
 * an optional parameter array. Its Serializer writes these three as a positional array in that
 * order. params passes through as an already-built JsonArray, so the caller controls each
 * parameter's JSON type.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for operation executions.
 * 
 * <pre>
 * [
 *     // Destination service's UID
 *     "com/prosyst/mbs/services/fim/impl/controllers/Eeprom" , 
 *     // Operation name
 *     "getEepromData",                                                          
 *     // Optional array of operation's arguments
 *     ["1.4.4.34", 24, 1434, "0x123456", "1537", "1530"]   
 * ]
 * </pre>
 * 
 */

public class Operation {

	public String uid;

	/**
	 * The custom Serializer reads this field directly, so this name is used only when Gson
	 * serializes the class reflectively.
	 */
	@SerializedName("operationname")
	public String operationName;

	public JsonArray params;

	public Operation(String uid, String operationName, JsonArray params) {
		this.uid = uid;
		this.operationName = operationName;
		this.params = params;
	}

	public static class Serializer implements JsonSerializer<Operation> {

		@Override
		public JsonElement serialize(Operation operation, Type type, JsonSerializationContext context) {
			return new GsonArrayBuilder()
					.add(operation.uid)
					.add(operation.operationName)
					.add(operation.params)
					.build();
		}
	}
}
