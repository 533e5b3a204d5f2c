/*
 * Request argument for fetching operation metadata: target UID plus an operation name, which the
 * example marks optional. Its Serializer writes both positionally, UID first. A null name is still
 * handed to the builder as the second element.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for operation metadata getter.
 * 
 * <pre>
 * [
 *     // Destination service's UID
 *     "STB",                                            
 *     // Optional operation name
 *     "getData"                                         
 * ]
 * </pre>
 * 
 */
public class OperationMetadataGetter {

	public String uid;

	/**
	 * The custom Serializer reads this field directly, so this name applies only when Gson
	 * serializes the class reflectively.
	 */
	@SerializedName("operationname")
	public String operationName;

	public OperationMetadataGetter(String uid, String operationName) {
		this.uid = uid;
		this.operationName = operationName;
	}

	public static class Serializer implements JsonSerializer<OperationMetadataGetter> {

		@Override
		public JsonElement serialize(OperationMetadataGetter getter, Type type,
				JsonSerializationContext context) {
			return new GsonArrayBuilder()
					.add(getter.uid)
					.add(getter.operationName)
					.build();
		}
	}
}
