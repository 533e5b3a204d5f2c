/*
 * Request argument for writing a property: it inherits the UID and property name from Property and
 * adds the new value. Its own Serializer appends the value as a third element after the UID and
 * name. Property's serializer writes only the first two, so using it here would leave the value
 * out.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for property setter.
 * 
 * <pre>
 * [
 *     "com/prosyst/mbs/services/fim/impl/controllers/UPnP" , // Destination service's UID
 *     "PowerState",                                          // Property name
 *     "ON"                                                   // Value to be set
 * ]
 * </pre>
 * 
 */ 
public class PropertySetter extends Property {
	
	/**
	 * Kept as a JsonElement so a string, number, boolean or structured value can be set without
	 * conversion.
	 */
	public JsonElement propertyValue;

	public PropertySetter(String uid, String propertyName, JsonElement propertyValue) {
		super(uid, propertyName);
		this.propertyValue = propertyValue;
	}

    public static class Serializer implements JsonSerializer<PropertySetter> {

    	@Override
    	public JsonElement serialize(PropertySetter setter, Type type, JsonSerializationContext context) {
    		return new GsonArrayBuilder()
    				.add(setter.uid)
    				.add(setter.propertyName)
    				.add(setter.propertyValue)
    				.build();
    	}
    }
}
