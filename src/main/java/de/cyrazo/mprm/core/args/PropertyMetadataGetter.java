/*
 * Request argument for fetching one property's metadata: target UID and property name. It has the
 * same fields as Property but does not extend it. Its own Serializer writes the UID and then the
 * name as a positional array.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for property metadata getter.
 * 
 * <pre>
 * [
 *     // Destination service's UID
 *     "STB",                                            
 *     // Property name
 *     "OnlineState"                                         
 * ]
 * </pre>
 * 
 */

public class PropertyMetadataGetter {
	
	public String uid;
	
	/**
	 * The custom Serializer reads this field directly, so this name applies only when Gson
	 * serializes the class reflectively.
	 */
	@SerializedName("propertyname")
	public String propertyName;

	public PropertyMetadataGetter(String uid, String propertyName) {
		this.uid = uid;
		this.propertyName = propertyName;
	}

	public static class Serializer implements JsonSerializer<PropertyMetadataGetter> {

		@Override
		public JsonElement serialize(
				PropertyMetadataGetter getter, Type type, JsonSerializationContext context) {
			return new GsonArrayBuilder()
					.add(getter.uid)
					.add(getter.propertyName)
					.build();
		}
	}
}
