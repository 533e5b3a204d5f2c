/*
 * Carries a factory UID and object class names as a request argument. Its Serializer writes them
 * positionally rather than as a keyed object, so the receiver relies on the order: factory UID
 * first, then classes.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for creation metadata.
 * 
 * {@code ["factoryUID", ["class1", "class2"]]}
 * 
 */
public class CreationMetadata {

	public String factoryUID;
	public String[] objectClass;

	public CreationMetadata(String factoryUID, String[] objectClass) {
		this.factoryUID = factoryUID;
		this.objectClass = objectClass;
	}

	public static class Serializer implements JsonSerializer<CreationMetadata> {

		@Override
		public JsonElement serialize(CreationMetadata metadata, Type type, JsonSerializationContext context) {
			// The order of the add calls fixes each argument's position in the array.
			return new GsonArrayBuilder()
					.add(metadata.factoryUID)
					.add(metadata.objectClass)
					.build();
		}
	}
}
