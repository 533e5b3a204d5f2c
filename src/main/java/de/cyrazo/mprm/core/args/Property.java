/*
 * Request argument for reading one property of a functional item: target UID and property name,
 * serialized positionally in that order. PropertySetter extends it, reuses both fields and appends
 * the value after them.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for property getter.
 *
 * <pre>
 * [
 *     // Destination service's UID
 *     "com/prosyst/mbs/services/fim/impl/controllers/UPnP1" , 
 *     // Property name
 *     "OnlineState"                                          
 * ]
 * </pre>
 *
 */
public class Property {

	public String uid;

	/**
	 * The custom Serializer ignores this name and writes the value by position; it matters only
	 * for reflective Gson serialization.
	 */
	@SerializedName("propertyname")
	public String propertyName;

	public Property(String uid, String propertyName) {
		this.uid = uid;
		this.propertyName = propertyName;
	}

	public static class Serializer implements JsonSerializer<Property> {

		@Override
		public JsonElement serialize(Property property, Type type, JsonSerializationContext context) {
			return new GsonArrayBuilder()
					.add(property.uid)
					.add(property.propertyName)
					.build();
		}
	}
}
